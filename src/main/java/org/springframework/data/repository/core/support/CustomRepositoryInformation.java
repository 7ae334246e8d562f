/*
 * Splits the methods of the repository interface into three sets, using the same loop and the same
 * custom/base-class exclusion in each getter. Methods with neither SQLQuery nor QueryPlus are
 * returned as ordinary query methods. The other two getters return the annotated methods. A method
 * carrying both annotations appears in both annotated sets and not in the ordinary set.
 */
package org.springframework.data.repository.core.support;

import com.evnefen.framework.jpa.repository.annotation.QueryPlus;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.springframework.data.repository.core.RepositoryMetadata;
import org.springframework.util.ClassUtils;

@Deprecated
public class CustomRepositoryInformation extends DefaultRepositoryInformation {

    public CustomRepositoryInformation(RepositoryMetadata metadata,
                                       Class<?> repositoryBaseClass, Class<?> customImplementationClass) {
        super(metadata, repositoryBaseClass, customImplementationClass);
    }

    /**
     * Inherited query-method discovery, narrowed so that no method with SQLQuery or QueryPlus is
     * returned here.
     */
    @Override
    public Set<Method> getQueryMethods() {
        Set<Method> result = new HashSet();

        for (Method method : getRepositoryInterface().getMethods()) {
            // Annotations are read from the method resolved against the repository interface, not
            // from the declaration that getMethods reported.
            Method methodToCheck = ClassUtils.getMostSpecificMethod(method, getRepositoryInterface());

            if (!isCustomMethod(methodToCheck) && !isBaseClassMethod(methodToCheck)) {
                if(methodToCheck.getAnnotation(SQLQuery.class) == null
                        && methodToCheck.getAnnotation(QueryPlus.class) == null){
                    result.add(methodToCheck);
                }
            }
        }

        // The set is wrapped as unmodifiable, so callers cannot add or remove methods.
        return Collections.unmodifiableSet(result);
    }

    /**
     * Uses the same filtering as getQueryMethods but keeps only methods with SQLQuery, including
     * those that also carry QueryPlus.
     */
    public Set<Method> getSQLQueryMethods() {
        Set<Method> result = new HashSet();

        for (Method method : getRepositoryInterface().getMethods()) {
            Method methodToCheck = ClassUtils.getMostSpecificMethod(
                    method, getRepositoryInterface());

            if (!isCustomMethod(methodToCheck) && !isBaseClassMethod(methodToCheck)) {
                if(methodToCheck.getAnnotation(SQLQuery.class) != null){
                    result.add(methodToCheck);
                }
            }
        }

        return Collections.unmodifiableSet(result);
    }


    /**
     * Keeps only methods with QueryPlus. A method also annotated with SQLQuery is returned here
     * too.
     */
    public Set<Method> getAdvanceQueryMethods() {
        Set<Method> result = new HashSet();

        for (Method method : getRepositoryInterface().getMethods()) {
            Method methodToCheck = ClassUtils.getMostSpecificMethod(
                    method, getRepositoryInterface());

            if (!isCustomMethod(methodToCheck) && !isBaseClassMethod(methodToCheck)) {
                if(methodToCheck.getAnnotation(QueryPlus.class) != null){
                    result.add(methodToCheck);
                }
            }
        }

        return Collections.unmodifiableSet(result);
    }
}

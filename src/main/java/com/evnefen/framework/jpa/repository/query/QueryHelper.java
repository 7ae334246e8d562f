/*
 * Produces dynamic SQL by reflectively calling a provider method that has the same name and
 * parameter types as the repository method, passing it the call's argument values.
 */
package com.evnefen.framework.jpa.repository.query;

import java.lang.reflect.Method;

import org.apache.commons.lang.StringUtils;

public class QueryHelper {

    /**
     * 获取动态SQL
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static String getSqlFromSqlProvider(String sqlProvider, Method method, Object[] values) {
        String className = sqlProvider;
        // With no provider named, the provider is taken to be a nested class of the repository
        // interface; for example, for com.x.UserDao the class loaded is
        // com.x.UserDao$UserDaoSqlProvider.
        if (StringUtils.isBlank(className)) {
            Class daoClass = method.getDeclaringClass();
            className = daoClass.getName() + "$" + daoClass.getSimpleName() + "SqlProvider";
        }

        String sql;
        try {
            Class sqlProviderClass = Class.forName(className);
            Method m = sqlProviderClass.getMethod(method.getName(), method.getParameterTypes());
            // The provider Class object is passed as the invocation target, which Method.invoke
            // ignores only for static methods, so provider methods must be static and return a
            // String.
            sql = (String) m.invoke(sqlProviderClass, values);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("you should define the default sql provider [" + className
                    + "] or appoint the sql provider you have defined");
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("you should define the method the same as the dao's method ["
                    + method.getDeclaringClass().getName() + "].[" + method.getName() + "]");
        } catch (Exception e) {
            throw new RuntimeException("get sql from sql provider [" + className + "].[" + method.getName() + "] error");
        }

        return sql;
    }

}

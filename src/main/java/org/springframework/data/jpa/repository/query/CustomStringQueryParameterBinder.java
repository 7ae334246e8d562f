/*
 * Binds repository-method arguments to a query by the parameter names found in the query text.
 * When no method parameter has a name, each query name is read as a 1-based position into the
 * arguments. Otherwise a name is split into a path: the first segment picks the argument, and
 * later segments walk into it, a Map by key or an object by field. Each value passes through the
 * query's like bindings before setParameter. isNative chooses the separator: "." for native SQL
 * and "_" for JPQL.
 */
package org.springframework.data.jpa.repository.query;

import com.evnefen.framework.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;
import org.springframework.data.repository.query.Parameter;
import org.springframework.data.repository.query.Parameters;

/**
 * 自定義StringQueryParameterBinder
 **/
public class CustomStringQueryParameterBinder extends StringQueryParameterBinder {


    private static final String PATH_SEPARATOR = "_";

    /**
     * A regex for a literal dot, since the value is handed to String.split.
     */
    private static final String NATIVE_PATH_SEPARATOR = "\\.";

    /**
     * Fields initialised at declaration, such as parameterMap, are already set when this body
     * runs. Only parameters with a non-blank name enter the map, so an empty map means every
     * argument is bound by position.
     */
    public CustomStringQueryParameterBinder(Parameters parameters, Object[] values, StringQuery query) {
        super(parameters, values, query);
        this.parameters = parameters;
        this.values = values;
        this.stringQuery = query;

        for (Iterator iterator = parameters.iterator(); iterator.hasNext(); ) {
            Parameter p = (Parameter) iterator.next();
            if (StringUtils.isNotBlank(p.getName())) {
                this.parameterMap.put(p.getName(), p);
            }
        }
    }

    /**
     * namedParameters replaces the empty default list; with that default, bind iterates nothing.
     */
    public CustomStringQueryParameterBinder(Parameters parameters, Object[] values, StringQuery query, List<String> namedParameters, boolean isNative) {
        this(parameters, values, query);
        this.namedParameters = namedParameters;
        this.parameters = parameters;
        this.values = values;
        this.isNative = isNative;
    }

    private List<String> namedParameters = new ArrayList<>();//所有参数名称 包含 下位点符

    private Map<String, Parameter> parameterMap = new HashMap<>();

    private Parameters parameters;
    private Object[] values;

    private StringQuery stringQuery;

    private boolean isNative;

    private String getPathSeparator() {
        return isNative ? NATIVE_PATH_SEPARATOR : PATH_SEPARATOR;
    }

    /**
     * Binds the parameters to the given query.
     *
     * @param query must not be {@literal null}.
     * @return the given query
     */
    @SuppressWarnings("unchecked")
    public <T extends Query> T bind(T query) {
        // 自定义查询支持参数下位点形式
        //所以此处查找jpa框架和自定义框架的交集并进行值映射
        for (String parameterName : namedParameters) {
            //没有命名参数时按位置绑定
            if (parameterMap.size() == 0) {
                // For example, for ?2 with three arguments, name "2" binds values[1]. A name that
                // is not an integer throws NumberFormatException.
                int index = Integer.valueOf(parameterName);
                // positions past the method's arguments are the audit handle's, bound by it already
                if (index > values.length) {
                    continue;
                }
                query.setParameter(index, getPositionedBindValue(values[index - 1], stringQuery, index));
            } else {
                // 根据下位点切分取值字段 按照请求参数 从左至右 取值
                String[] split = parameterName.split(getPathSeparator());

                // Names whose first segment matches no method parameter are left unset here.
                Parameter par = parameterMap.get(split[0]);

                if (null == par) {
                    continue;
                }

                //如果是map类型使用参数名或值进行赋值
                if (Map.class.isInstance(values[par.getIndex()])) {
                    // For a Map argument only split[1] is used as the key: :filter_status binds
                    // map.get("status"), and any deeper segment is ignored.
                    query.setParameter(parameterName, getNamedBindValue(((Map) values[par.getIndex()]).get(split[1]), stringQuery, parameterName));
                } else {
                    Object o = values[par.getIndex()];
                    // Each later segment is read as a field of the previous value, left to right,
                    // so :order_customer_name binds the customer.name of the argument named order.
                    // In JPQL mode, field names containing "_" are split as well.
                    for (int i = 1; i < split.length; i++) {
                        o = ReflectionUtils.forceGetFieldValue(split[i], o);
                    }
                    query.setParameter(parameterName, getNamedBindValue(o, stringQuery, parameterName));
                }
            }
        }
        return query;
    }

    private Object getPositionedBindValue(Object value, StringQuery stringQuery, int position) {

        // A like binding recorded by StringQuery for this position wraps the value in the
        // pattern's wildcards, e.g. like %?1% turns "abc" into "%abc%". Other values pass
        // unchanged.
        if (stringQuery.hasLikeBindings()) {
            StringQuery.LikeBinding binding = stringQuery.getBindingFor(position);

            return binding == null ? value : binding.prepare(value);
        }

        return value;
    }

    /**
     * Same as the positional case, but looked up by the full parameter name including its path.
     */
    private Object getNamedBindValue(Object value, StringQuery stringQuery, String name) {
        if (stringQuery.hasLikeBindings()) {

            StringQuery.LikeBinding binding = stringQuery.getBindingFor(name);

            return binding == null ? value : binding.prepare(value);
        }

        return value;
    }

    public List<String> getNamedParameters() {
        return namedParameters;
    }

    public void setNamedParameters(List<String> namedParameters) {
        this.namedParameters = namedParameters;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public Object[] getValues() {
        return values;
    }

    public void setValues(Object[] values) {
        this.values = values;
    }
}

/*
 * Maps native SQL query results onto a bean class. parseAttrs reads the column aliases out of the
 * select list. The last setResultTransformer overload registers each alias as a scalar, typed by a
 * TypeConvertor from the bean property of that name, then installs an alias-to-bean transformer.
 * The other overloads only fill in the SQL text, taken from the query when not given, and
 * SimpleTypeConvertor as the default converter.
 */
package com.evnefen.framework.hibernate.support;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.springframework.beans.BeanUtils;

public class SQLQuerySupport {

    public static String BLANK_STR = " ";
    public static String DIT = "\\.";
    public static String COMMA = ",";
    public static String FROM_STR = "from";
	public static String LEFT_BRACE = "(";
	public static String RIGHT_BRACE = ")";
    /**
     * Length of "select" plus one trailing character; parseAttrs cuts this many characters off the
     * trimmed query, so the query is expected to start with that keyword.
     */
    public static int SELECT_LENGTH = 7;


    public static String[] parseAttrs(String sql) {
        sql = sql.trim();
        String selectList = sql.substring(SELECT_LENGTH).trim();
        int openBraces = 0;
        selectList = selectList.trim();
        // Splitting on single spaces and tracking the parenthesis depth lets a "from" inside a
        // function or subquery pass. The first "from" at depth zero, in any letter case, ends the
        // select list.
        String[] selectArray = selectList.split(BLANK_STR);
        StringBuffer buffer = new StringBuffer();
        for (String select : selectArray) {
        	openBraces += StringUtils.countMatches(select, LEFT_BRACE) - StringUtils.countMatches(select, RIGHT_BRACE);
            if (select.equalsIgnoreCase(FROM_STR) && openBraces == 0) {
                break;
            }
            buffer.append(select);
            buffer.append(BLANK_STR);
        }
        selectList = buffer.toString();
        List<String> attrList = new ArrayList<String>();
        // Commas inside function calls also split. Pieces are skipped while the depth is above
        // zero, so the piece that closes the call, holding the alias, is the one kept. For "a.id,
        // sum(x, y) total from t" the pieces "a.id", " sum(x" and " y) total " give depths 0, 1
        // and 0, so "id" and "total" are returned.
        String[] attrArray = selectList.split(COMMA);
        int brace = 0;
        for (String attr : attrArray) {
        	brace += StringUtils.countMatches(attr, LEFT_BRACE) - StringUtils.countMatches(attr, RIGHT_BRACE);
        	if (brace > 0) {
        		continue;
        	}
            // The last space-separated word is the alias, or the column itself when there is no
            // alias. Only the text after its last dot is kept, so "t.name" gives "name".
            String[] split = attr.split(BLANK_STR);
            split = split[split.length-1].split(DIT);
            attrList.add(split[split.length-1]);
        }
        return attrList.toArray(new String[0]);
    }

    public static void setResultTransformer(SQLQuery sqlQuery, Class<?> rClass) {
    	setResultTransformer(sqlQuery, rClass, SimpleTypeConvertor.getInstance(), sqlQuery.getQueryString());
    }

    public static void setResultTransformer(SQLQuery sqlQuery, Class<?> rClass, String sql) {
    	String[] attrs = parseAttrs(sql);
        setResultTransformer(sqlQuery, attrs, rClass, SimpleTypeConvertor.getInstance());
    }

    public static void setResultTransformer(SQLQuery sqlQuery, Class<?> rClass, TypeConvertor typeConvertor, String sql) {
        String[] attrs = parseAttrs(sql);
        setResultTransformer(sqlQuery, attrs, rClass, typeConvertor);
    }

    public static void setResultTransformer(SQLQuery sqlQuery, Class<?> rClass, TypeConvertor typeConvertor) {
        setResultTransformer(sqlQuery, rClass, typeConvertor, sqlQuery.getQueryString());
    }

    public static void setResultTransformer(SQLQuery sqlQuery, String[] attrs, Class<?> rClass, TypeConvertor convertor) {
        for (String attr : attrs) {
            // Aliases must match bean property names exactly. A missing one throws a
            // RuntimeException naming the class and the alias, and scalars already added for
            // earlier aliases stay on the query.
            PropertyDescriptor propertyDescriptor = BeanUtils.getPropertyDescriptor(rClass, attr);
            if (propertyDescriptor == null) {
                throw new RuntimeException(rClass.getName() + "不存在字段" + attr);
            }
            sqlQuery.addScalar(attr, convertor.convert(propertyDescriptor.getPropertyType()));
        }
        // Each row then becomes a new bean whose properties are set from the scalars by alias.
        sqlQuery.setResultTransformer(Transformers.aliasToBean(rClass));
    }
    
    /**
     * Prints, one per line, the aliases parseAttrs finds in a long select list made of nested
     * function calls.
     */
    public static void main(String[] args) {
		String sql = "select sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2EW',1)) emptyTradeW20,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4EW',1)) emptyTradeW40,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LEW',1)) emptyTradeWl5,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2EN',1)) emptyTradeN20,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4EN',1)) emptyTradeN40,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LEN',1)) emptyTradeNl5,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2FW',1)) fullTradeW20,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4FW',1)) fullTradeW40,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LFW',1)) fullTradeWl5,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2FN',1)) fullTradeN20,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4FN',1)) fullTradeN40,sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LFN',1)) fullTradeNl5,(NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2FN',1)),0)+NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2EN',1)),0)) totalTradeN20,(NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4FN',1)),0)+NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4EN',1)),0)) totalTradeN40,(NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LFN',1)),0)+NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LEN',1)),0)) totalTradeNl5,(NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2FW',1)),0)+NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '2EW',1)),0)) totalTradeW20,(NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4FW',1)),0)+NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, '4EW',1)),0)) totalTradeW40, (NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LFW',1)),0)+NVL(sum(decode(substr(t.ctn_size, 1, 1) || t.ctn_status || t.trade_nw, 'LEW',1)),0)) totalTradeWl5 from act_bayin_ctn t where t.vessel_reference = :vesselReference  and t.ctn_category!='R'";
		for (String attr : SQLQuerySupport.parseAttrs(sql)) {
			System.out.println(attr);
		}
	}
}

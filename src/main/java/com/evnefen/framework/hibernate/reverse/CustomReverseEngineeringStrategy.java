/*
 * Adjusts Hibernate reverse engineering by wrapping a delegate strategy. A column type name that
 * PrimitiveUtils reports as primitive is swapped for the name convert2wrapType gives. Class names
 * are rebuilt from the table name minus its first two underscore-separated segments, keeping the
 * delegate's package.
 */
package com.evnefen.framework.hibernate.reverse;

import com.evnefen.framework.utils.PrimitiveUtils;

import org.apache.commons.lang.StringUtils;
import org.hibernate.annotations.common.util.StringHelper;
import org.hibernate.cfg.reveng.DelegatingReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.ReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.ReverseEngineeringStrategyUtil;
import org.hibernate.cfg.reveng.TableIdentifier;

public class CustomReverseEngineeringStrategy extends
		DelegatingReverseEngineeringStrategy {

	public CustomReverseEngineeringStrategy(
			ReverseEngineeringStrategy delegate) {
		super(delegate);
	}

	public String columnToHibernateTypeName(TableIdentifier table,
			String columnName, int sqlType, int length, int precision,
			int scale, boolean nullable, boolean generatedIdentifier) {
		String typeName = super.columnToHibernateTypeName(table, columnName, sqlType, length, precision, scale, nullable, generatedIdentifier);
		return PrimitiveUtils.isPrimitive(typeName) ? PrimitiveUtils.convert2wrapType(typeName) : typeName; 
    }
	
	public String tableToClassName(TableIdentifier tableIdentifier) {
		// For example, "ab_cd_user_role" splits into four parts; the first two are dropped, and
		// "user_role" becomes UserRole, qualified with the package of the delegate's class name.
		// The name needs at least two segments.
		String tableName = tableIdentifier.getName();
		String[] names = tableName.split("_");
		String[] newNames = new String[names.length - 2];
		for (int i = 0; i < newNames.length; i++) {
			newNames[i] = names[i + 2];
		}
		String className = StringUtils.join(newNames, "_");
		String qualify = super.tableToClassName(tableIdentifier);
		String packageName = qualify.substring(0, qualify.lastIndexOf('.'));
		return StringHelper.qualify(packageName, ReverseEngineeringStrategyUtil.toUpperCamelCase(className));
	}
}

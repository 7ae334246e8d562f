/*
 * Wraps Hibernate's default reverse-engineering strategy in CustomReverseEngineeringStrategy and
 * checks the class names and column types it gives. Both table examples drop their first two
 * underscore-separated segments: EDI_ACT_ORDER_ITEM becomes OrderItem and A_B_ORDER becomes Order,
 * each placed in the package set on the delegate's settings. Column types are asked for with the
 * nullable flag on and off, and the results show which delegate types are switched to wrapper
 * classes.
 */
package com.evnefen.framework.hibernate.reverse;

import static org.junit.Assert.*;

import java.sql.Types;

import org.hibernate.cfg.reveng.DefaultReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.ReverseEngineeringSettings;
import org.hibernate.cfg.reveng.TableIdentifier;
import org.junit.Test;

public class CustomReverseEngineeringStrategyTest {

	@Test
	public void namesClassesWithoutPrefixAndUsesWrapperTypes() {
		DefaultReverseEngineeringStrategy delegate = new DefaultReverseEngineeringStrategy();
		delegate.setSettings(new ReverseEngineeringSettings(delegate).setDefaultPackageName("com.example.model"));
		CustomReverseEngineeringStrategy strategy = new CustomReverseEngineeringStrategy(delegate);

		TableIdentifier table = new TableIdentifier("EDI_ACT_ORDER_ITEM");
		assertEquals("com.example.model.OrderItem", strategy.tableToClassName(table));
		assertEquals("com.example.model.Order", strategy.tableToClassName(new TableIdentifier(null, "EDI", "A_B_ORDER")));

		// NOT NULL columns would map to primitives
		assertEquals("java.lang.Integer", strategy.columnToHibernateTypeName(table, "QTY", Types.INTEGER, 0, 10, 0, false, false));
		// The last argument marks a generated identifier; such a key column still comes out as the
		// wrapper Long.
		assertEquals("java.lang.Long", strategy.columnToHibernateTypeName(table, "ID", Types.BIGINT, 0, 19, 0, false, true));
		// A one-length BIT column comes out as the wrapper Boolean.
		assertEquals("java.lang.Boolean", strategy.columnToHibernateTypeName(table, "OK", Types.BIT, 1, 0, 0, false, false));
		// nullable and non-primitive types stay as the delegate gives them
		assertEquals("java.lang.Integer", strategy.columnToHibernateTypeName(table, "QTY", Types.INTEGER, 0, 10, 0, true, false));
		// A VARCHAR column keeps the delegate's Hibernate type name, "string".
		assertEquals("string", strategy.columnToHibernateTypeName(table, "NAME", Types.VARCHAR, 50, 0, 0, false, false));
	}
}

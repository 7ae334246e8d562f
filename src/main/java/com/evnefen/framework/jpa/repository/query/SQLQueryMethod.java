/*
 * Wraps a repository method to expose what an SQL query needs: values from its SQLQuery
 * annotation, whether it carries Spring Data's Modifying annotation, and its declared return type.
 * Each annotation getter re-reads the annotation by reflection and returns null or false when it
 * is absent. getSqlFromSqlProvider hands the provider name and the raw method to QueryHelper.
 */
package com.evnefen.framework.jpa.repository.query;

import com.evnefen.framework.jpa.repository.annotation.SQLQuery;

import java.lang.reflect.Method;

import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.repository.core.RepositoryMetadata;
import org.springframework.data.repository.query.QueryMethod;

public class SQLQueryMethod extends QueryMethod {

	/**
	 * The raw reflective method, kept for annotation lookups and for QueryHelper, which needs its
	 * name and parameter types.
	 */
	private Method method;

	public SQLQueryMethod(Method method, RepositoryMetadata metadata) {
		super(method, metadata);
		this.method = method;
	}

	Class<?> getReturnType() {
		return method.getReturnType();
	}

	/**
	 * Call only after isModifyingQuery returns true, as AbstractSQLQuery does; the flag is read by
	 * attribute name from the Modifying annotation.
	 */
	boolean getClearAutomatically() {
		Modifying modifying = method.getAnnotation(Modifying.class);
		return (Boolean) AnnotationUtils.getValue(modifying, "clearAutomatically");
	}

	public boolean isModifyingQuery() {
		Modifying modifying = method.getAnnotation(Modifying.class);
		return modifying != null;
	}

	private SQLQuery getAnnotation() {
		return method.getAnnotation(SQLQuery.class);
	}

	public String getAnnotationedSQLQuery() {
		return getAnnotation() == null ? null : getAnnotation().value();
	}

	public String getAnnotationedCountQuery() {
		return getAnnotation() == null ? null : getAnnotation().countQuery();
	}

	public String getSqlProvider() {
		return getAnnotation() == null ? null : getAnnotation().sqlProvider();
	}

	/**
	 * Returns false rather than null when the method has no SQLQuery annotation.
	 */
	public boolean isAudoAudit() {
		return getAnnotation() == null ? false : getAnnotation().autoAudit();
	}
	
	public String getAuditHandle() {
		return getAnnotation() == null ? null : getAnnotation().auditHandle(); 
	}

	/**
	 * 取得代理类里面的方法SQL(动态SQL)
	 */
	public String getSqlFromSqlProvider(Object[] values) {
		// A null or blank provider name, as returned when there is no annotation, makes
		// QueryHelper derive the default nested provider class.
		return QueryHelper.getSqlFromSqlProvider(getSqlProvider(), this.method, values);
	}

}

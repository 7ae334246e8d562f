/*
 * Audit handle for native SQL: queries go through createNativeQuery, and the audit keys are column
 * names created_By, created_Date, last_Modified_By and last_Modified_Date. Values come from
 * SecurityUtils and a fresh Date, as in the HQL handle.
 */
package com.evnefen.framework.audit.support;

import com.evnefen.framework.security.web.SecurityUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

public class DefaultSQLAuditHandle extends AbstractAuditHandle {

    public DefaultSQLAuditHandle(EntityManager em){
        super(em,true);
    }

    @Override
    Map<String, Object> getUpdateAuditInfo() {
        // These keys are written verbatim into the SQL text, so they must match the table's column
        // names as the database resolves them.
        Map<String,Object> auditInfo = new HashMap<String, Object>();
        auditInfo.put("last_Modified_By",getCurrentUser());
        auditInfo.put("last_Modified_Date",getCurrentDate());
        return auditInfo;
    }

    @Override
    Object getCurrentUser() {
        return SecurityUtils.getCurrentUser();
    }

    @Override
    Object getCurrentDate() {
        return new Date();
    }

    @Override
    Map<String, Object> getInsertAuditInfo() {
        Map<String,Object> auditInfo = new HashMap<String, Object>();
        auditInfo.put("created_By",getCurrentUser());
        auditInfo.put("created_Date",getCurrentDate());
        return auditInfo;
    }
}

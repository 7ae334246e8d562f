/*
 * Audit handle for JPQL/HQL: queries go through createQuery, and the audit keys are entity
 * property names createdBy, createdDate, lastModifiedBy and lastModifiedDate. The user comes from
 * SecurityUtils and the date is a new Date taken each time a map is built.
 */
package com.evnefen.framework.audit.support;

import com.evnefen.framework.security.web.SecurityUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

public class DefaultHQLAuditHandle extends AbstractAuditHandle{

    public DefaultHQLAuditHandle(EntityManager em){
        super(em,false);
    }

    @Override
    Map<String, Object> getUpdateAuditInfo() {
        // A new map per call, so each rewritten statement gets its own timestamp and current user.
        Map<String,Object> auditInfo = new HashMap<String, Object>();
        auditInfo.put("lastModifiedBy",getCurrentUser());
        auditInfo.put("lastModifiedDate",getCurrentDate());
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
        auditInfo.put("createdBy",getCurrentUser());
        auditInfo.put("createdDate",getCurrentDate());
        return auditInfo;
    }
}

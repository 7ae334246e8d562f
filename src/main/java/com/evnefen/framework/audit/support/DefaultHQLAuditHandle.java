package com.evnefen.framework.audit.support;

import com.evnefen.framework.security.web.SecurityUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

/**
 * Uses HQL, so the keys are entity property names rather than database column names.
 */
public class DefaultHQLAuditHandle extends AbstractAuditHandle{

    public DefaultHQLAuditHandle(EntityManager em){
        super(em,false);
    }

    /**
     * Both entries use the same getCurrentDate call style but each call creates a new Date, so the
     * two audit values can differ by a few milliseconds.
     */
    @Override
    Map<String, Object> getUpdateAuditInfo() {
        Map<String,Object> tmp = new HashMap<String, Object>();
        tmp.put("lastModifiedBy",getCurrentUser());
        tmp.put("lastModifiedDate",getCurrentDate());
        return tmp;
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
        Map<String,Object> tmp = new HashMap<String, Object>();
        tmp.put("createdBy",getCurrentUser());
        tmp.put("createdDate",getCurrentDate());
        return tmp;
    }
}

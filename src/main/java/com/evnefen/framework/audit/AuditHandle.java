package com.evnefen.framework.audit;

import javax.persistence.Query;

/**
 * 该接口为具体框架的 Audit的处理接口
 */
public interface AuditHandle {

    /*
    *
    * parameter placeholder is "?"
    * */
    public Query createPositionedQuery(String sql);

    /*
    *
    * parameter placeholder is ":[paramName]"
    * */
    public Query createNamedQuery(String sql);
}

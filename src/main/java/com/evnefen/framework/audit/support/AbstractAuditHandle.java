/*
 * Rewrites an INSERT or UPDATE statement so it also writes audit columns, then builds a Query from
 * it with the audit values already bound. Subclasses supply the column names and values through
 * getUpdateAuditInfo and getInsertAuditInfo, and the isNative flag picks createNativeQuery or
 * createQuery. createPositionedQuery first numbers every bare "?" and appends audit placeholders
 * after the highest number; createNamedQuery appends randomly named ":" parameters instead. Any
 * other statement passes through unchanged. Only the audit parameters are bound here, so the
 * caller binds its own on the returned Query.
 */
package com.evnefen.framework.audit.support;

import com.evnefen.framework.audit.AuditHandle;
import com.evnefen.framework.utils.SqlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.commons.lang.RandomStringUtils;

/**
 * @see DefaultSQLAuditHandle
 * @see DefaultHQLAuditHandle
 */

public abstract class AbstractAuditHandle implements AuditHandle {

    private EntityManager em;
    private boolean isNative;

    public AbstractAuditHandle(EntityManager em,boolean isNative){
        this.em = em;
        this.isNative = isNative;
    }

    public Query createPositionedQuery(String sql){
        Map<Integer,Object> params = new HashMap<Integer, Object>();
        List<int[]> singleQuotes = SqlUtils.parseSingleQuotes(sql);
        // A bare "?" is numbered by its place, as JDBC numbers it, so that it binds by that number
        // alongside the numbered audit placeholders added below.
        List<Integer> marks = SqlUtils.parseKeyworkdIndex(sql, "?", singleQuotes);
        StringBuffer numbered = new StringBuffer(sql);
        // Walks the marks from last to first so each inserted number leaves the earlier offsets
        // valid; for "a=? and b=?" the second becomes ?2, then the first ?1.
        for(int k = marks.size() - 1; k >= 0; k--){
            int i = marks.get(k) + 1;
            // A mark already followed by a digit keeps its number, while k + 1 counts all marks,
            // so in "x=?1 and y=?" the bare one becomes ?2.
            if(i == sql.length() || !Character.isDigit(sql.charAt(i))) numbered.insert(i, k + 1);
        }
        sql = numbered.toString();
        // Quote offsets are recomputed because the inserted digits shifted the text.
        singleQuotes = SqlUtils.parseSingleQuotes(sql);
        if(SqlUtils.isUpdate(sql)){
            // Audit assignments are spliced in just before the first where, or at the end if there
            // is none: "update T set a=?1 where id=?2" becomes "update T set
            // a=?1,lastModifiedBy=?3,lastModifiedDate=?4 where id=?2", with the pair order
            // following the map.
            int posWhere = parseUpdateFirstWhereIndex(sql,singleQuotes);
            String previous = sql.substring(0, posWhere);
            List<Integer> placeholders = SqlUtils.parseKeyworkdIndex(sql, "?", singleQuotes);
            int max_placeholder = 0;
            // The new placeholders are numbered after the highest existing "?N". For example, with
            // ?1 and ?3 already present, the two audit values become ?4 and ?5. Bare ones were
            // numbered above.
            for(Integer i:placeholders){
                // read the full placeholder number after "?"
                int end = i + 1;
                while(end < sql.length() && Character.isDigit(sql.charAt(end))) end++;
                String s = sql.substring(i + 1, end);
                int p = Integer.valueOf(s);
                if(p>max_placeholder) max_placeholder = p;
            }
            StringBuffer hql = new StringBuffer(previous);
            hql.append(",");
            for (Map.Entry<String,Object> entry : getUpdateAuditInfo().entrySet()){
                hql.append(entry.getKey());
                hql.append("=");
                hql.append("?");
                hql.append(++max_placeholder);
                hql.append(",");
                // Each value is stored under the number just written, so the HashMap's iteration
                // order cannot pair a column with the wrong value.
                params.put(max_placeholder,entry.getValue());
            }
            StringBuffer next = new StringBuffer(sql.substring(posWhere));
            // Drops the trailing comma left by the loop before reattaching the where clause.
            sql = hql.deleteCharAt(hql.length()-1).append(next).toString();
        }else if(SqlUtils.isInsert(sql)){
            // get(0) throws if no " values" is found, so an insert must use a values list.
            int posValues = parseInsertValuesIndex(sql,singleQuotes);
            String previous = sql.substring(0,posValues);
            List<Integer> placeholders = SqlUtils.parseKeyworkdIndex(sql, "?", singleQuotes);
            int max_placeholder = 0;
            for(Integer i:placeholders){
                // read the full placeholder number after "?"
                int end = i + 1;
                while(end < sql.length() && Character.isDigit(sql.charAt(end))) end++;
                String s = sql.substring(i + 1, end);
                int p = Integer.valueOf(s);
                if(p>max_placeholder) max_placeholder = p;
            }

            StringBuffer hql = new StringBuffer(previous.trim());
            // Removes the last character of the trimmed column part, expected to be the closing
            // parenthesis of the column list, so audit columns can be appended inside it.
            hql.deleteCharAt(hql.length()-1);
            // Fetched once so both loops walk the same map in the same order, keeping each column
            // aligned with its placeholder.
            Map<String,Object> m = getInsertAuditInfo();
            for(Map.Entry<String,Object> entry : m.entrySet()){
                hql.append(",");
                hql.append(entry.getKey());
            }
            hql.append(")");
            StringBuffer next = new StringBuffer(sql.substring(posValues));
            // Likewise drops the statement's final character, which must be the closing
            // parenthesis of the values list; "insert into T (a) values (?1)" becomes "insert into
            // T (a,created_By,created_Date) values (?1,?2,?3)".
            next.deleteCharAt(next.length()-1);
            for(Map.Entry<String,Object> entry : m.entrySet()){
                next.append(",");
                next.append("?");
                next.append(++max_placeholder);
                params.put(max_placeholder,entry.getValue());
            }
            sql = hql.append(next).append(")").toString();
        }

        Query q;
        if(isNative){
            q = em.createNativeQuery(sql);
        }else{
            q = em.createQuery(sql);
        }
        for( Map.Entry<Integer,Object> entry : params.entrySet()){
            q.setParameter(entry.getKey(),entry.getValue());
        }
        return q;
    }

    public Query createNamedQuery(String sql){
        Map<String,Object> params = new HashMap<String, Object>();
        List<int[]> singleQuotes = SqlUtils.parseSingleQuotes(sql);
        if(SqlUtils.isUpdate(sql)){
            int posWhere = parseUpdateFirstWhereIndex(sql,singleQuotes);
            String previous = sql.substring(0, posWhere);
            StringBuffer hql = new StringBuffer(previous);
            hql.append(",");
            for (Map.Entry<String,Object> entry : getUpdateAuditInfo().entrySet()){
                // Five random letters name each audit parameter; the statement's own named
                // parameters are left for the caller to set.
                String paramName = RandomStringUtils.randomAlphabetic(5);
                hql.append(entry.getKey());
                hql.append("=");
                hql.append(":");
                hql.append(paramName);
                hql.append(",");
                params.put(paramName, entry.getValue());
            }
            StringBuffer next = new StringBuffer(sql.substring(posWhere));
            sql = hql.deleteCharAt(hql.length()-1).append(next).toString();
        }else if(SqlUtils.isInsert(sql)){
            int posValues = parseInsertValuesIndex(sql,singleQuotes);
            String previous = sql.substring(0,posValues);
            StringBuffer hql = new StringBuffer(previous.trim());
            hql.deleteCharAt(hql.length()-1);
            Map<String,Object> m = getInsertAuditInfo();
            for(Map.Entry<String,Object> entry : m.entrySet()){
                hql.append(",");
                hql.append(entry.getKey());
            }
            hql.append(")");
            StringBuffer next = new StringBuffer(sql.substring(posValues));
            next.deleteCharAt(next.length()-1);
            for(Map.Entry<String,Object> entry : m.entrySet()){
                String paramName = RandomStringUtils.randomAlphabetic(5);
                next.append(",");
                next.append(":");
                next.append(paramName);
                params.put(paramName, entry.getValue());
            }
            sql = hql.append(next).append(")").toString();
        }

        Query q;
        if(isNative){
            q = em.createNativeQuery(sql);
        }else{
            q = em.createQuery(sql);
        }
        for( Map.Entry<String,Object> entry : params.entrySet()){
            q.setParameter(entry.getKey(),entry.getValue());
        }
        return q;
    }

    private int parseUpdateFirstWhereIndex(String sql,List<int[]> singleQuotes){
        // With no " where " match the audit assignments are appended at the very end of the
        // statement.
        List<Integer> pos =  SqlUtils.parseKeyworkdIndex(sql, " where ", singleQuotes);
        if(pos.size()>0)
            return pos.get(0);
        else
            return  sql.length();
    }

    private int parseInsertValuesIndex(String sql,List<int[]> singleQuotes){
        return SqlUtils.parseKeyworkdIndex(sql, " values", singleQuotes).get(0);
    }

    /**
     * Keys go verbatim into the statement as column or property names; values are bound as
     * parameters.
     */
    abstract Map<String,Object> getUpdateAuditInfo();

    abstract Object getCurrentUser();

    abstract Object getCurrentDate();

    abstract Map<String,Object> getInsertAuditInfo();
}

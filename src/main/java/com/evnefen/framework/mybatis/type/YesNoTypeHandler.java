/*
 * MyBatis type handler that writes booleans as the strings Y and N. Reads compare
 * case-insensitively with Y, so y reads as true, while N, any other text and SQL NULL all read as
 * false. A null parameter is written as NULL, so it reads back as false.
 */
package com.evnefen.framework.mybatis.type;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;
import org.apache.ibatis.type.TypeHandler;

/**
 * Registered for both the primitive and the boxed boolean Java type.
 */
@MappedTypes(value = { boolean.class, Boolean.class })
public class YesNoTypeHandler implements TypeHandler {

    @Override
    public void setParameter(PreparedStatement ps, int i, Object parameter, JdbcType jdbcType) throws SQLException {
        // A null parameter is stored as NULL.
        ps.setString(i, parameter == null ? null : (Boolean) parameter ? "Y" : "N");
    }

    @Override
    public Object getResult(ResultSet rs, String columnName) throws SQLException {
        String yesNo = rs.getString(columnName);
        return "Y".equalsIgnoreCase(yesNo);
    }

    @Override
    public Object getResult(ResultSet rs, int columnIndex) throws SQLException {
        String yesNo = rs.getString(columnIndex);
        return "Y".equalsIgnoreCase(yesNo);
    }

    @Override
    public Object getResult(CallableStatement cs, int columnIndex) throws SQLException {
        String yesNo = cs.getString(columnIndex);
        return "Y".equalsIgnoreCase(yesNo);
    }

}

/*
 * Runs the Oracle-style paged SQL and the count SQL from PageHelper against an in-memory H2 table
 * of five names, then wraps the chosen rows in a Spring PageImpl and converts it with PageSupport.
 */
package com.evnefen.framework.utils;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

public class PagingTest {

	@Test
	public void pagedAndCountSqlRunAndBuildOneBasedPage() throws Exception {
		String sql = "select name from t_port order by name";
		// The first argument is a one-based page number: page 2 of size 2 becomes Spring's
		// zero-based page 1 with offset 2, as the asserts below confirm.
		CustomPageRequest pageable = CustomPageRequest.create(2, 2);
		List<String> names = new ArrayList<String>();
		long total;
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:paging", "sa", "");
				Statement st = c.createStatement()) {
			st.execute("create table t_port(name varchar(10))");
			st.execute("insert into t_port values ('E'),('A'),('D'),('B'),('C')");
			// getPageNumber()+1 turns the zero-based page back into the one-based number the paged
			// SQL takes.
			ResultSet rs = st.executeQuery(PageHelper.generateOraclePagedSql(sql, pageable.getPageSize(), pageable.getPageNumber() + 1));
			while (rs.next()) {
				names.add(rs.getString("name"));
				// rn counts rows over the whole ordered result, so page 2 holds rows 3 and 4: the
				// first row read gives size 1, so rn is 3.
				assertEquals(names.size() + 2, rs.getInt("rn"));
			}
			rs = st.executeQuery(PageHelper.generateCountSql(sql));
			rs.next();
			total = rs.getLong(1);
		}
		assertEquals(1, pageable.getPageNumber());
		assertEquals(2, pageable.getOffset());
		// Page number 0 maps to Spring page 0, not -1.
		assertEquals(new PageRequest(0, 10), CustomPageRequest.create(0, 10));

		// buildPage turns the zero-based PageImpl back into a one-based pageNo, giving 2, with the
		// total of 5 from the count query.
		Page<String> page = new PageSupport<String>().buildPage(new PageImpl<String>(names, pageable, total));
		assertEquals(2, page.getPageNo());
		assertEquals(2, page.getPageSize());
		assertEquals(5, page.getTotalCount());
		assertEquals(Arrays.asList("C", "D"), page.getResult());
	}
}

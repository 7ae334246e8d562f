/*
 * Checks that YesNoTypeHandler, once registered on a MyBatis Configuration built in code over an
 * in-memory H2 database, writes Boolean values into a char(1) column as "Y" or "N" and maps the
 * column back to Boolean. The mapper reads the same column two ways: active goes through the
 * handler, while raw returns the stored text as a String, so each assertion can compare the stored
 * character with the value read back.
 */
package com.evnefen.framework.mybatis.type;

import static org.junit.Assert.*;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.Test;

import com.evnefen.framework.mybatis.MyBatisRepository;

public class YesNoTypeHandlerTest {

	public static class Flag {
		public int id;
		public Boolean active;
	}

	@MyBatisRepository
	public interface FlagMapper {
		@Update("create table t_flag(id int primary key, active char(1))")
		void createTable();

		@Insert("insert into t_flag(id, active) values(#{id}, #{active})")
		void insert(@Param("id") int id, @Param("active") boolean active);

		@Insert("insert into t_flag(id, active) values(#{id}, #{active})")
		void save(Flag flag);

		@Insert("insert into t_flag(id, active) values(#{id}, #{raw})")
		void insertRaw(@Param("id") int id, @Param("raw") String raw);

		@Select("select active from t_flag where id = #{id}")
		Boolean active(int id);

		@Select("select active from t_flag where id = #{id}")
		String raw(int id);
	}

	@Test
	public void booleansAreStoredAsYAndNAndReadBack() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// so the table survives between the connections the unpooled data source opens.
		Configuration conf = new Configuration(new Environment("test", new JdbcTransactionFactory(),
				new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:yesno;DB_CLOSE_DELAY=-1", "sa", "")));
		conf.getTypeHandlerRegistry().register(YesNoTypeHandler.class);
		// The mapper carries the framework's repository marker and is still added by hand, because
		// no scanner runs here.
		assertTrue(FlagMapper.class.isAnnotationPresent(MyBatisRepository.class));
		conf.addMapper(FlagMapper.class);
		// openSession(true) turns on autocommit, so each insert is visible to the selects that
		// follow without an explicit commit.
		try (SqlSession session = new SqlSessionFactoryBuilder().build(conf).openSession(true)) {
			FlagMapper mapper = session.getMapper(FlagMapper.class);
			mapper.createTable();
			mapper.insert(1, true);
			mapper.insert(2, false);
			// raw returns the column as a String, so it shows the exact stored character rather
			// than the handler's Boolean.
			assertEquals("Y", mapper.raw(1));
			assertEquals("N", mapper.raw(2));
			assertEquals(Boolean.TRUE, mapper.active(1));
			assertEquals(Boolean.FALSE, mapper.active(2));
			// lower case reads as true; a null column and other values read as false
			mapper.insertRaw(3, "y");
			mapper.insertRaw(4, null);
			mapper.insertRaw(5, "X");
			assertEquals(Boolean.TRUE, mapper.active(3));
			assertEquals(Boolean.FALSE, mapper.active(4));
			assertEquals(Boolean.FALSE, mapper.active(5));
			// an entity's null Boolean is stored as null
			Flag flag = new Flag();
			flag.id = 6;
			// active is left null, and save binds #{active} from the public field of Flag.
			mapper.save(flag);
			assertNull(mapper.raw(6));
		}
	}
}

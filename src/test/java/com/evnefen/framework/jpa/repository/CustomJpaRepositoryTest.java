/*
 * Starts one Spring context per class with an in-memory H2 database, Hibernate building fw_item
 * from Item, and ItemRepository built by CustomJpaRepositoryFactoryBean. Each test starts from the
 * same three rows and a user id in RpcContext, which is removed after the test. The repository
 * methods cover native @SQLQuery selects mapped to beans, maps and scalars; paging with derived or
 * declared count queries; query text taken from provider classes; @QueryPlus sorting and
 * property-path parameters; and modifying queries whose audit columns are filled from the
 * RpcContext user. The last test checks how CustomRepositoryInformation sorts these methods into
 * three groups.
 */
package com.evnefen.framework.jpa.repository;

import static org.junit.Assert.*;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.audit.AuditHandle;
import com.evnefen.framework.audit.DubboAuditorAware;
import com.evnefen.framework.audit.support.DefaultSQLAuditHandle;
import com.evnefen.framework.jpa.repository.annotation.QueryPlus;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.framework.security.web.SecurityUtils;
import com.evnefen.framework.utils.Constants;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.sql.DataSource;

import org.hibernate.annotations.Type;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.auditing.AuditingHandler;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.core.support.CustomRepositoryInformation;
import org.springframework.data.repository.core.support.DefaultRepositoryMetadata;
import org.springframework.data.repository.query.Param;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The repository query jobs as a caller uses them: a CustomJpaRepository made by CustomJpaRepositoryFactoryBean,
 * Hibernate on H2, with this test's own entity and rows.
 */
public class CustomJpaRepositoryTest {

	@Entity(name = "Item")
	@Table(name = "fw_item")
	public static class Item {
		/**
		 * Ids are set by hand in item() with no generator, so save keeps the given ids.
		 */
		@Id public Long id;
		public String name;
		public Integer qty;
		public Double weight;
		/**
		 * The yes_no type stores the Boolean as a 'Y' or 'N' character, and the native row select
		 * still reads it back as Boolean.TRUE.
		 */
		@Type(type = "yes_no") public Boolean active;
		/**
		 * Only the day part is stored.
		 */
		@Temporal(TemporalType.DATE) public Date made;
		public BigDecimal price;
		public String note;
		/**
		 * These four fields are filled either by Spring Data's AuditingHandler or by the audited
		 * modifying queries, and the audit tests read them back.
		 */
		@CreatedBy @Column(name = "created_By") public String createdBy;
		@CreatedDate @Column(name = "created_Date") public Date createdDate;
		@LastModifiedBy @Column(name = "last_Modified_By") public String lastModifiedBy;
		@LastModifiedDate @Column(name = "last_Modified_Date") public Date lastModifiedDate;
	}

	/** Rows of a native select, filled by column alias. */
	public static class ItemRow {
		/**
		 * Each setter name matches one alias in ROWS. byBean also reads name and qty from a probe
		 * of this class.
		 */
		public Long id;
		public String name;
		public Integer qty;
		public Double weight;
		public Boolean active;
		public Date made;
		public void setId(Long id) { this.id = id; }
		public void setName(String name) { this.name = name; }
		public void setQty(Integer qty) { this.qty = qty; }
		public void setWeight(Double weight) { this.weight = weight; }
		public void setActive(Boolean active) { this.active = active; }
		public void setMade(Date made) { this.made = made; }
	}

	/**
	 * The aliases are the lower-case property names of ItemRow; rows, rowPage and the SQL provider
	 * append their own where and order clauses.
	 */
	static final String ROWS = "select t.id id, t.name name, t.qty qty, t.weight weight, t.active active, t.made made from fw_item t";

	public interface ItemRepository extends CustomJpaRepository<Item, Long> {

		/**
		 * With qty 5 this matches items 1 (qty 5) and 3 (qty 8).
		 */
		@SQLQuery(ROWS + " where t.qty >= :qty order by t.id")
		List<ItemRow> rows(@Param("qty") Integer qty);

		/**
		 * No countQuery is given, so the total comes from a count derived from this select.
		 */
		@SQLQuery(ROWS + " where t.qty >= :qty order by t.id")
		Page<ItemRow> rowPage(@Param("qty") Integer qty, Pageable pageable);

		/**
		 * The select has a single column, so each row maps to a plain String.
		 */
		@SQLQuery(value = "select t.name name from fw_item t where t.qty >= :qty order by t.id",
				countQuery = "select count(t.id) from fw_item t where t.qty >= :qty")
		Page<String> namePage(@Param("qty") Integer qty, Pageable pageable);

		@Query(value = "select i from Item i where i.qty >= :qty order by i.id", countQuery = "select count(i) from Item i where i.qty >= :qty")
		Page<Item> itemPage(@Param("qty") Integer qty, Pageable pageable);

		/**
		 * The test reads the key "NAME" even though the alias is lower case, because H2 reports
		 * unquoted aliases in upper case.
		 */
		@SQLQuery("select t.id id, t.name name from fw_item t where t.id = :id")
		HashMap<String, Object> row(@Param("id") Long id);

		/**
		 * The sum 10.50 + 3.25 + 20.00 = 33.75 keeps scale 2, which matters because
		 * BigDecimal.equals compares scale.
		 */
		@SQLQuery("select sum(t.price) total from fw_item t")
		BigDecimal totalPrice();

		@SQLQuery("select t.qty qty from fw_item t where t.id = :id")
		Integer qtyOf(@Param("id") Long id);

		/**
		 * clearAutomatically empties the persistence context after the update, so the next findOne
		 * reloads from the database.
		 */
		@Transactional
		@Modifying(clearAutomatically = true)
		@SQLQuery("update fw_item set qty = :qty where id = :id")
		int setQty(@Param("qty") Integer qty, @Param("id") Long id);

		/**
		 * With no text, the query comes from ItemRepositorySqlProvider's static method that has
		 * the same name and parameters.
		 */
		@SQLQuery
		List<ItemRow> provided(@Param("qty") Integer qty);

		@Query
		@QueryPlus(sqlProvider = "com.evnefen.framework.jpa.repository.CustomJpaRepositoryTest$ItemSqls")
		List<Item> named(@Param("name") String name);

		@Query("select i from Item i where i.qty >= :qty")
		@QueryPlus
		List<Item> sorted(@Param("qty") Integer qty, Sort sort);

		/**
		 * :probe_name and :probe_qty read the name and qty properties of the probe bean. With
		 * anchor and qty 8 this matches items 1 and 3.
		 */
		@Query("select i from Item i where i.name = :probe_name or i.qty = :probe_qty order by i.id")
		@QueryPlus
		List<Item> byBean(@Param("probe") ItemRow probe);

		/**
		 * The same paths read map keys: "buoy" or qty 8 matches items 2 and 3.
		 */
		@Query("select i from Item i where i.name = :probe_name or i.qty = :probe_qty order by i.id")
		@QueryPlus
		List<Item> byMap(@Param("probe") Map<String, Object> probe);

		List<Item> findByName(String name);

		@Transactional
		@Modifying
		@SQLQuery(value = "insert into fw_item (id, name) values (:id, :name)", autoAudit = true)
		int insertAudited(@Param("id") Long id, @Param("name") String name);

		@Transactional
		@Modifying
		@SQLQuery(value = "update fw_item set name = ?1 where id = ?2", autoAudit = true)
		int renameSql(String name, Long id);

		/**
		 * The named handle takes the place of the default audit. The test sees note set to the
		 * user and lastModifiedBy left null.
		 */
		@Transactional
		@Modifying
		@SQLQuery(value = "update fw_item set name = :name where id = :id", autoAudit = true,
				auditHandle = "com.evnefen.framework.jpa.repository.CustomJpaRepositoryTest$NoteAuditHandle")
		int renameNoted(@Param("name") String name, @Param("id") Long id);

		@Transactional
		@Modifying
		@Query("update Item set name = :name where id = :id")
		@QueryPlus(autoAudit = true)
		int renameHql(@Param("name") String name, @Param("id") Long id);

		/**
		 * Positional ?1 and ?2 placeholders on an audited HQL update.
		 */
		@Transactional
		@Modifying
		@Query("update Item set name = ?1 where id = ?2")
		@QueryPlus(autoAudit = true)
		int renameHqlPositioned(String name, Long id);

		/** The default provider of the blank @SQLQuery methods. */
		class ItemRepositorySqlProvider {
			/**
			 * The where clause is added only when qty is non-null, so provided(null) returns all
			 * three rows.
			 */
			public static String provided(Integer qty) {
				return ROWS + (qty == null ? "" : " where t.qty >= :qty") + " order by t.id";
			}
		}
	}

	/** A provider named on the method. */
	public static class ItemSqls {
		public static String named(String name) {
			return "select i from Item i where i.name = :name";
		}
	}

	/** An audit handle of the caller's own, named by its class: it notes the user in its own column. */
	public static class NoteAuditHandle implements AuditHandle {
		private final EntityManager em;

		public NoteAuditHandle(EntityManager em) {
			this.em = em;
		}

		/**
		 * renameNoted uses named placeholders, so only createNamedQuery is reached.
		 */
		public javax.persistence.Query createPositionedQuery(String sql) {
			throw new UnsupportedOperationException();
		}

		public javax.persistence.Query createNamedQuery(String sql) {
			// Every " where " gets ", note = :noteBy" in front of it. For example, "update fw_item
			// set name = :name where id = :id" becomes "update fw_item set name = :name, note =
			// :noteBy where id = :id".
			return em.createNativeQuery(sql.replace(" where ", ", note = :noteBy where "))
					.setParameter("noteBy", SecurityUtils.getCurrentUser());
		}
	}

	@Configuration
	static class Config {
		@Bean
		public DataSource dataSource() {
			// DB_CLOSE_DELAY=-1 keeps the in-memory database for the life of the JVM; without it
			// the table would disappear once its last connection closed.
			return new DriverManagerDataSource("jdbc:h2:mem:fwrepo;DB_CLOSE_DELAY=-1", "sa", "");
		}

		@Bean
		public LocalContainerEntityManagerFactoryBean entityManagerFactory() {
			LocalContainerEntityManagerFactoryBean emf = new LocalContainerEntityManagerFactoryBean();
			emf.setDataSource(dataSource());
			// the entity is listed, not scanned: Spring 3.2 reads no class file newer than Java 8
			emf.setPackagesToScan();
			// The entity is added to the persistence unit by class name.
			emf.setPersistenceUnitPostProcessors(unit -> unit.addManagedClassName(Item.class.getName()));
			HibernateJpaVendorAdapter vendor = new HibernateJpaVendorAdapter();
			// Hibernate creates the fw_item table from the Item mapping.
			vendor.setGenerateDdl(true);
			vendor.setDatabasePlatform("org.hibernate.dialect.H2Dialect");
			emf.setJpaVendorAdapter(vendor);
			return emf;
		}

		@Bean
		public JpaTransactionManager transactionManager() {
			// Inside a @Configuration class, calls to bean methods return the container's single
			// instance, so this does not build a second factory.
			return new JpaTransactionManager(entityManagerFactory().getObject());
		}

		@Bean
		public CustomJpaRepositoryFactoryBean<ItemRepository, Item, Long> itemRepository() {
			CustomJpaRepositoryFactoryBean<ItemRepository, Item, Long> factory = new CustomJpaRepositoryFactoryBean<ItemRepository, Item, Long>();
			factory.setRepositoryInterface(ItemRepository.class);
			return factory;
		}
	}

	static AnnotationConfigApplicationContext context;
	/**
	 * Static, so every test shares the context and repository created once in start().
	 */
	static ItemRepository repository;

	@BeforeClass
	public static void start() {
		context = new AnnotationConfigApplicationContext(Config.class);
		repository = context.getBean(ItemRepository.class);
	}

	@AfterClass
	public static void stop() {
		context.close();
	}

	static Item item(long id, String name, int qty, double weight, boolean active, String price) {
		Item item = new Item();
		item.id = id;
		item.name = name;
		item.qty = qty;
		item.weight = weight;
		item.active = active;
		// The id is appended as the last digit of a fixed date string, so this works only for ids
		// 1 to 9.
		item.made = java.sql.Date.valueOf("2026-01-0" + id);
		item.price = new BigDecimal(price);
		return item;
	}

	@Before
	public void data() {
		// Clearing and reinserting resets the table to ids 1 to 3, removing the ids 4 and 5 that
		// other tests insert.
		repository.deleteAll();
		repository.save(Arrays.asList(item(1, "anchor", 5, 1.5, true, "10.50"), item(2, "buoy", 2, 0.5, false, "3.25"),
				item(3, "chain", 8, 7.25, true, "20.00")));
		// Audited queries and DubboAuditorAware read this user id.
		RpcContext.getContext().setAttachment(Constants.KEY_USER_ID, "bob");
	}

	@After
	public void clearContext() {
		// RpcContext is held per thread, so removing it stops the user id from leaking into the
		// next test.
		RpcContext.removeContext();
	}

	/** The ids of items or rows, the names of methods. */
	static List<Object> ids(Collection<?> items) {
		List<Object> ids = new ArrayList<Object>();
		for (Object o : items) {
			// Any element that is not an Item, ItemRow or Method throws ClassCastException.
			ids.add(o instanceof Item ? ((Item) o).id : o instanceof ItemRow ? ((ItemRow) o).id : ((Method) o).getName());
		}
		return ids;
	}

	@Test
	public void sqlQueryMapsRowsToBeansMapsAndScalars() {
		List<ItemRow> rows = repository.rows(5);
		assertEquals(Arrays.<Object> asList(1L, 3L), ids(rows));
		ItemRow chain = rows.get(1);
		assertEquals("chain", chain.name);
		assertEquals(Integer.valueOf(8), chain.qty);
		assertEquals(Double.valueOf(7.25), chain.weight);
		assertEquals(Boolean.TRUE, chain.active);
		assertEquals(java.sql.Date.valueOf("2026-01-03"), chain.made);

		assertEquals("buoy", repository.row(2L).get("NAME"));
		assertEquals(new BigDecimal("33.75"), repository.totalPrice());
		assertEquals(Integer.valueOf(2), repository.qtyOf(2L));
	}

	@Test
	public void sqlQueryPagesCountedByDerivedAndDeclaredCountQuery() {
		// Page index 1 with size 2 skips the first two of the three rows with qty >= 0, leaving
		// only id 3.
		Page<ItemRow> page = repository.rowPage(0, new PageRequest(1, 2));
		assertEquals(3, page.getTotalElements());
		assertEquals(Arrays.<Object> asList(3L), ids(page.getContent()));

		// All three rows have qty >= 2, so the total is 3 while the first page holds only anchor
		// and buoy.
		Page<String> names = repository.namePage(2, new PageRequest(0, 2));
		assertEquals(3, names.getTotalElements());
		assertEquals(Arrays.asList("anchor", "buoy"), names.getContent());

		Page<Item> items = repository.itemPage(2, new PageRequest(1, 2));
		assertEquals(3, items.getTotalElements());
		assertEquals(Arrays.<Object> asList(3L), ids(items.getContent()));
	}

	@Test
	public void modifyingSqlQueryClearsThePersistenceContext() {
		Integer qty = new TransactionTemplate(context.getBean(JpaTransactionManager.class)).execute(
				new TransactionCallback<Integer>() {
					public Integer doInTransaction(TransactionStatus status) {
						// This load puts item 1 into the persistence context. Without
						// clearAutomatically the second findOne would return that cached entity
						// with qty 5 instead of 9.
						repository.findOne(1L);
						assertEquals(1, repository.setQty(9, 1L));
						return repository.findOne(1L).qty;
					}
				});
		assertEquals(Integer.valueOf(9), qty);
	}

	@Test
	public void blankQueriesTakeTheirTextFromTheSqlProvider() {
		assertEquals(Arrays.<Object> asList(1L, 3L), ids(repository.provided(5)));
		assertEquals(Arrays.<Object> asList(1L, 2L, 3L), ids(repository.provided(null)));
		assertEquals(Arrays.<Object> asList(2L), ids(repository.named("buoy")));
	}

	@Test
	public void queryPlusSortsAndReadsPathParameters() {
		assertEquals(Arrays.<Object> asList(3L, 1L), ids(repository.sorted(5, new Sort(Sort.Direction.DESC, "name"))));
		ItemRow probe = new ItemRow();
		probe.name = "anchor";
		probe.qty = 8;
		assertEquals(Arrays.<Object> asList(1L, 3L), ids(repository.byBean(probe)));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", "buoy");
		map.put("qty", 8);
		assertEquals(Arrays.<Object> asList(2L, 3L), ids(repository.byMap(map)));
	}

	@Test
	public void modifyingQueriesAreAudited() {
		assertEquals(1, repository.insertAudited(4L, "davit"));
		// The audited insert filled the created columns with the RpcContext user and a date.
		assertEquals("bob", repository.findOne(4L).createdBy);
		assertNotNull(repository.findOne(4L).createdDate);

		assertEquals(1, repository.renameSql("anchor2", 1L));
		assertEquals(1, repository.renameHql("buoy2", 2L));
		assertEquals(1, repository.renameHqlPositioned("chain2", 3L));
		for (Item item : repository.findAll(Arrays.asList(1L, 2L, 3L))) {
			assertTrue(item.name.endsWith("2"));
			assertEquals("bob", item.lastModifiedBy);
			assertNotNull(item.lastModifiedDate);
		}

		// The query goes through NoteAuditHandle, which writes the note column and leaves the
		// last-modified columns untouched.
		assertEquals(1, repository.renameNoted("davit2", 4L));
		Item davit = repository.findOne(4L);
		assertEquals("davit2", davit.name);
		assertEquals("bob", davit.note);
		assertNull(davit.lastModifiedBy);

		// the handle called as its interface describes, with bare "?" placeholders
		EntityManager em = context.getBean(EntityManagerFactory.class).createEntityManager();
		em.getTransaction().begin();
		// The default handle takes bare "?" placeholders, and both the insert and the update fill
		// their audit columns from the RpcContext user.
		AuditHandle handle = new DefaultSQLAuditHandle(em);
		assertEquals(1, handle.createPositionedQuery("insert into fw_item (id, name) values (?, ?)")
				.setParameter(1, 5L).setParameter(2, "epsilon").executeUpdate());
		assertEquals(1, handle.createPositionedQuery("update fw_item set name = ? where id = ?")
				.setParameter(1, "epsilon2").setParameter(2, 5L).executeUpdate());
		em.getTransaction().commit();
		em.close();
		Item epsilon = repository.findOne(5L);
		assertEquals("epsilon2", epsilon.name);
		assertEquals("bob", epsilon.createdBy);
		assertEquals("bob", epsilon.lastModifiedBy);
	}

	@Test
	public void dubboAuditorAndDeleteByIds() {
		AuditingHandler<String> auditing = new AuditingHandler<String>();
		auditing.setAuditorAware(new DubboAuditorAware());
		Item item = item(4, "davit", 1, 1, true, "1");
		// markCreated takes the auditor from DubboAuditorAware and, as the assertions show, fills
		// the created and last-modified fields alike.
		auditing.markCreated(item);
		repository.save(item);
		Item saved = repository.findOne(4L);
		assertEquals("bob", saved.createdBy);
		assertEquals("bob", saved.lastModifiedBy);
		assertNotNull(saved.createdDate);

		// Removing ids 1 and 3 leaves 2 and the newly saved 4.
		repository.deleteByIds(Arrays.asList(1L, 3L));
		assertEquals(Arrays.<Object> asList(2L, 4L), ids(repository.findAll(new Sort("id"))));
	}

	@Test
	public void customRepositoryInformationSplitsTheQueryMethods() {
		CustomRepositoryInformation info = new CustomRepositoryInformation(
				new DefaultRepositoryMetadata(ItemRepository.class), SimpleCustomJpaRepository.class, null);
		// Three groups result: plain Spring Data query methods (derived, or @Query without
		// @QueryPlus), @SQLQuery methods, and @Query methods carrying @QueryPlus.
		assertEquals(new TreeSet<Object>(Arrays.asList("findByName", "itemPage")), new TreeSet<Object>(ids(info.getQueryMethods())));
		assertEquals(new TreeSet<Object>(Arrays.asList("rows", "rowPage", "namePage", "row", "totalPrice", "qtyOf",
				"setQty", "provided", "insertAudited", "renameSql", "renameNoted")), new TreeSet<Object>(ids(info.getSQLQueryMethods())));
		assertEquals(new TreeSet<Object>(Arrays.asList("named", "sorted", "byBean", "byMap", "renameHql",
				"renameHqlPositioned")), new TreeSet<Object>(ids(info.getAdvanceQueryMethods())));
	}
}

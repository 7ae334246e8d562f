/*
 * Starts McServer once on a free port, with update files taken from stubs/update. Each call posts
 * a jsonrpc request to /<service interface> with a SESSION_ID header holding a JSON object, and
 * reads the answer as a String for later parsing. The tests log in through the container service
 * to obtain a session id, then use it in that header for the authority and password calls. They
 * check login answers, the session record from insert through logout to bulk delete, a password
 * change, and the static files of the update server.
 */
package com.evnefen.mc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.dubbo.common.utils.NetUtils;
import com.evnefen.mc.repository.EdiAppSMRepository;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in server called as the app calls it: jsonrpc4j posting to /<interface> with the app's SESSION_ID header. */
public class McServerTest {

	/**
	 * Fully qualified interface names, used as the URL path of each service.
	 */
	private static final String AUTHORITY = "com.evnefen.mc.service.MEdiAuthorityService";
	private static final String CONTAINER = "com.evnefen.mc.service.MEdiContainerModuleService";
	private static final ObjectMapper JSON = new ObjectMapper();
	private static McServer server;

	@BeforeClass
	public static void start() throws Exception {
		// stubs/update is a relative path, resolved against the working directory, as is the file
		// the update test reads back.
		server = new McServer(NetUtils.getAvailablePort(), 0, new File("stubs/update"));
	}

	@AfterClass
	public static void stop() {
		server.close();
	}

	/** As BaseService.InvokeRpcServiceRModel: header SESSION_ID = Gson JSON of EdiAppOperModel, answer read as a String. */
	private static String call(String service, String sessionId, String userId, String method, Object... args) throws Throwable {
		ObjectNode oper = JSON.createObjectNode();
		// Without a session id the key is left out entirely, which is how anonymous calls are
		// sent.
		if (sessionId != null) {
			oper.put("sessionId", sessionId);
		}
		oper.put("ip", "").put("userId", userId).put("product", "robolectric,29,10").put("channelId", "").put("MIEI", "")
				.put("phoneNumber", "");
		JsonRpcHttpClient client = new JsonRpcHttpClient(new URL(server.getServerAddress() + "/" + service));
		client.setHeaders(Collections.singletonMap("SESSION_ID", JSON.writeValueAsString(oper)));
		return client.invoke(method, args, String.class);
	}

	private static JsonNode login(String user, String password) throws Throwable {
		// Login goes to the container service with no session and the user id "anonymous", and the
		// answer text is parsed as JSON.
		return JSON.readTree(call(CONTAINER, null, "anonymous", "loginIn", user, password));
	}

	private static void assertRefused(String service, String sessionId, String userId, String method, Object... args) {
		try {
			call(service, sessionId, userId, method, args);
			fail(method + " was not refused");
		} catch (Throwable expected) {
		}
	}

	@Test
	public void loginAnswersUserWithSessionAndResourcesOrTheReason() throws Throwable {
		JsonNode ok = login("admin", "123456");
		// Success is reported in the result field as the text "true" or "false", not as a JSON
		// boolean.
		assertEquals("true", ok.get("result").asText());
		JsonNode user = ok.get("userDto");
		assertEquals("admin", user.get("userId").asText());
		assertEquals("系统管理员", user.get("username").asText());
		assertEquals("NPEDI", user.get("companyId").asText());
		assertEquals("0000-55501234", user.get("tel").asText());
		// resourceCodes is an object keyed by resource path, so has checks for a field name.
		assertTrue(user.get("resourceCodes").has("/edionesite-web/HkVideo/VideoHKSearch.jsp"));
		assertFalse(user.get("sessionId").asText().isEmpty());

		// A wrong password and an unknown user give different errorInfo texts.
		JsonNode wrong = login("admin", "654321");
		assertEquals("false", wrong.get("result").asText());
		assertEquals("密码错误", wrong.get("errorInfo").asText());
		assertEquals("用户名不存在", login("nobody", "123456").get("errorInfo").asText());
	}

	@Test
	public void sessionRecordIsWrittenReadAndClosedByLogout() throws Throwable {
		String sessionId = login("admin", "123456").get("userDto").get("sessionId").asText();
		// Without the session in the header insertSM is refused; the same call with it returns the
		// session id.
		assertRefused(AUTHORITY, null, "admin", "insertSM", sessionId, "系统管理员", "860000000000009");
		assertEquals(sessionId, call(AUTHORITY, sessionId, "admin", "insertSM", sessionId, "系统管理员", "860000000000009"));
		// The lookup needs no session. An open record has smStatus "0", and an unknown id gives a
		// null answer.
		JsonNode sm = JSON.readTree(call(AUTHORITY, null, "anonymous", "searchSMBySessionid", sessionId));
		assertEquals("0", sm.get("smStatus").asText());
		assertEquals("系统管理员", sm.get("smOwner").asText());
		assertNull(call(AUTHORITY, null, "anonymous", "searchSMBySessionid", "no-such-session"));

		// logout: the app clears its session before telling the server
		assertEquals("true", call(AUTHORITY, null, "anonymous", "updateSMbyLogout", sessionId));
		sm = JSON.readTree(call(AUTHORITY, null, "anonymous", "searchSMBySessionid", sessionId));
		// After logout the status is "1" and a logout time is set, and insertSM with that session
		// id is then refused.
		assertEquals("1", sm.get("smStatus").asText());
		assertTrue(sm.has("smLoginOutTime"));
		assertRefused(AUTHORITY, sessionId, "admin", "insertSM", sessionId, "系统管理员", "860000000000009");

		// the framework's bulk delete on the same records
		server.getContext().getBean(EdiAppSMRepository.class).deleteByIds(Collections.singletonList(sm.get("id").asLong()));
		assertNull(call(AUTHORITY, null, "anonymous", "searchSMBySessionid", sessionId));
	}

	@Test
	public void passwordChangeTakesEffectOnTheNextLogin() throws Throwable {
		String sessionId = login("zhangsan", "123456").get("userDto").get("sessionId").asText();
		// Two fixed dates, passed unchanged to every updateUserPassword call below.
		Object[] dates = { new GregorianCalendar(2010, 0, 1).getTime(), new GregorianCalendar(2040, 0, 1).getTime() };
		// The old password "000000" does not match, so the answer has success "false" and an info
		// text; the next call gives the correct old password.
		JsonNode bad = JSON.readTree(call(CONTAINER, sessionId, "zhangsan", "updateUserPassword", "zhangsan", "000000", "abc123",
				dates[0], dates[1], sessionId));
		assertEquals("false", bad.get("success").asText());
		assertTrue(bad.get("info").asText().startsWith("用户名"));
		JsonNode good = JSON.readTree(call(CONTAINER, sessionId, "zhangsan", "updateUserPassword", "zhangsan", "123456", "abc123",
				dates[0], dates[1], sessionId));
		assertEquals("true", good.get("success").asText());
		// The old password stops working at once, and the new one is accepted on the next login.
		assertEquals("false", login("zhangsan", "123456").get("result").asText());
		assertEquals("true", login("zhangsan", "abc123").get("result").asText());

		// GUEST lacks the permission; no session, no change
		String guest = login("GUEST", "guest").get("userDto").get("sessionId").asText();
		assertRefused(CONTAINER, guest, "GUEST", "updateUserPassword", "GUEST", "guest", "x", dates[0], dates[1], guest);
		assertRefused(CONTAINER, null, "anonymous", "updateUserPassword", "zhangsan", "abc123", "x", dates[0], dates[1], null);
	}

	@Test
	public void updateServerServesVersionAndTheApkItNames() throws Exception {
		JsonNode version = JSON.readTree(new URL(server.getUpdateServerAddress() + "/EdiApp/version.json"));
		// version.json names the current APK file, so the test reads its name from the answer
		// instead of fixing it.
		assertTrue(version.get("verCode").asInt() > 1);
		String apk = "EdiApp/" + version.get("apkname").asText();
		URL apkUrl = new URL(server.getUpdateServerAddress() + "/" + apk);
		// The served bytes must equal the file under stubs/update exactly.
		assertArrayEquals(Files.readAllBytes(new File("stubs/update", apk).toPath()), apkUrl.openStream().readAllBytes());
		try {
			// A path that climbs above the server root must not be served; HttpURLConnection
			// reports a 404 answer as FileNotFoundException.
			new URL(server.getUpdateServerAddress() + "/EdiApp/../../../pom.xml").openStream();
			fail();
		} catch (FileNotFoundException expected) {
		}
	}
}

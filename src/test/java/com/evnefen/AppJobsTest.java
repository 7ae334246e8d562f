package com.evnefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.evnefen.base.activity.LoginActivityNew;
import com.evnefen.base.app.SysApplication;
import com.evnefen.mc.UpdateServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Issue-4 jobs run from the app's screens against the server stand-in (McServer, started in its own
 * process on 127.0.0.1), the app's setting serverAddress pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	private static Process server;
	private static String serverAddress;
	private static String updateAddress;
	private Application app;

	@BeforeClass
	public static void startServer() throws Exception {
		File log = new File("target/mc-server.log");
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"--add-opens", "java.base/java.lang=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"),
				"com.evnefen.mc.McServer", String.valueOf(freePort()), "0", "stubs/update")
				.redirectErrorStream(true).redirectOutput(log).start();
		for (int i = 0; i < 1200 && updateAddress == null; i++) {
			Thread.sleep(100);
			try (BufferedReader in = new BufferedReader(new FileReader(log))) {
				for (String line; (line = in.readLine()) != null;) {
					if (line.startsWith("serverAddress=")) {
						serverAddress = line.substring(14);
					} else if (line.startsWith("UpdateServerAddress=")) {
						updateAddress = line.substring(20);
					}
				}
			}
		}
		assertTrue("the server did not start, see " + log, updateAddress != null);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void settings() {
		// as in AppStartTest: SDK 35's SDK-sandbox flag breaks the main pager's LocalActivityManager; the app uses no SDK sandbox
		final Object flags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
		if (!Proxy.isProxyClass(flags.getClass())) {
			ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", Proxy.newProxyInstance(FeatureFlags.class.getClassLoader(),
					new Class<?>[] { FeatureFlags.class },
					(proxy, m, args) -> m.getName().equals("sandboxActivitySdkBasedContext") ? Boolean.FALSE : m.invoke(flags, args)));
		}
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		setting("serverAddress", serverAddress);
		setting("UpdateServerAddress", updateAddress);
	}

	@Test
	public void j01StartWithStoredSession() throws Exception {
		storeSession("5f1c0c1e-0000-4000-8000-000000000001");
		Activity main = launch();
		assertEquals("5f1c0c1e-0000-4000-8000-000000000001", sysApp().getSessionId());
		tab(main, R.id.id_tab_user);
		assertEquals("张三", text(user(main), R.id.username));

		// a record marked "1" is cleared and the main screen comes up logged out
		sysApp().setSessionId(null);
		storeSession("5f1c0c1e-0000-4000-8000-000000000002");
		main = launch();
		assertNull(sysApp().getSessionId());
		assertEquals("", sessionData().getString("sessionid", null));
		tab(main, R.id.id_tab_user);
		assertEquals(View.VISIBLE, user(main).findViewById(R.id.userunlogin).getVisibility());
	}

	@Test
	public void j02Login() throws Throwable {
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		user(main).findViewById(R.id.login).performClick();
		Activity login = next();
		assertEquals("此项不能为空", signIn(login, "", "123456").getError().toString());
		assertEquals("密码错误", signIn(login, "admin", "654321").getError().toString());
		signIn(login, "admin", "123456");
		assertTrue(login.isFinishing());
		String sessionId = sysApp().getSessionId();
		assertEquals(sessionId, sessionData().getString("sessionid", null));
		assertEquals("1", sessionData().getString("HKVideoSearch", null));
		JsonNode sm = new ObjectMapper().readTree(rpc("com.evnefen.mc.service.MEdiAuthorityService", "searchSMBySessionid", sessionId));
		assertEquals("0", sm.get("smStatus").asText());
	}

	@Test
	public void j03SettingsSavedAndUsed() throws Exception {
		setting("serverAddress", "http://127.0.0.1:" + freePort());
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		clickFunction(main, 3);
		PreferenceActivity settings = (PreferenceActivity) next();
		EditTextPreference address = (EditTextPreference) settings.findPreference("serverAddress");
		shadowOf(settings.getListView()).performItemClick(0);
		address.getEditText().setText(serverAddress);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		settings.finish();
		assertEquals(serverAddress, PreferenceManager.getDefaultSharedPreferences(app).getString("serverAddress", null));
		tab(main, R.id.id_tab_home);
		tab(main, R.id.id_tab_user);
		user(main).findViewById(R.id.login).performClick();
		assertTrue(signIn(next(), "admin", "123456").getError() == null);
		assertTrue(sysApp().getSessionId() != null);
	}

	@Test
	public void j24MyAccountShowsTheUser() throws Exception {
		Activity main = loggedIn("admin", "123456");
		assertEquals("系统管理员", text(user(main), R.id.username));
		assertEquals("电话：0000-55501234", text(user(main), R.id.detail));
		user(main).findViewById(R.id.userinfo).performClick();
		Activity detail = next();
		assertEquals("admin", text(detail.getWindow().getDecorView(), R.id.charactor));
		assertEquals("admin@edi.example", text(detail.getWindow().getDecorView(), R.id.email));
		assertEquals("NPEDI", text(detail.getWindow().getDecorView(), R.id.companyId));
	}

	@Test
	public void j25Logout() throws Throwable {
		Activity main = loggedIn("admin", "123456");
		String sessionId = sysApp().getSessionId();
		user(main).findViewById(R.id.userinfo).performClick();
		Activity detail = next();
		detail.findViewById(R.id.loginout).performClick();
		idleUntil(() -> detail.isFinishing());
		assertNull(sysApp().getSessionId());
		assertEquals("", sessionData().getString("sessionid", null));
		JsonNode sm = new ObjectMapper().readTree(rpc("com.evnefen.mc.service.MEdiAuthorityService", "searchSMBySessionid", sessionId));
		assertEquals("1", sm.get("smStatus").asText());
		tab(main, R.id.id_tab_home);
		tab(main, R.id.id_tab_user);
		assertEquals(View.VISIBLE, user(main).findViewById(R.id.userunlogin).getVisibility());
	}

	@Test
	public void j26ChangePasswordThenLoginWithTheNewOne() throws Exception {
		Activity main = loggedIn("zhangsan", "123456");
		clickFunction(main, 1);
		Activity modify = next();
		((EditText) modify.findViewById(R.id.passwordModify_oldPassword)).setText("123456");
		((EditText) modify.findViewById(R.id.passwordModify_newPassword)).setText("abc123");
		((EditText) modify.findViewById(R.id.passwordModify_reNewPassword)).setText("abc123");
		ShadowToast.reset();
		modify.findViewById(R.id.passwordModify_Btn).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		Activity login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
		assertEquals("密码错误", signIn(login, "zhangsan", "123456").getError().toString());
		assertNull(signIn(login, "zhangsan", "abc123").getError());
	}

	@Test
	public void j27UpdateCheck() throws Exception {
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		clickFunction(main, 2);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本：1.1\n是否下载并安装？", shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] install = new Intent[1];
		idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertArrayEquals(Files.readAllBytes(new File("stubs/update/EdiApp/ediapp.apk").toPath()),
				Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "ediapp.apk").toPath()));

		File root = Files.createTempDirectory("update").toFile();
		new File(root, "EdiApp").mkdir();
		Files.write(new File(root, "EdiApp/version.json").toPath(), "{\"verCode\":\"1\",\"verName\":\"1.0\",\"apkname\":\"ediapp.apk\"}".getBytes());
		UpdateServer same = new UpdateServer(0, root);
		try {
			assertEquals("恭喜你！已是最新版本。", checkUpdate(main, same.getAddress()));
		} finally {
			same.close();
		}
		assertEquals("连接更新服务器失败,请在系统设置中配置正确的更新服务器地址", checkUpdate(main, "http://127.0.0.1:" + freePort()));
	}

	@Test
	public void j28Exit() throws Exception {
		Activity main = loggedIn("admin", "123456");
		user(main).findViewById(R.id.userinfo).performClick();
		Activity detail = next();
		clickFunction(main, 1);
		Activity modify = next();
		shadowOf(modify).clickMenuItem(R.id.action_home);
		assertTrue(modify.isFinishing());
		assertTrue(detail.isFinishing());
	}

	private String checkUpdate(Activity main, String address) throws Exception {
		setting("UpdateServerAddress", address);
		ShadowToast.reset();
		clickFunction(main, 2);
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private Activity loggedIn(String user, String password) throws Exception {
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		user(main).findViewById(R.id.login).performClick();
		signIn(next(), user, password);
		tab(main, R.id.id_tab_home);
		tab(main, R.id.id_tab_user);
		return main;
	}

	/** Types the name and password and taps sign-in; waits for the screen to close or a field to show an error, and gives that field. */
	private TextView signIn(Activity login, String user, String password) throws Exception {
		EditText userView = login.findViewById(R.id.login_username);
		EditText passwordView = login.findViewById(R.id.login_password);
		userView.setText(user);
		passwordView.setText(password);
		login.findViewById(R.id.sign_in_button).performClick();
		idleUntil(() -> login.isFinishing() || userView.getError() != null || passwordView.getError() != null);
		return userView.getError() != null ? userView : passwordView;
	}

	/** From the launcher: the splash screen, then the main pager. */
	private Activity launch() throws Exception {
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return next();
	}

	private Activity next() throws Exception {
		Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return start(next[0]);
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	private static void idleUntil(Callable<Boolean> condition) throws Exception {
		boolean done = false;
		for (int i = 0; i < 300 && !(done = condition.call()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done);
	}

	private static void tab(Activity main, int tab) {
		main.findViewById(tab).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The "我的EDI" page: the pager holds each page's own window, which findViewById does not enter. */
	private static View user(Activity main) {
		ViewGroup pager = main.findViewById(R.id.viewpager);
		for (int i = 0;; i++) {
			if (pager.getChildAt(i).findViewById(R.id.functionList) != null) {
				return pager.getChildAt(i);
			}
		}
	}

	private static void clickFunction(Activity main, int position) {
		shadowOf((ListView) user(main).findViewById(R.id.functionList)).performItemClick(position);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private SysApplication sysApp() {
		return (SysApplication) app;
	}

	private void setting(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
	}

	private SharedPreferences sessionData() {
		return app.getSharedPreferences("sessiondata", Context.MODE_PRIVATE);
	}

	private void storeSession(String sessionId) {
		sessionData().edit().putString("sessionid", sessionId).putString("userid", "zhangsan").putString("tel", "13800000001")
				.commit();
	}

	private static String rpc(String service, String method, Object... args) throws Throwable {
		return new JsonRpcHttpClient(new URL(serverAddress + "/" + service)).invoke(method, args, String.class);
	}

	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}

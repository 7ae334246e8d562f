package com.evnefen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.evnefen.base.app.SysApplication;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
/**
 * Runs the app's screens in Robolectric against the server stand-in (McServer, started in its own
 * process on 127.0.0.1), the app's setting serverAddress pointing at it. The jobs' tests extend it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppJobTestSupport {

	private static Process server;
	protected static String serverAddress;
	protected static String updateAddress;
	protected Application app;

	@BeforeClass
	public static void startServer() throws Exception {
		// the fields outlive a class run in the same sandbox: drop the last server's addresses
		serverAddress = updateAddress = null;
		// The server's output goes to this file, and the loop below reads the addresses from it.
		File log = new File("target/mc-server.log");
		// The server runs in its own JVM with this test's classpath, on a port found free just
		// before.
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"--add-opens", "java.base/java.lang=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"),
				"com.evnefen.mc.McServer", String.valueOf(freePort()), "0", "stubs/update")
				.redirectErrorStream(true).redirectOutput(log).start();
		// Polls every 100 ms for at most 1200 tries, about two minutes, rereading the whole log
		// each time. It stops once the update address appears, so the server must print
		// serverAddress before it.
		for (int i = 0; i < 1200 && updateAddress == null; i++) {
			Thread.sleep(100);
			try (BufferedReader in = new BufferedReader(new FileReader(log))) {
				for (String line; (line = in.readLine()) != null;) {
					if (line.startsWith("serverAddress=")) {
						// 14 is the length of "serverAddress=".
						serverAddress = line.substring(14);
					} else if (line.startsWith("UpdateServerAddress=")) {
						// 20 is the length of "UpdateServerAddress=".
						updateAddress = line.substring(20);
					}
				}
			}
		}
		assertTrue("the server did not start, see " + log, updateAddress != null);
		// the app's outside web hosts (trace.example, photos.example) go to the stand-in's update server; 127.0.0.1
		// stays direct (the default http.nonProxyHosts)
		System.setProperty("http.proxyHost", "127.0.0.1");
		proxyTo(updateAddress);
	}

	/** The app's outside web hosts go to the server at that address (http://127.0.0.1:port). */
	protected static void proxyTo(String address) {
		System.setProperty("http.proxyPort", address.substring(address.lastIndexOf(':') + 1));
	}

	@AfterClass
	public static void stopServer() {
		// Ends the server process; startServer starts a new one for each test class.
		server.destroy();
	}

	@Before
	public void settings() {
		// as in AppStartTest: SDK 35's SDK-sandbox flag breaks the main pager's LocalActivityManager; the app uses no SDK sandbox
		final Object flags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
		// Wrapped only once, so a proxy left by an earlier test is kept and the wrappers do not
		// nest.
		if (!Proxy.isProxyClass(flags.getClass())) {
			ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", Proxy.newProxyInstance(FeatureFlags.class.getClassLoader(),
					new Class<?>[] { FeatureFlags.class },
					(proxy, m, args) -> m.getName().equals("sandboxActivitySdkBasedContext") ? Boolean.FALSE : m.invoke(flags, args)));
		}
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		// Set again before each test because the addresses are only known after startServer.
		setting("serverAddress", serverAddress);
		setting("UpdateServerAddress", updateAddress);
	}

	protected Activity loggedIn(String user, String password) throws Exception {
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		user(main).findViewById(R.id.login).performClick();
		signIn(next(), user, password);
		tab(main, R.id.id_tab_home);
		tab(main, R.id.id_tab_user);
		return main;
	}

	/** Types the name and password and taps sign-in; waits for the screen to close or a field to show an error, and gives that field. */
	protected TextView signIn(Activity login, String user, String password) throws Exception {
		EditText userView = login.findViewById(R.id.login_username);
		EditText passwordView = login.findViewById(R.id.login_password);
		userView.setText(user);
		passwordView.setText(password);
		login.findViewById(R.id.sign_in_button).performClick();
		idleUntil(() -> login.isFinishing() || userView.getError() != null || passwordView.getError() != null);
		// When neither field shows an error, the screen has finished, and passwordView is
		// returned.
		return userView.getError() != null ? userView : passwordView;
	}

	/** From the launcher: the splash screen, then the main pager. */
	protected Activity launch() throws Exception {
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return next();
	}

	protected Activity next() throws Exception {
		Intent[] next = new Intent[1];
		// An array holds the intent because the lambda can only capture effectively final
		// variables.
		idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return start(next[0]);
	}

	protected static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and becoming visible.
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	protected static void idleUntil(Callable<Boolean> condition) throws Exception {
		boolean done = false;
		// Up to 300 checks 50 ms apart, about 15 s. The condition is checked before the first
		// wait, and the main looper runs between checks so posted work goes on.
		for (int i = 0; i < 300 && !(done = condition.call()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done);
	}

	protected static void tab(Activity main, int tab) {
		main.findViewById(tab).performClick();
		// Runs the main-looper work due within one second so the tab switch settles.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The "我的EDI" page: the pager holds each page's own window, which findViewById does not enter. */
	protected static View user(Activity main) {
		ViewGroup pager = main.findViewById(R.id.viewpager);
		// No bound: when no page holds functionList, getChildAt runs past the end, returns null
		// and throws.
		for (int i = 0;; i++) {
			if (pager.getChildAt(i).findViewById(R.id.functionList) != null) {
				return pager.getChildAt(i);
			}
		}
	}

	protected static void clickFunction(Activity main, int position) {
		shadowOf((ListView) user(main).findViewById(R.id.functionList)).performItemClick(position);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	protected SysApplication sysApp() {
		return (SysApplication) app;
	}

	protected void setting(String key, String value) {
		// commit, not apply, so the value is written before the test goes on.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
	}

	protected SharedPreferences sessionData() {
		return app.getSharedPreferences("sessiondata", Context.MODE_PRIVATE);
	}

	protected static String rpc(String service, String method, Object... args) throws Throwable {
		// A new client per call; startServer must have set serverAddress first.
		return new JsonRpcHttpClient(new URL(serverAddress + "/" + service)).invoke(method, args, String.class);
	}

	protected static int freePort() throws IOException {
		// Port 0 lets the system pick a free port. The socket closes before returning, so another
		// process may take the port before the server binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}

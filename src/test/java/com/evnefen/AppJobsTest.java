/*
 * Drives the app's account jobs through Robolectric: resuming a stored session at start, login,
 * saving the server address in settings, the account page and its detail, logout, password change,
 * update checks and exit. Each test opens screens with the inherited helpers: launch builds the
 * main screen, tab switches its pager, clickFunction taps the user page's function list, and next
 * returns the activity started last, so calls follow the order the screens open in. The outcome is
 * read from three places that the tests compare with each other: the in-memory session id
 * (sysApp), the stored session preferences (sessionData), and the server's own session record
 * (rpc). Update tests also run their own UpdateServer instances on a temporary folder.
 */
package com.evnefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.evnefen.base.activity.LoginActivityNew;
import com.evnefen.mc.UpdateServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
/**
 * Issue-4 jobs run from the app's screens against the server stand-in.
 */
public class AppJobsTest extends AppJobTestSupport {

	@Test
	public void startWithStoredSession() throws Exception {
		// The record has to be committed before launch, because the start-up check reads it from
		// preferences; the assertion below shows that a record the server still holds active
		// becomes the current session.
		storeSession("5f1c0c1e-0000-4000-8000-000000000001");
		Activity main = launch();
		assertEquals("5f1c0c1e-0000-4000-8000-000000000001", sysApp().getSessionId());
		tab(main, R.id.id_tab_user);
		assertEquals("张三", text(user(main), R.id.username));

		// a record marked "1" is cleared and the main screen comes up logged out
		sysApp().setSessionId(null);
		// The in-memory session is cleared first so that only the stored record can set it;
		// otherwise the previous launch's id would still be there.
		storeSession("5f1c0c1e-0000-4000-8000-000000000002");
		main = launch();
		assertNull(sysApp().getSessionId());
		// A rejected record is overwritten, not removed: getString returns "" rather than the null
		// default, so the key remains with an empty value.
		assertEquals("", sessionData().getString("sessionid", null));
		tab(main, R.id.id_tab_user);
		assertEquals(View.VISIBLE, user(main).findViewById(R.id.userunlogin).getVisibility());

		// so is one the server has no record of
		storeSession("5f1c0c1e-0000-4000-8000-000000000009");
		// The session id is already null here, so only this third record decides the result.
		launch();
		assertNull(sysApp().getSessionId());
		assertEquals("", sessionData().getString("sessionid", null));
	}

	@Test
	public void login() throws Throwable {
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		user(main).findViewById(R.id.login).performClick();
		Activity login = next();
		// One login screen is reused for all three attempts because it stays open until a sign-in
		// succeeds; an empty user name is refused before the password is checked.
		assertEquals("此项不能为空", signIn(login, "", "123456").getError().toString());
		assertEquals("密码错误", signIn(login, "admin", "654321").getError().toString());
		signIn(login, "admin", "123456");
		// Only a successful sign-in finishes the login screen, so isFinishing is the success
		// signal here.
		assertTrue(login.isFinishing());
		String sessionId = sysApp().getSessionId();
		assertEquals(sessionId, sessionData().getString("sessionid", null));
		assertEquals("1", sessionData().getString("HKVideoSearch", null));
		// The server is asked directly for the session record; smStatus "0" is the active state,
		// and logout turns it into "1", the same mark that gets a stored record cleared at start.
		JsonNode sm = new ObjectMapper().readTree(rpc("com.evnefen.mc.service.MEdiAuthorityService", "searchSMBySessionid", sessionId));
		assertEquals("0", sm.get("smStatus").asText());
	}

	@Test
	public void settingsSavedAndUsed() throws Exception {
		// The stored address is first pointed at a port from freePort, where no server is expected
		// to answer, so a later successful login proves that the address typed in settings was
		// saved and then used.
		setting("serverAddress", "http://127.0.0.1:" + freePort());
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		clickFunction(main, 3);
		PreferenceActivity settings = (PreferenceActivity) next();
		EditTextPreference address = (EditTextPreference) settings.findPreference("serverAddress");
		// Clicking item 0 opens the address preference's dialog; the text must be set before the
		// positive button is pressed, because the dialog saves whatever the EditText holds at that
		// moment.
		shadowOf(settings.getListView()).performItemClick(0);
		address.getEditText().setText(serverAddress);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled so the preference write and the dialog's dismissal finish
		// before the settings screen closes.
		shadowOf(Looper.getMainLooper()).idle();
		settings.finish();
		assertEquals(serverAddress, PreferenceManager.getDefaultSharedPreferences(app).getString("serverAddress", null));
		tab(main, R.id.id_tab_home);
		tab(main, R.id.id_tab_user);
		user(main).findViewById(R.id.login).performClick();
		// A sign-in with no error and a non-null session id can only come through the address
		// saved above.
		assertTrue(signIn(next(), "admin", "123456").getError() == null);
		assertTrue(sysApp().getSessionId() != null);
	}

	@Test
	public void myAccountShowsTheUser() throws Exception {
		Activity main = loggedIn("admin", "123456");
		assertEquals("系统管理员", text(user(main), R.id.username));
		assertEquals("电话：0000-55501234", text(user(main), R.id.detail));
		user(main).findViewById(R.id.userinfo).performClick();
		Activity detail = next();
		assertEquals("admin", text(detail.getWindow().getDecorView(), R.id.charactor));
		assertEquals("admin@edi.example", text(detail.getWindow().getDecorView(), R.id.email));
		assertEquals("NPEDI", text(detail.getWindow().getDecorView(), R.id.companyId));
		// A second login as GUEST shows a different phone line, so the detail text follows whoever
		// is signed in and is not fixed in the layout.
		assertEquals("电话：0000-55500000", text(user(loggedIn("GUEST", "guest")), R.id.detail));
	}

	@Test
	public void logout() throws Throwable {
		Activity main = loggedIn("admin", "123456");
		String sessionId = sysApp().getSessionId();
		user(main).findViewById(R.id.userinfo).performClick();
		Activity detail = next();
		detail.findViewById(R.id.loginout).performClick();
		// Logout completes asynchronously, so the test idles until the detail screen finishes
		// instead of asserting straight after the click.
		idleUntil(() -> detail.isFinishing());
		assertNull(sysApp().getSessionId());
		assertEquals("", sessionData().getString("sessionid", null));
		JsonNode sm = new ObjectMapper().readTree(rpc("com.evnefen.mc.service.MEdiAuthorityService", "searchSMBySessionid", sessionId));
		// After logout the server's record carries "1", so the session is closed on the server,
		// not only on the device.
		assertEquals("1", sm.get("smStatus").asText());
		tab(main, R.id.id_tab_home);
		tab(main, R.id.id_tab_user);
		// Leaving and re-entering the user tab shows the logged-out view.
		assertEquals(View.VISIBLE, user(main).findViewById(R.id.userunlogin).getVisibility());
	}

	@Test
	public void changePasswordThenLoginWithTheNewOne() throws Exception {
		Activity main = loggedIn("zhangsan", "123456");
		clickFunction(main, 1);
		Activity modify = next();
		((EditText) modify.findViewById(R.id.passwordModify_oldPassword)).setText("123456");
		((EditText) modify.findViewById(R.id.passwordModify_newPassword)).setText("abc123");
		((EditText) modify.findViewById(R.id.passwordModify_reNewPassword)).setText("abc123");
		// The toast record is reset so the wait below can only be satisfied by this click's toast.
		ShadowToast.reset();
		modify.findViewById(R.id.passwordModify_Btn).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// A fresh login screen is built directly, so the old and new passwords are both tried
		// against the server with no session left over from the main screen.
		Activity login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
		assertEquals("密码错误", signIn(login, "zhangsan", "123456").getError().toString());
		assertNull(signIn(login, "zhangsan", "abc123").getError());
	}

	@Test
	public void updateCheck() throws Exception {
		Activity main = launch();
		tab(main, R.id.id_tab_user);
		clickFunction(main, 2);
		// ProgressDialog is itself an AlertDialog, so the second check is what skips the checking
		// progress and waits for the offer dialog.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本：1.1\n是否下载并安装？", shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] install = new Intent[1];
		// A one-element array carries the started intent out of the lambda, which can only capture
		// effectively final locals.
		idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The downloaded file has to match the stubs' apk byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/update/EdiApp/ediapp.apk").toPath()),
				Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "ediapp.apk").toPath()));

		// A temporary update root is built with a version.json whose version is 1.0, so the check
		// reports the app as already up to date.
		File root = Files.createTempDirectory("update").toFile();
		new File(root, "EdiApp").mkdir();
		Files.write(new File(root, "EdiApp/version.json").toPath(), "{\"verCode\":\"1\",\"verName\":\"1.0\",\"apkname\":\"ediapp.apk\"}".getBytes());
		UpdateServer same = new UpdateServer(0, root);
		try {
			assertEquals("恭喜你！已是最新版本。", checkUpdate(main, same.getAddress()));
		} finally {
			same.close();
		}
		// Where no server answers, the check ends in the connection-failure toast, the same
		// message the failed download gives further down.
		assertEquals("连接更新服务器失败,请在系统设置中配置正确的更新服务器地址", checkUpdate(main, "http://127.0.0.1:" + freePort()));

		// a newer version whose apk the server lacks: the download fails, its progress closes
		Files.write(new File(root, "EdiApp/version.json").toPath(), "{\"verCode\":\"9\",\"verName\":\"9.0\",\"apkname\":\"gone.apk\"}".getBytes());
		// The same root is reused with a newer version whose apk file is absent, so the offer
		// appears but the download then fails.
		UpdateServer missing = new UpdateServer(0, root);
		try {
			setting("UpdateServerAddress", missing.getAddress());
			clickFunction(main, 2);
			// The wait needs a dialog other than the earlier offer that is also not a progress
			// dialog, so it stops on this run's new offer.
			idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != offer && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			ShadowToast.reset();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Idling lets the download's ProgressDialog show, so getLatestDialog returns it rather
			// than the offer.
			shadowOf(Looper.getMainLooper()).idle();
			ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
			idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("连接更新服务器失败,请在系统设置中配置正确的更新服务器地址", ShadowToast.getTextOfLatestToast());
			// After the failure toast the progress dialog must be closed, not left on screen.
			assertFalse(download.isShowing());
		} finally {
			missing.close();
		}
	}

	@Test
	public void exit() throws Exception {
		Activity main = loggedIn("admin", "123456");
		user(main).findViewById(R.id.userinfo).performClick();
		Activity detail = next();
		clickFunction(main, 1);
		Activity modify = next();
		// exit() finishes the screens, then ends the process: refused here, so the test's JVM lives on
		System.setSecurityManager(new SecurityManager() {
			// Every other permission check passes, so installing this manager and removing it in
			// the finally block are not refused by the manager itself.
			@Override
			public void checkPermission(Permission permission) {
			}

			// A refused System.exit surfaces as a SecurityException whose message holds the
			// status, which the assertion below checks as "exit 0".
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertEquals("exit 0",
					assertThrows(SecurityException.class, () -> shadowOf(modify).clickMenuItem(R.id.action_home)).getMessage());
		} finally {
			// The manager is removed even when the assertion fails, so later tests are not left
			// with exits refused.
			System.setSecurityManager(null);
		}
		// Both screens opened earlier must already be finishing by the time the exit is refused.
		assertTrue(modify.isFinishing());
		assertTrue(detail.isFinishing());
	}

	/**
	 * Runs one update check for the given address and returns the toast it ends in; the toast
	 * record is reset before the click so an older toast cannot be returned. It suits only
	 * outcomes that end in a toast rather than a dialog.
	 */
	private String checkUpdate(Activity main, String address) throws Exception {
		setting("UpdateServerAddress", address);
		ShadowToast.reset();
		clickFunction(main, 2);
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * commit writes synchronously, so the record is already stored when launch runs next; the user
	 * id and phone written with it are the same for every call.
	 */
	private void storeSession(String sessionId) {
		sessionData().edit().putString("sessionid", sessionId).putString("userid", "zhangsan").putString("tel", "13800000001")
				.commit();
	}
}

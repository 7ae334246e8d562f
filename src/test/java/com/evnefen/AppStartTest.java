package com.evnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;

import com.evnefen.base.activity.MainViewPagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app from its launcher, as the README's start command does: the splash screen moves on
 * to the main pager, whose three tabs show. Prints each tab's visible text and saves a picture of
 * each under target/ (app-start-tab0..2.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStartTest {

	@Test
	public void launcherReachesTheMainTabs() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before the launch so the start path's permission check passes.
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity welcome = start(launch);
		System.out.println("Launcher: " + welcome.getClass().getName());

		// The splash screen's Timer starts the next screen and finishes after 1 s, on the Timer's own thread.
		for (int i = 0; i < 100 && !welcome.isFinishing(); i++) {
			// Real sleep lets the Timer thread run, and idling then runs what it posted. The loop
			// gives up after 100 × 50 ms = 5 s.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("the splash screen did not move on", welcome.isFinishing());
		Intent next = shadowOf(welcome).getNextStartedActivity();
		// MainViewPagerActivity embeds its tabs through LocalActivityManager, which launches them through
		// ActivityThread; with this platform flag on, SDK 35 then asks for the SDK sandbox's package name,
		// which Robolectric's package manager does not support. The app uses no SDK sandbox: flag off.
		final Object flags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
		// Only sandboxActivitySdkBasedContext is answered with false; every other flag goes to the
		// saved original object.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", Proxy.newProxyInstance(FeatureFlags.class.getClassLoader(),
				new Class<?>[] { FeatureFlags.class },
				(proxy, m, args) -> m.getName().equals("sandboxActivitySdkBasedContext") ? Boolean.FALSE : m.invoke(flags, args)));
		Activity main = start(next);
		assertEquals(MainViewPagerActivity.class, main.getClass());
		// 100 ms of looper time lets the embedded tab activities settle before the pager is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		System.out.println("Screen reached: " + main.getClass().getName());

		ViewPager pager = main.findViewById(R.id.viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// each tab: its button, a view of its page, and how many items that view holds (home grid,
		// news categories, my EDI functions)
		int[] tabs = { R.id.id_tab_home, R.id.id_tab_news, R.id.id_tab_user };
		int[] pageViews = { R.id.edi_main_gridview, R.id.viewpager, R.id.functionList };
		// Item counts follow the order of tabs: 17 grid items, 4 news categories, 5 functions.
		int[] items = { 17, 4, 5 };
		String[] titles = { "海港EDI", "新闻公告", "我的EDI" };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			View decor = main.getWindow().getDecorView();
			// the pager scrolls to the tab's page as frames are drawn
			Bitmap bitmap = draw(decor);
			// Page i is in place when scrollX equals i page widths; for example, with 360-pixel
			// pages, tab 2 sits at 720. The loop is capped at 100 frames of 16 ms, about 1.6 s.
			for (int f = 0; f < 100 && pager.getScrollX() != i * pager.getWidth(); f++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				// Each redraw advances the scroll, and the last bitmap drawn becomes the saved
				// picture.
				bitmap = draw(decor);
			}
			assertEquals(i, pager.getCurrentItem());
			assertEquals(titles[i], main.getTitle());
			assertEquals(i * pager.getWidth(), pager.getScrollX());
			// a page is its child activity's window (a decor view of its own, which findViewById does not enter)
			View page = null;
			for (int k = 0; k < pager.getChildCount() && page == null; k++)
				page = pager.getChildAt(k).findViewById(pageViews[i]);
			// The news page is a ViewPager counted by its adapter; the other two pages are
			// AdapterViews.
			assertEquals(items[i], page instanceof ViewPager ? ((ViewPager) page).getAdapter().getCount() : ((AdapterView<?>) page).getCount());
			List<String> texts = new ArrayList<String>();
			shownTexts(decor, texts);
			File png = new File("target/app-start-tab" + i + ".png");
			try (OutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Tab " + i + " \"" + titles[i] + "\" shows: " + texts + "\n  picture: " + png.getAbsolutePath());
		}
	}

	private static Bitmap draw(View decor) {
		// The bitmap takes the decor's laid-out size; a width or height of 0 makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so the intent must name one; a null
		// component throws here.
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Collects the text of every TextView on screen (the pager's off-screen pages are left out). */
	private static void shownTexts(View v, List<String> texts) {
		// A hidden view, or one with no visible area, is skipped together with its whole subtree.
		if (!v.isShown() || !v.getGlobalVisibleRect(new Rect()))
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			texts.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				shownTexts(((ViewGroup) v).getChildAt(i), texts);
	}
}

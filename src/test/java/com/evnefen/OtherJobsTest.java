/*
 * Drives the remaining jobs end to end through the app's screens: news and push lists, cargo
 * trace, truck GPS, empty-container stock, truck penalties, gate-lane passes and the
 * transfer-protocol tile. Each test launches or logs in, taps into a screen and takes each newly
 * started activity from next(). Asynchronous loads are awaited by advancing the main looper and
 * polling with idleUntil, and toasts are reset first so each wait sees a fresh one. The private
 * helpers reach screens nested in a LocalActivityManager (embedded) and read list rows as maps,
 * not counting the "more" footer.
 */
package com.evnefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.evnefen.base.activity.MainViewPagerActivity;
import com.evnefen.ediapp.activity.EDIBindOrUnbindActivity;
import com.evnefen.ediapp.activity.EDIVesselCodeActivity;
import com.evnefen.ediapp.activity.NewsContentActivity;
import com.evnefen.mc.UpdateServer;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The other jobs (cargo trace, truck GPS, empty-container stock, truck penalties, gate-lane passes,
 * the transfer protocol, news and push messages) run from the app's screens against the server
 * stand-in.
 */
public class OtherJobsTest extends AppJobTestSupport {

	@Test
	public void readNews() throws Exception {
		Activity main = launch();
		tab(main, R.id.id_tab_news);
		// The news tab's page is the main screen's nested activity "B"; its own tabs are nested
		// activities "A" to "D".
		Activity news = embedded(main, "B");
		// 通知公告 (category 2) loads with the tab, newest first
		ListView notices = newsList(news, "A");
		assertEquals("EDI系统升级公告", row(notices, 0).get("title"));
		assertEquals("EDI中心", row(notices, 0).get("writer"));
		assertEquals(2, rows(notices));
		// 新闻资讯 (category 1): the first page of 11
		news.findViewById(R.id.xwzx).performClick();
		ListView newsList = newsList(news, "B");
		// Only 10 of the 11 items arrive on the first page, so position 10 holds the footer.
		assertEquals(10, rows(newsList));
		assertEquals("港口新闻第11期", row(newsList, 0).get("title"));
		// "more" fetches the 11th, then hides
		View more = newsList.getAdapter().getView(10, null, newsList).findViewById(R.id.btn_more_data);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// Advancing the clock 500 ms runs delayed posts; idleUntil then waits for the background
		// fetch to append its row.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		idleUntil(() -> rows(newsList) == 11);
		assertEquals("港口新闻第1期", row(newsList, 10).get("title"));
		// With all 11 rows shown, the footer button hides.
		assertEquals(View.GONE, more.getVisibility());
		news.findViewById(R.id.jjtz).performClick();
		assertEquals("大风预警：暂停集卡进港", row(newsList(news, "C"), 0).get("title"));

		// The row tap starts the content screen, which next() returns.
		shadowOf(notices).performItemClick(0);
		Activity content = next();
		assertTrue(content instanceof NewsContentActivity);
		assertEquals("EDI系统升级公告", text(content.getWindow().getDecorView(), R.id.news_title));
		assertEquals("发布时间：2026-01-04 18:00:00", text(content.getWindow().getDecorView(), R.id.date));
		assertEquals("来源：EDI中心", text(content.getWindow().getDecorView(), R.id.writer));

		// the main pager's pages, and the news page's own, end with it
		ActivityController<MainViewPagerActivity> pager = Robolectric.buildActivity(MainViewPagerActivity.class).setup();
		Activity newsPage = embedded(pager.get(), "B");
		Activity noticesPage = embedded(newsPage, "A");
		// Destroying the pager must also destroy its nested pages, two levels deep.
		pager.destroy();
		assertTrue(newsPage.isDestroyed());
		assertTrue(noticesPage.isDestroyed());
	}

	@Test
	public void readPushMessages() throws Exception {
		// The first launch lets the push receiver store the channel in preferences; it is read
		// back before the second launch.
		launch();
		// the push receiver stored the channel the push service bound; the next start reads it
		String channel = app.getSharedPreferences("channelIdData", Context.MODE_PRIVATE).getString("channelId", null);
		Activity main = launch();
		// On the second start the app picks up the stored channel id.
		assertEquals(channel, sysApp().getChannelId());
		tab(main, R.id.id_tab_news);
		Activity news = embedded(main, "B");
		news.findViewById(R.id.tsxx).performClick();
		// the newest 3 of the channel's 4 messages
		ListView push = newsList(news, "D");
		assertEquals(3, rows(push));
		assertEquals("集卡预约提醒4", row(push, 0).get("title"));
		assertEquals("EDI推送中心", row(push, 0).get("writer"));
		assertEquals("集卡预约提醒2", row(push, 2).get("title"));

		shadowOf(push).performItemClick(0);
		Activity content = next();
		assertEquals("集卡预约提醒4", text(content.getWindow().getDecorView(), R.id.news_title));
		assertEquals("来源：EDI推送中心", text(content.getWindow().getDecorView(), R.id.writer));
		// the page, once loaded, asks the bridge for the contents: a push message has none
		WebView page = content.findViewById(R.id.content);
		// The page's JavaScript interface is fetched from the shadow and its openActivity is
		// called as the page would call it.
		Object bridge = shadowOf(page).getJavascriptInterface("Bridge");
		Method open = bridge.getClass().getMethod("openActivity");
		open.setAccessible(true);
		open.invoke(bridge);
		// Idling runs the posted loadUrl, so the last URL is the page's callback with an empty
		// body.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:shownews('')", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void cargoTrace() throws Exception {
		Activity main = launch();
		// Grid item 9 opens the trace screen with the ediTraceE fields.
		Activity export = gridItem(main, 9);
		ListView nodes = trace(export, "tghu8800001").findViewById(R.id.edi_ctn_trace_listView);
		assertEquals(3, nodes.getAdapter().getCount());
		// The third node, index 2, is the loading one.
		View loaded = nodes.getAdapter().getView(2, null, nodes);
		assertEquals("装船    2026-01-06 03:05:00", text(loaded, R.id.edi_ctn_trace_bar_text));
		assertEquals("COSCO ASIA/012E", text(loaded, R.id.edi_ctn_trace_detail_value1));
		// a container with no trace, then none typed
		ShadowToast.reset();
		((EditText) export.findViewById(R.id.ediTraceE_ctnNo)).setText("abcu1234567");
		export.findViewById(R.id.ediTraceE_Btn).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有查询到数据", ShadowToast.getTextOfLatestToast());
		((EditText) export.findViewById(R.id.ediTraceE_ctnNo)).setText("");
		export.findViewById(R.id.ediTraceE_Btn).performClick();
		// An empty number is refused at once; the assertion runs without any idling.
		assertEquals("此项不能为空", ShadowToast.getTextOfLatestToast());
		// the trace host answers an error page
		File root = Files.createTempDirectory("trace").toFile();
		new File(root, "trace").mkdir();
		Files.write(new File(root, "trace/exportTrace.action").toPath(), "<html><body>502 Bad Gateway</body></html>".getBytes());
		UpdateServer errorPage = new UpdateServer(0, root);
		// The app's requests are routed to the error-page host until the finally block points them
		// back at updateAddress.
		proxyTo(errorPage.getAddress());
		try {
			ShadowToast.reset();
			((EditText) export.findViewById(R.id.ediTraceE_ctnNo)).setText("tghu8800001");
			export.findViewById(R.id.ediTraceE_Btn).performClick();
			idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("查询出错", ShadowToast.getTextOfLatestToast());
		} finally {
			// Restoring the route and closing the host run even when the assertion fails, so later
			// steps use the usual host.
			proxyTo(updateAddress);
			errorPage.close();
		}

		// Grid item 10 runs the same search on the import side.
		Activity imports = trace(gridItem(main, 10), "tghu8800001");
		assertEquals("进口跟踪", imports.getActionBar().getTitle());
		nodes = imports.findViewById(R.id.edi_ctn_trace_listView);
		assertEquals(1, nodes.getAdapter().getCount());
		assertEquals("卸船    2025-12-20 22:40:00", text(nodes.getAdapter().getView(0, null, nodes), R.id.edi_ctn_trace_bar_text));
	}

	@Test
	public void truckGpsPosition() throws Exception {
		Activity gps = gridItem(launch(), 12);
		((EditText) gps.findViewById(R.id.gpsTrace_traceNo)).setText("zjb-12345");
		gps.findViewById(R.id.gpsTrace_Btn).performClick();
		Activity map = next();
		// the newest position
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.b_map_view)).getMap();
		// A single overlay, with the map centred on the newest fix; the 1e-9 tolerance allows for
		// double rounding.
		assertEquals(1, baiduMap.getOverlays().size());
		assertEquals(29.941, baiduMap.getMapStatus().target.latitude, 1e-9);
		assertEquals(121.783, baiduMap.getMapStatus().target.longitude, 1e-9);
		// The info panel joins each field on its own line.
		assertEquals("车牌号:zjb-12345\nGPS设备号:13900001\n定位时间:2026-01-05 08:10:00\n开往方向:东北\n速度:42\n状态:行驶",
				text(map.getWindow().getDecorView(), R.id.detail_show_info));
	}

	@Test
	public void emptyContainerStock() throws Exception {
		Activity search = gridItem(launch(), 13);
		((EditText) search.findViewById(R.id.ediyardempty_owner)).setText("cosco");
		search.findViewById(R.id.ediyardempty_btSearch).performClick();
		Activity list = next();
		assertEquals("共查到2条数据", text(list.getWindow().getDecorView(), R.id.ctnCountLabel1));
		ListView yards = list.findViewById(R.id.listwithImage);
		assertEquals("YD1", row(yards, 0).get("mainInfoRight"));
		// String.valueOf compares the text form, whatever type the row map holds for this field.
		assertEquals("23", String.valueOf(row(yards, 0).get("subInfo2")));
		shadowOf(yards).performItemClick(0);
		Activity map = next();
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.yard_map_view)).getMap();
		assertEquals(1, baiduMap.getOverlays().size());
		assertEquals(29.936, baiduMap.getMapStatus().target.latitude, 1e-9);
		ListView stock = map.findViewById(R.id.yard_listView);
		// the 箱主/箱型/数量 header sits right above its rows
		ListView header = map.findViewById(R.id.yard_title_listView);
		assertEquals("箱主", row(header, 0).get("mainInfoLeft"));
		// Equal edges mean the stock list starts exactly where the header list ends.
		assertEquals(header.getBottom(), stock.getTop());
		assertTrue(stock.getTop() > header.getTop());
		assertEquals(2, stock.getAdapter().getCount());
		assertEquals("40HC", row(stock, 1).get("mainInfoRight"));
		assertEquals("8", row(stock, 1).get("subInfo1"));
	}

	@Test
	public void truckPenalty() throws Exception {
		Activity search = gridItem(launch(), 15);
		((EditText) search.findViewById(R.id.ediTruckPunish_truckLicense)).setText(" zjb-12345");
		search.findViewById(R.id.ediTruckPunish_ctnTrace_bt).performClick();
		Activity list = next();
		ListView penalties = list.findViewById(R.id.listwithImage);
		assertEquals(1, penalties.getAdapter().getCount());
		assertEquals("ZJB-12345/T0012", row(penalties, 0).get("mainInfoLeft"));
		assertEquals("一号集装箱码头", row(penalties, 0).get("mainInfoRight"));
		shadowOf(penalties).performItemClick(0);
		Activity detail = next();
		// The detail's values are checked through the intent extra that carries them, not through
		// the views.
		assertArrayEquals(new String[] { "2026-01-01 00:00:00", "2026-01-07 23:59:59", "一号集装箱码头", "超速行驶" },
				(String[]) detail.getIntent().getSerializableExtra("buttomContentArray"));
	}

	@Test
	public void gateLanePassRecords() throws Throwable {
		// Gate-lane passes need a logged-in session, as the direct call at the end shows.
		Activity main = loggedIn("admin", "123456");
		tab(main, R.id.id_tab_home);
		Activity search = gridItem(main, 16);
		search.findViewById(R.id.videoHKSearch_btn).performClick();
		Activity list = next();
		assertEquals("共查到12条数据", text(list.getWindow().getDecorView(), R.id.ctnCountLabel1));
		ListView passes = list.findViewById(R.id.listwithImage);
		// 12 matches, of which the first page shows 10.
		assertEquals(10, rows(passes));
		assertEquals("ZJB-00012", row(passes, 0).get("mainInfoLeft"));
		assertEquals("2026-01-05 08:12:00", row(passes, 0).get("subInfo2"));
		// "more" asks for page 1: the other two
		list.findViewById(R.id.btn_more_data).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		idleUntil(() -> rows(passes) == 12);
		assertEquals("ZJB-00002", row(passes, 10).get("mainInfoLeft"));
		assertEquals("ZJB-00001", row(passes, 11).get("mainInfoLeft"));
		// The first and last rows agree on subInfo1.
		assertEquals(row(passes, 0).get("subInfo1"), row(passes, 11).get("subInfo1"));
		// page 2 is past the end: empty
		ShadowToast.reset();
		list.findViewById(R.id.btn_more_data).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(12, rows(passes));
		// Row 11 is PASS0001, and its id and photo path travel in the detail intent.
		shadowOf(passes).performItemClick(11);
		Activity detail = next();
		assertEquals("PASS0001", detail.getIntent().getStringExtra("passId"));
		assertEquals("/hk/20260105/PASS0001.jpg", detail.getIntent().getStringExtra("picture"));
		// its photo from the gate-lane photo host: PASS0001's plain red
		detail.findViewById(R.id.picture_value).performClick();
		ImageView photo = ShadowDialog.getLatestDialog().findViewById(R.id.hk_video_photo_view);
		// The drawable is captured before loading, so the wait ends once the loaded photo replaces
		// it.
		Drawable icon = photo.getDrawable();
		idleUntil(() -> photo.getDrawable() != icon);
		// The top-left pixel's ARGB value identifies PASS0001's photo.
		assertEquals(0xffe50000, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));

		// not without a session
		boolean refused = false;
		try {
			// A direct call made outside the app's session; any throwable at all counts as a
			// refusal.
			rpc("com.evnefen.mc.service.MEdiOnesiteService", "getOnesiteHKVideoByPage", "", "", "", "", "", "", "", "", 0, 10);
		} catch (Throwable e) {
			refused = true;
		}
		assertTrue(refused);
	}

	/** From the main pager's top-right item, its dialog's first row: the older main screen's tiles. */
	@Test
	public void transferProtocol() throws Exception {
		Activity main = launch();
		main.findViewById(R.id.action_top_right).performClick();
		next().findViewById(R.id.main_dialog_layout1).performClick();
		Activity newMain = next();
		// this device's binding check opens the bind screen first: no driver is bound to it yet
		assertTrue(next() instanceof EDIBindOrUnbindActivity);
		newMain.findViewById(R.id.main_5_3).performClick();
		assertTrue(next() instanceof EDIVesselCodeActivity);
		TextView tile = newMain.findViewById(R.id.main_6_1);
		assertEquals("传输协议", tile.getText().toString());
		tile.performClick();
		Activity protocol = next();
		ShadowToast.reset();
		protocol.findViewById(R.id.tranferProtocol_searchBtn).performClick();
		// Waits for the toast the search button shows.
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("功能开发中……", ShadowToast.getTextOfLatestToast());
	}

	/** Types the container number on a trace screen and searches; gives the trace list. */
	private Activity trace(Activity search, String ctnNo) throws Exception {
		((EditText) search.findViewById(R.id.ediTraceE_ctnNo)).setText(ctnNo);
		search.findViewById(R.id.ediTraceE_Btn).performClick();
		return next();
	}

	/** Taps an item of the home grid and gives the screen it opens. */
	private Activity gridItem(Activity main, int position) throws Exception {
		// The home grid sits in the main screen's nested activity "A"; the position is passed as
		// the item id too.
		AdapterView<?> grid = embedded(main, "A").findViewById(R.id.edi_main_gridview);
		grid.performItemClick(null, position, position);
		return next();
	}

	private static Activity embedded(Activity parent, String id) {
		// Reads the parent's private "manager" field by reflection and looks up the child started
		// under that id.
		return ((LocalActivityManager) ReflectionHelpers.getField(parent, "manager")).getActivity(id);
	}

	/** The news page's list of that tab, once loaded. */
	private static ListView newsList(Activity news, String tab) throws Exception {
		ListView list = embedded(news, tab).findViewById(R.id.news_listView);
		// The adapter is set only once the list's data has loaded.
		idleUntil(() -> list.getAdapter() != null);
		return list;
	}

	/** Data rows of a list whose footer is its "more" button. */
	private static int rows(ListView list) {
		// For example, 10 items plus a footer gives a count of 11, and this returns 10.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static Map<?, ?> row(ListView list, int position) {
		// Each row item is a map from field names such as "title" or "mainInfoLeft" to its values.
		return (Map<?, ?>) list.getAdapter().getItem(position);
	}
}

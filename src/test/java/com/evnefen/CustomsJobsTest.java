/*
 * Drives the customs and CIQ queries from the main grid without logging in, each through search,
 * result list and detail. Every grid call launches a new main screen, so each search screen starts
 * empty. Pickers are not run: click returns the intent the screen started, and pick or
 * receiveResult sends back the result code and "result" extra that screen expects. row joins three
 * fields of a list item for compact assertions, detail opens one row and returns the field array
 * its detail screen received, and footerAfterMore loads the second page and checks that the footer
 * opens nothing.
 */
package com.evnefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import java.time.Duration;
import java.util.Map;

import com.evnefen.ediapp.activity.EDICusCtrlActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
/**
 * The customs and CIQ queries from the main grid (no login needed) against the server
 * stand-in: search, list, detail.
 */
public class CustomsJobsTest extends AppJobTestSupport {

	@Test
	public void customsInspectionTwoPages() throws Exception {
		// Grid item 6 is the customs inspection search.
		Activity search = grid(6);
		assertEquals("海关查验", search.getActionBar().getTitle());
		((Spinner) search.findViewById(R.id.ediCusMov_terminal)).setSelection(1); // 一号集装箱码头 = CT1
		// Result code 1001 carries the start date and 1003 the end date.
		pick(search, R.id.ediCusMov_startTime, 1001, "2026-01-01");
		pick(search, R.id.ediCusMov_endTime, 1003, "2026-01-31");
		search.findViewById(R.id.btn).performClick();
		Activity list = next();
		assertEquals("共查到12条数据", text(list.getWindow().getDecorView(), R.id.ctnCountLabel1));
		ListView rows = list.findViewById(R.id.listwithImage);
		assertEquals(10 + 1, rows.getCount()); // and the "more" footer
		// The footer's button is found through the list screen because the footer is part of the
		// list.
		list.findViewById(R.id.btn_more_data).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Thirteen is all twelve records plus the footer.
		idleUntil(() -> rows.getCount() == 12 + 1);
		// Position 11 is the twelfth and last record.
		assertEquals("CMVU0000012|COSCO ASIA/012E|移箱", row(rows, 11));
		assertArrayEquals(new String[] { "一号集装箱码头", "40GP", "查验", "Y", "海关查验场", "2026-01-12 08:00:00", "移箱",
				"2026-01-12 09:30:00", "已移至查验场" }, detail(rows, 11));

		// back on the search screen: the container alone, terminal "全部" and the dates cleared
		((Spinner) search.findViewById(R.id.ediCusMov_terminal)).setSelection(0);
		// An empty result clears a date that was set earlier.
		pick(search, R.id.ediCusMov_startTime, 1001, "");
		pick(search, R.id.ediCusMov_endTime, 1003, "");
		((EditText) search.findViewById(R.id.ediCusMov_ctnNo)).setText("mscu1234565");
		search.findViewById(R.id.btn).performClick();
		ListView released = next().findViewById(R.id.listwithImage);
		assertEquals("MSCU1234565|MSC ANNA/105W|放行", row(released, 0));
		// Index 8 is the last of the detail's nine fields.
		assertEquals("已放行", detail(released, 0)[8]);
	}

	@Test
	public void customsRelease() throws Exception {
		Activity search = grid(7);
		assertEquals("海关放行", search.getActionBar().getTitle());
		// click returns the vessel picker's intent so the result can be sent back as if that
		// picker had answered.
		Intent picker = click(search, R.id.ediCusCmd_vessel);
		// The vessel answer is the vessel/voyage name, a hyphen, then an id; this screen takes it
		// under result code 2010.
		shadowOf(search).receiveResult(picker, 2010, new Intent().putExtra("result", "MSC ANNA/105W-UN9400002"));
		search.findViewById(R.id.ediCusPass_btn).performClick();
		ListView rows = next().findViewById(R.id.listwithImage);
		assertEquals(1 + 1, rows.getCount());
		assertEquals("MSCU1234565|MSC ANNA/105W|CP20260002", row(rows, 0));
		// The third field is empty for this record.
		assertArrayEquals(new String[] { "I", "UN9400002", "", "2026-01-03 11:00:00", "02", "CP20260002", "二号集装箱码头" },
				detail(rows, 0));

		// a pass no. that matches nothing
		((EditText) search.findViewById(R.id.ediCusPass_passcode)).setText("CP404");
		// Reset so the wait below sees only this search's toast.
		ShadowToast.reset();
		search.findViewById(R.id.ediCusPass_btn).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// An unmatched pass number gives the result_empty string as a toast instead of opening a
		// list.
		assertEquals(app.getString(R.string.result_empty), ShadowToast.getTextOfLatestToast());

		// HAI XING's 11: "more" brings the 11th, after which a tap on the footer opens nothing
		shadowOf(search).receiveResult(click(search, R.id.ediCusCmd_vessel), 2010, new Intent().putExtra("result", "HAI XING/1203I-UN9300003"));
		((EditText) search.findViewById(R.id.ediCusPass_passcode)).setText("");
		// With the pass number cleared, the vessel alone selects its eleven releases.
		search.findViewById(R.id.ediCusPass_btn).performClick();
		// Eleven: ten rows first, then one more on the second page.
		rows = footerAfterMore(next(), 11);
		assertEquals("HXCU0000011|HAI XING/1203I|CP2026H11", row(rows, 10));
	}

	@Test
	public void customsLoadingPermit() throws Exception {
		// Grid item 8 is the loading permit search.
		Activity search = grid(8);
		Intent picker = click(search, R.id.ediCusCmd_vessel);
		// The vessel picker is started with flag "E" for this search.
		assertEquals("E", picker.getStringExtra("flag"));
		// This screen takes the vessel answer under result code 2001, not the 2010 the release
		// search uses.
		shadowOf(search).receiveResult(picker, 2001, new Intent().putExtra("result", "COSCO ASIA/012E-UN9300001"));
		search.findViewById(R.id.btn).performClick();
		ListView rows = next().findViewById(R.id.listwithImage);
		assertEquals(1 + 1, rows.getCount());
		assertEquals("TGHU1234567|COSCO ASIA/012E|一号集装箱码头", row(rows, 0));
		assertArrayEquals(new String[] { "一号集装箱码头", "2026-01-02 12:00:00" }, detail(rows, 0));

		// a new search without a vessel (sent as null): the container alone
		search = grid(8);
		((EditText) search.findViewById(R.id.ediCusCmd_Ctnno)).setText("mscu1234565");
		// The search is started again on a fresh screen with only a container number.
		search.findViewById(R.id.btn).performClick();
		assertEquals("MSCU1234565|MSC ANNA/105W|二号集装箱码头", row(next().findViewById(R.id.listwithImage), 0));
	}

	@Test
	public void ciqInspectionOrders() throws Exception {
		// Grid item 11 is the CIQ search; the bill number is typed in lowercase and only a start
		// date is given.
		Activity search = grid(11);
		((EditText) search.findViewById(R.id.ediCiq_billNo)).setText("cosu6001");
		pick(search, R.id.ediCiq_startTime, 1001, "2026-01-06");
		search.findViewById(R.id.ediCiq_btn).performClick();
		ListView rows = next().findViewById(R.id.listwithImage);
		assertEquals(1 + 1, rows.getCount());
		assertEquals("TGHU1234567|COSCO ASIA/012E|放行指令", row(rows, 0));
		assertArrayEquals(new String[] { "一号集装箱码头", "40", "SL112233", "COSU6001", "2026-01-06 14:00:00", "放行指令",
				"320100260000002" }, detail(rows, 0));
	}

	@Test
	public void customsControl() throws Exception {
		// The main screen is launched first, then the control screen is started from an explicit
		// intent rather than from the grid.
		launch();
		Activity search = start(new Intent(app, EDICusCtrlActivity.class)); // as the host starts it
		assertEquals("海关布控", search.getActionBar().getTitle());
		ShadowToast.reset();
		search.findViewById(R.id.btn).performClick(); // every field empty
		// The empty-field check answers at once, without waiting, before any request is sent.
		assertEquals("请输入必要查询条件", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.ediCusCtrl_ctnNo)).setText("tghu1234567");
		search.findViewById(R.id.btn).performClick();
		assertEquals("TGHU1234567|COSCO ASIA/012E|放行", row(next().findViewById(R.id.listwithImage), 0));

		((EditText) search.findViewById(R.id.ediCusCtrl_ctnNo)).setText("");
		((Spinner) search.findViewById(R.id.ediCusCtrl_terminal)).setSelection(2); // 二号集装箱码头 = CT2
		pick(search, R.id.ediCusCtrl_startTime, 1001, "2026-02-01");
		pick(search, R.id.ediCusCtrl_endTime, 1003, "2026-02-28");
		search.findViewById(R.id.btn).performClick();
		Activity list = next();
		// Terminal CT2 and February's dates match eleven records.
		assertEquals("共查到11条数据", text(list.getWindow().getDecorView(), R.id.ctnCountLabel1));
		// footerAfterMore loads the eleventh record and checks that a tap on the footer starts
		// nothing.
		ListView rows = footerAfterMore(list, 11);
		assertEquals("MSKU0000011|MSC ANNA/105W|待查验", row(rows, 10));
		// Position 10 is the eleventh record, which has its own detail screen.
		shadowOf(rows).performItemClick(10);
		Activity detail = next();
		assertEquals("海关布解控详情", detail.getActionBar().getTitle());
		// The detail receives its eleven fields as a string array extra.
		assertArrayEquals(new String[] { "20GP", "布控", "2026-02-11 09:00:00", "CT2", "2026-02-11 10:00:00", "1", "已加锁",
				"其他（包括进口舱单加锁货物、法规处加锁货物、其他风险布控货物）", "王五", "0574-5550001", "查验科" },
				detail.getIntent().getStringArrayExtra("buttomContentArray"));
	}

	/** Opens the main grid's item from the launcher. */
	private Activity grid(int position) throws Exception {
		// Launching on every call gives a new main screen, so a repeated grid call opens a search
		// screen with empty fields.
		ViewGroup pager = launch().findViewById(R.id.viewpager);
		for (int i = 0;; i++) {
			GridView grid = pager.getChildAt(i).findViewById(R.id.edi_main_gridview);
			if (grid != null) {
				// The grid lives inside a page's own view tree, so pager children are searched
				// until one holds it.
				shadowOf(grid).performItemClick(position);
				return next();
			}
		}
	}

	private Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue of started activities,
		// so each intent is returned once.
		return shadowOf(app).getNextStartedActivity();
	}

	/** The calendar picker's answer, as it gives it. */
	private void pick(Activity activity, int id, int resultCode, String date) {
		// The picker's intent is passed back as the request, and the date goes under "result" with
		// the code the field expects.
		shadowOf(activity).receiveResult(click(activity, id), resultCode, new Intent().putExtra("result", date));
	}

	/** Taps "more" until the list holds all its rows, then taps the footer after them: nothing opens. */
	private ListView footerAfterMore(Activity list, int total) throws Exception {
		ListView rows = list.findViewById(R.id.listwithImage);
		// The first page is ten rows, so one "more" tap fetches the rest.
		list.findViewById(R.id.btn_more_data).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// total plus one counts the footer, which stays after the last row.
		idleUntil(() -> rows.getCount() == total + 1);
		// Position total is the footer itself; the null check shows the tap started nothing.
		shadowOf(rows).performItemClick(total);
		assertNull(shadowOf(app).getNextStartedActivity());
		return rows;
	}

	private static String row(ListView rows, int position) {
		Map<?, ?> row = (Map<?, ?>) rows.getItemAtPosition(position);
		// A missing field is joined in as the text "null".
		return row.get("mainInfoLeft") + "|" + row.get("mainInfoRight") + "|" + row.get("subInfo2");
	}

	private String[] detail(ListView rows, int position) throws Exception {
		shadowOf(rows).performItemClick(position);
		// The row's detail screen receives its fields in the buttomContentArray extra.
		return next().getIntent().getStringArrayExtra("buttomContentArray");
	}
}

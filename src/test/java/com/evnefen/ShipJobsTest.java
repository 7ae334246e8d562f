package com.evnefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnefen.ediapp.model.CodePortCode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
/**
 * MEdiShipModuleService's jobs run from the main grid's screens against the server stand-in.
 */
public class ShipJobsTest extends AppJobTestSupport {

	/** The rows the last picker listed (VesselPickerActivity adds an empty one). */
	private int pickerRows;

	@Test
	public void receivingWindowAndPortsOfCall() throws Exception {
		Activity main = launch();
		Activity search = open(main, 3);
		// The picker's result is the voyage, "-", then the vessel code; the field keeps only the
		// part before "-".
		assertEquals("COSCOHOPE/012E-UN9300001", pick(search, R.id.ediCusCmd_vessel, null, 1));
		// Five rows counting the empty one the picker adds.
		assertEquals(5, pickerRows);
		// Once the filter is typed and cleared, the picker lists one row fewer than at first: the
		// empty row does not come back.
		assertEquals(4, rowsOnceTheFilterIsCleared(search, R.id.ediCusCmd_vessel, "hai"));
		assertEquals("COSCOHOPE/012E", text(search, R.id.ediVoyagePorts_voyage));
		search.findViewById(R.id.btn_Search).performClick();
		Activity list = next();
		// terminal "全部" sends "": the voyage's windows at both terminals
		assertEquals("共查到2条数据", text(list, R.id.ctnCountLabel1));
		shadowOf((ListView) list.findViewById(R.id.listwithImage)).performItemClick(0);
		List<?> ports = (List<?>) next().getIntent().getSerializableExtra("resultPage");
		assertEquals(3, ports.size());
		assertEquals("鹿特丹", ((CodePortCode) ports.get(2)).getChndescription());
		// the picked voyage cleared, one typed by hand: not the picked vessel's ports; one without a "/" is refused
		search.findViewById(R.id.imageButton21).performClick();
		((EditText) search.findViewById(R.id.ediVoyagePorts_voyage)).setText("HAI XING/1203I");
		assertEquals(app.getString(R.string.result_empty), searchToast(search));
		((EditText) search.findViewById(R.id.ediVoyagePorts_voyage)).setText("1203I");
		assertEquals("请输入必要查询条件", searchToast(search));

		// the customs-release picker asks getScodecoVoyage(null), all companies' voyages; its filter box finds HAI XING
		Activity cusPass = open(main, 7);
		// The filter "hai" leaves HAI XING as row 0.
		assertEquals("HAI XING/1203I-UN9300003", pick(cusPass, R.id.ediCusCmd_vessel, "hai", 0));
		assertEquals("HAI XING/1203I", text(cusPass, R.id.ediCusPass_voyage));
	}

	@Test
	public void scodecoPickerListsTheUsersCompanyVoyages() throws Exception {
		// zhangsan's company C0001 (only admin's NPEDI asks for all companies)
		Activity scodeco = open(loggedIn("zhangsan", "123456"), 0);
		assertEquals("COSCO HOPE/011I-UN9300001", pick(scodeco, R.id.ediScodeco_voyage, null, 0));
		// Two rows: the empty one and the company's single voyage.
		assertEquals(2, pickerRows);
		assertEquals("COSCO HOPE/011I", text(scodeco, R.id.ediScodeco_voyage));
	}

	@Test
	public void berthingPlan() throws Exception {
		Activity search = open(launch(), 4);
		search.findViewById(R.id.vsldnmcplan).performClick();
		Activity calendar = next();
		calendar.findViewById(R.id.calendarBtn).performClick();
		// The calendar's result is handed back to the search screen by hand.
		returnTo(search, calendar);
		((Spinner) search.findViewById(R.id.vsldnmcplan_cpcode)).setSelection(1);
		search.findViewById(R.id.vsldnmcplan_btn).performClick();
		Activity list = next();
		// NBCT on today's date (the other NBCT plan is tomorrow's)
		assertEquals("共查到1条数据", text(list, R.id.ctnCountLabel1));
		shadowOf((ListView) list.findViewById(R.id.listwithImage)).performItemClick(0);
		// Plan times show as MM/dd plus the time, so the expected values are built from today's
		// date.
		String today = new SimpleDateFormat("MM/dd").format(new Date());
		// Place 10 is null: this plan passes no value there.
		assertArrayEquals(new String[] { "HAI XING", "412000003", "外代", "CNSHA", "SGSIN", "NBCT", "B01", today + " 08:00",
				today + " 20:00", today + " 08:20", null, "集装箱/集装箱", "亚欧线", today + " 06:00" },
				next().getIntent().getStringArrayExtra("buttomContentArray"));
		// 北二集司's plan of today: berthed, on its line
		((Spinner) search.findViewById(R.id.vsldnmcplan_cpcode)).setSelection(2);
		search.findViewById(R.id.vsldnmcplan_btn).performClick();
		shadowOf((ListView) next().findViewById(R.id.listwithImage)).performItemClick(0);
		String[] plan = next().getIntent().getStringArrayExtra("buttomContentArray");
		// Place 9 holds the berthing time, place 12 the line.
		assertEquals(today + " 10:30", plan[9]);
		assertEquals("澳洲线", plan[12]);
	}

	@Test
	public void vesselCallHistory() throws Exception {
		Activity search = open(launch(), 5);
		assertEquals("HAI XING-海星", pick(search, R.id.vslhstrinfo_shipname, null, 1));
		// The same one-row drop as above once the filter is cleared.
		assertEquals(pickerRows - 1, rowsOnceTheFilterIsCleared(search, R.id.vslhstrinfo_shipname, "hai"));
		((EditText) search.findViewById(R.id.vslhstrinfo_voyage)).setText("1204E");
		search.findViewById(R.id.btn).performClick();
		Activity list = next();
		// the voyage matches the call's export voyage, not the older call's
		assertEquals("共查到1条数据", text(list, R.id.ctnCountLabel1));
		shadowOf((ListView) list.findViewById(R.id.listwithImage)).performItemClick(0);
		assertArrayEquals(new String[] { "1203I/1204E", "外代", "NBCT", "B01", "2026-11-01 08:00:00", "2026-11-02 18:00:00",
				"2026-11-02 19:00:00", "集装箱/集装箱" }, next().getIntent().getStringArrayExtra("buttomContentArray"));
		// DONG FANG's call, any voyage: its cargo in and out
		assertEquals("DONG FANG-东方", pick(search, R.id.vslhstrinfo_shipname, null, 0));
		((EditText) search.findViewById(R.id.vslhstrinfo_voyage)).setText("");
		search.findViewById(R.id.btn).performClick();
		shadowOf((ListView) next().findViewById(R.id.listwithImage)).performItemClick(0);
		assertEquals("铁矿石/钢材", next().getIntent().getStringArrayExtra("buttomContentArray")[7]);
	}

	@Test
	public void vesselParticularsPaged() throws Exception {
		Activity search = open(launch(), 14);
		((EditText) search.findViewById(R.id.edivesselcode_vesselNameE)).setText("cosco star");
		search.findViewById(R.id.ediservice_ensureinfo).performClick();
		Activity list = next();
		assertEquals("共查到12条数据", text(list, R.id.ctnCountLabel1));
		ListView rows = list.findViewById(R.id.listwithImage);
		View more = list.findViewById(R.id.btn_more_data);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// the second page (pageNo 1) follows the first: 12 rows and the footer, which hides
		idleUntil(() -> rows.getCount() == 13);
		assertEquals("COSCO STAR 11", ((Map<?, ?>) rows.getItemAtPosition(10)).get("mainInfoLeft"));
		assertEquals(View.GONE, more.getVisibility());
		// Position 11 is the 12th row, from the second page.
		shadowOf(rows).performItemClick(11);
		assertArrayEquals(new String[] { "UN9400012", "CN", "集装箱船", "中远海运集运", "CSS12", "COSCO STAR 12", "BRS112", "PENAVICO",
				"5200", "Y", "50012", "272", "40", "30012", "413100012" },
				next().getIntent().getStringArrayExtra("buttomContentArray"));
		// DONG FANG, whose operator comes as the text "null": none shown
		((EditText) search.findViewById(R.id.edivesselcode_vesselNameE)).setText("dong fang");
		search.findViewById(R.id.ediservice_ensureinfo).performClick();
		shadowOf((ListView) next().findViewById(R.id.listwithImage)).performItemClick(0);
		// The text "null" reaches the detail as "".
		assertEquals("", next().getIntent().getStringArrayExtra("buttomContentArray")[3]);
	}

	/** Taps a main-grid item. */
	private Activity open(Activity main, int position) throws Exception {
		ViewGroup pager = main.findViewById(R.id.viewpager);
		// Runs until a page holds the grid; with none, getChildAt gives null past the last child
		// and the call throws.
		for (int i = 0;; i++) {
			GridView grid = pager.getChildAt(i).findViewById(R.id.edi_main_gridview);
			if (grid != null) {
				shadowOf(grid).performItemClick(position);
				return next();
			}
		}
	}

	/** Taps the screen's vessel field, then (after typing the filter, if any) a row of the picker once loaded; the picker's result goes back to the screen. */
	private String pick(Activity screen, int field, String filter, int row) throws Exception {
		screen.findViewById(field).performClick();
		Activity picker = next();
		ListView rows = picker.findViewById(R.id.vessel_picker_listview);
		// Rows are only laid out once the picker's load has finished.
		idleUntil(() -> rows.getChildCount() > 0);
		if (filter != null) {
			((EditText) picker.findViewById(R.id.searchField)).setText(filter);
			// The filter applies off the main thread, so the looper is idled before the rows are
			// counted.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		// Counted before the tap, while the picker still shows its list.
		pickerRows = rows.getCount();
		shadowOf(rows).performItemClick(row);
		// The result reaches the screen's onActivityResult only through receiveResult.
		returnTo(screen, picker);
		return shadowOf(picker).getResultIntent().getStringExtra("result");
	}

	/** The rows the screen's picker lists once the filter is typed and cleared again; the picker is left. */
	private int rowsOnceTheFilterIsCleared(Activity screen, int field, String filter) throws Exception {
		screen.findViewById(field).performClick();
		Activity picker = next();
		ListView rows = picker.findViewById(R.id.vessel_picker_listview);
		idleUntil(() -> rows.getChildCount() > 0);
		EditText filterField = picker.findViewById(R.id.searchField);
		filterField.setText(filter);
		// Typed and cleared before idling, so only the cleared filter is applied.
		filterField.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The picker is finished without a result; the screen's field is left as it was.
		picker.finish();
		return rows.getCount();
	}

	/** Taps search and gives the toast it shows. */
	private static String searchToast(Activity search) throws Exception {
		ShadowToast.reset();
		search.findViewById(R.id.btn_Search).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private static void returnTo(Activity screen, Activity picker) {
		shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}

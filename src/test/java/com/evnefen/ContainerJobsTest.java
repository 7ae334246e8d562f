/*
 * Drives the container queries from the home grid: gate in/out (item 0), load/discharge (item 1)
 * and single-container history (item 2). Each goes from a search screen to a result list of ten
 * rows plus a "more" footer, then to a detail screen and on to a table of bills or records. The
 * grid helper finds the grid inside the pager's page windows, and table reads the rows a table
 * screen was started with. Login varies between tests, so the operator spinner's length and what
 * the server allows differ by user.
 */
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

import com.evnefen.base.activity.LoginActivityNew;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
/**
 * Container jobs run from the app's screens against the server stand-in.
 */
public class ContainerJobsTest extends AppJobTestSupport {

	@Test
	public void gateInOutQueryPagesAndDetailWithBls() throws Exception {
		Activity query = grid(loggedIn("zhangsan", "123456"), 0);
		// The operator spinner fills asynchronously; its count includes one empty entry, as the
		// GUEST case shows, so 3 here means two operators for zhangsan's company.
		idleUntil(() -> ((Spinner) query.findViewById(R.id.ediScodeco_ctnOperatorId)).getCount() == 3);
		// the vessel picker lists zhangsan's company's voyages: 011I, then 012E
		query.findViewById(R.id.ediScodeco_voyage).performClick();
		Activity picker = next();
		ListView voyages = picker.findViewById(R.id.vessel_picker_listview);
		idleUntil(() -> voyages.getChildCount() > 0);
		shadowOf(voyages).performItemClick(1);
		// Robolectric does not pass a finished activity's result back by itself, so the picker's
		// result intent is delivered to the query screen by hand.
		shadowOf(query).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		query.findViewById(R.id.ediScodeco_Btn).performClick();
		Activity list = next();
		assertEquals("共查到12条数据", text(list.getWindow().getDecorView(), R.id.ctnCountLabel1));
		ListView rows = list.findViewById(R.id.listwithImage);
		// Eleven is the first ten of twelve records plus the "more" footer.
		assertEquals(11, rows.getCount());
		// The footer's button is reached through the adapter's view at position 10, the row after
		// the first page.
		rows.getAdapter().getView(10, null, rows).findViewById(R.id.btn_more_data).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Thirteen is all twelve records plus the footer, so the second page has arrived.
		idleUntil(() -> rows.getCount() == 13);
		// Position 10 is the eleventh record, the first one the second page added.
		assertEquals("CSNU7000011", ((Map<?, ?>) rows.getItemAtPosition(10)).get("mainInfoLeft"));
		assertEquals("COSCO HOPE/012E", ((Map<?, ?>) rows.getItemAtPosition(11)).get("mainInfoRight"));

		shadowOf(rows).performItemClick(0);
		Activity detail = next();
		assertEquals("2026-03-01 12:01:00", text(detail.getWindow().getDecorView(), R.id.msgReceiveTimeValue1));
		assertEquals("一号集装箱码头", text(detail.getWindow().getDecorView(), R.id.scodeco_matouvalue));
		assertEquals("重箱", text(detail.getWindow().getDecorView(), R.id.scodeco_ctnstatus));
		detail.findViewById(R.id.buttonblno).performClick();
		// The table's first row holds the labels, so three rows are the labels and two bills, and
		// index 2 is the second bill.
		List<String[]> bls = table(next());
		assertEquals(3, bls.size());
		assertArrayEquals(new String[] { "COSU6100001", "40", "5000", "9.2", "GENERAL" }, bls.get(2));
	}

	@Test
	public void loadDischargeQueryDetailWithBlsThenAnEndedSession() throws Throwable {
		// admin's operator list is asked for with a null company: every operator
		Activity query = grid(loggedIn("admin", "123456"), 1);
		// Four entries are the empty one plus three operators, more than zhangsan's company gets.
		idleUntil(() -> ((Spinner) query.findViewById(R.id.ediScoarri_ctnOperatorId)).getCount() == 4);
		((Spinner) query.findViewById(R.id.ediScoarri_inOrout)).setSelection(1);
		((EditText) query.findViewById(R.id.ediScoarri_ctnNo)).setText("tghu8000001");
		query.findViewById(R.id.ediScoarri_Btn).performClick();
		Activity list = next();
		// The container number was typed in lowercase and still matches one record.
		assertEquals("共查到1条数据", text(list.getWindow().getDecorView(), R.id.ctnCountLabel1));
		shadowOf((ListView) list.findViewById(R.id.listwithImage)).performItemClick(0);
		Activity detail = next();
		assertEquals("I", text(detail.getWindow().getDecorView(), R.id.scoarri_value1));
		assertEquals("一号集装箱码头", text(detail.getWindow().getDecorView(), R.id.scoarri_value4));
		assertEquals("0120382", text(detail.getWindow().getDecorView(), R.id.scoarri_value10));
		detail.findViewById(R.id.scoarri_button).performClick();
		List<String[]> bls = table(next());
		// Index 2 is the second bill, after the labels and the first bill.
		assertArrayEquals(new String[] { "EGLV1000009", "20", "700", "3", "TOYS" }, bls.get(2));

		// the session ended elsewhere: the answer's sessionFlag "false" sends the app to login
		rpc("com.evnefen.mc.service.MEdiAuthorityService", "updateSMbyLogout", sysApp().getSessionId());
		// The same query screen is reused after the server has closed the session, and the next
		// answer ends that screen.
		query.findViewById(R.id.ediScoarri_Btn).performClick();
		idleUntil(() -> query.isFinishing());
		// The activity started when the query screen closes is the login screen.
		assertEquals(LoginActivityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loadDischargeQueryWhenTheOperatorListFails() throws Exception {
		// GUEST may not read the operator list: the spinner keeps only its empty entry, no operator filter
		ShadowToast.reset();
		Activity query = grid(loggedIn("GUEST", "guest"), 1);
		// The operator load fails with its own toast, so the wait is for that exact text rather
		// than any toast.
		idleUntil(() -> "箱主代码加载出错".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, ((Spinner) query.findViewById(R.id.ediScoarri_ctnOperatorId)).getCount());
		((EditText) query.findViewById(R.id.ediScoarri_ctnNo)).setText("tghu8000001");
		// Reset again so the next wait stops only on the query's answer.
		ShadowToast.reset();
		query.findViewById(R.id.ediScoarri_Btn).performClick();
		// the query runs; GUEST may not read load/discharge records either
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// A refused query is reported with the same empty-result toast as a query that finds
		// nothing.
		assertEquals("没有找到相关信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void singleContainerHistoryAndDetailByType() throws Exception {
		// This query needs no login: the grid is opened from a plain launch.
		Activity query = grid(launch(), 2);
		((EditText) query.findViewById(R.id.ediContainer_ctnNo)).setText("tghu8000001");
		query.findViewById(R.id.ediContainer_getInfo).performClick();
		Activity list = next();
		assertEquals("共查到2条数据", text(list.getWindow().getDecorView(), R.id.ctnCountLabel1));
		ListView rows = list.findViewById(R.id.listwithImage);
		// subInfo1 lists the events the container has records for.
		assertEquals("卸船信息√出门信息√海关放行√", ((Map<?, ?>) rows.getItemAtPosition(0)).get("subInfo1"));
		assertEquals("COSCO ASIA/101E", ((Map<?, ?>) rows.getItemAtPosition(1)).get("mainInfoRight"));

		shadowOf(rows).performItemClick(0);
		Activity detail = next();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.value1).getVisibility());
		// For this record value1 is visible and value3 invisible, and value1 is the one clicked
		// next.
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.value3).getVisibility());
		detail.findViewById(R.id.value1).performClick();
		Activity dv = next();
		assertEquals("单箱历史（卸船信息）", dv.getIntent().getStringExtra("title"));
		// Index 1 is the first data row, after the labels.
		assertArrayEquals(new String[] { "TGHU8000001", "2026-03-02 08:00:00", "CNNGB", "EMC", "45G1", "重箱", "EG100001", "28500",
				"UN9811000", "COARRI2026030201" }, table(dv).get(1));
		detail.findViewById(R.id.value5).performClick();
		List<String[]> release = table(next());
		// Two rows: the labels and one release.
		assertEquals(2, release.size());
		assertArrayEquals(new String[] { "TGHU8000001", "EGLV1000001", "3", "CP0001", "李四", "UN9811000", "CUSREL2026030201" },
				release.get(1));
	}

	/** Taps the home page's grid item and gives the screen it opens. */
	private Activity grid(Activity main, int position) throws Exception {
		// The home tab is selected first so the page holding the grid is on screen.
		tab(main, R.id.id_tab_home);
		ViewGroup pager = main.findViewById(R.id.viewpager);
		// The grid sits inside a page's own view tree, so each pager child is searched in turn
		// until one holds it.
		for (int i = 0;; i++) {
			GridView grid = pager.getChildAt(i).findViewById(R.id.edi_main_gridview);
			if (grid != null) {
				// The view argument is null and the position doubles as the id.
				grid.performItemClick(null, position, position);
				return next();
			}
		}
	}

	/** The rows a CommonDetailListViewActivity shows, the labels first. */
	@SuppressWarnings("unchecked")
	private static List<String[]> table(Activity rows) {
		// The extra is cast unchecked; it returns null when the screen was started without
		// "resultPage".
		return (List<String[]>) rows.getIntent().getSerializableExtra("resultPage");
	}
}

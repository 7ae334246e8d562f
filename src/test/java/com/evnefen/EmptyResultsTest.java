/*
 * Starts each list and detail screen with an intent whose payload is empty and checks that its
 * list views hold no data rows. Detail screens get empty label arrays and a 30-slot bottom-values
 * array. Paged list screens get a Page with an empty result, other list screens get a bare empty
 * ArrayList, and the yard map gets a DTO with no stock rows. emptyList also checks the count
 * label, and assertNoRows skips ids absent from a screen, so one id list serves every detail
 * screen.
 */
package com.evnefen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.evnefen.ediapp.activity.CommonDetailActivity;
import com.evnefen.ediapp.activity.CommonJkDetailActivity;
import com.evnefen.ediapp.activity.CommonListViewActivity;
import com.evnefen.ediapp.activity.EDICiqInfoListViewActivity;
import com.evnefen.ediapp.activity.EDIContainerlogDetailActivity;
import com.evnefen.ediapp.activity.EDIContainerlogDetailListViewActivity;
import com.evnefen.ediapp.activity.EDIContainerlogListViewActivity;
import com.evnefen.ediapp.activity.EDICusCtrlListViewActivity;
import com.evnefen.ediapp.activity.EDICusMovListViewActivity;
import com.evnefen.ediapp.activity.EDICustCmdListViewActivity;
import com.evnefen.ediapp.activity.EDIScoarriDetailActivity;
import com.evnefen.ediapp.activity.EDIScoarriListViewActivity;
import com.evnefen.ediapp.activity.EDIScodecoDetailActivity;
import com.evnefen.ediapp.activity.EDIScodecoListViewActivity;
import com.evnefen.ediapp.activity.EDITruckPunishListViewActivity;
import com.evnefen.ediapp.activity.EDIVesselCodeListViewActivity;
import com.evnefen.ediapp.activity.EDIVoyagePortsDetailListViewActivity;
import com.evnefen.ediapp.activity.EDIVoyagePortsListViewActivity;
import com.evnefen.ediapp.activity.EDIVsldnmcplanListViewActivity;
import com.evnefen.ediapp.activity.EDIVslhstrinfoListActivity;
import com.evnefen.ediapp.activity.EDIYardEmptyListViewActivity;
import com.evnefen.ediapp.activity.EDIYardEmptyMapActivity;
import com.evnefen.ediapp.activity.VideoHKSearchDetailActivity;
import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.model.YardEmptyStorageForMapDto;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The list and detail screens handed an empty result (a page, a list or label arrays with no
 * entries) show no rows.
 */
public class EmptyResultsTest extends AppJobTestSupport {

	@Test
	public void screensHandedAnEmptyResultShowNoRows() throws Exception {
		// Shared by the top labels, top contents and bottom labels; only the bottom contents get
		// real slots.
		String[] none = {};
		// some detail screens read their bottom values by place, whatever their labels
		String[] values = new String[30];
		// Without the fill every slot would be null; with it, a screen that reads a slot by index
		// gets an empty string.
		Arrays.fill(values, "");
		// One task object goes to every detail intent under "appmissionWqo".
		AppmissionWqo task = new AppmissionWqo();
		task.setFlag("0");
		task.setBusstype("2");
		// Each detail class gets the same extras, whether or not it reads them.
		for (Class<?> detail : Arrays.asList(CommonDetailActivity.class, CommonJkDetailActivity.class, EDIContainerlogDetailActivity.class,
				EDIContainerlogDetailListViewActivity.class, EDIScodecoDetailActivity.class, EDIScoarriDetailActivity.class,
				VideoHKSearchDetailActivity.class)) {
			Activity screen = start(new Intent(app, detail).putExtra("topLabelArray", none).putExtra("topContentArray", none)
					.putExtra("buttomLabelArray", none).putExtra("buttomContentArray", values).putExtra("title", "").putExtra("appmissionWqo", task).putExtra("blNo", "").putExtra("picture", ""));
			// The ids come from several detail layouts. On a given screen most resolve to null,
			// and assertNoRows lets those pass.
			for (int id : new int[] { R.id.edi_common_detail_top_listview, R.id.edi_common_detail_buttom_listview,
					R.id.edi_common_jk_detail_top_listview, R.id.edi_scodeco_detail_top_listview, R.id.edi_scoarri_detail_top_listview,
					R.id.video_hk_detail_top_listview }) {
				assertNoRows(screen, id);
			}
		}
		// This list screen is given only a title, with no result at all.
		assertNoRows(start(new Intent(app, CommonListViewActivity.class).putExtra("title", "")), R.id.commonDetailList);

		// The same empty page object is reused for all seven paged list screens below.
		Page<Object> page = new Page<Object>(10);
		page.setResult(new ArrayList<Object>());
		for (Class<?> list : Arrays.asList(EDICusCtrlListViewActivity.class, EDICustCmdListViewActivity.class,
				EDIVesselCodeListViewActivity.class, EDIScodecoListViewActivity.class, EDIScoarriListViewActivity.class,
				EDICusMovListViewActivity.class, EDICiqInfoListViewActivity.class)) {
			emptyList(start(new Intent(app, list).putExtra("resultPage", page)));
		}
		// These screens take "resultPage" as a plain list rather than a Page.
		for (Class<?> list : Arrays.asList(EDIVsldnmcplanListViewActivity.class, EDIVslhstrinfoListActivity.class,
				EDIContainerlogListViewActivity.class, EDIVoyagePortsListViewActivity.class, EDITruckPunishListViewActivity.class)) {
			emptyList(start(new Intent(app, list).putExtra("resultPage", new ArrayList<Object>())));
		}
		// The yard list reads its rows from "resultlist", not "resultPage".
		emptyList(start(new Intent(app, EDIYardEmptyListViewActivity.class).putExtra("resultlist", new ArrayList<Object>())));
		// This detail list keeps its rows in buttom_listView rather than listwithImage.
		assertNoRows(start(new Intent(app, EDIVoyagePortsDetailListViewActivity.class).putExtra("resultPage", new ArrayList<Object>())),
				R.id.buttom_listView);
		// A yard DTO whose stock list is empty, so yard_listView should stay without rows.
		assertNoRows(start(new Intent(app, EDIYardEmptyMapActivity.class)
				.putExtra("result", new YardEmptyStorageForMapDto("YD9", "九号堆场", ",", new ArrayList<String[]>()))), R.id.yard_listView);
	}

	/** The screen's result list says it found nothing and shows no rows. */
	private static void emptyList(Activity screen) {
		// Compares against the result_empty resource, so the check follows whatever text that
		// resource holds.
		assertEquals(screen.getString(R.string.result_empty), text(screen.getWindow().getDecorView(), R.id.ctnCountLabel1));
		assertNoRows(screen, R.id.listwithImage);
	}

	/** The screen's list of that id, if it has one, holds no data rows (a "more" footer aside). */
	private static void assertNoRows(Activity screen, int id) {
		ListView list = screen.findViewById(id);
		// findViewById gives null when the id is not in this screen's layout; such ids pass
		// unchecked.
		if (list != null) {
			// Subtracting footers lets a list that shows only its "more" button count as empty,
			// for example 1 item minus 1 footer gives 0.
			assertEquals(0, list.getCount() - list.getFooterViewsCount());
		}
	}
}

/*
 * Detail screen built entirely from intent extras: a title, the picture and passId strings, and
 * label/content string arrays for a top list and a bottom block. getResultInfo fills a disabled
 * top ListView from the top pairs. It also copies the bottom contents by index into ten fixed
 * TextViews. The picture button is hidden when the picture extra is empty, and pressing it opens
 * HKVideoPhotoDialog for the passId.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.OnesiteHkVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 港区卡口数据->行政车道出门监管返回详情页面
 */
@ContentView(R.layout.activity_video_hk_search_detail)
public class VideoHKSearchDetailActivity extends BaseActivity {
	@ViewInject(R.id.video_hk_detail_top_listview)
	private ListView topListView;
	@ViewInject(R.id.picture_value)
	private Button buttonPicture;

	@ViewInject(R.id.laneName_value)
	private TextView laneNameValue;
	@ViewInject(R.id.directionIndex_value)
	private TextView directionIndexValue;
	@ViewInject(R.id.plateTypeName_value)
	private TextView plateTypeNameValue;
	@ViewInject(R.id.passTime_value)
	private TextView passTimeValue;
	@ViewInject(R.id.vehicleSpeed_value)
	private TextView vehicleSpeedValue;
	@ViewInject(R.id.vehicleLen_value)
	private TextView vehicleLenValue;
	@ViewInject(R.id.plateColorName_value)
	private TextView plateColorNameValue;
	@ViewInject(R.id.vehicleColorName_value)
	private TextView vehicleColorNameValue;
	@ViewInject(R.id.vehicleTypeName_value)
	private TextView vehicleTypeNameValue;
	@ViewInject(R.id.vehicleLogoName_value)
	private TextView vehicleLogoNameValue;

	private SimpleAdapter topListViewSimpleAdapter;
	private List<OnesiteHkVideo> resultPage = null;
	private ProgressDialog progressDialog = null;
	private List<HashMap<String, Object>> topRows = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, String>> bottomRows = new ArrayList<HashMap<String, String>>();
	private List<String[]> resultPageArray = null;
	String picture = "";
	String passId = "";
	String topLabelArray[];
	String topContentArray[];
	String buttomLabelArray[];
	String buttomContentArray[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		ExitApplication.getInstance().addActivity(this);

		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("行政车道出门监管");
		keyboardHide();
		initListView();
	}

	/**
	 * Delegates to getResultInfo, which both reads the extras and binds the views.
	 */
	public void initListView() {
		getResultInfo();
	}

	public void getResultInfo() {
		Intent intent = getIntent();
		// All four arrays must be present: their lengths are read below without null checks, and
		// topContentArray must be at least as long as topLabelArray.
		topLabelArray = intent.getStringArrayExtra("topLabelArray");
		topContentArray = intent.getStringArrayExtra("topContentArray");
		buttomLabelArray = intent.getStringArrayExtra("buttomLabelArray");
		buttomContentArray = intent.getStringArrayExtra("buttomContentArray");
		String title = (String) intent.getSerializableExtra("title");
		picture = intent.getStringExtra("picture");
		passId = intent.getStringExtra("passId");

		ActionBar actionBar = this.getActionBar();
		actionBar.setTitle(title);

		// picture must not be null since equals is called on it; INVISIBLE hides the button but
		// keeps its space in the layout.
		if (picture.equals("")) {
			buttonPicture.setVisibility(View.INVISIBLE);
		}

		// Rows pair topLabelArray[i] with topContentArray[i] under the keys the adapter binds to
		// the label and value views.
		if (topLabelArray.length > 0) {
			topRows = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < topLabelArray.length; i++) {
				HashMap<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("topLabel", topLabelArray[i]);
				listItem.put("topValue", topContentArray[i]);
				topRows.add(listItem);
			}
		}

		// Builds label/value maps for the bottom pairs under the keys "buttomLabel" and
		// "buttomValue".
		if (buttomLabelArray.length > 0) {
			bottomRows = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < buttomLabelArray.length; i++) {
				HashMap<String, String> listItem = new HashMap<String, String>();
				listItem.put("buttomLabel", buttomLabelArray[i]);
				listItem.put("buttomValue", buttomContentArray[i]);
				bottomRows.add(listItem);
			}
		}

		// If topLabelArray is empty, topRows stays empty when given to the adapter.
		topListViewSimpleAdapter = new SimpleAdapter(this, topRows,
				R.layout.custom_edi_detail_top_listview, new String[] {
						"topLabel", "topValue", }, new int[] {
						R.id.common_detail_listview_top_label,
						R.id.common_detail_listview_top_value });
		topListViewSimpleAdapter.notifyDataSetChanged();
		topListView.setAdapter(topListViewSimpleAdapter);
		// Disabling the list stops its rows from reacting to taps; it is a read-only display.
		topListView.setEnabled(false);

		// Requires at least ten bottom entries, in this fixed order: lane, direction, plate type,
		// pass time, speed, length, plate colour, vehicle colour, vehicle type, logo.
		laneNameValue.setText(buttomContentArray[0]);
		directionIndexValue.setText(buttomContentArray[1]);
		plateTypeNameValue.setText(buttomContentArray[2]);
		passTimeValue.setText(buttomContentArray[3]);
		vehicleSpeedValue.setText(buttomContentArray[4]);
		vehicleLenValue.setText(buttomContentArray[5]);
		plateColorNameValue.setText(buttomContentArray[6]);
		vehicleColorNameValue.setText(buttomContentArray[7]);
		vehicleTypeNameValue.setText(buttomContentArray[8]);
		vehicleLogoNameValue.setText(buttomContentArray[9]);

	}

	/**
	 * Opens the photo dialog with MyDialogStyle, passing the passId read from the intent.
	 */
	@OnClick(R.id.picture_value)
	public void buttonPictureOnclick(View v) {
		HKVideoPhotoDialog dialog = new HKVideoPhotoDialog(this,
				R.style.MyDialogStyle, passId);
		dialog.show();
	}

}

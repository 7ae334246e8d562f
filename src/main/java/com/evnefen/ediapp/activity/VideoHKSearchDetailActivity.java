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
	private TextView textValue1;
	@ViewInject(R.id.directionIndex_value)
	private TextView textValue2;
	@ViewInject(R.id.plateTypeName_value)
	private TextView textValue3;
	@ViewInject(R.id.passTime_value)
	private TextView textValue4;
	@ViewInject(R.id.vehicleSpeed_value)
	private TextView textValue5;
	@ViewInject(R.id.vehicleLen_value)
	private TextView textValue6;
	@ViewInject(R.id.plateColorName_value)
	private TextView textValue7;
	@ViewInject(R.id.vehicleColorName_value)
	private TextView textValue8;
	@ViewInject(R.id.vehicleTypeName_value)
	private TextView textValue9;
	@ViewInject(R.id.vehicleLogoName_value)
	private TextView textValue10;

	private SimpleAdapter topListViewSimpleAdapter;
	private List<OnesiteHkVideo> resultPage = null;
	private ProgressDialog progressDialog = null;
	private List<HashMap<String, Object>> item1 = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, String>> item2 = new ArrayList<HashMap<String, String>>();
	/**
	 * These fields are not filled by this class.
	 */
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

	public void initListView() {
		getResultInfo();
	}

	public void getResultInfo() {
		Intent intent = getIntent();
		// All four arrays, picture and passId must be present in the Intent; a missing one throws
		// below.
		topLabelArray = intent.getStringArrayExtra("topLabelArray");
		topContentArray = intent.getStringArrayExtra("topContentArray");
		buttomLabelArray = intent.getStringArrayExtra("buttomLabelArray");
		buttomContentArray = intent.getStringArrayExtra("buttomContentArray");
		String title = (String) intent.getSerializableExtra("title");
		picture = intent.getStringExtra("picture");
		passId = intent.getStringExtra("passId");

		ActionBar actionBar = this.getActionBar();
		actionBar.setTitle(title);

		// An empty picture value hides the photo button; passId, not picture, is what the dialog
		// uses.
		if (picture.equals("")) {
			buttonPicture.setVisibility(View.INVISIBLE);
		}

		if (topLabelArray.length > 0) {
			item1 = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < topLabelArray.length; i++) {
				HashMap<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("topLabel", topLabelArray[i]);
				// topContentArray must be at least as long as topLabelArray.
				listItem.put("topValue", topContentArray[i]);
				item1.add(listItem);
			}
		}

		if (buttomLabelArray.length > 0) {
			item2 = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < buttomLabelArray.length; i++) {
				HashMap<String, String> listItem = new HashMap<String, String>();
				listItem.put("buttomLabel", buttomLabelArray[i]);
				listItem.put("buttomValue", buttomContentArray[i]);
				item2.add(listItem);
			}
		}

		// If topLabelArray is empty, item1 stays empty when given to the adapter.
		topListViewSimpleAdapter = new SimpleAdapter(this, item1,
				R.layout.custom_edi_detail_top_listview, new String[] {
						"topLabel", "topValue", }, new int[] {
						R.id.common_detail_listview_top_label,
						R.id.common_detail_listview_top_value });
		topListViewSimpleAdapter.notifyDataSetChanged();
		topListView.setAdapter(topListViewSimpleAdapter);
		// Disabled so the top rows act as plain display, not clickable items.
		topListView.setEnabled(false);

		// Fixed mapping: buttomContentArray needs at least 10 entries, in the order lane,
		// direction, plate type, pass time, speed, length, plate colour, vehicle colour, vehicle
		// type, logo.
		textValue1.setText(buttomContentArray[0]);
		textValue2.setText(buttomContentArray[1]);
		textValue3.setText(buttomContentArray[2]);
		textValue4.setText(buttomContentArray[3]);
		textValue5.setText(buttomContentArray[4]);
		textValue6.setText(buttomContentArray[5]);
		textValue7.setText(buttomContentArray[6]);
		textValue8.setText(buttomContentArray[7]);
		textValue9.setText(buttomContentArray[8]);
		textValue10.setText(buttomContentArray[9]);

	}

	@OnClick(R.id.picture_value)
	public void buttonPictureOnclick(View v) {
		HKVideoPhotoDialog dialog = new HKVideoPhotoDialog(this,
				R.style.MyDialogStyle, passId);
		dialog.show();
	}

}

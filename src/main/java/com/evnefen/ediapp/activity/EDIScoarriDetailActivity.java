/*
 * Shows one load/discharge record that arrives in the intent as parallel label and content string
 * arrays. The top pair fills a disabled list, and the bottom content array fills fixed text views
 * by index. The bill-of-lading button, hidden when blNo is empty, loads the bill lines for the
 * record id on a worker thread. getResultDetail turns them into a header row plus one string array
 * per bill, and mHandler either opens CommonDetailListViewActivity with that table or shows a
 * toast.
 */
package com.evnefen.ediapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.EdiScoarriBl;
import com.evnefen.ediapp.service.ContainerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_ediscoarri_detail)
public class EDIScoarriDetailActivity extends BaseActivity {

	// 详细信息上部列表
	@ViewInject(R.id.edi_scoarri_detail_top_listview)
	private ListView topListView;

	private SimpleAdapter topListViewSimpleAdapter;

	/**
	 * Both are set on the worker thread before the success message is posted, and read by
	 * mHandler.
	 */
	private List<EdiScoarriBl> resultPage = null;
	private List<String[]> resultPageArray = null;

	@ViewInject(R.id.scoarri_value1)
	private TextView textValue1;

	@ViewInject(R.id.scoarri_value3)
	private TextView textValue3;

	@ViewInject(R.id.scoarri_value4)
	private TextView textValue4;

	@ViewInject(R.id.scoarri_value5)
	private TextView textValue5;

	@ViewInject(R.id.scoarri_value6)
	private TextView textValue6;

	@ViewInject(R.id.scoarri_value7)
	private TextView textValue7;

	@ViewInject(R.id.scoarri_value8)
	private TextView textValue8;

	@ViewInject(R.id.scoarri_value9)
	private TextView textValue9;

	@ViewInject(R.id.scoarri_value10)
	private TextView textValue10;

	//是否存有提单号
	@ViewInject(R.id.scoarri_button)
	private Button buttonBlno;
	
	private ProgressDialog progressDialog = null;

	private List<HashMap<String, Object>> topRows = new ArrayList<HashMap<String, Object>>();

	String[] topLabelArray;

	String[] topContentArray;

	String[] buttomLabelArray;

	String[] buttomContentArray;
	
	private List<HashMap<String, String>> bottomRows = new ArrayList<HashMap<String, String>>();
	
	String blNo = "";
	
	/**
	 * Record id passed to getEdiScoarriBl when the bill button is pressed.
	 */
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		ExitApplication.getInstance().addActivity(this);
		getActionBar().setDisplayUseLogoEnabled(false);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setTitle("装卸船详情");

		this.keyboardHide();
		this.initListView();
	}

	public void initListView() {
		this.getResultInfo();
	}

	/**
	 * Reads every display value from intent extras, so the caller must supply all four arrays plus
	 * blNo, id and title.
	 */
	public void getResultInfo() {
		Intent intent = getIntent();
		topLabelArray = intent.getStringArrayExtra("topLabelArray");
		topContentArray = intent.getStringArrayExtra("topContentArray");
		buttomLabelArray = intent.getStringArrayExtra("buttomLabelArray");
		buttomContentArray = intent.getStringArrayExtra("buttomContentArray");
		String title = (String) intent.getSerializableExtra("title");
		blNo = intent.getStringExtra("blNo");
		id = intent.getStringExtra("id");
		this.getActionBar().setTitle(title);

		if(blNo.equals("")){
			buttonBlno.setVisibility(View.INVISIBLE);
		}
		
		// topContentArray needs at least as many entries as topLabelArray. If topLabelArray is
		// empty, topRows stays empty and the adapter shows no rows.
		if (topLabelArray.length > 0) {
			topRows = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < topLabelArray.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("topLabel", topLabelArray[i]);
				map.put("topValue", topContentArray[i]);
				topRows.add(map);
			}
		}
		
		// Same pairing as the top rows: buttomContentArray must be at least as long as
		// buttomLabelArray.
		if (buttomLabelArray.length > 0) {
			bottomRows = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < buttomLabelArray.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("buttomLabel", buttomLabelArray[i]);
				map.put("buttomValue", buttomContentArray[i]);
				bottomRows.add(map);
			}
		}

		topListViewSimpleAdapter = new SimpleAdapter(this, topRows,
				R.layout.custom_edi_detail_top_listview, new String[] {
						"topLabel", "topValue" }, new int[] {
						R.id.common_detail_listview_top_label,
						R.id.common_detail_listview_top_value });
		topListViewSimpleAdapter.notifyDataSetChanged();
		topListView.setAdapter(topListViewSimpleAdapter);
		// Disabled so the rows are display only.
		topListView.setEnabled(false);
		
		// Needs at least 10 entries in buttomContentArray. Index 1 is not shown in any text view.
		textValue1.setText(buttomContentArray[0]);
		textValue3.setText(buttomContentArray[2]);
		
		// The raw code is translated through Content's map, so a code missing from the map shows
		// as empty text.
		textValue4.setText(new Content().map.get(buttomContentArray[3]));
		
		textValue5.setText(buttomContentArray[4]);
		textValue6.setText(buttomContentArray[5]);
		textValue7.setText(buttomContentArray[6]);
		// The status code is translated through ctnStatusMap in the same way.
		textValue8.setText(new Content().ctnStatusMap.get(buttomContentArray[7]));
		textValue9.setText(buttomContentArray[8]);
		textValue10.setText(buttomContentArray[9]);
	}
	
	@OnClick(R.id.scoarri_button)
	public void  buttonBlnoOnclick(View v){
		// Dismissed by mHandler for both result codes.
		progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings), true);
		new Thread() {
			@Override
			public void run() {
				getResultDetail();
			}
		}.start();
	}
	
	/**
	 * Runs off the main thread and posts 1 with the success text only for a non-empty bill list,
	 * otherwise 0 with the empty-result text.
	 */
	public void getResultDetail() {
		List<EdiScoarriBl> resultEDI = null;
		try {
			resultEDI = new ContainerService(app).getEdiScoarriBl(id);
		} catch (Exception ex) {
			getString(R.string.result_error);
		}
		int msgResult = 0;
		String result = getString(R.string.result_empty);
		if (resultEDI != null && resultEDI.size() != 0) {
			msgResult = 1;
			result = getString(R.string.result_success);
			resultPage = resultEDI;
			resultPageArray = BLRefactor(resultPage);
		}
		mHandler.obtainMessage(msgResult, result).sendToTarget();
	}
	
	/**
	 * Builds a table whose first row holds the column titles, followed by one row per bill in list
	 * order with the columns bill no, packages, gross weight, measurement and cargo type. For
	 * example, two bills give three rows.
	 */
	public List<String[]> BLRefactor(List<EdiScoarriBl> ediScoarriBlList) {
		List<String[]> newBlList = new ArrayList<String[]>();
		newBlList.add(new String[]{"提单号","件数","货毛重","货尺寸","货名"});
		for (int i = 0; i < ediScoarriBlList.size(); i++) {
			EdiScoarriBl bl = ediScoarriBlList.get(i);
			newBlList.add(new String[]{bl.getBlNo(),bl.getNumbersOfPackages(),bl.getCargoGrossWeight(),
					bl.getCargoMeasurement(),bl.getCargoTypeCode()});
		}
		return newBlList;
	}
	
	@SuppressWarnings("unchecked")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			Intent intent = null;
			Bundle bundle = null;
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			case 1:
				intent = new Intent(EDIScoarriDetailActivity.this,
						CommonDetailListViewActivity.class);
				bundle = new Bundle();
				// The list of String arrays goes through the Bundle as a Serializable under the
				// key "resultPage".
				bundle.putSerializable("resultPage", (Serializable) resultPageArray);
				bundle.putString("title", "装卸船详细信息");
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
				break;
			}
		}

	};
}

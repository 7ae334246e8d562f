/*
 * Shows one container's history summary with up to seven detail buttons, then fetches the chosen
 * detail table and opens it. onCreate injects the views and calls getResultInfo, which reads label
 * and value arrays from the launching Intent, fills the top list and the bottom text fields, and
 * hides each button whose flag is not "1". A button shows a progress dialog and runs
 * getResultDetail on a new thread with a two-letter type code; that method asks ContainerService
 * for records, turns them into a header-plus-rows table through the matching Refactor method, and
 * posts a message. mHandler then dismisses the dialog and either shows a toast or passes the table
 * and title to CommonDetailListViewActivity.
 */
package com.evnefen.ediapp.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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
import com.evnefen.base.util.DateUtils;
import com.evnefen.ediapp.model.EdiContainerlogWqo;
import com.evnefen.ediapp.service.ContainerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.custom_edi_containerlog_detail)
public class EDIContainerlogDetailActivity extends BaseActivity {
	@ViewInject(R.id.edi_common_detail_top_listview)
	private ListView topListView;

	@ViewInject(R.id.textValue1)
	private TextView textValue1;

	@ViewInject(R.id.textValue2)
	private TextView textValue2;

	@ViewInject(R.id.textValue3)
	private TextView textValue3;

	@ViewInject(R.id.value1)
	private Button value1;
	@ViewInject(R.id.value2)
	private Button value2;
	@ViewInject(R.id.value3)
	private Button value3;
	@ViewInject(R.id.value4)
	private Button value4;
	@ViewInject(R.id.value5)
	private Button value5;
	@ViewInject(R.id.value6)
	private Button value6;
	@ViewInject(R.id.value7)
	private Button value7;
	
	

	private SimpleAdapter topListViewSimpleAdapter;
	/**
	 * Set by every button click and dismissed by mHandler, so each message that reaches mHandler
	 * expects a click to have created this dialog first.
	 */
	private ProgressDialog progressDialog = null;

	private List<HashMap<String, Object>> topRows = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, String>> bottomRows = new ArrayList<HashMap<String, String>>();
	
	/**
	 * getResultDetail writes this on the worker thread before it posts its message, and mHandler
	 * reads it only when that message is handled.
	 */
	private List<String[]> resultPage = null;

	/**
	 * Chosen by getResultDetail together with resultPage; it keeps its previous value when the
	 * type code matches none of the branches.
	 */
	private String title = "";
	
	/**
	 * Read from the "vesselCode" extra and passed unchanged as the third argument of
	 * ContainerService.getDetail.
	 */
	String vesselcode;

	String[] topLabelArray;
	String[] topContentArray;

	String[] buttomLabelArray;
	String[] buttomContentArray;

	/**
	 * Created in onCreate before any button can be pressed; the Refactor methods read its lookup
	 * maps ctnStatusMap, moveTypeMap and ciqInfoOrderCode.
	 */
	Content content = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be injected before initListView, which writes to topListView, the text fields
		// and the buttons.
		ViewUtils.inject(this);
		ExitApplication.getInstance().addActivity(this);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false); // 定义ActionBar，去掉左上角的图标。
		actionBar.setDisplayShowHomeEnabled(false); // 去掉应用程序title前的home button。
		actionBar.setTitle("单箱历史查询");

		content = new Content();
		keyboardHide();
		initListView();
	}

	public void initListView() {
		getResultInfo();
	}

	public void getResultInfo() {

		// The caller must supply all four arrays, and buttomContentArray needs at least ten
		// entries (indices 0 to 9) because fixed positions are read below.
		Intent intent = getIntent();
		topLabelArray = intent.getStringArrayExtra("topLabelArray");
		topContentArray = intent.getStringArrayExtra("topContentArray");

		buttomLabelArray = intent.getStringArrayExtra("buttomLabelArray");
		buttomContentArray = intent.getStringArrayExtra("buttomContentArray");

		// This local title only sets the action bar text; the field title is set later by
		// getResultDetail for the detail page.
		String title = (String) intent.getSerializableExtra("title");
		vesselcode = intent.getStringExtra("vesselCode");
		getActionBar().setTitle(title);

		// Label i is paired with value i under the keys "topLabel" and "topValue", which the
		// adapter below maps to the two TextViews of each row; e.g. labels {"A","B"} with values
		// {"1","2"} give two rows.
		if (topLabelArray.length > 0) {
			topRows = new ArrayList<HashMap<String, Object>>();

			for (int i = 0; i < topLabelArray.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("topLabel", topLabelArray[i]);
				map.put("topValue", topContentArray[i]);
				topRows.add(map);
			}
		}

		// bottomRows is built here but nothing in this class reads it. The screen uses
		// buttomContentArray directly.
		if (buttomLabelArray.length > 0) {
			bottomRows = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < buttomLabelArray.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("buttomLabel", buttomLabelArray[i]);
				map.put("buttomValue", buttomContentArray[i]);
				bottomRows.add(map);
			}
		}

		// topRows stays empty when topLabelArray is empty, so the adapter gets no rows.
		// topContentArray must be at least as long as topLabelArray, or the loop above throws.
		topListViewSimpleAdapter = new SimpleAdapter(this, topRows,
				R.layout.custom_edi_detail_top_listview, new String[] {
						"topLabel", "topValue" }, new int[] {
						R.id.common_detail_listview_top_label,
						R.id.common_detail_listview_top_value });

		topListViewSimpleAdapter.notifyDataSetChanged();
		topListView.setAdapter(topListViewSimpleAdapter);

		// The list only displays data, so it is disabled and its rows do not respond to taps.
		topListView.setEnabled(false);

		// Fixed positions in buttomContentArray: 0 and 1 go straight to text fields, 2 is a key
		// looked up in Content.map for textValue3 and is also sent to getDetail, and 3 to 9 are
		// the visibility flags for value1 to value7.
		textValue1.setText(buttomContentArray[0]);
		textValue2.setText(buttomContentArray[1]);
		textValue3.setText(new Content().map.get(buttomContentArray[2]));
		// "1".equals(...) treats a null flag like any value other than "1". INVISIBLE hides the
		// button but keeps its space, so the other buttons do not shift; e.g. flags "1" then "0"
		// show value1 and hide value2.
		if(!"1".equals(buttomContentArray[3])){
			value1.setVisibility(View.INVISIBLE);
		}
		if(!"1".equals(buttomContentArray[4])){
			value2.setVisibility(View.INVISIBLE);
		}
		if(!"1".equals(buttomContentArray[5])){
			value3.setVisibility(View.INVISIBLE);
		}
		if(!"1".equals(buttomContentArray[6])){
			value4.setVisibility(View.INVISIBLE);
		}
		if(!"1".equals(buttomContentArray[7])){
			value5.setVisibility(View.INVISIBLE);
		}
		if(!"1".equals(buttomContentArray[8])){
			value6.setVisibility(View.INVISIBLE);
		}
		if(!"1".equals(buttomContentArray[9])){
			value7.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The seven click handlers differ only in the type code they send: value1 DV, value2 OG,
	 * value3 IG, value4 LV, value5 PS, value6 MV, value7 CQ.
	 */
	@OnClick(R.id.value1)
	public void value1Onclick(View v){
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		// The service call runs on a new thread so the main thread stays free to draw the progress
		// dialog; the result comes back through mHandler.
		new Thread() {
			public void run() {
				getResultDetail("DV");
			};
		}.start();
	}
	/**
	 * 出门信息
	 * @param v
	 */
	@OnClick(R.id.value2)
	public void value2Onclick(View v){
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultDetail("OG");
			};
		}.start();
	}
	
	/**
	 * 进门信息
	 * @param v
	 */
	@OnClick(R.id.value3)
	public void value3Onclick(View v){
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultDetail("IG");
			};
		}.start();
	}
	
	@OnClick(R.id.value4)
	public void value4Onclick(View v){
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultDetail("LV");
			};
		}.start();
	}
	
	@OnClick(R.id.value5)
	public void value5Onclick(View v){
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultDetail("PS");
			};
		}.start();
	}
	
	@OnClick(R.id.value6)
	public void value6Onclick(View v){
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultDetail("MV");
			};
		}.start();
	}
	
	@OnClick(R.id.value7)
	public void value7Onclick(View v){
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultDetail("CQ");
			};
		}.start();
	}
	

	/**
	 * Runs on a worker thread, so it only stores resultPage and title and posts a message.
	 * mHandler does all the UI work on the main thread. detailType must be one of the seven codes
	 * sent by the buttons. Any other code leaves resultPage unchanged but still reports success.
	 */
	public void getResultDetail(String detailType) {

		// flag is also the Message what value, so its two values must match the two cases in
		// mHandler.
		String msg = "";
		int flag = 0;

		List<EdiContainerlogWqo> cldList = null;
		try {
			ContainerService cs = new ContainerService(app);
			// The fourth argument is the text after the first "/" in topContentArray[1], e.g.
			// "X/Y" gives "Y". A value with nothing after a "/" throws inside this try and ends as
			// a toast.
			cldList = cs.getDetail(topContentArray[0], detailType, vesselcode, topContentArray[1].split("/")[1], buttomContentArray[2]);
		} catch (Exception e) {
			msg = getString(R.string.result_error);
		}

		if (cldList == null || cldList.size() == 0) {
			msg = getString(R.string.result_empty);
		} else {
			// Each code selects one Refactor method and one page title, and the two change
			// together so the list page's header row matches its title.
			if (detailType.equals("DV")) {
				resultPage = DVRefactor(cldList);
				title = "单箱历史（卸船信息）";
			} else if (detailType.equals("OG")) {
				resultPage = OGRefactor(cldList);
				title = "单箱历史（出门信息）";
			} else if (detailType.equals("IG")) {
				resultPage = IGRefactor(cldList);
				title = "单箱历史（进门信息）";
			} else if (detailType.equals("LV")) {
				resultPage = LVRefactor(cldList);
				title = "单箱历史（装船信息）";
			} else if (detailType.equals("PS")) {
				resultPage = PSRefactor(cldList);
				title = "单箱历史（放行信息）";
			} else if (detailType.equals("MV")) {
				resultPage = MVRefactor(cldList);
				title = "单箱历史（查验信息）";
			} else if (detailType.equals("CQ")) {
				resultPage = CQRefactor(cldList);
				title = "单箱历史（国检信息）";
			}

			msg = getString(R.string.result_success);
			flag = 1;
		}

		// Message what 0 shows msg as a toast and what 1 opens the list page. flag stays 0 unless a
		// non-empty list came back, so a failed call and an empty result both end as a toast. The
		// empty-result text overwrites the error text because cldList is still null after an
		// exception.
		mHandler.obtainMessage(flag, msg).sendToTarget();
	}
	
	// 卸船信息
	public List<String[]> DVRefactor(List<EdiContainerlogWqo> cldList){
		
		// Every Refactor method returns the column headers as row 0, then one row per record in
		// the same column order, so a two-record list yields three rows; the header and row
		// lengths must stay equal when a column is added.
		List<String[]> result = new ArrayList<String[]>();
		
		result.add(new String[] {"箱号","卸船时间","装货港","箱主","箱型尺寸","箱状态","铅封号","箱毛重","船舶UN代码","报文ID"});
		
		for(int i=0; i<cldList.size(); i++){
			EdiContainerlogWqo model = cldList.get(i);
			// The time passes through DateUtils.changeDateFormat, and the status column shows
			// ctnStatusMap's text for the record's status code instead of the raw code.
			result.add(new String[] {
				model.getCtnno(),
				DateUtils.changeDateFormat(model.getOperateTime()),
				model.getDlPortCode(),
				model.getCtnOwner(),
				model.getCtnSizeType(),
				content.ctnStatusMap.get(model.getCtnStatus()),
				model.getSealNo()==null?"":model.getSealNo(),
				model.getGrossWeight(),
				model.getVesselcode(),
				model.getMessageId()
			});
			
		}
		
		return result;
		
	}
	
	// 出门信息
	public List<String[]> OGRefactor(List<EdiContainerlogWqo> cldList){
		
		List<String[]> result = new ArrayList<String[]>();
		
		// Thirteen columns; the last two weighing columns are filled with empty strings in every
		// row.
		result.add(new String[] {"箱号","出门时间","装货港","箱主","箱型尺寸","箱状态","铅封号","箱毛重","放行号","出门集卡","报文ID","地磅称重","机械称重"});

		for(int i=0; i<cldList.size(); i++){
			EdiContainerlogWqo model = cldList.get(i);
			result.add(new String[] {
					model.getCtnno(),
					DateUtils.changeDateFormat(model.getOperateTime()),
					model.getDlPortCode(),
					model.getCtnOwner(),
					model.getCtnSizeType(),
					content.ctnStatusMap.get(model.getCtnStatus()),
					model.getSealNo(),
					model.getGrossWeight(),
					model.getInstructionNo()==null?"":model.getInstructionNo(),
					model.getTruckno(),
					model.getMessageId(),
					"",
					""
				});
		}
		
		return result;
		
	}
	
	// 进门信息
	public List<String[]> IGRefactor(List<EdiContainerlogWqo> cldList){
		
		List<String[]> result = new ArrayList<String[]>();
		
		// Has the same thirteen-column shape as OGRefactor, but the truck comes before the vessel
		// code in place of the release number and truck.
		result.add(new String[] {"箱号","进门时间","装货港","箱主","箱型尺寸","箱状态","铅封号","箱毛重","进门集卡","船舶UN代码","报文ID","地磅称重","机械称重"});

		for(int i=0; i<cldList.size(); i++){
			EdiContainerlogWqo model = cldList.get(i);
			result.add(new String[] {
					model.getCtnno(),
					DateUtils.changeDateFormat(model.getOperateTime()),
					model.getDlPortCode(),
					model.getCtnOwner(),
					model.getCtnSizeType(),
					content.ctnStatusMap.get(model.getCtnStatus()),
					model.getSealNo(),
					model.getGrossWeight(),
					model.getTruckno(),
					model.getVesselcode(),
					model.getMessageId(),
					"",
					""
				});
		}
		
		return result;
		
	}
	
	// 装船信息
	public List<String[]> LVRefactor(List<EdiContainerlogWqo> cldList){
		
		List<String[]> result = new ArrayList<String[]>();
		
		// Uses the same ten columns and field order as DVRefactor; only the header's time label
		// differs.
		result.add(new String[] {"箱号","装船时间","装货港","箱主","箱型尺寸","箱状态","铅封号","箱毛重","船舶UN代码","报文ID"});
		
		for(int i=0; i<cldList.size(); i++){
			EdiContainerlogWqo model = cldList.get(i);
			result.add(new String[] {
				model.getCtnno(),
				DateUtils.changeDateFormat(model.getOperateTime()),
				model.getDlPortCode(),
				model.getCtnOwner(),
				model.getCtnSizeType(),
				content.ctnStatusMap.get(model.getCtnStatus()),
				model.getSealNo()==null?"":model.getSealNo(),
				model.getGrossWeight(),
				model.getVesselcode(),
				model.getMessageId()
			});
			
		}
		
		return result;
		
	}
	
	// 放行信息
	public List<String[]> PSRefactor(List<EdiContainerlogWqo> cldList){
		
		List<String[]> result = new ArrayList<String[]>();
		
		// No date or status conversion happens here; each cell is the record's getter value as
		// returned.
		result.add(new String[] {"箱号","提单","放行标记","放行号","操作人","船舶UN代码","报文ID"});
		
		for(int i=0; i<cldList.size(); i++){
			EdiContainerlogWqo model = cldList.get(i);
			result.add(new String[] {
				model.getCtnno(),
				model.getBlNo(),
				model.getPassMoveFlag(),
				model.getInstructionNo(),
				model.getOperator(),
				model.getVesselcode(),
				model.getMessageId()
			});
			
		}
		
		return result;
		
	}
	
	// 查验信息
	public List<String[]> MVRefactor(List<EdiContainerlogWqo> cldList){
		
		List<String[]> result = new ArrayList<String[]>();
		
		result.add(new String[] {"箱号","箱型尺寸","移箱标志","指令时间","目的场站","是否H986","船舶UN代码","报文ID"});
		
		for(int i=0; i<cldList.size(); i++){
			EdiContainerlogWqo model = cldList.get(i);
			// The move flag is translated through moveTypeMap, while the instruction time is the
			// raw getOperateTime value and is not reformatted by DateUtils as it is in the other
			// tables.
			result.add(new String[] {
				model.getCtnno(),
				model.getCtnSizeType(),
				content.moveTypeMap.get(model.getPassMoveFlag()),
				model.getOperateTime(),
				model.getPlace(),
				model.getIscheck986(),
				model.getVesselcode(),
				model.getMessageId()
			});
			
		}
		
		return result;
		
	}
	
	// 国检信息
	public List<String[]> CQRefactor(List<EdiContainerlogWqo> cldList){
		
		List<String[]> result = new ArrayList<String[]>();
		
		result.add(new String[] {"箱号","箱型尺寸","箱状态","铅封号","操作指令","指定场地","操作人","报检号","船舶UN代码","报文ID"});
		
		for(int i=0; i<cldList.size(); i++){
			EdiContainerlogWqo model = cldList.get(i);
			// getPassMoveFlag is looked up in ciqInfoOrderCode to fill the operation-instruction
			// column, and getInstructionNo fills the inspection-number column.
			result.add(new String[] {
				model.getCtnno(),
				model.getCtnSizeType(),
				content.ctnStatusMap.get(model.getCtnStatus()),
				model.getSealNo(),
				content.ciqInfoOrderCode.get(model.getPassMoveFlag()),
				model.getPlace(),
				model.getOperator(),
				model.getInstructionNo(),
				model.getVesselcode(),
				model.getMessageId()
			});
			
		}
		
		return result;
		
	}
	

	/**
	 * Created as a field, so it binds to the looper of the thread that constructs the activity,
	 * the main thread. Messages posted from the worker thread are therefore handled on the main
	 * thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed first for both outcomes, so it closes whether a toast or a
			// new page follows.
			progressDialog.dismiss();

			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			case 1:
				// 跳转到列表页面
				Intent intent = new Intent();
				intent.setClass(EDIContainerlogDetailActivity.this,
						CommonDetailListViewActivity.class);

				Bundle bundle = new Bundle();

				// ArrayList and String arrays are serializable, so the whole table travels inside
				// the Intent's Bundle.
				bundle.putSerializable("resultPage",
						(Serializable) resultPage);
				bundle.putString("title", title);
				intent.putExtras(bundle);

				// Request code 0. The list page opens on top of this one, which stays on the back
				// stack.
				startActivityForResult(intent, 0);
				break;
			}
		}
	};
	
}

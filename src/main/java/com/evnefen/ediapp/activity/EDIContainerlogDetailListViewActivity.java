/*
 * Shows one container's history detail from label and value string arrays carried in the launching
 * intent. The top pairs fill a read-only list, and the bottom values fill three text views and
 * decide which of seven buttons stay visible. Clicking the first button shows a progress dialog
 * and runs getResultDetail on a background thread. That method queries ContainerService and posts
 * the outcome to mHandler on the main thread, which either toasts a message or opens
 * CommonDetailActivity with the records. resultPage is written by the worker before the message is
 * sent and read by the handler afterwards.
 */
package com.evnefen.ediapp.activity;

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
import com.evnefen.ediapp.model.EdiContainerlogWqo;
import com.evnefen.ediapp.service.ContainerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单箱历史二级界面
 * 
 */

@ContentView(R.layout.custom_edi_containerlog_detail)
public class EDIContainerlogDetailListViewActivity extends BaseActivity {

	/**
	 * Text views for bottom values 0 and 1, and for value 2 after it is translated through
	 * Content.map.
	 */
	@ViewInject(R.id.textValue1)
	private TextView textValue1;
	@ViewInject(R.id.textValue2)
	private TextView textValue2;
	@ViewInject(R.id.textValue3)
	private TextView textValue3;

	/**
	 * Buttons value1 to value7 match bottom values 3 to 9 in order. Each one is made invisible
	 * unless its value is "1".
	 */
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

	@ViewInject(R.id.edi_common_detail_top_listview)
	private ListView topListView;
	/**
	 * Binds topRows to the rows of the read-only top list.
	 */
	private SimpleAdapter topListViewSimpleAdapter;

	/**
	 * Filled from the intent in getResultInfo. topContentArray[0] and the part of
	 * topContentArray[1] after its first "/" are sent as query arguments.
	 */
	String[] topLabelArray;
	String[] topContentArray;
	String[] buttomLabelArray;
	String[] buttomContentArray;
	String vesselcode;

	// 进度对话框
	private ProgressDialog progressDialog = null;

	private List<HashMap<String, Object>> topRows = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, String>> bottomRows = new ArrayList<HashMap<String, String>>();

	/**
	 * Set by the worker thread in getResultDetail only on a non-empty result, and read by mHandler
	 * when it opens the next screen.
	 */
	private List<EdiContainerlogWqo> resultPage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		// Fills the @ViewInject fields, so it must run before initListView touches any of the
		// views.
		ViewUtils.inject(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// Temporary title; getResultInfo replaces it with the "title" extra.
		actionBar.setTitle(getString(R.string.cusCtrlDetail));
		keyboardHide();
		initListView();
	}

	public void initListView() {
		getResultInfo();
	}

	/**
	 * 初始化列表,绑定数据
	 */
	public void getResultInfo() {
		Intent intent = getIntent();
		topLabelArray = intent.getStringArrayExtra("topLabelArray");
		topContentArray = intent.getStringArrayExtra("topContentArray");
		buttomLabelArray = intent.getStringArrayExtra("buttomLabelArray");
		buttomContentArray = intent.getStringArrayExtra("buttomContentArray");
		// Read with getSerializableExtra and cast, so the sender must put a String under "title".
		String title = (String) intent.getSerializableExtra("title");
		vesselcode = intent.getStringExtra("vesselCode");
		getActionBar().setTitle(title);

		// Both arrays are read without a null check, so the intent must carry all four arrays;
		// topRows stays empty when topLabelArray is empty.
		if (topLabelArray.length > 0) {
			topRows = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < topLabelArray.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("topLabel", topLabelArray[i]);
				map.put("topValue", topContentArray[i]);
				topRows.add(map);
			}
		}
		// bottomRows is built here but no adapter in this class reads it; the bottom values are shown
		// through the fixed text views and buttons below.
		if (buttomLabelArray.length > 0) {
			bottomRows = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < buttomLabelArray.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("buttomLabel", buttomLabelArray[i]);
				map.put("buttomValue", buttomContentArray[i]);
				bottomRows.add(map);
			}
		}

		// Maps the "topLabel" and "topValue" keys of each row to the label and value views of the
		// row layout.
		topListViewSimpleAdapter = new SimpleAdapter(this, topRows,
				R.layout.custom_edi_detail_top_listview, new String[] {
						"topLabel", "topValue" }, new int[] {
						R.id.common_detail_listview_top_label,
						R.id.common_detail_listview_top_value });
		topListViewSimpleAdapter.notifyDataSetChanged();
		topListView.setAdapter(topListViewSimpleAdapter);
		// Disables the list so its rows only display and do not react to touches.
		topListView.setEnabled(false);

		// buttomContentArray must hold at least ten entries, because indexes 0 to 9 are read
		// without a length check.
		textValue1.setText(buttomContentArray[0]);
		textValue2.setText(buttomContentArray[1]);
		// A code that is missing from Content.map yields null here.
		textValue3.setText(new Content().map.get(buttomContentArray[2]));
		// Comparing against the literal "1" means a null or any other value hides the button.
		// View.INVISIBLE keeps its layout space.
		if (!"1".equals(buttomContentArray[3])) {
			value1.setVisibility(View.INVISIBLE);
		}
		if (!"1".equals(buttomContentArray[4])) {
			value2.setVisibility(View.INVISIBLE);
		}
		if (!"1".equals(buttomContentArray[5])) {
			value3.setVisibility(View.INVISIBLE);
		}
		if (!"1".equals(buttomContentArray[6])) {
			value4.setVisibility(View.INVISIBLE);
		}
		if (!"1".equals(buttomContentArray[7])) {
			value5.setVisibility(View.INVISIBLE);
		}
		if (!"1".equals(buttomContentArray[8])) {
			value6.setVisibility(View.INVISIBLE);
		}
		if (!"1".equals(buttomContentArray[9])) {
			value7.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 卸船信息点击事件
	 */
	@OnClick(value = R.id.value1)
	public void value1Onclick(View v) {
		// Shown on the main thread before the worker starts. mHandler dismisses it whatever the
		// outcome.
		progressDialog = ProgressDialog.show(this, "",
				getString(R.string.loadings), true);
		// The service call runs off the main thread, so the UI stays responsive while it waits.
		new Thread() {
			@Override
			public void run() {
				getResultDetail("DV");
			}
		}.start();
	}

	/**
	 * 获取数据
	 */
	public void getResultDetail(String detailType) {
		// flag becomes Message.what: 1 for a non-empty result, 0 for anything else.
		int flag = 0;
		String message = "";
		List<EdiContainerlogWqo> ctnList = null;
		try {
			ContainerService containerService = new ContainerService(app);
			// Splitting "ABC/123" on "/" passes "123" here. A value with no "/" throws inside the
			// try block.
			ctnList = containerService.getDetail(topContentArray[0], detailType,
					vesselcode, topContentArray[1].split("/")[1],buttomContentArray[2]);
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}
		// A null result (including after an exception) and an empty list both end as flag 0.
		if (ctnList == null || ctnList.size() == 0) {
			message = getString(R.string.result_empty);
		} else {
			resultPage = ctnList;
			flag = 1;
			message = getString(R.string.result_success);
		}
		// Routes the message to mHandler, so the dialog and navigation are handled on the main
		// thread rather than the worker.
		mHandler.obtainMessage(flag, message).sendToTarget();
	}

	/**
	 * 消息线程处理，跳转到结果列表界面
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(EDIContainerlogDetailListViewActivity.this
						.getApplication(), msg.obj.toString(), Toast.LENGTH_LONG)
						.show();// 提示一次
				break;
			case 1:
				Intent intent = new Intent();
				intent.setClass(
						EDIContainerlogDetailListViewActivity.this,
						CommonDetailActivity.class);
				Bundle bundle = new Bundle();
				// The list returned by the service is cast to Serializable, so its concrete type
				// must be serializable for the Bundle.
				bundle.putSerializable("resultPage",(Serializable) resultPage);
				bundle.putString("ctnNoText", "");
				intent.putExtras(bundle);
				EDIContainerlogDetailListViewActivity.this.startActivityForResult(intent, 0);
				break;
			}
		}
	};
}

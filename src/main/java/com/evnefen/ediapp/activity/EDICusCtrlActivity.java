/*
 * Search form for customs control records by container number, terminal and a date range. The
 * terminal spinner is filled from Content.portSelectList. The two date fields are set by
 * CalendarPickerActivity results that come back through onActivityResult. The query button turns
 * the inputs into request parameters, shows a progress dialog and calls CusService.getCusCtrlList
 * on a worker thread. mHandler then either toasts or opens EDICusCtrlListViewActivity with the
 * first page and the same parameters.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.CalendarPickerActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.EdiCusCtrlModel;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edicusctrl)
public class EDICusCtrlActivity extends BaseActivity {

	@ViewInject(R.id.ediCusCtrl_ctnNo)
	private EditText ctnNo;
	@ViewInject(R.id.ediCusCtrl_terminal)
	private Spinner terminal;
	@ViewInject(R.id.ediCusCtrl_startTime)
	private EditText startTime;
	@ViewInject(R.id.ediCusCtrl_endTime)
	private EditText endTime;

	// 进度对话框
	private ProgressDialog progressDialog = null;

	/**
	 * The result page is written by the worker thread and read by mHandler for navigation.
	 */
	private ArrayList<HashMap<String, Object>> item = null;

	// 返回结果解析
	private HashMap<String, String> portMap = new HashMap<String, String>();
	private Page<EdiCusCtrlModel> resultPage = null;
	
	/**
	 * Query parameters are stored in fields, so the worker thread and mHandler use the exact
	 * values captured on the click.
	 */
	String ctnNoText = "";
	String companyCodeText = "";
	String startTimeText = "";
	String endTimeText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.cusCtrlTitle));
		keyboardHide();

		// 初始化码头
		Content content = new Content();
		List<String> portNames = content.portSelectList;
		// Maps each spinner display name to the company code sent in the query.
		portMap = content.portMap;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner, portNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		terminal.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 根据上面发送过去的请求码来区别
		switch (requestCode) {
		// Start and end fields are told apart by request code. A result code other than 1001 or
		// 1003, such as a cancel, leaves the field unchanged.
		case 1000:
			if (resultCode == 1001) {
				String result = data.getStringExtra("result");
				startTime.setText(result);
			}
			break;
		case 1002:
			if (resultCode == 1003) {
				String result = data.getStringExtra("result");
				endTime.setText(result);
			}
			break;
		default:
		}
	}
	/**
	 * 开始时间点击事件
	 */
	@OnClick(value = R.id.ediCusCtrl_startTime)
	public void ediCusCtrl_startTimeOnClick(View v) {
		Intent intent = new Intent();
		// The "flag" extra tells the picker which field the chosen date is for.
		intent.putExtra("flag", "startTime");
		intent.setClass(this, CalendarPickerActivity.class);//跳转到日期选择界面
		startActivityForResult(intent, 1000);
	}
	
	/**
	 * 结束时间点击事件
	 */
	@OnClick(value = R.id.ediCusCtrl_endTime)
	public void ediCusCtrl_endTimeOnClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("flag", "endTime");
		intent.setClass(this, CalendarPickerActivity.class);//跳转到日期选择界面
		startActivityForResult(intent, 1002);
	}

	/**
	 * 查询按钮点击事件
	 */
	@OnClick(value = R.id.btn)
	public void btnOnClick(View v) {
		keyboardHide();
		
		ctnNoText = ctnNo.getText().toString();
		// Every spinner entry needs a key in portMap; otherwise toString is called on null.
		companyCodeText = portMap.get(terminal.getSelectedItem().toString()).toString();
		startTimeText = startTime.getText().toString();
		if(!TextUtils.isEmpty(startTimeText)){
			// Strips the dashes and appends the start of the day, so text of the form yyyy-MM-dd
			// becomes yyyyMMdd000000.
			startTimeText = startTimeText.replace("-", "") + "000000";
		}
		endTimeText = endTime.getText().toString();
		if(!TextUtils.isEmpty(endTimeText)){
			// Appends 235959, so the whole end day falls inside the range.
			endTimeText = endTimeText.replace("-", "") + "235959";
		}
		// The search is blocked only when all four inputs are empty; any single one is enough to
		// run it.
		if(TextUtils.isEmpty(ctnNoText) && TextUtils.isEmpty(companyCodeText) && TextUtils.isEmpty(startTimeText) && TextUtils.isEmpty(endTimeText)){
			Toast.makeText(getApplication(),"请输入必要查询条件",Toast.LENGTH_SHORT).show();
		}else{
			// The dialog blocks the form until mHandler dismisses it.
			progressDialog = ProgressDialog.show(this, "",getString(R.string.loadings), true);
			new Thread() {
				@Override
				public void run() {
					// 此处开始获得查询数据
					getResultInfo();
				}
			}.start();
		}
	}

	/**
	 * 获取数据
	 */
	public void getResultInfo() {
		// flag becomes Message.what: 1 for a page with results, 0 otherwise.
		int flag = 0;
		String message = "";
		Page<EdiCusCtrlModel> cusCtrlPage = null;
		try {
			CusService cusService = new CusService(app);
			// The container number is upper-cased before it is sent. The last two arguments are
			// always 0 and 10.
			cusCtrlPage = cusService.getCusCtrlList(ctnNoText.toUpperCase(), companyCodeText, startTimeText, endTimeText, 0, 10);
		} catch (Exception e) {
			getString(R.string.result_error);
		}
		// A null page and a page with an empty result list both end as flag 0 with the
		// empty-result text.
		if (cusCtrlPage == null || cusCtrlPage.getResult().size() == 0) {
			message = getString(R.string.result_empty);
		} else {
			resultPage = cusCtrlPage;
			flag = 1;
			message = getString(R.string.result_success);
		}
		mHandler.obtainMessage(flag, message).sendToTarget();
	}

	/**
	 * 消息线程处理，跳转到结果列表界面
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Dismissed before either branch, so the dialog never outlives the request.
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(EDICusCtrlActivity.this.getApplication(),msg.obj.toString(), Toast.LENGTH_LONG).show();// 提示一次
				break;
			case 1:// 带数据跳转
				Intent intent = new Intent();
				intent.setClass(EDICusCtrlActivity.this,EDICusCtrlListViewActivity.class);// 跳转到显示结果页面
				Bundle bundle = new Bundle();
				// The search criteria go along with the first page, so the list screen receives
				// the same parameters used here.
				bundle.putSerializable("resultPage",resultPage);
				bundle.putString("ctnNo", ctnNoText);
				bundle.putString("companyCode", companyCodeText);
				bundle.putString("startTime", startTimeText);
				bundle.putString("endTime", endTimeText);
				intent.putExtras(bundle);
				EDICusCtrlActivity.this.startActivityForResult(intent, 0);
				break;
			}
		}
	};
}

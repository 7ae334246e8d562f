/*
 * Collects the conditions for a customs movement query: container number, a terminal picked from a
 * spinner, and start and end dates chosen in a calendar screen. It runs the first query on a
 * background thread while a progress dialog covers the wait. mHandler receives the outcome on the
 * main thread and either shows a toast or opens EDICusMovListViewActivity with the first page and
 * the converted conditions, so that screen can request further pages with them.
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
import com.evnefen.ediapp.model.EdiCusmov;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(value = R.layout.activity_edicus_mov)
public class EDICusMovActivity extends BaseActivity {

	@ViewInject(R.id.ediCusMov_ctnNo)
	private EditText ctnNo;
	@ViewInject(R.id.ediCusMov_terminal)
	private Spinner terminal; // 码头下拉框UI
	
	@ViewInject(R.id.ediCusMov_startTime)
	private EditText startTime;
	@ViewInject(R.id.ediCusMov_endTime)
	private EditText endTime;
	
	private ProgressDialog progressDialog = null;
	private ArrayList<HashMap<String, Object>> item  = null;
	/**
	 * Maps the terminal names shown in the spinner to the company codes sent to the server. It is
	 * replaced by the table from Content in onCreate.
	 */
	private HashMap<String, String> portMap = new HashMap<String, String>();
	
	private Page<EdiCusmov> resultPage = null;
	String ctnNoText = "" ;
	String companyCodeText = "" ;
	String startTimeText = "" ;
	String endTimeText = "" ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this); 
		ViewUtils.inject(this);
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.CusMovTitle));
		keyboardHide();
		
		// 初始化码头下拉框
		Content content = new Content();
		List<String> portNames = content.portSelectList;
		portMap = content.portMap;	
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner, portNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		terminal.setAdapter(adapter);
		
	}

	//接收时间选择器返回值刷新当前时间
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each date field has its own request code and expected result code, 1000/1001 for start
		// and 1002/1003 for end, so one callback can tell which field to fill. Any other pair is
		// ignored.
		if ((requestCode == 1000) && (resultCode == 1001)) {
			String result = data.getStringExtra("result");
			startTime.setText(result);
		} else if ((requestCode == 1002) && (resultCode == 1003)) {
			String result = data.getStringExtra("result");
			endTime.setText(result);
		}
	}

	/*
	 * 点击事件
	 * 开始时间
	 * */
	@OnClick(R.id.ediCusMov_startTime)
	public void ediCusMov_startTimeOnClick(View v){
		Intent intent = new Intent();
		// The flag extra labels the picker request as being for the start time.
		intent.putExtra("flag", "startTime");
		intent.setClass(EDICusMovActivity.this, CalendarPickerActivity.class);
		startActivityForResult(intent, 1000);
	}
	
	/*
	 * 点击事件
	 * 结束时间
	 * */
	@OnClick(R.id.ediCusMov_endTime)
	public void ediCusMov_endTimeOnClick(View v){
		Intent intent = new Intent();
		intent.putExtra("flag", "endTime");
		intent.setClass(EDICusMovActivity.this, CalendarPickerActivity.class);
		startActivityForResult(intent, 1002);
	}
	
	
	/**
	 * 查找按钮点击事件
	 */
	@OnClick(R.id.btn)
	public void btnOnClick(View v){
		keyboardHide();
		// 转换条件内容
		ctnNoText = ctnNo.getText().toString();		
		// The spinner's displayed name is turned into its company code through portMap.
		companyCodeText = portMap.get(terminal.getSelectedItem().toString()).toString();
		startTimeText = startTime.getText().toString();
		if(!TextUtils.isEmpty(startTimeText))
		{
			// A picked date in the form yyyy-MM-dd becomes yyyyMMdd000000 here, and the end date
			// becomes yyyyMMdd235959, so the range covers both days in full.
			startTimeText = startTimeText.replace("-", "")+"000000";
		}
		endTimeText = endTime.getText().toString();
		if(!TextUtils.isEmpty(endTimeText))
		{
			endTimeText = endTimeText.replace("-", "")+"235959";
		}		
		
		// A query needs at least one non-empty condition; otherwise only a toast is shown.
		if (TextUtils.isEmpty(ctnNoText) && TextUtils.isEmpty(companyCodeText) && TextUtils.isEmpty(startTimeText) && TextUtils.isEmpty(endTimeText)){
			Toast.makeText(getApplication(), "请输入必要查询条件", Toast.LENGTH_SHORT).show();
		}else {
		   // 给予用户正在加载数据的提示图
		     progressDialog = ProgressDialog.show(this, "",
						getString(R.string.loadings), true);

		     // 后台加载数据
			new Thread() {
				// The dialog is shown on the UI thread before the worker starts, and mHandler
				// dismisses it when the result arrives.
				public void run() {
					getResultInfo();
				};
			}.start();
		}
	}
	

	/**
	 * Runs on the worker thread and asks for page 0 with ten rows, upper-casing the container
	 * number. A non-empty page is stored in resultPage and posted as what 1. Otherwise what 0 is
	 * posted with the empty-result text, including when the call threw.
	 */
	public void getResultInfo() {
		String message;
		int flag;

		Page<EdiCusmov> tempResultPage = null;
		try {
			//服务端返回查询结果 第一页
			CusService qs = new CusService(app);
			tempResultPage = qs.getCusMovList(ctnNoText.toUpperCase(), companyCodeText,
					startTimeText, endTimeText, 0, 10);
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}

		if (tempResultPage != null && tempResultPage.getResult().size() != 0) {
			resultPage = tempResultPage; // 将重新请求的结果保存为全局变量对象
			flag = 1;
			message = getString(R.string.result_success);
		} else {
			message = getString(R.string.result_empty);
			flag = 0;
		}
		// 通知handler处理消息
		mHandler.obtainMessage(flag, message).sendToTarget();
	}

	// 设置附加消息处理
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissing the dialog first closes it whichever outcome arrives.
			progressDialog.dismiss();// 收起进度条
			switch (msg.what) {
			case 0:
				// 通知handler查询错误消息
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:
				// 跳转
				Intent intent = new Intent();
				intent.setClass(EDICusMovActivity.this, EDICusMovListViewActivity.class);
				Bundle bundle = new Bundle();
				// 将查询先决条件放置，是为了下拉获取更多AddResultInfo()能够使用
				bundle.putSerializable("resultPage", resultPage);
				bundle.putString("ctnNo", ctnNoText);
				bundle.putString("companyCode", companyCodeText);
				bundle.putString("startTime", startTimeText);
				bundle.putString("endTime", endTimeText);

				intent.putExtras(bundle);
				startActivityForResult(intent,0);
				break;
			}
		}
	};
}

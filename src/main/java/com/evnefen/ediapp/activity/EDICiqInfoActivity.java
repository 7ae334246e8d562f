/*
 * Collects Ciq search filters (container, bill and Ciq numbers plus a date range), queries
 * CusService for the first page on a worker thread, and opens EDICiqInfoListViewActivity with that
 * page and the filters. The date fields are filled by CalendarPickerActivity, whose answers come
 * back through onActivityResult as request and result code pairs. btnOnClick stores the filter
 * texts in fields, getResultInfo reads them off the UI thread and posts to mHandler, which
 * dismisses the progress dialog and either opens the list screen or shows a toast.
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
import com.evnefen.ediapp.model.EdiCiqinfo;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_ediciq)
public class EDICiqInfoActivity extends BaseActivity {
	@ViewInject(R.id.ediCiq_ctnNo)
	private EditText ctnNo;
	@ViewInject(R.id.ediCiq_billNo)
	private EditText billno;
	@ViewInject(R.id.ediCiq_ciqNo)
	private EditText ciqNo;
	@ViewInject(R.id.ediCiq_startTime)
	private EditText startTime;
	@ViewInject(R.id.ediCiq_endTime)
	private EditText endTime;
	private ProgressDialog progressDialog = null;
	private ArrayList<HashMap<String,Object>> item = null;
	private HashMap<String, String> map = new HashMap<String, String>();
	/**
	 * Set only when a search finds rows, and passed to the list screen as a Serializable.
	 */
	private Page<EdiCiqinfo>  resultPage = null;
	/**
	 * Set by btnOnClick on the UI thread, read by getResultInfo on the worker thread, and
	 * forwarded to the list screen.
	 */
	String ctnNoText = "";
	String billNoText = "";
	String ciqNoText = "";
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
		actionBar.setTitle(getString(R.string.CiqinfoTitle));
		keyboardHide();
		// The port list and port map come from Content; map is replaced by Content's map.
		Content content = new Content();
		List<String> data_list = content.portSelectList;
		map = content.portMap;
		ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(
				EDICiqInfoActivity.this, R.layout.spinner,
				data_list);
		arr_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
	}
	@Override
	// RequestCode=1000，startTime；RequestCode=1002，endTime；
	// ResultCode =1001，startTime；ResultCode =1003，endTime；
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择查询开始时间
		if (requestCode == 1000 && resultCode == 1001) {
			String resultStartTime = data.getStringExtra("result");
			startTime.setText(resultStartTime);
		}
		// 选择查询结束时间
		else if (requestCode == 1002 && resultCode == 1003) {
			String resultEndTime = data.getStringExtra("result");
			endTime.setText(resultEndTime);
		}
	}
	/**
	 * 选择查询开始时间
	 */
	@OnClick(R.id.ediCiq_startTime)
	public void starttimeClick(View v){
		//启动startActivityForResult，返回resultTime=result 
		Intent it = new Intent();
		// The flag extra tells the picker which field is being chosen; its answer returns with
		// result code 1001.
		it.putExtra("flag", "startTime");
		it.setClass(EDICiqInfoActivity.this, CalendarPickerActivity.class);
		EDICiqInfoActivity.this.startActivityForResult(it, 1000);
	}
	/**
	 * 选择查询结束时间
	 */
	@OnClick(R.id.ediCiq_endTime)
	public void endtimeClick(View v){
		//启动startActivityForResult，返回resultTime=result 
		Intent it = new Intent();
		it.putExtra("flag", "endTime");
		it.setClass(EDICiqInfoActivity.this, CalendarPickerActivity.class);
		EDICiqInfoActivity.this.startActivityForResult(it, 1002);
	}
	/**
	 * 查询按钮
	 */
	@OnClick(R.id.ediCiq_btn)
	public void  btnOnClick(View v)
	{
	
		keyboardHide();
		ctnNoText = ctnNo.getText().toString();
		billNoText = billno.getText().toString();
		ciqNoText = ciqNo.getText().toString();
		startTimeText = startTime.getText().toString();
		if (!TextUtils.isEmpty(startTimeText)) {
			// Dashes are removed and a time is added: a YYYY-MM-DD value becomes YYYYMMDD000000,
			// the start of that day.
			startTimeText = startTimeText.replace("-", "")+"000000";
		}
		endTimeText = endTime.getText().toString();
		if (!TextUtils.isEmpty(endTimeText)) {
			// The end day gets 235959, so the range covers the whole final day.
			endTimeText = endTimeText.replace("-", "")+"235959";
		}
		// At least one filter must be filled; empty dates stay empty after formatting, so they
		// count as unset here.
		if (TextUtils.isEmpty(ctnNoText) && TextUtils.isEmpty(billNoText) && TextUtils.isEmpty(ciqNoText) && TextUtils.isEmpty(startTimeText) && TextUtils.isEmpty(endTimeText)) {
			Toast.makeText(getApplication(), "请输入必要查询条件",
					Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog = ProgressDialog.show(this, "",getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultInfo();
			};
		}.start();
	}
	/**
	 * Created on the main thread, so list launches and toasts run on the UI thread; case 1 is a
	 * found page, case 0 carries the message text.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 1:
				Intent intent = new Intent();
				intent.setClass(EDICiqInfoActivity.this,EDICiqInfoListViewActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("resultPage", resultPage);
				bundle.putString("ctnNoText", ctnNoText);
				bundle.putString("billNoText", billNoText);
				bundle.putString("ciqNoText", ciqNoText);
				bundle.putString("startTimeText", startTimeText);
				bundle.putString("endTimeText", endTimeText);
				intent.putExtras(bundle);
				// Request code 0 is not handled by this activity's onActivityResult, so whatever
				// the list screen returns is ignored.
				EDICiqInfoActivity.this.startActivityForResult(intent, 0);
				break;
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		};
	};
	public void getResultInfo() {
		
		Page<EdiCiqinfo> result = null;
		// 查询状态
		String resultstring;
		int flag ;
		try {
			CusService cusService = new CusService(app);
			// The three number filters are upper-cased; the dates are sent as formatted, with the
			// fixed arguments 0 and 10.
			result = cusService.getCiqInfoList(
					ctnNoText.toUpperCase(),
					billNoText.toUpperCase(),
					ciqNoText.toUpperCase(),
					startTimeText,
					endTimeText,
					0, 10);
		} catch (Exception e) {
			resultstring = getString(R.string.result_error);
		}
		// An exception leaves result null, so it also takes this branch, as does a page with no
		// rows.
		if (result==null||(result.getResult()).size()==0) {
			resultstring = getString(R.string.result_empty);
			flag = 0;
		}
		else{
			// resultPage is set before the message is posted, so the handler finds it ready when
			// it starts the list screen.
			resultPage=result;
			resultstring = getString(R.string.result_success);
			flag = 1;
		}
		// The flag becomes the message type and the text its obj, matching the two cases in
		// mHandler.
		mHandler.obtainMessage(flag, resultstring).sendToTarget();
	}
}

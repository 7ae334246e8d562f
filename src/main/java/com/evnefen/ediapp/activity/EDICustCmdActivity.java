/*
 * Collects the criteria for a customs loading-command query (vessel and voyage from a picker
 * screen, container number, and a start and end date from calendar screens) and turns them into
 * the parameters the query needs. A worker thread fetches the first page of 10 through CusService
 * and reports back through mHandler. On a non-empty result it opens the list screen with that page
 * and the same parameters. The text fields are filled in btnOnClick on the UI thread, then read by
 * the worker thread and by the handler, so they act as shared state for one search.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.CalendarPickerActivity;
import com.evnefen.base.activity.VesselPickerActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.OnesiteCustLcmdWqo;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

@ContentView(R.layout.activity_edicust_cmd)
public class EDICustCmdActivity extends BaseActivity {

	/* 获取控件 */
	@ViewInject(R.id.ediCusCmd_vessel)
	private EditText vesselName;
	@ViewInject(R.id.ediCusCmd_Ctnno)
	private EditText ctnNo;

	@ViewInject(R.id.ediCusCmd_startTime)
	private EditText startTime;

	@ViewInject(R.id.ediCusCmd_endTime)
	private EditText endTime;
	
	@ViewInject(R.id.imageButton431)
	private ImageButton imageButton;

	/* 获取显示的数据 */
	private String vesselText = "";
	private String ctnNoText = "";
	private String startTimeText = "";
	private String endTimeText = "";

	/* 查询提交数据 */
	private String unCode;
	private String voyage;

	/* 存储得到的数据 */
	private String[] result_valueList;
	/**
	 * First result page, written on the worker thread before the handler message that reads it is
	 * sent.
	 */
	Page<OnesiteCustLcmdWqo> resultPage= null;

	/* ProgressDialog */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		ExitApplication.getInstance().addActivity(this);
		/* 设置ActionBar */
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.title_activity_edicust_cmd));
		keyboardHide();
	}

	@OnClick(R.id.ediCusCmd_vessel)
	public void ediCusCmd_vesselOnClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this, VesselPickerActivity.class);
		intent.putExtra("flag", "E");
		// Request codes pair with the result codes checked in onActivityResult: 2000/2001 for the
		// vessel, 1000/1001 for the start date and 1002/1003 for the end date.
		startActivityForResult(intent, 2000);
	};

	@OnClick(R.id.ediCusCmd_startTime)
	public void ediCusCmd_startTimeOnClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("flag", "startTime");
		intent.setClass(this, CalendarPickerActivity.class);
		startActivityForResult(intent, 1000);
	};

	@OnClick(R.id.ediCusCmd_endTime)
	public void ediCusCmd_endTimeOnClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("flag", "endTime");
		intent.setClass(this, CalendarPickerActivity.class);
		startActivityForResult(intent, 1002);
	}
	@OnClick(R.id.imageButton431)
	public void imageOnClick(View v){
		// unCode and voyage stay in fields between searches, and btnOnClick only sets them when a
		// vessel is entered, so they are cleared here to keep a removed vessel out of the next
		// query.
		if(!TextUtils.isEmpty(vesselName.getText())){
			vesselName.setText("");
			vesselText = "";
			unCode = "";
			voyage = "";
			imageButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code other than the expected one leaves the field unchanged.
		if (requestCode == 1000) {
			if (resultCode == 1001) {
				String str = data.getStringExtra("result");
				startTime.setText(str);
			}
		} else if (requestCode == 1002) {
			if (resultCode == 1003) {
				String str = data.getStringExtra("result");
				endTime.setText(str);
			}
		}else if(requestCode == 2000 && resultCode == 2001){
			String str = data.getStringExtra("result");
			vesselName.setText(str);
			// Shows the clear button, which imageOnClick hides again.
			imageButton.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.btn)
	public void btnOnClick(View v) {
		//收起键盘
		keyboardHide();
		/* 获取输入的数据 */
		vesselText = vesselName.getText().toString();
		ctnNoText = ctnNo.getText().toString();
		startTimeText = startTime.getText().toString();
		endTimeText = endTime.getText().toString();
		/* 结果的解析 */
		if (!TextUtils.isEmpty(vesselText)) {
			// The vessel text is read as a voyage part and a code joined by "-", with the voyage
			// after a "/"; for "NAME/V01-CODE" the split gives unCode "CODE" and voyage "V01".
			String[] vesselArray = vesselText.split("-");
			unCode = vesselArray[1];
			voyage = vesselArray[0].split("/")[1];
		}
		if (!TextUtils.isEmpty(startTimeText)) {
			// Dashes are removed and whole-day times appended, so the start covers the day from
			// 000000 and the end (below) up to 235959.
			startTimeText = startTimeText.replace("-", "") + "000000";
		}
		if (!TextUtils.isEmpty(endTimeText)) {
			endTimeText = endTimeText.replace("-", "") + "235959";
		}
		/* 进行数据的接收校验 */
		if (TextUtils.isEmpty(vesselText) && TextUtils.isEmpty(ctnNoText) && TextUtils.isEmpty(startTimeText) && TextUtils.isEmpty(endTimeText)) {
			Toast.makeText(getApplication(), "请输入必要查询条件", Toast.LENGTH_SHORT).show();
			return;
		}
		// 展示ProgressDialog
		progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings), true);
		// The network call runs off the UI thread; its result returns through mHandler.
		new Thread() {
			@Override
			public void run() {
				getResultInfo();
			}
		}.start();
	}

	/* 网络查询的处理方法 */
	public void getResultInfo() {
		Page<OnesiteCustLcmdWqo> firstPage = null;
		String message = "";
		try {
			CusService cusService = new CusService(app);
			// Page index 0 with 10 rows is requested here; the list screen continues from index 1.
			firstPage = cusService.getCusCmdList(unCode, voyage, ctnNoText.toUpperCase(), startTimeText, endTimeText,0,10);
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}
		// A thrown exception leaves firstPage null, so this takes the empty branch.
		if (firstPage != null && firstPage.getResult().size() != 0) {
			/* 保存查询结果，由Handler跳转页面 */
			resultPage = firstPage;
			message = getString(R.string.result_success);
			mHandler.obtainMessage(1, message).sendToTarget();
		}else{
			message = getString(R.string.result_empty);
			mHandler.obtainMessage(0, message).sendToTarget();
		}
	}

	/* 处理查询结果 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:
				Intent intent = new Intent();
				intent.setClass(EDICustCmdActivity.this, EDICustCmdListViewActivity.class);
				Bundle mBundle = new Bundle();
				// Passes the normalized criteria, not the raw text, so the list screen can fetch
				// later pages with the same query.
				mBundle.putSerializable("resultPage", resultPage);
				mBundle.putString("ctnNo", ctnNoText);
				mBundle.putString("startTime", startTimeText);
				mBundle.putString("endTime", endTimeText);
				mBundle.putString("unCode", unCode);
				mBundle.putString("voyage", voyage);
				intent.putExtras(mBundle);
				startActivityForResult(intent, 0);
				break;
			}
		}
	};

}

/*
 * Searches truck suspension records by licence plate and hands the hits to the list screen. xUtils
 * sets the layout, injects truckLicense and wires btnOnClick when ViewUtils.inject runs. A click
 * normalizes the plate, shows a progress dialog and runs getResultInfo on a worker thread. That
 * method stores a non-empty result in resultPage and posts flag 1 or 0 with a message to mHandler,
 * which dismisses the dialog and either opens EDITruckPunishListViewActivity with the results or
 * shows the message.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.OnesiteTkPunishWqo;
import com.evnefen.ediapp.service.TruckService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_editruck_punish)
public class EDITruckPunishActivity extends BaseActivity{

	//进度条对象
	private ProgressDialog progressDialog = null;

	//ListView条目结果集
	private ArrayList<HashMap<String, Object>> item = null;

	//静态标签集合
	private HashMap<String,String> map = new HashMap<String,String>();

	//查询结果反馈结果集
	private List<OnesiteTkPunishWqo> resultPage = null;


	/************************************************************************************************************************************/


	//集卡车牌号输入框
	@ViewInject(R.id.ediTruckPunish_truckLicense)
	private EditText truckLicense;

	/**
	 * Uppercased, trimmed plate, written on the main thread before the worker starts and read
	 * later by the worker and by mHandler.
	 */
	String truckLicenseText = "";


	/************************************************************************************************************************************/


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//将当前Activity推入到Activity栈
		ExitApplication.getInstance().addActivity(this);

		// Must run after super.onCreate; until then truckLicense is null and the search button has
		// no handler.
		ViewUtils.inject(this);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("集卡停牌查询");

		keyboardHide();

	}

	/************************************************************************************************************************************/



	@OnClick(R.id.ediTruckPunish_ctnTrace_bt)
	public void btnOnClick(View view){

		//点击搜索的同时隐藏键盘
		keyboardHideByButton();
		//获取集卡车牌号文本信息
		truckLicenseText = truckLicense.getText().toString().toUpperCase().trim();
		//显示轮询窗口
		progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings),true);
		//开启多线程
		new Thread(){
			public void run() {

				// Runs the search off the main thread; its result reaches the UI only through
				// mHandler.
				getResultInfo();
			};
		}.start();

	}


	/*********************************************************************************************************************************************/



	//获取信息集合元素内容
	public void getResultInfo(){

		List<OnesiteTkPunishWqo> list = null ;

		try {

			list = new TruckService(app).searchTruckPunishInfo(truckLicenseText);

		} catch (Exception e) {

			// A thrown exception leaves list null, so the failure is reported below the same way
			// as an empty result.
			getString(R.string.result_error);
		}
		// Flag 0 means nothing to show and is raised to 1 only for a non-empty list.
		int flag = 0;
		String result = "";
		//如果查询结果不为空，则跳转到下一个列表项Activity
		if (list!= null && list.size()!= 0) {
			//给全局变量集合赋值
			resultPage = list;
			result = getString(R.string.result_success);
			flag = 1;

		}else{
			result=getString(R.string.result_empty);
		}
		// Exactly one message is sent per search, which is what dismisses the progress dialog.
		mHandler.obtainMessage(flag, result).sendToTarget();

	}

	//创建消息处理器对象
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			progressDialog.dismiss();

			//获得消息类型
			int type = msg.what;

			//根据消息类型以及查询结果判断行为
			switch (type) {

			case 0:
				// Covers both an empty result and a failed search, showing the message text built
				// in getResultInfo.
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;

			//查询结果不为空
			case 1:

				//创建Intent对象
				Intent intent = new Intent();
				intent.setClass(EDITruckPunishActivity.this, EDITruckPunishListViewActivity.class);
				Bundle bundle = new Bundle();
				// The cast needs the list returned by the service to be a Serializable
				// implementation.
				bundle.putSerializable("resultPage", (Serializable)resultPage);
				bundle.putString("truckLicenseText", truckLicenseText);
				intent.putExtras(bundle);
				startActivityForResult(intent,0);

				break;

			default:
				break;
			}
		};
	};



}

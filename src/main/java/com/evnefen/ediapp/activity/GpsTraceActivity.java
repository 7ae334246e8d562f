/*
 * Lets the user enter a truck number, queries its GPS track records on a background thread, and
 * opens GpsTraceMapActivity when the query returns any records. The click handler stores the typed
 * text in truckNoText, shows a progress dialog and starts a worker thread that runs getResultInfo.
 * getResultInfo posts message 0 when there are no records or message 1 when there are, and
 * mHandler handles the message on the UI thread. The result list and truckNoText are fields shared
 * by the worker thread and the handler.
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
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.GpsDynamicTrack;
import com.evnefen.ediapp.service.TruckService;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * gps动态跟踪信息
 */
@ContentView(R.layout.activity_gps_trace)
public class GpsTraceActivity extends BaseActivity {
	
	@ViewInject(R.id.gpsTrace_traceNo)
	private EditText truckNo;
	@ViewInject(R.id.gpsTrace_Btn)
	private Button bt;
	/**
	 * Pre-filled prefix shown in the input field; after each click it holds whatever the user
	 * typed.
	 */
	private String truckNoText = "ZJB-";
	private ProgressDialog progressDialog;
	/**
	 * Written by the worker thread in getResultInfo and read by mHandler when it builds the intent
	 * for the map screen.
	 */
	List<GpsDynamicTrack> result = null;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		ExitApplication.getInstance().addActivity(this);
		
		final ActionBar actionBar = getActionBar();
		//不显示自带图标
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.title_activity_gps_trace));
		keyboardHide();
		truckNo.setText(truckNoText);
	}
	
	@OnClick(R.id.gpsTrace_Btn)
	public void gpsTrace_OnClick(View v) {
		// Captured on the UI thread before the worker starts; both the worker and the handler read
		// this field.
		truckNoText = truckNo.getText().toString();
		if(StringUtils.isEmpty(truckNoText)){
			Toast.makeText(getApplicationContext(), getString(R.string.hint_text), Toast.LENGTH_SHORT).show();
    	}else{
    		// The indeterminate dialog stays up until mHandler dismisses it, which it does for
    		// both messages.
    		progressDialog = ProgressDialog.show(GpsTraceActivity.this, "", getString(R.string.loadings), true);
    		new Thread(){
    			public void run(){
    				getResultInfo();
    			}
    		}.start();
    	}
	}
	/**
	 * 获取查询的结果
	 */
	public void getResultInfo() {
		String notice = "";
		try {
			TruckService ts = new TruckService(this.app);
			// Only the query is upper-cased, so "zjb-123" is sent as "ZJB-123", while the map
			// screen still receives the text as typed.
			result = ts.getTruckInfoForMap(truckNoText.toUpperCase());
		} catch (Exception e) {
			notice = getString(R.string.result_error);
		}
		
		// A null or empty list sends message 0 with the empty-result text; any other list sends
		// message 1.
		if(result == null || result.size() == 0) {
			notice = getString(R.string.result_empty);
			mHandler.obtainMessage(0, notice).sendToTarget();
		}else {
			notice = getString(R.string.result_success);
			this.mHandler.obtainMessage(1, notice).sendToTarget();
			
		}
	}
	
	/**
	 * Created as a field while the activity is constructed on the UI thread, so handleMessage runs
	 * there and may touch views.
	 */
	private Handler mHandler = new Handler(){
		
		@Override  
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
				case 0:  //未获取到结果
					Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
					break;
				case 1: //跳转页面
					Intent intent = new Intent();
					intent.setClass(GpsTraceActivity.this, GpsTraceMapActivity.class);
					Bundle bundle = new Bundle(); 
					// The cast requires the list returned by the service to be Serializable.
					bundle.putSerializable("result", (Serializable) result);
					bundle.putString("truckNo", truckNoText);
					intent.putExtras(bundle);
					GpsTraceActivity.this.startActivityForResult(intent, 0);
					break;
			}
		}
		
	};
	
}

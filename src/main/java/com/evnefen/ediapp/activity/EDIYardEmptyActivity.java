/*
 * A search form for empty container stock, filtered by container owner, container type and yard. A
 * click copies the three fields into strings, shows a progress dialog and runs getResultInfo on a
 * new thread. That method queries TruckService with the upper-cased criteria and posts a flag and
 * text to mHandler on the UI thread. The handler dismisses the dialog, then either toasts the text
 * or opens EDIYardEmptyListViewActivity with the result list and the criteria.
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
import com.evnefen.ediapp.model.YardEmptyStorageForMapDto;
import com.evnefen.ediapp.service.TruckService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_ediyardempty)
public class EDIYardEmptyActivity extends BaseActivity {
	@ViewInject(R.id.ediyardempty_owner)
	private EditText owner;  //箱主
	@ViewInject(R.id.ediyardempty_ctnType)
	private EditText ctnType; //箱型
	@ViewInject(R.id.ediyardempty_yard)
	private EditText yard; //堆场
		
	private ProgressDialog progressDialog = null;
	private String ownerText; //箱主
	private String ctnTypeText; //箱型
	private String yardText; //堆场
	private Long totalpage;
	
	private List<YardEmptyStorageForMapDto> item = null; // 返回结果
	private HashMap<String, Object> map = new HashMap<String, Object>(); // 返回结果
	private List<YardEmptyStorageForMapDto> resultPage = null;  // 返回结果的指定页码数据集合
	private String[] result_valueList;   // 自定义的返回结果数据集合
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Adds this screen to the ExitApplication instance's activity list.
		ExitApplication.getInstance().addActivity(EDIYardEmptyActivity.this);
		ViewUtils.inject(this);
		
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("箱源查询");			 		
		
		// 隐藏键盘
		keyboardHide();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);		
		if(requestCode == 1000) {
			if (resultCode == 1001){
				String s1=intent.getStringExtra("result");
			}
		} else if(requestCode == 1002) {
			if (resultCode == 1003){
				String s1=intent.getStringExtra("result");
			}
		}
	}
	
	@OnClick(R.id.ediyardempty_btSearch) 
	public void btnOnClick(View v) {
		// 隐藏键盘
		keyboardHide();
		
        	// The field texts are copied on the UI thread so the worker thread reads plain
        	// strings, not views.
        	ownerText = owner.getText().toString();
        	ctnTypeText = ctnType.getText().toString();
        	yardText = yard.getText().toString();
		  				 
			// This dialog is indeterminate and stays up until mHandler dismisses it.
			progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings), true);
			   	new Thread() {
			   		 public void run() {							   			 
			   			    getResultInfo();
			   		 }
			   	}.start();
	}
		
	/**
	 * Runs on the worker thread started in btnOnClick.
	 */
	public void getResultInfo() {	
		String msg;
		int flag;
		List<YardEmptyStorageForMapDto> yardList;
		try {
			TruckService truckService = new TruckService(app);
			// Each criterion is upper-cased before the query.
			yardList = truckService.getYardEmptyStorageInfoForMap(yardText.toUpperCase(), ctnTypeText.toUpperCase(), ownerText.toUpperCase());
		} catch (Exception e) {
			// This message is overwritten below because yardList is null, so a failed query is
			// reported as an empty result.
			msg = getString(R.string.result_error);
			yardList = null;
		}
		// A null or empty list gives flag 0 with the result_empty text; a non-empty list gives
		// flag 1.
		if ((yardList == null) || (yardList.size() == 0)) {
			msg = getString(R.string.result_empty);
			flag = 0;
		} else {
			// resultPage is set on the worker thread before the message is sent, so the handler
			// sees the list when it runs.
			resultPage = yardList;
			msg = getString(R.string.result_success);
			flag = 1;
		}
		
		//做一个消息的抛出
        mHandler.obtainMessage(flag, msg).sendToTarget();
		 		
	}
	
	 // Handler
	 private Handler mHandler = new Handler() {
	    	@Override
	    	public void handleMessage(Message msg) {
	    		progressDialog.dismiss();
	    		switch (msg.what) {
	    		case 0:
	    			Toast.makeText(EDIYardEmptyActivity.this.getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
	    			   break;
	    		case 1:
	    			Intent intent = new Intent();
	        		intent.setClass(EDIYardEmptyActivity.this, EDIYardEmptyListViewActivity.class);
	        		Bundle bundle = new Bundle();
	        		// The list is passed as a Serializable extra, so the list and its DTOs must be
	        		// serializable.
	        		bundle.putSerializable("resultlist", (Serializable) resultPage);
	        		bundle.putString("owner", ownerText);
	        		bundle.putString("ctnType", ctnTypeText);
	        		bundle.putString("yard", yardText);
	        		intent.putExtras(bundle);
	        		startActivityForResult(intent, 0); 
	    			break;
	    		}
	    	}
	    };
}

/*
 * A splash screen that reads the server address from the default preferences into the shared
 * SysApplication object and loads any saved session id. It then gets READ_PHONE_STATE, either
 * already granted or through the permission callback, to record the device id, phone number and
 * channel id. After that it checks connectivity. When the device is offline or no session is
 * saved, it goes straight to the main pager. Otherwise a worker thread looks the session up
 * through AuthorityService and posts the result to sessionHandler, which restores or clears the
 * saved login before moving on. loginIn stores a fresh login in the same preferences file and
 * reports through mHandler.
 */
package com.evnefen.ediapp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.MainViewPagerActivity;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.CustomUserDto;
import com.evnefen.base.model.UserDto;
import com.evnefen.base.service.AuthorityService;
import com.evnefen.base.service.UserService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.base.util.MsharedUtil;
import com.evnefen.ediapp.model.EdiAppSM;

import java.util.Timer;
import java.util.TimerTask;

@ContentView(R.layout.activity_ediwelcome)
public class EDIWelcomeActivity extends BaseActivity {
	
	/**
	 * Session id from the MsharedUtil preferences file. The empty string means no saved login; it
	 * is read by both startup paths and reused by sessionHandler when the session is restored.
	 */
	private String sid;
	/**
	 * mHandler dismisses this dialog at the start of every message it handles.
	 */
	private ProgressDialog progressDialog = null;
	private SharedPreferences sharedPreferences;
	private Bundle bundle;
	
	/**
	 * Receives loginIn's outcome: what 0 is an error or an empty server reply, 1 is a rejection
	 * carrying the server's error text, 2 is success; obj is the text to toast.
	 */
	private Handler mHandler = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		progressDialog.dismiss();
    		switch (msg.what) {
    		case 0:
    		case 1:
    		case 2:
    			Toast.makeText(EDIWelcomeActivity.this.getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
    			break;
    		}
    	}
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before content is set, and ViewUtils.inject sets the
		// layout named in @ContentView, so these window calls have to precede the inject.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  //设置全屏
		ViewUtils.inject(this);
		
		// 初始化服务器地址，读取配置文件
		PreferenceManager.setDefaultValues(this, R.xml.pref_login, false);
		app = (SysApplication) getApplication();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		String urlAddress = settings.getString("serverAddress", "");
		app.setUrlAddress(urlAddress);
		
		sharedPreferences = this.getSharedPreferences(MsharedUtil.fileName, Context.MODE_PRIVATE);
    	sid = sharedPreferences.getString("sessionid", "");
    	
			// If the permission is missing, the rest of startup moves to
			// onRequestPermissionsResult with request code 1; otherwise it runs inline below. Both
			// paths repeat the same steps, so a change to one must be made in the other.
			if (ContextCompat.checkSelfPermission(EDIWelcomeActivity.this,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(EDIWelcomeActivity.this,new String[]{Manifest.permission.READ_PHONE_STATE,},1);
			} else {
				TelephonyManager tm = (TelephonyManager) getWindow().getContext().getSystemService(Context.TELEPHONY_SERVICE);
				// These telephony reads require READ_PHONE_STATE, which is why they sit only in
				// the granted branch.
				app.setMIEI(tm.getDeviceId());
				app.setPhoneNumber(tm.getLine1Number());
				
				// The channel id comes from its own "channelIdData" file, not from the MsharedUtil
				// file.
				SharedPreferences settingsChannelId = this.getSharedPreferences("channelIdData", Context.MODE_PRIVATE);
				app.setChannelId(settingsChannelId.getString("channelId", ""));
			  	   
			 // netFlag is 1 when any network is connected and 0 otherwise; it is kept on the
			 // application object.
			 if(isNetworkAvailable(this) == true) {
				 app.setNetFlag(1);
				 if(sid.equals("")) {
					 goMainActivity();
				 } else {
					//记录session信息
				   	new Thread(new Runnable(){
	            		 // The session lookup makes a service call, so it runs off the UI thread
	            		 // and reports back through sessionHandler.
	            		 public void run() {
	            			 // 获取session对应的权限信息
	            			 getResultBySessionid(sid);
	            		 }
	            	}).start();
				 }
			 } else {
				 // Offline, the session lookup is skipped, so the main screen opens without user
				 // info on the application object.
				 app.setNetFlag(0);
				 goMainActivity();
			 }
			}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Code 1 matches the requestPermissions call in onCreate, where a single permission is
		// asked for, so only grantResults[0] is checked.
		if(requestCode==1){
			//如果授权成功
			if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
				try {
				TelephonyManager tm = (TelephonyManager) getWindow().getContext().getSystemService(Context.TELEPHONY_SERVICE);
				app.setMIEI(tm.getDeviceId());
				app.setPhoneNumber(tm.getLine1Number());
				
				SharedPreferences settingsChannelId = this.getSharedPreferences("channelIdData", Context.MODE_PRIVATE);
				app.setChannelId(settingsChannelId.getString("channelId", ""));
				   }
				catch(SecurityException e) {
					LogUtil.e("tel error", e.getMessage());
				}
			}else{
				// On denial the phone fields stay unset, but startup still continues below.
				LogUtil.e("mememe", "112233");
			}
			// Same connectivity and session branching as in onCreate.
			if(isNetworkAvailable(this) == true) {
				 app.setNetFlag(1);
				 if(sid.equals("")) {
					 goMainActivity();
				 } else {
					//记录session信息
				   	new Thread(new Runnable(){
	            		 public void run() {
	            			 // 获取session对应的权限信息
	            			 getResultBySessionid(sid);
	            		 }
	            	}).start();
				 }
			 } else {
				 app.setNetFlag(0);
				 goMainActivity();
			 }
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	/**
	 * Runs the login and session registration synchronously, then posts flag and text to mHandler.
	 * The flag stays 0 with the default error text if any call throws. It is 0 with empty text
	 * when the service returns null, 1 with the server's error text when getResult is not "true",
	 * and 2 on success.
	 */
	public void loginIn(String userId, String userPwd) {			
			int flag = 0;
			String msg = "登录出错"; 			
			try {
				UserService us = new UserService(app);
				CustomUserDto cud = us.loginIn(userId, userPwd);
				AuthorityService as = new AuthorityService(app);
				if(cud != null) {	
					if(cud.getResult().equals("true")) {
						app.setUserInfo(cud.getUserDto());
						app.setSessionId(cud.getUserDto().getSessionId());												
					
						UserDto user = (UserDto)app.getUserInfo();
						//插入用户session
						as.insertSM(app.getSessionId(), app.getUserInfo().getUsername(), app.getMIEI());
						
						// Saves the keys that sessionHandler reads back on the next launch
						// (userid, email, tel, companyId) and that its expiry branch blanks.
						SharedPreferences.Editor editor = getSharedPreferences(MsharedUtil.fileName, Context.MODE_PRIVATE).edit();
						editor.putString("sessionid", app.getSessionId());
						editor.putString("userid", app.getUserInfo().getUserId());
						editor.putString("username", app.getUserInfo().getUsername());
						editor.putString("MIEI", app.getMIEI());
						editor.putString("phoneNumber", app.getPhoneNumber());
						editor.putString("channelId", app.getChannelId());
						editor.putString("email", app.getUserInfo().getEmail());
						editor.putString("tel", app.getUserInfo().getTel());
						editor.putString("companyId", app.getUserInfo().getCompanyId());
						// HKVideoSearch is "1" only when the user's resource codes contain that
						// page path; null codes or a missing key give "0".
						if (user.getResourceCodes() != null)
							if (user.getResourceCodes().containsKey("/edionesite-web/HkVideo/VideoHKSearch.jsp")) {
								editor.putString("HKVideoSearch", "1");
							} else {
								editor.putString("HKVideoSearch", "0");
							}
						else {
							editor.putString("HKVideoSearch", "0");
						}
						// commit writes synchronously, so the preferences are saved before the
						// success message is posted.
						editor.commit();
						flag = 2;
						msg = "登陆成功";
					
					} else {
						msg = cud.getErrorInfo();
						flag = 1;
					}
				} else {
					msg = "";
				}
			} catch (Exception e) {
				
			} 
			//做一个消息的抛出
	        mHandler.obtainMessage(flag, msg).sendToTarget();
		}
	
        
	/**
	 * Returns true as soon as any network reports CONNECTED; a null manager or an empty or null
	 * network array gives false.
	 */
	public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
                return false;
        NetworkInfo[] ni = cm.getAllNetworkInfo();
        if (ni != null && ni.length > 0) {
                for (int i = 0; i < ni.length; i++) {
                        if (ni[i].getState() == NetworkInfo.State.CONNECTED)
                                return true;
                }
        }
        return false;
    }
		
   /**
    * Each call creates a new Timer. After 1000 ms its thread starts MainViewPagerActivity and
    * finishes this screen.
    */
   private void goMainActivity(){  
		
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				Intent mainIntent = new Intent();
				mainIntent.setClass(EDIWelcomeActivity.this,MainViewPagerActivity.class);
				startActivity(mainIntent);
				finish();
			}
		};
		
		// 显示欢迎页1秒钟
		timer.schedule(task,1000);	
}
   
    /**
     * This handler is created with the activity on the main thread, so lookup results posted from
     * the worker thread are handled on the UI thread.
     */
    private Handler sessionHandler = new Handler(){
    	 public void handleMessage(Message msg) {
    		 
    		 sharedPreferences = EDIWelcomeActivity.this.getSharedPreferences(MsharedUtil.fileName, Context.MODE_PRIVATE);
    		 
    		 switch(msg.what) {
    		 // msg.obj is the session owner from getResultBySessionid. It becomes the username,
    		 // and the other fields come from the values loginIn saved.
    		 case 0:   // 表示session有效
    			 // 构造登录用户对象
    			 UserDto user = new UserDto();
    			 user.setUsername((String)msg.obj);
    			 user.setCompanyId(sharedPreferences.getString("companyId", ""));
    			 user.setEmail(sharedPreferences.getString("email", ""));
    			 user.setTel(sharedPreferences.getString("tel", ""));
    			 user.setUserId(sharedPreferences.getString("userid", ""));
    			 app.setUserInfo(user);
    			 app.setSessionId(sid);
    			 
    			 goMainActivity();
    			 
    			 break;
    		 // Blanking sessionid sends the next launch down the no-session path.
    		 case 1:   // 表示session时间到期，清空登录信息
    			 SharedPreferences.Editor editor = sharedPreferences.edit();
    			 editor.putString("sessionid", "");
    			 editor.putString("userid", "");
    			 editor.putString("username", "");
    			 editor.putString("MIEI", "");
    			 editor.putString("phoneNumber", "");
    			 editor.putString("channelId", "");
    			 editor.putString("email", "");
    			 editor.putString("tel", "");
    			 editor.putString("companyId", "");
    			 // apply writes asynchronously, unlike the commit in loginIn.
    			 editor.apply();
    			 
    			 goMainActivity();
    			 
    		 }    		
    	 }
     };
		
     // 根据session去调取service方法查询用户信息
     public void getResultBySessionid(String sid) {
     	// Runs on the worker thread. The flag is 0 for a live session and 1 when the record is
     	// missing or its status is "1"; obj is the owner name, or "" when there is no record.
     	AuthorityService as = new AuthorityService(app);
     	EdiAppSM smObj = as.searchSMBySessionid(sid);
     	// A session record the server no longer knows counts as expired (flag 1), like one
     	// marked "1".
     	int flag = smObj == null ? 1 : 0;
     	if(smObj != null) {
     		if(smObj.getSmStatus().equals("1"))
         		flag = 1;
     	}
     	sessionHandler.obtainMessage(flag, smObj == null ? "" :smObj.getSmOwner()).sendToTarget();
     }
     
}

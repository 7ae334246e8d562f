/*
 * Signs a user in. The username and password typed in the form are checked for emptiness, and the
 * username is remembered in the "config" preferences. A background task then hands both to
 * UserService.loginIn. When the reply's result is the string "true", the task puts the user and
 * session id on the shared SysApplication, records the session through AuthorityService, saves
 * session, user, device and permission details to the MsharedUtil.fileName preferences, and the
 * screen closes. Otherwise the reply's error text, or a fixed internal-error text when no reply
 * came back, is shown on the password field.
 */
package com.evnefen.base.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.CustomUserDto;
import com.evnefen.base.model.UserDto;
import com.evnefen.base.service.AuthorityService;
import com.evnefen.base.service.UserService;
import com.evnefen.base.util.MsharedUtil;

/**
 * 登录主界面
 */
@ContentView(R.layout.activity_login)
public class LoginActivityNew extends BaseActivity {

    protected SysApplication app;
    
	// UI references（用户接口参照）.
	@ViewInject(R.id.login_username)
	private EditText mUsernameView;
	@ViewInject(R.id.login_password)
	private EditText mPasswordView;
	private SharedPreferences sharedPre;

	/**
	 * Set when a login starts and cleared in onPostExecute or onCancelled; attemptLogin returns at
	 * once while it is non-null, so extra taps during a login start no second task.
	 */
	private UserLoginTask mAuthTask = null;
	private ProgressDialog progressDialog;
	
	/**
	 * Copied from the form in attemptLogin and read by doInBackground on the worker thread; only
	 * the username is restored from preferences, so the password field always starts empty.
	 */
	private String mUsername = "";
	private String mPassword = "";

    private String key="com/evnefen/edi";
    
    /**
     * Written by doInBackground on failure and shown on the password field by onPostExecute.
     */
    private String resultInfo = "";
    
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        this.app = (SysApplication) getApplication();
        // Fills the @ViewInject fields; mUsernameView and mPasswordView are null before this call,
        // so it must come before any use of them.
        ViewUtils.inject(this);
        // Registered so ExitApplication can close this screen together with its other tracked
        // activities.
        ExitApplication.getInstance().addActivity(this);
        
        //获取手机型号
        Log.e("Product Model: ", android.os.Build.MODEL+","+ android.os.Build.VERSION.SDK+","+ android.os.Build.VERSION.RELEASE);
        getActionBar().setDisplayUseLogoEnabled(false);
		getActionBar().setDisplayShowHomeEnabled(false);
		// With readAgain false, the pref_login defaults are written only if defaults have not been
		// set before, so values later changed in LoginSettingsActivity are kept.
		PreferenceManager.setDefaultValues(LoginActivityNew.this, R.xml.pref_login, false);
		keyboardHide();
		// 初始化控件
		sharedPre = getSharedPreferences("config", MODE_PRIVATE);
		try {
            // The last username that passed the empty check in attemptLogin; empty on first
            // launch.
            mUsername = sharedPre.getString("username", "");
		} catch (Exception e) {
			e.printStackTrace();
		}	
		mUsernameView.setText(mUsername);
		mPasswordView.setText(mPassword);
		//set action in keyboard
		mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
				// Handles the keyboard action tied to the login id, or Enter from a hardware
				// keyboard (IME_NULL); returning false for other actions leaves them to the
				// default handling.
				if (id == R.id.login || id == EditorInfo.IME_NULL) {
					attemptLogin();
					return true;
				}
				return false;
			}
		});
	}

    @OnClick(R.id.sign_in_button)
    public void btnOnClick(View v){
    	keyboardHide();
    	attemptLogin();
    }
	
	/**
	 * 尝试登录，输入有误时在对应字段显示错误信息。
	 */
	public void attemptLogin() {

		if (mAuthTask != null) {
			return;
		}
		// 重置错误
		mUsernameView.setError(null);
		mPasswordView.setError(null);
		// 进入到界面中的值将被保存。
		mUsername = mUsernameView.getText().toString();
		mPassword = mPasswordView.getText().toString();

		boolean cancel = false;
		View focusView = null;

		//检查用户名和密码是否为空，为空则报错
		if (TextUtils.isEmpty(mUsername)) {
			mUsernameView.setError(getString(R.string.error_field_required));
			focusView = mUsernameView;
			cancel = true;
		}

		if (TextUtils.isEmpty(mPassword)) {
			mPasswordView.setError(getString(R.string.error_field_required));
			focusView = mPasswordView;
			cancel = true;
		}

		if (cancel) {
			// 焦点移到出错的字段
			focusView.requestFocus();
		} else {
			//保存用户名
			SharedPreferences.Editor editor = sharedPre.edit();
			try {
				editor.putString("username", mUsername);
			} catch (Exception e) {
				e.printStackTrace();
			}	
			// commit writes synchronously, so the username is stored before the task starts, even
			// if the login then fails.
			editor.commit();
			// 显示进度框，并启动后台任务认证登录...
			progressDialog = ProgressDialog.show(LoginActivityNew.this, "",
					getString(R.string.logining), true);
			mAuthTask = new UserLoginTask();
			mAuthTask.execute(10);
		}
	}

	/**
	 * 表示用户登录异步任务的任务用于验证用户登录尝试而不阻塞UI。
	 */
	public class UserLoginTask extends AsyncTask<Integer, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Integer... params) {
			CustomUserDto customUserDto =null;
			UserService userService = new UserService(app);
			customUserDto = userService.loginIn(mUsername, mPassword);
			
			AuthorityService authorityService = new AuthorityService(app);
			
			// A null reply and a result other than "true" both end in false; only the second
			// carries its own error text.
			if(customUserDto != null){
				if(customUserDto.getResult().equals("true")){
					//由于各个功能都需要去取数据所以放到app里面供全局使用
					app.setUserInfo(customUserDto.getUserDto());
					
					//这里保存sessionId到sysapp对象供全局使用
					app.setSessionId(customUserDto.getUserDto().getSessionId());
					// 用于权限方面记录
					UserDto userDto = (UserDto) app.getUserInfo();
					//插入表数据
					authorityService.insertSM(app.getSessionId(),app.getUserInfo().getUsername(),app.getMIEI());
					
					//将登录的相关基本信息保存到preference文件
					SharedPreferences.Editor editor = getSharedPreferences(MsharedUtil.fileName, MODE_PRIVATE).edit();
					// These keys are read from MsharedUtil.fileName and are separate from the
					// "config" file that holds the form's remembered username.
					editor.putString("sessionid", app.getSessionId());
					editor.putString("userid", app.getUserInfo().getUserId());
					editor.putString("username", app.getUserInfo().getUsername());
					editor.putString("MIEI", app.getMIEI());
					editor.putString("phoneNumber", app.getPhoneNumber());
					editor.putString("channelId", app.getChannelId());
					
					//个人信息设置中增加email，电话
					editor.putString("email",app.getUserInfo().getEmail());
					editor.putString("tel",app.getUserInfo().getTel());
					editor.putString("companyId", app.getUserInfo().getCompanyId());
					// The flag is "1" only when the resource-code map exists and contains the
					// video search path as a key; a null map or a missing key gives "0".
					if(userDto.getResourceCodes()!=null&&userDto.getResourceCodes().containsKey("/edionesite-web/HkVideo/VideoHKSearch.jsp")){
						editor.putString("HKVideoSearch","1");
					}else{
						editor.putString("HKVideoSearch","0");
					}
					// apply writes to disk in the background, but the new values are visible to
					// later reads of these preferences at once.
					editor.apply();
                    return true;
				}else{
					resultInfo = customUserDto.getErrorInfo();
				   return false;
				}
			}else{
				resultInfo = "内部错误";
				return false;
			}
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			// Cleared first so a new attempt can start after a failure.
			mAuthTask = null;
			progressDialog.dismiss();

			if (success) {
				finish();
			} else {
				// resultInfo holds either the server's error text or the internal-error fallback
				// set in doInBackground.
				mPasswordView.setError(resultInfo);
				mPasswordView.requestFocus();
			}
		}

		@Override
		protected void onCancelled() {
			mAuthTask = null;
			progressDialog.dismiss();
		}
	}
}

/*
 * Shows the signed-in user's name, phone, id, email and company id from the application's user
 * info, and handles logout. Logout clears the in-memory user and session, then blanks the stored
 * login keys in the MsharedUtil preference file. It then tells the server on a worker thread and
 * closes the screen once that call returns.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.service.AuthorityService;
import com.evnefen.base.util.MsharedUtil;

@ContentView(R.layout.activity_user_detail)
public class UserDetailActivity extends BaseActivity {
	@ViewInject(R.id.username)
	private TextView detailUsername;
	@ViewInject(R.id.phone)
	private TextView phone;
	@ViewInject(R.id.loginout)
	private Button loginout;
	@ViewInject(R.id.charactor)
	private TextView userIdView;
	@ViewInject(R.id.email)
	private TextView email;
	@ViewInject(R.id.companyId)
	private TextView companyId;
	
	/**
	 * Created on the main thread, so handleMessage runs there; any message it receives simply
	 * closes this screen.
	 */
	private Handler logoutHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			finish();
		}
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		this.setTitle("我的账户");
		ExitApplication.getInstance().addActivity(this);
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		// Reads app.getUserInfo() without a null check, so user info must be set whenever this
		// screen opens.
		detailUsername.setText(app.getUserInfo().getUsername());
		phone.setText(app.getUserInfo().getTel());
		userIdView.setText(app.getUserInfo().getUserId());
		email.setText(app.getUserInfo().getEmail());
		companyId.setText(app.getUserInfo().getCompanyId());
		loginout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Captured before setSessionId(null) below, because the server logout call still
				// needs the old session id.
				final String sessionId=app.getSessionId();
				
				app.setUserInfo(null);
				app.setSessionId(null);
				
				SharedPreferences prefs = getSharedPreferences(MsharedUtil.fileName, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// Keys are overwritten with "" rather than removed; commit writes synchronously
				// before the network call starts.
				editor.putString("sessionid", "");
				editor.putString("userid", "");
				editor.putString("username", "");
				editor.putString("MIEI", "");
				editor.putString("phoneNumber", "");
				editor.putString("channelId", "");
				editor.putString("email", "");
				editor.putString("tel", "");
				editor.putString("companyId", "");
				editor.commit();
				// The logout request runs off the main thread; the finish message is sent only
				// after updateSMbyLogout returns.
				new Thread(new Runnable() {
					public void run() {
						new AuthorityService(app).updateSMbyLogout(sessionId);
						logoutHandler.obtainMessage().sendToTarget();
					}
				}).start();
			}
		});
	}
}

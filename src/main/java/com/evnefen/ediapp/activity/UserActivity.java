/*
 * Runs the personal-center screen: a header that shows either the user panel or a login prompt,
 * and a five-row function list. The header choice depends on whether the application object holds
 * a session id. The list is built from the parallel label and icon arrays, and clicks are
 * dispatched by row position. onCreate rewrites the version label before initListView copies the
 * labels into the adapter, so that order must be kept. isLogin repeats the header refresh and also
 * copies the server and update addresses from the default preferences into the application object.
 */
package com.evnefen.ediapp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.CurrentVersion;
import com.evnefen.base.activity.LoginActivityNew;
import com.evnefen.base.activity.LoginSettingsActivity;
import com.evnefen.base.util.MsharedUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @描述：EDI个人中心
 * 
 */
@ContentView(R.layout.activity_user)
public class UserActivity extends BaseActivity {

	@ViewInject(R.id.login)
	private Button loginButton;
	@ViewInject(R.id.userinfo)
	private RelativeLayout userinfo;
	@ViewInject(R.id.userunlogin)
	private RelativeLayout userunlogin;
	@ViewInject(R.id.detail)
	private TextView detail;
	@ViewInject(R.id.username)
	private TextView username;
	@ViewInject(R.id.functionList)
	private ListView functionList;

	private SimpleAdapter simpleAdapter;

	private ArrayList<HashMap<String, Object>> item = null;

	private String version = "";
	
	/**
	 * Row labels in display order; the index is also the position tested in the item-click
	 * handler, so reordering here changes which action each row starts.
	 */
	String[] functionStringList = {
			"客服中心",
			"密码修改",
			"系统更新",
			"系统设置",
	"关于EDI", };
	/**
	 * Icons paired by index with functionStringList; initListView reads img[i] for every label, so
	 * this array must be at least as long as the label array.
	 */
	int[] img = { R.drawable.edi_toolbar_phone_click, R.drawable.edi_my_password_modify,
			R.drawable.edi_my_update, R.drawable.edi_my_setting,
			R.drawable.edi_my_info };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initListView, because the label string is copied into the row map when
		// the adapter is built; a later change here would not show.
		functionStringList[2]="系统更新(当前版本:v"+CurrentVersion.getVerName(this)+")";
		// Binds the @ViewInject fields; every view access below depends on this having run first.
		ViewUtils.inject(this);
		
		getSharedPreferences(MsharedUtil.fileName, Context.MODE_PRIVATE);
		// Only a null session counts as logged out here; null phone or name values are shown as
		// empty text, e.g. a null tel gives just the "电话：" prefix.
		if (this.app.getSessionId() != null) {
			userunlogin.setVisibility(View.INVISIBLE);
			userinfo.setVisibility(View.VISIBLE);
			this.detail.setText("电话："
					+ (app.getUserInfo().getTel() != null ? app.getUserInfo()
							.getTel() : ""));
			this.username
					.setText((app.getUserInfo().getUsername() != null ? app
							.getUserInfo().getUsername() : ""));
		} else {
			userinfo.setVisibility(View.INVISIBLE);
			userunlogin.setVisibility(View.VISIBLE);
		}

		initListView();

		userinfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(UserActivity.this, UserDetailActivity.class);
				startActivity(intent);
			}
		});

		loginButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(UserActivity.this, LoginActivityNew.class);
				startActivityForResult(intent, 0);
			}
		});
		functionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow functionStringList: 0 service call, 1 password change, 2 update
				// check, 3 settings, 4 about.
				if (position == 0) {
					new AlertDialog.Builder(UserActivity.this)
							.setTitle("客户服务")
							.setMessage("是否拨打55501234服务热线")
							.setPositiveButton("拨打",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// ACTION_CALL places the call directly rather than
											// opening the dialer, which on Android requires the
											// CALL_PHONE permission.
											Intent intent = new Intent(
													Intent.ACTION_CALL, Uri
															.parse("tel:" + "0000-55501234")); // 直接拨打电话
											startActivity(intent);
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).create().show();
				} else if (position == 1) {
					// TextUtils.isEmpty treats both null and "" as logged out, so this test is
					// stricter than the null check used for the header.
					if (TextUtils.isEmpty(app.getSessionId())) {
						Toast.makeText(getApplication(), "请登陆",Toast.LENGTH_SHORT)
								.show();
					} else {
						Intent intent = new Intent();
						intent.setClass(UserActivity.this,
								PasswordModifyActivity.class);
						startActivityForResult(intent, 0);
					}
				} else if (position == 2) {
					
					// The key defaults to "" when unset; the address is stored on the application
					// object before the inherited checkToUpdate runs, so the check uses the
					// current setting.
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UserActivity.this);
					String updateServerAddress = prefs.getString("UpdateServerAddress", "");
					app.setUpdateAddress(updateServerAddress);
					checkToUpdate("displayUpdate");

				} else if (position == 3) {
					Intent intent = new Intent();
					intent.setClass(UserActivity.this,LoginSettingsActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP: if the settings activity is already in the task,
					// the activities above it are closed and that instance is reused.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 0);
				} else if (position == 4) {
					Intent intent = new Intent();
					intent.setClass(UserActivity.this, AboutActivity.class);
					startActivityForResult(intent, 0);
				}
			}
		});
	}

	/**
	 * Builds one map per label with keys "img" and "functionText"; the adapter binds these keys to
	 * R.id.img and R.id.functionText in the row layout.
	 */
	private void initListView() {
		item = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < functionStringList.length; i++) {
			HashMap<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("img", img[i]);
			listItem.put("functionText", functionStringList[i]);
			item.add(listItem);
		}

		simpleAdapter = new SimpleAdapter(this, item,
				R.layout.activity_user_function_listview_adapter, new String[] {
		"img", "functionText" }, new int[] { R.id.img, R.id.functionText });
		functionList.setAdapter(simpleAdapter);
	}

	/**
	 * Refreshes the header as onCreate does, but writes tel and username without null
	 * substitution, then loads the server addresses from preferences.
	 */
	public void isLogin() {
		
		if (this.app.getSessionId() != null) {
			userunlogin.setVisibility(View.INVISIBLE);
			userinfo.setVisibility(View.VISIBLE);
			this.detail.setText("电话：" + app.getUserInfo().getTel());
			this.username.setText(app.getUserInfo().getUsername());
		} else {
			userinfo.setVisibility(View.INVISIBLE);
			userunlogin.setVisibility(View.VISIBLE);
		}
		//注册应用程序属性
		PreferenceManager.setDefaultValues(this, R.xml.pref_login, false);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UserActivity.this);
		String serverAddress = prefs.getString("serverAddress", "");
		app.setUrlAddress(serverAddress);
		String updateServerAddress = prefs.getString("UpdateServerAddress", "");
		app.setUpdateAddress(updateServerAddress);
	}

	/**
	 * Lets the base class handle the key first, then returns false so the event is reported as not
	 * consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		return false;
	}

}

/*
 * Serves as a parent activity that adds an options menu, exit handling, keyboard hiding and a
 * self-update flow. The update path starts in checkToUpdate, which records the caller's mode in
 * where and starts CheckVersionTask. That task fetches version.json from the application's update
 * address and fills newVerCode, newVerName and apkName. Its onPostExecute compares the remote code
 * with the installed one and calls showUpdateDialog. Accepting the dialog calls
 * showUpdateProgressBar, which downloads the apk on a worker thread into external storage;
 * installApp then posts an install intent through handler. Exiting goes through ExitApp, which
 * finishes the activity from a thread and messages baseActivityHandler to end the process.
 */
package com.evnefen.base.activity;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.evnefen.R;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

/**
 * 基类
 * 
 */
public class BaseActivity extends ActivityGroup {
	protected String url = "";
	protected SysApplication app;
	ShareActionProvider provider = null;
	private ProgressDialog progressDialog;
	private CheckVersionTask checkVersionTask = null;
	private String downPath = "";
	private String apkName = "";
	/**
	 * Relative path appended to the update address to find the version descriptor; the apk is
	 * fetched from the same address under EdiApp/.
	 */
	private String versionFilePath = "EdiApp/version.json";
	/**
	 * Set by CheckVersionTask from verCode, reset to -1 if parsing fails, and compared against
	 * currentCode in onPostExecute.
	 */
	private int newVerCode = 0;
	private String newVerName = "";
	private Handler handler = new Handler();
	/**
	 * Installed version code, read in checkToUpdate before the task starts so onPostExecute has
	 * something to compare against.
	 */
	private int currentCode = 0;
	/**
	 * Display mode given to checkToUpdate: displayUpdate shows a progress dialog and a result
	 * toast, while hideUpdate stays silent when the app is up to date.
	 */
	private String where = null;

	/**
	 * 设置加载progressBar
	 */
	private ProgressDialog pBar;
	/*
	 * 设置加载progressBar
	 */
	private ProgressDialog pd;
	/**
	 * Message 0 finishes the activity and then ends the whole process with System.exit; any other
	 * message is ignored.
	 */
	private Handler baseActivityHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				BaseActivity.this.finish();
				System.exit(0);
				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the global log level to verbose for every subclass, then logs which concrete
		// activity is being created.
		LogUtil.LEVEL = LogUtil.VERBOSE;
		LogUtil.e("BaseAvtivity", this.getClass().getSimpleName());
		// getApplication must return a SysApplication, or this cast throws ClassCastException.
		this.app = (SysApplication) getApplication();
		

	}

	/**
	 * 初始化系统菜单项
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_about, menu);

		return true;
	}

	/**
	 * 系统菜单响应事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the home item triggers a full exit through ExitApplication; every item still falls
		// through to the superclass handler.
		if (item.getItemId() == R.id.action_home) {

			ExitApplication.getInstance().exit();

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * 退出系统提示框
	 */
	public void ExitDialog() {
		// The negative button has a null listener, so it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle("提示信息")
				.setMessage("确定要退出系统吗？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ExitApp();
					}
				}).setNegativeButton("否", null).show();
	}

	/**
	 * 响应退出系统事件
	 */
	public void ExitApp() {
		try {
			// The worker thread calls finish and sends message 0; the handler then finishes again
			// and calls System.exit(0).
			new Thread(new Runnable() {
				@Override
				public void run() {
					BaseActivity.this.finish();
					Message msg = new Message();
					msg.obj = null;
					msg.what = 0;
					baseActivityHandler.sendMessage(msg);

				}
			}).start();
		} catch (Exception e) {
			LogUtil.e(SystemConsts.logTag, e.getMessage());
		}
	}

	public void keyboardHide() {
		// 收起键盘
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	public void keyboardHideByButton() {
		InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The focus checks prevent a NullPointerException when no view has focus or the focused
		// view has no window token.
		if (m.isActive()) {
			if (getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
				m.hideSoftInputFromWindow(this.getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void checkToUpdate(String updateWhere) {
		try {
			where = updateWhere;
			// Only displayUpdate mode shows the blocking progress dialog, which showUpdateDialog
			// later dismisses; a null updateWhere makes equals throw here.
			if (this.where.equals("displayUpdate")) {
				progressDialog = ProgressDialog.show(this, "", "正在检测", true);
			}
			// If this throws NameNotFoundException, no task starts and only a log entry is
			// written.
			this.currentCode = CurrentVersion.getVerCode(BaseActivity.this);
			checkVersionTask = new CheckVersionTask();

			// Runs the version lookup off the UI thread; the result arrives in onPostExecute on
			// the UI thread.
			checkVersionTask.execute(10);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e("update", e.getMessage());
		}
	}

	/**
	 * With upToDate false, this shows an update prompt. With true, showType picks a success toast,
	 * nothing, or a connection-error toast, and the display variants also dismiss progressDialog.
	 */
	private void showUpdateDialog(Boolean upToDate, String showType)
			throws PackageManager.NameNotFoundException {
		StringBuffer sb = new StringBuffer();
		if (!upToDate) {
			// progressDialog exists only when the check started in displayUpdate mode, so it is
			// dismissed only for that mode.
			if (showType.equals("displayUpdate")) {
				progressDialog.dismiss();
			}
			sb.append("发现新版本：").append(newVerName).append("\n");

			sb.append("是否下载并安装？");
			Dialog dialog = new AlertDialog.Builder(BaseActivity.this)
					.setTitle("软件更新").setMessage(sb.toString())
					// 设置内容
					.setPositiveButton("立即更新",// 设置确定按钮
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									showUpdateProgressBar();
								}
							})
					.setNegativeButton("取消",// 设置取消按钮
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();// 创建
			// 显示对话框
			dialog.show();
		} else {

			if (showType.equals("displayUpdate")) {
				progressDialog.dismiss();
				Toast.makeText(getApplicationContext(), "恭喜你！已是最新版本。",
						Toast.LENGTH_SHORT).show();
			} else if (showType.equals("hideUpdate")) {
				// do nothing
			} else if (showType.equals("neterrordisplayUpdate")) {
				progressDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						"连接更新服务器失败,请在系统设置中配置正确的更新服务器地址",
						Toast.LENGTH_SHORT).show();
			} else if (showType.equals("neterrorhideUpdate")) {
				Toast.makeText(getApplicationContext(),
						"连接更新服务器失败,请在系统设置中配置正确的更新服务器地址",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	protected void showUpdateProgressBar() {
		// 进度条设置
		pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新");
		// For update address X/ and apkname a.apk, the download URL is X/EdiApp/a.apk.
		downAppFile(app.getUpdateAddress() + "EdiApp/" + this.apkName);
	}

	protected void downAppFile(final String url) {
		pd.show();
		new Thread() {
			public void run() {
				HttpURLConnection conn = null;
				try {
					URL myURL = new URL(url);
					conn = (HttpURLConnection) myURL.openConnection();
					conn.setConnectTimeout(5 * 1000);
					// getContentLength returns -1 when the server sends no length.
					pd.setMax(conn.getContentLength());
					InputStream isStream = null;

					isStream = conn.getInputStream();

					if (isStream == null) {
						throw new RuntimeException("isStream is null");
					}
					File file = apkFile();

					FileOutputStream fos = new FileOutputStream(file);

					BufferedInputStream bis = new BufferedInputStream(isStream);

					byte[] buffer = new byte[1024];

					int len;

					int total = 0;

					// Copies in 1024-byte chunks and reports the running byte total as progress; a
					// 3000-byte file updates the bar at 1024, 2048 and 3000.
					while ((len = bis.read(buffer)) != -1) {

						fos.write(buffer, 0, len);

						total += len;
						pd.setProgress(total);
					}

					fos.close();

					bis.close();
					isStream.close();

					// Installation is requested only after the streams are closed, so the full
					// file is on disk.
					installApp();

				} catch (ClientProtocolException e) {

					e.printStackTrace();

				} catch (IOException e) {

					// This also catches FileNotFoundException and the IOException thrown by
					// apkFile; the toast is posted through handler because this code runs on the
					// worker thread.
					e.printStackTrace();
					// the download failed: close the progress and say so
					handler.post(new Runnable() {
						public void run() {
							pd.dismiss();
							Toast.makeText(getApplicationContext(), "连接更新服务器失败,请在系统设置中配置正确的更新服务器地址",
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}

	private File apkFile() throws IOException {
		// Canonical paths resolve .. segments, so the prefix test compares real locations; for
		// example, apkName ../x.apk resolves outside base and is rejected.
		File base = Environment.getExternalStorageDirectory().getCanonicalFile();
		File file = new File(base, apkName).getCanonicalFile();
		// The appended separator stops a sibling directory whose name merely starts with base's
		// name from passing the check.
		if (!file.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException("Invalid apk name: " + apkName);
		}
		return file;
	}

	protected void installApp() {
		// Posted to handler so that dismissing the dialog and starting the installer activity run
		// on the UI thread.
		handler.post(new Runnable() {
			public void run() {
				pd.dismiss();
				// 安装应用
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), apkName)),
						"application/vnd.android.package-archive");
				startActivity(intent);
			}
		});
	}

	/**
	 * Returns true when the descriptor was read or the update address is empty, and false on any
	 * network, JSON or field error.
	 */
	public class CheckVersionTask extends AsyncTask<Integer, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(Integer... params) {
			try {
				// An empty address skips the fetch but still returns true, so onPostExecute
				// compares whatever newVerCode holds, initially 0.
				if (app.getUpdateAddress().length() < 1) {
					Toast.makeText(getApplication(), "更新服务器地址为空",
							Toast.LENGTH_SHORT).show();
				} else {
					String updateJSON = GetUpdateInfo.getUpdataVerJSON(app
							.getUpdateAddress() + versionFilePath);
					JSONObject obj = new JSONObject(updateJSON);

					// An empty JSON object leaves the version fields unchanged and still counts as
					// success.
					if (obj.length() > 0) {
						try {
							// A missing key or a non-numeric verCode resets the fields and reports
							// failure.
							newVerCode = Integer.parseInt(obj.getString("verCode"));
							newVerName = obj.getString("verName");
							apkName = obj.getString("apkname");
						} catch (Exception e) {
							newVerCode = -1;
							newVerName = "";
							return false;
						}
					}
				}
			} catch (Exception e) {
				LogUtil.e("update", e.toString());
				return false;
			}
			return true;
		}

		protected void onPostExecute(Boolean result) {
			checkVersionTask = null;
			if (result) {

				Boolean upToDate = false;
				// Only a strictly greater remote code prompts an update; remote 5 against
				// installed 5 counts as current.
				if (newVerCode > currentCode) {
					upToDate = false;
					try {
						showUpdateDialog(upToDate, where);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					upToDate = true;
					try {
						showUpdateDialog(upToDate, where);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}

			} else if (!result) {
				try {
					// The prefix turns displayUpdate into neterrordisplayUpdate and hideUpdate
					// into neterrorhideUpdate, which showUpdateDialog maps to error toasts.
					showUpdateDialog(true, "neterror" + where);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		protected void onCancelled() {
			// Clears the reference on cancel, as onPostExecute does on completion.
			checkVersionTask = null;
		}

	}

	/**
	 * Always returns false, so touches are not consumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}

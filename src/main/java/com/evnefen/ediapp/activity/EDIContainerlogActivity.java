/*
 * Takes a container number, fetches that container's history on a worker thread and passes a
 * non-empty result to EDIContainerlogListViewActivity. btnOnClick checks the input, shows a
 * progress dialog and starts the thread. getResultInfo stores the list in resultPage and posts a
 * Message to mHandler, which dismisses the dialog and then either shows a toast or opens the list
 * screen.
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
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.EdiContainerlog2Wqo;
import com.evnefen.ediapp.service.ContainerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edicontainerlog)
public class EDIContainerlogActivity extends BaseActivity {
	@ViewInject(R.id.ediContainer_ctnNo)
	private EditText ctnNo;

	private ProgressDialog progressDialog = null;
	private ArrayList<HashMap<String, Object>> item = null;
	private HashMap<String, String> map = new HashMap<String, String>();
	private List<EdiContainerlog2Wqo> resultPage = null;
	String ctnNoText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("单箱历史查询");

		// 隐藏键盘
		keyboardHide();
	}

	@OnClick(R.id.ediContainer_getInfo)
	public void btnOnClick(View v) {
		keyboardHideByButton();

		ctnNoText = ctnNo.getText().toString();
		// Empty input stops here with a prompt, before any dialog or thread is created.
		if (TextUtils.isEmpty(ctnNoText)) {
			Toast.makeText(getApplication(), "请输入必要查询条件", Toast.LENGTH_SHORT).show();
			return;
		}

		// The dialog stays up until mHandler dismisses it, so every outcome of getResultInfo must
		// post a message.
		progressDialog = ProgressDialog.show(EDIContainerlogActivity.this, "",
				getString(R.string.loadings), true);

		new Thread() {
			public void run() {
				getResultInfo();
			}
		}.start();
	}

	public void getResultInfo() {
		// 获得查询结果，结果集封装在resultPage里面
		String message = "";
		int msgID = 0;
		List<EdiContainerlog2Wqo> containerLogs = null;
		try {
			ContainerService containerService = new ContainerService(app);
			// The number is uppercased before the query, e.g. "abc1" is sent as "ABC1".
			containerLogs = containerService.getEdiContainerlog(ctnNoText.toUpperCase());
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}
		// A thrown call leaves containerLogs null, so the empty-result text replaces the error
		// text.
		if (containerLogs == null || containerLogs.size() == 0) {
			message = getString(R.string.result_empty);
		} else {
			// 复制数据给resultPage
			resultPage = containerLogs;
			message = getString(R.string.result_success);
			msgID = 1;
		}
		// msgID 0 leads to a toast with the message, 1 to the list screen.
		mHandler.obtainMessage(msgID, message).sendToTarget();
	}

	// 通过主线程Handler来更新信息
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(EDIContainerlogActivity.this.getApplication(),
						msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:
				Intent intent = new Intent();
				intent.setClass(EDIContainerlogActivity.this,
						EDIContainerlogListViewActivity.class);
				Bundle bundle = new Bundle();
				// putSerializable needs the list object itself to be Serializable; otherwise this
				// cast fails at runtime.
				bundle.putSerializable("resultPage",
						(Serializable) resultPage);
				bundle.putString("ctnNoText", ctnNoText);
				intent.putExtras(bundle);
				EDIContainerlogActivity.this.startActivityForResult(intent, 0);
				break;
			}
		}
	};
}

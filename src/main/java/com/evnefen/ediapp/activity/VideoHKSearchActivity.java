/*
 * Search form for vehicle pass records: a crossing spinner filled from Content.hkPortSelectList, a
 * truck number, and start/end dates chosen in CalendarPickerActivity. btnOnClick copies the inputs
 * into string fields, stretches the dates to whole days, shows a progress dialog and runs
 * getResultInfo on a worker thread. getResultInfo queries OneSiteService and posts a flag and
 * message to mHandler. On the main thread, mHandler dismisses the dialog and then either shows a
 * toast or opens VideoHKSearchListViewActivity with the result page and the search criteria. The
 * criteria fields are written on the UI thread before the worker starts, and the worker then adds
 * quotes to crossingNameText.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.CalendarPickerActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.OnesiteHkVideo;
import com.evnefen.ediapp.service.OneSiteService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行政车道出门监管返回重新查询
 */
@ContentView(R.layout.activity_video_hk_search)
public class VideoHKSearchActivity extends BaseActivity {
	@ViewInject(R.id.videoHKSearch_crossingName)
	private Spinner crossingName;
	@ViewInject(R.id.videoHKSearch_truckNo)
	private EditText truckNo;
	@ViewInject(R.id.videoHKSearch_startTime)
	private EditText startTime;
	@ViewInject(R.id.videoHKSearch_endTime)
	private EditText endTime;

	private ProgressDialog progressDialog = null;

	private ArrayList<HashMap<String, Object>> item = null;
	private HashMap<String, String> map = new HashMap<String, String>();
	private Page<OnesiteHkVideo> resultPage = null;
	String crossingNameText = "";
	String truckNoText = "";
	String startTimeText = "";
	String endTimeText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.title_activity_video_hksearch));

		keyboardHide();

		Content config = new Content();
		List<String> list = config.hkPortSelectList;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner, list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		crossingName.setAdapter(adapter);// 这里将数据绑定到一个ArrayAdapter中，并使用setAdapter（）方法与spinner绑定，那个布局文件指一个TextView,为spinner的子控件。

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request/result code pairs keep the two pickers apart: 1000/1001 fills the start date and
		// 1002/1003 the end date, each read from the "result" extra.
		if (requestCode == 1000 && resultCode == 1001) {
			String settedTime = data.getStringExtra("result");
			startTime.setText(settedTime);
		} else if (requestCode == 1002 && resultCode == 1003) {
			String settedTime = data.getStringExtra("result");
			endTime.setText(settedTime);
		}
	}

	@OnClick(R.id.videoHKSearch_startTime)
	public void videoHKSearch_startTimeOnClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("flag", "startTime");
		intent.setClass(this, CalendarPickerActivity.class);
		startActivityForResult(intent, 1000);
	}

	@OnClick(R.id.videoHKSearch_endTime)
	public void videoHKSearch_endTimeOnClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("flag", "endTime");
		intent.setClass(this, CalendarPickerActivity.class);
		startActivityForResult(intent, 1002);
	}

	/**
	 * 进行查询操作
	 * 
	 * @param v
	 */
	@OnClick(R.id.videoHKSearch_btn)
	public void btnOnClick(View v) {
		keyboardHide();
		truckNoText = truckNo.getText().toString();// 车牌号
		// Re-read from the spinner on every search, so the quotes added in getResultInfo never
		// pile up across searches.
		crossingNameText = crossingName.getSelectedItem().toString();// 卡口名称

		startTimeText = startTime.getText().toString();// 抓拍开始时间
		// A picked date D becomes "D 00:00:00" and the end date becomes "D 23:59:59", so both days
		// are covered in full; an empty field stays empty.
		if (!TextUtils.isEmpty(startTimeText)) {
			startTimeText += " 00:00:00";
		}
		endTimeText = endTime.getText().toString();// 抓拍结束时间
		if (!TextUtils.isEmpty(endTimeText)) {
			endTimeText += " 23:59:59";
		}

		progressDialog = ProgressDialog.show(VideoHKSearchActivity.this, "",
				getString(R.string.loadings), true);
		// The service call runs off the main thread; the UI is only touched again through
		// mHandler.
		new Thread() {
			public void run() {
				getResultInfo();
			}
		}.start();
	}

	public void getResultInfo() {
		Page<OnesiteHkVideo> result = null;
		String message = "";
		int flag = 1;
		try {
			OneSiteService service = new OneSiteService(app);
			// Wraps a non-empty name in single quotes, e.g. X becomes 'X'; this quoted form is
			// also what gets passed on to the list screen.
			if (!TextUtils.isEmpty(crossingNameText)) {
				crossingNameText = "'" + crossingNameText + "'";
			}

			// Sends the crossing, dates and truck number, with empty strings for the other four
			// filters and 0 and 10 as the paging arguments.
			result = service.getOnesiteHKVideoByPage(crossingNameText, "", "", "", "",
					startTimeText, endTimeText, truckNoText, 0, 10);
			
		} catch (Exception e) {
			message = getString(R.string.result_error);
			flag = 0;
		}

		// A null result or a page with zero rows sets flag 0 and the empty-result message.
		if (result == null || result.getResult().size() == 0) {
			message = getString(R.string.result_empty);
			flag = 0;
		} else {
			// Kept in a field because the handler, not this thread, builds the intent that carries
			// it.
			resultPage = result;
			message = getString(R.string.result_success);
		}
		// what carries the flag (0 failure or empty, 1 success) and obj carries the message text.
		mHandler.obtainMessage(flag, message).sendToTarget();
	}

	/**
	 * Bound to the main thread, so the dialog and the toast or activity start run safely on the UI
	 * thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0: {
				Toast.makeText(VideoHKSearchActivity.this.getApplication(),
						msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			}
			case 1: {
				Intent intent = new Intent();
				intent.setClass(VideoHKSearchActivity.this,
						VideoHKSearchListViewActivity.class);
				Bundle bundle = new Bundle();
				// The page goes into the bundle through putSerializable, so Page must implement
				// Serializable.
				bundle.putSerializable("resultPage", resultPage);
				bundle.putString("truckNo", truckNoText);
				bundle.putString("crossingName", crossingNameText);
				bundle.putString("startTime", startTimeText);
				bundle.putString("endTime", endTimeText);
				intent.putExtras(bundle);
				VideoHKSearchActivity.this.startActivityForResult(intent, 0);
				break;
			}
			default: {
				break;
			}
			}
		}
	};
}

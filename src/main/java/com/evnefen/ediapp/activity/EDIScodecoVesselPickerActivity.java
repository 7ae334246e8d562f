/*
 * Lets the user pick a vessel and voyage for the gate in/out query and hands the choice back to
 * the activity that started this one. onCreate calls initListView, which shows a progress dialog,
 * starts a worker thread running getResultInfo, and wires the row-click and search listeners.
 * getResultInfo fills list from ShipService off the UI thread and posts its outcome to mHandler.
 * mHandler then builds item and the SimpleAdapter on the UI thread. The search filter reads list,
 * item and simpleAdapter, so it only acts once the handler has built them.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.CodeVoyageInfoWqo;
import com.evnefen.ediapp.service.ShipService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_vessel_picker)
public class EDIScodecoVesselPickerActivity extends BaseActivity {

	@ViewInject(R.id.vessel_picker_listview)
	private ListView listView;
	@ViewInject(R.id.searchField)
	private EditText searchField;

	private ProgressDialog progressDialog = null;
	/**
	 * Rows behind the adapter, one map per voyage keyed mainInfoLeft, mainInfoRight, subInfo1 and
	 * subInfo2; the handler builds it, and the search filter refills it in place so the same
	 * adapter sees the change.
	 */
	private ArrayList<HashMap<String, Object>> item = null;
	private SimpleAdapter simpleAdapter;
	private HashMap<String, String> map = new HashMap<String, String>();

	/**
	 * Full voyage list from the service; it is replaced on the worker thread and later read on the
	 * UI thread by the handler and the search filter.
	 */
	private List<CodeVoyageInfoWqo> list = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		
		// 将activity添加到管理器中（用于统一销毁）
		ExitApplication.getInstance().addActivity(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("进出门查询--获取船名");
		//填写listview
		initListView();
	}

	public void initListView() {
		// 显示progress提示框,设置不可取消
		progressDialog = ProgressDialog.show(
				EDIScodecoVesselPickerActivity.this, "",
				getString(R.string.loadings), true);

		// The service call runs off the UI thread, and its outcome comes back only through
		// mHandler.
		new Thread() {
			public void run() {
				// 获取船名船次
				getResultInfo();
			}
		}.start();
		
		// 给一个item点击事件，返回选中的船名船次
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 获取选项文本框对象
				TextView mainInfoLeft = (TextView) view
						.findViewById(R.id.listView_mainInfo_left);
				TextView mainInfoRight = (TextView) view
						.findViewById(R.id.listView_mainInfo_right);
				TextView subInfoLabel = (TextView) view
						.findViewById(R.id.listView_subInfo_label);
				// 拼接船名/船次-船代码
				String result = mainInfoLeft.getText() + "/"
						+ mainInfoRight.getText() + "-"
						+ subInfoLabel.getText();
				// 将结果返回给调用界面
				Intent intent = new Intent();
				// The result joins the row's three text views as name/voyage-code; for example, a
				// row showing "EVER ONE", "001E" and "EVR" gives "EVER ONE/001E-EVR".
				intent.putExtra("result", result);
				setResult(RESULT_OK, intent);
				// Finishing here delivers RESULT_OK and the intent to the caller's
				// onActivityResult.
				finish();
			}
		});

		searchField.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable edit) {
				if (edit.length() == 0) {
					return;
				}
				// Both stay null until the handler has loaded data, so typing before that does
				// nothing.
				if (item != null && list != null) {
					// 清除原有数据
					item.clear();
					// 填上值
					HashMap<String, Object> map;
					for (int i = 0; i < list.size(); i++) {
						// Entries missing a name, code or voyage are skipped, because the match
						// and the row both read those fields.
						if (list.get(i).getEngdescription() == null
								|| list.get(i).getVesselcode() == null
								|| list.get(i).getVoyage() == null) {
							continue;
						}
						// The query is upper-cased and matched as a substring of the name or the
						// voyage; typing "ab" matches a voyage "XAB1" but not "xab1".
						if (list.get(i).getEngdescription()
								.contains(edit.toString().toUpperCase())
								|| list.get(i).getVoyage()
										.contains(edit.toString().toUpperCase())) {
							// 针对每一个给予一个map
							map = new HashMap<String, Object>();
							// 要显示在界面的内容填入map中
							map.put("mainInfoLeft", list.get(i)
									.getEngdescription());
							map.put("mainInfoRight", list.get(i).getVoyage());
							map.put("subInfo1", list.get(i).getVesselcode());
							map.put("subInfo2", "");
							item.add(map);
						}
					}
					// item was cleared and refilled in place, so notifying the existing adapter is
					// enough to redraw the list.
					simpleAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * 获取船名船次
	 */
	public void getResultInfo() {
		int flag = 0;
		String result;
		// list is reset before the call, so an exception leaves an empty list rather than the
		// previous one.
		list = new ArrayList<CodeVoyageInfoWqo>();
		try {
			ShipService shipService = new ShipService(app);
			// 公司为NPEDI则查询所有船名船次
			if (app.getUserInfo().getCompanyId().equals("NPEDI")) {
				list = shipService.getScodecoVoyage(null);
			} else {
				list = shipService.getScodecoVoyage(app.getUserInfo()
						.getCompanyId());
			}
			result = "查询成功";
			flag = 1;
		} catch (Exception e) {
			result = getString(R.string.result_error);
		}
		// flag becomes the message's what: 1 after a successful call, 0 after any exception, with
		// result carrying the toast text for the failure case.
		mHandler.obtainMessage(flag, result).sendToTarget();
	}

	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs on the UI thread where the views may be touched.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// The dialog is dismissed before the switch, so it closes on success and on failure
			// alike.
			progressDialog.dismiss();

			switch (msg.what) {
			case 1:
				// 在ListView上显示的数据
				// list不为null且长度大于0
				if (list != null && list.size() > 0) {
					// 初始化item
					item = new ArrayList<HashMap<String, Object>>();
					// 为listView赋值
					HashMap<String, Object> map;
					// Unlike the search filter, this loop builds a row for every entry, including
					// entries with null fields.
					for (int i = 0; i < list.size(); i++) {
						// 针对每一个给予一个map
						map = new HashMap<String, Object>();
						// 要显示在界面的内容填入map中
						map.put("mainInfoLeft", list.get(i)
								.getEngdescription());
						map.put("mainInfoRight", list.get(i).getVoyage());
						map.put("subInfo1", list.get(i).getVesselcode());
						map.put("subInfo2", "");
						item.add(map);
					}

					// 设置显示的内容
					simpleAdapter = new SimpleAdapter(
							EDIScodecoVesselPickerActivity.this, item,
							R.layout.custom_edi_listview, new String[] {
									"mainInfoLeft", "mainInfoRight",
									"subInfo1", "subInfo2" },
							new int[] { R.id.listView_mainInfo_left,
									R.id.listView_mainInfo_right,
									R.id.listView_subInfo_label,
									R.id.listView_subInfo_value });

					// The four keys map in order onto the left, right, label and value text views
					// of each row; subInfo2 is always empty.
					listView.setAdapter(simpleAdapter);

					simpleAdapter.notifyDataSetChanged();
				} else {
					// A successful call with no voyages only shows a toast; item and the adapter
					// stay null, so search does nothing.
					Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
				}
				break;
			case 0:
				// msg.obj holds the error text that getResultInfo set.
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}

		}
	};
}

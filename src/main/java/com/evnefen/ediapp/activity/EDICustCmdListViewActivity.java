/*
 * Shows the first page of customs loading-command results passed in the intent, along with the
 * total count, in a list. A footer button loads more pages. Each load calls CusService on a worker
 * thread, and mHandler then appends the rows on the UI thread. haveAddedNum counts the loaded
 * rows, and pageIndex holds the next page to request. resultList mirrors the adapter rows so a tap
 * can find its record and open a detail screen with labelled fields.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.DateUtils;
import com.evnefen.ediapp.model.OnesiteCustLcmdWqo;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edi_common_listview_count)
public class EDICustCmdListViewActivity extends BaseActivity {

	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;
	@ViewInject(R.id.listwithImage)
	private ListView listView;
	private Button bt;
	private ProgressBar progressBar;
	private Handler handler;
	private int haveAddedNum = 0;// 当前已经加载的条数
	private int pageIndex = 1;// 请求的页数
	private View moreView;
	private Page<OnesiteCustLcmdWqo> resultPage = null;
	/**
	 * Grows with every appended page so that list positions map to records for the click handler.
	 */
	private List<OnesiteCustLcmdWqo> resultList = null;
	/**
	 * Backing rows for simpleAdapter; appending here and calling notifyDataSetChanged updates the
	 * list.
	 */
	private ArrayList<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	private SimpleAdapter simpleAdapter;

	private String unCode;
	private String voyage;
	private String ctnNo;
	private String startTime;
	private String endTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		ExitApplication.getInstance().addActivity(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.title_activity_edicust_cmd));
		keyboardHide();
		/* 获取上个页面的输入信息 */
		initListView();
		/* 点击listView跳转页面 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The footer sits after the data rows, so its position is at least haveAddedNum
				// and a tap on it opens nothing.
				if (position < haveAddedNum) {
					OnesiteCustLcmdWqo cusCmd = resultList.get(position);

					String[] topLabelArray = new String[] { "集装箱号", "船名/航次" };// 标题
					String[] topContentArray = new String[] { cusCmd.getCtnno(), cusCmd.getTrafname() + "/" + cusCmd.getVoyage() };
					String[] buttomLabelArray = new String[] { "码头", "指令下达时间" };
					String[] buttomContentArray = new String[] { cusCmd.getTerminal(), DateUtils.changeDateFormat(cusCmd.getSendtime()) };
					/* 跳转详情页面 */
					Intent intent = new Intent();
					intent.setClass(EDICustCmdListViewActivity.this, CommonDetailActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("topLabelArray", topLabelArray);
					mBundle.putSerializable("topContentArray", topContentArray);
					mBundle.putSerializable("buttomLabelArray", buttomLabelArray);
					mBundle.putSerializable("buttomContentArray", buttomContentArray);
					mBundle.putSerializable("title", "海关准装指令详情");
					intent.putExtras(mBundle);
					startActivityForResult(intent, 0);
				}
			}
		});
	}

	/**
	 * The footer and its button must exist before getResultInfo, which attaches the footer and
	 * sets the button's listener.
	 */
	public void initListView() {
		/* 设置更多的按钮 */
		moreView = getLayoutInflater().inflate(R.layout.custom_edi_listview_buttom_page, null);
		bt = (Button) moreView.findViewById(R.id.btn_more_data);
		progressBar = (ProgressBar) moreView.findViewById(R.id.btn_more_proress);
		handler = new Handler();
		getResultInfo();
	}

	/* 对数据进行加工处理 */
	public void getResultInfo() {
		Intent intent = getIntent();
		// The criteria read here were already normalized by the search screen and are reused
		// unchanged for every further page.
		resultPage = (Page<OnesiteCustLcmdWqo>) intent.getSerializableExtra("resultPage");
		resultList = resultPage.getResult();
		unCode = intent.getStringExtra("unCode");
		voyage = intent.getStringExtra("voyage");
		ctnNo = intent.getStringExtra("ctnNo");
		startTime = intent.getStringExtra("startTime");
		endTime = intent.getStringExtra("endTime");

		// Adds at most one page size; for example 10 results with page size 10 add 10, and 12
		// would still add 10.
		if (resultList.size() <= resultPage.getPageSize()) {
			haveAddedNum += resultList.size();
		} else {
			haveAddedNum += resultPage.getPageSize();
		}
		/* 进行数据的添加处理 */
		if (resultList.size() > 0) {
			item = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < resultList.size(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("mainInfoLeft", resultList.get(i).getCtnno());
				map.put("mainInfoRight", resultList.get(i).getTrafname()+"/"+resultList.get(i).getVoyage());
				map.put("subInfo1", "【码头】");
				map.put("subInfo2", resultList.get(i).getTerminal());
				item.add(map);
			}
			/* 设置集装箱的记数格式 */
			ctnCountLabel.setText(Html.fromHtml("共查到" + "<font color=\"#f0a20a\">" + resultPage.getTotalCount() + "</font>" + "条数据"));
		} else {
			ctnCountLabel.setText(getString(R.string.result_empty));
		}
		/* 自定义适配器ListView的使用 */
		simpleAdapter = new SimpleAdapter(this, item, R.layout.custom_edi_listview,
				new String[] { "mainInfoLeft", "mainInfoRight", "subInfo1", "subInfo2" }, new int[] { R.id.listView_mainInfo_left,
						R.id.listView_mainInfo_right, R.id.listView_subInfo_label, R.id.listView_subInfo_value });
		// Added before setAdapter, since older Android versions reject footers added after an
		// adapter is set.
		listView.addFooterView(moreView);
		listView.setAdapter(simpleAdapter);
		// For example, with a total count of 8 and 8 rows loaded, the button is hidden because
		// nothing is left to fetch.
		if (haveAddedNum >= resultPage.getTotalCount()) {
			bt.setVisibility(View.GONE);
		}
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				bt.setVisibility(View.GONE);
				// The runnable is queued on the main looper and then starts the worker thread that
				// runs the network call.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						new Thread() {
							@Override
							public void run() {
								getAddResultInfo();
							}
						}.start();
					}
				}, 0);
			}
		});
	}

	/* 网络查询的处理方法 */
	public void getAddResultInfo() {
		String message = "";
		Page<OnesiteCustLcmdWqo> nextPage = null;
		try {
			CusService cusService = new CusService(app);
			// pageIndex starts at 1 because the search screen already fetched index 0; it only
			// advances after a successful append.
			nextPage = cusService.getCusCmdList(unCode, voyage, ctnNo.toUpperCase(), startTime, endTime, pageIndex, 10);
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}
		if (null != nextPage && nextPage.getResult().size() != 0) {
			resultPage = nextPage;
			// 累计已加载的条数
			if (resultPage.getResult().size() <= resultPage.getPageSize()) {
				haveAddedNum += resultPage.getResult().size();
			} else {
				haveAddedNum += resultPage.getPageSize();
			}

			message = getString(R.string.result_success);
			mHandler.obtainMessage(1, message).sendToTarget();/* 更新显示 */
		} else {
			message = "没有更多数据";
			mHandler.obtainMessage(0, message).sendToTarget();/* 不更新显示 */
		}
	}

	/* 处理查询结果 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressBar.setVisibility(View.GONE);
			bt.setVisibility(View.VISIBLE);
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:
				if (resultPage.getResult().size() > 0) {
					for (int i = 0; i < resultPage.getResult().size(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("mainInfoLeft", resultPage.getResult().get(i).getCtnno());
						map.put("mainInfoRight", resultPage.getResult().get(i).getTrafname()+"/"+resultPage.getResult().get(i).getVoyage());
						map.put("subInfo1", "【码头】");
						map.put("subInfo2", resultPage.getResult().get(i).getTerminal());
						item.add(map);
					}
					pageIndex++;
					resultList.addAll(resultPage.getResult());
					simpleAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT);
				}
				break;
			}
		}
	};
}

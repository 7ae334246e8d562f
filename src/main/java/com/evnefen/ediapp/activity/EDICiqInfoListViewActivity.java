/*
 * Shows a paged list of inspection-order records that arrive already fetched in the launching
 * Intent, then appends more pages on request. getResultInfo builds the first rows and the
 * load-more footer. The footer button waits 500 ms, then runs getAddResultInfo on a worker thread;
 * that method queries the service and posts a Message to mHandler, which appends rows on the main
 * thread and notifies the adapter. resultPage, haveAddedNum, item and resultList are shared by
 * these steps, and the row click handler reads resultList by list position to fill a detail
 * screen.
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
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.EdiCiqinfo;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edi_common_listview_count)
public class EDICiqInfoListViewActivity extends BaseActivity {
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;
	@ViewInject(R.id.listwithImage)
	private ListView listView;

	private View moreView;// 加载更多界面
	private Button bt;
	private ProgressBar progressBar;// 加载更多进度条
	private Handler handler;
	private SimpleAdapter simpleAdapter;
	/**
	 * Backing list of the adapter; later pages are added to this same list so notifyDataSetChanged
	 * sees them, and it must stay index-aligned with resultList for clicks.
	 */
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	private List<EdiCiqinfo> resultList = null;
	private int lastVisibleIndex;
	private int total = 40;
	/**
	 * Page number sent with the next load-more query; it moves on by one only after a page with
	 * rows is appended.
	 */
	private int pageIndex = 1;
	private Page<EdiCiqinfo> resultPage = null;
	HashMap<String, String> orderCodeMap = new HashMap<String, String>();// 指令类型
	HashMap<String, String> portNameMap = new HashMap<String, String>();// 公司类型
	HashMap<String, String> cusMovPort = new Content().cusMovPort;// 停靠码头信息

	String ctnNoText = "";
	String billNoText = "";
	String ciqNoText = "";
	String startTimeText = "";
	String endTimeText = "";
	/**
	 * Rows loaded so far, counting at most one page size per page; it hides the button once it
	 * reaches the total and limits which clicked positions open a detail.
	 */
	private int haveAddedNum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.CiqinfoTitle));

		// 隐藏键盘
		keyboardHide();

		// 加载资源
		Content content = new Content();
		// These assignments replace the field initializers; orderCodeMap turns order codes and
		// portNameMap turns company codes into display text.
		orderCodeMap = content.ciqInfoOrderCode;
		portNameMap = content.map;

		// 初始化
		initListView();

		// 注册ListView监听器
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View layout,
					int position, long id) {
				// The footer row sits at the position equal to the row count, so this check keeps
				// a footer click from indexing resultList.
				if (position < haveAddedNum) {
					EdiCiqinfo eci = resultList.get(position);

					String[] topLabelArray = { "集装箱号", "船名/航次" };
					// A null vessel name shows as three spaces, e.g. voyage V1 gives "   /V1".
					String[] topContentArray = {
							eci.getCtnNo(),
							(eci.getVesselEname() == null ? "   "
									: eci.getVesselEname())
									+ "/" + eci.getVoyage() };
					String[] buttomLabelArray = { "码头", "尺寸", "铅封号", "提单号",
							"指令时间", "指令", "报检号" };
					// HashMap.get returns null for a code missing from a map, and that null is
					// passed on as the shown value.
					String[] buttomContentArray = {
							portNameMap.get(eci.getCompanyCode()), eci.getCtnSize(),
							eci.getCtnSealno(), eci.getBlno(),
							eci.getOrderCreateDate(),
							orderCodeMap.get(eci.getOrderCode()),
							eci.getCiqBjno() };

					// The detail screen gets two label/content pairs of arrays; each label array
					// must match its content array in length and order.
					Intent intent = new Intent();
					intent.setClass(EDICiqInfoListViewActivity.this,
							CommonDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("topLabelArray", topLabelArray);
					bundle.putSerializable("topContentArray", topContentArray);
					bundle.putSerializable("buttomLabelArray", buttomLabelArray);
					bundle.putSerializable("buttomContentArray",
							buttomContentArray);
					bundle.putSerializable("title", "国检指令详情");
					intent.putExtras(bundle);
					EDICiqInfoListViewActivity.this.startActivityForResult(
							intent, 0);
				}
			}
		});
	}

	// 初始化
	public void initListView() {
		moreView = getLayoutInflater().inflate(
				R.layout.custom_edi_listview_buttom_page, null);
		bt = (Button) moreView.findViewById(R.id.btn_more_data);
		progressBar = (ProgressBar) moreView.findViewById(R.id.btn_more_proress);
		handler = new Handler();
		getResultInfo();

	}

	/***
	 * 初始化并展示listVIew
	 */
	public void getResultInfo() {

		Intent intent = getIntent();
		// 获得查询结果，结果集封装在resultPage里面
		resultPage = (Page<EdiCiqinfo>) intent.getSerializableExtra("resultPage");
		resultList = resultPage.getResult();

		// The search terms are kept so load-more can repeat the same query; three of them are
		// uppercased there, so those extras must be non-null.
		ctnNoText = intent.getStringExtra("ctnNoText");
		billNoText = intent.getStringExtra("billNoText");
		ciqNoText = intent.getStringExtra("ciqNoText");
		startTimeText = intent.getStringExtra("startTimeText");
		endTimeText = intent.getStringExtra("endTimeText");

		// 标记已经加载的数量
		if (resultList.size() <= resultPage.getPageSize()) {
			haveAddedNum += resultList.size();
		} else {
			haveAddedNum += resultPage.getPageSize();
		}

		// With an empty first result, item stays empty and the list shows no rows; the button is
		// hidden when the total is zero.
		if (resultList.size() > 0) {
			item = new ArrayList<HashMap<String, Object>>();

			for (int i = 0; i < resultList.size(); i++) {
				HashMap<String, Object> maptemp = new HashMap<String, Object>();
				// On the first page a null vessel name becomes empty, e.g. voyage V1 shows "/V1".
				maptemp.put("mainInfoLeft", resultList.get(i).getCtnNo());
				maptemp.put(
						"mainInfoRight",
						(resultList.get(i).getVesselEname() == null ? ""
								: resultList.get(i).getVesselEname())
								+ "/" + resultList.get(i).getVoyage());
				maptemp.put("subInfo1", "【指令】");
				maptemp.put("subInfo2",
						orderCodeMap.get(resultList.get(i).getOrderCode()));
				item.add(maptemp);
			}
			// Html.fromHtml renders the total count in a colored span inside the label.
			ctnCountLabel.setText(Html
					.fromHtml("共查到<font color=\"#f0a20a\">"
							+ resultPage.getTotalCount() + "</font>条数据"));
		} else {
			ctnCountLabel.setText(getString(R.string.result_empty));
		}

		simpleAdapter = new SimpleAdapter(EDICiqInfoListViewActivity.this,
				item, R.layout.custom_edi_listview, new String[] {
						"mainInfoLeft", "mainInfoRight", "subInfo1",
						"subInfo2" }, new int[] { R.id.listView_mainInfo_left,
						R.id.listView_mainInfo_right,
						R.id.listView_subInfo_label, R.id.listView_subInfo_value });
		// On older Android versions addFooterView must be called before setAdapter, so this order
		// matters.
		listView.addFooterView(moreView);
		listView.setAdapter(simpleAdapter);

		// E.g. 10 loaded of a total of 10 hides the button; 10 of 25 leaves it shown.
		if (haveAddedNum >= resultPage.getTotalCount()) {
			bt.setVisibility(View.GONE);
		}

		// 点击加载更多，延迟后在后台线程拉取下一页
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hiding the button during the load keeps a second tap from starting a parallel
				// fetch until mHandler shows it again.
				progressBar.setVisibility(View.VISIBLE);

				bt.setVisibility(View.GONE);

				// Only the delay runs on the main thread; the service call runs on a new Thread so
				// the UI is not blocked.
				handler.postDelayed(new Runnable() {
					public void run() {
						new Thread() {
							@Override
							public void run() {
								getAddResultInfo();
							}
						}.start();
					}
				}, 500);
			}
		});
	}

	/***
	 * 线程方式加载新的数据
	 */
	public void getAddResultInfo() {
		// 获得查询结果，结果集封装在resultPage里面
		String message = "";
		// 0 means only show a toast; 1 means mHandler should append resultPage's rows.
		int msgID = 0;
		Page<EdiCiqinfo> nextPage = null;
		try {
			CusService cusService = new CusService(app);
			// Requests page pageIndex with a page size of 10, using the saved search terms.
			nextPage = cusService.getCiqInfoList(
					ctnNoText.toUpperCase(),
					billNoText.toUpperCase(),
					ciqNoText.toUpperCase(),
					startTimeText, endTimeText,
					pageIndex, 10);
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}
		// When the call throws, nextPage stays null, so this branch replaces the error text with
		// the no-more-data text.
		if (nextPage == null || nextPage.getResult().size() == 0) {
			message = "没有更多数据";
		} else {
			// 更新当前的页面
			resultPage = nextPage;

			if (resultPage.getResult().size() <= resultPage.getPageSize()) {
				haveAddedNum += resultPage.getResult().size();
			} else {
				haveAddedNum += resultPage.getPageSize();
			}

			message = getString(R.string.result_success);
			msgID = 1;
		}
		// Views may only be changed on the main thread, so the result goes through mHandler.
		mHandler.obtainMessage(msgID, message).sendToTarget();
	}

	// 通过主线程Handler来更新信息
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Both outcomes show the button again.
			progressBar.setVisibility(View.GONE);
			bt.setVisibility(View.VISIBLE);

			switch (msg.what) {
			case 0:
				Toast.makeText(EDICiqInfoListViewActivity.this.getApplication(),
						msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:

				// msgID 1 is sent only for a non-empty page, so this test passes on that path.
				if (resultPage.getResult().size() > 0) {
					for (int i = 0; i < resultPage.getResult().size(); i++) {
						HashMap<String, Object> maptemp = new HashMap<String, Object>();
						maptemp.put("mainInfoLeft",
								resultPage.getResult().get(i).getCtnNo());
						maptemp.put(
								"mainInfoRight",
								resultPage.getResult().get(i).getVesselEname()
										+ "/"
										+ resultPage.getResult().get(i)
												.getVoyage());
						maptemp.put("subInfo1", "【指令】");
						maptemp.put(
								"subInfo2",
								orderCodeMap.get(resultPage.getResult().get(i).getOrderCode()));
						item.add(maptemp);
					}

					// The counter advances only here, so an empty or failed fetch asks for the
					// same page next time.
					pageIndex = pageIndex + 1;
					// Keeps resultList aligned with item so a clicked position maps to the same
					// record.
					resultList.addAll(resultPage.getResult());
					// 通知适配器数据已更新
					simpleAdapter.notifyDataSetChanged();

				} else {
					Toast.makeText(EDICiqInfoListViewActivity.this.getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
				}
				break;
			}

		}

	};
}

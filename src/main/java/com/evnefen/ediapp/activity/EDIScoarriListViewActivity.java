/*
 * Shows a list of load and discharge EDI records passed in the launching Intent, and loads more
 * pages when asked. onCreate injects the views, then initListView inflates a footer holding a
 * "more" button and a progress bar and calls getResultInfo. getResultInfo reads the first page and
 * the search criteria from the Intent and builds the adapter rows. The button schedules
 * getAddResultInfo on a worker thread, which fetches the next page through ContainerService and
 * passes the outcome to mHandler. mHandler appends rows on the main thread, keeping item and
 * resultList in the same order, so a list position is also an index into resultList.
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
import com.evnefen.ediapp.model.CustomEdiScoarriDto;
import com.evnefen.ediapp.model.EdiScoarri;
import com.evnefen.ediapp.service.ContainerService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIScoarriListViewActivity extends BaseActivity {
	@ViewInject(R.id.listwithImage)
	private ListView listView;// 列表控件
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;// 共查詢到多少條數据

	/**
	 * Rows backing the SimpleAdapter, one map per record with the four keys bound in
	 * getResultInfo. mHandler appends to the same instance the adapter holds, so
	 * notifyDataSetChanged picks up the new rows.
	 */
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();// 列表展示集合
	private List<EdiScoarri> resultList = null;// 需要展示的集合

	private int total = 40;
	/**
	 * Page number requested by the next fetch; it is advanced only after a fetched page has been
	 * appended.
	 */
	private int pageIndex = 1;
	/**
	 * Count of records taken so far, adding at most one page size per page. It decides whether the
	 * button stays visible and which clicked positions are data rows. Example: with page size 10
	 * and 12 records returned, it grows by 10.
	 */
	private int haveAddedNum = 0;// 已经添加的数目
	private int lastVisibleIndex;

	private SimpleAdapter simpleAdapter;
	/**
	 * Starts as the Intent's page and is replaced by each non-empty fetched page, which mHandler
	 * then reads.
	 */
	private Page<EdiScoarri> resultPage = null;

	private String ctnNoText;
	private String blNoText;
	private String vesselcodeAndVoyageText;
	private String vesselcode;
	private String voyage;
	private String loadOrNotText;
	private String ctnOperatorCode;

	private View moreView;
	private Button bt;
	private ProgressBar progressBar;
	private Handler handler;

	private CustomEdiScoarriDto customEdiScoarriDto;
	// 用于将EDI的入港数据的loadOrNot由数字装换成汉字
	HashMap<String, String> map = new HashMap<String, String>();
	HashMap<String, String> loadOrNotMap = new Content().scoarriMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 将当前activity添加至activity集合
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);

		// 设置ActionBar：隐藏图标并设置标题
		final ActionBar actBar = getActionBar();
		actBar.setDisplayUseLogoEnabled(false);
		actBar.setDisplayShowHomeEnabled(false);
		
		actBar.setTitle(getString(R.string.scoarri_title));
		
		keyboardHide();

		// 获取传递的数据,并展示
		initListView();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The footer sits after every data row, so its position is never below
				// haveAddedNum and clicking it opens nothing.
				if (position < haveAddedNum) {
					// 补足点击item处数据，传输到详细信息界面
					EdiScoarri scoarri = resultList.get(position);

					// Label and content arrays are paired by index on the detail screen; a missing
					// bill number is sent as an empty string.
					String[] topLabelArray = { "集装箱号", "船名/航次" };
					String[] topContentArray = { scoarri.getCtnNo(),
							scoarri.getVessel() + "/" + scoarri.getVoyage() };
					String[] buttomLabelArray = { "进出口", "提单号", "装船时间", "码头",
							"卸货港", "箱主", "尺寸类型", "箱状态", "箱毛重", "船舶贝位" };

					String[] buttomContentArray = {
							scoarri.getDirect(),
							scoarri.getBlNo() == null ? "" : scoarri.getBlNo(),
							scoarri.getRealTimeLoadDisch(), scoarri.getSenderCode(),
							scoarri.getDischargePortCode(), scoarri.getCtnOperatorCode(),
							scoarri.getCtnSizeType(), scoarri.getCtnStatus(),
							scoarri.getGrossWeight(), scoarri.getStowageLoction() };

					Intent intent = new Intent();
					intent.setClass(EDIScoarriListViewActivity.this,
							EDIScoarriDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("blNo",
							scoarri.getBlNo() != null ? scoarri.getBlNo() : "");
					bundle.putString("id", scoarri.getId());
					bundle.putSerializable("topLabelArray", topLabelArray);
					bundle.putSerializable("topContentArray", topContentArray);
					bundle.putSerializable("buttomLabelArray",
							buttomLabelArray);
					bundle.putSerializable("buttomContentArray",
							buttomContentArray);
					bundle.putSerializable("title", "装卸船详情");

					intent.putExtras(bundle);
					startActivityForResult(intent, 0);
				}
			}
		});
	}

	/**
	 * 初始化listView界面，展示数据
	 */
	public void initListView() {
		moreView = getLayoutInflater().inflate(
				R.layout.custom_edi_listview_buttom_page, null);
		bt = (Button) moreView.findViewById(R.id.btn_more_data);
		progressBar = (ProgressBar) moreView
				.findViewById(R.id.btn_more_proress);
		// Created on the main thread, so the posted Runnable runs there; that Runnable starts its
		// own thread to keep the network call off the UI.
		handler = new Handler();// 主线程

		getResultInfo();
	}

	public void getResultInfo() {
		Intent intent = this.getIntent();

		// The caller must supply a Page under "resultPage", because the next line dereferences it
		// straight away.
		resultPage = (Page<EdiScoarri>) intent.getSerializableExtra("resultPage");
		resultList = resultPage.getResult();

		ctnNoText = intent.getStringExtra("ctnNo");
		blNoText = intent.getStringExtra("blNo");
		vesselcodeAndVoyageText = intent.getStringExtra("vesselcodeAndVoyage");
		vesselcode = intent.getStringExtra("vesselCode");
		voyage = intent.getStringExtra("voyage");
		loadOrNotText = intent.getStringExtra("loadOrNotText");
		ctnOperatorCode = intent.getStringExtra("ctnOperatorCode");
		// edi装卸船
		if(resultList.size() <= resultPage.getPageSize()){
			haveAddedNum += resultList.size();
		}else{
			haveAddedNum += resultPage.getPageSize();
		}
		
		String mainInfoLeftString = "";
		String mainInfoRightString = "";
		String subInfo2String = "";

		// With no results, item stays empty, so the list shows
		// only the footer.
		if (resultList.size() > 0) {
			item = new ArrayList<HashMap<String, Object>>();

			for (int i = 0; i < resultList.size(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				// 对每个主字段赋值
				mainInfoLeftString = resultList.get(i).getCtnNo();
				// A null vessel leaves the right column blank; otherwise it reads "vessel/voyage".
				mainInfoRightString = resultList.get(i).getVessel() == null ? ""
						: resultList.get(i).getVessel() + "/"
								+ resultList.get(i).getVoyage();

				subInfo2String = resultList.get(i).getBlNo() != null ? resultList
						.get(i).getBlNo() : "";

				map.put("mainInfoLeft", mainInfoLeftString);
				map.put("mainInfoRight", mainInfoRightString);
				map.put("subInfo1", "【提单号】");// 这是不变的
				map.put("subInfo2", subInfo2String);
				item.add(map);
			}

			// 将查询结果显示在textview上
			ctnCountLabel.setText(Html.fromHtml("共查到"
					+ "<font color=\"#f0a20a\">" + resultPage.getTotalCount()
					+ "</font>" + "条数据"));
		} else {
			ctnCountLabel.setText(this.getString(R.string.result_empty));
		}

		simpleAdapter = new SimpleAdapter(EDIScoarriListViewActivity.this,
				item, R.layout.custom_edi_listview, new String[] {
						"mainInfoLeft", "mainInfoRight", "subInfo1",
						"subInfo2", }, new int[] { R.id.listView_mainInfo_left,
						R.id.listView_mainInfo_right,
						R.id.listView_subInfo_label,
						R.id.listView_subInfo_value });

		// Added before setAdapter, which is the order older ListView versions require for footers.
		listView.addFooterView(moreView);
		listView.setAdapter(simpleAdapter);

		// Example: total count 8 and 8 records added, so the button is hidden because nothing more
		// can be fetched.
		if (haveAddedNum >= resultPage.getTotalCount()) {
			bt.setVisibility(View.GONE);
		}

		// 设置监听器，点击后在后台加载下一页数据
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 设置为显示状态，
				progressBar.setVisibility(View.VISIBLE);
				// 不显示button
				bt.setVisibility(View.GONE);

				// Waits 500 ms before starting the background fetch, so the progress bar shows
				// first.
				handler.postDelayed(new Runnable() {
					public void run() {
						// 重新获取数据
						new Thread() {
							@Override
							public void run() {
								getAddResultInfo();
							}
						}.start();
					}
				}, 500);
			}// 后台获取数据
		});
	}

	/**
	 * Built on the main thread, so handleMessage may update views. It restores the button after
	 * every message, then shows a toast for what 0 or appends rows for what 1.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			progressBar.setVisibility(View.GONE);
			bt.setVisibility(View.VISIBLE);

			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:
				if (resultPage.getResult().size() > 0) {
					// 查询结果不为空，又展示的集合增加几条数据
					String mainInfoLeftString = "";
					String mainInfoRightString = "";
					String subInfo2String = "";

					for (int i = 0; i < resultPage.getResult().size(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();

						// 将查询结果添加至展示的list中
						mainInfoLeftString = resultPage.getResult().get(i)
								.getCtnNo();
						mainInfoRightString = resultPage.getResult().get(i)
								.getVessel() == null ? "" : resultPage
								.getResult().get(i).getVessel()
								+ "/"
								+ resultPage.getResult().get(i).getVoyage();
						subInfo2String = resultPage.getResult().get(i).getBlNo() != null ? resultPage
								.getResult().get(i).getBlNo() : "";

						map.put("mainInfoLeft", mainInfoLeftString);
						map.put("mainInfoRight", mainInfoRightString);
						map.put("subInfo1", "【提单号】");// 这是不变的
						map.put("subInfo2", subInfo2String);
						item.add(map);
					}
					// Advancing only here means a failed or empty fetch asks for the same page
					// again next time.
					pageIndex++;
					// 将查询结果加入resultList集合中
					resultList.addAll(resultPage.getResult());

					simpleAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT);
				}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Runs on a worker thread and asks for 10 records on page pageIndex, using the criteria read
	 * from the Intent. It reports what 1 when a page arrived and what 0 otherwise.
	 */
	public void getAddResultInfo() {
		String message;
		int type;

		Page<EdiScoarri> nextPage = null;
		try {
			// This runs on a worker thread. A thrown exception leaves nextPage null, which is
			// then reported as "no more data".
			customEdiScoarriDto = new ContainerService(app).getEdiScoarriByPage(loadOrNotText,
					vesselcode, voyage, ctnNoText, blNoText, ctnOperatorCode,
					pageIndex, 10, app.getSessionId());
			nextPage = customEdiScoarriDto.getResultEDI();
		} catch (Exception e) {
			message = this.getString(R.string.result_error);
		}

		if (nextPage == null || nextPage.getResult().size() == 0) {
			message = "没有更多数据";
			type = 0;
		} else {
			resultPage = nextPage;
			// Uses the same per-page cap as getResultInfo, so haveAddedNum keeps matching the
			// total-count check.
			if(resultPage.getResult().size() <= resultPage.getPageSize()){
				haveAddedNum += resultPage.getResult().size();
			}else{
				haveAddedNum += resultPage.getPageSize();
			}
			message = this.getString(R.string.result_success);
			type = 1;
		}
		// 通过发送消息将信息添加到主线程中。主线程更新数据通过handler去处理
		mHandler.obtainMessage(type, message).sendToTarget();
	}

}

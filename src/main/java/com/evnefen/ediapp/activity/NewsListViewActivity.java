/*
 * Shows a paged list of news items, or of push messages when the intent extra "type" is "0", and
 * opens NewsContentActivity for a tapped row. initListView shows a loading dialog and starts a
 * worker thread running getResultInfo, which fills resultPage or resultPush and posts a status to
 * mHandler on the UI thread. mHandler builds the row maps in item, attaches the footer and
 * adapter, and wires the footer button. The button starts getAddResultInfo on another thread, and
 * mAddHandler appends only the new rows from resultTemp. Both worker threads write the shared
 * fields that the handlers later read.
 */
package com.evnefen.ediapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.ediapp.model.EdiNotices;
import com.evnefen.ediapp.model.EdiPushList;
import com.evnefen.ediapp.service.NewsService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻列表
 */
@ContentView(R.layout.activity_news_list_view)
public class NewsListViewActivity extends BaseActivity {
	// ListView自定义适配器SimpleAdapter
	private SimpleAdapter simpleAdapter;
	// 用于显示的数据,因为要在handleMessage()里更新，所以写成全局变量
	private List<HashMap<String, Object>> item = null;
	// 进度条实例
	ProgressDialog progressDialog;
	/**
	 * Filled by ViewUtils.inject in onCreate, so initListView must not run before onCreate.
	 */
	@ViewInject(R.id.news_listView)
	private ListView listView;
	/**
	 * Footer "more" button; it is hidden while a page loads and once haveQueryNum reaches
	 * totalNum.
	 */
	private Button bt;
	/**
	 * Footer view inflated in initListView; mHandler adds it to the list only when firstInitFlag
	 * is 0.
	 */
	private View moreView;
	// 用来存储返回的查询结果
	Page<EdiNotices> result = null;
	/**
	 * Push messages, set only when type is "0"; onItemClick uses it once a position is past
	 * resultPage.
	 */
	List<EdiPushList> resultPush = null;
	// 绘制页面的Data
	List<EdiNotices> resultPage = new ArrayList<EdiNotices>();
	// 内存里暂存数据
	List<EdiNotices> resultTemp = new ArrayList<EdiNotices>();
	/**
	 * Paging value passed to getEdiNewsByCategory; mHandler resets it to 0 and each footer click
	 * adds 10 before fetching, giving 10, 20, 30 and so on.
	 */
	int pageIndex = 0;
	/**
	 * Created in initListView and used only to delay the load-more thread by 500 ms.
	 */
	private Handler handler;
	/**
	 * Footer spinner, shown in place of bt while a load-more fetch is running.
	 */
	private ProgressBar progressBar;
	/**
	 * Category code from the intent; "0" selects push messages, and any other value is passed to
	 * getEdiNewsByCategory.
	 */
	String type;
	/**
	 * Set to true by mAddHandler when the last page has arrived, and read by mHandler on a later
	 * reload.
	 */
	Boolean isEndFlag = false;
	/**
	 * 0 means first load; only then is the footer added, so a refresh does not add a second
	 * footer.
	 */
	int firstInitFlag = 0;
	/**
	 * Total row count reported by the service; together with haveQueryNum it decides when the
	 * footer button is hidden.
	 */
	int totalNum = 0;
	/**
	 * Running count of fetched rows. For example, with a total of 25, pages of 10, 10 and 5 give
	 * 10, 20 and 25, and the button hides after the third page.
	 */
	int haveQueryNum = 0;
	Boolean isRefresh;

	/**
	 * Only injects the views and reads "type"; loading starts when initListView is called.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		type = getIntent().getStringExtra("type");
	}

	/**
	 * Sets up the footer, the loading dialog, a background fetch and the row click handlers. The
	 * footer views are inflated only when this is not a refresh or on the first init (firstInitFlag
	 * 0). Otherwise moreView, bt and progressBar keep their earlier instances.
	 */
	public void initListView(Context context, int firstInitFlag, Boolean isRefresh) {

		// Kept as fields so the handlers can read these flags after the worker thread finishes.
		this.isRefresh = isRefresh;
		this.firstInitFlag = firstInitFlag;

		// 非刷新或首次加载时，初始化底部加载更多视图
		if (isRefresh == false || firstInitFlag == 0) {
			// Inflated with a null parent because addFooterView attaches it later.
			moreView = getLayoutInflater().inflate(
					R.layout.custom_edi_listview_buttom_page, null);
			bt = (Button) moreView.findViewById(R.id.btn_more_data);
			progressBar = (ProgressBar) moreView
					.findViewById(R.id.btn_more_proress);
		}

		// Created on the calling UI thread, so runnables posted to it later run there.
		handler = new Handler();

		// 定义进度条实例，显示加载时的旋转标志
		progressDialog = ProgressDialog.show(context, "",
				getString(R.string.loadings), true);

		// 当返回键被按下时进度条退出
		progressDialog.setCancelable(true);
		// Cancelling hides only the dialog; the fetch thread keeps running and still posts to
		// mHandler.
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				progressDialog.dismiss();
			}
		});
		/* 开启一个新线程服务端获取数据 */
		new Thread() {
			// Network work runs off the UI thread; results come back through mHandler.
			public void run() {
				getResultInfo();
			}
		}.start();

		// 当每一行别点击时，跳转
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The footer row's position equals resultPage.size(), so it fails the first test. In
			// push mode resultPage is the empty initial list, so taps go to the resultPush branch.
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long id) {

				if (position < resultPage.size()) {
					Intent intent = new Intent();
					intent.setClass(NewsListViewActivity.this,
							NewsContentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					EdiNotices ediNotice = resultPage.get(position);
					bundle.putSerializable("content", ediNotice);
					intent.putExtras(bundle);

					// Sends the chosen EdiNotices or EdiPushList under "content", together with
					// "type".
					startActivityForResult(intent, 0);

				} else if (resultPush != null && position < resultPush.size()) {

					Intent intent = new Intent();
					intent.setClass(NewsListViewActivity.this,
							NewsContentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					EdiPushList ediPush = resultPush.get(position);
					bundle.putSerializable("content", ediPush);
					intent.putExtras(bundle);

					startActivityForResult(intent, 0);

				}

			}

		});

		// 长按处理
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			// Returning true consumes the long press, so it does not also fire a click.
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
										   View view, int position, long id) {
				return true;
			}
		});
	}

	/**
	 * Runs on a worker thread. Status becomes 1 if either list is non-empty; otherwise it stays 0,
	 * and mHandler then only dismisses the dialog.
	 */
	public void getResultInfo() {
		String msgStr = "";
		int status = 0;
		// app comes from BaseActivity and is passed to the service.
		NewsService ns = new NewsService(app);
		try {
			// 0 为推送消息
			if (type.equals("0")) {
				// Push messages are fetched for the application's channel id.
				resultPush = ns.getPushMsg(app.getChannelId());
			} else {
				result = ns.getEdiNewsByCategory(type, 0, 10);
				// totalNum comes from getTotalCount and haveQueryNum counts the rows fetched; the
				// footer button hides once haveQueryNum reaches totalNum.
				totalNum = Integer.parseInt("" + result.getTotalCount());
				// The first page starts the running count; getAddResultInfo adds each later page
				// to it.
				haveQueryNum = result.getResult().size();

			}
		} catch (Exception e) {
			// The exception is swallowed; with no rows the status stays 0, and mHandler does not
			// show this text.
			msgStr = getString(R.string.result_error);
		}
		if (resultPush != null && resultPush.size() > 0) {
			status = 1;
		}
		if (result != null && result.getResult().size() > 0) {
			// resultTemp points to the same list as resultPage here, so later addAll calls grow
			// this first-page list in place.
			resultPage = result.getResult();
			resultTemp = resultPage;
			msgStr = getString(R.string.result_success);
			status = 1;
		}
		// Status goes in what and the text in obj; sendToTarget delivers the message on the main
		// thread.
		mHandler.obtainMessage(status, msgStr).sendToTarget();
	}

	/**
	 * Runs on the load-more thread after pageIndex has been raised by 10. On success it appends
	 * the page to resultPage and keeps only that page in resultTemp, so mAddHandler adds just the
	 * new rows to item.
	 */
	public void getAddResultInfo() {
		String msgStr = "";
		int status = 0;
		try {
			// 0 为推送消息
			if (!type.equals("0")) {
				result = new NewsService(app).getEdiNewsByCategory(type, pageIndex, 10);
				totalNum = Integer.parseInt("" + result.getTotalCount());
				// Accumulates the count; mAddHandler compares it with totalNum to detect the last
				// page.
				haveQueryNum = haveQueryNum + result.getResult().size();
			}
		} catch (Exception e) {
		}
		// result still holds the earlier page if the call threw, because it is only reassigned on
		// success.
		if (result != null && result.getResult().size() != 0) {
			resultPage.addAll(result.getResult());
			resultTemp = result.getResult();
			msgStr = getString(R.string.result_success);
			status = 1;
		} else {
			// An empty or failed fetch sends status 0, which mAddHandler shows as a toast.
			msgStr = getString(R.string.result_empty);
		}
		mAddHandler.obtainMessage(status, msgStr).sendToTarget();
	}

	/**
	 * Returns false after calling super, so the key event is reported as not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		super.onKeyDown(keyCode, event);
		return false;
	}

	// 定义Handler对象
	private Handler mHandler = new Handler() {
		// 当有消息发送出来的时候就执行Handler的这个方法
		@Override
		public void handleMessage(Message msg) {
			// 处理UI
			progressDialog.dismiss();
			// Only what 1 builds the list; what 0 just dismisses the dialog.
			switch (msg.what) {
				case 1:

					// News rows take priority; the push branch runs only when resultPage is empty.
					if (resultPage.size() > 0 && resultPage != null) {
						// 初始化列表数据
						item = new ArrayList<HashMap<String, Object>>();
						for (int i = 0; i < resultPage.size(); i++) {

							HashMap<String, Object> row = new HashMap<String, Object>();
							// 将服务器端的相关信息对应显示到每一行
							row.put("title", resultPage.get(i).getTitle());
							row.put("writer", resultPage.get(i).getSource());
							row.put("date", resultPage.get(i).getSaveDate());
							// 将遍历出来的行加入List
							item.add(row);
						}

					} else if (resultPush.size() > 0 && resultPush != null) {
						// 处理PUSH信息
						item = new ArrayList<HashMap<String, Object>>();
						for (int i = 0; i < resultPush.size(); i++) {

							HashMap<String, Object> row = new HashMap<String, Object>();
							// 将服务器端的相关信息对应显示到每一行
							row.put("title", resultPush.get(i).getPushTitle());
							// Push rows use a fixed writer label instead of a source field.
							row.put("writer", "EDI推送中心");
							row.put("date", resultPush.get(i).getPushTime());
							// 将遍历出来的行加入List
							item.add(row);
						}
					}

					// 绑定适配器到Adapter实例
					simpleAdapter = new SimpleAdapter(
							NewsListViewActivity.this,
							item,
							R.layout.news_listview_item_layout, // 列表项布局
							new String[]{"title", "writer", "date"},
							// 将上面的项目对应展示到layout布局文件里面的R.id.title,
							// R.id.writer, R.id.time
							new int[]{R.id.title, R.id.writer, R.id.time});

					// 将底部加载更多按钮添加到ListView
					if (firstInitFlag == 0) {
						// The footer is added before setAdapter, so the ListView includes it as
						// the last row.
						listView.addFooterView(moreView);
						isEndFlag = false;
					}
					// On a reload after reaching the end, the spinner is hidden and the button
					// shown again; the next check can hide it again.
					if (isEndFlag.equals(true)) {
						progressBar.setVisibility(View.GONE);
						bt.setVisibility(View.VISIBLE);

					}

					// //绑定适配器
					listView.setAdapter(simpleAdapter);
					// In push mode both counts are 0, so the button is always hidden here.
					if (haveQueryNum >= totalNum) {
						bt.setVisibility(View.GONE);
					}

					// Restarts paging, so the first click fetches with pageIndex 10 while the
					// initial load used 0.
					pageIndex = 0;
					/* button点击事件 */
					bt.setOnClickListener(new Button.OnClickListener() {
						// Swaps the button for the spinner before the delayed fetch, which blocks
						// repeated taps until mAddHandler swaps them back.
						public void onClick(View v) {
							progressBar.setVisibility(View.VISIBLE);
							bt.setVisibility(View.GONE);
							handler.postDelayed(new Runnable() {
								public void run() {
									// 重新开启线程将数据加入listView中
									new Thread() {
										public void run() {
											// Incremented on the worker thread just before the
											// fetch reads it.
											pageIndex += 10;
											getAddResultInfo();
										}
									}.start();
								}
							}, 500);
						}
					});

					break;

			}
		}
	};

	// 定义Handler对象
	private Handler mAddHandler = new Handler() {
		// 当有消息发送出来的时候就执行Handler的这个方法
		@Override
		public void handleMessage(Message msg) {
			// 处理UI
			progressBar.setVisibility(View.GONE);
			// The footer is restored before the switch, so it runs whatever the outcome.
			bt.setVisibility(View.VISIBLE);

			switch (msg.what) {
				// The toast shows the result_empty text from getAddResultInfo.
				case 0:
					Toast.makeText(getApplication(), msg.obj.toString(),
							Toast.LENGTH_LONG).show();
					break;
				case 1:

					// resultTemp holds only the newly fetched page, so earlier rows are not added
					// twice.
					if (resultTemp.size() > 0) {

						for (int i = 0; i < resultTemp.size(); i++) {

							HashMap<String, Object> row = new HashMap<String, Object>();
							// 将服务器端的相关信息对应显示到每一行
							row.put("title", resultTemp.get(i).getTitle());
							row.put("writer", resultTemp.get(i).getSource());
							row.put("date", resultTemp.get(i).getSaveDate());
							// 将遍历出来的行加入List
							item.add(row);
						}

					}

					// 通知程序数据集合发生了变化，刷新适配器
					simpleAdapter.notifyDataSetChanged();
					// Once the running count reaches the total, the end flag is set and the button
					// is hidden for good.
					if (haveQueryNum >= totalNum) {
						isEndFlag = true;
						bt.setVisibility(View.GONE);
					}
					break;

			}
		}
	};
}

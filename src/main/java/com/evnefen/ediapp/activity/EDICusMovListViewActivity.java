/*
 * Shows a list of customs container-move results that arrive through the Intent, and fetches more
 * pages when the user asks. onCreate loads the lookup maps from Content. initListView then builds
 * the footer, which holds the load-more button and a progress bar, and calls getResultInfo to read
 * the first Page and the query fields, fill the row maps and attach the adapter. Pressing the
 * button waits 500 ms on the main Handler, then runs getAddResultInfo on a new thread; it calls
 * CusService and posts the outcome to mHandler. On the main thread, mHandler appends the rows,
 * advances pageIndex and extends resultList, so that row clicks map to the right record.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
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
import com.evnefen.ediapp.model.EdiCusmov;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 注释：海关移箱EDI查询
 */
@ContentView(R.layout.activity_edi_common_listview_count)
public class EDICusMovListViewActivity extends BaseActivity {
	/*
	 * 定义控件
	 */
	@ViewInject(R.id.listwithImage)
	private ListView listView;
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;
	private ProgressBar progressBar; // 这是进度提示条
	private SimpleAdapter simpleAdapter;
	private Button bt; // 加载更多按钮
	/**
	 * One map per row, keyed by the adapter's from-names; after setAdapter, mHandler appends to
	 * this same list and notifies the adapter, so the list must not be replaced.
	 */
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	private List<EdiCusmov> resultList = null;
	private View moreView; //加在底部视图
	private int lastVisibleIndex; //最后一部显示索引
	private Handler handler; // 在这里使用Handler来实现暂停0.5秒之后才出现加载更多项目,实现友好的用户交互。
	private int total = 40;
	private int pageIndex = 1;// 当前页
	/**
	 * Grows by at most the page size per page, e.g. a first page of 12 results with a page size of
	 * 10 adds 10; it bounds which rows respond to clicks and decides whether the load-more button
	 * is hidden.
	 */
	private int haveAddedNum = 0; // 已经加载的条目数
	/*
	 * 网络查询传递参数定义
	 */
	private String ctnNoText,companyCodeText,startTimeText,endTimeText;
	/**
	 * Set from the Intent at first, then replaced by each non-empty page fetched by
	 * getAddResultInfo, which mHandler then reads.
	 */
	private Page<EdiCusmov> resultPage = null;
	/*
	 * 码头堆场、箱量尺寸、移箱类型
	 */
	HashMap<String,String> moveTypeMap = new HashMap<String,String> ();
	HashMap<String,String> portNameMap= new HashMap<String,String> ();
	/**
	 * Maps the aim-place code to the destination yard text shown on the detail screen.
	 */
	HashMap<String,String> cusMovPort = new Content().cusMovPort;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		// 设置ActionBar，不显示应用图标
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(this.getString(R.string.CusMovTitle));
		keyboardHide();			
		Content content = new Content();
		// These replace the field initialisers with the maps from a fresh Content.
		moveTypeMap = content.moveTypeMap;
		portNameMap = content.map;
		//初始化列表
		initListView();
		/*
		 * 绑定Item点击事件（进入详情页面）
		 * int position对应list的长度，需要考虑已经查询到的数据长度
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions at or beyond haveAddedNum do nothing; this includes the footer row,
				// whose position equals the row count.
				if(position<haveAddedNum){
					EdiCusmov edicusmov =  resultList.get(position);
					String [] topLabelArray = {"集装箱号","船名/航次"};
					String [] topContentArray = {edicusmov.getCtnNo(),edicusmov.getVesselEname()+"/"+edicusmov.getVoyage()};
					String [] buttomLabelArray = {"码头堆场","箱型尺寸","移箱类型","H986","目的场站","指令时间","移箱标志","处理时间","反馈信息"};
					// A code that is missing from a lookup map gives null, and that null is passed
					// to the detail screen as is.
					String [] buttomContentArray = {portNameMap.get(edicusmov.getCompanyCode()),edicusmov.getCtnSizeType(),moveTypeMap.get(edicusmov.getContainerMoveType()),
							edicusmov.getIsCheck986(),cusMovPort.get(edicusmov.getAimPlace()),edicusmov.getOrderSendDate(),moveTypeMap.get(edicusmov.getControlStatus()),edicusmov.getFreebackTime(),edicusmov.getRremark()};		
					Intent intent = new Intent();
					intent.setClass(EDICusMovListViewActivity.this, CommonDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("topLabelArray", topLabelArray);
					bundle.putSerializable("topContentArray", topContentArray);
					bundle.putSerializable("buttomLabelArray", buttomLabelArray);
					bundle.putSerializable("buttomContentArray", buttomContentArray);
					bundle.putSerializable("title", "海关查验详情");
					intent.putExtras(bundle);	
					startActivityForResult(intent, 0);				
				}
			}
		});
	}
	/**
	 * 初始化List数据，将数据装入listview的item中
	 */
	public void initListView() {
		//获取底部视图
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent, because it is attached later through addFooterView.
		moreView = inflater.inflate(R.layout.custom_edi_listview_buttom_page, null);
		//加载更多按钮
		bt = (Button) moreView.findViewById(R.id.btn_more_data);
		//进度条视图
		progressBar=(ProgressBar)moreView.findViewById(R.id.btn_more_proress);
		/*
		 * 获取Handler 
		 * 在列表的最后一行显示一个按钮（从布局里面）
		 * 如果有数据加载，那么按钮要设为不可用状态
		 * 当用户点击它的时候在加载更多的数据。
		 */
		handler = new Handler();
		//获取查询参数
		getResultInfo();
	}
	/*
	 * 从Intent获取查询结果，加载数据并实例化listview
	 */
	public void getResultInfo() {
		// 得到跳转到该Activity的Intent对象
		Intent intent = getIntent();
		// 获取参数
		resultPage = (Page<EdiCusmov>) intent.getSerializableExtra("resultPage");
		// The Intent must carry resultPage; this same list is later extended with addAll, so click
		// positions keep matching the rows.
		resultList = resultPage.getResult();
		//页面查询条件参数
		ctnNoText = intent.getStringExtra("ctnNo");
		companyCodeText = intent.getStringExtra("companyCode");
		startTimeText = intent.getStringExtra("startTime");
		endTimeText = intent.getStringExtra("endTime");
		//结果数不大于每页显示数
		if(resultList.size()<=resultPage.getPageSize()){
			haveAddedNum += resultList.size();
		}else{
			haveAddedNum += resultPage.getPageSize();
		}
		// 生成动态数组，并且转载数据
		if(resultList.size()>0){
			item = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < resultList.size(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("mainInfoLeft",resultList.get(i).getCtnNo());
				map.put("mainInfoRight",resultList.get(i).getVesselEname()+"/"+resultList.get(i).getVoyage());
				map.put("subInfo1", "【移箱标志】");
				map.put("subInfo2",moveTypeMap.get(resultList.get(i).getControlStatus()));
				item.add(map);
			}
			// Shows the server's total count, which can be larger than the number of rows listed.
			ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">"+resultPage.getTotalCount()+"</font>条数据"));
		}else{
			ctnCountLabel.setText(this.getString(R.string.result_empty));
		}
		// 生成适配器的Item和动态数组对应的元素
		simpleAdapter = new SimpleAdapter(this, item,
				R.layout.custom_edi_listview,
				new String[] { "mainInfoLeft", "mainInfoRight","subInfo1", "subInfo2" },
				new int[] { R.id.listView_mainInfo_left,
					R.id.listView_mainInfo_right,
					R.id.listView_subInfo_label,
					R.id.listView_subInfo_value});
		//添加底部视图，必须在setAdapter前，否则会报错误
		listView.addFooterView(moreView);
		// 它们一起形成Adapter
		listView.setAdapter(simpleAdapter);
		//判断是否显示加载更多
		if(haveAddedNum>=resultPage.getTotalCount()){
			bt.setVisibility(View.GONE);
		}
		//为加载更多按钮设置监听器，停0.5s再加载数据
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//使进度条出现
				progressBar.setVisibility(View.VISIBLE);
				//设置加载更多按钮不可见
				bt.setVisibility(View.GONE);
				//实现线程暂定0.5s
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {						
						new Thread() {
							@Override
							public void run() {
								// 加载更多数据
								getAddResultInfo();
							}
						}.start();
	 				}
				}, 500);
			}
		});
	}
	/*
	 * 设置新添加的数据条目
	 */
	public void getAddResultInfo() {
		boolean status = true;	
		String msg = "";
		Page<EdiCusmov> nextPage = null;
		try {
			// Sends the current pageIndex with a page size of 10; pageIndex only advances in
			// mHandler after rows are added, so a failed or empty fetch asks for the same page
			// next time.
			nextPage = new CusService(app)
					.getCusMovList(ctnNoText.toUpperCase(),companyCodeText,startTimeText,endTimeText,pageIndex,10);
		} catch (Exception e) {
			msg = this.getString(R.string.result_error);
			status = false;
		}
		// When the call throws, nextPage stays null, so this branch replaces the error text with
		// the no-more-data message.
		if (nextPage == null || nextPage.getResult().size() == 0) {
			status = false;
			msg = "没有更多数据";
		} else {
			if(status){
				// 新添加的数据列表
				resultPage = nextPage;
				//如果查询结果数据列表小于每页设置值
				if(resultPage.getResult().size()<=resultPage.getPageSize()){
					haveAddedNum += resultPage.getResult().size();
				}else{
					haveAddedNum += resultPage.getPageSize();
				}
				msg = this.getString(R.string.result_success);
			}
		}
		// what is 1 on success and 0 otherwise; obj carries the text for the toast.
		mHandler.obtainMessage(status ? 1 : 0, msg).sendToTarget();
	}

	/*
	 * 查询操作结果
	 */
	private Handler mHandler = new Handler() {
		// Runs on the main thread, because the Handler is created during field initialisation of
		// the activity.
		public void handleMessage(Message msg) {
			//使进度条消失
			progressBar.setVisibility(View.GONE);
			//设置加载更多按钮可见
			bt.setVisibility(View.VISIBLE);			
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG)
						.show();
				break;
			case 1:
				//添加新数据项
				if(resultPage.getResult().size()>0){
					//添加新数据项
					for (int i = 0; i <resultPage.getResult().size(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("mainInfoLeft",resultPage.getResult().get(i).getCtnNo());
						map.put("mainInfoRight",resultPage.getResult().get(i).getVesselEname()+"/"+resultPage.getResult().get(i).getVoyage());
						map.put("subInfo1", "【移箱标志】");
						map.put("subInfo2",moveTypeMap.get(resultPage.getResult().get(i).getControlStatus()));
						item.add(map);
					}
					//查询数据页数+1
					pageIndex++;
					// Keeps resultList in step with item, so the click handler's
					// resultList.get(position) finds the record for the tapped row.
					resultList.addAll(resultPage.getResult());
					simpleAdapter.notifyDataSetChanged();
				}else{
					Toast.makeText(getApplicationContext(),"没有更多数据",Toast.LENGTH_SHORT);
				}	
				break;
			default:
				break;
			}
		}
	};

}

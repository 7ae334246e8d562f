/*
 * Shows one page of customs control records as a list, with a total-count header and a "more"
 * button in the footer. The calling screen supplies the page and the query conditions. Tapping a
 * row opens a generic detail screen, fed with parallel label and value arrays. The footer button
 * starts a background thread that fetches the next page of ten with the same conditions. The
 * result reaches the main thread through mHandler, which appends rows to the adapter's backing
 * list and to resultList; haveAddedNum, pageIndex and resultPage are shared between the two
 * threads.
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
import com.evnefen.ediapp.model.EdiCusCtrlModel;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(value = R.layout.activity_edi_common_listview_count)
public class EDICusCtrlListViewActivity extends BaseActivity {

	@ViewInject(R.id.listwithImage)
	private ListView listView;
	
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel; 
	private SimpleAdapter simpleAdapter;
	
	// 声明数据容器
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	/**
	 * Holds the records in the same order as the list rows, so a row position indexes straight
	 * into it. It is the list held by the incoming page and grows as more pages arrive.
	 */
	private List<EdiCusCtrlModel> resultList = null; 
	
	// 获取底部布局中的两个控件
	private View moreView;
	private Button bt; 
	private ProgressBar progressBar;
	private Handler handler ;
	
	// 定义总条目和已添加条目变量
	private int  totalNum = 0 , haveAddedNum = 0 , lastVisibleIndex ;
	/**
	 * Page number sent with the next "more" request. It starts at 1 and moves on only after a
	 * non-empty page has been appended.
	 */
	private int pageIndex=1;
	
	// 服务器查询条件
	private String ctnNoText , companyCodeText  , startTimeText , endTimeText ;
	private Page<EdiCusCtrlModel> resultPage = null;
	
	private boolean isScrollToUp = false ;  // 是否向上滚动标志
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this); 
		ViewUtils.inject(this);
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.cusCtrlTitle));
		keyboardHide();
		initListView();
		
		//对listview添加条目点击事件监听器
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				// 点击“查看更多”按钮，应该不需要进行条目点击事件响应
				
				if(index < haveAddedNum){
					
					// Only positions below haveAddedNum are handled, which leaves out the footer
					// row at position item.size(). The position is then used directly as an index
					// into resultList.
					EdiCusCtrlModel cusCtrlModelSelected = resultList.get(index);					
					
					//传递给主布局顶部四个参数，两个字段名，两个字段值
					String[] topLabelArray={"集装箱号","船名/航次"};
					String[] topContentArray={cusCtrlModelSelected.getCtnNo(),cusCtrlModelSelected.getVesselEname()+"/"+cusCtrlModelSelected.getVoyage()};
					
					//传递给自定参数列表布局字段名和自定参数值
					String[] buttomLabelArray={"箱型尺寸","布解控","指令时间","码头","完成时间","反馈状态","反馈信息","类别","联系人","联系电话","联系部门"};
					// The status code "D" shows as 布控 and any other value as 解控. Control type "1"
					// picks the export-comparison category and anything else the catch-all
					// category. Entries are built position for position with buttomLabelArray, so
					// the two arrays must keep the same order.
					String[] buttomContentArray={cusCtrlModelSelected.getCtnSizeType(),cusCtrlModelSelected.getControlStatus().equals("D")?"布控":"解控",cusCtrlModelSelected.getSendDate(),
							cusCtrlModelSelected.getCompanyCode(), cusCtrlModelSelected.getControlCompleteDate(),cusCtrlModelSelected.getControlmark(),cusCtrlModelSelected.getBremark(),
							"1".equals(cusCtrlModelSelected.getControltype())?"出口装船信息比对加锁货物":"其他（包括进口舱单加锁货物、法规处加锁货物、其他风险布控货物）",
							cusCtrlModelSelected.getContract(),cusCtrlModelSelected.getTelephone(),cusCtrlModelSelected.getDeptname()};
					
					Intent intent = new Intent();
					intent.setClass(EDICusCtrlListViewActivity.this, CommonDetailActivity.class);
					
					//构造参数传递给自定义详情页面 每个队列有一个标题和值
					Bundle bundle = new Bundle();
					bundle.putSerializable("topLabelArray", topLabelArray);
					bundle.putSerializable("topContentArray", topContentArray);
					bundle.putSerializable("buttomLabelArray", buttomLabelArray);
					bundle.putSerializable("buttomContentArray", buttomContentArray);
					bundle.putSerializable("title", "海关布解控详情");
					intent.putExtras(bundle);
					startActivityForResult(intent, 0);
				}
				
			}
		});
	}
	
	public void initListView() {

		moreView = getLayoutInflater().inflate (R.layout.custom_edi_listview_buttom_page,null);
		bt = (Button) moreView.findViewById(R.id.btn_more_data);
		progressBar = (ProgressBar)moreView.findViewById(R.id.btn_more_proress);
		handler = new Handler();
		// 获取界面数据
		getResultInfo();
	}
	
	public void getResultInfo(){
		Intent it=getIntent();
		// The caller must put a serialized Page under "resultPage". Its result list becomes
		// resultList and is later extended in place.
		resultPage=(Page<EdiCusCtrlModel>) it.getSerializableExtra("resultPage");
		resultList = resultPage.getResult();
		
		// 保存服务器查询条件
		ctnNoText = it.getStringExtra("ctnNo");
		companyCodeText = it.getStringExtra("companyCode");
		startTimeText = it.getStringExtra("startTime");
		endTimeText = it.getStringExtra("endTime");
		
		// haveAddedNum grows by the page's record count, capped at the page size. With page size
		// 10, 10 records add 10 and 15 records still add only 10.
		if(resultList.size()<= resultPage.getPageSize())
		{  
			// 数据量不超过每页条数时累加当前数据量
		     haveAddedNum = haveAddedNum + resultList.size();
		}else
		{
			//第一次从接口获取的数据超过定义的每页条数
			haveAddedNum = haveAddedNum + resultPage.getPageSize();
		}
		
		if(resultList.size()>0){

			// 构造列表显示数据
			item = new ArrayList<HashMap<String,Object>>();
			for ( int i = 0; i <resultList.size(); i++) {
				HashMap<String, Object> map=new HashMap<String, Object>();
				map.put("mainInfoLeft",resultList.get(i).getCtnNo());
				map.put("mainInfoRight",resultList.get(i).getVesselEname()+"/"+resultList.get(i).getVoyage());
				map.put("subInfo1","【状态】");
				map.put("subInfo2",resultList.get(i).getControlDemand());
				
				item.add(map);				
			} 
			//第一行数据总条数
	        ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">"+resultPage.getTotalCount()+"</font>条数据"));
		}else
		{
			ctnCountLabel.setText(getString(R.string.result_empty));
		}
		
		// 创建适配器 
		simpleAdapter=new SimpleAdapter(this, item, R.layout.custom_edi_listview,
			    new String[]{"mainInfoLeft","mainInfoRight","subInfo1","subInfo2"},
			    new int[]{R.id.listView_mainInfo_left,R.id.listView_mainInfo_right,R.id.listView_subInfo_label,R.id.listView_subInfo_value});
		
		// The footer is added before setAdapter, which older platform versions require for a
		// footer to appear.
		listView.addFooterView(moreView);
		listView.setAdapter(simpleAdapter);
		
		// 已添加条目数不小于总条数时不显示"查看更多"按钮
		if(haveAddedNum>=resultPage.getTotalCount())
		{
			bt.setVisibility(View.GONE);
		}
		
		//增加"查看更多"按钮点击事件
		bt.setOnClickListener(new View.OnClickListener()  {
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				bt.setVisibility(View.GONE);
				// The zero-delay post only schedules the work. The network call runs on a new
				// thread so the UI thread is not blocked, and its outcome comes back through
				// mHandler.
				handler.postDelayed(new Runnable(){
					@Override
					public void run() {
						//执行加载数据方法
		            	new Thread(){
		            		public void run(){
		            			getAddResultInfo();
		            		}
		            	}.start();
					}
				}, 0);
			}
		});
	}

	/**
	 * Runs on the worker thread. It queries page pageIndex with size 10 using the saved
	 * conditions, upper-casing the container number. A non-empty page replaces resultPage and
	 * raises haveAddedNum, and the outcome is posted to mHandler with what 1 when rows were found
	 * and 0 otherwise.
	 */
	public void getAddResultInfo() {
		String message;
		int flag = 0;

		Page<EdiCusCtrlModel> tempResultPage=null;
		try {
			//服务端返回查询结果 当前页
			CusService qs = new CusService(app);
			tempResultPage = qs.getCusCtrlList(ctnNoText.toUpperCase(), companyCodeText,
					startTimeText, endTimeText, pageIndex, 10);
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}

		// 由于接口返回的是同一队列数据所以可以实现获取更多
		if (tempResultPage != null && tempResultPage.getResult().size()!=0) {
			resultPage = tempResultPage;

			// This counts the new page, capped at the page size.
			if(resultPage.getResult().size()<= resultPage.getPageSize())
			{  
				 // 数据量不超过每页条数时累加当前数据量
			     haveAddedNum = haveAddedNum + resultPage.getResult().size();
			}else
			{
				//数据超过定义的每页条数
				haveAddedNum = haveAddedNum + resultPage.getPageSize();
			}

			flag = 1;
			message = getString(R.string.result_success);
		}else
		{
			message = "没有更多数据";
		}
		mHandler.obtainMessage(flag, message).sendToTarget();
	}
	
	// 添加多消息处理
	private Handler mHandler = new Handler() {		
		// The handler is created on the main thread along with the activity, so its messages run
		// there and may touch views. what 0 shows msg.obj as a toast; what 1 appends the rows of
		// resultPage.
		@Override
		public void handleMessage(Message msg) {
			// 隐藏进度条，重新显示"查看更多"按钮
			progressBar.setVisibility(View.GONE);
			// The button is shown again for either outcome, so the user can retry or ask for the
			// following page.
			bt.setVisibility(View.VISIBLE);
			switch (msg.what) {
			case 0:
				// 通知handler查询错误消息
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:
				// resultPage here is the page just set by getAddResultInfo. Its rows go to item
				// for display and to resultList so that row clicks index the same records, and
				// pageIndex advances so the next request asks for the following page.
				if(resultPage.getResult().size()>0) 
				{
					// 依次取出返回数据集中的条目
					for (int i = 0; i <resultPage.getResult().size(); i++) 
					{
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("mainInfoLeft", resultPage.getResult().get(i).getCtnNo());
						map.put("mainInfoRight", resultPage.getResult().get(i).getVesselEname()+ "/"
								+ resultPage.getResult().get(i).getVoyage());

						map.put("subInfo1", "【状态】");
						map.put("subInfo2", resultPage.getResult().get(i)
								.getControlDemand());
						item.add(map);
					}

					// 增加页码数量
					pageIndex++;
					// 将查询结果全部保存到全局变量中
					resultList.addAll(resultPage.getResult());
					// 通知监听器数据有更改，更新显示内容
					simpleAdapter.notifyDataSetChanged();

				} else {
					Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT);
				}
				break;
			}
		}
	};
}

/*
 * Shows the customs release results handed over by the caller as a paged list and loads further
 * pages on demand. getResultInfo, called once from onCreate through initListView, reads the first
 * Page and the query strings from the launching Intent, fills the row maps and adds the "更多"
 * footer. Tapping that footer waits 500 ms, then runs getAddResultInfo on a new thread, which
 * fetches the next page, updates resultPage and haveAddedNum and posts a message. mHandler then
 * appends the rows on the main thread. resultList keeps the loaded records in row order, so a
 * tapped row opens its detail screen in CommonDetailActivity.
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
import com.evnefen.ediapp.model.EdiCustptr;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 	海关放行查询结果显示列表，带"更多"，点击查看详情
 */
@ContentView(R.layout.activity_edi_common_listview_count)
public class EDICusPassListViewActivity extends BaseActivity {
	@ViewInject(R.id.listwithImage)
	private ListView listView;//初始化数据集
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;
	private SimpleAdapter simpleAdapter;
	private List<HashMap<String, Object>> item = null;
	private List<EdiCustptr> addedlist = null;
	/**
	 * Holds the most recent page: first the one from the Intent, then each non-empty page that
	 * getAddResultInfo fetches, which mHandler reads to append rows.
	 */
	private Page<EdiCustptr> resultPage;
	private List<EdiCustptr> resultList = null;	//保存查询结果数据集
	private String passcodeText,ctnNoText,billNoText,unCode,voyage;
	private View moreView;
	private Handler handler;
	private Button bt;
	private ProgressBar progressBar;
	private int lastVisibleIndex;
	private Long totalpage = 0L;// 总页数
	/**
	 * Page number sent with the next request; it is raised by one only after mHandler has appended
	 * a page.
	 */
	private int pageIndex = 1;// 当前页数
	private int pageSize = 20;// 每页显示记录数
	private int total = 0;// 总记录数
	/**
	 * Compared with the total count to hide the button, and with a tapped position to ignore the
	 * footer; each page adds its row count capped at that page's page size.
	 */
	private int haveAddedNum=0;//已经加载的列表条数
	private HashMap<String, String> portNameMap = new Content().map;//码头/场站
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);				//!!注意添加此代码否则下面的注解无效!!
		
		ActionBar actionBar = getActionBar();//获取actionBar
		actionBar.setDisplayUseLogoEnabled(false);// 这句actionBar就不带应用icon了
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.cusPassTitle)); 
		
		keyboardHide();
		initListView();//初始化ListView控件
		
		//为listView增加监听事件，用于点新条目弹出详情页面
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows at or past haveAddedNum, such as the "更多" footer that sits after the data
				// rows, open nothing.
				if(position<haveAddedNum) {
					EdiCustptr custptr = resultList.get(position);
					
					// The label arrays pair with the content arrays index by index, so an entry
					// added to one must be added to the other at the same place.
					String[] topLabelArray = {"集装箱号", "船名/航次"};
					String[] topContentArray = {custptr.getCtnno(),custptr.getEnvessel()+"/"+custptr.getVoyage()};
					String[] buttomLabelArray = {"航向","船舶UN代码","提单号","放行时间","放行类型","海关放行号","码头/堆场"};
					// A bill number of "#" is shown as empty, and the port code is mapped through
					// portNameMap, giving null for codes not in the map.
					String[] buttomContentArray = {custptr.getDirect(),custptr.getVesselcode(),
							custptr.getBillno().equals("#")?"":custptr.getBillno(),custptr.getPasstime(),
							custptr.getPasstype(),custptr.getPassno(),portNameMap.get(custptr.getCpcode())};
					
					Intent intent=new Intent();
			        intent.setClass(EDICusPassListViewActivity.this, CommonDetailActivity.class);//到详情布局
			        
			        Bundle bundle = new Bundle();
			        bundle.putSerializable("topLabelArray", topLabelArray);  
			        bundle.putSerializable("topContentArray", topContentArray);  
			        bundle.putSerializable("buttomLabelArray",buttomLabelArray);  
			        bundle.putSerializable("buttomContentArray",buttomContentArray);  
			        
			        bundle.putSerializable("title", "海关放行详情");
			        
			        intent.putExtras(bundle);  
			        
					startActivityForResult(intent, 0);
				}
				
			}	
		});
	}

	/**
	 * 1.创建一个"更多"视图，用于增加在lisetView下面
	 * 2.初始化数据，并为"更多"按钮添加点击任务
	 */
	public void initListView(){
		moreView = getLayoutInflater().inflate(R.layout.custom_edi_listview_buttom_page,null);
		bt = (Button)moreView.findViewById(R.id.btn_more_data);
		progressBar = (ProgressBar)moreView.findViewById(R.id.btn_more_proress);
		// Created on the main thread, so the delayed runnable posted by the button runs there and
		// only starts the worker thread.
		handler = new Handler();
		getResultInfo();//初始化数据
	}
	
	public void getResultInfo(){
		Intent intent = this.getIntent();
		// The launching Intent must carry a Page under "resultPage", and the strings ctnNo, billNo
		// and passcode, because getAddResultInfo later calls toUpperCase on them.
		resultPage = (Page<EdiCustptr>)intent.getSerializableExtra("resultPage");
		resultList = resultPage.getResult();
		ctnNoText = intent.getStringExtra("ctnNo");
		billNoText = intent.getStringExtra("billNo");
		passcodeText = intent.getStringExtra("passcode");
		unCode = intent.getStringExtra("unCode");
		voyage = intent.getStringExtra("voyage");
		
		// Adds the smaller of list size and page size: with a page size of 20, a list of 15 adds
		// 15 and a list of 25 adds 20.
		if(resultList.size()<=resultPage.getPageSize()){//如果该页的list数量不足pageSize,则已加载数=list数量
			haveAddedNum+=resultList.size();
		}else{
			haveAddedNum+=resultPage.getPageSize();//否则：已加载数=pageSize每页的数量(特例，最后一页)
		}
		
		item = new ArrayList<HashMap<String, Object>>();
		if(resultList.size()>0){
			
			HashMap<String, Object> map ;
			for (int i = 0; i < resultList.size(); i++) {
				map = new HashMap<String, Object>();
				map.put("mainInfoLeft", resultList.get(i).getCtnno());// map装入mainInfoLeft值 
				map.put("mainInfoRight", resultList.get(i).getEnvessel()+"/"+resultList.get(i).getVoyage());
				map.put("subInfo1", "【海关放行号】");
				map.put("subInfo2", resultList.get(i).getPassno());
				item.add(map);}
			// The count shown is the server's total from getTotalCount, not the number of rows
			// loaded so far.
			ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">"
					+ resultPage.getTotalCount() + "</font>条数据"));
		}else{
			ctnCountLabel.setText(getString(R.string.result_empty));
		}
			//创建一个simpleAdapter类，参数为(上下文,数据源,ListView每一条目的布局文件,...
			simpleAdapter = new SimpleAdapter(this ,item, R.layout.custom_edi_listview,
			new 
			String[]{"mainInfoLeft","mainInfoRight", "subInfo1", "subInfo2"},
			new int[]{R.id.listView_mainInfo_left, R.id.listView_mainInfo_right,R.id.listView_subInfo_label,R.id.listView_subInfo_value});
			// The footer is added before setAdapter, which older Android versions require for
			// footer views.
			listView.addFooterView(moreView);//在listView最下面增加"更多"按钮
			listView.setAdapter(simpleAdapter);//ListView装配Adapter
			// When every record is already loaded, the "更多" button is hidden so
			// no further page is requested.
			if(haveAddedNum>=resultPage.getTotalCount()){
				bt.setVisibility(View.GONE);
			}
			/*
	         * 为Button添加事件，点击按钮加载数据并改为ListView的底部View
	         */
	        bt.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// The progress bar takes the button's place while loading; mHandler shows the
	            	// button again for either outcome.
	            	progressBar.setVisibility(View.VISIBLE);
	            	bt.setVisibility(View.GONE);
	                handler.postDelayed(new Runnable() {
	                    @Override
	                    public void run() {
	                    	new Thread(){
								@Override
								public void run() {
									getAddResultInfo();/*** 请求网络获取数据 ***/
								}
							}.start();
	                    }
	                }, 500);
	            }
	        });
		}

	/**
	 * 创建Handler将数据填充到用于装载进ListView对象的数据源,
	 * 并更改'加载更多'为'更多'
	 */
	private Handler mHandler = new Handler() {
		// A what of 1 appends the rows of resultPage; a what of 0 shows msg.obj as a long toast.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			//隐藏ProgressBar，显示"更多"按钮
			progressBar.setVisibility(View.GONE);
			bt.setVisibility(View.VISIBLE);
			switch (msg.what) {
			case 1:
				// resultPage is the page that getAddResultInfo stored on the worker thread before
				// sending this message.
				if(resultPage.getResult().size()>0){
					for (int i = 0; i < resultPage.getResult().size(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("mainInfoLeft",resultPage.getResult().get(i).getCtnno());
						map.put("mainInfoRight",resultPage.getResult().get(i).getEnvessel()+"/"+resultPage.getResult().get(i).getVoyage());
						map.put("subInfo1", "【状态】");
						map.put("subInfo2",resultPage.getResult().get(i).getPassno());
						
						//将最新的resultList li添加到item list
						item.add(map);
					}
					
					pageIndex++;// 当前页数加1
					
					// resultList grows in step with item, so a row position indexes both lists
					// when a row is tapped.
					resultList.addAll(resultPage.getResult());//同上，保存新加载的数据，forDetail
					
					simpleAdapter.notifyDataSetChanged();//更改配置了数据源的Adapter对象
					/*** 适配新的listitem ***/
				} else {
					Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT);
				}
				break;
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	  
	public void getAddResultInfo() {
		// a.started an http request as background job,
		// b. call a callback handler when done.
		Page<EdiCustptr> data = null;
		int type = 0;// 0:添加条目失败 1:添加条目成功
		String message = "";
		try {
			// Runs on the worker thread; it requests the page at pageIndex with 10 rows per page,
			// using the query values taken from the Intent.
			CusService cusService = new CusService(app);
			data = cusService.getCusPassList(passcodeText.toUpperCase(),ctnNoText.toUpperCase(), 
					billNoText.toUpperCase(), unCode, voyage, pageIndex, 10);
		} catch (Exception e) {
			message = getString(R.string.result_error); 
		}

		// An exception leaves data null, so the request falls into this type 0 branch as well.
		if (data==null || data.getResult().size()==0){
			type = 0;
			message = "没有更多数据";
		}else{
			resultPage = data;
			if(resultPage.getResult().size()<=resultPage.getPageSize()){//如果list数量不足pageSize,则展示数=list数量
				haveAddedNum+=resultPage.getResult().size();
			}else{
				haveAddedNum+=resultPage.getPageSize();//否则：展示数=pageSize，1.每页的数量时 2.最后一页
			}
			type = 1;
			message = getString(R.string.result_success);
		}
		// 将数据返回并交给Handler
		mHandler.obtainMessage(type, message).sendToTarget();
	}
}

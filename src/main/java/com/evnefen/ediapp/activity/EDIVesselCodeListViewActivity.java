/*
 * Shows a paged list of vessel code records handed over in the starting intent, loads further
 * pages on demand and opens a detail screen for a tapped row. The first page and the search
 * criteria come from the intent. Each later page is fetched on a worker thread with the same
 * criteria and handed back through mHandler, which appends rows to both item and resultList so
 * list positions match records. A tap fetches that vessel's record on a worker thread, and
 * detailHandler merges it with the list row into label and value arrays for CommonDetailActivity.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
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
import com.evnefen.ediapp.model.CodeVesselCodeWqo;
import com.evnefen.ediapp.service.ShipService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
  * @Description:根据页面参数，执行后台分页查询，并执行后续翻页处理。
 */

@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIVesselCodeListViewActivity extends BaseActivity {
	@ViewInject(R.id.listwithImage)
	private ListView listView ;
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel ;
	private SimpleAdapter simpleAdapter ;
	/**
	 * Backs simpleAdapter. Once getResultInfo has built the adapter, this same list object must
	 * only be appended to, because notifyDataSetChanged only sees changes to the list the adapter
	 * holds.
	 */
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	private List<CodeVesselCodeWqo> addedlist = null;
	/**
	 * Kept row for row in step with item, so a ListView position indexes both; the click listener
	 * and detailHandler rely on this.
	 */
	private List<CodeVesselCodeWqo> resultList = null;
	/**
	 * Starts as the first page from the intent and is replaced by each non-empty page that
	 * getAddResultInfo fetches; mHandler reads the new rows from here.
	 */
	private Page<CodeVesselCodeWqo> resultPage;
	private Handler handler ;
	private View moreView ;
	private Button bt ;
	private ProgressBar progressBar;
	private int lastVisibleIndex ;
	private ProgressDialog progressDialog = null;
	private Long totalpage=0L;
	/**
	 * Page number passed to the next more-data query. mHandler raises it only after a page's rows
	 * were appended, so an empty or failed fetch asks for the same page again.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private int total = 0;
	private int haveAddedNum = 0;
	private String vesselNameCText,vesselNameEText,uncodeText,hhText,vesselId;
	/**
	 * Written by the getDetails worker thread before it posts to detailHandler, which reads it on
	 * the main thread.
	 */
	private CodeVesselCodeWqo bean;												//船舶详细信息
	private HashMap<String, String> portMap = new Content().map;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//将activity加入容器
		ExitApplication.getInstance().addActivity(this);
		//注入
		ViewUtils.inject(this);
		
		//设置ActionBar logo和title
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("船舶资料查询");
		
		//软键盘隐藏
		keyboardHide();
		
		//侦听列表记录 
		initListView();
		
		//点击监听,查询详细信息
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view,
	    			int position, long id) {
	    		// Positions at or past resultList.size() belong to the footer with the more
	    		// button, so taps there start no detail query.
	    		if(position < resultList.size()){
                    progressDialog = ProgressDialog.show(EDIVesselCodeListViewActivity.this, "", getString(R.string.loadings), true);
                    getDetails(position);
	    		}

			}
		});
	}

	/**
	 * @Description: 取得分页查询列表相关View时执行。
	 */
	public void initListView(){
		//取得分页查看原布局。
		moreView = getLayoutInflater().inflate(R.layout.custom_edi_listview_buttom_page, null);
		bt = (Button)moreView.findViewById(R.id.btn_more_data);
		progressBar = (ProgressBar)moreView.findViewById(R.id.btn_more_proress);
		handler = new Handler();
		//显示初次查询结果
		getResultInfo();
	}
	
	/**
	 * @Description: 分页查询处理。
	 */
	public void getResultInfo(){
		//对全局变量赋值。
		Intent intent=this.getIntent();  
		// The first page arrives as a serialized extra, so this cast is unchecked. The criteria
		// read below are kept so that later page queries repeat the same search.
		resultPage = (Page<CodeVesselCodeWqo>) intent.getSerializableExtra("resultPage");	//取得初次查询的返回
		resultList = resultPage.getResult();
		vesselNameCText = intent.getStringExtra("vesselNameC");
		vesselNameEText = intent.getStringExtra("vesselNameE");
		uncodeText = intent.getStringExtra("unCode");
		hhText = intent.getStringExtra("hh");
		//结果处理
    	if(resultList.size() > 0) {
    		//列表初次赋值。
    		item = new ArrayList<HashMap<String, Object>>();	//定义进程变量
    	    for (int i = 0; i < resultList.size(); i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("mainInfoLeft", resultList.get(i).getEngdescription()); //左上
                map.put("mainInfoRight", resultList.get(i).getChndescription());//右上
                map.put("subInfo1","【船舶UN代码】"); 		//左下
                map.put("subInfo2", resultList.get(i).getVesselcode());//右下
                item.add(map);
            }
            // The count shown is the total reported in resultPage, not the number of rows loaded
            // into the list.
            ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">"+ resultPage.getTotalCount() +"</font>条数据"));    	
    	}else{
    		ctnCountLabel.setText(getString(R.string.result_empty));	//无数据时显示信息
    	}
        // When the first page is empty, item stays empty and the list shows no rows.
        simpleAdapter = new SimpleAdapter(this, item , R.layout.custom_edi_listview ,
        		new String[]{"mainInfoLeft","mainInfoRight","subInfo1","subInfo2"},
        		new int[]{R.id.listView_mainInfo_left,R.id.listView_mainInfo_right,R.id.listView_subInfo_label,R.id.listView_subInfo_value});
        // The footer holds the more button and its progress bar. It is added before setAdapter,
        // which older Android versions require.
        listView.addFooterView(moreView);
        listView.setAdapter(simpleAdapter);
        
        //判断是否需要显示分页按钮
    	if((resultList.size() % resultPage.getPageSize()) != 0){
    		bt.setVisibility(View.GONE);
    		}
        
    	//监听分页查找
    	bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//进度条和更多按钮处理
				progressBar.setVisibility(View.VISIBLE);
				bt.setVisibility(View.GONE);
				//延迟0.5s执行。
	    		handler.postDelayed(new Runnable() {
	    		  public void run() {
	    			  new Thread(){
	    				  public void run() {
	    					  //执行取数处理。
	    					  getAddResultInfo();
	    				  };
	    			  }.start();
	    		  }
	    		}, 500);
			}
    	});
	}
	
	/**
	 * @Description: 执行更多查询。
	 */
	public void getAddResultInfo(){
		Page<CodeVesselCodeWqo> morePage = null;
		String strResult = getString(R.string.result_empty);	//查询信息
		int success = 0;
		try {
				ShipService  shipService = new ShipService(app);
				// Repeats the first search with the same criteria in upper case, asking for page
				// pageIndex with 10 rows; only the vessel id argument is left empty.
				morePage = shipService.getCodeVesselCodeByPage(uncodeText.toUpperCase(), vesselNameCText.toUpperCase(), vesselNameEText.toUpperCase(), "", hhText.toUpperCase(),
						 this.pageIndex, 10); 
        	} catch (Exception e) {
        		strResult = getString(R.string.result_error);	//查询信息：数据取得失败		
        }
        // An empty or missing page leaves success at 0, so mHandler only shows the text and
        // resultPage keeps the last good page.
        if(morePage != null&&morePage.getResult().size() !=0) {
        	success = 1;
        	this.resultPage =morePage;
        	strResult = getString(R.string.result_success);              		
        }else{
        	 strResult = "没有更多数据";
        }
		// msg.what carries success as 0 or 1 and msg.obj the text. Posting through mHandler moves
		// the outcome to the main thread, where views may be changed.
		mHandler.obtainMessage(success, strResult).sendToTarget();
	}

	/**
	 * @Description: 更多查询涉及Handler。
	 */
	private Handler mHandler = new Handler() {
        // Created on the main thread with no explicit looper, so its messages run there. Each
        // message first restores the more button, then either shows the text or appends the page.
        @SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
        	//获取消息后
        	progressBar.setVisibility(View.GONE); //把进度条去掉
			bt.setVisibility(View.VISIBLE);
			
        	switch (msg.what) {
        	case 0:
        		//显示提示信息。
        		Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
        		break;
        	case 1:
        		//更新界面。
        		if(resultPage.getResult().size() > 0) {

        		    // Each new record becomes one row with the same keys as the first page. The
        		    // records then go into resultList so that positions keep matching.
        		    for (int i = 0; i < resultPage.getResult().size(); i++) {
        		        HashMap<String, Object> map = new HashMap<String, Object>();
        		        map.put("mainInfoLeft", resultPage.getResult().get(i).getEngdescription()); //左上
        		        map.put("mainInfoRight", resultPage.getResult().get(i).getChndescription());//右上
        		        map.put("subInfo1","【船舶UN代码】"); 		//左下
        		        map.put("subInfo2", resultPage.getResult().get(i).getVesselcode());//右下
        	            item.add(map);
        	        }
        		    pageIndex++;
        			resultList.addAll(resultPage.getResult());
              		simpleAdapter.notifyDataSetChanged();
      		} else {
      			Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT);
      		}
        		// resultPage is now the fetched page, so its page size is used. For example, 27
        		// rows with a page size of 10 leave 7 and hide the button, while 30 rows leave 0
        		// and keep it.
        		if((resultList.size() % resultPage.getPageSize()) != 0){
            		bt.setVisibility(View.GONE);
            		}
        		break;
        	}
        }
	};
	
	/**
	 * @Description: 执行详细查询。
	 */
	public void getDetails(final int position){
		 // Runs the detail query on a new thread. position is final so the thread reads the tapped
		 // row.
		 new Thread() {public void run() {
		    Page<CodeVesselCodeWqo> detailPage = null;
		    String strResult = "";
			int success = 0;
			try {
					ShipService  shipService = new ShipService(app);
					// Queries by the row's vessel id alone, with page 0 and 10 rows. Only the
					// first record returned is kept, as bean.
					detailPage = shipService.getCodeVesselCodeByPage("", "", "", resultList.get(position).getVesselid(), "",0,10); 
	        	} catch (Exception e) {
	        		strResult = getString(R.string.result_error);	//查询信息：数据取得失败		
	        }
	        if(detailPage != null&&detailPage.getResult().size() != 0) {
	        	success = 1;
	        	bean = detailPage.getResult().get(0);
	        	// The position travels as the message text, and detailHandler parses it back into an
	        	// int. The text must therefore hold only digits in the success case.
	        	strResult = position+"";              		
	        }else{
	             strResult = getString(R.string.result_empty);
	        }
			detailHandler.obtainMessage(success, strResult).sendToTarget();
		 }}.start();
	}
	
	/**
	 * @Description: 详细查询涉及Handler。
	 */
	private Handler detailHandler = new Handler() {
        // Dismisses the dialog shown by the click listener. It then either shows the failure text
        // or builds the detail screen from the tapped row and bean.
        @SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
        	//获取消息后
        	progressDialog.dismiss();
        	switch (msg.what) {
        	case 0:
        		//显示提示信息。
        		Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
        		break;
        	case 1:
        		//跳转详细画面。
        		int index = Integer.parseInt(msg.obj.toString());
        		String[] topLabelArray ={
        				"船舶中文名",
        				"船舶英文名",
        				};
        		String[] topContentArray ={
        				resultList.get(index).getChndescription(),
        				resultList.get(index).getEngdescription()
        				};
        		// Label and value arrays are parallel: the label at index i pairs with the value
        		// at the same index in its content array. The top pair has 2 entries and the
        		// bottom pair 15, so an added field needs an entry in both.
        		String[] buttomLabelArray ={
        				"UN代码",
        				"国籍",
        				"船舶类型",
        				"经营人",
        				"船舶码头代码",
        				"海关英文船名",
        				"呼号",
        				"代理",
        				"箱量",
        				"班轮标记",
        				"总吨",
        				"长度",
        				"宽度",
        				"净吨",
        				"MMSI识别码",
        				};
        		// The operator comes from the list row. Line breaks written as <br> become
        		// newlines, and a missing value shows as a dash.
        		String operator = resultList.get(index).getCompanyid();
        		if(operator != null){
        			operator = operator.replace("<br>", "\n");
        			// A leading "null" plus one more character is cut off. For example
        			// "null\nACME" becomes "ACME", and "null" alone becomes "".
        			if(operator.startsWith("null")){
        				operator = operator.substring(Math.min(5, operator.length()));
        			}
        		}else{
        			operator = "-";
        		}
        		// Values mix the list row and bean, the record fetched by vessel id.
        		String[] buttomContentArray ={
        				bean.getVesselcode(),
        				resultList.get(index).getNationalitycode(),
        				resultList.get(index).getVesseltype(),
        				operator, //经营人
        				bean.getLocalcode(),
        				resultList.get(index).getCustomEngdescription(),
        				bean.getCallletter(),
        				bean.getAgentcode(),
        				bean.getTotalctn(),
        				bean.getLinerid(),
        				bean.getTotalweight(),
        				bean.getShiplength(),
        				bean.getShipweight(),
        				bean.getNetweight(),
        				bean.getMmsicode()
        		};
        		
				// The four arrays and the title go into the bundle under these keys for
				// CommonDetailActivity.
				Intent intent = new Intent();
				intent.setClass(EDIVesselCodeListViewActivity.this, CommonDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("topLabelArray", topLabelArray);
				bundle.putSerializable("topContentArray", topContentArray);
				bundle.putSerializable("buttomLabelArray", buttomLabelArray);
				bundle.putSerializable("buttomContentArray", buttomContentArray);
				bundle.putSerializable("title", "船舶资料详情");
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
        		break;
        	}
        }
	};
}

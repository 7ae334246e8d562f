/*
 * Shows a list of voyage port-call records handed over by the launching screen, and opens a detail
 * list for the tapped record. onCreate binds the views and builds the rows from the "resultPage"
 * intent extra, along with three echo strings. A row tap starts a worker thread that queries
 * ShipService for that record's ports. The worker stores any result in resultlist, then posts a
 * flag and message to mHandler. On the main thread, mHandler either opens
 * EDIVoyagePortsDetailListViewActivity with resultlist and the echo strings, or shows a toast.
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
import com.evnefen.base.util.Content;
import com.evnefen.base.util.DateUtils;
import com.evnefen.ediapp.model.CodePortCode;
import com.evnefen.ediapp.model.VoyagePortsWqo;
import com.evnefen.ediapp.service.ShipService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 航次停靠港 列表页面
 */
@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIVoyagePortsListViewActivity extends BaseActivity {
	//结果展示列表
	@ViewInject(R.id.listwithImage)
	private ListView listView;
	//提示标签（分析结果）
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;
	//独立展示列表
	private SimpleAdapter simpleAdapter;
	//独立展示数据源
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	//全局数据源
	private List<VoyagePortsWqo> addedlist = null;
	//加载对话框
	private ProgressDialog progressDialog = null;
	//查询结果集合
	private List<VoyagePortsWqo> resultPage;
	//地区映射
	private HashMap<String, String> portMap = new Content().map;
	//航次停靠港明细集合
	private List<CodePortCode> resultlist;
	
	/**
	 * These three values come unchanged from the launching intent and are only forwarded to the
	 * detail screen so it can echo the original search inputs.
	 */
	private String voyageText;
	private String vesselText;
	private String terminalText;
	 
	/**
	 * Its map turns a record's cpcode into the text shown in each row's right column.
	 */
	private Content content = new Content();
	
	/**页面初始化*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加入内存管理器
		ExitApplication.getInstance().addActivity(this);
		// Fills the @ViewInject fields, so it must run before initListView and before the click
		// listener is attached, because both use listView or ctnCountLabel.
		ViewUtils.inject(this);
		//标题
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.voyagePorts_title));
		//初始化键盘状态
		keyboardHide();
		//初始化列表
		initListView();
		//监听列表
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int index, long id){
				// The network query runs off the UI thread; the only way its outcome comes back is
				// the message getDetailInfo posts to mHandler.
				new Thread() {
					public void run() {
						//发送查询
						getDetailInfo(index);
					};
				}.start();
			}
		});
		
	}
	
	/**初始化列表*/
	public void initListView(){
		// Rows come only from the intent, so there is no remote call here and the list is complete
		// after this returns.
		getResultInfo();
	}
	
	/**获取结果*/
	public void getResultInfo(){
		//获取intent 所含对象 
		Intent intent = getIntent();
		//获取列表结果集
		resultPage = (List<VoyagePortsWqo>) intent.getSerializableExtra("resultPage");
		//获取航次输入值
		voyageText = intent.getStringExtra("voyageText");
		//获取船名输入值
		vesselText = intent.getStringExtra("vesselText");
		//获取码头输入值
		terminalText = intent.getStringExtra("terminalText");
		// The caller must put a non-null list under "resultPage". An empty list skips the rows and
		// leaves the adapter bound to an empty item list, so only the empty-result label shows.
		if(resultPage.size()>0){//存在数据
			item = new ArrayList<HashMap<String, Object>>();
			//遍历结果
			for (int i = 0; i < resultPage.size(); i++) {
				HashMap<String, Object> subItem = new HashMap<String, Object>();
				// A cpcode that is not a key of content.map puts null into this row entry.
				subItem.put("mainInfoRight", content.map.get(resultPage.get(i).getCpcode()));
				subItem.put("mainInfoLeft", resultPage.get(i).getVesselename()+"/"+resultPage.get(i).getVoyage());
				subItem.put("subInfo1", resultPage.get(i).getVesselcode());
				// The right-hand text is start and end each passed through
				// DateUtils.changeDateFormat, then joined with a full-width tilde.
				subItem.put("subInfo2", DateUtils.changeDateFormat(resultPage.get(i).getCtnstart())+"～"+DateUtils.changeDateFormat(resultPage.get(i).getCtnend()));
				item.add(subItem);
			}
			//拼接标题
			ctnCountLabel.setText(Html.fromHtml("共查到" + "<font color=\"#f0a20a\">" + resultPage.size()  + "</font>"+ "条数据"));
		}else{
			//如果获取的数据为0，修改listview状态
			ctnCountLabel.setText(getString(R.string.result_empty));
		}
		//构造SimpleAdapter 
		simpleAdapter = new SimpleAdapter(this, item, R.layout.custom_edi_voyage_listview, new String[] {"mainInfoLeft","mainInfoRight", "subInfo1","subInfo2"}, new int[]{R.id.listView_mainInfo_left, R.id.listView_mainInfo_right,R.id.listView_subInfo_value,R.id.listView_subInfo2_value});
		//将其解析到ListView
		listView.setAdapter(simpleAdapter);
	}
	
	/**获取航次停靠港结果明细*/
	public void getDetailInfo(int index){
		//默认量
		String message = getString(R.string.result_empty);
		// flag becomes msg.what in mHandler: 1 opens the detail screen, 0 shows message as a
		// toast.
		int flag = 0; 
		
		 // Stays null when the service call throws, so a failed request ends in the empty branch
		 // and produces the empty-result toast.
		 List<CodePortCode> detailList = null;
		//启动远程连接
		try {
			//获取查询实例
			ShipService shipService = new ShipService(app);
			//调用查询
			detailList = shipService.getVoyagePortsDetailList(resultPage.get(index).getPorts());
		}catch (Exception e) {
			//此时网络错误
			String result_error = getString(R.string.result_error);
		}
		//如果结果集包含数据
		if(detailList!=null && detailList.size()!= 0){
			//如果结果集有数据，存入数据源
			resultlist = detailList;
			//如果展示数据成功，消息量变为成功提示语
			message = getString(R.string.result_success);
			//重置标记位为成功
			flag = 1;
		}
		else{//展示数据为空
			//如果结果集无数据，提示查询结果为空
			message = getString(R.string.result_empty);
			//重置标记位为空
			flag = 0;
		}
		//向处理线程发送标记位与消息量
		mHandler.obtainMessage(flag,message).sendToTarget();
	}
	
	   /** 创建线程处理  */
    private Handler mHandler = new Handler()
    {
		// The Handler is created as a field initializer while the activity is constructed on the
		// main thread, so this runs on the UI thread even though getDetailInfo posts from a
		// worker.
		@Override
		public void handleMessage(Message msg)
		{
			//根据标示 执行不同争取执行  1 成功  必须为1(int)
			switch (msg.what)
			{
				// resultlist was assigned before the flag-1 message was sent, so it holds the rows
				// of the tapped record here.
				case 1:
					Intent intent = new Intent();
					intent.setClass(EDIVoyagePortsListViewActivity.this, EDIVoyagePortsDetailListViewActivity.class);
					//包装跳转
					Bundle bundle = new Bundle(); 
					//查询集合
					bundle.putSerializable("resultPage",(Serializable) resultlist);
					//航次 用于回显
					bundle.putString("voyageText", voyageText);
					//船名 用于回显
					bundle.putString("vesselText", vesselText);
					//码头 用于回显
					bundle.putString("terminalText", terminalText);
					intent.putExtras(bundle);
					//跳转至结果展示页面 
					EDIVoyagePortsListViewActivity.this.startActivityForResult(intent, 0);
					break;
				// For flag 0, msg.obj is the result_empty string set in getDetailInfo.
				case 0:
					Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
					break;
			}
		}
    };	
    
}

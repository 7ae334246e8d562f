/*
 * Shows the vessel dynamic plans passed in the "resultPage" intent extra as two-line rows under a
 * count header. Tapping a row opens CommonDetailActivity with that plan's fields. onCreate binds
 * the views and calls initListView, which inflates the paging footer views and creates a Handler
 * before getResultInfo fills resultList and the adapter. The click listener is attached afterwards
 * and reads resultList by the tapped position. This works because rows are built in resultList
 * order, one row per plan.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.base.util.MStringUtils;
import com.evnefen.ediapp.model.OnesiteCbosVsldnmcplan;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 船舶动态计划 列表页面
 */
@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIVsldnmcplanListViewActivity extends BaseActivity {
	
	//提示标签（分析结果）
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel;
	//外部展示列表
	@ViewInject(R.id.listwithImage)
	private ListView listView;
	//独立展示列表
	private SimpleAdapter simpleAdapter;
	//独立展示数据源
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	//加载进度条
	private ProgressBar progressBar;
	//全局数据源
	private List<OnesiteCbosVsldnmcplan> addedlist = null;
	//显示加载更多的按钮
	private Button bt;
	private Handler handler;
	private View moreView;
	private int lastVisibleIndex;
	//查询结果集合
	private Page<OnesiteCbosVsldnmcplan> resultPage;
	private Long totalpage = 0L;
	private int pageIndex = 1;
	private int pageSize = 20;
	private int total = 0;
	private int haveAddedNum = 0;
	//地区映射
	private HashMap<String, String> portMap = new Content().map;
	private String passcodeText;
	private String billNoText;
	private String ctnNoText;
	//查询结果集合
	private List<OnesiteCbosVsldnmcplan> resultList = null;
	
	/**页面初始化*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加入内存管理器
		ExitApplication.getInstance().addActivity(this);
		// Fills ctnCountLabel and listView, which getResultInfo uses immediately afterwards
		// through initListView.
		ViewUtils.inject(this);
		//标题
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("船舶动态计划查询");
		//初始化键盘状态
		keyboardHide();
		//初始化列表
		initListView();
		//监听列表
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id){
				//准备数据
			    OnesiteCbosVsldnmcplan plan = resultList.get(index);
			    // title and mainInfo are parallel arrays, as are label and content below, each
			    // with 14 entries; the value at each position belongs to the label at the same
			    // position. Adding a label therefore needs a content entry at the same index.
			    String[] title = {"中文船名","进/出口航次"};
			    String[] mainInfo = {plan.getVesselNamec(),
			    		MStringUtils.nulltoEmpty(plan.getImportVoyage())+"/"+MStringUtils.nulltoEmpty(plan.getExportVoyage())};
			    String[] label = { "英文船名", "船舶MMSI代码","代理","上港","下港","作业单位","泊位","计划靠泊","计划离泊","实际靠泊","实际离泊","进/出货名","航线","发布时间"};
		        String[] content = {plan.getVesselNamee(),
		        		plan.getVesselMmsi(),
		        		plan.getImportAgentCompany(),
		        		plan.getUpPortCode(),
		        		plan.getToPortCode(),
		        		plan.getOperatorcompanyName(),
		        		plan.getBerthName(),
		        		plan.getDependPlantime(),
		        		plan.getLeavePlantime(),
		        		plan.getDependActualtime(),
		        		plan.getLeaveActualtime(),
		        		MStringUtils.nulltoEmpty(plan.getImportCargoName())+"/"+MStringUtils.nulltoEmpty(plan.getExportCargoName()),
		        		plan.getImportServiceName(),
		        		plan.getIssueActualtime()};
				//将数据存入意图,传向跳转活动
				Intent intent = new Intent();
				// CommonDetailActivity receives only the arrays and title put below, not the plan
				// object itself.
				intent.setClass(EDIVsldnmcplanListViewActivity.this, CommonDetailActivity.class);
				//包装跳转
				Bundle bundle = new Bundle(); 
				//加入所有数据
				bundle.putSerializable("topLabelArray", title);
				// The arrays go in under these fixed keys, with the screen title under "title",
				// and are handed over only through the extras bundle.
				bundle.putSerializable("topContentArray", mainInfo);
				bundle.putSerializable("buttomLabelArray", label);
				bundle.putSerializable("buttomContentArray", content);
				//设置标题
				bundle.putSerializable("title", "船舶动态计划查询");
				//设置跳转参数
				intent.putExtras(bundle); 
				//启动跳转 
				EDIVsldnmcplanListViewActivity.this.startActivityForResult(intent, 0);
			}
		});
	}
	
	/**初始化列表*/
	public void initListView(){
		//获取布局
		moreView = getLayoutInflater().inflate(R.layout.custom_edi_listview_buttom_page, null);
		//获取按钮 为 更多按钮
		bt = (Button)moreView.findViewById(R.id.btn_more_data);
		//获取进度条
		progressBar = (ProgressBar)moreView.findViewById(R.id.btn_more_proress);
		//处理者实例
		handler = new Handler();
		//获取结果并展示 第一次
		getResultInfo();
	}
	
	/**获取结果*/
	public void getResultInfo(){
		 //获取intent 所含对象 
		Intent intent = getIntent();
		//获取列表结果集
		resultList = (List<OnesiteCbosVsldnmcplan>) intent.getSerializableExtra("resultPage");
		// The caller must put a non-null list under "resultPage". An empty list leaves item empty,
		// so the adapter shows no rows and the label shows the empty-result text.
		if(resultList.size()>0){//存在数据
			// A fresh list on every call means that rows from any earlier build are not kept.
			item = new ArrayList<HashMap<String, Object>>();
			//遍历结果
			for (int i = 0; i < resultList.size(); i++) {
				//构造实例
				HashMap<String, Object> subItem = new HashMap<String, Object>();
				subItem.put("mainInfoLeft", resultList.get(i).getVesselNamec());
				subItem.put("mainInfoRight", MStringUtils.nulltoEmpty(resultList.get(i).getImportVoyage())+"/"+MStringUtils.nulltoEmpty(resultList.get(i).getExportVoyage()));
				// This is constant text shown in the label view of each row, not a field from the
				// plan.
				subItem.put("subInfo1", "【作业单位/泊位】");
				// These values are joined by plain string concatenation, so a null company or
				// berth shows as the text "null".
				subItem.put("subInfo2", resultList.get(i).getOperatorcompanyName()+"/"+resultList.get(i).getBerthName());
			    item.add(subItem);
			}
			//拼接标题
			ctnCountLabel.setText(Html.fromHtml("共查到" + "<font color=\"#f0a20a\">" + resultList.size()  + "</font>"+ "条数据"));
		}else{
			//如果获取的数据为0，修改listview状态
			ctnCountLabel.setText(getString(R.string.result_empty));
		}
		//构造SimpleAdapter 
		simpleAdapter = new SimpleAdapter(this, item, R.layout.custom_edi_listview, new String[] {"mainInfoLeft","mainInfoRight", "subInfo1","subInfo2"}, new int[]{R.id.listView_mainInfo_left, R.id.listView_mainInfo_right,R.id.listView_subInfo_label,R.id.listView_subInfo_value});
		//将其解析到ListView
		listView.setAdapter(simpleAdapter);
	}
		
}

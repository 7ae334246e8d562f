/*
 * Shows a detail screen of two label/value lists, filled from arrays passed in the launching
 * intent. onCreate registers the activity for app exit, injects the annotated ListViews and sets
 * the title bar. initListView then builds row maps from the arrays and binds each list through a
 * SimpleAdapter. The intent's title replaces the default title set in onCreate, and the top list
 * is disabled after binding.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通用的跳转列表页面跳详细信息窗口activity对象
 */
@ContentView(R.layout.activity_edi_common_detail)
public class CommonDetailActivity extends BaseActivity{
	/**
	 * Row maps keyed by the names in the adapters' from-arrays; they stay empty until
	 * getResultInfo fills them.
	 */
	private List<HashMap<String, Object>> topRows = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, Object>> bottomRows = new ArrayList<HashMap<String, Object>>();
	private SimpleAdapter topListViewSimpleAdapter;
	private SimpleAdapter buttomListViewSimpleAdapter;
	
    /**
     * Top部分的listview对象
     */
    @ViewInject(R.id.edi_common_detail_top_listview)
    private ListView topListView;
    
    /**
     * Buttom部分的listview对象
     */
    @ViewInject(R.id.edi_common_detail_buttom_listview)
    private ListView buttomListView;
    
	/**
	 * ViewUtils.inject must run before initListView, since the ListView fields are null until
	 * injected.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		//加入到应用关闭界面集合中
		ExitApplication.getInstance().addActivity(this);
		//注入控件对象
		ViewUtils.inject(this);
		//初始化标题栏
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.cusCtrlDetail));	
		//初始化软键盘隐藏
		this.keyboardHide();
		//初始化列表数据
		initListView();
	}
	public void initListView(){
		 getResultInfo();
	}
	/**
	 * 获取详细信息
	 */
	@SuppressWarnings("deprecation")
	public void getResultInfo() {
		//获取intent数据
		Intent intent = getIntent();
		//获取top部分标签集合
		String[] topLabelArray = intent.getStringArrayExtra("topLabelArray");
		//获取top部分内容集合
		String[] topContentArray = intent.getStringArrayExtra("topContentArray");
		//获取buttom部分标签集合
		String[] buttomLabelArray = intent.getStringArrayExtra("buttomLabelArray");
		//获取buttom部分内容集合
		String[] buttomContentArray = intent.getStringArrayExtra("buttomContentArray");
		//获取标题title
		String title = (String) intent.getSerializableExtra("title");
		//标题栏目
		ActionBar actionBar = getActionBar();
		// Overrides the string-resource title from onCreate, because this runs afterwards.
		actionBar.setTitle(title);
		
		// Both label arrays must be present in the intent, since their length is read directly;
		// each label pairs with the content at the same index, so each content array must be at
		// least as long as its label array.
		if (topLabelArray.length>0) {
			//初始化第一部分列表项数据集合
			topRows = new ArrayList<HashMap<String, Object>>();
			//处理第一部分列表项数据
			for (int i = 0; i < topLabelArray.length; i++) {
				// Labels {"A","B"} with contents {"1","2"} give two maps, {topLabel=A, topValue=1}
				// and {topLabel=B, topValue=2}.
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("topLabel", topLabelArray[i]);
				map.put("topValue", topContentArray[i]);
				topRows.add(map);
			}
		}
		// With an empty array the list stays the empty one from field initialization, so the
		// adapter still gets a non-null list.
		if (buttomLabelArray.length>0) {
			//初始化第二部分列表项数据集合
			bottomRows = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < buttomLabelArray.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("buttomLabel", buttomLabelArray[i]);
				map.put("buttomValue", buttomContentArray[i]);
				bottomRows.add(map);
			}
		}
		//初始化listview对象
		topListViewSimpleAdapter = new SimpleAdapter(this, 
									topRows, 
									R.layout.custom_edi_detail_top_listview,
									new String[]{"topLabel","topValue"},
									new int[]{R.id.common_detail_listview_top_label,R.id.common_detail_listview_top_value});
		//刷新适配器
		topListViewSimpleAdapter.notifyDataSetChanged();
		topListView.setAdapter(topListViewSimpleAdapter);
		// Disabling the top list turns off item clicks and selection there; the bottom list stays
		// enabled.
		topListView.setEnabled(false);
		buttomListViewSimpleAdapter = new SimpleAdapter(this, 
									bottomRows, 
									R.layout.custom_edi_detail_buttom_listview,
									new String[]{"buttomLabel","buttomValue"},
									new int[]{R.id.common_detail_listview_buttom_label,R.id.common_detail_listview_buttom_value});
		//刷新适配器
		buttomListViewSimpleAdapter.notifyDataSetChanged();
		buttomListView.setAdapter(buttomListViewSimpleAdapter);
	}
}

/*
 * Shows the ports of call passed in the intent as a numbered list, with a separate one-row header
 * list above it. Both lists use the same row layout and keys, so the header columns No., port code
 * and port name line up with the data columns. The header list consumes touches so it stays fixed.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.CodePortCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
  * @Description:挂靠港详情列表画面。
 */
@ContentView(R.layout.activity_voyageports_detail_layout)
public class EDIVoyagePortsDetailListViewActivity extends BaseActivity {
	@ViewInject(R.id.buttom_listView)
	private ListView listView;
	@ViewInject(R.id.top_listview)
	private ListView toplistView;
	private SimpleAdapter simpleAdapter ;
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	private List<CodePortCode> resultList = null;
	private HashMap<String, String> portMap = new Content().map;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		//将activity加入容器
		ExitApplication.getInstance().addActivity(this);
		//注入
		ViewUtils.inject(this);
		
		//设置ActionBar logo和title
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("码头进箱-挂靠港详情");
		//软键盘隐藏
		keyboardHide();
		//显示查询的结果数据。
		getResultInfo();
	}
	
	/**
	 * @Description: 显示查询结果。
	 */
	public void getResultInfo(){
		// The list arrives as a serialized extra under the key resultPage, so the cast is
		// unchecked.
		resultList = (List<CodePortCode>) this.getIntent().getSerializableExtra("resultPage");
    	if(resultList.size() > 0) {
    		item = new ArrayList<HashMap<String, Object>>();
    	    for (int i = 0; i < resultList.size(); i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Row numbers start at 1: the first port shows 1 and the tenth shows 10.
                map.put("mainInfoLeft", i+1); //左
                map.put("mainInfoRight", resultList.get(i).getPortcode());//中
                map.put("subInfo1", resultList.get(i).getChndescription());//右
                item.add(map);
            }
    	}
        // With an empty result, item is empty when the adapter is built.
        simpleAdapter = new SimpleAdapter(this, item , R.layout.voyageports_buttom_listview ,
        		new String[]{"mainInfoLeft","mainInfoRight","subInfo1"},
        		new int[]{R.id.yard_owner,R.id.yard_type,R.id.yard_num});
        listView.setAdapter(simpleAdapter);
    	
    	// item gets a new list for the header. The bottom adapter keeps the list it was built
    	// with, so the data rows stay.
    	item = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("mainInfoLeft", "No."); //左
        map.put("mainInfoRight", "挂靠港代码");   //中
        map.put("subInfo1", "挂靠港名称"); //右
        item.add(map);
    	simpleAdapter = new SimpleAdapter(this, item , R.layout.voyageports_buttom_listview ,
        		new String[]{"mainInfoLeft","mainInfoRight","subInfo1"},
        		new int[]{R.id.yard_owner,R.id.yard_type,R.id.yard_num});
    	toplistView.setAdapter(simpleAdapter);
    	//禁止toplistView滚动
    	toplistView.setOnTouchListener(new View.OnTouchListener() {  
            public boolean onTouch(View v, MotionEvent event) {  
            	// Returning true consumes every touch, so the single header row can't be scrolled
            	// or tapped.
            	return true; 
            	} 
    	});  
	}
}

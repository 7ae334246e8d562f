/*
 * Lists the yards from the "resultlist" intent extra, one row per yard. Each row shows the yard's
 * name and code and a total container count summed from its ctnNum entries, and a label above
 * shows how many yards were found. Tapping a row opens EDIYardEmptyMapActivity with that yard's
 * DTO.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.VoyagePortsWqo;
import com.evnefen.ediapp.model.YardEmptyStorageForMapDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edi_common_listview_count)
public class EDIYardEmptyListViewActivity extends BaseActivity {
	@ViewInject(R.id.ctnCountLabel1)
	private TextView ctnCountLabel = null;
	@ViewInject(R.id.listwithImage)
	private ListView listView = null;
	
	private SimpleAdapter simpleAdapter = null;
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	private List<VoyagePortsWqo> addedlist = null;
	private List<YardEmptyStorageForMapDto> resultPage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(EDIYardEmptyListViewActivity.this);
		ViewUtils.inject(this);
		
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("箱源查询");
		
		// 隐藏键盘
		keyboardHide();
		
		// 初始化listView数据
		initListView();
		
		 // position can index resultPage directly because getResultInfo builds exactly one row per
		 // resultPage element, in the same order.
		 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 public void onItemClick(AdapterView<?> adapterView, View view,
                     int position, long id) {
						 Intent intent = new Intent();
		        		 intent.setClass(EDIYardEmptyListViewActivity.this, EDIYardEmptyMapActivity.class);
		        		 Bundle bundle = new Bundle();
		        		 bundle.putSerializable("result", resultPage.get(position));
		        		 intent.putExtras(bundle);
		        		 startActivityForResult(intent, 0); 
		        		 }
			 });
	}
	
	public void initListView() {
		getResultInfo();	
	}
	
	public void getResultInfo() {	
		// The list is read from the extra set by EDIYardEmptyActivity, not from a service call.
		resultPage = (List<YardEmptyStorageForMapDto>) getIntent().getSerializableExtra("resultlist");
		if (resultPage.size() > 0) {
			int num = 0;
			// When resultPage is empty, item stays empty and the list shows no rows.
			item = new ArrayList<HashMap<String, Object>>(); // 重新实例化一下，否则多次查询结果都会被追加
			for (int i = 0;  i < resultPage.size(); i++) {
				 // Index 1 of each String[] is parsed as a count and summed; entries with "3" and
				 // "5" total 8. A non-numeric value makes parseInt throw.
				 List<String[]> ctnNum = resultPage.get(i).getCtnNum();
				 num = 0;
				 for (int j = 0; j < ctnNum.size(); j++){
					 String[] result = ctnNum.get(j);
					 num += Integer.parseInt(result[1]);					
				 }
						
				 HashMap<String, Object> map = new HashMap<String, Object>();
	     		 map.put("mainInfoLeft", resultPage.get(i).getName());
	     		 map.put("mainInfoRight", resultPage.get(i).getYardCode());
	     		 map.put("subInfo1", "【箱总数量】");
	     		 map.put("subInfo2", num);
				 item.add(map);
			}
			// Html.fromHtml renders the font tag, so the yard count appears in color.
			ctnCountLabel.setText(Html.fromHtml("共查到<font color=\"#f0a20a\">" + resultPage.size() + "</font>条数据"));
		} else {
			ctnCountLabel.setText(getString(R.string.result_empty));
		}

		// The keys and view ids pair up by position: name, yard code, label and total.
		simpleAdapter = new SimpleAdapter(
	                this, 
	                item, 
	                R.layout.custom_edi_listview, 
	                new String[] { "mainInfoLeft", "mainInfoRight", "subInfo1", "subInfo2" }, 
	                new int[] { R.id.listView_mainInfo_left, R.id.listView_mainInfo_right, R.id.listView_subInfo_label, R.id.listView_subInfo_value }
	    );
		
		listView.setAdapter(simpleAdapter);
	}
}

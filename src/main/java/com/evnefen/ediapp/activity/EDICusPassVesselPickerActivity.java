/*
 * Lets the user pick a vessel and voyage for the customs release query and returns the choice to
 * the calling screen. initListView shows a progress dialog and loads the voyage list on a worker
 * thread through getResultInfo, which posts a message to mHandler. mHandler then builds the row
 * maps and the adapter on the main thread. Typing in searchField rebuilds item from list and
 * refreshes the adapter, and tapping a row sends its text back with result code 2010 and finishes.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.evnefen.ediapp.model.CodeVoyageInfoWqo;
import com.evnefen.ediapp.service.ShipService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 海关放行-获取船名
 */
@ContentView(R.layout.activity_vessel_picker)
public class EDICusPassVesselPickerActivity extends BaseActivity {
	@ViewInject(R.id.vessel_picker_listview)
	private ListView listView;
	@ViewInject(R.id.searchField)
	private EditText searchField;
	private SimpleAdapter simpleAdapter;
    private ProgressDialog progressDialog = null;
    /**
     * Backs the adapter; it is created in mHandler and then cleared and refilled in place by the
     * search filter, so the adapter keeps the same list.
     */
    private ArrayList<HashMap<String, Object>> item = null;
    private HashMap<String, String> map = new HashMap<String, String>();
    /**
     * The full voyage list from the service plus one trailing blank entry; the filter never
     * changes it, so clearing the search brings back all rows.
     */
    private List<CodeVoyageInfoWqo> list = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		ExitApplication.getInstance().addActivity(this);
		//去掉标题栏logo
		ActionBar actionBar = getActionBar();//获取actionBar
		actionBar.setDisplayUseLogoEnabled(false);// 这句actionBar就不带应用icon了
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("海关放行查询－获取船名"); 
		
		initListView();
	}
	
	public void initListView(){
		//动作：查询list
		progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings),true);// 此句要放在getResultInfo前面　

		new Thread() {
			@Override
			public void run() {
				getResultInfo();
			}
		}.start();
		//为listView增加监听事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView txtMainInfoLeft = (TextView) view.findViewById(R.id.listView_mainInfo_left);
				TextView txtMainInfoRight = (TextView) view.findViewById(R.id.listView_mainInfo_right);
				TextView txtSubInfoLabel = (TextView) view.findViewById(R.id.listView_subInfo_label);
				// The blank row added after the voyages picks nothing.
				if (txtMainInfoLeft.getText().length() == 0)
					return;
				
				// Builds "vessel/voyage-code": a row showing VESSEL A, 0123W and C1 returns
				// "VESSEL A/0123W-C1".
				String result = txtMainInfoLeft.getText()+"/"+txtMainInfoRight.getText()+
						"-"+txtSubInfoLabel.getText();
				
				Intent intent = new Intent();  
	            intent.putExtra("result", result);  
	            // The caller receives result code 2010 with the chosen text under the extra
	            // "result".
	            setResult(2010,intent);  
	            finish();  
			}	
		});
		//监控输入变化，获取自动提示
		searchField.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Filtering only runs after mHandler has built item and the adapter. A cleared field
				// matches every row again.
				if(item!=null&&list!=null){
					item.clear();
					for (int i = 0; i < list.size(); i++) {
						// Rows missing a name, code or voyage are skipped; the typed text is
						// uppercased and matched with contains, so typing "0123w" matches voyage
						// "0123W".
						if(list.get(i).getEngdescription()!=null&&list.get(i).getVesselcode()!=null
							&&list.get(i).getVoyage()!=null&&(list.get(i).getEngdescription().contains(s.toString().toUpperCase())
							||list.get(i).getVoyage().contains(s.toString().toUpperCase()))){
							HashMap<String, Object> map = new HashMap<>();
							map.put("mainInfoLeft", list.get(i).getEngdescription());// map装入mainInfoLeft值
							map.put("mainInfoRight", list.get(i).getVoyage());
							map.put("subInfo1", list.get(i).getVesselcode());
							map.put("subInfo2", "");
							item.add(map);
						}
					}
					simpleAdapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	public void getResultInfo() {
		int type = 0;
		String message = "";
		list = new ArrayList<CodeVoyageInfoWqo>();
		try {
			ShipService ss = new ShipService(app);
			// Called on the worker thread; list is replaced by the service's result.
			list = ss.getScodecoVoyage(null);
			
			// The blank entry becomes the last row, which the click handler ignores because its
			// name text is empty.
			list.add(new CodeVoyageInfoWqo());
			type = 1;
			message = "查询成功";
		} catch (Exception e) {
			message = getString(R.string.result_error);
		}
		// type is 1 only when both the service call and the append succeed; otherwise it stays 0
		// and carries the error text.
		mHandler.obtainMessage(type, message).sendToTarget();
	}

	@SuppressWarnings("unchecked")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			//查询结束后关闭进度框
			progressDialog.dismiss();
			switch (msg.what){
			case 1:
				// list was assigned on the worker thread before the message was sent, so it is
				// complete here.
				if (list != null && list.size() > 0) {
					item = new ArrayList<HashMap<String, Object>>();
					HashMap<String, Object> map;
					for (int i = 0; i < list.size(); i++) {
						map = new HashMap<String, Object>();
						map.put("mainInfoLeft", list.get(i).getEngdescription());// map装入mainInfoLeft值
						map.put("mainInfoRight", list.get(i).getVoyage());
						map.put("subInfo1", list.get(i).getVesselcode());
						map.put("subInfo2", "");
						item.add(map);
					}
					//创建一个simpleAdapter类，参数为(上下文,数据源,ListView每一条目的布局文件,...
					 simpleAdapter = new SimpleAdapter(EDICusPassVesselPickerActivity.this, item,R.layout.custom_edi_listview,
						new String[] { "mainInfoLeft", "mainInfoRight", "subInfo1","subInfo2" },
						new int[] { R.id.listView_mainInfo_left,R.id.listView_mainInfo_right,R.id.listView_subInfo_label,R.id.listView_subInfo_value}
					);
					
					// 装配Adapter
					listView.setAdapter(simpleAdapter);
					// 更改配置了数据源的Adapter对象
					simpleAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getApplicationContext(), "没有更多数据",Toast.LENGTH_SHORT);
				}
				break;
			// Failure path: only the message text is shown, and no adapter is set, so the search
			// filter stays inactive because item remains null.
			case 0:
				 Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
}

/*
 * A map screen for one yard taken from the "result" intent extra. It puts a marker at the yard's
 * location on a Baidu map and lists the yard's container counts by owner and type under a fixed
 * header row. onCreate initializes the map SDK before injection inflates the layout that holds the
 * MapView. initMap must run before displayPos, because it sets baiduMap. The MapView is sent the
 * activity's pause, resume and destroy events.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.YardEmptyStorageForMapDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_ediyard_empty_map)
public class EDIYardEmptyMapActivity extends Activity {

	@ViewInject(R.id.yard_listView)
	private ListView listView = null;
	@ViewInject(R.id.yard_title_listView)
	private ListView titleListView = null;
	@ViewInject(R.id.yard_map_view)
	private MapView bmapView;
	
	private BaiduMap baiduMap;
	private SimpleAdapter simpleAdapter = null;
	private SimpleAdapter titleAdapter = null;
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, Object>> itemTitle = null;
	private YardEmptyStorageForMapDto result;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		result = (YardEmptyStorageForMapDto) getIntent().getSerializableExtra("result");
		ExitApplication.getInstance().addActivity(EDIYardEmptyMapActivity.this);
		// SDKInitializer.initialize must run before the MapView is inflated, which
		// ViewUtils.inject does through @ContentView.
		SDKInitializer.initialize(getApplicationContext());
		ViewUtils.inject(this);
		
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("箱源查询");
		initMap();	
		displayPos();
		initListView();
		}
	
	public void initMap() {
		baiduMap = bmapView.getMap();
	}
		
	public void displayPos() {
		// The location is "lng,lat": index 0 is longitude and index 1 latitude, while LatLng takes
		// latitude first. "121.5,31.2" becomes LatLng(31.2, 121.5). The bare string "," means no
		// coordinates.
		if(!result.getLocation().equals(",")){
		LatLng point = new LatLng(Double.parseDouble(result.getLocation().split(",")[1]),Double.parseDouble(result.getLocation().split(",")[0]));
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.mapicon);
		OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
		baiduMap.addOverlay(option);
		
		LatLng ll = new LatLng(Double.parseDouble(result.getLocation().split(",")[1]),Double.parseDouble(result.getLocation().split(",")[0]));
		// Centers the map on the same point at zoom level 12.
		MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(12).build());	
		baiduMap.setMapStatus(msu);}
		else{
			LatLng point = new LatLng(30.109715,121.783071);
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.mapicon);
			LatLng ll = new LatLng(30.109715,121.783071);
			MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(12).build());	
			baiduMap.setMapStatus(msu);
		}		 
	}
	
	/**
	 * Each ctnNum entry gives one row: index 2 in the owner column, index 0 in the type column and
	 * index 1 in the count column, matching the header labels below.
	 */
	public void initListView() {
		List<String[]> results = result.getCtnNum();
		if (results.size() > 0) {
			item = new ArrayList<HashMap<String, Object>>(); // 重新实例化一下，否则多次查询结果都会被追加
			for (int i = 0;  i < results.size(); i++) {
				 HashMap<String, Object> map = new HashMap<String, Object>();
	     		 map.put("mainInfoLeft", results.get(i)[2]);
	     		 map.put("mainInfoRight", results.get(i)[0]);
	     		 map.put("subInfo1", results.get(i)[1]);
				 item.add(map);
			}
		}
		simpleAdapter = new SimpleAdapter(
                this, 
                item, 
                R.layout.yardempty_buttom_listview, 
                new String[] { "mainInfoLeft", "mainInfoRight", "subInfo1"}, 
                new int[] { R.id.yard_owner, R.id.yard_type,R.id.yard_num }
				);		        
		listView.setAdapter(simpleAdapter);
		
		// 标题listView
		itemTitle = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
   		 map.put("mainInfoLeft", "箱主");
   		 map.put("mainInfoRight","箱型");
   		 map.put("subInfo1","数量");
		 itemTitle.add(map);
		 titleAdapter = new SimpleAdapter(
					this, 
					itemTitle, 
	                R.layout.yardempty_buttom_listview, 
	                new String[] { "mainInfoLeft", "mainInfoRight", "subInfo1"}, 
	                new int[] { R.id.yard_owner, R.id.yard_type,R.id.yard_num }
					);		        
				        
			titleListView.setAdapter(titleAdapter);
			
			// Returning true consumes every touch, so the header row cannot scroll, be pressed or
			// be selected.
			titleListView.setOnTouchListener(new View.OnTouchListener()  {  
		           public boolean onTouch(View v, MotionEvent event) {   
		                return true;  
		            }
		        });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行onDestroy时执行bmapView.onDestroy()，销毁地图
		bmapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行onPause时执行bmapView.onPause()，暂停地图的绘制
		bmapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时执行bmapView.onResume()，重新绘制加载地图
		bmapView.onResume();
	}
}

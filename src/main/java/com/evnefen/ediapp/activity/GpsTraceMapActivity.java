/*
 * Shows the first GPS track record passed in by GpsTraceActivity as a marker on a Baidu map,
 * centres the map on it at zoom 12, and writes the record's details into a text view. onCreate
 * initialises the map SDK before ViewUtils.inject sets the content view that holds the MapView.
 * initMap must then set baiduMap before displayPos draws on it. The lifecycle overrides forward
 * pause, resume and destroy to the MapView so that it follows the activity.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.GpsDynamicTrack;

import java.util.List;

/**
 * gps动态定位页面
 */
@ContentView(R.layout.activity_gps_trace_map)
public class GpsTraceMapActivity extends BaseActivity {
	@ViewInject(R.id.b_map_view)
	private MapView bmapView;
	@ViewInject(R.id.detail_show_info)
	private TextView truckInfo;
	private BaiduMap baiduMap;
	private String truckNo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		// The Baidu SDK expects to be initialised with the application context before a MapView is
		// inflated, so this call comes before injection.
		SDKInitializer.initialize(getApplicationContext());
		ViewUtils.inject(this);
		
		final ActionBar actionBar = getActionBar();
		//不显示自带图标
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.title_activity_gps_trace));
		
		// initMap runs first because displayPos adds its marker to the baiduMap field that initMap
		// sets.
		initMap();
		displayPos();
	}
	
	
	/*
	 * 初始化地图界面
	 */
	public void initMap() {
		baiduMap = bmapView.getMap();
	}
	
	
	/*
	 * 展示车辆的位置
	 */
	public void displayPos() {
		Intent intent = getIntent();
		// Only element 0 is used, and GpsTraceActivity starts this screen only with a non-empty
		// list.
		@SuppressWarnings ("unchecked")
		List<GpsDynamicTrack> result = (List<GpsDynamicTrack>)intent.getSerializableExtra("result");
		// This is the truck number as the user typed it, not the upper-cased query.
		truckNo = intent.getStringExtra("truckNo").toString();
		
		// 构建Marker图标
		LatLng point = new LatLng(result.get(0).getLatitude(),result.get(0).getLongitude());
		// The marker uses the mapicon drawable, placed at the first record's latitude and
		// longitude.
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.mapicon);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions options = new MarkerOptions().position(point)
				.icon(bitmap);
		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(options);
		
		// Centres the camera on the same point as the marker, with zoom level 12.
		MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(result.get(0).getLatitude(),result.get(0).getLongitude())).zoom(12f).build());	
		baiduMap.setMapStatus(msu);
		
		GpsDynamicTrack track = result.get(0);
		
		// Builds one line per field, separated by newlines, for the text view below the map.
		String detailInfo = "车牌号:" + truckNo + "\n"
						   + "GPS设备号:" + track.getGpsDeviceId() + "\n"
						   + "定位时间:" + track.getLocationTime() + "\n"
						   + "开往方向:" + track.getDirectionName() + "\n"
						   + "速度:" + track.getSpeed() + "\n"
						   + "状态:" + track.getStatus();
		truckInfo.setText(detailInfo);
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

// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served on Maven Central and native on a device: the map
// view, a plain view holding its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

public class MapView extends View {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!SDKInitializer.isInitialized()) {
			throw new IllegalStateException("call SDKInitializer.initialize before making a MapView");
		}
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Empty here, unlike the SDK, whose view pauses, resumes and frees its map drawing.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}

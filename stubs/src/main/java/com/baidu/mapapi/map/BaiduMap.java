// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served on Maven Central: the map of a MapView, keeping the
// overlays and the status set on it (no tiles are drawn).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private MapStatus mapStatus;

	/**
	 * Returns nothing here; the SDK returns the Overlay it adds.
	 */
	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = update.status;
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public List<OverlayOptions> getOverlays() {
		return overlays;
	}
}

// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served on Maven Central: makes map status changes.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

	public static MapStatusUpdate newMapStatus(MapStatus status) {
		return new MapStatusUpdate(status);
	}
}

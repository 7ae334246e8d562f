// Stand-in for the Baidu Map SDK (com.baidu.mapapi), not served on Maven Central: what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}

package com.evnefen.base.model;

import java.util.List;

/**
 * 讯飞语音识别结果：{ws:[{bg,cw:[{w}]}]}
 */
public class KDJsonModel1 {
	private List<KDJsonModel2> ws;

	public List<KDJsonModel2> getWs() {
		return ws;
	}
}

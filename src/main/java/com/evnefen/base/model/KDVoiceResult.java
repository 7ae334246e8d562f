/*
 * One recognition result, holding the list of word segments that getWs returns.
 */
package com.evnefen.base.model;

import java.util.List;

/**
 * 讯飞语音识别结果：{ws:[{bg,cw:[{w}]}]}
 */
public class KDVoiceResult {
	private List<KDVoiceSegment> ws;

	public List<KDVoiceSegment> getWs() {
		return ws;
	}
}

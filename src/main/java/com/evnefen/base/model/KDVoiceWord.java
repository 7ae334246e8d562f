/*
 * One recognized word, whose text is held in the field w.
 */
package com.evnefen.base.model;

/**
 * 讯飞语音识别结果中的一个词
 */
public class KDVoiceWord {
	private String w;

	public String getW() {
		return w;
	}
}

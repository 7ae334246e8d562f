/*
 * Plain holder for one voice segment: a list of KDVoiceWord entries and an int bg that defaults to
 * 0.
 */
package com.evnefen.base.model;

import java.util.List;

public class KDVoiceSegment {
	private List<KDVoiceWord> cw;
	private int bg=0;
	
	public int getBg() {
		return bg;
	}
	public void setBg(int bg) {
		this.bg = bg;
	}
	public List<KDVoiceWord> getCw() {
		return cw;
	}
	public void setCw(List<KDVoiceWord> cw) {
		this.cw = cw;
	}
}

package com.evnefen.base.model;

import java.util.List;

public class KDJsonModel2 {
	private List<KDJsonModel3> cw;
	private int bg=0;
	
	public int getBg() {
		return bg;
	}
	public void setBg(int bg) {
		this.bg = bg;
	}
	public List<KDJsonModel3> getCw() {
		return cw;
	}
	public void setCw(List<KDJsonModel3> cw) {
		this.cw = cw;
	}
}

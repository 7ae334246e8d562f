/*
 * Pairs a sessionFlag string with a Page of EdiScodeco records so both travel as one object; both
 * stay null until their setters run.
 */
package com.evnefen.ediapp.model;

import com.evnefen.framework.utils.Page;

public class CustomEdiScodecoDto {
	private String sessionFlag;
	
	private Page<EdiScodeco> resultEDI;

	public Page<EdiScodeco> getResultEDI() {
		return resultEDI;
	}

	public void setResultEDI(Page<EdiScodeco> resultEDI) {
		this.resultEDI = resultEDI;
	}

	public String getSessionFlag() {
		return sessionFlag;
	}

	public void setSessionFlag(String sessionFlag) {
		this.sessionFlag = sessionFlag;
	}
	
	
}

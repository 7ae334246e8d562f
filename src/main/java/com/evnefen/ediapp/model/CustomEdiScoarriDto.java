/*
 * Pairs a sessionFlag string with a Page of EdiScoarri records so both travel as one object; both
 * stay null until their setters run.
 */
package com.evnefen.ediapp.model;

import com.evnefen.framework.utils.Page;

public class CustomEdiScoarriDto {
	private String sessionFlag;
	
	private Page<EdiScoarri> resultEDI;

	public Page<EdiScoarri> getResultEDI() {
		return resultEDI;
	}

	public void setResultEDI(Page<EdiScoarri> resultEDI) {
		this.resultEDI = resultEDI;
	}

	public String getSessionFlag() {
		return sessionFlag;
	}

	public void setSessionFlag(String sessionFlag) {
		this.sessionFlag = sessionFlag;
	}
	
	
}

package com.evnefen.ediapp.model;

/**
 * A container operator (agent) of a company; parsed by Gson.
 */
public class CodeCompanyCtnagentWqo {
	/**
	 * No setter: Gson fills the field directly by its name.
	 */
	private String containeragent;

	public String getContaineragent() {
		return containeragent;
	}
}

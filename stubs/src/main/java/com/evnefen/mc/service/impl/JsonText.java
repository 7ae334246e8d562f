package com.evnefen.mc.service.impl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in server's answers (the app's server can't be had): the JSON text the app parses with
 * Gson, nulls left out as Gson does.
 */
class JsonText {

	private static final ObjectMapper MAPPER = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

	static String of(Object model) {
		try {
			return MAPPER.writeValueAsString(model);
		} catch (JsonProcessingException e) {
			throw new IllegalStateException(e);
		}
	}
}

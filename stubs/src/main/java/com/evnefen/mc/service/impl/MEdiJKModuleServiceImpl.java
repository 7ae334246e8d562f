package com.evnefen.mc.service.impl;

import com.evnefen.mc.repository.OnesiteRepository;
import com.evnefen.mc.service.MEdiJKModuleService;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the app's server (which can't be had): truck penalties, answered as the app's own
 * model.
 */
public class MEdiJKModuleServiceImpl implements MEdiJKModuleService {

	@Autowired
	private OnesiteRepository onesiteRepository;

	@Override
	public String getOnesiteTKPunish(String truckLicense) {
		return JsonText.of(onesiteRepository.findTkPunish(StringUtils.defaultString(truckLicense)));
	}
}

package com.evnefen.mc.service.impl;

import com.evnefen.ediapp.model.OnesiteHkVideo;
import com.evnefen.framework.utils.CustomPageRequest;
import com.evnefen.framework.utils.PageSupport;
import com.evnefen.mc.repository.OnesiteRepository;
import com.evnefen.mc.service.MEdiOnesiteService;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the app's server (which can't be had): gate-lane vehicle pass records, a page at a
 * time (the app's pageNo 0 is the first page), answered as the framework's Page of the app's model.
 */
public class MEdiOnesiteServiceImpl implements MEdiOnesiteService {

	@Autowired
	private OnesiteRepository onesiteRepository;

	@Override
	public String getOnesiteHKVideoByPage(String crossingName, String isout, String issuccess, String stime, String etime,
			String startTime, String endTime, String plateNo, int pageNo, int pageSize) {
		// the app quotes the crossing name ('NAME')
		return JsonText.of(new PageSupport<OnesiteHkVideo>().buildPage(onesiteRepository.findHkVideos(
				StringUtils.strip(StringUtils.defaultString(crossingName), "'"), StringUtils.defaultString(startTime),
				StringUtils.defaultString(endTime), StringUtils.defaultString(plateNo), new CustomPageRequest(pageNo, pageSize))));
	}
}

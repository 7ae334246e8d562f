package com.evnefen.mc.service.impl;

import com.evnefen.mc.repository.EdiNewsRepository;
import com.evnefen.mc.service.MEdiPushService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the app's server (which can't be had): the messages pushed to a device's channel,
 * answered as the app's own model.
 */
public class MEdiPushServiceImpl implements MEdiPushService {

	@Autowired
	private EdiNewsRepository newsRepository;

	@Override
	public String getPushMsg(String channelId, int count) {
		return JsonText.of(newsRepository.findPushMsgs(channelId, count));
	}
}

package com.evnefen.mc.service.impl;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.ediapp.model.EdiAppSM;
import com.evnefen.framework.security.SecurityService;
import com.evnefen.framework.utils.Constants;
import com.evnefen.mc.repository.EdiAppSMRepository;
import com.evnefen.mc.service.MEdiAuthorityService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the app's server (which can't be had): session records kept in the edi_app_sm
 * table.
 */
public class MEdiAuthorityServiceImpl implements MEdiAuthorityService {

	@Autowired
	private EdiAppSMRepository smRepository;

	@Autowired
	private SecurityService securityService;

	@Override
	public String searchSMBySessionid(String sessionId) {
		List<EdiAppSM> records = smRepository.findBySessionid(sessionId);
		return records.isEmpty() ? null : JsonText.of(records.get(0));
	}

	@Override
	@Transactional
	public String insertSM(String sessionId, String owner, String deviceId) {
		smRepository.insert(sessionId, owner, deviceId, now());
		return sessionId;
	}

	@Override
	@Transactional
	public String updateSMbyLogout(String sessionId) {
		int updated = smRepository.logout(sessionId, now());
		// SecurityService.logout ends the session that the attachment names
		if (sessionId != null && sessionId.length() > 0) {
			RpcContext.getContext().setAttachment(Constants.KEY_SESSION_ID, sessionId);
			securityService.logout();
		}
		return String.valueOf(updated > 0);
	}

	private static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}

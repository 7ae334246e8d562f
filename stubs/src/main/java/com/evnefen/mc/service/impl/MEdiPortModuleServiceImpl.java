package com.evnefen.mc.service.impl;

import com.evnefen.framework.utils.CustomPageRequest;
import com.evnefen.framework.utils.PageSupport;
import com.evnefen.mc.repository.EdiPortRepository;
import com.evnefen.mc.service.MEdiPortModuleService;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

/**
 * Stand-in for the app's server (which can't be had): customs and CIQ records, a page at a time
 * (the app's pageNo 0 is the first page), answered as the framework's Page of the app's models.
 */
public class MEdiPortModuleServiceImpl implements MEdiPortModuleService {

	@Autowired
	private EdiPortRepository portRepository;

	@Override
	public String getEdiCustptrsByPage(String passcode, String ctnNo, String billNo, String vesselcode, String voyage, int pageNo,
			int pageSize) {
		return answer(portRepository.findCustptrs(orEmpty(passcode), orEmpty(ctnNo), orEmpty(billNo), orEmpty(vesselcode), orEmpty(voyage),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getEdiCusmovByPage(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize) {
		return answer(portRepository.findCusmovs(orEmpty(ctnNo), orEmpty(terminalCode), orEmpty(startTime), orEmpty(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getEdiCusctrlByPage(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize) {
		return answer(portRepository.findCusctrls(orEmpty(ctnNo), orEmpty(terminalCode), orEmpty(startTime), orEmpty(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getEdiCiqinfoByPage(String ctnNo, String billNo, String ciqNo, String startTime, String endTime, int pageNo,
			int pageSize) {
		return answer(portRepository.findCiqinfos(orEmpty(ctnNo), orEmpty(billNo), orEmpty(ciqNo), orEmpty(startTime), orEmpty(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getOnesiteCustLcmdByPage(String vesselcode, String voyage, String ctnNo, String startTime, String endTime,
			int pageNo, int pageSize) {
		return answer(portRepository.findCustLcmds(orEmpty(vesselcode), orEmpty(voyage), orEmpty(ctnNo), orEmpty(startTime), orEmpty(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	/** null, as the app sends for an unset vessel, filters as "" does */
	private static String orEmpty(String value) {
		return StringUtils.defaultString(value);
	}

	private static <T> String answer(Page<T> page) {
		return JsonText.of(new PageSupport<T>().buildPage(page));
	}
}

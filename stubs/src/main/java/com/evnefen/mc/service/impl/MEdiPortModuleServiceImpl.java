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
		return answer(portRepository.findCustptrs(e(passcode), e(ctnNo), e(billNo), e(vesselcode), e(voyage),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getEdiCusmovByPage(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize) {
		return answer(portRepository.findCusmovs(e(ctnNo), e(terminalCode), e(startTime), e(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getEdiCusctrlByPage(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize) {
		return answer(portRepository.findCusctrls(e(ctnNo), e(terminalCode), e(startTime), e(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getEdiCiqinfoByPage(String ctnNo, String billNo, String ciqNo, String startTime, String endTime, int pageNo,
			int pageSize) {
		return answer(portRepository.findCiqinfos(e(ctnNo), e(billNo), e(ciqNo), e(startTime), e(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	@Override
	public String getOnesiteCustLcmdByPage(String vesselcode, String voyage, String ctnNo, String startTime, String endTime,
			int pageNo, int pageSize) {
		return answer(portRepository.findCustLcmds(e(vesselcode), e(voyage), e(ctnNo), e(startTime), e(endTime),
				new CustomPageRequest(pageNo, pageSize)));
	}

	/** null, as the app sends for an unset vessel, filters as "" does */
	private static String e(String value) {
		return StringUtils.defaultString(value);
	}

	private static <T> String answer(Page<T> page) {
		return JsonText.of(new PageSupport<T>().buildPage(page));
	}
}

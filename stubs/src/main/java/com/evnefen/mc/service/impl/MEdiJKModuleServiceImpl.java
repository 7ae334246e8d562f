package com.evnefen.mc.service.impl;

import com.evnefen.ediapp.model.CloudstackWqo;
import com.evnefen.ediapp.model.CloudstackcancelWqo;
import com.evnefen.mc.repository.JkRepository;
import com.evnefen.mc.repository.OnesiteRepository;
import com.evnefen.mc.service.MEdiJKModuleService;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the app's server (which can't be had): truck penalties, and the truck driver's
 * device binding, dispatch tasks and yard bookings, answered as the app's own model.
 */
public class MEdiJKModuleServiceImpl implements MEdiJKModuleService {

	@Autowired
	private OnesiteRepository onesiteRepository;

	@Autowired
	private JkRepository jkRepository;

	@Override
	public String getOnesiteTKPunish(String truckLicense) {
		return JsonText.of(onesiteRepository.findTkPunish(StringUtils.defaultString(truckLicense)));
	}

	@Override
	public String searchDriverInfoByChanelid(String channelId) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		Map<String, Object> driver = jkRepository.findBoundDriver(channelId);
		answer.put("result", driver == null ? "0" : "1");
		if (driver != null) {
			answer.putAll(driver);
		}
		return JsonText.of(answer);
	}

	@Override
	@Transactional
	public String BindingAndUnbundling(String driverNo, String driverName, String channelId) {
		String result;
		if (jkRepository.countDriver(driverNo, driverName).intValue() == 0) {
			result = "3";
		} else if (jkRepository.unbind(channelId, driverNo) == 1) {
			result = "0";
		} else if (jkRepository.countBindings(driverNo, channelId).intValue() > 0) {
			result = "1";
		} else {
			jkRepository.bind(channelId, driverNo);
			result = "2";
		}
		return answer(result, null);
	}

	@Override
	public String searchMissionInfo(String channelId) {
		return JsonText.of(jkRepository.findMissions(channelId));
	}

	@Override
	public String searchDispatchInfo(String dispatchId, String containerId) {
		return JsonText.of(jkRepository.findDispatch(dispatchId, containerId));
	}

	@Override
	@Transactional
	public String nodechange(String busstype, String containerId, String flag, String custinfo) throws IOException {
		JsonNode submitted = StringUtils.isEmpty(custinfo) ? null : new ObjectMapper().readTree(custinfo).get(0);
		String current = String.valueOf(Integer.parseInt(flag) - 1);
		int moved = jkRepository.nextStep(busstype, containerId, current, flag,
				submitted == null ? "" : submitted.get("containerno").asText(), submitted == null ? "" : submitted.get("seal").asText());
		return moved == 1 ? "success" : "任务不在上一步，不能执行此操作";
	}

	@Override
	@Transactional
	public String cloudstack(List<CloudstackWqo> bookings, String busstype) {
		for (CloudstackWqo booking : bookings) {
			if (StringUtils.isBlank(booking.getBookStartDate()) || StringUtils.isBlank(booking.getBookEndDate())) {
				return answer("0", "预约开始和结束时间不能为空");
			}
		}
		for (CloudstackWqo booking : bookings) {
			jkRepository.book(booking.getBookNo(), booking.getCtnNo(), booking.getYard(), booking.getTruckLicense(),
					booking.getBookStartDate(), booking.getBookEndDate());
		}
		return answer("1", "预约成功");
	}

	@Override
	@Transactional
	public String cloudstackcanel(List<CloudstackcancelWqo> cancels, String busstype) {
		int removed = 0;
		for (CloudstackcancelWqo cancel : cancels) {
			removed += jkRepository.cancelBooking(cancel.getBookNo());
		}
		return removed > 0 ? answer("1", "取消成功") : answer("0", "没有该预约");
	}

	private static String answer(String result, String desc) {
		Map<String, String> answer = new LinkedHashMap<String, String>();
		answer.put("result", result);
		answer.put("desc", desc);
		return JsonText.of(answer);
	}
}

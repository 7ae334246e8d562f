package com.evnefen.mc.service.impl;

import com.evnefen.ediapp.model.YardEmptyStorageForMapDto;
import com.evnefen.mc.dto.YardEmptyStorage;
import com.evnefen.mc.repository.EdiSpecialRepository;
import com.evnefen.mc.service.MEdiSpecialModuleService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the app's server (which can't be had): cargo trace nodes, truck GPS positions and
 * empty-container stock, answered as the app's own models.
 */
public class MEdiSpecialModuleServiceImpl implements MEdiSpecialModuleService {

	@Autowired
	private EdiSpecialRepository specialRepository;

	@Override
	public String getTraceDataByInOrOut(String ctnNo, String inOrOut) {
		return JsonText.of(specialRepository.findTrace(ctnNo, inOrOut));
	}

	@Override
	public String getGpsInfoByTruck(String truckNo) {
		return JsonText.of(specialRepository.findByTruck(truckNo));
	}

	@Override
	public String getYardEmptyStorageInfoForMap(String yard, String ctnType, String owner) {
		// one DTO a yard, its stock rows as the app reads them: [type, count, owner]
		Map<String, YardEmptyStorageForMapDto> yards = new LinkedHashMap<String, YardEmptyStorageForMapDto>();
		for (YardEmptyStorage row : specialRepository.findYardEmpty(yard, ctnType, owner)) {
			YardEmptyStorageForMapDto dto = yards.get(row.getYardCode());
			if (dto == null) {
				dto = new YardEmptyStorageForMapDto(row.getYardCode(), row.getName(), row.getLocation(), new ArrayList<String[]>());
				yards.put(row.getYardCode(), dto);
			}
			dto.getCtnNum().add(new String[] { row.getCtnType(), String.valueOf(row.getCtnNum()), row.getCtnOwner() });
		}
		return JsonText.of(yards.values());
	}
}

package com.evnefen.mc.service.impl;

import com.evnefen.ediapp.model.CodeVesselCodeWqo;
import com.evnefen.framework.utils.CustomPageRequest;
import com.evnefen.framework.utils.PageSupport;
import com.evnefen.mc.repository.ShipRepository;
import com.evnefen.mc.service.MEdiShipModuleService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the app's server (which can't be had): vessels, voyages and berthing read from the
 * ship tables, answered with the app's own models.
 */
public class MEdiShipModuleServiceImpl implements MEdiShipModuleService {

	@Autowired
	private ShipRepository shipRepository;

	@Override
	public String getVoyagePorts(String terminalCode, String vesselcode, String voyage) {
		return JsonText.of(shipRepository.findVoyagePorts(terminalCode, vesselcode, voyage));
	}

	@Override
	public String getPortsDetail(String ports) {
		return JsonText.of(shipRepository.findPorts(ports));
	}

	@Override
	public String getOnesiteCbosVsldnmcplan(String vsldnmcname, String vsldatetype, String operatorCompanyName,
			String vsldnmcname1, String planDate, String cargoName) {
		return JsonText.of(shipRepository.findBerthingPlans(operatorCompanyName, planDate, cargoName));
	}

	@Override
	public String getOnesiteCbosVslhstrinfo(String vesselNamee, String vesselNamec, String voyage) {
		return JsonText.of(shipRepository.findVesselCalls(vesselNamee, vesselNamec, voyage));
	}

	@Override
	public String getOnesiteCustLcmdUV(String flag) {
		return JsonText.of(shipRepository.findVoyages(flag, ""));
	}

	@Override
	public String getCodeVesselCodeByPage(String unCode, String nameC, String nameE, String vesselid, String callSign,
			int pageNo, int pageSize) {
		// the app's pageNo counts from 0
		return JsonText.of(new PageSupport<CodeVesselCodeWqo>().buildPage(
				shipRepository.findVessels(unCode, nameC, nameE, vesselid, callSign, new CustomPageRequest(pageNo, pageSize))));
	}

	@Override
	public String getUnvessel() {
		return JsonText.of(shipRepository.findCalledVessels());
	}

	@Override
	public String getScodecoVoyage(String companyId) {
		// the app sends null for all companies
		return JsonText.of(shipRepository.findVoyages("", companyId == null ? "" : companyId));
	}
}

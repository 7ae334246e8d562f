package com.evnefen.mc.repository;

import com.evnefen.ediapp.model.CodePortCode;
import com.evnefen.ediapp.model.CodeVesselCodeWqo;
import com.evnefen.ediapp.model.CodeVoyageInfoWqo;
import com.evnefen.ediapp.model.OnesiteCbosVsldnmcplan;
import com.evnefen.ediapp.model.OnesiteCbosVslhstrinfo;
import com.evnefen.ediapp.model.VoyagePortsWqo;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.entity.CodeVesselCode;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's vessels, voyages and berthing (the app's server can't be had). An empty
 * argument filters nothing.
 */
public interface ShipRepository extends CustomJpaRepository<CodeVesselCode, String> {

	@SQLQuery("select t.cpcode cpcode, t.vesselcode vesselcode, t.vesselename vesselename, t.voyage voyage, t.ctnstart ctnstart, t.ctnend ctnend, t.ports ports from voyage_ports t where (:terminalCode = '' or t.cpcode = :terminalCode) and (:vesselcode = '' or t.vesselcode = :vesselcode) and (:voyage = '' or t.voyage = :voyage) order by t.cpcode")
	List<VoyagePortsWqo> findVoyagePorts(@Param("terminalCode") String terminalCode, @Param("vesselcode") String vesselcode,
			@Param("voyage") String voyage);

	/** ports: port codes separated by commas; the rows come in that order. */
	@SQLQuery("select t.portcode portcode, t.chndescription chndescription, t.engdescription engdescription, t.nationalitycode nationalitycode from code_port_code t where locate(',' || t.portcode || ',', ',' || :ports || ',') > 0 order by locate(',' || t.portcode || ',', ',' || :ports || ',')")
	List<CodePortCode> findPorts(@Param("ports") String ports);

	/** planDate: the start of the planned berthing time ("MM/DD"). */
	@SQLQuery("select t.vessel_namec vesselNamec, t.vessel_namee vesselNamee, t.vessel_mmsi vesselMmsi, t.import_voyage importVoyage, t.export_voyage exportVoyage, t.import_agent_company importAgentCompany, t.up_port_code upPortCode, t.to_port_code toPortCode, t.operatorcompany_name operatorcompanyName, t.berth_name berthName, t.depend_plantime dependPlantime, t.leave_plantime leavePlantime, t.depend_actualtime dependActualtime, t.leave_actualtime leaveActualtime, t.import_cargo_name importCargoName, t.export_cargo_name exportCargoName, t.import_service_name importServiceName, t.issue_actualtime issueActualtime, t.cargo_name cargoName from onesite_cbos_vsldnmcplan t where (:operatorCompanyName = '' or t.operatorcompany_name = :operatorCompanyName) and t.depend_plantime like :planDate% and (:cargoName = '' or t.cargo_name = :cargoName) order by t.depend_plantime")
	List<OnesiteCbosVsldnmcplan> findBerthingPlans(@Param("operatorCompanyName") String operatorCompanyName,
			@Param("planDate") String planDate, @Param("cargoName") String cargoName);

	@SQLQuery("select t.vessel_namee vesselNamee, t.vessel_namec vesselNamec, t.import_voyage importVoyage, t.export_voyage exportVoyage, t.import_agent_name importAgentName, t.operatorcompany_shortname operatorcompanyShortname, t.short_berth_name shortBerthName, t.depend_actualtime dependActualtime, t.leave_actualtime leaveActualtime, t.leavelport_actualtime leavelportActualtime, t.import_maincargo_name importMaincargoName, t.export_maincargo_name exportMaincargoName from onesite_cbos_vslhstrinfo t where (:vesselNamee = '' or t.vessel_namee = :vesselNamee) and (:vesselNamec = '' or t.vessel_namec = :vesselNamec) and (:voyage = '' or t.import_voyage = :voyage or t.export_voyage = :voyage) order by t.depend_actualtime desc")
	List<OnesiteCbosVslhstrinfo> findVesselCalls(@Param("vesselNamee") String vesselNamee, @Param("vesselNamec") String vesselNamec,
			@Param("voyage") String voyage);

	@SQLQuery("select distinct t.vessel_namee vesselNamee, t.vessel_namec vesselNamec from onesite_cbos_vslhstrinfo t order by t.vessel_namee")
	List<OnesiteCbosVslhstrinfo> findCalledVessels();

	/** iotype: the direction, "E" or "I"; companyId: the company whose voyages they are. */
	@SQLQuery("select t.vesselcode vesselcode, t.engdescription engdescription, t.vesseletrim vesseletrim, t.voyage voyage from code_voyage_info t where (:iotype = '' or t.iotype = :iotype) and (:companyId = '' or t.company_id = :companyId) order by t.vesseletrim, t.voyage")
	List<CodeVoyageInfoWqo> findVoyages(@Param("iotype") String iotype, @Param("companyId") String companyId);

	/** Names match in part; the codes and the call sign in whole. */
	@SQLQuery("select t.vesselid vesselid, t.vesselcode vesselcode, t.engdescription engdescription, t.chndescription chndescription, t.localcode localcode, t.nationalitycode nationalitycode, t.companyid companyid, t.vesseltype vesseltype, t.custom_engdescription customEngdescription, t.agentcode agentcode, t.totalctn totalctn, t.totalweight totalweight, t.netweight netweight, t.shiplength shiplength, t.shipweight shipweight, t.linerid linerid, t.callletter callletter, t.mmsicode mmsicode from code_vessel_code t where (:unCode = '' or t.vesselcode = :unCode) and t.chndescription like %:nameC% and t.engdescription like %:nameE% and (:vesselid = '' or t.vesselid = :vesselid) and (:callSign = '' or t.callletter = :callSign) order by t.vesselid")
	Page<CodeVesselCodeWqo> findVessels(@Param("unCode") String unCode, @Param("nameC") String nameC, @Param("nameE") String nameE,
			@Param("vesselid") String vesselid, @Param("callSign") String callSign, Pageable pageable);

}

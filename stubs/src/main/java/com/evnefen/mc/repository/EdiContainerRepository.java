package com.evnefen.mc.repository;

import com.evnefen.ediapp.model.CodeCompanyCtnagentWqo;
import com.evnefen.ediapp.model.EdiContainerlog2Wqo;
import com.evnefen.ediapp.model.EdiContainerlogWqo;
import com.evnefen.ediapp.model.EdiScoarri;
import com.evnefen.ediapp.model.EdiScoarriBl;
import com.evnefen.ediapp.model.EdiScodeco;
import com.evnefen.ediapp.model.EdiScodecoBl;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.entity.EdiContainerlog;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's container queries (the app's server can't be had). An empty filter argument
 * matches every row.
 */
public interface EdiContainerRepository extends CustomJpaRepository<EdiContainerlog, Long> {

	@SQLQuery("select distinct t.containeragent containeragent from code_company_ctnagent t where (:companyId = '' or t.company_id = :companyId) order by t.containeragent")
	List<CodeCompanyCtnagentWqo> findCtnagents(@Param("companyId") String companyId);

	@SQLQuery("select t.id id, t.ctn_no ctnNo, t.vessel_code vesselCode, t.vessel vessel, t.voyage voyage, t.bl_no blNo, t.msg_receive_time msgReceiveTime, t.in_gate_time inGateTime, t.direct direct, t.sender_code senderCode, t.dl_port_code dlPortCode, t.ctn_size_type ctnSizeType, t.seal_no sealNo, t.ctn_status ctnStatus, t.ctn_gross_weight ctnGrossWeight, t.ctn_operator_code ctnOperatorCode from edi_scodeco t"
			+ " where (:direct = '' or t.direct = :direct) and (:vesselCode = '' or t.vessel_code = :vesselCode) and (:voyage = '' or t.voyage = :voyage) and (:ctnNo = '' or t.ctn_no = :ctnNo) and (:blNo = '' or t.bl_no = :blNo) and (:ctnOperatorCode = '' or t.ctn_operator_code = :ctnOperatorCode) order by t.msg_receive_time, t.id")
	Page<EdiScodeco> findScodeco(@Param("direct") String direct, @Param("vesselCode") String vesselCode, @Param("voyage") String voyage,
			@Param("ctnNo") String ctnNo, @Param("blNo") String blNo, @Param("ctnOperatorCode") String ctnOperatorCode, Pageable pageable);

	@SQLQuery("select t.bl_no blNo, t.numbers_of_packages numbersOfPackages, t.cargo_gross_weight cargoGrossWeight, t.cargo_measurement cargoMeasurement, t.cargo_type_code cargoTypeCode from edi_scodeco_bl t where t.scodeco_id = :id order by t.id")
	List<EdiScodecoBl> findScodecoBls(@Param("id") String id);

	@SQLQuery("select t.id id, t.ctn_no ctnNo, t.vessel_code vesselCode, t.vessel vessel, t.voyage voyage, t.bl_no blNo, t.direct direct, t.real_time_load_disch realTimeLoadDisch, t.sender_code senderCode, t.discharge_port_code dischargePortCode, t.ctn_operator_code ctnOperatorCode, t.ctn_size_type ctnSizeType, t.ctn_status ctnStatus, t.gross_weight grossWeight, t.stowage_loction stowageLoction from edi_scoarri t"
			+ " where (:loadFlag = '' or t.load_flag = :loadFlag) and (:vesselCode = '' or t.vessel_code = :vesselCode) and (:voyage = '' or t.voyage = :voyage) and (:ctnNo = '' or t.ctn_no = :ctnNo) and (:blNo = '' or t.bl_no = :blNo) and (:ctnOperatorCode = '' or t.ctn_operator_code = :ctnOperatorCode) order by t.real_time_load_disch, t.id")
	Page<EdiScoarri> findScoarri(@Param("loadFlag") String loadFlag, @Param("vesselCode") String vesselCode, @Param("voyage") String voyage,
			@Param("ctnNo") String ctnNo, @Param("blNo") String blNo, @Param("ctnOperatorCode") String ctnOperatorCode, Pageable pageable);

	@SQLQuery("select t.bl_no blNo, t.numbers_of_packages numbersOfPackages, t.cargo_gross_weight cargoGrossWeight, t.cargo_measurement cargoMeasurement, t.cargo_type_code cargoTypeCode from edi_scoarri_bl t where t.scoarri_id = :id order by t.id")
	List<EdiScoarriBl> findScoarriBls(@Param("id") String id);

	/** One row per voyage of the container, flagged "1" for each kind of event it has. */
	@SQLQuery("select t.ctnno ctnno, t.vesselcode vesselcode, t.vesselename vesselename, t.voyage voyage, t.cpcode cpcode, max(t.direct) direct, max(t.bl_no) blNo, max(case when t.log_type = 'DV' then '1' else '0' end) xc, max(case when t.log_type = 'OG' then '1' else '0' end) cm, max(case when t.log_type = 'IG' then '1' else '0' end) jm, max(case when t.log_type = 'LV' then '1' else '0' end) zc, max(case when t.log_type = 'PS' then '1' else '0' end) fx, max(case when t.log_type = 'MV' then '1' else '0' end) cy, max(case when t.log_type = 'CQ' then '1' else '0' end) cq from edi_containerlog t"
			+ " where (:ctnNo = '' or t.ctnno = :ctnNo) group by t.ctnno, t.vesselcode, t.vesselename, t.voyage, t.cpcode order by min(t.operate_time)")
	List<EdiContainerlog2Wqo> findContainerlog(@Param("ctnNo") String ctnNo);

	@SQLQuery("select t.ctnno ctnno, t.vesselcode vesselcode, t.vesselename vesselename, t.voyage voyage, t.cpcode cpcode, t.direct direct, t.operate_time operateTime, t.dl_port_code dlPortCode, t.ctn_owner ctnOwner, t.ctn_size_type ctnSizeType, t.ctn_status ctnStatus, t.seal_no sealNo, t.gross_weight grossWeight, t.bl_no blNo, t.instruction_no instructionNo, t.truckno truckno, t.operator operator, t.ischeck986 ischeck986, t.place place, t.pass_move_flag passMoveFlag, t.message_id messageId from edi_containerlog t"
			+ " where (:ctnNo = '' or t.ctnno = :ctnNo) and (:type = '' or t.log_type = :type) and (:vesselcode = '' or t.vesselcode = :vesselcode) and (:voyage = '' or t.voyage = :voyage) and (:cpcode = '' or t.cpcode = :cpcode) order by t.operate_time")
	List<EdiContainerlogWqo> findContainerlogDetail(@Param("ctnNo") String ctnNo, @Param("type") String type, @Param("vesselcode") String vesselcode,
			@Param("voyage") String voyage, @Param("cpcode") String cpcode);

}

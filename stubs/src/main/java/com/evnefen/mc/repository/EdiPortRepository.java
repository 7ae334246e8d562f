package com.evnefen.mc.repository;

import com.evnefen.ediapp.model.EdiCiqinfo;
import com.evnefen.ediapp.model.EdiCusCtrlModel;
import com.evnefen.ediapp.model.EdiCusmov;
import com.evnefen.ediapp.model.EdiCustptr;
import com.evnefen.ediapp.model.OnesiteCustLcmdWqo;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.entity.EdiCusmovRecord;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's customs and CIQ records (the app's server can't be had). An empty argument
 * does not filter; times are yyyyMMddHHmmss text.
 */
public interface EdiPortRepository extends CustomJpaRepository<EdiCusmovRecord, String> {

	@SQLQuery("select t.id id, t.vesselcode vesselcode, t.voyage voyage, t.direct direct, t.ctnno ctnno, t.passtime passtime, t.passno passno, t.cpcode cpcode, t.billno billno, t.passtype passtype, t.envessel envessel from edi_custptr t where (:passno = '' or t.passno = :passno) and (:ctnNo = '' or t.ctnno = :ctnNo) and (:billNo = '' or t.billno = :billNo) and (:vesselcode = '' or t.vesselcode = :vesselcode) and (:voyage = '' or t.voyage = :voyage) order by t.id")
	Page<EdiCustptr> findCustptrs(@Param("passno") String passno, @Param("ctnNo") String ctnNo, @Param("billNo") String billNo,
			@Param("vesselcode") String vesselcode, @Param("voyage") String voyage, Pageable pageable);

	@SQLQuery("select t.id id, t.company_code companyCode, t.vessel_ename vesselEname, t.voyage voyage, t.ctn_no ctnNo, t.ctn_size_type ctnSizeType, t.container_move_type containerMoveType, t.is_check986 isCheck986, t.aim_place aimPlace, t.order_send_date orderSendDate, t.control_status controlStatus, t.freeback_time freebackTime, t.rremark rremark from edi_cusmov t where (:ctnNo = '' or t.ctn_no = :ctnNo) and (:companyCode = '' or t.company_code = :companyCode) and (:startTime = '' or t.order_send_date >= :startTime) and (:endTime = '' or t.order_send_date <= :endTime) order by t.id")
	Page<EdiCusmov> findCusmovs(@Param("ctnNo") String ctnNo, @Param("companyCode") String companyCode,
			@Param("startTime") String startTime, @Param("endTime") String endTime, Pageable pageable);

	@SQLQuery("select t.id id, t.company_code companyCode, t.vessel_ename vesselEname, t.voyage voyage, t.ctn_no ctnNo, t.ctn_size_type ctnSizeType, t.control_status controlStatus, t.control_demand controlDemand, t.send_date sendDate, t.controltype controltype, t.contract contract, t.telephone telephone, t.deptname deptname, t.control_complete_date controlCompleteDate, t.bremark bremark, t.controlmark controlmark from edi_cusctrl t where (:ctnNo = '' or t.ctn_no = :ctnNo) and (:companyCode = '' or t.company_code = :companyCode) and (:startTime = '' or t.send_date >= :startTime) and (:endTime = '' or t.send_date <= :endTime) order by t.id")
	Page<EdiCusCtrlModel> findCusctrls(@Param("ctnNo") String ctnNo, @Param("companyCode") String companyCode,
			@Param("startTime") String startTime, @Param("endTime") String endTime, Pageable pageable);

	@SQLQuery("select t.id id, t.company_code companyCode, t.vessel_ename vesselEname, t.voyage voyage, t.ctn_no ctnNo, t.ctn_size ctnSize, t.ctn_sealno ctnSealno, t.blno blno, t.order_create_date orderCreateDate, t.order_code orderCode, t.ciq_bjno ciqBjno from edi_ciqinfo t where (:ctnNo = '' or t.ctn_no = :ctnNo) and (:blno = '' or t.blno = :blno) and (:ciqBjno = '' or t.ciq_bjno = :ciqBjno) and (:startTime = '' or t.order_create_date >= :startTime) and (:endTime = '' or t.order_create_date <= :endTime) order by t.id")
	Page<EdiCiqinfo> findCiqinfos(@Param("ctnNo") String ctnNo, @Param("blno") String blno, @Param("ciqBjno") String ciqBjno,
			@Param("startTime") String startTime, @Param("endTime") String endTime, Pageable pageable);

	@SQLQuery("select t.messageid messageid, t.terminal terminal, t.ctnno ctnno, t.trafname trafname, t.vesselcode vesselcode, t.voyage voyage, t.sendtime sendtime from onesite_cust_lcmd t where (:vesselcode = '' or t.vesselcode = :vesselcode) and (:voyage = '' or t.voyage = :voyage) and (:ctnno = '' or t.ctnno = :ctnno) and (:startTime = '' or t.sendtime >= :startTime) and (:endTime = '' or t.sendtime <= :endTime) order by t.messageid")
	Page<OnesiteCustLcmdWqo> findCustLcmds(@Param("vesselcode") String vesselcode, @Param("voyage") String voyage,
			@Param("ctnno") String ctnno, @Param("startTime") String startTime, @Param("endTime") String endTime,
			Pageable pageable);

}

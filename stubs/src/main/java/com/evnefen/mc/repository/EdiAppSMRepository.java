package com.evnefen.mc.repository;

import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.entity.EdiAppSM;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's session records (the app's server can't be had).
 */
public interface EdiAppSMRepository extends CustomJpaRepository<EdiAppSM, Long> {

	@SQLQuery("select t.id id, t.sm_sessionid smSessionid, t.sm_owner smOwner, t.sm_deviceid smDeviceid, t.sm_logintime smLogintime, t.sm_login_out_time smLoginOutTime, t.sm_status smStatus from edi_app_sm t where t.sm_sessionid = :sessionId order by t.id desc")
	List<com.evnefen.ediapp.model.EdiAppSM> findBySessionid(@Param("sessionId") String sessionId);

	@Modifying
	@SQLQuery("insert into edi_app_sm (sm_sessionid, sm_owner, sm_deviceid, sm_logintime, sm_status) values (:sessionId, :owner, :deviceId, :loginTime, '0')")
	int insert(@Param("sessionId") String sessionId, @Param("owner") String owner, @Param("deviceId") String deviceId,
			@Param("loginTime") String loginTime);

	@Modifying
	@SQLQuery("update edi_app_sm set sm_status = '1', sm_login_out_time = :outTime where sm_sessionid = :sessionId and sm_status = '0'")
	int logout(@Param("sessionId") String sessionId, @Param("outTime") String outTime);

}

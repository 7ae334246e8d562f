package com.evnefen.mc.repository;

import com.evnefen.ediapp.model.OnesiteHkVideo;
import com.evnefen.ediapp.model.OnesiteTkPunishWqo;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.entity.OnesiteHkVideoRecord;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's gate-lane vehicle pass records and truck penalties (the app's server can't be
 * had). An empty argument does not filter; pass times are "yyyy-MM-dd HH:mm:ss.S" text.
 */
public interface OnesiteRepository extends CustomJpaRepository<OnesiteHkVideoRecord, Long> {

	@SQLQuery("select t.pass_id passId, t.crossing_name crossingName, t.plate_no plateNo, t.lane_name laneName, t.direction_index directionIndex, t.plate_type_name plateTypeName, t.pass_time spassTime, t.vehicle_speed vehicleSpeed, t.vehicle_len vehicleLen, t.plate_color_name plateColorName, t.vehicle_color_name vehicleColorName, t.vehicle_type_name vehicleTypeName, t.vehicle_logo_name vehicleLogoName, t.image_path imagePath from onesite_hk_video t where (:crossingName = '' or t.crossing_name = :crossingName) and (:startTime = '' or t.pass_time >= :startTime) and (:endTime = '' or t.pass_time <= :endTime) and (:plateNo = '' or t.plate_no = :plateNo) order by t.pass_time desc, t.id")
	Page<OnesiteHkVideo> findHkVideos(@Param("crossingName") String crossingName, @Param("startTime") String startTime,
			@Param("endTime") String endTime, @Param("plateNo") String plateNo, Pageable pageable);

	@SQLQuery("select t.truck_license truckLicense, t.truck_no truckNo, t.company_namec companyNamec, t.punish_location punishLocation, t.punish_reason punishReason, t.start_date startDate, t.end_date endDate from onesite_tk_punish t where (:truckLicense = '' or t.truck_license = :truckLicense) order by t.start_date desc")
	List<OnesiteTkPunishWqo> findTkPunish(@Param("truckLicense") String truckLicense);

}

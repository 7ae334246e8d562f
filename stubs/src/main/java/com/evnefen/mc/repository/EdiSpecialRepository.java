package com.evnefen.mc.repository;

import com.evnefen.ediapp.model.GpsDynamicTrack;
import com.evnefen.ediapp.model.TraceInfo;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.dto.YardEmptyStorage;
import com.evnefen.mc.entity.GpsTrackRecord;

import java.util.List;

import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's cargo trace nodes, truck GPS positions and empty-container stock (the app's
 * server can't be had).
 */
public interface EdiSpecialRepository extends CustomJpaRepository<GpsTrackRecord, Long> {

	@SQLQuery("select t.node_ctn_no nodeCtnNo, t.node_sequence nodeSequence, t.node_code nodeCode, t.node_desc nodeDesc, t.node_date nodeDate, t.node_location nodeLocation, t.node_content nodeContent, t.node_remark nodeRemark from edi_trace_node t where t.node_ctn_no = upper(:ctnNo) and t.io_flag = :inOrOut order by t.node_sequence")
	List<TraceInfo> findTrace(@Param("ctnNo") String ctnNo, @Param("inOrOut") String inOrOut);

	@SQLQuery("select t.gps_device_id gpsDeviceId, t.location_time locationTime, t.longitude longitude, t.latitude latitude, t.speed speed, t.direction_name directionName, t.status status from gps_dynamic_track t where t.truck_no = :truckNo order by t.location_time desc")
	List<GpsDynamicTrack> findByTruck(@Param("truckNo") String truckNo);

	/** An empty argument does not filter. */
	@SQLQuery("select t.yard_code yardCode, t.name name, t.location location, t.ctn_type ctnType, t.ctn_owner ctnOwner, t.ctn_num ctnNum from yard_empty_storage t where (:yard = '' or t.yard_code = :yard) and (:ctnType = '' or t.ctn_type = :ctnType) and (:owner = '' or t.ctn_owner = :owner) order by t.yard_code, t.id")
	List<YardEmptyStorage> findYardEmpty(@Param("yard") String yard, @Param("ctnType") String ctnType, @Param("owner") String owner);

}

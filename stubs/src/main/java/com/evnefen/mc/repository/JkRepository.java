package com.evnefen.mc.repository;

import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.model.NoWaterDdReadyWqo;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.entity.JkDispatchRecord;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's truck drivers, their device bindings, dispatch tasks and yard bookings (the
 * app's server can't be had). A task is listed until its flag reaches 4; a task's booking is
 * "TMS" + its container id.
 */
public interface JkRepository extends CustomJpaRepository<JkDispatchRecord, Long> {

	@SQLQuery("select d.driver_no \"driverno\", d.driver_name \"drivername\" from jk_device_bind b join jk_driver d on d.driver_no = b.driver_no where b.channel_id = :channelId")
	Map<String, Object> findBoundDriver(@Param("channelId") String channelId);

	@SQLQuery("select count(*) from jk_driver t where t.driver_no = :driverNo and t.driver_name = :driverName")
	Number countDriver(@Param("driverNo") String driverNo, @Param("driverName") String driverName);

	@SQLQuery("select count(*) from jk_device_bind t where t.driver_no = :driverNo or t.channel_id = :channelId")
	Number countBindings(@Param("driverNo") String driverNo, @Param("channelId") String channelId);

	@Modifying
	@SQLQuery("insert into jk_device_bind (channel_id, driver_no) values (:channelId, :driverNo)")
	int bind(@Param("channelId") String channelId, @Param("driverNo") String driverNo);

	@Modifying
	@SQLQuery("delete from jk_device_bind where channel_id = :channelId and driver_no = :driverNo")
	int unbind(@Param("channelId") String channelId, @Param("driverNo") String driverNo);

	@SQLQuery("select t.dispatch_id dispatchid, t.container_id contaierid, t.flag flag, t.busstype busstype, t.step_id stepid, c.book_start_date starttime, c.book_end_date endtime, case when c.book_no is null then '0' else '1' end clould from jk_dispatch t join jk_device_bind b on b.driver_no = t.driver_no left join jk_cloudstack c on c.book_no = 'TMS' || t.container_id where b.channel_id = :channelId and t.flag < '4' order by t.dispatch_id")
	List<AppmissionWqo> findMissions(@Param("channelId") String channelId);

	@SQLQuery("select t.parted partedbusstypeid, t.bussno bussno, t.step_id steptypeid, t.busstypename busstypename, t.carry_stack carrystack, t.carry_stack_code carrystackcode, t.return_address returncontaineraddress, t.return_point_code returncontainerpointcode, t.container_num containernum, t.container_id containerid, t.container_owner_code containerownercode, t.size_code sizecode, t.container_type containertype, t.require_arrive_time requirearrivetime, t.cname cname, t.ship_name shipname, t.voyages_num voyagesnum, t.ship_name || '/' || t.voyages_num shipnamevoyagesnum, t.blno blno, t.seal_num sealnum1, t.inout_port inoutport, t.inout_port_code inoutportcode, d.vehiclelic vehiclelic, d.driver_name drivername, t.dispatcher loginname, t.address address, t.remark remark from jk_dispatch t join jk_driver d on d.driver_no = t.driver_no where t.dispatch_id = :dispatchId and t.container_id = :containerId")
	List<NoWaterDdReadyWqo> findDispatch(@Param("dispatchId") String dispatchId, @Param("containerId") String containerId);

	/** Moves the task from the step before flag to flag; an empty container or seal number keeps the stored one. */
	@Modifying
	@SQLQuery("update jk_dispatch set flag = :flag, container_num = coalesce(nullif(:containerNo, ''), container_num), seal_num = coalesce(nullif(:seal, ''), seal_num) where busstype = :busstype and container_id = :containerId and flag = :current")
	int nextStep(@Param("busstype") String busstype, @Param("containerId") String containerId, @Param("current") String current,
			@Param("flag") String flag, @Param("containerNo") String containerNo, @Param("seal") String seal);

	@Modifying
	@SQLQuery("merge into jk_cloudstack (book_no, ctn_no, yard, truck_license, book_start_date, book_end_date) key (book_no) values (:bookNo, :ctnNo, :yard, :truckLicense, :startDate, :endDate)")
	int book(@Param("bookNo") String bookNo, @Param("ctnNo") String ctnNo, @Param("yard") String yard,
			@Param("truckLicense") String truckLicense, @Param("startDate") String startDate, @Param("endDate") String endDate);

	@Modifying
	@SQLQuery("delete from jk_cloudstack where book_no = :bookNo")
	int cancelBooking(@Param("bookNo") String bookNo);

}

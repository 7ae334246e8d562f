package com.evnefen.mc.repository;

import com.evnefen.ediapp.model.EdiNotices;
import com.evnefen.ediapp.model.EdiPushList;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.entity.EdiNoticesRecord;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's notices and push messages (the app's server can't be had), newest first.
 */
public interface EdiNewsRepository extends CustomJpaRepository<EdiNoticesRecord, Long> {

	@SQLQuery("select t.title title, t.source source, t.save_date saveDate, t.contents contents from edi_notices t where t.category = :category order by t.save_date desc, t.id desc")
	Page<EdiNotices> findByCategory(@Param("category") String category, Pageable pageable);

	@SQLQuery("select t.push_title pushTitle, t.push_time pushTime from edi_push_list t where t.channel_id = :channelId order by t.push_time desc, t.id desc limit :count")
	List<EdiPushList> findPushMsgs(@Param("channelId") String channelId, @Param("count") int count);

}

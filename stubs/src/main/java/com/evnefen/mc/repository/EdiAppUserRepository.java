package com.evnefen.mc.repository;

import com.evnefen.base.model.UserDto;
import com.evnefen.framework.jpa.repository.CustomJpaRepository;
import com.evnefen.framework.jpa.repository.annotation.SQLQuery;
import com.evnefen.mc.dto.UserResource;
import com.evnefen.mc.entity.EdiAppUser;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.repository.query.Param;

/**
 * Stand-in server's users and their resources (the app's server can't be had).
 */
public interface EdiAppUserRepository extends CustomJpaRepository<EdiAppUser, String> {

	@SQLQuery("select t.user_id userId, t.username username, t.password password, t.email email, t.tel tel, t.company_id companyId from edi_app_user t where t.user_id = :userId")
	EdiAppUser findUser(@Param("userId") String userId);

	@SQLQuery("select t.user_id userId, t.username username, t.email email, t.tel tel, t.company_id companyId from edi_app_user t where t.user_id = :userId")
	UserDto findUserDto(@Param("userId") String userId);

	@SQLQuery("select r.res_code resCode, r.res_name resName from edi_app_resource r where r.user_id = :userId order by r.id")
	List<UserResource> findResources(@Param("userId") String userId);

	@Modifying
	@SQLQuery("update edi_app_user set password = :newPsw where user_id = :userId and password = :oldPsw")
	int updatePassword(@Param("userId") String userId, @Param("oldPsw") String oldPsw, @Param("newPsw") String newPsw);

}

package com.evnefen.mc.service.impl;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.base.model.CustomUserDto;
import com.evnefen.base.model.UserDto;
import com.evnefen.ediapp.model.CustomEdiScoarriDto;
import com.evnefen.ediapp.model.CustomEdiScodecoDto;
import com.evnefen.ediapp.model.EdiScoarri;
import com.evnefen.ediapp.model.EdiScodeco;
import com.evnefen.framework.security.SecurityService;
import com.evnefen.framework.security.SubjectUtils;
import com.evnefen.framework.session.CustomSession;
import com.evnefen.framework.utils.Constants;
import com.evnefen.framework.utils.CustomPageRequest;
import com.evnefen.framework.utils.PageSupport;
import com.evnefen.mc.dto.UserResource;
import com.evnefen.mc.repository.EdiAppUserRepository;
import com.evnefen.mc.repository.EdiContainerRepository;
import com.evnefen.mc.service.MEdiContainerModuleService;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.crypto.hash.Md5Hash;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the app's server (which can't be had): sign-in through the framework's
 * SecurityService, answered with the app's own CustomUserDto, and password change on the
 * edi_app_user table, which keeps MD5 hex passwords (the app sends them plain); the container
 * queries read through EdiContainerRepository, an empty or null argument filtering nothing.
 */
public class MEdiContainerModuleServiceImpl implements MEdiContainerModuleService {

	@Autowired
	private EdiAppUserRepository userRepository;

	@Autowired
	private EdiContainerRepository containerRepository;

	@Autowired
	private SecurityService securityService;

	@Override
	public String loginIn(String loginName, String password) {
		CustomUserDto answer = new CustomUserDto();
		CustomSession session;
		try {
			session = securityService.login(loginName, password);
		} catch (UnknownAccountException e) {
			answer.setResult("false");
			answer.setErrorInfo("用户名不存在");
			return JsonText.of(answer);
		} catch (AuthenticationException e) {
			answer.setResult("false");
			answer.setErrorInfo("密码错误");
			return JsonText.of(answer);
		}
		UserDto user = userRepository.findUserDto(session.getLoginName());
		user.setSessionId(session.getSessionId());
		Map<String, Object> resourceCodes = new LinkedHashMap<String, Object>();
		for (UserResource resource : userRepository.findResources(user.getUserId())) {
			resourceCodes.put(resource.getResCode(), resource.getResName());
		}
		user.setResourceCodes(resourceCodes);
		answer.setResult("true");
		answer.setUserDto(user);
		return JsonText.of(answer);
	}

	@Override
	@Transactional
	public String updateUserPassword(String usrCode, String oldPsw, String newPsw, Date begin, Date end, String sessionId) {
		Map<String, String> answer = new LinkedHashMap<String, String>();
		if (userRepository.updatePassword(usrCode, new Md5Hash(oldPsw).toHex(), new Md5Hash(newPsw).toHex()) == 1) {
			answer.put("success", "true");
			answer.put("info", "修改成功");
		} else {
			// the app shows an info starting with "用户名" as a wrong old password
			answer.put("success", "false");
			answer.put("info", "用户名或旧密码错误");
		}
		return JsonText.of(answer);
	}

	@Override
	public String getCodeCompanyCtnagentById(String companyId) {
		return JsonText.of(containerRepository.findCtnagents(orEmpty(companyId)));
	}

	@Override
	public String getEdiScodecoByPage(String inOrOut, String vesselCode, String voyage, String ctnNo, String blNo,
			String ctnOperatorCode, int pageNo, int pageSize, String sessionId) {
		CustomEdiScodecoDto answer = new CustomEdiScodecoDto();
		answer.setSessionFlag(sessionFlag(sessionId));
		if ("true".equals(answer.getSessionFlag())) {
			answer.setResultEDI(new PageSupport<EdiScodeco>().buildPage(containerRepository.findScodeco(orEmpty(inOrOut),
					orEmpty(vesselCode), orEmpty(voyage), orEmpty(ctnNo), orEmpty(blNo), orEmpty(ctnOperatorCode),
					new CustomPageRequest(pageNo, pageSize))));
		}
		return JsonText.of(answer);
	}

	@Override
	public String getEdiScodecoBl(String id) {
		return JsonText.of(containerRepository.findScodecoBls(id));
	}

	@Override
	public String getEdiScoarriByPage(String loadOrNot, String vesselCode, String voyage, String ctnNo, String blNo,
			String ctnOperatorCode, int pageNo, int pageSize, String sessionId) {
		CustomEdiScoarriDto answer = new CustomEdiScoarriDto();
		answer.setSessionFlag(sessionFlag(sessionId));
		if ("true".equals(answer.getSessionFlag())) {
			answer.setResultEDI(new PageSupport<EdiScoarri>().buildPage(containerRepository.findScoarri(orEmpty(loadOrNot),
					orEmpty(vesselCode), orEmpty(voyage), orEmpty(ctnNo), orEmpty(blNo), orEmpty(ctnOperatorCode),
					new CustomPageRequest(pageNo, pageSize))));
		}
		return JsonText.of(answer);
	}

	@Override
	public String getEdiScoarriBl(String id) {
		return JsonText.of(containerRepository.findScoarriBls(id));
	}

	@Override
	public String getEdiContainerlog(String ctnNo) {
		return JsonText.of(containerRepository.findContainerlog(orEmpty(ctnNo)));
	}

	@Override
	public String getDetail(String ctnNo, String type, String vesselcode, String voyage, String cpcode) {
		return JsonText.of(containerRepository.findContainerlogDetail(orEmpty(ctnNo), orEmpty(type), orEmpty(vesselcode),
				orEmpty(voyage), orEmpty(cpcode)));
	}

	/** "true" when the session id names a signed-in session; "false" sends the app back to its login screen. */
	private static String sessionFlag(String sessionId) {
		if (sessionId == null || sessionId.length() == 0) {
			return "false";
		}
		RpcContext.getContext().setAttachment(Constants.KEY_SESSION_ID, sessionId);
		return String.valueOf(SubjectUtils.getSubject().isAuthenticated());
	}

	private static String orEmpty(String filter) {
		return filter == null ? "" : filter;
	}
}

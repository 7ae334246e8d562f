/*
 * Logs users in and out through the global Shiro SecurityManager. login authenticates a
 * username/password token and turns the resulting Shiro session into a CustomSession for transfer.
 * logout builds a Subject from the session id carried as a Dubbo RPC attachment and logs that
 * subject out.
 */
package com.evnefen.framework.security.support;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evnefen.framework.security.SecurityService;
import com.evnefen.framework.session.CustomSession;
import com.evnefen.framework.session.CustomSessionHelper;
import com.evnefen.framework.utils.Constants;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;

/**
 * 基于shiro的登录和登出
 */
public class ShiroSecurityService implements SecurityService {

	@Override
	public CustomSession login(String userName, String passwd) {
		UsernamePasswordToken token = new UsernamePasswordToken(userName, passwd);

		SecurityManager sm = SecurityUtils.getSecurityManager();//获取安全管理器实例
		
		// A failed authentication throws out of sm.login before this point; getSession(false)
		// returns the existing session and does not create one.
		Session session = sm.login(null, token).getSession(false);//认证
		
		return CustomSessionHelper.buildFromShiroSession(session);//构建传输用的session
	}

	@Override
	public void logout() {
		String sessionId = RpcContext.getContext().getAttachment(Constants.KEY_SESSION_ID);
		// A null or empty session id is skipped, so logout without an id does nothing.
		if (sessionId != null && !sessionId.equals("")) {
			new Subject.Builder(SecurityUtils.getSecurityManager()).sessionId(sessionId).buildSubject().logout();
		}
	}

}

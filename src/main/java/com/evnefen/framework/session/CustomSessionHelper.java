/*
 * Copies a Shiro session's id, start and last-access times, login name, and its host and operation
 * attributes into a CustomSession that can be transferred.
 */
package com.evnefen.framework.session;

import com.evnefen.framework.utils.Constants;

import org.apache.shiro.session.Session;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.support.DefaultSubjectContext;

/**
 * shiro session 与自定义的session的转换
 */
public class CustomSessionHelper {

	public static CustomSession buildFromShiroSession(Session s) {
		CustomSession cs = new CustomSession();
		cs.setSessionId(s.getId().toString());
		cs.setStartAccessTime(s.getStartTimestamp());
		cs.setLastAccessTime(s.getLastAccessTime());
		// The login name is the first principal stored under Shiro's principals session key; a
		// session without that attribute fails with NullPointerException.
		cs.setLoginName((String) ((PrincipalCollection) s.getAttribute(DefaultSubjectContext.PRINCIPALS_SESSION_KEY))
				.iterator().next());
		cs.setHost((String)s.getAttribute(Constants.KEY_HOST));
		cs.setOperation((String)s.getAttribute(Constants.KEY_OPERATION));
		return cs;
	}
}

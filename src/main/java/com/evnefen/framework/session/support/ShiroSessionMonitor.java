/*
 * Implements SessionMonitor on top of a Shiro SessionDAO. getAllSessions converts each active
 * session the DAO returns into a CustomSession and keeps the DAO's iteration order.
 */
package com.evnefen.framework.session.support;

import com.evnefen.framework.session.CustomSession;
import com.evnefen.framework.session.CustomSessionHelper;
import com.evnefen.framework.session.SessionMonitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.eis.SessionDAO;

/**
 * 对shiro session的扩展
 */
public class ShiroSessionMonitor implements SessionMonitor {

	/**
	 * Must be set through setSessionDao before getAllSessions is called, or that call throws
	 * NullPointerException.
	 */
	private SessionDAO sessionDao;

	public void setSessionDao(SessionDAO sessionDao) {
		this.sessionDao = sessionDao;
	}

	@Override
	public List<CustomSession> getAllSessions() {
		// 通过持久层获取sessionid后构建新的session对象返回
		Collection<Session> shiroSessions = sessionDao.getActiveSessions();

		List<CustomSession> sessions = new ArrayList<CustomSession>();
		// A session without a principals attribute makes the conversion throw, which aborts the
		// whole listing.
		for (Session s : shiroSessions) {
			sessions.add(CustomSessionHelper.buildFromShiroSession(s));
		}
		return sessions;
	}

}

/*
 * Contract for listing each current session as a CustomSession.
 */
package com.evnefen.framework.session;

import java.util.List;

/**
 * 应用在远程的RPC session
 */
public interface SessionMonitor {

	public List<CustomSession> getAllSessions();

}

/*
 * Runs NetUtils.ensureRouterSupport for the ServerAdb service, with both flags false, on whichever
 * thread runs it.
 */
package com.beldevo.lyyhds.service;

import com.beldevo.lyyhds.common.NetUtils;

class RouterCheckRunnable implements Runnable {
	final ServerAdb serverAdb;

	RouterCheckRunnable(ServerAdb serverAdb) {
		this.serverAdb = serverAdb;
	}

	@Override
	public void run() {
		NetUtils.ensureRouterSupport(serverAdb, false, false);
	}
}

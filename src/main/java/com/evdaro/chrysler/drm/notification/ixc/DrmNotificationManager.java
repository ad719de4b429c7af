/*
 * Binds and unbinds notification listeners in the inter-Xlet registry through static methods.
 * setup must run first to fetch the registry for an Xlet context; until then register and
 * unregister log an error and return. Each listener is bound under the name its getServiceName
 * returns. Failures are logged and never thrown, so callers get no signal that a bind or unbind
 * failed.
 */
package com.evdaro.chrysler.drm.notification.ixc;

import java.rmi.AccessException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.microedition.xlet.XletContext;
import javax.microedition.xlet.ixc.IxcRegistry;
import javax.microedition.xlet.ixc.StubException;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class DrmNotificationManager {
	/**
	 * Shared by all callers; calling setup again replaces it with the registry for the new
	 * context.
	 */
	private static IxcRegistry _registry = null;
	private static Logger _logger = null;
	
	static {
		_logger = Log.createLogger("DrmNotificationManager");
	}
	
	public static void setup(XletContext cxt) {
		_logger.debug("setup - at start");
		_registry = IxcRegistry.getRegistry(cxt);
	}
	
	public static void register(DrmNotificationManagerListener listener) {
		if (_registry == null) {
			_logger.error("register - setup has not been executed - call the setup method first");
			return;
		}
		try {
			// getServiceName is itself a remote call, so its RemoteException also lands in the
			// last catch.
			_registry.bind(listener.getServiceName(), listener);
		} catch (StubException se) {
			_logger.error("register - listener not bound. Stub Exception.", se);
		} catch (AlreadyBoundException abe) {
			// A name that is already bound is logged at info rather than error, and the existing
			// binding stays.
			_logger.info("register - listener service already bound", abe);
		} catch (RemoteException re) {
			_logger.error("register - DrmNotificationManagerListener failed to register", re);
		}
	}

	public static void unregister(DrmNotificationManagerListener listener) {
		if (_registry == null) {
			_logger.error("unregister - setup has not been executed - call the setup method first");
			return;
		}
		try {
			_registry.unbind(listener.getServiceName());
		} catch (AccessException ae) {
			_logger.error("unregister - access exception", ae);
		} catch (NotBoundException nbe) {
			_logger.info("unregister - DrmNotificationManagerListener service was not bound", nbe);
		} catch (RemoteException re) {
			_logger.error("unregister - DrmNotificationManagerListener failed to unregister", re);
		}
	}
}

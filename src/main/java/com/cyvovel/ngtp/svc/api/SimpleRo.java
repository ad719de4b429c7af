package com.cyvovel.ngtp.svc.api;

public interface SimpleRo {

	public abstract String getComponent();

	public abstract int getRemoteOperationType();

	/**
	 * Boolean indicating if optional element exists
	 */
	public abstract boolean existsState();

	/**
	 * Check existsState first.
	 */
	public abstract String getState();
}

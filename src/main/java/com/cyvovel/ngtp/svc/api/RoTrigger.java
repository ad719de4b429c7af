/*
 * Names three trigger codes and gives one setter per code. Only NO_LATER_THAN comes with a Date,
 * read back through getNoLaterThan.
 */
package com.cyvovel.ngtp.svc.api;

import java.util.Date;

public interface RoTrigger {

	public static final int NOW = 0;
	public static final int AT_CONVENIENCE = 1;
	public static final int NO_LATER_THAN = 3;

	public abstract int getTrigger();

	public abstract void setNow();

	public abstract void setAtConvenicence();

	public abstract void setNoLaterThan(Date date);

	public abstract Date getNoLaterThan();

}

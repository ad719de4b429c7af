package com.valmelia.gskills.controller;

import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.sun.lwuit.Container;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.util.Timer;
import java.util.TimerTask;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * class responsible for periodically refreshing the current view with the
 * latest sensor data
 * 
 * 
 */
class ViewRefreshTimer {

	private Logger logger = Log.createLogger(this.getClass().getName());

	private AtomicBoolean refreshView;
	private Container currentView = null;
	private long currentTime;
	private Timer refreshViewTimer;
	private int viewRefreshRate = ResKeyPropertiesFactory.getViewRefreshFrequency();
	private long timeTORepaintPreviousView = 0;

	ViewRefreshTimer() {
		this.refreshView = new AtomicBoolean(false);
	}

	/**
	 * This is the timer task that refreshes the view on updated HU data
	 *
	 */
	private class RefreshViewTimerTask extends TimerTask {
		/**
		 * The timer callback method
		 */
		@Override
		public void run() {
			try {
				if (ViewRefreshTimer.this.refreshView.get() && ViewRefreshTimer.this.currentView != null) {
					ViewRefreshTimer.this.currentTime = System.currentTimeMillis();

					if (ViewRefreshTimer.this.timeTORepaintPreviousView < 500) {
						((GskillsViewDataListener) ViewRefreshTimer.this.currentView).updateViewOnDataChanged();
					} else {
						if (ViewRefreshTimer.this.logger.isDebugEnabled()) {
							ViewRefreshTimer.this.logger.debug("skip a repaint, time to refresh previous view: "
									+ ViewRefreshTimer.this.timeTORepaintPreviousView);
						}
					}

					ViewRefreshTimer.this.timeTORepaintPreviousView = System.currentTimeMillis()
							- ViewRefreshTimer.this.currentTime;
				}
			} catch (Throwable e) {
				ViewRefreshTimer.this.logger.error("", e);
			}
		}
	}

	/**
	 * This method sets the new current view and the refresh flag
	 * 
	 * @param refreshRequired
	 *            indicates if data changed
	 * @param newView
	 *            the new current view
	 */
	protected void setRefreshView(boolean refreshRequired, Container newView) {
		if (refreshRequired) {
			GskillsDataModelFactory.getSensorDataModel().setViewOrUnitHasChanged(true);
			this.currentView = newView;

			((GskillsViewDataListener) this.currentView).updateViewOnDataChanged();
			GskillsDataModelFactory.getSensorDataModel().setViewOrUnitHasChanged(false);
			this.currentTime = System.currentTimeMillis();
		}
		this.refreshView.set(refreshRequired);
	}

	/**
	 * This method kills the timer used to refresh the view
	 */
	protected void stopTimer() {
		try {
			if (this.refreshViewTimer != null) {
				this.refreshViewTimer.cancel();
				if (this.logger.isDebugEnabled()) {
					this.logger.debug("stopTimer successful");
				}

			}
		} catch (Exception e) {
			this.logger.error("", e);
		}
	}

	/**
	 * start the timer which will be responsible for updating the view.
	 */
	public void startTimer() {
		this.refreshViewTimer = new Timer();
		this.currentTime = System.currentTimeMillis();
		RefreshViewTimerTask refreshViewTimerTask = new RefreshViewTimerTask();
		this.refreshViewTimer.scheduleAtFixedRate(refreshViewTimerTask, 0, this.viewRefreshRate);
	}
}

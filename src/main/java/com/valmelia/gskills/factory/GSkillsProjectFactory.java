package com.valmelia.gskills.factory;

import com.valmelia.gskills.GSkillsLifeCycleListener;
import com.valmelia.gskills.controller.savetimerrun.TimerSavingData;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.gskills.xlet.GSkillsModule;
import com.valmelia.sdp.common.SDPClientException;

import edu.emory.mathcs.backport.java.util.concurrent.ExecutorService;
import edu.emory.mathcs.backport.java.util.concurrent.Executors;
import edu.emory.mathcs.backport.java.util.concurrent.ScheduledThreadPoolExecutor;
import edu.emory.mathcs.backport.java.util.concurrent.SynchronousQueue;
import edu.emory.mathcs.backport.java.util.concurrent.ThreadPoolExecutor;
import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;

import javax.microedition.xlet.XletContext;
import javax.microedition.xlet.ixc.IxcRegistry;

/**
 * This class provides all different objects of the GSkills project
 * 
 */
public class GSkillsProjectFactory {

	/**
	 * This object is required while registering the xlet
	 * 
	 * @param registry
	 *            instance
	 * @param xletContext
	 *            instance
	 * @return instance of the <code>GSkillsModule</code>
	 */
	public static GSkillsModule getGSkillsModule(final IxcRegistry registry,
            final XletContext xletContext) throws SDPClientException {
		// Each call builds a new module. The cast relies on IxcRegistry also being a java.rmi
		// Registry. Any SDPClientException from building the module reaches the caller.
		return new GSkillsModule((Registry) registry, xletContext);
	}

	/**
	 * This object is required to manage the life cycle of the xlet container
	 * 
	 * @return instance of the <code>GSkillsLifeCycleListener</code>
	 * @throws AccessException
	 * @throws RemoteException
	 */
	public static GSkillsLifeCycleListener getGSkillsLifeCycleListener()
	        throws AccessException, RemoteException {
		// A new listener on every call. The declared RMI exceptions come from its construction.
		return new GSkillsLifeCycleListener();
	}

	/**
	 * Saving the timer records into different sources
	 * 
	 * @return instance
	 */

	public static TimerSavingData getTimerSavingData() {
		return new TimerSavingData();
	}

	/**
	 * This method will return a singleton instance of the data listeners
	 * threadpool
	 * 
	 * @return instance of the <code>ExecutorService</code>
	 */
	private static final ThreadPoolExecutor dataListenersExecutor = new ThreadPoolExecutor(
	        GSkillsProperties.getDataListenersThreadpoolSize(),
	        GSkillsProperties.getDataListenersThreadpoolSize(), 0L,
	        TimeUnit.SECONDS, new SynchronousQueue());

	/**
	 * This pool is built when the class first loads, with core and maximum both at the configured
	 * size. A SynchronousQueue holds no tasks, so once every thread is busy a further execute or
	 * submit is rejected with RejectedExecutionException instead of waiting. Every pool here reads
	 * GSkillsProperties, so a size of zero, a missing size or a non-numeric size stops this whole
	 * class from loading.
	 */
	public static ExecutorService getDataListenersExecutor() {
		return dataListenersExecutor;
	}

	/**
	 * This method will return the singleton instance of the view change
	 * threadpool
	 * 
	 * @return instance of the <code>ExecutorService</code>
	 */
	private static final ThreadPoolExecutor viewChangeExecutor = new ThreadPoolExecutor(
	        GSkillsProperties.getViewChangeThreadpoolSize(),
	        GSkillsProperties.getViewChangeThreadpoolSize(), 0L,
	        TimeUnit.SECONDS, new SynchronousQueue());

	/**
	 * The same hand-off rule as the data listener pool applies: there is no queue, and extra tasks
	 * are rejected while all threads are busy.
	 */
	public static ExecutorService getViewChangeExecutor() {
		return viewChangeExecutor;
	}
	
	/**
	 * shutdownNow interrupts running tasks. The field is final, so the pool cannot be replaced and
	 * every later submission is rejected.
	 */
	public static void destroyViewChangeExecutor() {
		viewChangeExecutor.shutdownNow();
	}

	public static void destroyDataListenersExecutor() {
		dataListenersExecutor.shutdownNow();
	}

	/**
	 * This method will return a singleton instance of the initialize
	 * application threadpool
	 * 
	 * @return instance of the <code>ExecutorService</code>
	 */
	private static final ExecutorService startApplicationExecutor = Executors
	        .newFixedThreadPool(GSkillsProperties.getStartAppThreadpoolSize());

	/**
	 * This is a fixed pool with an unbounded queue, so tasks beyond the pool size wait instead of
	 * being rejected.
	 */
	public static ExecutorService getInitializeApplicationExecutor() {
		return startApplicationExecutor;
	}

	/**
	 * Queued tasks are dropped, since the list returned by shutdownNow is ignored.
	 */
	public static void destroyStartApplicationExecutor() {
		startApplicationExecutor.shutdownNow();
	}

	/**
	 * This method will return a singleton instance of the ExecutorService for
	 * sending the HTML TimerData to website service.
	 * 
	 * @return
	 */
	private static ExecutorService sendDataToWebsiteExecutor = Executors
	        .newFixedThreadPool(GSkillsProperties
	                .getSendDataToWebsiteThreadpoolSize());

	/**
	 * Returns SendHTMLTimerDataToWebsite ExecutorService instance
	 * 
	 * @return
	 */
	public static ExecutorService getSendDataToWebsiteExecutor() {
		return sendDataToWebsiteExecutor;
	}

	/**
	 * A fresh callable on each call. It is only built here, not submitted.
	 */
	public static SendToWebsiteCallable getSendToWebsiteCallable(
	        final String htmlFileContent, final String fileName,
	        GskillsViewDataListener commonTimerViewContainer) {
		return new SendToWebsiteCallable(htmlFileContent, fileName,
		        commonTimerViewContainer);
	}

	public static void destroySendDataToWebsiteExecutor() {
		sendDataToWebsiteExecutor.shutdownNow();
	}

	/**
	 * This will help to delay the register of the sensor listeners.
	 */
	private static final ScheduledThreadPoolExecutor regsiterTimerListenersExecutor = new ScheduledThreadPoolExecutor(
	        GSkillsProperties.getRegisterTimerListenerThreadpoolSize());

	/**
	 * Scheduled tasks queue without limit. Only the thread count comes from the properties.
	 */
	public static ScheduledThreadPoolExecutor getRegisterTimerListener() {
		return regsiterTimerListenersExecutor;
	}
}

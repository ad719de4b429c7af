/*
 * Moves speed-unit updates off the sensor callback thread. dataReceived submits a task to a shared
 * executor. That task reads the first int of the first Data element and stores it as the current
 * unit in GskillsStateManager.
 */
package com.valmelia.gskills.listener;

import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.view.common.GskillsStateManager;

import edu.emory.mathcs.backport.java.util.concurrent.Callable;
import edu.emory.mathcs.backport.java.util.concurrent.ExecutorService;

import konax.sensors.Data;
import konax.sensors.DataListener;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class UnitListener implements DataListener {

    private Logger logger = LoggerFactory.getLogger(UnitListener.class);
    /**
     * Static, so every instance queues its work on the same executor that the project factory
     * supplies.
     */
    private static final ExecutorService dataListenerExecutor = GSkillsProjectFactory.getDataListenersExecutor();
    private GskillsStateManager stateManager = GskillsStateManager.getInstance();

    public void dataReceived(final SensorConnection sensor, final Data[] data, final boolean isDataLost) {
        try {
            logger.trace("UnitListener.dataReceived()");
            // The returned Future is not kept, so the task's outcome is only visible through its
            // own logging.
            dataListenerExecutor.submit(new NotifyModelDataChange(data));
        } catch (Throwable e) {
            logger.trace("ignoring Harman data ", e);
        }
    }

    private class NotifyModelDataChange implements Callable {
        Data[] data;


        public NotifyModelDataChange(Data[] newData) {
            this.data = newData;
        }

        public Object call() throws Exception {
            try {
                logger.trace("UnitListener.NotifyModelDataChange.call()");
                // Only null is guarded; an empty array or empty value array throws inside the try
                // and is logged as an error.
                if (data != null) {
                    int curretunit = data[0].getIntValues()[0];
                    logger.trace("{} Workaround log - Speed unit = " + curretunit);
                    stateManager.setCurrentUnit(curretunit);
                }
            } catch (Exception ex) {
                logger.error("get system Unit error:" + ex);
            }
            // Callable requires a return value; null is returned in every case.
            return null;
        }
    }

}

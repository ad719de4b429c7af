/*
 * Forwards peak acceleration sensor data to the model's setVehAccelerationPeakData. A trace
 * message is logged on each call, and any Throwable is logged and dropped.
 */
package com.valmelia.gskills.listener;

import com.valmelia.gskills.model.sensordata.CommonSensorModel;

import kona.logger.Log;

import konax.sensors.Data;
import konax.sensors.DataListener;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;

public class VehAccelPeakDataListener implements DataListener {

    private Logger logger = kona.logger.Log.createLogger(getClass().getName());
    private CommonSensorModel dataModel;

    public VehAccelPeakDataListener(CommonSensorModel sensorDataModel){
        dataModel = sensorDataModel;
    }

    public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost) {
        try {
            logger.trace("{} VehAccelPeakDataListener.dataReceived() should not be called");
            // Passes the whole array along unchanged; the model decides what to read from it.
            dataModel.setVehAccelerationPeakData(data);
        } catch (Throwable e) {
            logger.trace("ignoring Harman data ", e);
        }
    }
}

/*
 * Hands coolant temperature sensor data, unchanged, to the model's setEngineCoolantTemp. Any
 * Throwable from logging or from the model is logged at trace level and dropped.
 */
package com.valmelia.gskills.listener;

import com.valmelia.gskills.model.sensordata.CommonSensorModel;

import kona.logger.Log;

import konax.sensors.Data;
import konax.sensors.DataListener;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;

public class CoolantTempDataListener implements DataListener {

    private CommonSensorModel dataModel = null;
    private Logger logger = Log.createLogger(getClass().getName());

    public CoolantTempDataListener(CommonSensorModel dataModel) {
        this.dataModel = dataModel;
    }

    public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost) {
        try {
            // The log reads the first value before the model call, so a null or empty array throws
            // and the model is never reached.
            logger.trace("{} Workaround log - coolant temp update received: "+data[0].getIntValues()[0]);
            dataModel.setEngineCoolantTemp(data);
        } catch (Throwable e) {
            logger.trace("ignoring Harman data for coolant temp", e);
        }
    }

}

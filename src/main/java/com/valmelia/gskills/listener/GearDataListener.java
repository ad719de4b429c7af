package com.valmelia.gskills.listener;

import com.valmelia.gskills.model.sensordata.CommonSensorModel;

import kona.logger.Log;

import konax.sensors.Data;
import konax.sensors.DataListener;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;

public class GearDataListener implements DataListener {

    private CommonSensorModel dataModel = null;
    private Logger logger = Log.createLogger(getClass().getName());

    public GearDataListener(CommonSensorModel dataModel) {
        this.dataModel = dataModel;
    }

    public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost) {
        // Samples go to the model unchecked and isDataLost is ignored. Any Throwable is traced and
        // dropped rather than thrown back to the sensor caller.
        try {
            dataModel.setGear(data);
        } catch (Throwable e) {
            logger.trace("ignoring Harman data for gear", e);
        }
    }

}

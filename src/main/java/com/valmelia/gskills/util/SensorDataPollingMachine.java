/*
 * Reads one integer from the vehicle-line sensor connection, returning 0 when no data comes back
 * or any exception is thrown.
 */
package com.valmelia.gskills.util;

import com.valmelia.gskills.constants.SensorConnectionEnum;

import konax.sensors.Data;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Class SensorDataPollingMachine
 * 
 * Reads the vehicle line from the VEH_LINE sensor connection.
 * 
 */
public class SensorDataPollingMachine {
	private Logger logger = LoggerFactory.getLogger(SensorDataPollingMachine.class);
	
	public int getVehLine() {
		int vehLine = 0;
		try {
			SensorConnection vehLineSensorConnection = SensorConnectionEnum.VC_VEH_LINE.getSensorConnection();
			Data[] datas = vehLineSensorConnection.getData(1);
			// If getData throws, control jumps to the catch and this close is skipped.
			SensorConnectionEnum.VC_VEH_LINE.closeSensorConnection();

			if (datas != null) {
				// Only the first value of the first item is used; an empty array throws and is
				// caught, leaving 0.
				int[] intData = datas[0].getIntValues();
				vehLine = intData[0];
				if (logger.isInfoEnabled()) {
					logger.info("get vehicle Line  : " + vehLine);
				}
			}

		} catch (Exception ex) {
			logger.error("Error in get Line :", ex);
		}
		
		return vehLine;
	}

}

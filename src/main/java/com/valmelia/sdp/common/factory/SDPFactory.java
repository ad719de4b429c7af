/*
 * A single access point to the platform services and vehicle components a module uses: record
 * storage, location, telematics, component, connectivity and app management, platform information,
 * automotive components such as theft alarm, power mode and tire pressure, polling settings and
 * their names, the HMI language, on-off control, phone, sensor data, lockout and performance SRT
 * data. Several getters declare a checked exception when a component or service cannot be
 * supplied, and callers must handle it. Everything else is returned through the interface types
 * alone, so the implementation decides which concrete objects back them.
 */
package com.valmelia.sdp.common.factory;

import com.valmelia.sdp.interfaces.AqAppManager;
import com.valmelia.sdp.interfaces.AqComponentManager;
import com.valmelia.sdp.interfaces.AqConnectivityManager;
import com.valmelia.sdp.interfaces.AqConnector;
import com.valmelia.sdp.interfaces.AqLocationProvider;
import com.valmelia.sdp.interfaces.AqOnOffControl;
import com.valmelia.sdp.interfaces.AqPerformanceSRTManager;
import com.valmelia.sdp.interfaces.AqPhoneManager;
import com.valmelia.sdp.interfaces.AqPlatformInfo;
import com.valmelia.sdp.interfaces.AqRecordStore;
import com.valmelia.sdp.interfaces.AqTelematicManager;

import javax.microedition.location.Criteria;
import javax.microedition.location.LocationException;

import kona.lockout.Lockout;
import kona.lockout.LockoutException;
import kona.onoffcontrol.OnOffControlException;

import konax.automotive.PollingDurationFive;
import konax.automotive.PollingDurationFour;
import konax.automotive.PollingDurationOne;
import konax.automotive.PollingDurationSeven;
import konax.automotive.PollingDurationSix;
import konax.automotive.PollingDurationThree;
import konax.automotive.PollingDurationTwo;
import konax.automotive.PollingIntervalFive;
import konax.automotive.PollingIntervalFour;
import konax.automotive.PollingIntervalOne;
import konax.automotive.PollingIntervalSeven;
import konax.automotive.PollingIntervalSix;
import konax.automotive.PollingIntervalThree;
import konax.automotive.PollingIntervalTwo;
import konax.automotive.PowerMode;
import konax.automotive.TheftAlarm;
import konax.automotive.TirePressure;
import konax.automotive.UnsupportedComponentException;
import konax.sensors.DataListener;
import konax.sensors.SensorConnection;

public interface SDPFactory {

    public AqRecordStore getRecordStore(final String name);
    
    /**
     * Criteria comes from the javax.microedition.location API, and its LocationException must be
     * handled by the caller.
     */
    public AqLocationProvider getLocationProvider(final Criteria criteria) throws LocationException;
    
    public AqTelematicManager getTelematicManager();
    
    public AqComponentManager getComponentManager();
    
    public AqConnectivityManager getConnectivityManager();
    
    public AqConnector getConnector();
    
    public AqAppManager getAppManager();
    
    public AqPlatformInfo getPlatformInfo();
    
    /**
     * This getter declares UnsupportedComponentException, so callers must handle that case; the
     * power mode and tire pressure getters below declare no checked exception.
     */
    public TheftAlarm getTheftAlarmComponent() throws UnsupportedComponentException;
    
    public PowerMode getPowerModeSensor();

    public TirePressure getTirePressureComponent();
    
    /**
     * There are seven polling duration components, numbered One to Seven. Each is fetched by its
     * own getter, and each getter can throw UnsupportedComponentException.
     */
    public PollingDurationOne getPollingDurationOne() throws UnsupportedComponentException;

    public PollingDurationTwo getPollingDurationTwo() throws UnsupportedComponentException;

    public PollingDurationThree getPollingDurationThree() throws UnsupportedComponentException;

    public PollingDurationFour getPollingDurationFour() throws UnsupportedComponentException;

    public PollingDurationFive getPollingDurationFive() throws UnsupportedComponentException;

    public PollingDurationSix getPollingDurationSix() throws UnsupportedComponentException;

    public PollingDurationSeven getPollingDurationSeven() throws UnsupportedComponentException;

    /**
     * The seven polling interval components follow the same pattern, each able to throw
     * UnsupportedComponentException.
     */
    public PollingIntervalOne getPollingIntervalOne() throws UnsupportedComponentException;

    public PollingIntervalTwo getPollingIntervalTwo() throws UnsupportedComponentException;

    public PollingIntervalThree getPollingIntervalThree() throws UnsupportedComponentException;

    public PollingIntervalFour getPollingIntervalFour() throws UnsupportedComponentException;

    public PollingIntervalFive getPollingIntervalFive() throws UnsupportedComponentException;

    public PollingIntervalSix getPollingIntervalSix() throws UnsupportedComponentException;

    public PollingIntervalSeven getPollingIntervalSeven() throws UnsupportedComponentException;

    /**
     * These three methods map a numeric id to its name for a polling duration, a polling interval
     * or a start time; the implementation defines which ids are valid.
     */
    public String getPollingDurationName(final int durationId);
    
    public String getPollingIntervalName(final int intervalId);

    public String getStartTimeName(final int startTimeId);
    
    public int getHMILanguage();
    
    /**
     * Can fail with OnOffControlException from the kona on-off control API, which the caller must
     * handle.
     */
    public AqOnOffControl getAqOnOffControl() throws OnOffControlException;
    
    public AqPhoneManager getApPhoneManager();
             
    public SensorConnection getSensorConnection();

    public DataListener getDataListener();
    
    /**
     * Can fail with LockoutException from the kona lockout API, which the caller must handle.
     */
    public Lockout getLockout() throws LockoutException;
    
    public AqPerformanceSRTManager getAqPerformanceSRTManager();
}

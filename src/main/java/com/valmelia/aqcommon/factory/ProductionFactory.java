/*
 * Production SDPFactory that hands out the platform-backed wrappers. Most getters build a new
 * wrapper on each call. The component manager is a shared singleton, and the theft alarm is
 * fetched once and cached under a lock. The polling duration and polling interval components are
 * looked up by name through the component manager. Those names are built once per construction
 * from configured prefixes and a suffix array, and are kept in static arrays indexed 0 to 6.
 * getHMILanguage maps the platform locale to a language code and falls back to 1 on any failure.
 */
package com.valmelia.aqcommon.factory;

import com.valmelia.konawrappers.AqAppManagerImpl;
import com.valmelia.konawrappers.AqComponentManagerImpl;
import com.valmelia.konawrappers.AqConnectivityManagerImpl;
import com.valmelia.konawrappers.AqConnectorImpl;
import com.valmelia.konawrappers.AqLocationProviderImpl;
import com.valmelia.konawrappers.AqOnOffControlImpl;
import com.valmelia.konawrappers.AqPerformanceSRTManagerImpl;
import com.valmelia.konawrappers.AqPhoneManagerImpl;
import com.valmelia.konawrappers.AqPlatformInfoImpl;
import com.valmelia.konawrappers.AqRecordStoreImpl;
import com.valmelia.konawrappers.AqTelematicManagerImpl;
import com.valmelia.sdp.common.SDPClientRuntimeException;
import com.valmelia.sdp.common.factory.SDPFactory;
import com.valmelia.sdp.common.impl.LanguageEnum;
import com.valmelia.sdp.common.properties.SDPCommonProperties;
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

import java.util.Locale;

import javax.microedition.location.Criteria;
import javax.microedition.location.LocationException;

import kona.lockout.Lockout;
import kona.lockout.LockoutException;
import kona.lockout.LockoutManager;
import kona.logger.Log;
import kona.onoffcontrol.OnOffControlException;
import kona.platform.PlatformInfo;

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

import net.sf.microlog.core.Logger;

/**
 * ProductionFactory.java
 */
class ProductionFactory implements SDPFactory {
    /**
     * Guards the lazy lookup of theftAlarm so concurrent first calls fetch the component only
     * once.
     */
    Object alarmlock = new Object();
    private TheftAlarm theftAlarm;

    private static Logger logger = Log.createLogger(ProductionFactory.class
            .getName());
    private static final int SENSORS_COUNT = 7;
    /**
     * Read once at class load. It must hold at least SENSORS_COUNT entries, or initNames throws
     * ArrayIndexOutOfBoundsException while the constructor is running.
     */
    private static final String[] numberSuffix =
            SDPCommonProperties.getNumberPrefixArray();
    private static final String pollingDurationPrefix =
            SDPCommonProperties.getPollingDurationPrefix();
    private static final String pollingIntervalPrefix =
            SDPCommonProperties.getPollingIntervalPrefix();
    private static final String startTimePrefix =
            SDPCommonProperties.getStarttimePrefix();
    /**
     * These arrays are static but are filled by the constructor, so they stay null-filled until
     * the first ProductionFactory exists. Each later construction writes the same values again.
     */
    private static String[] pollingDurationNames = new String[SENSORS_COUNT];
    private static String[] pollingIntervalNames = new String[SENSORS_COUNT];
    private static String[] startTimeNames = new String[SENSORS_COUNT];

    ProductionFactory() {
        initNames();
    }

    /**
     * Index i maps to sensor i + 1. For example, slot 0 gets pollingDurationPrefix +
     * numberSuffix[0], which names the component returned by getPollingDurationOne.
     */
    private void initNames() {
        for (int i = 0; i < SENSORS_COUNT; i++) {
            pollingDurationNames[i] = pollingDurationPrefix + numberSuffix[i];
            pollingIntervalNames[i] = pollingIntervalPrefix + numberSuffix[i];
            // Unlike the two names above, start time names use the numeral i + 1, so index 0 gives
            // startTimePrefix followed by "1".
            startTimeNames[i] = startTimePrefix + (i + 1);
        }
    }

    @Override
    public AqRecordStore getRecordStore(String name) {
        AqRecordStore recStore = new AqRecordStoreImpl(name);
        return recStore;
    }

    public AqTelematicManager getTelematicManager() {
        return new AqTelematicManagerImpl();
    }

    /**
     * Returns the shared instance from getInstance rather than a new object, so every component
     * lookup in this class goes through one manager.
     */
    public AqComponentManager getComponentManager() {

        return AqComponentManagerImpl.getInstance();
    }


    @Override
    public AqLocationProvider getLocationProvider(Criteria criteria)
            throws LocationException {
        AqLocationProviderImpl lp = null;

        lp = new AqLocationProviderImpl(criteria);
        return lp;
    }

    @Override
    public AqConnectivityManager getConnectivityManager() {
        AqConnectivityManagerImpl mgr = null;

        mgr = new AqConnectivityManagerImpl();
        return mgr;
    }

    @Override
    public TheftAlarm getTheftAlarmComponent()
            throws UnsupportedComponentException {
        try {

            // The name is read on each call, but it is used only before the component has been
            // cached.
            String theftAlarmName =
                    SDPCommonProperties.getTheftAlarmName();

            synchronized (alarmlock) {
                // If the alarm component is not initiated yet
                // initiate it
                if (theftAlarm == null) {
                    // The component manager returns a generic component, so the result is cast to
                    // TheftAlarm; a mismatched component type throws ClassCastException and is
                    // wrapped below.
                    theftAlarm =
                            (TheftAlarm) getComponentManager().getComponent(
                                    theftAlarmName);
                }
            }

            return theftAlarm;
        } catch (UnsupportedComponentException e) {
            logger.error("", e);
            throw e;
        } catch (Throwable e) {
            logger.error("", e);
            throw new SDPClientRuntimeException(e);
        }
    }

    @Override
    public TirePressure getTirePressureComponent() {

        return null;
    }

    @Override
    public AqConnector getConnector() {
        return new AqConnectorImpl();
    }

    /**
     * Valid indexes are 0 to SENSORS_COUNT - 1. Any other index throws
     * ArrayIndexOutOfBoundsException. The same holds for the two getters below.
     */
    public String getPollingDurationName(int index) {
        return pollingDurationNames[index];
    }

    public String getPollingIntervalName(int index) {
        return pollingIntervalNames[index];
    }

    public String getStartTimeName(int index) {
        return startTimeNames[index];
    }

    /**
     * The seven duration getters and the seven interval getters follow one pattern. Each one asks
     * the component manager anew on every call, with no caching. Getters One to Seven use indexes
     * 0 to 6, and an unsupported component propagates to the caller.
     */
    @Override
    public PollingDurationOne getPollingDurationOne()
            throws UnsupportedComponentException {

        return (PollingDurationOne) getComponentManager().getComponent(
                getPollingDurationName(0));
    }

    @Override
    public PollingDurationTwo getPollingDurationTwo()
            throws UnsupportedComponentException {
        return (PollingDurationTwo) getComponentManager().getComponent(
                getPollingDurationName(1));
    }

    @Override
    public PollingDurationThree getPollingDurationThree()
            throws UnsupportedComponentException {
        return (PollingDurationThree) getComponentManager().getComponent(
                getPollingDurationName(2));
    }

    @Override
    public PollingDurationFour getPollingDurationFour()
            throws UnsupportedComponentException {
        return (PollingDurationFour) getComponentManager().getComponent(
                getPollingDurationName(3));
    }

    @Override
    public PollingDurationFive getPollingDurationFive()
            throws UnsupportedComponentException {
        return (PollingDurationFive) getComponentManager().getComponent(
                getPollingDurationName(4));
    }

    @Override
    public PollingDurationSix getPollingDurationSix()
            throws UnsupportedComponentException {
        return (PollingDurationSix) getComponentManager().getComponent(
                getPollingDurationName(5));
    }

    @Override
    public PollingDurationSeven getPollingDurationSeven()
            throws UnsupportedComponentException {
        return (PollingDurationSeven) getComponentManager().getComponent(
                getPollingDurationName(6));
    }

    @Override
    public PollingIntervalOne getPollingIntervalOne()
            throws UnsupportedComponentException {
        return (PollingIntervalOne) getComponentManager().getComponent(
                getPollingIntervalName(0));
    }

    @Override
    public PollingIntervalTwo getPollingIntervalTwo()
            throws UnsupportedComponentException {
        return (PollingIntervalTwo) getComponentManager().getComponent(
                getPollingIntervalName(1));
    }

    @Override
    public PollingIntervalThree getPollingIntervalThree()
            throws UnsupportedComponentException {
        return (PollingIntervalThree) getComponentManager().getComponent(
                getPollingIntervalName(2));
    }

    @Override
    public PollingIntervalFour getPollingIntervalFour()
            throws UnsupportedComponentException {
        return (PollingIntervalFour) getComponentManager().getComponent(
                getPollingIntervalName(3));
    }

    @Override
    public PollingIntervalFive getPollingIntervalFive()
            throws UnsupportedComponentException {
        return (PollingIntervalFive) getComponentManager().getComponent(
                getPollingIntervalName(4));
    }

    @Override
    public PollingIntervalSix getPollingIntervalSix()
            throws UnsupportedComponentException {
        return (PollingIntervalSix) getComponentManager().getComponent(
                getPollingIntervalName(5));
    }

    @Override
    public PollingIntervalSeven getPollingIntervalSeven()
            throws UnsupportedComponentException {
        return (PollingIntervalSeven) getComponentManager().getComponent(
                getPollingIntervalName(6));
    }

    /**
     * Unlike the polling getters, an unsupported PowerMode is only logged, and the method returns
     * null, so callers must check for null.
     */
    @Override
    public PowerMode getPowerModeSensor() {
        PowerMode powerMode = null;
        try {

            powerMode = (PowerMode) getComponentManager().getComponent(
                    "PowerMode");
        } catch (UnsupportedComponentException e) {

            logger.error("Error getting PowerMode compomonent", e);
        }
        return powerMode;
    }

    public int getHMILanguage() {
        // Fallback code returned whenever any step below throws.
        int currentLanguageCode = 1;

        try {

            PlatformInfo platformInfo = PlatformInfo.getPlatformInfo();
            Locale locale = platformInfo.getCurrentLocale();
            String lang = locale.getLanguage();
            String country = locale.getCountry();
            // Builds the lookup key as language underscore country; for example, a locale with
            // language en and country US gives "en_US".
            String mappedString = lang + "_" + country;
            logger.info("language code: " + mappedString);
            LanguageEnum langEnum =
                    LanguageEnum.getForString(mappedString);
            // If getForString returns null for an unknown key, this call throws, the Throwable
            // branch catches it, and the result stays 1.
            currentLanguageCode = langEnum.getInt();

            logger.debug("Current landuage code: "
                    + currentLanguageCode);
        } catch (Throwable t) {
            logger.error("", t);
            // keep the default language code
        }

        return currentLanguageCode;
    }

    @Override
    public AqAppManager getAppManager() {
        return new AqAppManagerImpl();
    }

    public AqPlatformInfo getPlatformInfo() {
        return new AqPlatformInfoImpl();
    }

    @Override
    public SensorConnection getSensorConnection() {
        return null;
    }

    @Override
    public DataListener getDataListener() {
        return null;
    }

    /**
     * Delegates to the platform lockout manager each call, and LockoutException passes straight
     * through to the caller.
     */
    @Override
    public Lockout getLockout() throws LockoutException {
        return LockoutManager.getLockout();

    }

    @Override
    public AqPhoneManager getApPhoneManager() {
        return new AqPhoneManagerImpl();

    }

    @Override
    public AqOnOffControl getAqOnOffControl() throws OnOffControlException {
        return new AqOnOffControlImpl();
    }

    @Override
    public AqPerformanceSRTManager getAqPerformanceSRTManager() {
        return new AqPerformanceSRTManagerImpl();
    }


}

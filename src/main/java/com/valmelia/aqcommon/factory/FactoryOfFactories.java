/*
 * Chooses the SDPFactory implementation that callers receive, based on whether the API is
 * emulated. The public entry reads the emulation flag from SDPCommonProperties and passes it to
 * the package-visible overload. When emulated, that overload loads the emulation factory by
 * reflection and caches it in a static field so later calls reuse it. Otherwise it returns the one
 * ProductionFactory held by a nested holder class. Any failure while loading the emulation class
 * is logged and rethrown as SDPClientRuntimeException.
 */
package com.valmelia.aqcommon.factory;

import com.valmelia.sdp.common.SDPClientRuntimeException;
import com.valmelia.sdp.common.factory.SDPFactory;
import com.valmelia.sdp.common.properties.SDPCommonProperties;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * FactoryOfFactories.java Generates physical factories
 */
public class FactoryOfFactories {

    private static Logger logger = Log
            .createLogger(FactoryOfFactories.class.getName());
    /**
     * Cached emulation factory. It stays null until a load succeeds, so a failed load is tried
     * again on the next emulated call.
     */
    private static SDPFactory emuFactory;

    /**
     * Private so the class is used only through its static methods.
     */
    private FactoryOfFactories() {
    }

    // Holder class: the production factory is created on first access
    static class FactoriesLoader {
        /**
         * The JVM serializes class initialization, so concurrent first callers all get this same
         * instance without explicit locking.
         */
        private final static SDPFactory prodFactory;

        static {
            prodFactory = new ProductionFactory();
        }

    }

    /**
     * Returns an implementation of <code>SDPFactory</code> that is appropriate
     * given the running conditions.
     *
     * @return an appropriate concrete <code>SDPFactory</code>
     *
     */
    public static SDPFactory getSDPClientFactory() {
        return getSDPClientFactory(SDPCommonProperties.isAPIEmulated());
    }

    /**
     * Package-visible so the choice can be forced without reading properties. The emulation class
     * is named only as a string, so it needs to be present only at run time and only when emulated
     * is true.
     */
    static SDPFactory getSDPClientFactory(boolean emulated) {
        if (emulated) {
            if (emuFactory == null) {
                try {
                    Class clazz = Class
                            .forName("com.valmelia.factoryemulator.EmulationSDPClientFactory");
                    // newInstance needs an accessible no-argument constructor. An access error, or
                    // a ClassCastException when the class does not implement SDPFactory, ends up
                    // in the Throwable branch below.
                    emuFactory = (SDPFactory) clazz.newInstance();
                } catch (ClassNotFoundException e) {
                    logger.error("", e);
                    throw new SDPClientRuntimeException(e);
                } catch (InstantiationException e) {
                    logger.error("", e);
                    throw new SDPClientRuntimeException(e);
                } catch (Throwable re) {
                    logger.error("", re);
                    throw new SDPClientRuntimeException(re);
                }
            }
            return emuFactory;
        }
        return FactoriesLoader.prodFactory;
    }
}

package com.valmelia.aqcommon.util;

import com.valmelia.sdp.interfaces.AqConnectionListener;
import com.valmelia.sdp.interfaces.AqConnectivityManager;

import edu.emory.mathcs.backport.java.util.concurrent.CountDownLatch;
import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

import kona.network.connectivitymanager.Connectivity;
import kona.network.connectivitymanager.NetworkInfo;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Connectivity manager which provides a convenience method to connect to the
 * internet and waits for network to be actually connected.
 * 
 */
public class InternetConnectivityManager
{

    private static final Logger logger = LoggerFactory.getLogger(InternetConnectivityManager.class);

    /**
     * Default wait for connectWithListener, in seconds.
     */
    private static final int CONNECTION_WAIT_TIMEOUT_SECONDS = 5;

    /**
     * Returns true once connectInternet returns without throwing. It does not wait for the network
     * to come up, and it never throws.
     */
    public static boolean connectNoListener(AqConnectivityManager connectMgr)
    {

        logger.debug("connectMgr: " + connectMgr);

        boolean weAreConnected = false;
        try
        {
            connectMgr.connectInternet();
            weAreConnected = true;
        }
        catch (Throwable e)
        {
            logger.error("Error trying to connect to the internet: ", e);
        }
        return weAreConnected;
    }

    /**
     * Convenience method to attempt a connection to the internet and wait with a
     * timeout of {@link #CONNECTION_WAIT_TIMEOUT_SECONDS} to allow the underlying
     * network to connect before returning.
     *
     * @param connectMgr
     * @return
     */
    public static boolean connectWithListener(AqConnectivityManager connectMgr)
    {
        return connectWithListener(connectMgr, CONNECTION_WAIT_TIMEOUT_SECONDS);
    }

    /**
     * Convenience method to attempt a connection to the internet and wait with a
     * timeout to allow the underlying network to connect before returning.
     * 
     * @param connectMgr
     * @param timeoutSec
     * @return
     */
    public static boolean connectWithListener(AqConnectivityManager connectMgr, int timeoutSec)
    {
        
        try
        {
            // internet is already connected, not try to connect again
            if (isNetworkConnected(connectMgr))
            {
                logger.info("Internet connected, not trying to connect again");
                return true;
            }

            // The latch has one count, so the first connected callback releases the waiter.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            ConnectivityListenerImpl listener = new ConnectivityListenerImpl(countDownLatch);
            connectMgr.connectInternet(listener);
            // True as soon as connected fires, false if timeoutSec runs out first, e.g. after 5 s
            // with the default. A timeout of zero or less does not wait.
            boolean connected = countDownLatch.await(timeoutSec, TimeUnit.SECONDS);
            logger.debug("latch has been released, are we connected? " + connected);
            return connected;

        }
        catch (Throwable e)
        {
            logger.error("Exception in attempt to connect with listener: " + e);
            return false;
        }
    }

    /**
     * Listener implementation required by the asynch connectivity interface,
     * when connected is received, we countdown the latch.
     * 
     * 
     */
    private static class ConnectivityListenerImpl implements AqConnectionListener
    {
        /**
         * Set through setSource; disconnected needs it to have been set first.
         */
        private Connectivity connectivity;
        private CountDownLatch countDownLatch;

        public ConnectivityListenerImpl(CountDownLatch countDownLatch)
        {
            this.countDownLatch = countDownLatch;
        }

        @Override
        public void connected(NetworkInfo networkInfo)
        {
            logger.debug("Connection Listener received CONNECTED message");
            // Later calls leave the latch at zero and have no further effect.
            countDownLatch.countDown();
        }

        @Override
        public void disconnected(NetworkInfo networkInfo)
        {
            logger.debug("Connection Listener received DISCONNECTED message");
            // This does not release the latch, so a waiting caller carries on until its timeout.
            connectivity.unregisterConnectionChangeListener(this);
        }

        @Override
        public void setSource(Connectivity connectivity)
        {
            logger.debug("Setting source to the listener");
            this.connectivity = connectivity;
        }
    }

    /**
     * True only when a connected network is reported and says it is connected. A null manager,
     * null info or any exception gives false.
     */
    private static boolean isNetworkConnected(AqConnectivityManager connectivity)
    {
        boolean networkConnected = false;
        if (connectivity != null)
        {
            try
            {
                NetworkInfo networkInfo = null;
                try{
                	networkInfo = connectivity.getConnectedNetwork();
                }catch(Throwable ex){
                	logger.error("Cannot get Network Info: ", ex);
                }
                logger.info("Is networkInfo null? " + (networkInfo == null));
                if (networkInfo != null)
                {
                    String deviceType = networkInfo.getDeviceType();
                    logger.info("networkInfo.getDeviceType() " + deviceType);
                    boolean isConnected = networkInfo.isConnected();
                    logger.info("[DeviceType: " + deviceType + " isConnected: " + isConnected + "]");
                    networkConnected = isConnected;
                }
            }
            catch (Throwable e)
            {
                logger.error("Error reading network info ", e);
            }
        }
        return networkConnected;
    }
}

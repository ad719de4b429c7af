/*
 * Lifecycle hooks for a module; initialising and starting it may fail with SDPClientException.
 */
package com.valmelia.sdp.common;

public interface XletModule {

    public void initModule() throws SDPClientException;

    public void destroyModule();

    public void startModule() throws SDPClientException;

    public void pauseModule();

}

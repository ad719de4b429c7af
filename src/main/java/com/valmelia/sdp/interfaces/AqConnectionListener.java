/*
 * Extends the platform connection-change listener with a way to receive its Connectivity source.
 */
package com.valmelia.sdp.interfaces;

import kona.network.connectivitymanager.Connectivity;
import kona.network.connectivitymanager.OnConnectionChangeListener;

public interface AqConnectionListener extends OnConnectionChangeListener {

	void setSource(Connectivity conn);
 
}

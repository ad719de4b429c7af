/*
 * The remote interface of the platform's SDP client, looked up in the RMI registry under
 * SDP_CLIENT_BIND_NAME. A caller registers a listener by its registry name for a set of service
 * types. Downlink traffic then reaches that listener as a DownlinkEventMessageHandle, which the
 * caller passes back here to fetch the message and then to acknowledge it. For outbound traffic, a
 * caller either opens a stateful event and sends data on its EventHandle until it terminates the
 * event, or sends a single stateless event by service type.
 */
package com.valmelia.sdp.common;

import com.valmelia.sdp.common.impl.WCarSvcVersion;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashSet;

public interface SDPClient extends Remote {
	/**
	 * Name under which the SDP client is bound in the platform's RMI registry.
	 */
	public static final String SDP_CLIENT_BIND_NAME = "SDP:com.valmelia.sdp.common.SDPClient";

	/**
	 * Per EventHandlerListener, the HashSet holds Integer service types, and the name must be the
	 * one the listener was bound under with Naming.
	 */
	public void setEventHandlerListener(String eventHandlerListenerName,
			HashSet serviceTypeList) throws RemoteException, SDPClientException;
    
	public void removeEventHandlerListener(String eventHandlerListenerName,
            HashSet serviceTypeList) throws RemoteException, SDPClientException;

    /**
     * The handle is the one received in EventHandlerListener.notify, and the wrapper carries the
     * message across RMI in encoded form.
     */
    public DsptMessageWrapper getDownlinkMessage(final DownlinkEventMessageHandle eventMsgHandle)
                                               throws RemoteException, SDPClientException;

    public void ackDownlinkMessage(final DownlinkEventMessageHandle eventMsgHandle)
                                                 throws RemoteException, SDPClientException;

    public void sendDataTU(final EventHandle evenHandle, final byte[] data)
                                                 throws RemoteException, SDPClientException;
    
    
    public void sendDataTU(final EventHandle evenHandle, final byte[] data, WCarSvcVersion carSvcVersion)
    throws RemoteException, SDPClientException;

    public EventHandle createStatefulEvent(final int serviceType) 
                                   throws RemoteException, SDPClientException;
    
    public void terminateEvent(final EventHandle eventHandle)
                                         throws RemoteException, SDPClientException;
    
    public void sendStatelessEvent(final int serviceType, final byte[] msg)
                                             throws RemoteException, SDPClientException;
    
    public void sendStatelessEvent(final int serviceType, final byte[] msg, WCarSvcVersion carSvcVersion)
	throws RemoteException, SDPClientException;
    
    public void requestCRQMNumber(final EventHandle evenHandle, byte[] data)
                                                          throws RemoteException, SDPClientException;
    
    public void requestCRQMNumber(final EventHandle evenHandle, byte[] data, WCarSvcVersion carSvcVersion)
    throws RemoteException, SDPClientException;
}

package com.valmelia.sdp.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A MIDlet wishing to receive notifications for an event must implement and 
 * register an object of this type by providing a {@link java.rmi.Naming Naming} 
 * name so that it can be looked up in the RMI registry. The MIDlet executes 
 * the following:
 * <table>
 * <tr><td><pre>
 * 1. Implement EventHandlerListener in an interface that extends Remote</pre></td></tr>
 * <tr><td><pre>
 * 2. public class MidletClass implements EventHandlerListenerRemote</pre></td></tr>
 * <tr><td><pre>
 * 3. Implement the method 'void notify(DownlinkEventMessageHandle deh)'</pre></td></tr>
 * <tr><td><pre>
 * 4. public startApp()</pre></td></tr>
 * <tr><td><pre>
 * 5. {</pre></td></tr>
 * <tr><td><pre>
 * 6.     Naming.rebind("EventHandlerListener", this);</pre></td></tr>
 * <tr><td><pre>
 * 7. }
 * </table>
 * 
 * <p>
 * 
 * After the listener is registered, it is possible to register this object to 
 * receive messages over the network. The MIDlet can indicate the type
 * of network event it wishes to receive notification of by invoking the
 * setEventHandlerListener() method on the SDPClient:
 * <table>
 * <tr><td><pre>
 * 1. SDPClient sdp = (SDPClient) Naming.lookup(SDPClient.SDP_CLIENT_BIND_NAME);</pre></td></tr>
 * <tr><td><pre>
 * 2. HashSet hs = new HashSet();</pre></td></tr>
 * <tr><td><pre>
 * 3. hs.add(new Integer(serviceType));</pre></td></tr>
 * <tr><td><pre>
 * 4.</pre></td></tr>
 * <tr><td><pre>
 * 5. .
 *                   .
 *                   .
 *                   .
 * </pre></td></tr>
 * <tr><td><pre>
 * 6. nn. sdp.setEventHandlerListener("EventHandlerListener", hs);</pre></td></tr>
 * </table>
 * 
 * @see com.valmelia.sdp.common.SDPClient
 */
public interface EventHandlerListener extends Remote { 

    /**
     * Being called from the SDPClient whenever an event message containing a 
     * backend message for this event is received.
     * 
     * @param eventMsgHandle  the event message handle to be passed to the 
     *                        SDPClient when calling getDownlinkMessage() 
     *                        or ackDownlinkMessage()
     * @throws RemoteException  Problem invoking the method through the RMI proxy.
     * @throws SDPClientException  Checked exception thrown when the notification 
     *                             can't be handled.
     */
    public void notify(final DownlinkEventMessageHandle eventMsgHandle)
                                      throws RemoteException, SDPClientException;
    
    /**
     * Being called from the SDPClient whenever an event containing a backend 
     * message related to an event is terminated.
     * 
     * @param eventHandle  teh EventHandle of the event which has been terminated
     * @throws RemoteException  Problem invoking the method through the RMI proxy.
     */
    public void eventTerminated(final EventHandle eventHandle) throws RemoteException;
    
    /**
     * Reports a failure on the event given by eventHandle, with th as the cause. Unlike notify, it
     * declares no SDPClientException, so an implementation must deal with its own failures instead
     * of throwing them back to the caller.
     */
    public void handleError(final EventHandle eventHandle, final Throwable th) throws RemoteException;

}

// Stand-in for the Xlet container's inter-Xlet communication StubException: no stub can be made for a remote object.
package javax.microedition.xlet.ixc;

import java.rmi.RemoteException;

public class StubException extends RemoteException {

	public StubException(String message) {
		super(message);
	}
}

// Stand-in for the Xlet container's XletStateChangeException: an Xlet refuses a change of state.
package javax.microedition.xlet;

public class XletStateChangeException extends Exception {

	public XletStateChangeException(String message) {
		super(message);
	}
}

// Stand-in for the Xlet container's UnavailableContainerException: the Xlet gets no container to draw in.
package javax.microedition.xlet;

public class UnavailableContainerException extends Exception {

	public UnavailableContainerException(String message) {
		super(message);
	}
}

// Stand-in for the Xlet container's XletContext: what the Xlet manager hands an Xlet.
package javax.microedition.xlet;

import java.awt.Container;

/**
 * Lacks the real XletContext's notifyPaused, resumeRequest and getXletProperty.
 */
public interface XletContext {

	/** @return the AWT container the Xlet draws in */
	Container getContainer() throws UnavailableContainerException;

	/** The Xlet tells its manager that it has destroyed itself. */
	void notifyDestroyed();
}

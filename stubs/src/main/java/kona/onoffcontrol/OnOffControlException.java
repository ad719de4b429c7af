// Stand-in for the kona on/off control's OnOffControlException.
package kona.onoffcontrol;

public class OnOffControlException extends Exception {

	public OnOffControlException(String message) {
		super(message);
	}
}

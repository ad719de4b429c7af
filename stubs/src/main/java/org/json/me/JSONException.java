// Stand-in for the J2ME JSON library's JSONException (checked, as there): a JSON text or value is not as asked.
package org.json.me;

public class JSONException extends Exception {

	public JSONException(String message) {
		super(message);
	}
}

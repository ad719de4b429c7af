// Stand-in for stringtree's JSONReader: reads a JSON text through org.json into plain Java values.
package org.stringtree.json;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONReader {

	/** @return a HashMap, ArrayList, String, Number or Boolean, or null for JSON null */
	public Object read(String string) {
		Object value = new JSONTokener(string).nextValue();
		if (value instanceof JSONObject) {
			return ((JSONObject) value).toMap();
		}
		if (value instanceof JSONArray) {
			return ((JSONArray) value).toList();
		}
		return JSONObject.NULL.equals(value) ? null : value;
	}
}

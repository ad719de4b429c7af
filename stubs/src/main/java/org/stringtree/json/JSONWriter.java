// Stand-in for stringtree's JSONWriter: writes a Map, List, String, Number or Boolean as JSON text through org.json.
package org.stringtree.json;

import org.json.JSONObject;

public class JSONWriter {

	public String write(Object object) {
		return JSONObject.valueToString(object);
	}
}

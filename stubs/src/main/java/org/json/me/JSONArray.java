// Stand-in for the J2ME JSON library's JSONArray: hands on to org.json's JSONArray.
package org.json.me;

public class JSONArray {

	final org.json.JSONArray json;

	public JSONArray() {
		json = new org.json.JSONArray();
	}

	public JSONArray(String source) throws JSONException {
		try {
			json = new org.json.JSONArray(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	JSONArray(org.json.JSONArray json) {
		this.json = json;
	}

	public int length() {
		return json.length();
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public JSONArray put(JSONObject value) {
		json.put(value.json);
		return this;
	}

	public String toString() {
		return json.toString();
	}
}

// Stand-in for the J2ME JSON library's JSONObject: hands on to org.json's JSONObject.
package org.json.me;

public class JSONObject {

	final org.json.JSONObject json;

	public JSONObject() {
		json = new org.json.JSONObject();
	}

	public JSONObject(String source) throws JSONException {
		try {
			json = new org.json.JSONObject(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	public boolean getBoolean(String key) throws JSONException {
		try {
			return json.getBoolean(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public int getInt(String key) throws JSONException {
		try {
			return json.getInt(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public long getLong(String key) throws JSONException {
		try {
			return json.getLong(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public String getString(String key) throws JSONException {
		try {
			return json.get(key).toString();
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public JSONArray getJSONArray(String key) throws JSONException {
		try {
			return new JSONArray(json.getJSONArray(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public boolean isNull(String key) {
		return json.isNull(key);
	}

	/** @param value a Boolean, Number, String, JSONObject or JSONArray; null removes the key */
	public JSONObject put(String key, Object value) throws JSONException {
		try {
			json.put(key, value instanceof JSONObject ? ((JSONObject) value).json
					: value instanceof JSONArray ? ((JSONArray) value).json : value);
			return this;
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public String toString() {
		return json.toString();
	}
}

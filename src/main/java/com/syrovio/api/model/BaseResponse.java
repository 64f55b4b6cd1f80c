/*
 * Parses server reply text into an org.json object and gives subclasses lookups that do not throw.
 * Each fetch helper catches JSONException, prints the stack trace and returns a fallback value.
 * The put helpers also log errors instead of throwing them, so subclass getters return a value,
 * possibly null or a sentinel, rather than failing.
 */
package com.syrovio.api.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse extends JSONObject {

    private static final String KEY_CODE = "code";
    private static final String KEY_MESSAGE = "message";

    /**
     * Throws JSONException for text that is not a JSON object; this is the only place a parse
     * error reaches the caller.
     */
    public BaseResponse(String dataString) throws JSONException {
        super(dataString);
    }

    /**
     * Subclasses override getCode and getMessage only to call these methods, so "code" and
     * "message" are read the same way in every response.
     */
    public String getCode() {
        return this.fetchString(KEY_CODE);
    }

    public String getMessage() {
        return this.fetchString(KEY_MESSAGE);
    }

    /**
     * Writes one key and logs the error instead of throwing, for example when org.json rejects a
     * NaN or infinite number.
     */
    protected void putObject(String key, Object value) {
        try {
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putBoolean(String key, boolean value) {
        try {
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putString(String key, String value) {
        try {
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putInt(String key, int value) {
        try {
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putDouble(String key, double value) {
        try {
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The float is widened to double first, so 0.1f is stored as 0.10000000149011612, not 0.1.
     */
    protected void putFloat(String key, float value) {
        try {
            this.put(key, (double) value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putLong(String key, long value) {
        try {
            this.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null and prints the trace when the key is missing or its value is not an object.
     */
    protected JSONObject fetchObject(String key) {

        JSONObject object = null;
        try {
            object = this.getJSONObject(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    protected JSONArray fetchArray(String key) {

        JSONArray array = null;
        try {
            array = this.getJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * Copies the array element by element. If getJSONArray or any getString throws, the partly
     * filled array is dropped and null is returned. For example, ["a","b"] gives {"a","b"}, and a
     * missing key gives null.
     */
    protected String[] fetchStringArray(String key) {

        String[] array = null;
        try {
            JSONArray jsonArray = this.getJSONArray(key);
            array = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                array[i] = jsonArray.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            array = null;
        }

        return array;
    }

    /**
     * Returns null for a missing key; otherwise it returns the value given by getString.
     */
    protected String fetchString(String key) {

        String value = null;
        try {
            value = this.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Falls back to false, so a missing flag and a false flag look the same.
     */
    protected boolean fetchBoolean(String key) {

        boolean value = false;
        try {
            value = this.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * The fallback Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a
     * negative number.
     */
    protected double fetchDouble(String key) {

        double value = Double.MIN_VALUE;
        try {
            value = this.getDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Falls back to Integer.MIN_VALUE, -2147483648, which callers can compare against to detect a
     * missing or unreadable value.
     */
    protected int fetchInt(String key) {

        int value = Integer.MIN_VALUE;
        try {
            value = this.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Falls back to Long.MIN_VALUE, which callers can compare against in the same way.
     */
    protected long fetchLong(String key) {

        long value = Long.MIN_VALUE;
        try {
            value = this.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
}

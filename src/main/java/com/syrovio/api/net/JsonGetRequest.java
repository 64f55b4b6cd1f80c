/*
 * Volley GET sent with a null JSON body; Volley gives the parsed JSONObject to listener and any
 * failure to errorListener.
 */
package com.syrovio.api.net;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET whose answer is parsed as a JSONObject; the query is already in the url.
 */
public class JsonGetRequest extends JsonObjectRequest {

	public JsonGetRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, null, listener, errorListener);
	}
}

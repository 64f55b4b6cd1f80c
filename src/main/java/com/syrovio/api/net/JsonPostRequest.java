/*
 * Volley POST that sends params as a form body through getParams. Volley then turns the raw reply
 * bytes into a JSONObject in parseNetworkResponse and passes it to listener in deliverResponse.
 */
package com.syrovio.api.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.util.Map;

/**
 * Form-encoded POST whose answer is parsed as a JSONObject.
 */
public class JsonPostRequest extends Request<JSONObject> {

	private final Map<String, String> params;
	private final Response.Listener<JSONObject> listener;

	public JsonPostRequest(String url, Map<String, String> params,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.params = params;
		this.listener = listener;
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, and utf-8 is used when the header
			// names none.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			// The parsed cache headers let Volley's cache store this reply.
			return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Any failure, malformed JSON included, is sent to the error listener as a ParseError
			// instead of being thrown.
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}
}

/*
 * Builds one multipart entity in the constructor from params and files. It then gives Volley that
 * entity's content type and bytes in place of the form body JsonPostRequest would send. Parsing
 * the JSON reply and delivering it are inherited unchanged.
 */
package com.syrovio.api.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Multipart POST: the fields as text parts and each file under key; the answer is a JSONObject.
 */
public class UploadFilesRequest extends JsonPostRequest {

	private final HttpEntity entity;

	public UploadFilesRequest(String url, Map<String, String> params, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, String key, File file) {
		// A single file is wrapped in a one-element list so both constructors share the same
		// building code.
		this(url, params, listener, errorListener, key, Collections.singletonList(file));
	}

	public UploadFilesRequest(String url, Map<String, String> params, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, String key, List<File> files) {
		super(url, params, listener, errorListener);
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		// params is read directly here, so a null map fails at construction.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Each text part is marked UTF-8 so that non-ASCII values arrive intact.
			builder.addTextBody(entry.getKey(), entry.getValue(), ContentType.create("text/plain", "UTF-8"));
		}
		for (File file : files) {
			// All files go under the same part name key. An empty list gives a body with only the
			// text parts.
			builder.addBinaryBody(key, file);
		}
		entity = builder.build();
	}

	@Override
	public String getBodyContentType() {
		// The content type carries the boundary the builder chose, so the header and the body must
		// both come from this same entity.
		return entity.getContentType().getValue();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// The whole body, files included, is written into memory each time getBody is called.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			entity.writeTo(out);
		} catch (IOException e) {
			// A read failure, such as an unreadable file, is rethrown as AuthFailureError because
			// that is the only checked exception getBody may throw.
			throw new AuthFailureError(e.getMessage(), e);
		}
		return out.toByteArray();
	}
}

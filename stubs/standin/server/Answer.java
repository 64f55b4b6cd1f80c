// Stand-in for the app's servers (the *.example hosts): one HTTP answer. The JSON helpers give
// the shape the app reads: "code" as a string ("200" on success, "408" for a missing or expired
// token), "message", and either the fields at the top level (flat) or under "data".
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Answer extends RuntimeException {

    public final int status;
    public final String contentType;
    public final byte[] bytes;

    public Answer(int status, String contentType, byte[] bytes) {
        super(null, null, false, false);
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** code "200" with the given fields at the top level. */
    public static Answer flat(JSONObject fields) {
        JSONObject json = new JSONObject(true);
        json.put("code", "200");
        json.put("message", "success");
        if (fields != null) json.putAll(fields);
        return json(json);
    }

    /** code "200" with data under "data". */
    public static Answer data(Object data) {
        JSONObject json = new JSONObject(true);
        json.put("code", "200");
        json.put("message", "success");
        json.put("data", data);
        return json(json);
    }

    public static Answer ok() {
        return flat(null);
    }

    /** An answer the app treats as an error (any code but "200"). */
    public static Answer fail(String code, String message) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("message", message);
        return json(json);
    }

    public static Answer expired() {
        return fail("408", "登录已失效，请重新登录");
    }

    public static Answer json(JSONObject json) {
        return new Answer(200, "application/json;charset=utf-8",
                JSON.toJSONString(json, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    public static Answer text(int status, String contentType, String text) {
        return new Answer(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    void write(OutputStream out, boolean head) throws IOException {
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : status == 500 ? "Internal Server Error" : "Status";
        String header = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + contentType
                + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(header.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) out.write(bytes);
        out.flush();
    }
}

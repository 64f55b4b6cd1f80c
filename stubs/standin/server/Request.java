// Stand-in for the app's servers (the *.example hosts): one parsed HTTP request, with its query,
// form and multipart fields merged into params() and the uploaded files in files().
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Request {

    /** An uploaded file of a multipart body. */
    public static class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public String method, target, host, path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();
    public byte[] body = new byte[0];
    /** Path segments after the matched route, e.g. ["fapp","1"] for Cms/Attach/AddData/fapp/1. */
    public List<String> rest = Collections.emptyList();
    Store store;

    /** Reads one request from in; null when the connection closed before a request line. */
    static Request read(InputStream in, String tunnelHost) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) line = readLine(in);
        if (line == null) return null;
        String[] first = line.split(" ");
        Request r = new Request();
        r.method = first[0].toUpperCase(Locale.ROOT);
        r.target = first.length > 1 ? first[1] : "/";
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        if ("CONNECT".equals(r.method)) return r;
        String query = null;
        if (r.target.startsWith("http://") || r.target.startsWith("https://")) {
            URI uri = URI.create(r.target);
            r.host = uri.getHost();
            r.path = uri.getRawPath();
            query = uri.getRawQuery();
        } else {
            int q = r.target.indexOf('?');
            r.path = q < 0 ? r.target : r.target.substring(0, q);
            query = q < 0 ? null : r.target.substring(q + 1);
            String host = r.header("host");
            r.host = host != null ? host.replaceFirst(":\\d+$", "") : tunnelHost;
        }
        if (r.path == null || r.path.isEmpty()) r.path = "/";
        decodeForm(query, r.params);
        r.body = readBody(in, r);
        String type = r.header("content-type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        } else if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            r.parseMultipart(type);
        }
        return r;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** A field of the query, form or multipart body; "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Store store() {
        return store;
    }

    /** The member of the appToken sent; throws an Answer with code 408 when it is missing or expired. */
    public Store.Row member() {
        Store.Row m = store.memberOfToken(param("appToken"));
        if (m == null) throw Answer.expired();
        return m;
    }

    /** The member of the appToken sent, or null for a guest. */
    public Store.Row memberOrNull() {
        return store.memberOfToken(param("appToken"));
    }

    /**
     * One page of list, as the caller asks with page (counted from firstPage) and pagesize, size
     * or row (defaultSize when none is sent).
     */
    public <T> List<T> page(List<T> list, int firstPage, int defaultSize) {
        int size = intParam("pagesize", intParam("size", intParam("row", defaultSize)));
        int from = Math.max(0, (intParam("page", firstPage) - firstPage) * size);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') line.write(c);
        if (c == -1 && line.size() == 0) return null;
        String s = line.toString("ISO-8859-1");
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static byte[] readBody(InputStream in, Request r) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String te = r.header("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            for (String size = readLine(in); size != null; size = readLine(in)) {
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { }
                    break;
                }
                copy(in, out, n);
                readLine(in);
            }
        } else if (r.header("content-length") != null) {
            copy(in, out, Long.parseLong(r.header("content-length")));
        }
        return out.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, long n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int k = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (k < 0) throw new IOException("body ended early");
            out.write(buf, 0, k);
            n -= k;
        }
    }

    static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String name = null, filename = null, contentType = null;
            for (String h : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(h, "name");
                    filename = attribute(h, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = h.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            if (name != null) {
                if (filename != null) files.add(new Part(name, filename, contentType, data));
                else params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}

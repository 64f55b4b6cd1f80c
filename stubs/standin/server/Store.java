// Stand-in for the app's servers (the *.example hosts): the in-memory store every endpoint reads
// and changes, seeded from seed.json (each top-level array is a table of rows, each top-level
// object a settings block), plus the tokens, verification codes and uploaded files. The server's
// clock is the real one (Instant), not a test's shadowed System.currentTimeMillis.
// Tables so far (ids are strings): members(uid, phone, password, nickname, usertype, type,
// is_artist, artist_status, headimgid), artists(artistid, uid, name, headimgid, ...),
// categories(cid, cname, imageid), artworks(artid, title, artistid, cid, price, imageids[], status,
// pick), attachments(attachid, name, ext, contenttype; color/width/height for seed images),
// banners(place slide|focus), adverts(type, begin/endtime), coupons(campaign), membercoupons(mcid,
// uid, couponid, used), collects(uid, artid), follows(uid, followuid), addresses(uid, isdefault),
// orders(uid, state waitpay|waitsend|waitrece|tradesucc|refund), messages(uid, kind
// comment|fabulous|fans|sys, read), topics/articles/likes(touid)/articlecollects/ticketorders(uid).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Store {

    /** Where the stored files are served from: attachment n is IMAGE_BASE + "attach/n.ext". */
    public static final String IMAGE_BASE = "http://images.media.example/";
    static final long TOKEN_TTL_MS = Long.getLong("standin.tokenTtlMinutes", 7 * 24 * 60L) * 60_000L;

    /** One row of a table: a JSON object whose str(key) gives "" for a missing value. */
    public static class Row extends JSONObject {
        public Row() {
            super(new LinkedHashMap<String, Object>());
        }

        public Row(Map<String, Object> values) {
            this();
            putAll(values);
        }

        public String str(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        public Row with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private static class Token {
        final String uid;
        final long expires;

        Token(String uid, long expires) {
            this.uid = uid;
            this.expires = expires;
        }
    }

    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Row> settings = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Reads the seed: the standin.seed property, else stubs/standin/server/seed.json, else the class path. */
    public static Store seeded() {
        try {
            String text;
            Path file = Paths.get(System.getProperty("standin.seed", "stubs/standin/server/seed.json"));
            if (Files.exists(file)) {
                text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            } else {
                try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                    if (in == null) throw new IOException("seed not found: " + file.toAbsolutePath());
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Store(JSONObject seed) {
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof JSONArray) {
                List<Row> rows = table(e.getKey());
                for (Object o : (JSONArray) e.getValue()) rows.add(new Row(((JSONObject) o).getInnerMap()));
            } else if (e.getValue() instanceof JSONObject) {
                settings.put(e.getKey(), new Row(((JSONObject) e.getValue()).getInnerMap()));
            }
        }
        for (Row a : table("attachments")) {
            if (!a.containsKey("color")) continue;
            fileBytes.put(a.str("attachid"), plainImage(a.str("color"), a.getIntValue("width"), a.getIntValue("height")));
            a.putIfAbsent("contenttype", "image/png");
            a.putIfAbsent("name", a.str("attachid") + ".png");
        }
    }

    // ---- tables ----

    public synchronized List<Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A settings block of the seed (an object at the top level); empty when absent. */
    public Row settings(String name) {
        return settings.computeIfAbsent(name, k -> new Row());
    }

    public Row find(String table, String key, String value) {
        for (Row r : table(table)) if (r.str(key).equals(value)) return r;
        return null;
    }

    public List<Row> where(String table, Predicate<Row> test) {
        List<Row> out = new ArrayList<>();
        for (Row r : table(table)) if (test.test(r)) out.add(r);
        return out;
    }

    public int count(String table, Predicate<Row> test) {
        return where(table, test).size();
    }

    /** Adds row to table, giving it idKey = the next number when it has none. */
    public Row insert(String table, String idKey, Row row) {
        if (row.str(idKey).isEmpty()) {
            long max = 0;
            for (Row r : table(table)) {
                try {
                    max = Math.max(max, Long.parseLong(r.str(idKey)));
                } catch (NumberFormatException ignored) {
                }
            }
            row.put(idKey, String.valueOf(max + 1));
        }
        table(table).add(row);
        return row;
    }

    // ---- tokens and codes ----

    /** A new token for the member uid (null for a guest token, which names no member). */
    public synchronized String issueToken(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(uid, Instant.now().toEpochMilli() + TOKEN_TTL_MS));
        return token;
    }

    /** The member a live token names; null for a missing, unknown, expired or guest token. */
    public synchronized Row memberOfToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.uid == null) return null;
        if (t.expires < Instant.now().toEpochMilli()) {
            tokens.remove(token);
            return null;
        }
        return find("members", "uid", t.uid);
    }

    public synchronized boolean isToken(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** Ends a token at once, as if it had expired. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    /** A fresh 5-digit verification code for mobile (there is no SMS here: it is logged and kept). */
    public synchronized String newAuthCode(String mobile) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        authCodes.put(mobile, code);
        System.err.println("[standin] verification code for " + mobile + ": " + code);
        return code;
    }

    /** The last code sent to mobile, or null. */
    public synchronized String authCode(String mobile) {
        return authCodes.get(mobile);
    }

    // ---- files ----

    public Row addFile(String name, String contentType, byte[] bytes, String uid) {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        Row row = insert("attachments", "attachid", new Row().with("name", name).with("ext", ext)
                .with("contenttype", contentType == null ? "application/octet-stream" : contentType).with("uid", uid));
        fileBytes.put(row.str("attachid"), bytes);
        return row;
    }

    public synchronized byte[] fileBytes(String attachid) {
        return fileBytes.get(attachid);
    }

    /** The path the app puts after an image host: attach/<id><ext>; "" for no id. */
    public String attachPath(String attachid) {
        if (attachid == null || attachid.isEmpty()) return "";
        Row a = find("attachments", "attachid", attachid);
        String ext = a == null ? "" : a.str("ext").isEmpty() ? ".png" : a.str("ext");
        return "attach/" + attachid + ext;
    }

    /** The full URL of a stored file; "" for no id. */
    public String fileUrl(String attachid) {
        return attachid == null || attachid.isEmpty() ? "" : IMAGE_BASE + attachPath(attachid);
    }

    private static byte[] plainImage(String color, int width, int height) {
        BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

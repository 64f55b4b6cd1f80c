// Stand-in for the app's servers (the *.example hosts): artists and their certification. The
// directory (Page/ScrArtistList), following an artist (a row of "follows" on the artist's uid),
// the artist's home page and bio, prizes ("prizes") and exhibitions ("exhibitions"); the member's
// own artist row in "artists" (uid = the member) filled by the certification steps, whose review
// state is the member's artist_status ("" none, 1 under review, 2 certified, 3 refused) and, for
// a certified artist's later edits, updating_status (0 under review, 1 passed, 2 refused); an
// organisation is an artist row with mechanism_name. Also the real-name check, the payout bank
// account ("bankaccounts") and feedback ("feedbacks").
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.Store.Row;

class ArtistModule {

    static void register(Routes routes) {
        routes.api("Page/ScrArtistList", ArtistModule::directory);
        routes.api("Artist/ArtistFocused", ArtistModule::follow);
        routes.api("Artist/FocusArtistList", ArtistModule::followed);
        routes.api("Artist/ArtistDetails", ArtistModule::home);
        routes.api("Artist/Introduction", req -> info(req, artist(req.store(), req.param("artistid"))));
        routes.api("Artist/PersonalInformation", req -> info(req, mine(req, false)));
        routes.api("Artist/Exhibition", req -> honours(req, "exhibitions", "exhibitors"));
        routes.api("Artist/WonExperience", req -> honours(req, "prizes", "prize"));
        routes.api("Artist/AddExhibition", req -> addHonour(req, "exhibitions", "exhibtime", "exhibname", "exhibtype"));
        routes.api("Artist/AddWonExperience", req -> addHonour(req, "prizes", "prizetime", "eventname", "wininformation"));
        routes.api("Artist/DelExhibition", req -> delHonour(req, "exhibitions", "eid"));
        routes.api("Artist/DelWonExperience", req -> delHonour(req, "prizes", "pid"));
        routes.api("Artist/HonorInformation", ArtistModule::honourCounts);
        routes.api("Artist/SubmitAudit", ArtistModule::submitAudit);
        routes.api("Artist/Identified", ArtistModule::identified);
        routes.api("Artist/EssentialInformation", ArtistModule::essential);
        routes.api("Artist/PersonalShow", ArtistModule::personalShow);
        routes.api("Artist/CheckMechanismName", ArtistModule::checkOrganName);
        routes.api("Artist/MechanismInformation", ArtistModule::organ);
        routes.api("Artist/Institutiona", ArtistModule::organInfo);
        routes.api("Member/ArtistInfoDownload", ArtistModule::profile);
        routes.api("Member/ArtistInfoUpload", ArtistModule::saveProfile);
        routes.api("Member/RealName", ArtistModule::realName);
        routes.api("Member/AccountBank", ArtistModule::saveBank);
        routes.api("Member/AccountBankInfo", ArtistModule::bank);
        routes.api("Feedback", ArtistModule::feedback);
    }

    static Row artist(Store s, String id) {
        Row a = s.find("artists", "artistid", id);
        if (a == null) throw Answer.fail("300", "艺术家不存在");
        return a;
    }

    /** The member's own artist row; made empty on first use when create is set. */
    static Row mine(Request req, boolean create) {
        Row m = req.member();
        Row a = req.store().find("artists", "uid", m.str("uid"));
        if (a == null && create) a = req.store().insert("artists", "artistid", new Row().with("uid", m.str("uid")).with("name", m.str("nickname")));
        if (a == null) a = new Row().with("uid", m.str("uid")).with("name", m.str("nickname"));
        return a;
    }

    static String followKey(Row a) {
        return a.str("uid").isEmpty() ? "artist" + a.str("artistid") : a.str("uid");
    }

    static int fans(Store s, Row a) {
        return s.count("follows", f -> f.str("followuid").equals(followKey(a)));
    }

    static String head(Store s, Row a) {
        return a.str("headimgid").isEmpty() ? a.str("headurl") : s.fileUrl(a.str("headimgid"));
    }

    /** The name of a province or city code ("regions"); a value that is no code is shown as it is. */
    static String region(Store s, String code) {
        Row r = s.find("regions", "code", code);
        return r == null ? code : r.str("name");
    }

    /** The names of comma-joined expertise ids ("expertises"), comma-joined. */
    static String expertiseNames(Store s, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Row e = s.find("expertises", "id", id.trim());
            if (e != null) names.add(e.str("name"));
        }
        return String.join(",", names);
    }

    /** The artworks of an artist that are on show. */
    static List<Row> works(Store s, Row a) {
        return s.where("artworks", w -> w.str("artistid").equals(a.str("artistid")) && !"0".equals(w.str("status")));
    }

    static String firstImage(Store s, Row w) {
        JSONArray ids = w.getJSONArray("imageids");
        return ids == null || ids.isEmpty() ? "" : s.fileUrl(ids.getString(0));
    }

    /** An artwork with the keys of ArtsEntityV1_1 / ArtworksEntityV1_1 / DetailAllProductResponse. */
    static JSONObject art(Store s, Row w) {
        Row c = s.find("categories", "cid", w.str("cid"));
        return CommunityModule.obj("artid", w.str("artid"), "artname", w.str("title"), "artprice", w.str("price"),
                "saleprice", w.str("price"), "arttype", c == null ? "" : c.str("cname"), "artimgurl", firstImage(s, w),
                "artwidth", w.str("width"), "artheight", w.str("height"), "artinfo", w.str("width") + "x" + w.str("height") + "cm",
                "private_chat", w.str("private_chat").isEmpty() ? "0" : w.str("private_chat"), "type", 1);
    }

    /** An artist as the lists show it (ArtistRecommend, ArtistsEntityV1_1). */
    static JSONObject item(Store s, Row a, String me) {
        List<Row> works = works(s, a);
        JSONArray typical = new JSONArray();
        for (Row w : works.subList(0, Math.min(3, works.size()))) {
            typical.add(CommunityModule.obj("artid", w.str("artid"), "artimgurl", firstImage(s, w), "saleprice", w.str("price"),
                    "private_chat", w.str("private_chat").isEmpty() ? "0" : w.str("private_chat")));
        }
        return CommunityModule.obj("artistid", a.str("artistid"), "uid", a.str("uid"), "artistname", a.str("name"),
                "artistheadurl", head(s, a), "summary", a.str("summary"), "artistintro", a.str("summary"),
                "field", expertiseNames(s, a.str("expertise")), "graduated", a.str("graduated"), "opuscount", String.valueOf(works.size()),
                "hits", a.str("hits").isEmpty() ? "0" : a.str("hits"), "artfuns", String.valueOf(fans(s, a)),
                "topicnum", String.valueOf(s.count("topics", t -> t.str("uid").equals(a.str("uid")) && !a.str("uid").isEmpty())),
                "isfocused", CommunityModule.follows(s, me, followKey(a)) ? "1" : "0", "typicalarts", typical);
    }

    static boolean matches(Request req, Row a) {
        return (req.param("school").isEmpty() || a.str("graduated").equals(req.param("school")))
                && (req.param("province").isEmpty() || a.str("province").equals(req.param("province")))
                && (req.param("city").isEmpty() || a.str("city").equals(req.param("city")));
    }

    static List<Row> shown(Store s) {
        return s.where("artists", a -> !"0".equals(a.str("shown")) && (a.str("uid").isEmpty()
                || "1".equals(memberOf(s, a).str("is_artist")) || !works(s, a).isEmpty()));
    }

    static Row memberOf(Store s, Row a) {
        Row m = s.find("members", "uid", a.str("uid"));
        return m == null ? new Row() : m;
    }

    /**
     * The directory: artisttype 1 the recommended, 2 the newest, 0 by followers. The artists of the
     * filters (school, province, city) come by page (end "0" when they are all sent); with
     * artisttype 0 the others follow by spage (pend "0" when they are all sent, cityempty "1" when
     * the filters match none). Pages from 0.
     */
    static Answer directory(Request req) {
        Store s = req.store();
        String me = CommunityModule.me(req);
        String type = req.param("artisttype", "0");
        List<Row> all = shown(s);
        if ("1".equals(type)) all.removeIf(a -> !"1".equals(a.str("recommend")));
        if ("2".equals(type)) all.sort(Comparator.comparingInt((Row a) -> a.getIntValue("artistid")).reversed());
        else all.sort(Comparator.comparingInt((Row a) -> fans(s, a)).reversed());
        List<Row> hit = new ArrayList<>(), rest = new ArrayList<>();
        for (Row a : all) (matches(req, a) ? hit : rest).add(a);
        JSONArray out = new JSONArray();
        String end, pend;
        if (req.params.containsKey("spage")) {
            int sp = Math.max(0, req.intParam("spage", 0));
            for (Row a : rest.subList(Math.min(rest.size(), sp * 10), Math.min(rest.size(), sp * 10 + 10))) out.add(item(s, a, me));
            end = "0";
            pend = (sp + 1) * 10 >= rest.size() ? "0" : "1";
        } else {
            for (Row a : req.page(hit, 0, 10)) out.add(item(s, a, me));
            end = CommunityModule.isEnd(req, hit.size(), 10) ? "0" : "1";
            pend = "0".equals(end) && (!"0".equals(type) || rest.isEmpty()) ? "0" : "1";
        }
        return Answer.flat(CommunityModule.obj("artists", out, "end", end, "pend", pend, "cityempty", hit.isEmpty() ? "1" : "0"));
    }

    static Answer follow(Request req) {
        Row m = req.member();
        Row a = artist(req.store(), req.param("artistid"));
        if (a.str("uid").equals(m.str("uid"))) return Answer.fail("300", "不能关注自己");
        return Answer.flat(CommunityModule.followToggle(req.store(), m, followKey(a)));
    }

    /** The artists the member follows (timesort 1: the earliest followed first). */
    static Answer followed(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> mine = s.where("follows", f -> f.str("uid").equals(me));
        if (!"1".equals(req.param("timesort"))) java.util.Collections.reverse(mine);
        JSONArray out = new JSONArray();
        for (Row f : mine) {
            for (Row a : s.table("artists")) if (followKey(a).equals(f.str("followuid")) && matches(req, a)) out.add(item(s, a, me));
        }
        return Answer.flat(CommunityModule.obj("artists", out));
    }

    /** The artist's home page (ArtistHomeResponse) with a page of their artworks (pages from 0). */
    static Answer home(Request req) {
        Store s = req.store();
        Row a = artist(s, req.param("artistid"));
        String me = CommunityModule.me(req);
        a.put("hits", String.valueOf(a.getIntValue("hits") + 1));
        List<Row> works = works(s, a);
        JSONArray arts = new JSONArray();
        for (Row w : req.page(works, 0, 10)) arts.add(art(s, w));
        return Answer.flat(CommunityModule.obj("artistname", a.str("name"), "artistimg", head(s, a), "artistinfo", a.str("summary"),
                "is_authentication", "1".equals(memberOf(s, a).str("is_artist")) || a.str("uid").isEmpty() ? "1" : "0",
                "hits", a.str("hits"), "funsnum", String.valueOf(fans(s, a)),
                "focusnum", String.valueOf(s.count("follows", f -> f.str("uid").equals(a.str("uid")) && !a.str("uid").isEmpty())),
                "isfocused", CommunityModule.follows(s, me, followKey(a)) ? "1" : "0", "artworknums", String.valueOf(works.size()),
                "arts", arts, "end", CommunityModule.end(req, works.size(), 10),
                "shareurl", "http://dist.gallery.example/Cms/Artist/Home/id/" + a.str("artistid"), "shareimg", head(s, a),
                "sharetitle", a.str("name"), "sharecontent", a.str("summary")));
    }

    static JSONArray honourRows(Store s, String table, String artistid) {
        JSONArray out = new JSONArray();
        for (Row h : s.where(table, h -> h.str("artistid").equals(artistid))) out.add(new Row(h.getInnerMap()));
        return out;
    }

    /** ArtistInfo: the artist's profile, prizes and exhibitions and the review states. */
    static Answer info(Request req, Row a) {
        Store s = req.store();
        Row m = memberOf(s, a);
        JSONObject p = CommunityModule.obj("userimg", a.str("headimgid"), "userimg_url", head(s, a), "nickname", a.str("name"),
                "mechanism_type", a.str("mechanism_type"), "mechanism_name", a.str("mechanism_name"), "summary", a.str("summary"),
                "birthday", a.str("birthday"), "sex", a.str("sex"), "graduated", a.str("graduated"), "apprentice", a.str("apprentice"),
                "field", expertiseNames(s, a.str("expertise")), "expertise", a.str("expertise"),
                "expertise_name", expertiseNames(s, a.str("expertise")), "province", a.str("province"), "city", a.str("city"),
                "province_name", region(s, a.str("province")), "city_name", region(s, a.str("city")),
                "status", m.str("artist_status"), "reason", a.str("reason"));
        JSONArray artist = new JSONArray();
        artist.add(p);
        return Answer.data(CommunityModule.obj("status", m.str("artist_status"), "updating_status", m.str("updating_status"),
                "artist", artist, "prize", honourRows(s, "prizes", a.str("artistid")),
                "exhibitors", honourRows(s, "exhibitions", a.str("artistid"))));
    }

    static Answer honours(Request req, String table, String key) {
        Row a = artist(req.store(), req.param("artistid"));
        return Answer.data(CommunityModule.obj(key, honourRows(req.store(), table, a.str("artistid"))));
    }

    /** An artist row the member may change: their own, or one they added (Artwork/AddArtist). */
    static Row editable(Request req, String artistid) {
        Row m = req.member();
        Row a = artist(req.store(), artistid);
        if (!a.str("uid").equals(m.str("uid")) && !a.str("owner").equals(m.str("uid"))) throw Answer.fail("300", "无权修改该艺术家");
        return a;
    }

    static Answer addHonour(Request req, String table, String... keys) {
        Row a = editable(req, req.param("artistid"));
        Row h = new Row().with("artistid", a.str("artistid"));
        for (String k : keys) {
            if (req.param(k).trim().isEmpty()) return Answer.fail("300", "请填写完整信息");
            h.put(k, req.param(k));
        }
        req.store().insert(table, "id", h);
        return Answer.data(CommunityModule.obj("success", true));
    }

    static Answer delHonour(Request req, String table, String idParam) {
        Row h = req.store().find(table, "id", req.param(idParam));
        if (h == null) return Answer.fail("300", "记录不存在");
        editable(req, h.str("artistid"));
        req.store().table(table).remove(h);
        return Answer.ok();
    }

    static Answer honourCounts(Request req) {
        Store s = req.store();
        String id = req.param("artistid");
        return Answer.data(CommunityModule.obj("prize", String.valueOf(s.count("prizes", h -> h.str("artistid").equals(id))),
                "exhibitors", String.valueOf(s.count("exhibitions", h -> h.str("artistid").equals(id)))));
    }

    /** Sends the artist profile for review: artist_status 1, or updating_status 0 for a certified artist. */
    static Answer submitAudit(Request req) {
        Row m = req.member();
        Row a = editable(req, req.param("artistid"));
        if (a.str("name").isEmpty()) return Answer.fail("300", "请先填写基本信息");
        if ("2".equals(m.str("artist_status"))) m.put("updating_status", "0");
        else m.put("artist_status", "1");
        return Answer.data(CommunityModule.obj("success", true));
    }

    /** InfoAuth: the member's artist row and review state (0 none, 1 under review, 2 certified) and real-name check. */
    static Answer identified(Request req) {
        Row m = req.member();
        Row a = req.store().find("artists", "uid", m.str("uid"));
        String st = m.str("artist_status");
        JSONObject f = CommunityModule.obj("artistinfo", CommunityModule.obj("id", a == null ? "" : a.str("artistid"),
                "status", "1".equals(st) ? 1 : "2".equals(st) ? 2 : 0),
                "memberinfo", CommunityModule.obj("ispass", "1".equals(m.str("is_verified")) ? "1" : "0",
                        "realname", m.str("realname"), "identnumber", m.str("identnumber")));
        return Answer.flat(f);
    }

    static Answer essential(Request req) {
        Row a = mine(req, true);
        if (req.param("nickname").trim().isEmpty()) return Answer.fail("300", "请填写艺名");
        a.with("name", req.param("nickname")).with("headimgid", req.param("userimg", a.str("headimgid")))
                .with("province", req.param("province")).with("city", req.param("city")).with("graduated", req.param("graduated"))
                .with("apprentice", req.param("apprentice")).with("expertise", req.param("expertise")).put("summary", req.param("summary"));
        return Answer.data(CommunityModule.obj("id", a.str("artistid")));
    }

    static Answer personalShow(Request req) {
        Row a = mine(req, true);
        if (req.param("nickname").trim().isEmpty()) return Answer.data(CommunityModule.obj("success", false));
        a.with("name", req.param("nickname")).with("province", req.param("province")).put("city", req.param("city"));
        return Answer.data(CommunityModule.obj("success", true, "id", a.str("artistid")));
    }

    /** checked "0" when the organisation's name is free, "1" when another row has it. */
    static Answer checkOrganName(Request req) {
        Row m = req.member();
        String name = req.param("mechanism_name").trim();
        boolean taken = req.store().count("artists", a -> !a.str("uid").equals(m.str("uid"))
                && (a.str("mechanism_name").equals(name) || a.str("name").equals(name))) > 0;
        return Answer.flat(CommunityModule.obj("checked", taken || name.isEmpty() ? "1" : "0"));
    }

    static final String[] ORGAN_KEYS = {"mechanism_type", "mechanism_name", "legal_name", "identification", "license_img", "email", "landlines", "summary"};

    static Answer organ(Request req) {
        Row m = req.member();
        Row a = mine(req, true);
        if (req.param("mechanism_name").trim().isEmpty() || req.param("license_img").isEmpty()) return Answer.fail("300", "请填写完整的机构信息");
        for (String k : ORGAN_KEYS) a.put(k, req.param(k));
        a.with("name", req.param("nickname", req.param("mechanism_name"))).put("headimgid", req.param("userimg"));
        m.put("type", "1");
        if ("2".equals(m.str("artist_status"))) m.put("updating_status", "0");
        else m.put("artist_status", "1");
        return Answer.ok();
    }

    static Answer organInfo(Request req) {
        Store s = req.store();
        Row m = req.member();
        Row a = mine(req, false);
        JSONObject p = CommunityModule.obj("status", m.str("artist_status"), "userimg", a.str("headimgid"), "userimg_url", head(s, a),
                "nickname", a.str("name"), "license_url", s.fileUrl(a.str("license_img")), "reason", a.str("reason"));
        for (String k : ORGAN_KEYS) p.put(k, a.str(k));
        return Answer.data(CommunityModule.obj("artist", p, "updating_status", m.str("updating_status")));
    }

    /** The older artist form (UserProfileResponse). */
    static Answer profile(Request req) {
        Row m = req.member();
        Row a = mine(req, false);
        Store s = req.store();
        return Answer.flat(CommunityModule.obj("headurl", a.str("headimgid").isEmpty() ? MemberModule.headUrl(s, m) : head(s, a),
                "attachid", a.str("headimgid").isEmpty() ? m.str("headimgid") : a.str("headimgid"), "nickname", a.str("name"),
                "sex", a.str("sex"), "birthday", a.str("birthday"), "location", region(s, a.str("province")) + " " + region(s, a.str("city")),
                "provincecode", a.str("province"), "citycode", a.str("city"), "graduated", a.str("graduated"),
                "domian", a.str("domian"), "apprentice", a.str("apprentice"), "summary", a.str("summary")));
    }

    static Answer saveProfile(Request req) {
        Row a = mine(req, true);
        if (req.param("nickname").trim().isEmpty()) return Answer.fail("300", "请填写艺名");
        a.with("name", req.param("nickname")).with("headimgid", req.param("attachid", a.str("headimgid"))).with("sex", req.param("sex"))
                .with("birthday", req.param("birthday")).with("province", req.param("provincecode")).with("city", req.param("citycode"))
                .with("summary", req.param("summary")).with("apprentice", req.param("apprentice")).with("domian", req.param("domian"))
                .put("graduated", req.param("graduated"));
        return Answer.ok();
    }

    /** data.success 0 (as RealnameAuthActivity reads it) when the name and an 18-character identity number are given (stored on the member). */
    static Answer realName(Request req) {
        Row m = req.member();
        String name = req.param("realname").trim();
        String number = req.param("identnumber").trim().toUpperCase();
        if (name.isEmpty() || !number.matches("\\d{17}[\\dX]")) {
            return Answer.json(CommunityModule.obj("code", "200", "message", "姓名或身份证号码有误",
                    "data", CommunityModule.obj("success", 1)));
        }
        m.with("realname", name).with("identnumber", number).put("is_verified", "1");
        return Answer.data(CommunityModule.obj("success", 0));
    }

    static final String[] BANK_KEYS = {"name", "bank", "branch", "card_number", "remarks"};

    static Answer saveBank(Request req) {
        Row m = req.member();
        for (String k : new String[]{"name", "bank", "card_number"}) if (req.param(k).trim().isEmpty()) return Answer.fail("300", "请填写完整的账户信息");
        if (!req.param("card_number").replace(" ", "").matches("\\d{12,19}")) return Answer.fail("300", "银行卡号格式错误");
        Row b = req.store().find("bankaccounts", "uid", m.str("uid"));
        if (b == null) b = req.store().insert("bankaccounts", "id", new Row().with("uid", m.str("uid")));
        for (String k : BANK_KEYS) b.put(k, req.param(k));
        return Answer.ok();
    }

    static Answer bank(Request req) {
        Row m = req.member();
        Row b = req.store().find("bankaccounts", "uid", m.str("uid"));
        JSONObject data = new JSONObject(true);
        for (String k : BANK_KEYS) data.put(k, b == null ? "" : b.str(k));
        return Answer.data(data);
    }

    static Answer feedback(Request req) {
        Row m = req.memberOrNull();
        if (req.param("content").trim().isEmpty()) return Answer.fail("300", "请填写反馈内容");
        req.store().insert("feedbacks", "id", new Row().with("uid", m == null ? "" : m.str("uid")).with("content", req.param("content"))
                .with("imgid", req.param("imgid")).with("videoid", req.param("videoid")).with("time", HomeModule.now()));
        return Answer.ok();
    }
}

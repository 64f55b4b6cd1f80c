// Stand-in for the app's servers (the *.example hosts): artworks as their seller manages them,
// search, and a user's home page. A seller's artworks are the rows of "artworks" whose "uid" is the
// member or whose artist row is the member's; an artwork's "state" is pending (under review, as a
// new or edited one stays: nothing reviews here), refused, onsale, offshelf or sold (a seed row
// without state is onsale when its status is not "0"); "status" follows it ("1" shown, "0" not).
// The artist of a new artwork is the one last opened in the choice (Artwork/ArtistInfo), else the
// member's own; Artwork/AddArtist adds an artist row owned by the member.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import standin.server.Store.Row;

class WorksModule {

    static void register(Routes routes) {
        routes.api("Artwork/ArtistSeach", WorksModule::artistSearch);
        routes.api("Artwork/AddProHome", WorksModule::myArtist);
        routes.api("Artwork/NotArtistSelect", WorksModule::addedArtists);
        routes.api("Artwork/ArtistInfo", WorksModule::chooseArtist);
        routes.api("Artwork/AddArtist", WorksModule::addArtist);
        routes.api("Artwork/CreateArtwork", req -> save(req, null));
        routes.api("Artwork/ProAttrObtain", WorksModule::attributes);
        routes.api("Artwork/ProAttrUpdate", req -> save(req, own(req, req.param("artid"))));
        routes.api("Artwork/Gallery", WorksModule::gallery);
        routes.api("Artwork/ArtManagement", WorksModule::manage);
        routes.api("Artwork/ArtShelves", WorksModule::shelve);
        routes.api("Artwork/DeleteArtwork", WorksModule::delete);
        routes.api("Search/Hotwordsearch", WorksModule::hotWords);
        routes.api("Search/ArtworkList", WorksModule::searchArtworks);
        routes.api("Search/ArtistList", WorksModule::searchArtists);
        routes.api("Search/UserList", WorksModule::searchUsers);
        routes.api("Member/DetailMember", WorksModule::userHome);
        routes.api("Member/DetailMemberArtwork", WorksModule::userAll);
        routes.api("Member/DetailMemberProduct", WorksModule::userArtworks);
        routes.api("Member/DetailMemberAuction", WorksModule::userLots);
        routes.api("Member/DetailMemberTopic", WorksModule::userTopics);
    }

    /** The artwork's state; one on sale whose order is paid (OrderModule.onSale) is sold. */
    static String state(Store s, Row w) {
        String st = !w.str("state").isEmpty() ? w.str("state") : "0".equals(w.str("status")) ? "offshelf" : "onsale";
        return "onsale".equals(st) && !OrderModule.onSale(s, w) ? "sold" : st;
    }

    static boolean sellerIs(Store s, Row w, String uid) {
        if (w.str("uid").equals(uid)) return true;
        Row a = s.find("artists", "artistid", w.str("artistid"));
        return w.str("uid").isEmpty() && a != null && a.str("uid").equals(uid);
    }

    static List<Row> sellerWorks(Store s, String uid, boolean onSaleOnly) {
        return s.where("artworks", w -> sellerIs(s, w, uid) && (!onSaleOnly || "onsale".equals(state(s, w))));
    }

    /** The member of the token, else of the uid that ArtManagement, ArtShelves and DeleteArtwork send in its place. */
    static Row seller(Request req) {
        Row m = req.memberOrNull();
        if (m == null && !req.param("uid").isEmpty()) m = req.store().find("members", "uid", req.param("uid"));
        if (m == null) throw Answer.expired();
        return m;
    }

    static Row own(Request req, String artid) {
        Row m = seller(req);
        Row w = req.store().find("artworks", "artid", artid);
        if (w == null || !sellerIs(req.store(), w, m.str("uid"))) throw Answer.fail("300", "作品不存在");
        return w;
    }

    // ---- choosing the artist ----

    static Answer artistSearch(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        JSONArray out = new JSONArray();
        for (Row a : s.where("artists", a -> !req.param("keyword").isEmpty() && a.str("name").contains(req.param("keyword")))) {
            out.add(CommunityModule.obj("id", a.str("artistid"), "nickname", a.str("name"), "myself", a.str("uid").equals(me) ? "1" : "0"));
        }
        return Answer.data(out);
    }

    static Answer myArtist(Request req) {
        Row m = req.member();
        Row a = req.store().find("artists", "uid", m.str("uid"));
        return Answer.data(CommunityModule.obj("id", a == null ? "" : a.str("artistid"), "nickname", a == null ? m.str("nickname") : a.str("name"),
                "status", m.str("artist_status")));
    }

    static JSONObject seach(Store s, Row a) {
        return CommunityModule.obj("id", a.str("artistid"), "nickname", a.str("name"), "sex", a.str("sex"), "summary", a.str("summary"),
                "userimg", ArtistModule.head(s, a));
    }

    /** The artists the member added or sold works of, newest first. */
    static Answer addedArtists(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> out = new ArrayList<>();
        for (Row a : s.table("artists")) {
            boolean used = a.str("owner").equals(me) || s.count("artworks", w -> w.str("uid").equals(me) && w.str("artistid").equals(a.str("artistid"))) > 0;
            if (used && !a.str("uid").equals(me)) out.add(0, a);
        }
        JSONArray data = new JSONArray();
        for (Row a : out) data.add(seach(s, a));
        return Answer.data(data);
    }

    static Answer chooseArtist(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row a = ArtistModule.artist(s, req.param("artistid"));
        m.put("chosenartist", a.str("artistid"));
        List<Row> works = ArtistModule.works(s, a);
        JSONArray imgs = new JSONArray();
        for (Row w : works.subList(0, Math.min(4, works.size()))) imgs.add(CommunityModule.obj("artimgurl", ArtistModule.firstImage(s, w)));
        return Answer.data(CommunityModule.obj("nickname", a.str("name"), "userimg", ArtistModule.head(s, a),
                "num", String.valueOf(works.size()), "summary", a.str("summary"), "artimgurl", imgs));
    }

    static Answer addArtist(Request req) {
        Row m = req.member();
        if (req.param("nickname").trim().isEmpty()) return Answer.fail("300", "请填写艺术家姓名");
        Row a = req.store().insert("artists", "artistid", new Row().with("uid", "").with("owner", m.str("uid"))
                .with("name", req.param("nickname").trim()).with("sex", req.param("sex")).with("summary", req.param("summary"))
                .with("headimgid", req.param("userimg")).with("shown", "0"));
        m.put("chosenartist", a.str("artistid"));
        return Answer.flat(CommunityModule.obj("id", a.str("artistid")));
    }

    // ---- the seller's artworks ----

    static final List<String> ATTRS = Arrays.asList("subclassid", "thirdclassid", "totalnum", "private_chat", "createtime", "productdesc",
            "material", "mounts", "isfingered", "issigned", "isstamped", "changhe");

    /** Image ids from a comma list of ids or of stored-file URLs (…/attach/7.png). */
    static JSONArray ids(String list) {
        JSONArray out = new JSONArray();
        for (String x : list.split(",")) {
            x = x.trim();
            if (x.contains("/attach/")) x = x.substring(x.lastIndexOf('/') + 1).replaceFirst("\\..*$", "");
            if (!x.isEmpty()) out.add(x);
        }
        return out;
    }

    /** Creates (w null) or updates an artwork; either way it waits for review. */
    static Answer save(Request req, Row w) {
        Row m = req.member();
        Store s = req.store();
        if (req.param("productname").trim().isEmpty() || req.param("productimg").isEmpty() || req.param("saleprice").isEmpty()) {
            return Answer.fail("300", "请填写完整的作品信息");
        }
        try {
            new java.math.BigDecimal(req.param("saleprice"));
        } catch (NumberFormatException e) {
            return Answer.fail("300", "价格格式错误");
        }
        if (w == null) {
            Row mine = s.find("artists", "uid", m.str("uid"));
            String artist = !m.str("chosenartist").isEmpty() ? m.str("chosenartist") : mine == null ? "" : mine.str("artistid");
            w = s.insert("artworks", "artid", new Row().with("uid", m.str("uid")).with("artistid", artist).with("pick", "0"));
        }
        w.with("title", req.param("productname").trim()).with("price", req.param("saleprice")).with("cid", req.param("classid"))
                .with("width", req.param("artwidth")).with("height", req.param("artheight")).with("length", req.param("artlength"))
                .with("imageids", ids(req.param("productimg"))).with("state", "pending").put("status", "0");
        for (String k : ATTRS) if (req.params.containsKey(k)) w.put(k, req.param(k));
        return Answer.ok();
    }

    static Answer attributes(Request req) {
        Store s = req.store();
        Row w = own(req, req.param("artid"));
        Row c = s.find("categories", "cid", w.str("cid"));
        JSONArray imgs = new JSONArray();
        for (Object id : w.getJSONArray("imageids") == null ? new JSONArray() : w.getJSONArray("imageids")) {
            imgs.add(CommunityModule.obj("url", s.fileUrl(String.valueOf(id)), "id", String.valueOf(id)));
        }
        JSONObject a = CommunityModule.obj("productimgurl", imgs, "productname", w.str("title"), "classid", w.str("cid"),
                "classname", c == null ? "" : c.str("cname"), "artwidth", w.str("width"), "artheight", w.str("height"),
                "artlength", w.str("length"), "saleprice", w.str("price"), "subclass", "", "materialid", w.str("material"),
                "ispromise", "0");
        for (String k : ATTRS) a.put(k, w.str(k));
        JSONArray arr = new JSONArray();
        arr.add(a);
        return Answer.flat(CommunityModule.obj("artarrs", arr));
    }

    /** A seller's artworks on sale (ArtListResponse; end "0" on the last page; pages from 0). */
    static Answer gallery(Request req) {
        Store s = req.store();
        List<Row> works = sellerWorks(s, req.param("sellerid"), true);
        JSONArray arts = new JSONArray();
        for (Row w : req.page(works, 0, 10)) arts.add(ArtistModule.art(s, w));
        return Answer.flat(CommunityModule.obj("artwork_nums", String.valueOf(works.size()), "arts", arts,
                "end", CommunityModule.end(req, works.size(), 10)));
    }

    /** Tabs: 0 all, 1 on sale, 2 off shelf, 3 sold, 4 under review, 5 refused; row status 2, 8, 55, 1, 3. */
    static final List<String> STATES = Arrays.asList("", "onsale", "offshelf", "sold", "pending", "refused");
    static final List<String> CODES = Arrays.asList("", "2", "8", "55", "1", "3");

    static Answer manage(Request req) {
        Store s = req.store();
        String me = seller(req).str("uid");
        int type = Math.max(0, Math.min(5, req.intParam("type", 0)));
        JSONArray out = new JSONArray();
        List<Row> works = sellerWorks(s, me, false);
        works.sort(Comparator.comparingInt((Row w) -> w.getIntValue("artid")).reversed());
        for (Row w : works) {
            if (type != 0 && !STATES.get(type).equals(state(s, w))) continue;
            out.add(CommunityModule.obj("artid", w.str("artid"), "productname", w.str("title"), "productimg", ArtistModule.firstImage(s, w),
                    "saleprice", w.str("price"), "private_chat", w.str("private_chat").isEmpty() ? "0" : w.str("private_chat"),
                    "stock_info", (w.str("totalnum").isEmpty() ? "1" : w.str("totalnum")),
                    "artinfo", w.str("width") + "x" + w.str("height") + "cm", "status", CODES.get(STATES.indexOf(state(s, w)))));
        }
        return Answer.data(CommunityModule.obj("artworts", out));
    }

    /** status 1 puts an off-shelf artwork on sale, 2 takes one on sale off. */
    static Answer shelve(Request req) {
        Row w = own(req, req.param("artid"));
        String want = "1".equals(req.param("status")) ? "onsale" : "offshelf";
        String from = "1".equals(req.param("status")) ? "offshelf" : "onsale";
        if (!from.equals(state(req.store(), w))) return Answer.fail("300", "该作品不能" + ("onsale".equals(want) ? "上架" : "下架"));
        w.with("state", want).put("status", "onsale".equals(want) ? "1" : "0");
        return Answer.ok();
    }

    static Answer delete(Request req) {
        Row w = own(req, req.param("artid"));
        if ("onsale".equals(state(req.store(), w)) || "sold".equals(state(req.store(), w))) return Answer.fail("300", "出售中或已售出的作品不能删除");
        req.store().table("artworks").remove(w);
        return Answer.ok();
    }

    // ---- search ----

    static List<Row> onSale(Store s) {
        return s.where("artworks", w -> "onsale".equals(state(s, w)));
    }

    /** The names of the most followed artists and the titles of the most collected artworks. */
    static Answer hotWords(Request req) {
        Store s = req.store();
        List<Row> artists = ArtistModule.shown(s);
        artists.sort(Comparator.comparingInt((Row a) -> ArtistModule.fans(s, a)).reversed());
        List<Row> works = onSale(s);
        works.sort(Comparator.comparingInt((Row w) -> s.count("collects", c -> c.str("artid").equals(w.str("artid")))).reversed());
        JSONArray a = new JSONArray(), w = new JSONArray();
        for (Row x : artists.subList(0, Math.min(8, artists.size()))) a.add(x.str("name"));
        for (Row x : works.subList(0, Math.min(8, works.size()))) w.add(x.str("title"));
        return Answer.flat(CommunityModule.obj("artisthot", a, "artworkhot", w));
    }

    static Answer searchArtworks(Request req) {
        Store s = req.store();
        String k = req.param("keyword").trim();
        List<Row> hits = s.where("artworks", w -> "onsale".equals(state(s, w)) && !k.isEmpty() && (w.str("title").contains(k)
                || s.count("artists", a -> a.str("artistid").equals(w.str("artistid")) && a.str("name").contains(k)) > 0));
        JSONArray out = new JSONArray();
        for (Row w : req.page(hits, 0, 10)) out.add(ArtistModule.art(s, w));
        return Answer.flat(CommunityModule.obj("arts", out, "end", CommunityModule.end(req, hits.size(), 10)));
    }

    static Answer searchArtists(Request req) {
        Store s = req.store();
        String k = req.param("keyword").trim();
        List<Row> hits = ArtistModule.shown(s);
        hits.removeIf(a -> k.isEmpty() || !a.str("name").contains(k));
        JSONArray out = new JSONArray();
        for (Row a : req.page(hits, 0, 10)) out.add(ArtistModule.item(s, a, CommunityModule.me(req)));
        return Answer.flat(CommunityModule.obj("artists", out, "end", CommunityModule.end(req, hits.size(), 10)));
    }

    static Answer searchUsers(Request req) {
        Store s = req.store();
        String k = req.param("keyword").trim();
        List<Row> hits = s.where("members", m -> !k.isEmpty() && m.str("nickname").contains(k));
        JSONArray out = new JSONArray();
        for (Row m : req.page(hits, 0, 10)) {
            JSONObject p = CommunityModule.person(s, m, CommunityModule.me(req));
            p.put("hits", m.str("hits").isEmpty() ? "0" : m.str("hits"));
            out.add(p);
        }
        return Answer.flat(CommunityModule.obj("arts", out, "end", CommunityModule.end(req, hits.size(), 10)));
    }

    // ---- a user's home page ----

    static Row user(Request req) {
        Row m = req.store().find("members", "uid", req.param("uid"));
        if (m == null) throw Answer.fail("300", "用户不存在");
        return m;
    }

    static Answer userHome(Request req) {
        Store s = req.store();
        Row m = user(req);
        String me = CommunityModule.me(req);
        String uid = m.str("uid");
        if (!uid.equals(me)) m.put("hits", String.valueOf(m.getIntValue("hits") + 1));
        Row a = s.find("artists", "uid", uid);
        JSONObject p = CommunityModule.person(s, m, me);
        return Answer.data(CommunityModule.obj("userimg", p.get("userimg"), "realname", m.str("nickname"),
                "summary", a != null ? a.str("summary") : m.str("summary"), "is_authentication", p.get("is_authentication"),
                "artwork_num", String.valueOf(sellerWorks(s, uid, true).size()), "hits", m.str("hits").isEmpty() ? "0" : m.str("hits"),
                "dynamic_num", p.get("trends"), "article_num", p.get("article"), "artsid", a == null ? "" : a.str("artistid"),
                "isfocused", p.get("isfocused"), "focus_hide", p.get("focus_hide"), "type", m.str("type").isEmpty() ? "0" : m.str("type"),
                "shareurl", "http://dist.gallery.example/Cms/Member/Home/uid/" + uid));
    }

    static List<Row> userLotRows(Store s, String uid) {
        List<Row> out = new ArrayList<>();
        for (Row l : AuctionModule.lots(s)) {
            String st = AuctionModule.status(s, l);
            if (l.str("uid").equals(uid) && !"6".equals(st) && !"7".equals(st)) out.add(l);
        }
        return out;
    }

    /** Artworks on sale then lots (type 1 artwork, 2 lot); end 0 on the last page. */
    static Answer userAll(Request req) {
        Store s = req.store();
        Row m = user(req);
        List<JSONObject> all = new ArrayList<>();
        for (Row w : sellerWorks(s, m.str("uid"), true)) all.add(ArtistModule.art(s, w));
        for (Row l : userLotRows(s, m.str("uid"))) {
            JSONObject o = AuctionModule.item(s, l);
            o.put("type", 2);
            o.put("private_chat", "0");
            all.add(o);
        }
        return Answer.flat(CommunityModule.obj("page", req.param("page", "0"), "end", CommunityModule.isEnd(req, all.size(), 10) ? 0 : 1,
                "arts", req.page(all, 0, 10)));
    }

    static Answer userArtworks(Request req) {
        Store s = req.store();
        Row m = user(req);
        List<Row> works = sellerWorks(s, m.str("uid"), true);
        JSONArray out = new JSONArray();
        for (Row w : req.page(works, 0, 10)) out.add(ArtistModule.art(s, w));
        return Answer.data(CommunityModule.obj("arts", out, "end", CommunityModule.isEnd(req, works.size(), 10)));
    }

    static Answer userLots(Request req) {
        Store s = req.store();
        Row m = user(req);
        List<Row> lots = userLotRows(s, m.str("uid"));
        JSONArray out = new JSONArray();
        for (Row l : req.page(lots, 0, 10)) out.add(AuctionModule.item(s, l));
        return Answer.data(CommunityModule.obj("arts", out, "end", CommunityModule.end(req, lots.size(), 10)));
    }

    static Answer userTopics(Request req) {
        Store s = req.store();
        Row m = user(req);
        List<Row> topics = CommunityModule.newest(s.where("topics", t -> t.str("uid").equals(m.str("uid"))));
        return Answer.data(CommunityModule.obj("topic", CommunityModule.topicItems(s, req.page(topics, 0, 10), CommunityModule.me(req)),
                "end", CommunityModule.end(req, topics.size(), 10)));
    }
}

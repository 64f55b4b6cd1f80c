// Stand-in for the app's servers (the *.example hosts): browsing artworks. The category tree
// (Page/ScrClassList: "categories", a row with "parent" being a sub-category), the filtered and
// sorted artwork list (Page/ScrArtworkList) and an artwork's detail (Artwork/ArtworkDetail), all
// on the artworks on sale (WorksModule.state); sold shows through OrderModule.onSale.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.Store.Row;

class BrowseModule {

    static void register(Routes routes) {
        routes.api("Page/ScrClassList", BrowseModule::classes);
        routes.api("Page/ScrArtworkList", BrowseModule::artworks);
        routes.api("Artwork/ArtworkDetail", BrowseModule::detail);
    }

    static JSONArray children(Store s, String parent, int grade) {
        JSONArray out = new JSONArray();
        for (Row c : s.where("categories", c -> c.str("parent").equals(parent))) {
            JSONObject o = CommunityModule.obj("cid", c.str("cid"), "cname", c.str("cname"), "parentCid", parent, "grade", grade,
                    "trueGrade", grade);
            if (grade < 3) o.put("children", children(s, c.str("cid"), grade + 1));
            out.add(o);
        }
        return out;
    }

    static Answer classes(Request req) {
        return Answer.data(children(req.store(), "", 1));
    }

    static Row artistOf(Store s, Row w) {
        Row a = s.find("artists", "artistid", w.str("artistid"));
        return a == null ? new Row() : a;
    }

    static boolean inCategory(Store s, Row w, String cid) {
        for (Row c = s.find("categories", "cid", w.str("cid")); c != null; c = s.find("categories", "cid", c.str("parent"))) {
            if (c.str("cid").equals(cid)) return true;
        }
        return false;
    }

    /** The seller is an artist (issupport 2) or an organisation (3), as the member's type says. */
    static boolean sellerKind(Store s, Row w, String kind) {
        if ("0".equals(kind) || "1".equals(kind)) return true;
        Row a = artistOf(s, w);
        Row m = s.find("members", "uid", w.str("uid").isEmpty() ? a.str("uid") : w.str("uid"));
        boolean organ = a.str("uid").isEmpty() ? false : m != null && "1".equals(m.str("type"));
        return "3".equals(kind) ? organ : !organ;
    }

    static boolean place(Row a, String key, String value) {
        return value.isEmpty() || a.str(key).equals(value) || a.str(key + "code").equals(value);
    }

    /**
     * artstype 0 combined (the filtered list by page, end "0" when sent, then the others by spage,
     * pend "0" when sent), 1 hot (most collected), 2 new, 3 price (price 0 up, 1 down); filters
     * classid/subclassid/thirdclassid, province, city, minprice, maxprice, issupport. Pages from 0.
     */
    static Answer artworks(Request req) {
        Store s = req.store();
        List<Row> all = s.where("artworks", w -> "onsale".equals(WorksModule.state(s, w)));
        String sort = req.param("artstype", "0");
        if ("1".equals(sort)) all.sort(Comparator.comparingInt((Row w) -> s.count("collects", c -> c.str("artid").equals(w.str("artid")))).reversed());
        else if ("2".equals(sort)) all.sort(Comparator.comparingInt((Row w) -> w.getIntValue("artid")).reversed());
        else if ("3".equals(sort)) {
            all.sort(Comparator.comparing((Row w) -> new BigDecimal(w.str("price"))));
            if ("1".equals(req.param("price"))) java.util.Collections.reverse(all);
        }
        String cls = req.param("thirdclassid", req.param("subclassid", req.param("classid")));
        BigDecimal min = req.param("minprice").isEmpty() ? null : new BigDecimal(req.param("minprice"));
        BigDecimal max = req.param("maxprice").isEmpty() ? null : new BigDecimal(req.param("maxprice"));
        List<Row> hit = new ArrayList<>(), rest = new ArrayList<>();
        for (Row w : all) {
            Row a = artistOf(s, w);
            BigDecimal p = new BigDecimal(w.str("price"));
            boolean ok = (cls.isEmpty() || inCategory(s, w, cls)) && place(a, "province", req.param("province"))
                    && place(a, "city", req.param("city")) && (min == null || p.compareTo(min) >= 0) && (max == null || p.compareTo(max) <= 0)
                    && sellerKind(s, w, req.param("issupport", "0"));
            (ok ? hit : rest).add(w);
        }
        JSONArray out = new JSONArray();
        String end, pend;
        if (req.params.containsKey("spage") && "0".equals(sort)) {
            int sp = Math.max(0, req.intParam("spage", 0));
            for (Row w : rest.subList(Math.min(rest.size(), sp * 10), Math.min(rest.size(), sp * 10 + 10))) out.add(item(s, w));
            end = "0";
            pend = (sp + 1) * 10 >= rest.size() ? "0" : "1";
        } else {
            for (Row w : req.page(hit, 0, 10)) out.add(item(s, w));
            end = CommunityModule.isEnd(req, hit.size(), 10) ? "0" : "1";
            pend = "0".equals(end) && (!"0".equals(sort) || rest.isEmpty()) ? "0" : "1";
        }
        return Answer.flat(CommunityModule.obj("arts", out, "end", end, "pend", pend));
    }

    /** ArtSift. */
    static JSONObject item(Store s, Row w) {
        Row a = artistOf(s, w);
        return CommunityModule.obj("artid", w.str("artid"), "artname", w.str("title"), "artprice", w.str("price"),
                "artstatus", "onsale".equals(WorksModule.state(s, w)) ? "2" : "1", "artimgurl", ArtistModule.firstImage(s, w), "artistname", a.str("name"),
                "artistimg", ArtistModule.head(s, a), "private_chat", w.str("private_chat").isEmpty() ? "0" : w.str("private_chat"),
                "activity_type", "", "activity_price", "");
    }

    /** ArtworkDetailBean: the artwork, its artist, the member's collect and cart counts; leasable (is_transform, lid) when in "leaseartworks". */
    static Answer detail(Request req) {
        Store s = req.store();
        Row w = s.find("artworks", "artid", req.param("artid"));
        if (w == null) return Answer.fail("300", "作品不存在");
        String me = CommunityModule.me(req);
        Row a = artistOf(s, w);
        Row seller = s.find("members", "uid", w.str("uid").isEmpty() ? a.str("uid") : w.str("uid"));
        Row c = s.find("categories", "cid", w.str("cid"));
        w.put("hits", String.valueOf(w.getIntValue("hits") + 1));
        JSONArray imgs = new JSONArray();
        for (Object id : w.getJSONArray("imageids") == null ? new JSONArray() : w.getJSONArray("imageids")) imgs.add(s.fileUrl(String.valueOf(id)));
        JSONArray like = new JSONArray(), typical = new JSONArray();
        for (Row o : s.where("artworks", o -> !o.str("artid").equals(w.str("artid")) && "onsale".equals(WorksModule.state(s, o)))) {
            if (o.str("cid").equals(w.str("cid")) && like.size() < 6) {
                like.add(CommunityModule.obj("likeid", o.str("artid"), "likename", o.str("title"), "likeurl", ArtistModule.firstImage(s, o),
                        "saleprice", o.str("price"), "liketype", "1"));
            }
            if (o.str("artistid").equals(w.str("artistid")) && typical.size() < 4) {
                typical.add(CommunityModule.obj("artid", o.str("artid"), "artimgurl", ArtistModule.firstImage(s, o)));
            }
        }
        String img = ArtistModule.firstImage(s, w);
        String uid = seller == null ? "" : seller.str("uid");
        JSONObject f = CommunityModule.obj("artname", w.str("title"), "artprice", w.str("price"), "issell", OrderModule.onSale(s, w) ? "1" : "0",
                "private_chat", w.str("private_chat").isEmpty() ? "0" : w.str("private_chat"), "stocknum", w.str("totalnum").isEmpty() ? "1" : w.str("totalnum"),
                "artsize", w.str("width") + "x" + w.str("height") + "cm", "artinfo", w.str("width") + "x" + w.str("height") + "cm",
                "artintro", w.str("desc"), "productdesc", w.str("productdesc"), "arttype", c == null ? "" : c.str("cname"),
                "createtime", w.str("createtime"), "material", w.str("material"), "mounts", w.str("mounts"), "isstamped", w.str("isstamped"),
                "ispromise", w.str("issigned"), "imgurlarr", imgs, "imgbrefurl", img, "imgoriurl", img, "large", img,
                "imgwidth", w.str("width"), "imgheight", w.str("height"), "posters", new JSONArray(), "workslike", like,
                "typicalarts", typical, "footprint", new JSONArray(), "collections", new JSONArray(),
                "iscollected", CommunityModule.has(s, "collects", me, "artid", w.str("artid")) ? "1" : "0",
                "collecedno", String.valueOf(s.count("collects", x -> x.str("artid").equals(w.str("artid")))),
                "cartnumber", String.valueOf(s.count("carts", x -> x.str("uid").equals(me))),
                "leasecartnumber", String.valueOf(s.count("leasecarts", x -> x.str("uid").equals(me))),
                "artistid", w.str("artistid"), "uid", uid, "artistname", a.str("name"), "artistheadurl", ArtistModule.head(s, a),
                "is_authentication", seller != null && "1".equals(seller.str("is_artist")) ? 1 : 0,
                "memberhits", seller == null ? "0" : seller.str("hits").isEmpty() ? "0" : seller.str("hits"),
                "topic_num", String.valueOf(s.count("topics", t -> t.str("uid").equals(uid))),
                "topic_dynamic_num", String.valueOf(s.count("topics", t -> t.str("uid").equals(uid) && !"1".equals(t.str("info_type")))),
                "topic_article_num", String.valueOf(s.count("topics", t -> t.str("uid").equals(uid) && "1".equals(t.str("info_type")))),
                "worksnum", String.valueOf(ArtistModule.works(s, a).size()),
                "is_transform", s.find("leaseartworks", "artid", w.str("artid")) == null ? "0" : "1", "lid", w.str("artid"), "distance_type", "", "activity_type", "",
                "waiterqq", s.settings("service").str("waiterqq"), "waitertel", s.settings("service").str("waitertel"),
                "shareurl", "http://mapi.gallery.example/v6.9.3/Api/Artwork/GetProductDesc?h5=1&id=" + w.str("artid"),
                "shareimg", img, "sharetitle", w.str("title"), "sharecontent", a.str("name"));
        return Answer.flat(f);
    }
}

// Stand-in for the app's servers (the *.example hosts): the start and the home feed. The launch
// advert (GetAdvment), the version check (GetVersion), the home page (Page/Home: slides,
// categories, focus banners, picks per category), the coupon gift (Coupons/IsGetCoupons,
// Coupons/GetElevenCoupons), click counting (AppClicks/AddAppClick), online state
// (Community/line) and the chat token (Chat/GetUserToken).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.server.Store.Row;

class HomeModule {

    static void register(Routes routes) {
        routes.api("GetAdvment", HomeModule::advert);
        routes.api("GetVersion", HomeModule::version);
        routes.api("Page/Home", HomeModule::home);
        routes.api("Coupons/IsGetCoupons", HomeModule::isGetCoupons);
        routes.api("Coupons/GetElevenCoupons", HomeModule::getElevenCoupons);
        routes.api("AppClicks/AddAppClick", HomeModule::appClick);
        routes.api("Community/line", HomeModule::line);
        routes.api("Chat/GetUserToken", HomeModule::chatToken);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The newest advert of the asked type whose time window holds now (AdvmentResponse, flat). */
    static Answer advert(Request req) {
        String now = now();
        Row found = null;
        for (Row a : req.store().table("adverts")) {
            if (a.str("type").equals(req.param("type", "1")) && a.str("begintime").compareTo(now) <= 0
                    && (a.str("endtime").isEmpty() || a.str("endtime").compareTo(now) >= 0)) found = a;
        }
        if (found == null) return Answer.fail("300", "暂无广告");
        JSONObject f = new JSONObject(true);
        f.put("advertiseid", found.str("advertiseid"));
        f.put("advertiseimg", req.store().fileUrl(found.str("imageid")));
        f.put("advertiseurl", found.str("url"));
        f.put("advertisetitle", found.str("title"));
        f.put("timeinterval", found.str("timeinterval"));
        f.put("effect", found.str("effect"));
        f.put("begintime", found.str("begintime"));
        f.put("endtime", found.str("endtime"));
        f.put("version", found.str("version"));
        return Answer.flat(f);
    }

    /** The "version" settings of the seed (GetVersionResponse, flat: newversion, versioncode, url, parameter). */
    static Answer version(Request req) {
        return Answer.flat(req.store().settings("version"));
    }

    /** The home feed (SelectedResponse, flat). */
    static Answer home(Request req) {
        Store store = req.store();
        Row settings = store.settings("home");
        Row member = req.memberOrNull();
        JSONObject f = new JSONObject(true);
        f.put("appToken", store.isToken(req.param("appToken")) ? req.param("appToken") : store.issueToken(null));
        f.put("activityurl", settings.str("activityurl"));
        f.put("activityimg", store.fileUrl(settings.str("activityimageid")));
        f.put("activitytitle", settings.str("activitytitle"));
        f.put("isalert", settings.str("isalert"));
        f.put("artschool", settings.str("artschool"));
        MemberModule.putUnread(store, member == null ? null : member.str("uid"), f);
        f.put("slideimages", banners(store, store.where("banners", b -> "slide".equals(b.str("place")))));
        // focus banners come a page at a time, counted from foucspage=0
        List<Row> focus = store.where("banners", b -> "focus".equals(b.str("place")));
        int size = settings.getIntValue("focuspagesize") > 0 ? settings.getIntValue("focuspagesize") : 4;
        int focusPage = Math.max(0, req.intParam("foucspage", 0));
        f.put("focusimgs", banners(store, focus.subList(Math.min(focus.size(), focusPage * size), Math.min(focus.size(), (focusPage + 1) * size))));
        f.put("focusend", (focusPage + 1) * size >= focus.size());
        JSONArray classData = new JSONArray();
        JSONArray picks = new JSONArray();
        for (Row c : store.table("categories")) {
            JSONObject entry = new JSONObject(true);
            entry.put("cid", c.str("cid"));
            entry.put("cname", c.str("cname"));
            entry.put("image", store.fileUrl(c.str("imageid")));
            classData.add(entry);
            JSONArray value = new JSONArray();
            for (Row a : store.where("artworks", a -> a.str("cid").equals(c.str("cid")) && "1".equals(a.str("pick"))
                    && !"0".equals(a.str("status")))) {
                value.add(ArtworkModule.pickItem(store, a));
            }
            if (!value.isEmpty()) {
                JSONObject pick = new JSONObject(true);
                pick.put("cid", c.str("cid"));
                pick.put("cname", c.str("cname"));
                pick.put("value", value);
                picks.add(pick);
            }
        }
        f.put("classdata", classData);
        f.put("jinxuan", picks);
        return Answer.flat(f);
    }

    /** BannerBean: img_url, url, effect, title, subtitle, artworkid. */
    static JSONArray banners(Store store, List<Row> rows) {
        JSONArray out = new JSONArray();
        for (Row b : rows) {
            JSONObject o = new JSONObject(true);
            o.put("id", b.str("id"));
            o.put("img_url", store.fileUrl(b.str("imageid")));
            o.put("url", b.str("url"));
            o.put("effect", b.str("effect"));
            o.put("title", b.str("title"));
            o.put("subtitle", b.str("subtitle"));
            o.put("artworkid", b.str("artworkid"));
            out.add(o);
        }
        return out;
    }

    /** data.isTimeOut: the gift's coupons have all ended; data.isCoupons: the member already took them. */
    static Answer isGetCoupons(Request req) {
        Store store = req.store();
        String now = now();
        Row member = req.memberOrNull();
        List<Row> gift = store.where("coupons", c -> "eleven".equals(c.str("campaign")));
        boolean timeOut = true;
        for (Row c : gift) if (c.str("endtime").compareTo(now) >= 0) timeOut = false;
        boolean taken = member != null && store.count("membercoupons",
                mc -> mc.str("uid").equals(member.str("uid")) && "eleven".equals(mc.str("campaign"))) > 0;
        JSONObject data = new JSONObject(true);
        data.put("isTimeOut", timeOut);
        data.put("isCoupons", taken);
        return Answer.data(data);
    }

    /** Gives the member one of each gift coupon, once. */
    static Answer getElevenCoupons(Request req) {
        Row m = req.member();
        Store store = req.store();
        if (store.count("membercoupons", mc -> mc.str("uid").equals(m.str("uid")) && "eleven".equals(mc.str("campaign"))) > 0) {
            return Answer.fail("300", "您已领取过优惠券");
        }
        String now = now();
        for (Row c : store.where("coupons", c -> "eleven".equals(c.str("campaign")) && c.str("endtime").compareTo(now) >= 0)) {
            store.insert("membercoupons", "mcid", new Row().with("uid", m.str("uid")).with("couponid", c.str("couponid"))
                    .with("campaign", "eleven").with("used", "0").with("gettime", now));
        }
        return Answer.ok();
    }

    static Answer appClick(Request req) {
        Row m = req.memberOrNull();
        req.store().insert("appclicks", "id", new Row().with("clickType", req.param("clickType"))
                .with("uid", m == null ? "" : m.str("uid")).with("time", now()));
        return Answer.ok();
    }

    static Answer line(Request req) {
        req.member().put("online", req.param("line"));
        return Answer.ok();
    }

    /** The member's chat token (GetRongTokenResponse.token), made once. */
    static Answer chatToken(Request req) {
        Row m = req.member();
        if (m.str("chattoken").isEmpty()) m.put("chattoken", req.store().issueToken(null));
        JSONObject f = new JSONObject();
        f.put("token", m.str("chattoken"));
        return Answer.flat(f);
    }
}

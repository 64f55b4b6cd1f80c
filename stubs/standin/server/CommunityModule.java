// Stand-in for the app's servers (the *.example hosts): the art circle. Topics (posts and
// articles) with comments, replies, likes ("likes"), collects ("articlecollects"), reports and
// labels ("labels", followed in "labelfollows"); member follows ("follows"); the notices a
// comment, like or follow leaves in "messages" (kinds comment, fabulous, fans; "sys" for the
// system messages of Push/*); the topic's H5 page (Community/NewDetail/id/N). Pages count from 0.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import standin.server.Store.Row;

class CommunityModule {

    static void register(Routes routes) {
        routes.api("Community/hots", CommunityModule::hots);
        routes.api("Community/FollowList", CommunityModule::followList);
        routes.api("Community/TopicList", CommunityModule::topicList);
        routes.api("Community/NearBy", CommunityModule::nearBy);
        routes.api("Community/nearList", CommunityModule::nearList);
        routes.api("Community/TopicDetail", CommunityModule::topicDetail);
        routes.api("Community/NewDetail", CommunityModule::topicPage);
        routes.api("Community/ReplyPage", CommunityModule::replyPage);
        routes.api("Community/AddComment", CommunityModule::addComment);
        routes.api("Community/AddReply", CommunityModule::addReply);
        routes.api("Community/Fabulous", CommunityModule::fabulous);
        routes.api("Community/FabulousList", CommunityModule::fabulousList);
        routes.api("Community/Collect", CommunityModule::collect);
        routes.api("Community/CollectList", CommunityModule::collectList);
        routes.api("Community/Report", CommunityModule::report);
        routes.api("Community/DelTopic", CommunityModule::delTopic);
        routes.api("Community/DelComment", CommunityModule::delComment);
        routes.api("Community/addTopic", CommunityModule::addTopic);
        routes.api("Community/Labelist", CommunityModule::labelist);
        routes.api("Community/AddLabel", CommunityModule::addLabel);
        routes.api("Community/LabelTopicList", CommunityModule::labelTopics);
        routes.api("Community/LabelFocused", CommunityModule::labelFocused);
        routes.api("Community/MyFollowLabel", CommunityModule::myLabels);
        routes.api("Community/MyFans", req -> people(req, "fans", "followuid", "uid"));
        routes.api("Community/MyFollow", req -> people(req, "follow", "uid", "followuid"));
        routes.api("Member/MemberFocused", CommunityModule::memberFocused);
        routes.api("Community/MyTopic", CommunityModule::myTopics);
        routes.api("Community/MyComment", CommunityModule::myComments);
        routes.api("Community/MyFabulous", CommunityModule::myLikes);
        routes.api("Community/MessageComment", req -> notices(req, "comment"));
        routes.api("Community/MessageFabulous", req -> notices(req, "fabulous"));
        routes.api("Community/CommentBy", CommunityModule::commentBy);
        routes.api("Push/PushRecord", CommunityModule::pushRecord);
        routes.api("Push/Read", CommunityModule::pushRead);
    }

    // ---- helpers ----

    static String me(Request req) {
        Row m = req.memberOrNull();
        return m == null ? "" : m.str("uid");
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** Whether the page asked is the last one of total rows. */
    static boolean isEnd(Request req, int total, int size) {
        int s = req.intParam("pagesize", req.intParam("size", req.intParam("row", size)));
        return (Math.max(0, req.intParam("page", 0)) + 1) * s >= total;
    }

    /** The string end of most lists: "0" when no page follows, "1" when more do. */
    static String end(Request req, int total, int size) {
        return isEnd(req, total, size) ? "0" : "1";
    }

    static List<Row> newest(List<Row> rows) {
        rows.sort(Comparator.comparing((Row r) -> r.str("time")).reversed());
        return rows;
    }

    static Row topic(Store s, String tid) {
        Row t = s.find("topics", "tid", tid);
        if (t == null) throw Answer.fail("300", "话题不存在");
        return t;
    }

    static boolean has(Store s, String table, String uid, String key, String value) {
        return s.count(table, r -> r.str("uid").equals(uid) && r.str(key).equals(value)) > 0;
    }

    static boolean follows(Store s, String uid, String other) {
        return !uid.isEmpty() && has(s, "follows", uid, "followuid", other);
    }

    static String isReal(Row m) {
        return m != null && "1".equals(m.str("is_artist")) ? "1" : "0";
    }

    static void notify(Store s, String to, String from, String kind, String tid, String content) {
        if (to.isEmpty() || to.equals(from) || s.find("members", "uid", to) == null) return;
        s.insert("messages", "id", new Row().with("uid", to).with("kind", kind).with("read", "0").with("from", from)
                .with("tid", tid).with("content", content).with("time", HomeModule.now()));
    }

    static List<String> urls(Store s, Object ids) {
        List<String> out = new ArrayList<>();
        if (ids instanceof List) for (Object id : (List<?>) ids) out.add(s.fileUrl(String.valueOf(id)));
        return out;
    }

    /** A member as the people lists show it (AboutPeopleBean, TopicFabBean, AtUserResponse, HomeNearBy). */
    static JSONObject person(Store s, Row m, String me) {
        String uid = m.str("uid");
        String focused = follows(s, me, uid) ? "1" : "0";
        return obj("uid", uid, "realname", m.str("nickname"), "nickname", m.str("nickname"), "username", m.str("nickname"),
                "userimg", MemberModule.headUrl(s, m), "userimgs", MemberModule.headUrl(s, m), "is_authentication", isReal(m),
                "isreal", isReal(m), "sex", m.str("sex"), "summary", m.str("summary"),
                "topic_number", String.valueOf(s.count("topics", t -> t.str("uid").equals(uid))),
                "topic_num", String.valueOf(s.count("topics", t -> t.str("uid").equals(uid))),
                "trends", String.valueOf(s.count("topics", t -> t.str("uid").equals(uid) && !"1".equals(t.str("info_type")))),
                "article", String.valueOf(s.count("topics", t -> t.str("uid").equals(uid) && "1".equals(t.str("info_type")))),
                "fabnumber", String.valueOf(s.count("likes", l -> l.str("touid").equals(uid))),
                "fabnum", String.valueOf(s.count("likes", l -> l.str("touid").equals(uid))),
                "isfocused", focused, "focus_hide", uid.equals(me) ? "1" : "0");
    }

    /** A topic with the keys of every topic list bean (CircleHotBean, MyTopicResponse, UserTopicBean, …). */
    static JSONObject topicItem(Store s, Row t, String me) {
        Row author = s.find("members", "uid", t.str("uid"));
        Row label = s.find("labels", "lid", t.str("labelid"));
        String tid = t.str("tid");
        String liked = has(s, "likes", me, "tid", tid) ? "1" : "0";
        String likes = String.valueOf(s.count("likes", l -> l.str("tid").equals(tid)));
        List<String> imgs = urls(s, t.get("imgs"));
        List<String> video = urls(s, t.get("video"));
        String name = author == null ? "" : author.str("nickname");
        String head = author == null ? "" : MemberModule.headUrl(s, author);
        return obj("tid", tid, "topicid", tid, "uid", t.str("uid"), "username", name, "realname", name,
                "userimgs", head, "userimg", head, "isreal", isReal(author), "is_authentication", isReal(author),
                "is_myself", t.str("uid").equals(me) ? "1" : "0", "follow", follows(s, me, t.str("uid")) ? "1" : "0",
                "time", t.str("time"), "atime", t.str("time"), "labelid", t.str("labelid"), "is_label", label == null ? "0" : "1",
                "classname", label == null ? "" : label.str("content"), "hits", t.str("hits").isEmpty() ? "0" : t.str("hits"),
                "comnumber", String.valueOf(s.count("comments", c -> c.str("tid").equals(tid))), "fabnumber", likes,
                "fab", liked, "isfabulous", liked, "like", "1".equals(liked), "img_num", String.valueOf(imgs.size()),
                "title", t.str("title"), "info_type", t.str("info_type").isEmpty() ? "0" : t.str("info_type"),
                "content", t.str("content"), "place", t.str("place"), "type", t.str("type"), "imgs", imgs, "video", video,
                "comment", lastComments(s, tid));
    }

    /** The two newest comments a list row shows under a topic (username, content). */
    static JSONArray lastComments(Store s, String tid) {
        JSONArray out = new JSONArray();
        for (Row c : newest(s.where("comments", c -> c.str("tid").equals(tid)))) {
            Row a = s.find("members", "uid", c.str("uid"));
            if (out.size() < 2) out.add(obj("username", a == null ? "" : a.str("nickname"), "content", c.str("content")));
        }
        return out;
    }

    static JSONArray topicItems(Store s, List<Row> rows, String me) {
        JSONArray out = new JSONArray();
        for (Row t : rows) out.add(topicItem(s, t, me));
        return out;
    }

    static void putUnread(Store s, String me, JSONObject data) {
        JSONObject u = new JSONObject();
        MemberModule.putUnread(s, me.isEmpty() ? null : me, u);
        data.put("unread_comment_num", u.get("unread_comment_num"));
        data.put("unread_fabulous_num", u.get("unread_fabulous_num"));
    }

    // ---- topic lists ----

    static Answer hots(Request req) {
        Store s = req.store();
        String me = me(req);
        List<Row> all = s.where("topics", t -> true);
        all.sort(Comparator.comparingInt((Row t) -> s.count("likes", l -> l.str("tid").equals(t.str("tid")))
                + t.getIntValue("hits")).reversed());
        JSONObject data = obj("recommend", new JSONArray(), "hots", topicItems(s, req.page(all, 0, 10), me),
                "is_red", String.valueOf(s.count("messages", m -> m.str("uid").equals(me) && !"1".equals(m.str("read")))));
        putUnread(s, me, data);
        data.put("banner", HomeModule.banners(s, s.where("banners", b -> "circle".equals(b.str("place")))));
        JSONArray classes = new JSONArray();
        for (Row l : s.table("labels")) {
            classes.add(obj("uid", l.str("lid"), "content", l.str("content"), "img", s.fileUrl(l.str("imageid")),
                    "num", String.valueOf(s.count("topics", t -> t.str("labelid").equals(l.str("lid"))))));
        }
        data.put("class_data", classes);
        data.put("end", isEnd(req, all.size(), 10));
        return Answer.data(data);
    }

    /** Topics of the people the member follows, and (focus_info) members not yet followed. */
    static Answer followList(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> all = newest(s.where("topics", t -> follows(s, me, t.str("uid"))));
        JSONArray others = new JSONArray();
        for (Row m : s.where("members", m -> !m.str("uid").equals(me) && !follows(s, me, m.str("uid")))) {
            JSONObject p = person(s, m, me);
            p.put("cname", m.str("summary"));
            others.add(p);
        }
        JSONObject data = obj("follows", topicItems(s, req.page(all, 0, 10), me), "focus_info", others,
                "be", all.isEmpty() ? 1 : 0, "end", isEnd(req, all.size(), 10));
        putUnread(s, me, data);
        return Answer.data(data);
    }

    static Answer topicList(Request req) {
        Store s = req.store();
        String me = me(req);
        List<Row> all = newest(s.where("topics", t -> req.param("classid").isEmpty() || t.str("labelid").equals(req.param("classid"))));
        JSONObject data = obj("data", topicItems(s, req.page(all, 0, 10), me), "id_red", "0", "end", end(req, all.size(), 10));
        putUnread(s, me, data);
        return Answer.data(data);
    }

    static double km(Request req, Row r, String latKey, String lngKey) {
        double lat1 = Math.toRadians(Double.parseDouble(req.param("lat", "0"))), lng1 = Math.toRadians(Double.parseDouble(req.param("lng", "0")));
        double lat2 = Math.toRadians(r.getDoubleValue(latKey)), lng2 = Math.toRadians(r.getDoubleValue(lngKey));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The distance in km with one decimal; the lists add the unit themselves. */
    static String range(double km) {
        return String.format(java.util.Locale.ROOT, "%.1f", km);
    }

    /** Members with a known place (lat, lng), nearest first; topic: the heads of the nearest topics' authors. */
    static Answer nearBy(Request req) {
        Store s = req.store();
        String me = me(req);
        List<Row> all = s.where("members", m -> !m.str("lat").isEmpty() && !m.str("uid").equals(me));
        all.sort(Comparator.comparingDouble(m -> km(req, m, "lat", "lng")));
        JSONArray out = new JSONArray();
        for (Row m : req.page(all, 0, 10)) {
            JSONObject p = person(s, m, me);
            p.put("range", range(km(req, m, "lat", "lng")));
            p.put("flag", p.get("isfocused"));
            out.add(p);
        }
        List<Row> topics = nearTopics(req);
        JSONArray heads = new JSONArray();
        for (Row t : topics.subList(0, Math.min(3, topics.size()))) {
            Row author = s.find("members", "uid", t.str("uid"));
            heads.add(author == null ? "" : MemberModule.headUrl(s, author));
        }
        return Answer.data(obj("nearby", out, "topic", heads, "end", isEnd(req, all.size(), 10)));
    }

    /** Topics published with a place, nearest first. */
    static List<Row> nearTopics(Request req) {
        List<Row> all = req.store().where("topics", t -> !t.str("lat").isEmpty());
        all.sort(Comparator.comparingDouble(t -> km(req, t, "lat", "lng")));
        return all;
    }

    static Answer nearList(Request req) {
        Store s = req.store();
        String me = me(req);
        List<Row> all = nearTopics(req);
        JSONArray out = new JSONArray();
        for (Row t : req.page(all, 0, 10)) {
            JSONObject o = topicItem(s, t, me);
            o.put("range", range(km(req, t, "lat", "lng")));
            out.add(o);
        }
        return Answer.data(obj("data", out, "end", isEnd(req, all.size(), 10)));
    }

    // ---- one topic ----

    /** A reply as CommentListView shows it; is_reply as the row has it, "1" (it may be answered) when it has none. */
    static JSONObject reply(Store s, Row r) {
        Row from = s.find("members", "uid", r.str("uid"));
        Row to = s.find("members", "uid", r.str("to_uid"));
        return obj("rid", r.str("rid"), "uid", r.str("uid"), "username", from == null ? "" : from.str("nickname"),
                "userimgs", from == null ? "" : MemberModule.headUrl(s, from), "to_uid", r.str("to_uid"),
                "to_username", to == null ? "" : to.str("nickname"), "content", r.str("content"), "time", r.str("time"),
                "is_reply", r.str("is_reply").isEmpty() ? "1" : r.str("is_reply"));
    }

    static final int REPLIES_SHOWN = 3;

    static Answer topicDetail(Request req) {
        Store s = req.store();
        String me = me(req);
        Row t = topic(s, req.param("id", req.param("tid")));
        String tid = t.str("tid");
        t.put("hits", String.valueOf(t.getIntValue("hits") + 1));
        JSONObject data = topicItem(s, t, me);
        List<Row> comments = newest(s.where("comments", c -> c.str("tid").equals(tid)));
        JSONArray list = new JSONArray();
        for (Row c : req.page(comments, 0, 10)) {
            Row author = s.find("members", "uid", c.str("uid"));
            List<Row> replies = s.where("replies", r -> r.str("cid").equals(c.str("cid")));
            JSONArray shown = new JSONArray();
            for (Row r : replies.subList(0, Math.min(REPLIES_SHOWN, replies.size()))) shown.add(reply(s, r));
            list.add(obj("cid", c.str("cid"), "uid", c.str("uid"), "username", author == null ? "" : author.str("nickname"),
                    "userimgs", author == null ? "" : MemberModule.headUrl(s, author), "isreal", isReal(author),
                    "content", c.str("content"), "time", c.str("time"), "is_reply", "1",
                    "reply", shown, "end", replies.size() <= REPLIES_SHOWN));
        }
        JSONArray fans = new JSONArray();
        for (Row l : s.where("likes", l -> l.str("tid").equals(tid))) {
            Row m = s.find("members", "uid", l.str("uid"));
            fans.add(obj("uid", l.str("uid"), "userimgs", m == null ? "" : MemberModule.headUrl(s, m)));
        }
        data.put("comment", list);
        data.put("end", isEnd(req, comments.size(), 10));
        data.put("coll", has(s, "articlecollects", me, "tid", tid) ? "1" : "0");
        data.put("fabnumber", fans.size());
        data.put("fab_user", fans);
        data.put("reply", String.valueOf(s.count("replies", r -> r.str("tid").equals(tid))));
        data.put("share_url", "http://mapi.community.example/v6.9.3/Api/Community/NewDetail/id/" + tid);
        return Answer.data(data);
    }

    /** The topic as a plain H5 page (the article header of TopicDells). */
    static Answer topicPage(Request req) {
        Store s = req.store();
        Row t = topic(s, req.param("id"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(t.str("title")))
                .append("</title></head><body><h1>").append(esc(t.str("title"))).append("</h1><p>").append(esc(t.str("content"))).append("</p>");
        for (String url : urls(s, t.get("imgs"))) html.append("<img src=\"").append(url).append("\" width=\"100%\">");
        return Answer.text(200, "text/html;charset=utf-8", html.append("</body></html>").toString());
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Answer replyPage(Request req) {
        Store s = req.store();
        long last = Long.parseLong(req.param("last_id", "0"));
        List<Row> rest = s.where("replies", r -> r.str("cid").equals(req.param("cid")) && Long.parseLong(r.str("rid")) > last);
        JSONArray out = new JSONArray();
        for (Row r : rest.subList(0, Math.min(5, rest.size()))) out.add(reply(s, r));
        return Answer.data(obj("reply", out, "end", rest.size() <= 5));
    }

    static Answer addComment(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row t = topic(s, req.param("tid"));
        if (req.param("content").trim().isEmpty()) return Answer.fail("300", "评论内容不能为空");
        Row c = s.insert("comments", "cid", new Row().with("tid", t.str("tid")).with("uid", m.str("uid"))
                .with("content", req.param("content")).with("time", HomeModule.now()));
        notify(s, t.str("uid"), m.str("uid"), "comment", t.str("tid"), c.str("cid"));
        for (String uid : req.param("uids").split(",")) notify(s, uid.trim(), m.str("uid"), "comment", t.str("tid"), c.str("cid"));
        return Answer.data(obj("cid", c.str("cid")));
    }

    /** type 0 answers the comment cid; type 1 answers a reply (cid then names the reply's rid when one has it). */
    static Answer addReply(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row to = "1".equals(req.param("type")) ? s.find("replies", "rid", req.param("cid")) : null;
        Row c = s.find("comments", "cid", to == null ? req.param("cid") : to.str("cid"));
        if (c == null) return Answer.fail("300", "评论不存在");
        if (req.param("content").trim().isEmpty()) return Answer.fail("300", "回复内容不能为空");
        String toUid = to == null ? c.str("uid") : to.str("uid");
        Row r = s.insert("replies", "rid", new Row().with("cid", c.str("cid")).with("tid", c.str("tid")).with("uid", m.str("uid"))
                .with("to_uid", toUid).with("content", req.param("content"))
                .with("time", HomeModule.now()));
        notify(s, toUid, m.str("uid"), "comment", c.str("tid"), "r" + r.str("rid"));
        return Answer.data(obj("rid", r.str("rid")));
    }

    static Row toggle(Store s, String table, String uid, String key, String value, Row fresh) {
        Row mine = null;
        for (Row r : s.table(table)) if (r.str("uid").equals(uid) && r.str(key).equals(value)) mine = r;
        if (mine != null) s.table(table).remove(mine);
        else s.insert(table, "id", fresh.with("uid", uid).with(key, value).with("time", HomeModule.now()));
        return mine;
    }

    static Answer fabulous(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row t = topic(s, req.param("tid"));
        boolean was = toggle(s, "likes", m.str("uid"), "tid", t.str("tid"), new Row().with("touid", t.str("uid"))) != null;
        if (!was) notify(s, t.str("uid"), m.str("uid"), "fabulous", t.str("tid"), "");
        JSONObject f = obj("isfabulous", was ? "0" : "1", "fabulousno", String.valueOf(s.count("likes", l -> l.str("tid").equals(t.str("tid")))));
        return Answer.flat(f);
    }

    static Answer fabulousList(Request req) {
        Store s = req.store();
        String me = me(req);
        List<Row> likes = newest(s.where("likes", l -> l.str("tid").equals(req.param("tid"))));
        JSONArray out = new JSONArray();
        for (Row l : req.page(likes, 0, 10)) {
            Row m = s.find("members", "uid", l.str("uid"));
            if (m != null) out.add(person(s, m, me));
        }
        return Answer.data(obj("topic", out, "end", end(req, likes.size(), 10)));
    }

    static Answer collect(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row t = topic(s, req.param("tid"));
        boolean was = toggle(s, "articlecollects", m.str("uid"), "tid", t.str("tid"), new Row()) != null;
        return Answer.flat(obj("iscollect", was ? "0" : "1",
                "collectno", String.valueOf(s.count("articlecollects", c -> c.str("tid").equals(t.str("tid"))))));
    }

    static Answer collectList(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> mine = newest(s.where("articlecollects", c -> c.str("uid").equals(me) && s.find("topics", "tid", c.str("tid")) != null));
        JSONArray out = new JSONArray();
        for (Row c : req.page(mine, 0, 10)) {
            JSONObject o = topicItem(s, s.find("topics", "tid", c.str("tid")), me);
            o.put("atime", c.str("time"));
            out.add(o);
        }
        return Answer.data(obj("data", out, "end", end(req, mine.size(), 10)));
    }

    static Answer report(Request req) {
        Row m = req.member();
        Row t = topic(req.store(), req.param("tid"));
        req.store().insert("reports", "id", new Row().with("uid", m.str("uid")).with("tid", t.str("tid"))
                .with("type", req.param("type")).with("time", HomeModule.now()));
        return Answer.ok();
    }

    static Answer delTopic(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row t = topic(s, req.param("tid"));
        if (!t.str("uid").equals(m.str("uid"))) return Answer.fail("300", "只能删除自己的话题");
        String tid = t.str("tid");
        s.table("topics").remove(t);
        for (String table : Arrays.asList("comments", "replies", "likes", "articlecollects")) s.table(table).removeIf(r -> r.str("tid").equals(tid));
        return Answer.data(obj("data", true));
    }

    static Answer delComment(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row c = s.find("comments", "cid", req.param("cid"));
        if (c == null || !c.str("uid").equals(m.str("uid"))) return Answer.data(obj("comment", obj("err", true)));
        s.table("comments").remove(c);
        s.table("replies").removeIf(r -> r.str("cid").equals(c.str("cid")));
        return Answer.data(obj("comment", obj("err", false)));
    }

    /** Publishes a post (info_type 0: type 0 text, 1 images, 2 video) or an article (info_type 1); ids: attachment ids. */
    static Answer addTopic(Request req) {
        Row m = req.member();
        Store s = req.store();
        if (req.param("content").trim().isEmpty() && req.param("ids").isEmpty()) return Answer.fail("300", "内容不能为空");
        JSONArray ids = new JSONArray();
        for (String id : req.param("ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        JSONArray video = new JSONArray();
        if ("2".equals(req.param("type")) && !ids.isEmpty()) {
            // the video list the lists show is [thumbnail, video], the order the app sends
            video = ids;
            ids = new JSONArray();
        }
        Row t = s.insert("topics", "tid", new Row().with("uid", m.str("uid")).with("title", req.param("title"))
                .with("content", req.param("content")).with("labelid", req.param("topic")).with("type", req.param("type", "0"))
                .with("info_type", req.param("info_type", "0")).with("place", req.param("place"))
                .with("lat", req.param("atitude")).with("lng", req.param("longitude")).with("imgs", ids).with("video", video)
                .with("hits", "0").with("time", HomeModule.now()));
        if (!req.param("atitude").isEmpty()) m.with("lat", req.param("atitude")).put("lng", req.param("longitude"));
        return Answer.data(obj("tid", t.str("tid")));
    }

    // ---- labels ----

    static Answer labelist(Request req) {
        Store s = req.store();
        String works = req.param("works").trim();
        JSONArray list = new JSONArray();
        boolean exact = false;
        for (Row l : s.table("labels")) {
            if (!works.isEmpty() && !l.str("content").contains(works)) continue;
            exact |= l.str("content").equals(works);
            list.add(obj("lid", l.str("lid"), "content", l.str("content"), "image", s.fileUrl(l.str("imageid")),
                    "topic_num", String.valueOf(s.count("topics", t -> t.str("labelid").equals(l.str("lid"))))));
        }
        JSONObject def = obj("content", works, "is_establish", works.isEmpty() || exact ? "0" : "1");
        return Answer.data(obj("label", obj("label_list", list, "label_default", def)));
    }

    static Answer addLabel(Request req) {
        Row m = req.member();
        Store s = req.store();
        String works = req.param("works").trim();
        if (works.isEmpty()) return Answer.fail("300", "标签不能为空");
        Row l = s.find("labels", "content", works);
        if (l == null) l = s.insert("labels", "lid", new Row().with("content", works).with("uid", m.str("uid")).with("imageid", ""));
        return Answer.data(obj("data", l.str("lid")));
    }

    static JSONObject labelInfo(Store s, Row l, String me) {
        return obj("label_id", l.str("lid"), "label_name", l.str("content"), "bg_image", s.fileUrl(l.str("imageid")),
                "topic_number", s.count("topics", t -> t.str("labelid").equals(l.str("lid"))),
                "isfocused", has(s, "labelfollows", me, "lid", l.str("lid")) ? "1" : "0");
    }

    /** A label's page: order_type 1 the most liked first, else the newest first. */
    static Answer labelTopics(Request req) {
        Store s = req.store();
        String me = me(req);
        Row l = s.find("labels", "lid", req.param("classid"));
        if (l == null) return Answer.fail("300", "标签不存在");
        List<Row> all = newest(s.where("topics", t -> t.str("labelid").equals(l.str("lid"))));
        if ("1".equals(req.param("order_type"))) {
            all.sort(Comparator.comparingInt((Row t) -> s.count("likes", x -> x.str("tid").equals(t.str("tid")))).reversed());
        }
        JSONObject info = labelInfo(s, l, me);
        return Answer.data(obj("label_name", info.get("label_name"), "bg_image", info.get("bg_image"),
                "count_num", String.valueOf(all.size()), "isfocused", info.get("isfocused"),
                "data", topicItems(s, req.page(all, 0, 10), me), "end", end(req, all.size(), 10)));
    }

    static Answer labelFocused(Request req) {
        Row m = req.member();
        Store s = req.store();
        String lid = req.param("label_id");
        if (s.find("labels", "lid", lid) == null) return Answer.fail("300", "标签不存在");
        boolean was = toggle(s, "labelfollows", m.str("uid"), "lid", lid, new Row()) != null;
        return Answer.flat(obj("isfocused", was ? "0" : "1", "focusedno", String.valueOf(s.count("labelfollows", f -> f.str("lid").equals(lid)))));
    }

    static Answer myLabels(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> mine = s.where("labelfollows", f -> f.str("uid").equals(me) && s.find("labels", "lid", f.str("lid")) != null);
        JSONArray out = new JSONArray();
        for (Row f : req.page(mine, 0, 10)) out.add(labelInfo(s, s.find("labels", "lid", f.str("lid")), me));
        return Answer.data(obj("follow", out, "end", end(req, mine.size(), 10)));
    }

    // ---- people ----

    /** MyFans (members following me) or MyFollow (members I follow), under data.fans / data.follow. */
    static Answer people(Request req, String key, String mineKey, String otherKey) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> rows = s.where("follows", f -> f.str(mineKey).equals(me));
        JSONArray out = new JSONArray();
        for (Row f : req.page(rows, 0, 10)) {
            Row m = s.find("members", "uid", f.str(otherKey));
            if (m != null) out.add(person(s, m, me));
        }
        if ("fans".equals(key)) for (Row n : s.where("messages", n -> n.str("uid").equals(me) && "fans".equals(n.str("kind")))) n.put("read", "1");
        return Answer.data(obj(key, out, "end", end(req, rows.size(), 10)));
    }

    /** Follows or unfollows focus_uid (UserFocusResponse: isfocused, focusedno = their fans). */
    static Answer memberFocused(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row other = s.find("members", "uid", req.param("focus_uid"));
        if (other == null) return Answer.fail("300", "用户不存在");
        if (other.str("uid").equals(m.str("uid"))) return Answer.fail("300", "不能关注自己");
        return Answer.flat(followToggle(s, m, other.str("uid")));
    }

    static JSONObject followToggle(Store s, Row m, String uid) {
        boolean was = toggle(s, "follows", m.str("uid"), "followuid", uid, new Row()) != null;
        if (!was) notify(s, uid, m.str("uid"), "fans", "", "");
        return obj("isfocused", was ? "0" : "1", "focusedno", String.valueOf(s.count("follows", f -> f.str("followuid").equals(uid))));
    }

    // ---- my circle ----

    static Answer myTopics(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> all = newest(s.where("topics", t -> t.str("uid").equals(me)));
        return Answer.data(obj("topic", topicItems(s, req.page(all, 0, 10), me), "end", end(req, all.size(), 10)));
    }

    static Answer myComments(Request req) {
        Store s = req.store();
        Row m = req.member();
        List<Row> all = newest(s.where("comments", c -> c.str("uid").equals(m.str("uid")) && s.find("topics", "tid", c.str("tid")) != null));
        JSONArray out = new JSONArray();
        for (Row c : req.page(all, 0, 10)) {
            Row t = s.find("topics", "tid", c.str("tid"));
            out.add(obj("userimg", MemberModule.headUrl(s, m), "is_authentication", isReal(m), "realname", m.str("nickname"),
                    "comment_content", c.str("content"), "atime", c.str("time"), "topic_content", t.str("content"),
                    "info_type", t.str("info_type"), "title", t.str("title"), "tid", t.str("tid"), "cid", c.str("cid")));
        }
        return Answer.data(obj("topic", out, "end", end(req, all.size(), 10)));
    }

    static Answer myLikes(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> all = newest(s.where("likes", l -> l.str("uid").equals(me) && s.find("topics", "tid", l.str("tid")) != null));
        JSONArray out = new JSONArray();
        for (Row l : req.page(all, 0, 10)) out.add(topicItem(s, s.find("topics", "tid", l.str("tid")), me));
        return Answer.data(obj("topic", out, "end", end(req, all.size(), 10)));
    }

    // ---- notices ----

    /** The comment or like notices of the member, newest first; reading them marks them read. */
    static Answer notices(Request req, String kind) {
        Store s = req.store();
        Row m = req.member();
        String me = m.str("uid");
        List<Row> all = newest(s.where("messages", n -> n.str("uid").equals(me) && kind.equals(n.str("kind"))));
        JSONArray out = new JSONArray();
        for (Row n : req.page(all, 0, 10)) {
            n.put("read", "1");
            Row from = s.find("members", "uid", n.str("from"));
            Row t = s.find("topics", "tid", n.str("tid"));
            String text = "";
            boolean reply = n.str("content").startsWith("r");
            if (reply) {
                Row r = s.find("replies", "rid", n.str("content").substring(1));
                text = r == null ? "" : r.str("content");
            } else if (!n.str("content").isEmpty()) {
                Row c = s.find("comments", "cid", n.str("content"));
                text = c == null ? "" : c.str("content");
            }
            out.add(obj("uid", n.str("from"), "realname", from == null ? "" : from.str("nickname"),
                    "userimg", from == null ? "" : MemberModule.headUrl(s, from), "is_authentication", isReal(from),
                    "atime", n.str("time"), "comment_content", text, "to_uid", reply ? me : "", "to_realname", reply ? m.str("nickname") : "",
                    "tid", n.str("tid"), "title", t == null ? "" : t.str("title"), "topic_content", t == null ? "" : t.str("content"),
                    "content", t == null ? "" : t.str("content")));
        }
        JSONObject data = obj("topic", out, "end", end(req, all.size(), 10));
        putUnread(s, me, data);
        return Answer.data(data);
    }

    /** People to @mention: type "" the member's follows, "0" members, "1" artists; by name. */
    static Answer commentBy(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        String type = req.param("type");
        String name = req.param("name");
        List<Row> all = s.where("members", m -> !m.str("uid").equals(me) && m.str("nickname").contains(name)
                && (!type.isEmpty() || follows(s, me, m.str("uid"))) && (!"1".equals(type) || "1".equals(m.str("is_artist"))));
        JSONArray out = new JSONArray();
        for (Row m : req.page(all, 0, 20)) out.add(person(s, m, me));
        return Answer.data(obj("artist", out, "end", end(req, all.size(), 20)));
    }

    /** The system messages of the member ("messages" of kind sys), newest first; ptime in seconds since 1970. */
    static Answer pushRecord(Request req) {
        Store s = req.store();
        String me = req.member().str("uid");
        List<Row> all = s.where("messages", n -> n.str("uid").equals(me) && "sys".equals(n.str("kind")));
        all.sort(Comparator.comparing((Row n) -> n.str("time")).thenComparing(n -> n.getIntValue("id")).reversed());
        JSONArray out = new JSONArray();
        for (Row n : req.page(all, 0, 10)) {
            out.add(obj("taskid", n.str("id"), "title", n.str("title"), "content", n.str("content"), "url", n.str("url"),
                    "jump_type", n.str("jump_type").isEmpty() ? "0" : n.str("jump_type"), "to_uid", n.str("to_uid"),
                    "ptime", n.str("time").isEmpty() ? "" : String.valueOf(AuctionModule.millis(n.str("time")) / 1000), "read", n.str("read")));
        }
        return Answer.data(obj("record", out, "end", end(req, all.size(), 10)));
    }

    static Answer pushRead(Request req) {
        String me = req.member().str("uid");
        Row n = req.store().find("messages", "id", req.param("tid"));
        if (n == null || !n.str("uid").equals(me)) return Answer.fail("300", "消息不存在");
        n.put("read", "1");
        return Answer.ok();
    }
}

// Stand-in for the app's servers (the *.example hosts): news and the H5 pages the web screens
// load. News articles ("news": articletype 0-4, 2 being exhibition news) by list and detail; plain
// HTML pages made from the store: an article (/Cms/Information/Detail/id/N), the museum / essence
// page (/Cms/Page/Museum/: the newest articles), the campaign and art-school pages
// (/Cms/ActivitySchool/Production/search/N and /Cms/ActivitySchool/Share/?id=N: the session N of
// "sessions", or the list of them), an artist's page (/Cms/Artist/Home/id/N, also the artist's share
// link) and an artwork's description (Artwork/GetProductDesc?id=N).
package standin.server;

import com.alibaba.fastjson.JSONArray;

import java.util.Comparator;
import java.util.List;

import standin.server.Store.Row;

class PageModule {

    static final String ARTICLE_URL = "http://dist.gallery.example/Cms/Information/Detail/id/";

    static void register(Routes routes) {
        routes.api("Information/InformationList", PageModule::newsList);
        routes.api("Information/InformationDetail", PageModule::newsDetail);
        routes.api("Artwork/GetProductDesc", PageModule::productDesc);
        routes.path("/Cms/Information/Detail", PageModule::articlePage);
        routes.path("/Cms/Page/Museum", PageModule::museum);
        routes.path("/Cms/ActivitySchool/Production", PageModule::campaign);
        routes.path("/Cms/ActivitySchool/Share", PageModule::campaign);
        routes.path("/Cms/Artist/Home", PageModule::artistPage);
    }

    static List<Row> news(Store s, String type) {
        List<Row> rows = s.where("news", n -> type.isEmpty() || n.str("articletype").equals(type));
        rows.sort(Comparator.comparing((Row n) -> n.str("time")).reversed());
        return rows;
    }

    /** NewsListResponse: a page (from 0) of the articles of articletype; end "0" on the last page. */
    static Answer newsList(Request req) {
        Store s = req.store();
        List<Row> all = news(s, req.param("articletype"));
        JSONArray out = new JSONArray();
        for (Row n : req.page(all, 0, 10)) {
            out.add(CommunityModule.obj("articleid", n.str("articleid"), "title", n.str("title"), "content", n.str("summary"),
                    "imgurl", s.fileUrl(n.str("imageid")), "articletime", n.str("time"), "readnums", n.str("reads").isEmpty() ? "0" : n.str("reads")));
        }
        return Answer.flat(CommunityModule.obj("articles", out, "end", CommunityModule.end(req, all.size(), 10)));
    }

    static Row article(Store s, String id) {
        Row n = s.find("news", "articleid", id);
        if (n == null) throw Answer.fail("300", "文章不存在");
        return n;
    }

    /** ShareInfoResponse: the article's page and share fields; reading counts. */
    static Answer newsDetail(Request req) {
        Store s = req.store();
        Row n = article(s, req.param("articleid"));
        n.put("reads", String.valueOf(n.getIntValue("reads") + 1));
        String me = CommunityModule.me(req);
        boolean collected = !me.isEmpty() && s.count("articlecollects", c -> c.str("uid").equals(me) && c.str("articleid").equals(n.str("articleid"))) > 0;
        return Answer.flat(CommunityModule.obj("articletitle", n.str("title"), "articleurl", ARTICLE_URL + n.str("articleid"),
                "shareurl", ARTICLE_URL + n.str("articleid"), "shareimg", s.fileUrl(n.str("imageid")), "sharetitle", n.str("title"),
                "sharecontent", n.str("summary"), "iscollected", collected ? "1" : "0"));
    }

    static Answer html(String title, CharSequence body) {
        return Answer.text(200, "text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + CommunityModule.esc(title) + "</title></head><body>"
                + body + "</body></html>");
    }

    static String img(Store s, String id) {
        return id.isEmpty() ? "" : "<img src=\"" + s.fileUrl(id) + "\" width=\"100%\">";
    }

    static Answer articlePage(Request req) {
        Store s = req.store();
        Row n = article(s, req.param("id"));
        return html(n.str("title"), "<h1>" + CommunityModule.esc(n.str("title")) + "</h1><p>" + CommunityModule.esc(n.str("time"))
                + "</p>" + img(s, n.str("imageid")) + "<p>" + CommunityModule.esc(n.str("content")) + "</p>");
    }

    static Answer museum(Request req) {
        Store s = req.store();
        StringBuilder b = new StringBuilder("<h1>Museum</h1><ul>");
        for (Row n : news(s, "")) {
            b.append("<li><a href=\"").append(ARTICLE_URL).append(n.str("articleid")).append("\">")
                    .append(CommunityModule.esc(n.str("title"))).append("</a></li>");
        }
        return html("Museum", b.append("</ul>"));
    }

    static Answer campaign(Request req) {
        Store s = req.store();
        String id = req.param("search", req.param("id"));
        Row x = s.find("sessions", "id", id);
        if (x != null) {
            return html(x.str("name"), "<h1>" + CommunityModule.esc(x.str("name")) + "</h1>" + img(s, x.str("imageid")) + "<p>"
                    + CommunityModule.esc(x.str("desc")) + "</p><p>" + s.count("lots", l -> l.str("sessionid").equals(x.str("id"))) + " lots</p>");
        }
        StringBuilder b = new StringBuilder("<h1>Sessions</h1><ul>");
        for (Row r : s.table("sessions")) {
            b.append("<li><a href=\"").append(r.str("url")).append("\">").append(CommunityModule.esc(r.str("name"))).append("</a></li>");
        }
        return html("Sessions", b.append("</ul>"));
    }

    static Answer artistPage(Request req) {
        Store s = req.store();
        Row a = ArtistModule.artist(s, req.param("id"));
        StringBuilder b = new StringBuilder("<h1>" + CommunityModule.esc(a.str("name")) + "</h1>" + img(s, a.str("headimgid"))
                + "<p>" + CommunityModule.esc(a.str("summary")) + "</p>");
        for (Row w : ArtistModule.works(s, a)) {
            b.append("<p>").append(CommunityModule.esc(w.str("title"))).append("</p><img src=\"").append(ArtistModule.firstImage(s, w)).append("\" width=\"100%\">");
        }
        return html(a.str("name"), b);
    }

    /** The artwork's description as a page (h5=1), its images under the text. */
    static Answer productDesc(Request req) {
        Store s = req.store();
        Row w = s.find("artworks", "artid", req.param("id"));
        if (w == null) return Answer.text(404, "text/html;charset=utf-8", "<html><body>not found</body></html>");
        StringBuilder b = new StringBuilder("<div>").append(w.str("productdesc").isEmpty() ? CommunityModule.esc(w.str("desc")) : w.str("productdesc")).append("</div>");
        for (Object id : w.getJSONArray("imageids") == null ? new JSONArray() : w.getJSONArray("imageids")) b.append(img(s, String.valueOf(id)));
        return html(w.str("title"), b);
    }
}

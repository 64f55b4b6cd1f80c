// Stand-in for the app's servers (the *.example hosts): collections. The member's collected
// artworks (Collection/ArtworkCollList, from "collects", newest first) and collecting an article
// (Collection/ArticleEdit toggles a row of "articlecollects").
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.server.Store.Row;

class CollectionModule {

    static void register(Routes routes) {
        routes.api("Collection/ArtworkCollList", CollectionModule::artworks);
        routes.api("Collection/ArticleEdit", CollectionModule::article);
    }

    static Answer artworks(Request req) {
        Row m = req.member();
        Store store = req.store();
        List<Row> collects = store.where("collects", c -> c.str("uid").equals(m.str("uid")));
        JSONArray list = new JSONArray();
        for (int i = collects.size() - 1; i >= 0; i--) {
            Row art = OrderModule.artwork(store, collects.get(i).str("artid"));
            if (art == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("prodid", art.str("artid"));
            o.put("productname", art.str("title"));
            o.put("productdesc", OrderModule.artInfo(art));
            o.put("productimg", OrderModule.artImage(store, art));
            o.put("saleprice", art.str("price"));
            o.put("private_chat", art.str("private_chat").isEmpty() ? "0" : art.str("private_chat"));
            list.add(o);
        }
        JSONObject f = new JSONObject();
        f.put("collections", list);
        return Answer.flat(f);
    }

    /** Toggles the member's collect of articleid (iscollected "1"/"0", collectedno). */
    static Answer article(Request req) {
        Row m = req.member();
        Store store = req.store();
        String id = req.param("articleid");
        if (id.isEmpty()) return Answer.fail("300", "文章不存在");
        Row mine = null;
        for (Row c : store.table("articlecollects")) if (c.str("uid").equals(m.str("uid")) && c.str("articleid").equals(id)) mine = c;
        if (mine != null) store.table("articlecollects").remove(mine);
        else store.insert("articlecollects", "id", new Row().with("uid", m.str("uid")).with("articleid", id).with("time", HomeModule.now()));
        JSONObject f = new JSONObject(true);
        f.put("iscollected", mine == null ? "1" : "0");
        f.put("collectedno", String.valueOf(store.count("articlecollects", c -> c.str("articleid").equals(id))));
        return OrderModule.said(mine == null ? "收藏成功" : "已取消收藏", f);
    }
}

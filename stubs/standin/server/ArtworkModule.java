// Stand-in for the app's servers (the *.example hosts): artworks and artists. Collecting an
// artwork (Collection/Artedit toggles a row of "collects") and the pick items of the home feed.
// The artwork lists, details and artist pages come with the next modules.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import standin.server.Store.Row;

class ArtworkModule {

    static void register(Routes routes) {
        routes.api("Collection/Artedit", ArtworkModule::collect);
    }

    /** Toggles the member's collect of artid (ArtCollectionEditResponse: iscollected "1"/"0", collectedno). */
    static Answer collect(Request req) {
        Row m = req.member();
        Store store = req.store();
        String artid = req.param("artid");
        if (store.find("artworks", "artid", artid) == null) return Answer.fail("300", "作品不存在");
        Row mine = null;
        for (Row c : store.table("collects")) if (c.str("uid").equals(m.str("uid")) && c.str("artid").equals(artid)) mine = c;
        if (mine != null) store.table("collects").remove(mine);
        else store.insert("collects", "id", new Row().with("uid", m.str("uid")).with("artid", artid).with("time", HomeModule.now()));
        JSONObject f = new JSONObject(true);
        f.put("iscollected", mine == null ? "1" : "0");
        f.put("collectedno", String.valueOf(store.count("collects", c -> c.str("artid").equals(artid))));
        return Answer.flat(f);
    }

    /** A pick of the home feed (SelectedResponse.JinxuanBean.ValueBean). */
    static JSONObject pickItem(Store store, Row a) {
        Row artist = store.find("artists", "artistid", a.str("artistid"));
        JSONObject o = new JSONObject(true);
        o.put("xuanid", a.str("artid"));
        o.put("xuantitle", a.str("title"));
        o.put("xuanprice", a.str("price"));
        o.put("xuanimgurl", store.fileUrl(a.getJSONArray("imageids") == null || a.getJSONArray("imageids").isEmpty()
                ? "" : a.getJSONArray("imageids").getString(0)));
        o.put("xuanartistname", artist == null ? "" : artist.str("name"));
        o.put("private_chat", a.str("private_chat").isEmpty() ? "0" : a.str("private_chat"));
        return o;
    }
}

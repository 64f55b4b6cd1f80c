// Stand-in for the app's servers (the *.example hosts): the carts. Artworks to buy on "carts"
// (Shopcart/ShopcartList, AddCart, Delete) and artworks to lease with their term in months on
// "leasecarts" (Shopcart/LeaseList, AddLeaseData, DeleteLeaseCart). An artwork no longer on sale
// or for lease is listed under artinvalid.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.server.Store.Row;

class CartModule {

    static void register(Routes routes) {
        routes.api("Shopcart/ShopcartList", CartModule::list);
        routes.api("Shopcart/AddCart", CartModule::add);
        routes.api("Shopcart/Delete", req -> delete(req, "carts"));
        routes.api("Shopcart/LeaseList", CartModule::leaseList);
        routes.api("Shopcart/AddLeaseData", CartModule::addLease);
        routes.api("Shopcart/DeleteLeaseCart", req -> delete(req, "leasecarts"));
    }

    static List<Row> rows(Store store, String table, Row m) {
        return store.where(table, r -> r.str("uid").equals(m.str("uid")));
    }

    static JSONObject cartno(Store store, String table, Row m) {
        JSONObject f = new JSONObject();
        f.put("cartno", String.valueOf(rows(store, table, m).size()));
        return f;
    }

    static Answer list(Request req) {
        Row m = req.member();
        Store store = req.store();
        JSONArray arts = new JSONArray(), invalid = new JSONArray();
        for (Row c : rows(store, "carts", m)) {
            Row art = OrderModule.artwork(store, c.str("artid"));
            if (art == null) continue;
            boolean ok = OrderModule.onSale(store, art);
            JSONObject o = new JSONObject(true);
            o.put("artid", art.str("artid"));
            o.put("productimg", OrderModule.artImage(store, art));
            o.put("productname", art.str("title"));
            o.put("productdesc", OrderModule.artInfo(art));
            o.put("saleprice", (int) OrderModule.num(art.str("price")));
            o.put("activity_price", (int) OrderModule.num(art.str("price")));
            o.put("activity_type", "0");
            o.put("productcount", c.str("count").isEmpty() ? "1" : c.str("count"));
            o.put("stocknum", !ok ? "0" : art.str("totalnum").isEmpty() ? "1" : art.str("totalnum"));
            (ok ? arts : invalid).add(o);
        }
        JSONObject f = new JSONObject(true);
        f.put("arts", arts);
        f.put("artinvalid", invalid);
        return Answer.flat(f);
    }

    static Answer add(Request req) {
        Row m = req.member();
        Store store = req.store();
        Row art = OrderModule.artwork(store, req.param("artid"));
        if (!OrderModule.onSale(store, art)) return Answer.fail("300", "作品已售出或已下架");
        if (OrderModule.sellerUid(store, art).equals(m.str("uid"))) return Answer.fail("300", "不能购买自己的作品");
        for (Row c : rows(store, "carts", m)) {
            if (c.str("artid").equals(art.str("artid"))) return Answer.json(withCode("300", "该作品已在购物车中", cartno(store, "carts", m)));
        }
        store.insert("carts", "id", new Row().with("uid", m.str("uid")).with("artid", art.str("artid")).with("count", req.param("prodcount", "1"))
                .with("decorativeid", req.param("decorativeid")).with("time", HomeModule.now()));
        return OrderModule.said("已加入购物车", cartno(store, "carts", m));
    }

    private static JSONObject withCode(String code, String message, JSONObject fields) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("message", message);
        json.putAll(fields);
        return json;
    }

    /** Removes the member's rows of the artids sent; answers how many are left (cartno). */
    static Answer delete(Request req, String table) {
        Row m = req.member();
        List<String> artids = OrderModule.ids(req.param("artids"));
        if (artids.isEmpty()) return Answer.fail("300", "请选择要删除的作品");
        req.store().table(table).removeIf(c -> c.str("uid").equals(m.str("uid")) && artids.contains(c.str("artid")));
        return OrderModule.said("删除成功", cartno(req.store(), table, m));
    }

    static Answer leaseList(Request req) {
        Row m = req.member();
        Store store = req.store();
        JSONArray arts = new JSONArray(), invalid = new JSONArray();
        for (Row c : rows(store, "leasecarts", m)) {
            Row art = OrderModule.artwork(store, c.str("artid"));
            Row lease = store.find("leaseartworks", "artid", c.str("artid"));
            if (art == null) continue;
            int months = Math.max(1, (int) OrderModule.num(c.str("peroid")));
            double rent = lease == null ? 0 : OrderModule.num(lease.str("rentprice"));
            JSONObject o = new JSONObject(true);
            o.put("artid", art.str("artid"));
            o.put("productimg", OrderModule.artImage(store, art));
            o.put("productname", art.str("title"));
            o.put("productdesc", OrderModule.artInfo(art));
            o.put("saleprice", art.str("price"));
            o.put("rentprice", OrderModule.money(rent * months));
            o.put("unitprice", OrderModule.money(rent));
            o.put("peroid", String.valueOf(months));
            (LeaseModule.leasable(store, art) ? arts : invalid).add(o);
        }
        JSONObject f = new JSONObject(true);
        f.put("arts", arts);
        f.put("artinvalid", invalid);
        return Answer.flat(f);
    }

    /** Puts artid in the lease cart for peroid months (a second add changes the term). */
    static Answer addLease(Request req) {
        Row m = req.member();
        Store store = req.store();
        Row art = OrderModule.artwork(store, req.param("artid"));
        int months = (int) OrderModule.num(req.param("peroid"));
        if (!LeaseModule.leasable(store, art)) return Answer.fail("300", "该作品暂不可租");
        if (months < 1) return Answer.fail("300", "请选择租期");
        Row row = null;
        for (Row c : rows(store, "leasecarts", m)) if (c.str("artid").equals(art.str("artid"))) row = c;
        if (row == null) row = store.insert("leasecarts", "id", new Row().with("uid", m.str("uid")).with("artid", art.str("artid")));
        row.put("peroid", String.valueOf(months));
        row.put("time", HomeModule.now());
        return OrderModule.said("已加入租赁车", cartno(store, "leasecarts", m));
    }
}

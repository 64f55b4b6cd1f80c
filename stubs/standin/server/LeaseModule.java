// Stand-in for the app's servers (the *.example hosts): leases. The artworks for lease
// ("leaseartworks": monthly rent, deposit, class, subclass, occasion) listed and filtered
// (Page/ScrLeaseList), one in detail (Lease/LeaseDetail), check-out from the lease cart or at once
// (Order/LeaseConfirm, GetLeaseOrderNo) on "leaseorders", the member's lease orders page
// (Order/LeastList, a plain page calling the app's "test" bridge to pay), and custom requests
// (Lease/Rent4Me, also sent by SubDemand) kept on "demands", custom artwork requests (Special/Customize) on "customs".
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import standin.server.Store.Row;

class LeaseModule {

    static void register(Routes routes) {
        routes.api("Page/ScrLeaseList", LeaseModule::list);
        routes.api("Lease/LeaseDetail", LeaseModule::detail);
        routes.api("Lease/Rent4Me", LeaseModule::rent4Me);
        routes.api("Special/Customize", LeaseModule::customize);
        routes.api("Order/LeaseConfirm", LeaseModule::confirm);
        routes.api("Order/GetLeaseOrderNo", LeaseModule::getOrderNo);
        routes.api("Order/LeastList", LeaseModule::ordersPage);
    }

    /** For lease: listed on leaseartworks and on sale (so in no paid order or lease). */
    static boolean leasable(Store store, Row art) {
        return art != null && store.find("leaseartworks", "artid", art.str("artid")) != null && OrderModule.onSale(store, art);
    }

    private static boolean matches(Request req, String param, Row lease, String key) {
        String v = req.param(param).trim();
        return v.isEmpty() || "0".equals(v) || v.equals(lease.str(key));
    }

    /** artstype: 0 as listed, 1 most viewed, 2 newest, 3 rent low to high, 4 high to low; page from 0, 10 a page. */
    static Answer list(Request req) {
        Store store = req.store();
        List<Row[]> found = new ArrayList<>();
        for (Row lease : store.table("leaseartworks")) {
            Row art = OrderModule.artwork(store, lease.str("artid"));
            if (leasable(store, art) && matches(req, "classid", lease, "classid") && matches(req, "subclassid", lease, "subclassid")
                    && matches(req, "suboccasion", lease, "occasion")) found.add(new Row[]{lease, art});
        }
        Comparator<Row[]> byRent = Comparator.comparingDouble(p -> OrderModule.num(p[0].str("rentprice")));
        switch (req.param("artstype")) {
            case "1": found.sort(Comparator.comparingDouble((Row[] p) -> OrderModule.num(p[1].str("hits"))).reversed()); break;
            case "2": found.sort(Comparator.comparingDouble((Row[] p) -> OrderModule.num(p[1].str("artid"))).reversed()); break;
            case "3": found.sort(byRent); break;
            case "4": found.sort(byRent.reversed()); break;
            default: break;
        }
        List<Row[]> page = req.page(found, 0, 10);
        JSONArray arts = new JSONArray();
        for (Row[] p : page) {
            Row artist = OrderModule.artist(store, p[1]);
            JSONObject o = new JSONObject(true);
            o.put("artid", p[1].str("artid"));
            o.put("artname", p[1].str("title"));
            o.put("artimgurl", OrderModule.artImage(store, p[1]));
            o.put("artistname", artist == null ? "" : artist.str("name"));
            o.put("rentprice", p[0].str("rentprice"));
            arts.add(o);
        }
        int size = req.intParam("pagesize", 10);
        JSONObject f = new JSONObject(true);
        f.put("arts", arts);
        f.put("end", (req.intParam("page", 0) + 1) * size >= found.size() ? "1" : "0");
        return Answer.flat(f);
    }

    static Answer detail(Request req) {
        Store store = req.store();
        Row m = req.memberOrNull();
        Row art = OrderModule.artwork(store, req.param("artid"));
        Row lease = store.find("leaseartworks", "artid", req.param("artid"));
        if (art == null || lease == null) return Answer.fail("300", "该作品暂不可租");
        Row artist = OrderModule.artist(store, art);
        Row category = store.find("categories", "cid", art.str("cid"));
        String uid = m == null ? "" : m.str("uid");
        String head = artist == null ? "" : store.fileUrl(artist.str("headimgid"));
        JSONObject f = new JSONObject(true);
        f.put("artname", art.str("title"));
        f.put("artinfo", OrderModule.artInfo(art));
        f.put("artsize", OrderModule.artInfo(art));
        f.put("artprice", art.str("price"));
        f.put("arttype", category == null ? "" : category.str("cname"));
        f.put("material", art.str("material"));
        f.put("createtime", art.str("createtime"));
        f.put("artintro", art.str("intro"));
        f.put("artistid", art.str("artistid"));
        f.put("artistname", artist == null ? "" : artist.str("name"));
        f.put("artistheadurl", head);
        f.put("imgbrefurl", head);
        f.put("artistintro", artist == null ? "" : artist.str("summary"));
        f.put("artistcity", artist == null ? "" : ArtistModule.region(store, artist.str("city")));
        f.put("worksnum", String.valueOf(store.count("artworks", a -> a.str("artistid").equals(art.str("artistid")))));
        f.put("hits", art.str("hits").isEmpty() ? "0" : art.str("hits"));
        f.put("imgoriurl", OrderModule.artImage(store, art));
        JSONArray images = new JSONArray();
        JSONArray ids = art.getJSONArray("imageids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject img = new JSONObject();
            img.put("imgurl", store.fileUrl(ids.getString(i)));
            images.add(img);
        }
        f.put("imgurlarr", images);
        f.put("rentprice", lease.str("rentprice"));
        f.put("deposit", lease.str("deposit"));
        f.put("issell", OrderModule.onSale(store, art) ? "1" : "0");
        f.put("is_transform", OrderModule.onSale(store, art) ? "1" : "0");
        f.put("pid", art.str("artid"));
        // the artwork for sale that the lease detail links to ("p": here the same artwork)
        f.put("partname", art.str("title"));
        f.put("psaleprice", art.str("price"));
        f.put("partistid", art.str("artistid"));
        f.put("partistname", artist == null ? "" : artist.str("name"));
        f.put("partistheadurl", head);
        f.put("pworksnum", f.getString("worksnum"));
        f.put("phis", f.getString("hits"));
        f.put("mounts", "");
        f.put("ispromise", art.str("issigned"));
        f.put("large", "");
        f.put("sellerid", OrderModule.sellerUid(store, art));
        f.put("sellername", artist == null ? "" : artist.str("name"));
        f.put("iscollected", store.count("collects", c -> c.str("uid").equals(uid) && c.str("artid").equals(art.str("artid"))) > 0 ? "1" : "0");
        f.put("collecedno", String.valueOf(store.count("collects", c -> c.str("artid").equals(art.str("artid")))));
        f.put("cartnumber", String.valueOf(store.count("carts", c -> c.str("uid").equals(uid))));
        f.put("leasecartnumber", String.valueOf(store.count("leasecarts", c -> c.str("uid").equals(uid))));
        f.put("waitertel", store.settings("service").str("waitertel"));
        f.put("waiterqq", store.settings("service").str("waiterqq"));
        f.put("sharetitle", art.str("title"));
        f.put("sharecontent", artist == null ? "" : artist.str("name"));
        f.put("shareimg", OrderModule.artImage(store, art));
        f.put("shareurl", "");
        for (String list : new String[]{"posters", "workslike", "typicalarts", "footprint"}) f.put(list, new JSONArray());
        return Answer.flat(f);
    }

    /** The artworks asked for, each [lease, art, months]: the term sent, else the one in the lease cart. */
    private static List<Object[]> items(Request req, Row m) {
        Store store = req.store();
        List<Object[]> out = new ArrayList<>();
        for (String artid : OrderModule.ids(req.param("artids"))) {
            Row art = OrderModule.artwork(store, artid);
            if (!leasable(store, art)) continue;
            int months = (int) OrderModule.num(req.param("peroid"));
            for (Row c : store.where("leasecarts", c -> c.str("uid").equals(m.str("uid")) && c.str("artid").equals(artid))) {
                if (months < 1) months = (int) OrderModule.num(c.str("peroid"));
            }
            out.add(new Object[]{store.find("leaseartworks", "artid", artid), art, Math.max(1, months)});
        }
        return out;
    }

    static Answer confirm(Request req) {
        Row m = req.member();
        Store store = req.store();
        JSONArray arts = new JSONArray();
        double rent = 0, deposit = 0;
        for (Object[] item : items(req, m)) {
            Row lease = (Row) item[0], art = (Row) item[1];
            double r = OrderModule.num(lease.str("rentprice")) * (int) item[2];
            JSONObject o = new JSONObject(true);
            o.put("artimgurl", OrderModule.artImage(store, art));
            o.put("artname", art.str("title"));
            o.put("artinfo", OrderModule.artInfo(art) + " " + item[2] + "个月");
            o.put("rentprice", OrderModule.money(r));
            o.put("artprice", art.str("price"));
            o.put("deposit", lease.str("deposit"));
            arts.add(o);
            rent += r;
            deposit += OrderModule.num(lease.str("deposit"));
        }
        JSONObject f = new JSONObject(true);
        f.put("artorders", arts);
        f.put("artno", arts.size());
        f.put("unitprice", OrderModule.money(rent));
        f.put("totaldeposit", OrderModule.money(deposit));
        f.put("totalprice", OrderModule.money(rent + deposit));
        return Answer.flat(f);
    }

    /** One unpaid lease order of the artworks asked for; the rents and deposits are its total. */
    static Answer getOrderNo(Request req) {
        Row m = req.member();
        Store store = req.store();
        Row address = store.find("addresses", "id", req.param("locationid"));
        if (address == null || !address.str("uid").equals(m.str("uid"))) return Answer.fail("300", "请选择收货地址");
        List<Object[]> items = items(req, m);
        if (items.isEmpty()) return Answer.fail("300", "作品暂不可租");
        List<String> artids = new ArrayList<>(), terms = new ArrayList<>();
        double total = 0;
        for (Object[] item : items) {
            Row lease = (Row) item[0], art = (Row) item[1];
            artids.add(art.str("artid"));
            terms.add(String.valueOf(item[2]));
            total += OrderModule.num(lease.str("rentprice")) * (int) item[2] + OrderModule.num(lease.str("deposit"));
        }
        Row o = store.insert("leaseorders", "orderid", new Row().with("uid", m.str("uid")).with("artids", String.join(",", artids))
                .with("peroids", String.join(",", terms)).with("totalprices", OrderModule.money(total))
                .with("addressid", address.str("id")).with("receivername", address.str("contacter"))
                .with("receiverphone", address.str("phone")).with("receiveraddress", AddressModule.fullText(address))
                .with("remark", req.param("remark")).with("state", "waitpay").with("creattime", HomeModule.now()));
        o.put("ordercode", "L" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.str("orderid"));
        if (!"1".equals(req.param("immediately"))) {
            store.table("leasecarts").removeIf(c -> c.str("uid").equals(m.str("uid")) && artids.contains(c.str("artid")));
        }
        Row first = (Row) items.get(0)[1];
        JSONObject f = new JSONObject(true);
        f.put("orderno", o.str("ordercode"));
        f.put("totalprices", o.str("totalprices"));
        f.put("productname", first.str("title") + (items.size() > 1 ? " 等" + items.size() + "件" : ""));
        f.put("productinfo", "租期" + terms.get(0) + "个月");
        return Answer.flat(f);
    }

    /** The member's lease orders as a plain page; an unpaid one has a pay link to the app's bridge. */
    static Answer ordersPage(Request req) {
        Store store = req.store();
        Row m = req.memberOrNull();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>我租赁的</title></head><body>");
        if (m == null) {
            html.append("<p>登录已失效，请重新登录</p>");
        } else {
            List<Row> orders = store.where("leaseorders", o -> o.str("uid").equals(m.str("uid")));
            if (orders.isEmpty()) html.append("<p>目前还没有租赁订单</p>");
            for (int i = orders.size() - 1; i >= 0; i--) {
                Row o = orders.get(i);
                html.append("<div class=\"order\"><p>订单号 ").append(o.str("ordercode")).append(" · ")
                        .append("waitpay".equals(o.str("state")) ? "待付款" : "paid".equals(o.str("state")) ? "租赁中" : "已关闭").append("</p>");
                List<String> artids = OrderModule.ids(o.str("artids")), terms = OrderModule.ids(o.str("peroids"));
                for (int k = 0; k < artids.size(); k++) {
                    Row art = OrderModule.artwork(store, artids.get(k));
                    html.append("<p><img src=\"").append(OrderModule.artImage(store, art)).append("\" width=\"60\"> ")
                            .append(escape(art == null ? "" : art.str("title"))).append(" · 租期")
                            .append(k < terms.size() ? terms.get(k) : "").append("个月</p>");
                }
                html.append("<p>合计 ¥").append(o.str("totalprices")).append("</p>");
                if ("waitpay".equals(o.str("state"))) {
                    html.append("<p><a href=\"javascript:test.payment('").append(o.str("ordercode"))
                            .append("','2','租赁订单','").append(o.str("ordercode")).append("')\">去支付</a></p>");
                }
                html.append("</div>");
            }
        }
        return Answer.text(200, "text/html;charset=utf-8", html.append("</body></html>").toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A custom request (Rent4Me: contact, company, address, ways to reach, message; SubDemand sends its own fields in these). */
    static Answer rent4Me(Request req) {
        Row m = req.member();
        Row d = new Row().with("uid", m.str("uid")).with("time", HomeModule.now());
        boolean any = false;
        for (String k : new String[]{"contact", "companyname", "address", "firstcontacttype", "secondcontacttype", "message"}) {
            d.put(k, req.param(k).trim());
            any |= !req.param(k).trim().isEmpty();
        }
        if (!any) return Answer.fail("300", "请填写需求信息");
        req.store().insert("demands", "id", d);
        return OrderModule.said("提交成功，我们会尽快与您联系", null);
    }

    /** A custom artwork request (FillCustomReq): art class, size, budget option (1-6), reference images; kept on "customs". */
    static Answer customize(Request req) {
        Row m = req.member();
        for (String k : new String[]{"classid", "length", "width", "budgetprice"}) {
            if (req.param(k).trim().isEmpty()) return Answer.fail("300", "请填写完整的定制信息");
        }
        req.store().insert("customs", "id", new Row().with("uid", m.str("uid")).with("classid", req.param("classid"))
                .with("length", req.param("length")).with("width", req.param("width"))
                .with("budgetprice", req.param("budgetprice")).with("imgs", req.param("imgs")).with("time", HomeModule.now()));
        return OrderModule.said("提交成功，我们会尽快与您联系", null);
    }
}

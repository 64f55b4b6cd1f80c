// Stand-in for the app's servers (the *.example hosts): auctions. Lots ("lots", times in epoch
// seconds; a seed lot may give bhours/ehours, hours from the start of the stand-in, instead), bids
// ("bids"), deposits ("deposits": state waitpay or paid, by ordercode; the pay notice of the payment
// stand-in, OrderModule, marks them paid, the payment itself answers unpaid), won-lot orders ("auctionorders", paid the same way), entrusted sales
// ("entrusts") and the sessions ("sessions", also Special/SpecialList). A lot's status follows
// the clock: 1 preview, 2 bidding, 3 ended with a winner, 4 ended unsold; 6 (off shelf) and 7
// (closed) stay as set. My offers: 1 leading, 2 out, 3 won.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import standin.server.Store.Row;

class AuctionModule {

    static void register(Routes routes) {
        routes.api("Auction/GetProductList", AuctionModule::productList);
        routes.api("Auction/AuctionDetail", AuctionModule::detail);
        routes.api("Auction/CheckDeposit", AuctionModule::checkDeposit);
        routes.api("Order/GetDepositOrderNo", AuctionModule::depositOrder);
        routes.api("Auction/Offer", AuctionModule::offer);
        routes.api("Auction/CapitalDetails", AuctionModule::capital);
        routes.api("Auction/MyOfferList", AuctionModule::myOffers);
        routes.api("Auction/MyPublishList", AuctionModule::myLots);
        routes.api("Order/AuctionConfirm", AuctionModule::confirm);
        routes.api("Order/GetAuctionOrderNo", AuctionModule::orderNo);
        routes.api("Auction/GetOne", AuctionModule::getOne);
        routes.api("Auction/Publish", req -> save(req, null));
        routes.api("Auction/Edit", req -> save(req, lot(req.store(), req.param("id"))));
        routes.api("Auction/DeleteOne", AuctionModule::deleteOne);
        routes.api("Auction/AuctionEntrust", AuctionModule::entrust);
        routes.api("Special/SpecialList", AuctionModule::sessions);
    }

    static final long STARTED = System.currentTimeMillis() / 1000;

    /** The row's value of key, or fallback when it has none. */
    static String or(Row r, String key, String fallback) {
        return r.str(key).isEmpty() ? fallback : r.str(key);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Every lot, with seed offsets turned into times once. */
    static List<Row> lots(Store s) {
        for (Row l : s.table("lots")) {
            if (l.str("btime").isEmpty()) l.put("btime", String.valueOf(STARTED + Math.round(l.getDoubleValue("bhours") * 3600)));
            if (l.str("etime").isEmpty()) l.put("etime", String.valueOf(STARTED + Math.round(l.getDoubleValue("ehours") * 3600)));
        }
        return s.table("lots");
    }

    static Row lot(Store s, String id) {
        for (Row l : lots(s)) if (l.str("id").equals(id)) return l;
        throw Answer.fail("300", "拍品不存在");
    }

    static List<Row> bids(Store s, Row lot) {
        List<Row> out = s.where("bids", b -> b.str("lotid").equals(lot.str("id")));
        out.sort(Comparator.comparing((Row b) -> new BigDecimal(b.str("price"))).reversed());
        return out;
    }

    static Row top(Store s, Row lot) {
        List<Row> b = bids(s, lot);
        return b.isEmpty() ? null : b.get(0);
    }

    static String status(Store s, Row lot) {
        if (lot.str("status").equals("6") || lot.str("status").equals("7")) return lot.str("status");
        long now = now();
        if (now < lot.getLongValue("btime")) return "1";
        if (now < lot.getLongValue("etime")) return "2";
        return top(s, lot) == null ? "4" : "3";
    }

    static String price(Store s, Row lot) {
        Row t = top(s, lot);
        return t == null ? lot.str("price") : t.str("price");
    }

    static String image(Store s, Row lot) {
        List<?> ids = lot.getJSONArray("imageids");
        return ids == null || ids.isEmpty() ? "" : s.fileUrl(String.valueOf(ids.get(0)));
    }

    static String flat(String status) {
        switch (status) {
            case "1": return "预展中";
            case "2": return "竞拍中";
            case "3": return "已成交";
            case "4": return "流拍";
            default: return "已结束";
        }
    }

    /** AuctionPro of the lists. */
    static JSONObject item(Store s, Row l) {
        String status = status(s, l);
        return CommunityModule.obj("id", l.str("id"), "name", l.str("name"), "image", image(s, l), "flat", flat(status),
                "size", l.str("width") + "x" + l.str("height") + "cm", "status", status, "btime", l.str("btime"),
                "etime", l.str("etime"), "current_price", price(s, l), "price", price(s, l),
                "offer_count", String.valueOf(bids(s, l).size()), "artid", l.str("id"), "artname", l.str("name"),
                "artimgurl", image(s, l), "artwidth", l.str("width"), "artheight", l.str("height"),
                "artprice", price(s, l), "arttype", status, "offer_num", String.valueOf(bids(s, l).size()));
    }

    static JSONArray headers(Store s) {
        JSONArray out = new JSONArray();
        for (Row x : s.table("sessions")) {
            out.add(CommunityModule.obj("aid", x.str("id"), "activityname", x.str("name"), "appindeximgid", s.fileUrl(x.str("imageid")),
                    "prodcount", String.valueOf(s.count("lots", l -> l.str("sessionid").equals(x.str("id")))), "url", x.str("url")));
        }
        return out;
    }

    /** type 2 bidding, 1 preview, 0 every lot on show; pages from 1. */
    static Answer productList(Request req) {
        Store s = req.store();
        String type = req.param("type", "0");
        List<Row> all = new ArrayList<>();
        for (Row l : lots(s)) {
            String st = status(s, l);
            if (!st.equals("6") && !st.equals("7") && ("0".equals(type) || st.equals(type))) all.add(l);
        }
        JSONArray list = new JSONArray();
        for (Row l : req.page(all, 1, 10)) list.add(item(s, l));
        return Answer.data(CommunityModule.obj("list", list, "auction", headers(s)));
    }

    static Answer detail(Request req) {
        Store s = req.store();
        Row l = lot(s, req.param("artid", req.param("id")));
        Row me = req.memberOrNull();
        String uid = me == null ? "" : me.str("uid");
        l.put("hits", String.valueOf(l.getIntValue("hits") + 1));
        Row seller = s.find("members", "uid", l.str("uid"));
        String status = status(s, l);
        List<Row> bids = bids(s, l);
        JSONArray records = new JSONArray();
        String mine = "";
        for (int i = 0; i < bids.size(); i++) {
            Row b = bids.get(i);
            Row m = s.find("members", "uid", b.str("uid"));
            String st = i == 0 ? (status.equals("2") ? "1" : "3") : "2";
            if (b.str("uid").equals(uid) && mine.isEmpty()) mine = i == 0 ? (status.equals("2") ? "1" : "3") : "2";
            records.add(CommunityModule.obj("offer_status", st, "offer_uid", b.str("uid"), "offer_time", date(b.getLongValue("time")),
                    "offer_price", b.str("price"), "offer_username", m == null ? "" : m.str("nickname"),
                    "offer_userimg", m == null ? "" : MemberModule.headUrl(s, m)));
        }
        JSONArray imgs = new JSONArray();
        for (Object id : l.getJSONArray("imageids") == null ? new JSONArray() : l.getJSONArray("imageids")) imgs.add(s.fileUrl(String.valueOf(id)));
        JSONObject f = CommunityModule.obj("uid", l.str("uid"), "productname", l.str("name"), "price", l.str("price"), "now", now(),
                "shareurl", "http://dist.gallery.example/Cms/Auction/Detail/id/" + l.str("id"), "shareimg", image(s, l),
                "sharetitle", l.str("name"), "deposit", l.str("deposit"), "is_bind_mobile", me != null && !me.str("phone").isEmpty() ? "1" : "0",
                "offer_staus", mine, "offer_num", String.valueOf(bids.size()), "offer_now_price", price(s, l),
                "artsize", l.str("width") + "x" + l.str("height") + "cm", "artintro", l.str("description"), "arttype", l.str("classid"),
                "pricestep", l.str("pricestep"), "artistid", l.str("uid"), "artistname", seller == null ? "" : seller.str("nickname"),
                "artistheadurl", seller == null ? "" : MemberModule.headUrl(s, seller), "is_authentication", CommunityModule.isReal(seller),
                "memberhits", l.str("hits"), "topic_num", String.valueOf(s.count("topics", t -> t.str("uid").equals(l.str("uid")))),
                "btime", l.str("btime"), "etime", l.str("etime"), "step", l.getIntValue("pricestep"), "status", status,
                "worksnum", String.valueOf(s.count("lots", x -> x.str("uid").equals(l.str("uid")))),
                "waiterqq", s.settings("service").str("waiterqq"), "waitertel", s.settings("service").str("waitertel"),
                "imgurlarr", imgs, "offer_record", records);
        return Answer.flat(f);
    }

    static Row deposit(Store s, String uid, String lotid) {
        for (Row d : s.table("deposits")) if (d.str("uid").equals(uid) && d.str("lotid").equals(lotid)) return d;
        return null;
    }

    static boolean depositPaid(Store s, String uid, String lotid) {
        Row d = deposit(s, uid, lotid);
        return d != null && "paid".equals(d.str("state"));
    }

    /** checked "1" when the member's deposit for the lot is paid, else "0". */
    static Answer checkDeposit(Request req) {
        Row m = req.member();
        Row l = lot(req.store(), req.param("artid"));
        return Answer.flat(CommunityModule.obj("checked", depositPaid(req.store(), m.str("uid"), l.str("id")) ? "1" : "0"));
    }

    static String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    /** An unpaid deposit order for the lot (GetOrderNoResponse). */
    static Answer depositOrder(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row l = lot(s, req.param("artid"));
        Row d = deposit(s, m.str("uid"), l.str("id"));
        if (d != null && "paid".equals(d.str("state"))) return Answer.fail("300", "保证金已缴纳");
        if (d == null) {
            d = s.insert("deposits", "id", new Row().with("uid", m.str("uid")).with("lotid", l.str("id"))
                    .with("amount", l.str("deposit")).with("state", "waitpay"));
        }
        d.put("ordercode", orderNo("D"));
        d.put("time", HomeModule.now());
        return Answer.flat(CommunityModule.obj("orderno", d.str("ordercode"), "totalprices", l.str("deposit"),
                "productname", l.str("name"), "is_payment", "0"));
    }

    static Answer offer(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row l = lot(s, req.param("id"));
        if (!"2".equals(status(s, l))) return Answer.fail("300", "拍品不在竞拍中");
        if (l.str("uid").equals(m.str("uid"))) return Answer.fail("300", "不能竞拍自己的拍品");
        if (!depositPaid(s, m.str("uid"), l.str("id"))) return Answer.fail("300", "请先缴纳保证金");
        BigDecimal price;
        try {
            price = new BigDecimal(req.param("price"));
        } catch (NumberFormatException e) {
            return Answer.fail("300", "出价格式错误");
        }
        Row top = top(s, l);
        BigDecimal least = top == null ? new BigDecimal(l.str("price")) : new BigDecimal(top.str("price")).add(new BigDecimal(or(l, "pricestep", "0")));
        if (top != null && top.str("uid").equals(m.str("uid"))) return Answer.fail("300", "您已是最高出价");
        if (price.compareTo(least) < 0) return Answer.fail("300", "出价不能低于" + least.toPlainString());
        s.insert("bids", "id", new Row().with("lotid", l.str("id")).with("uid", m.str("uid"))
                .with("price", price.toPlainString()).with("time", String.valueOf(now())));
        return Answer.ok();
    }

    /** The member's paid deposits (type 1) and returned ones (type 2); member_deposit is what is held. */
    static Answer capital(Request req) {
        Row m = req.member();
        Store s = req.store();
        BigDecimal held = BigDecimal.ZERO;
        JSONArray out = new JSONArray();
        for (Row d : s.where("deposits", d -> d.str("uid").equals(m.str("uid")) && !"waitpay".equals(d.str("state")))) {
            Row l = s.find("lots", "id", d.str("lotid"));
            boolean paid = "paid".equals(d.str("state"));
            if (paid) held = held.add(new BigDecimal(d.str("amount")));
            out.add(CommunityModule.obj("type", paid ? "1" : "2", "type_name", paid ? "缴纳保证金" : "退还保证金",
                    "product_name", l == null ? "" : l.str("name"), "atime", or(d, "paytime", d.str("time")), "deposit", d.str("amount")));
        }
        return Answer.flat(CommunityModule.obj("member_deposit", held.toPlainString(), "deposit", out));
    }

    /** My offers: type 0 every lot I bid on, 2 the lots I lost, 3 the lots I won; pages from 1. */
    static Answer myOffers(Request req) {
        Row m = req.member();
        Store s = req.store();
        String type = req.param("type", "0");
        List<JSONObject> all = new ArrayList<>();
        for (Row l : lots(s)) {
            List<Row> bids = bids(s, l);
            Row mine = null;
            for (Row b : bids) if (mine == null && b.str("uid").equals(m.str("uid"))) mine = b;
            if (mine == null) continue;
            String lotStatus = status(s, l);
            boolean leading = bids.get(0) == mine;
            String st = leading ? ("3".equals(lotStatus) ? "3" : "1") : "2";
            if ("2".equals(type) && !("2".equals(st) && !"2".equals(lotStatus)) || "3".equals(type) && !"3".equals(st)) continue;
            Row order = s.find("auctionorders", "lotid", l.str("id"));
            JSONObject o = CommunityModule.obj("productid", l.str("id"), "orderid", order == null ? "" : order.str("orderid"),
                    "name", l.str("name"), "image", image(s, l), "price", leading ? mine.str("price") : price(s, l), "status", st,
                    "product_status", "3".equals(st) ? (order != null && "paid".equals(order.str("state")) ? "7" : "3") : lotStatus,
                    "atime", mine.str("time"), "otime", bids.get(0).str("time"), "stime", l.str("etime"));
            all.add(o);
        }
        return Answer.data(CommunityModule.obj("list", req.page(all, 1, 10)));
    }

    /** The member's own lots of one status (type); pages from 1. */
    static Answer myLots(Request req) {
        Row m = req.member();
        Store s = req.store();
        String type = req.param("type", "2");
        JSONArray list = new JSONArray();
        List<Row> mine = new ArrayList<>();
        for (Row l : lots(s)) if (l.str("uid").equals(m.str("uid")) && (status(s, l).equals(type) || "3".equals(status(s, l)) && "7".equals(type))) mine.add(l);
        for (Row l : req.page(mine, 1, 10)) list.add(item(s, l));
        return Answer.data(CommunityModule.obj("list", list, "auction", new JSONArray()));
    }

    static Row wonLot(Request req, Row m) {
        Store s = req.store();
        Row l = lot(s, req.param("artids"));
        Row t = top(s, l);
        if (!"3".equals(status(s, l)) || t == null || !t.str("uid").equals(m.str("uid"))) throw Answer.fail("300", "您未拍得该拍品");
        return l;
    }

    /** The won lot to pay: its price less the deposit already paid. */
    static Answer confirm(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row l = wonLot(req, m);
        BigDecimal price = new BigDecimal(price(s, l));
        BigDecimal dep = depositPaid(s, m.str("uid"), l.str("id")) ? new BigDecimal(or(l, "deposit", "0")) : BigDecimal.ZERO;
        JSONArray arts = new JSONArray();
        arts.add(CommunityModule.obj("artimgurl", image(s, l), "artname", l.str("name"), "artinfo", l.str("width") + "x" + l.str("height") + "cm",
                "artprice", price.toPlainString(), "activity_price", "", "activity_type", "", "stocknum", "1"));
        return Answer.flat(CommunityModule.obj("artorders", arts, "artprices", price.toPlainString(), "deposit", dep.toPlainString(),
                "deposit_surplus", dep.subtract(price).max(BigDecimal.ZERO).toPlainString(), "is_payment", price.compareTo(dep) > 0 ? "1" : "0"));
    }

    static Answer orderNo(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row l = wonLot(req, m);
        BigDecimal price = new BigDecimal(price(s, l));
        BigDecimal dep = depositPaid(s, m.str("uid"), l.str("id")) ? new BigDecimal(or(l, "deposit", "0")) : BigDecimal.ZERO;
        Row o = s.find("auctionorders", "lotid", l.str("id"));
        if (o == null) {
            o = s.insert("auctionorders", "orderid", new Row().with("uid", m.str("uid")).with("lotid", l.str("id")).with("state", price.compareTo(dep) > 0 ? "waitpay" : "paid")
                    .with("time", HomeModule.now()));
        }
        o.with("ordercode", orderNo("A")).with("amount", price.subtract(dep).max(BigDecimal.ZERO).toPlainString())
                .with("locationid", req.param("locationid")).with("remark", req.param("remark")).put("source", req.param("source"));
        return Answer.flat(CommunityModule.obj("orderno", o.str("ordercode"), "totalprices", o.str("amount"), "productname", l.str("name"),
                "is_payment", price.compareTo(dep) > 0 ? "1" : "0"));
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** A won lot's order as My orders lists it (OrdersEntityV1_2): an auction order is neither cancelled nor refunded. */
    static JSONObject listItem(Store s, Row o) {
        Row l = lot(s, o.str("lotid"));
        return CommunityModule.obj("orderid", o.str("orderid"), "ordercn", o.str("ordercode"), "ordertype", "waitpay".equals(o.str("state")) ? "1" : "2",
                "orderimg", image(s, l), "ordertitle", l.str("name"), "orderdesc", l.str("width") + "x" + l.str("height") + "cm",
                "orderprice", o.str("amount"), "discountprice", price(s, l), "onedisprice", o.str("amount"), "stocknum", "1",
                "addressid", o.str("locationid"), "refundtype", "", "returntype", "", "is_auction", "1", "is_cancel", "0", "canrefund", "0");
    }

    /** A won lot's order's code on the seller's side: 1 unpaid, 2 paid (to send), 3 sent. */
    static String saleType(Row o) {
        return "waitpay".equals(o.str("state")) ? "1" : "waitrece".equals(o.str("state")) ? "3" : "2";
    }

    /** A won lot's order (OrderDetailResponse keys), by orderid or by the lot's id. */
    static Answer orderDetail(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row o = s.find("auctionorders", "orderid", req.param("orderid"));
        if (o == null) o = s.find("auctionorders", "lotid", req.param("orderid"));
        if (o == null || !o.str("uid").equals(m.str("uid"))) return Answer.fail("300", "订单不存在");
        Row l = lot(s, o.str("lotid"));
        Row seller = s.find("members", "uid", l.str("uid"));
        String[] r = TicketModule.receiver(s, o.str("locationid"));
        boolean waiting = "waitpay".equals(o.str("state"));
        long left = waiting ? Math.max(0, 3 * 86400 - (now() - l.getLongValue("etime"))) : 0;
        String dep = depositPaid(s, m.str("uid"), l.str("id")) ? or(l, "deposit", "0") : "0";
        return Answer.flat(CommunityModule.obj("artid", l.str("id"), "artistid", l.str("uid"), "artistname", seller == null ? "" : seller.str("nickname"),
                "artisturl", seller == null ? "" : MemberModule.headUrl(s, seller), "artimgurl", image(s, l), "artname", l.str("name"),
                "artinfo", l.str("width") + "x" + l.str("height") + "cm", "artprice", price(s, l), "payprice", o.str("amount"),
                "onedisprice", o.str("amount"), "deposit", dep, "deposit_surplus", o.str("amount"), "is_payment", waiting ? "0" : "1",
                "stocknum", "1", "receivername", r[0], "receiverphone", r[1], "receiveraddress", r[2], "remark", o.str("remark"),
                "ordernum", o.str("ordercode"), "creattime", o.str("time"), "paytime", o.str("paytime"), "ftime", "", "ctime", "",
                "cltime", "", "cotime", "", "expresstype", "", "expressno", "", "lefttime", String.valueOf(left),
                "expiresecond", String.valueOf(left), "locationid", o.str("locationid")));
    }

    static Answer getOne(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row l = lot(s, req.param("id"));
        if (!l.str("uid").equals(m.str("uid"))) return Answer.fail("300", "拍品不存在");
        JSONArray images = new JSONArray();
        for (Object id : l.getJSONArray("imageids") == null ? new JSONArray() : l.getJSONArray("imageids")) {
            images.add(CommunityModule.obj("id", String.valueOf(id), "path", s.fileUrl(String.valueOf(id))));
        }
        return Answer.data(CommunityModule.obj("images", images, "name", l.str("name"), "classid", l.str("classid"), "price", l.str("price"),
                "pricestep", l.str("pricestep"), "description", l.str("description"), "width", l.str("width"), "height", l.str("height"),
                "btime", l.str("btime"), "etime", l.str("etime")));
    }

    /** Publishes (lot null) or edits a lot; btime and etime arrive in seconds, as the lot gives them back. */
    static Answer save(Request req, Row lot) {
        Row m = req.member();
        Store s = req.store();
        if (lot != null && (!lot.str("uid").equals(m.str("uid")) || !"1".equals(status(s, lot)))) return Answer.fail("300", "拍品不可编辑");
        long b, e;
        try {
            b = Long.parseLong(req.param("btime"));
            e = Long.parseLong(req.param("etime"));
        } catch (NumberFormatException x) {
            return Answer.fail("300", "请选择拍卖时间");
        }
        if (req.param("name").isEmpty() || req.param("price").isEmpty() || e <= b) return Answer.fail("300", "拍品信息不完整");
        JSONArray ids = new JSONArray();
        for (String id : req.param("imgs").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        Row l = lot != null ? lot : new Row().with("uid", m.str("uid")).with("hits", "0");
        l.with("name", req.param("name")).with("classid", req.param("classid")).with("description", req.param("description"))
                .with("price", req.param("price")).with("pricestep", req.param("pricestep", "100")).with("width", req.param("width"))
                .with("height", req.param("height")).with("btime", String.valueOf(b)).with("etime", String.valueOf(e)).put("imageids", ids);
        l.putIfAbsent("deposit", new BigDecimal(req.param("price")).divide(BigDecimal.TEN).setScale(0, BigDecimal.ROUND_UP).toPlainString());
        if (lot == null) s.insert("lots", "id", l);
        return Answer.ok();
    }

    static Answer deleteOne(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row l = lot(s, req.param("id"));
        if (!l.str("uid").equals(m.str("uid"))) return Answer.fail("300", "拍品不存在");
        if ("2".equals(status(s, l)) || "3".equals(status(s, l))) return Answer.fail("300", "竞拍中或已成交的拍品不能删除");
        s.table("lots").remove(l);
        return Answer.ok();
    }

    static Answer entrust(Request req) {
        Row m = req.memberOrNull();
        if (req.param("name").isEmpty() || !req.param("mobile").matches("1\\d{10}")) return Answer.fail("300", "请填写姓名和正确的手机号");
        req.store().insert("entrusts", "id", new Row().with("uid", m == null ? "" : m.str("uid")).with("name", req.param("name"))
                .with("mobile", req.param("mobile")).with("describe", req.param("describe")).with("time", HomeModule.now()));
        return Answer.ok();
    }

    /** The sessions (SessionListResponse.artworks). */
    static Answer sessions(Request req) {
        Store s = req.store();
        JSONArray out = new JSONArray();
        for (Row x : s.table("sessions")) {
            out.add(CommunityModule.obj("productname", x.str("name"), "productdesc", x.str("desc"), "productimg", s.fileUrl(x.str("imageid")),
                    "producturl", x.str("url"), "atime", x.str("time")));
        }
        return Answer.flat(CommunityModule.obj("artworks", out));
    }
}

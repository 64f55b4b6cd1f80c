// Stand-in for the app's servers (the *.example hosts, WeChat Pay's api.mch.weixin.qq.com): artwork
// orders on the "orders" table. Check-out (Order/Confirm, GetOrderNo), the buyer's and the seller's
// lists (OrderList), details (OrderDetail, SellerDetail), cancel (CloseTrade), pay (SerialNumber,
// the payment signature Helper/CreateRSADataSigner, WeChat's unified order that only answers a
// prepay, and the pay notices /v1.1/Cms/Pay/Charge*Notify that mark an order paid), PaySuccess,
// shipping (getOrderAddress, OrderExpress) and receipt (ConfirRece). An order's "state" is one of
// waitpay, waitsend, waitrece, tradesucc, cancel, closed or refund (with "aftersale" refund or
// return); nothing is paid unless a pay notice says so.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.Store.Row;

/**
 * Check-out takes two steps: Confirm prices the on-sale artworks and lists the member's coupons
 * with isavailable; GetOrderNo then writes one waitpay order per artwork under a shared batch
 * number, spends the coupon's amount across those orders in turn, and removes the artworks from
 * the cart unless immediately is 1. After that the handlers only move an order forward: CloseTrade
 * cancels a waitpay order and frees its coupon once no other live order uses it, and a pay notice
 * turns waitpay into waitsend (paid in the other tables). OrderExpress then ships it to waitrece,
 * and ConfirRece ends it in tradesucc. fresh runs on every read made through order, sale and
 * OrderList, so a read can itself close an unpaid order older than PAY_SECONDS. onSale counts only
 * orders in paid states against totalnum, so an artwork leaves sale when it is paid for, not when
 * it is ordered. Both lists also take in auction orders, whose rows carry lotid and are shaped by
 * AuctionModule.
 */
class OrderModule {

    /** An unpaid order may be paid within this many seconds of its creation. */
    static final long PAY_SECONDS = 24 * 3600;
    private static KeyPair signingKey;

    static void register(Routes routes) {
        routes.api("Order/Confirm", OrderModule::confirm);
        routes.api("Order/GetOrderNo", OrderModule::getOrderNo);
        routes.api("Order/OrderList", OrderModule::list);
        routes.api("Order/OrderDetail", OrderModule::detail);
        routes.api("Order/CloseTrade", OrderModule::closeTrade);
        routes.api("Order/ConfirRece", OrderModule::confirmReceipt);
        routes.api("Order/SerialNumber", OrderModule::serialNumber);
        routes.api("Order/PaySuccess", OrderModule::paySuccess);
        routes.api("Order/SellerDetail", OrderModule::sellerDetail);
        routes.api("Order/getOrderAddress", OrderModule::orderAddress);
        routes.api("Order/OrderExpress", OrderModule::ship);
        routes.api("Helper/CreateRSADataSigner", OrderModule::sign);
        for (String kind : new String[]{"Charge", "ChargeLease", "ChargeAuction", "ChargeDeposit", "ChargeTicket"}) {
            routes.path("/v1.1/Cms/Pay/" + kind + "Notify", OrderModule::payNotice);
        }
        routes.path("/pay/unifiedorder", OrderModule::unifiedOrder);
    }

    // ---- helpers shared by the commerce modules ----

    /** code "200" with the given message and fields at the top level. */
    static Answer said(String message, JSONObject fields) {
        JSONObject json = new JSONObject(true);
        json.put("code", "200");
        json.put("message", message);
        if (fields != null) json.putAll(fields);
        return Answer.json(json);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The ids of a comma-joined list such as "3,5," */
    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static Row artwork(Store store, String artid) {
        return store.find("artworks", "artid", artid);
    }

    static String artImage(Store store, Row art) {
        JSONArray images = art == null ? null : art.getJSONArray("imageids");
        return images == null || images.isEmpty() ? "" : store.fileUrl(images.getString(0));
    }

    static String artInfo(Row art) {
        return art == null || art.str("width").isEmpty() ? "" : art.str("width") + "x" + art.str("height") + "cm";
    }

    static Row artist(Store store, Row art) {
        return art == null ? null : store.find("artists", "artistid", art.str("artistid"));
    }

    /** The member who sells art: its own uid, else its artist's. */
    static String sellerUid(Store store, Row art) {
        if (art == null) return "";
        if (!art.str("uid").isEmpty()) return art.str("uid");
        Row artist = artist(store, art);
        return artist == null ? "" : artist.str("uid");
    }

    /** On sale: shown as on sale, not held by a lease, and paid orders hold fewer than its totalnum (one when not given). */
    static boolean onSale(Store store, Row art) {
        return art != null && "1".equals(art.str("status")) && store.where("orders", o -> o.str("artid").equals(art.str("artid"))
                && ("waitsend,waitrece,tradesucc,refund".contains(o.str("state")))).stream().mapToInt(o -> Math.max(1, o.getIntValue("count"))).sum()
                < Math.max(1, art.getIntValue("totalnum"))
                && store.count("leaseorders", o -> "paid".equals(o.str("state")) && ids(o.str("artids")).contains(art.str("artid"))) == 0;
    }

    /** The member's order whose orderid (or ordercode) is id; a fail answer when there is none. */
    static Row order(Request req, Row m, String id) {
        for (Row o : req.store().table("orders")) {
            if ((o.str("orderid").equals(id) || o.str("ordercode").equals(id)) && o.str("uid").equals(m.str("uid"))) return fresh(o);
        }
        throw Answer.fail("300", "订单不存在");
    }

    /** The order of the member's artwork (type 1: of its lot, an auction order) whose orderid is id; a fail answer when there is none. */
    static Row sale(Request req, Row m, String id) {
        boolean auction = "1".equals(req.param("type"));
        Row o = req.store().find(auction ? "auctionorders" : "orders", "orderid", id);
        String seller = o == null ? "" : auction ? AuctionModule.lot(req.store(), o.str("lotid")).str("uid")
                : sellerUid(req.store(), artwork(req.store(), o.str("artid")));
        if (!seller.equals(m.str("uid"))) throw Answer.fail("300", "订单不存在");
        return auction ? o : fresh(o);
    }

    /** A seeded order without a creation time is taken as created when first read; an unpaid one past its time closes. */
    static Row fresh(Row o) {
        if (o.str("creattime").isEmpty()) o.put("creattime", HomeModule.now());
        long end = millis(o.str("creattime")) + PAY_SECONDS * 1000;
        if ("waitpay".equals(o.str("state")) && end < System.currentTimeMillis()) {
            o.put("state", "closed");
            o.put("cltime", time(end));
        }
        return o;
    }

    /** The list and detail code of the state: 1 unpaid … 6 closed, 7/9 refund, 8/10 return (pending/handled). */
    static String ordertype(Row o) {
        switch (o.str("state")) {
            case "waitpay": return "1";
            case "waitsend": return "2";
            case "waitrece": return "3";
            case "tradesucc": return "4";
            case "cancel": return "5";
            case "refund":
                boolean back = "return".equals(o.str("aftersale"));
                return "0".equals(o.str(back ? "returntype" : "refundtype")) ? (back ? "8" : "7") : (back ? "10" : "9");
            default: return "6";
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** The receiver kept with the order (or, for a seeded one, its address). */
    static String[] receiver(Store store, Row o) {
        if (!o.str("receivername").isEmpty()) return new String[]{o.str("receivername"), o.str("receiverphone"), o.str("receiveraddress")};
        Row a = store.find("addresses", "id", o.str(o.containsKey("lotid") ? "locationid" : "addressid"));
        return a == null ? new String[]{"", "", ""} : new String[]{a.str("contacter"), a.str("phone"), AddressModule.fullText(a)};
    }

    /** The member's coupons with isavailable for an order of total; unused and not ended. */
    static List<JSONObject> coupons(Store store, Row m, double total, boolean forOrder) {
        String now = HomeModule.now();
        List<JSONObject> out = new ArrayList<>();
        for (Row mc : store.where("membercoupons", r -> r.str("uid").equals(m.str("uid")) && !"1".equals(r.str("used")))) {
            Row c = store.find("coupons", "couponid", mc.str("couponid"));
            if (c == null || (!c.str("endtime").isEmpty() && c.str("endtime").compareTo(now) < 0)) continue;
            JSONObject o = new JSONObject(true);
            if (forOrder) o.put("mcid", mc.str("mcid"));
            o.put("title", c.str("name"));
            o.put("begintime", c.str("begintime").split(" ")[0]);
            o.put("endtime", c.str("endtime").split(" ")[0]);
            o.put("conditionprice", c.str("least"));
            o.put("application", c.str("artid").isEmpty() ? "0" : "1");
            o.put("activityname", c.str("activityname"));
            o.put("couponsnumber", c.str("amount"));
            if (forOrder) o.put("isavailable", total >= num(c.str("least")) && c.str("begintime").compareTo(now) <= 0 ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    // ---- check-out ----

    /** The artworks asked for, with their counts (prodcount, one each when absent). */
    private static List<Row> items(Request req) {
        Store store = req.store();
        List<String> artids = ids(req.param("artids"));
        List<String> counts = ids(req.param("prodcount"));
        List<Row> out = new ArrayList<>();
        for (int i = 0; i < artids.size(); i++) {
            Row art = artwork(store, artids.get(i));
            if (!onSale(store, art)) continue;
            int count = i < counts.size() ? Math.max(1, (int) num(counts.get(i))) : 1;
            out.add(new Row().with("art", art).with("count", count));
        }
        return out;
    }

    static Answer confirm(Request req) {
        Row m = req.member();
        Store store = req.store();
        JSONArray arts = new JSONArray();
        double total = 0;
        int count = 0;
        for (Row item : items(req)) {
            Row art = (Row) item.get("art");
            JSONObject o = new JSONObject(true);
            o.put("artimgurl", artImage(store, art));
            o.put("artname", art.str("title"));
            o.put("artinfo", artInfo(art));
            o.put("artprice", art.str("price"));
            o.put("activity_price", art.str("price"));
            o.put("activity_type", "0");
            o.put("stocknum", String.valueOf(item.getIntValue("count")));
            arts.add(o);
            total += num(art.str("price")) * item.getIntValue("count");
            count += item.getIntValue("count");
        }
        List<JSONObject> coupons = coupons(store, m, total, true);
        JSONObject f = new JSONObject(true);
        f.put("artorders", arts);
        f.put("artno", count);
        f.put("artprices", money(total));
        f.put("cnum", String.valueOf(coupons.stream().filter(c -> "1".equals(c.getString("isavailable"))).count()));
        f.put("freight", "0");
        f.put("coupons", coupons);
        return Answer.flat(f);
    }

    /** Makes one unpaid order per artwork under one pay number (orderno), the coupon taken off the first. */
    static Answer getOrderNo(Request req) {
        Row m = req.member();
        Store store = req.store();
        Row address = store.find("addresses", "id", req.param("locationid"));
        if (address == null || !address.str("uid").equals(m.str("uid"))) return Answer.fail("300", "请选择收货地址");
        List<Row> items = items(req);
        if (items.isEmpty()) return Answer.fail("300", "作品已售出或已下架");
        double total = 0;
        for (Row item : items) total += num(((Row) item.get("art")).str("price")) * item.getIntValue("count");
        Row coupon = null;
        double discount = 0;
        for (Row mc : store.where("membercoupons", r -> r.str("mcid").equals(req.param("mcid").trim()) && r.str("uid").equals(m.str("uid")))) {
            Row c = store.find("coupons", "couponid", mc.str("couponid"));
            for (JSONObject usable : coupons(store, m, total, true)) {
                if (c != null && usable.getString("mcid").equals(mc.str("mcid")) && "1".equals(usable.getString("isavailable"))) {
                    coupon = mc;
                    discount = num(c.str("amount"));
                }
            }
        }
        String now = HomeModule.now();
        String batch = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100 + store.table("orders").size());
        double paid = 0;
        for (Row item : items) {
            Row art = (Row) item.get("art");
            double sum = num(art.str("price")) * item.getIntValue("count");
            double pay = Math.max(0, sum - discount);
            discount = Math.max(0, discount - sum);
            paid += pay;
            Row o = store.insert("orders", "orderid", new Row().with("uid", m.str("uid")).with("artid", art.str("artid"))
                    .with("count", String.valueOf(item.getIntValue("count"))).with("price", art.str("price")).with("payprice", money(pay))
                    .with("addressid", address.str("id")).with("receivername", address.str("contacter"))
                    .with("receiverphone", address.str("phone")).with("receiveraddress", AddressModule.fullText(address))
                    .with("remark", req.param("remark")).with("decorativeid", req.param("decorativeid"))
                    .with("mcid", coupon == null ? "" : coupon.str("mcid")).with("batch", batch).with("state", "waitpay")
                    .with("creattime", now));
            o.put("ordercode", batch + o.str("orderid"));
            if (!"1".equals(req.param("immediately"))) {
                store.table("carts").removeIf(c -> c.str("uid").equals(m.str("uid")) && c.str("artid").equals(art.str("artid")));
            }
        }
        if (coupon != null) coupon.put("used", "1");
        Row first = (Row) items.get(0).get("art");
        JSONObject f = new JSONObject(true);
        f.put("orderno", batch);
        f.put("totalprices", money(paid));
        f.put("productname", first.str("title") + (items.size() > 1 ? " 等" + items.size() + "件" : ""));
        f.put("productinfo", artInfo(first));
        f.put("is_payment", "0");
        return Answer.flat(f);
    }

    // ---- lists and details ----

    /** type 1: the orders of the member's artworks (MySale); else the member's own orders. ordertype filters, page from 0 when sent. */
    static Answer list(Request req) {
        Row m = req.member();
        Store store = req.store();
        boolean seller = "1".equals(req.param("type"));
        String filter = req.param("ordertype", "0");
        List<Row> rows = new ArrayList<>();
        for (Row o : store.table("orders")) {
            boolean mine = seller ? sellerUid(store, artwork(store, o.str("artid"))).equals(m.str("uid")) : o.str("uid").equals(m.str("uid"));
            if (!mine) continue;
            String type = ordertype(fresh(o));
            boolean refunds = !seller && "5".equals(filter);
            if (filter.equals("0") || (refunds ? "refund".equals(o.str("state")) : filter.equals(type))) rows.add(o);
        }
        // the won lots' orders (AuctionModule) of the buyer, or of the seller's lots
        for (Row o : store.where("auctionorders", a -> (seller ? AuctionModule.lot(store, a.str("lotid")).str("uid") : a.str("uid")).equals(m.str("uid")))) {
            if (filter.equals("0") || filter.equals(seller ? AuctionModule.saleType(o) : "waitpay".equals(o.str("state")) ? "1" : "2")) rows.add(o);
        }
        Collections.reverse(rows);
        if (!req.param("page").isEmpty()) rows = req.page(rows, 0, 10);
        JSONArray orders = new JSONArray();
        for (Row o : rows) {
            if (o.containsKey("lotid")) {
                JSONObject e = AuctionModule.listItem(store, o);
                if (seller) e.putAll(CommunityModule.obj("ordertype", AuctionModule.saleType(o), "atime", o.str("time"),
                        "is_send", "paid".equals(o.str("state")) ? "1" : "0"));
                orders.add(e);
                continue;
            }
            Row art = artwork(store, o.str("artid"));
            JSONObject e = new JSONObject(true);
            e.put("orderid", o.str("orderid"));
            e.put("ordercn", o.str("ordercode"));
            e.put("ordertype", ordertype(o));
            e.put("orderimg", artImage(store, art));
            e.put("ordertitle", art == null ? "" : art.str("title"));
            e.put("orderdesc", artInfo(art));
            e.put("orderprice", o.str("payprice"));
            e.put("discountprice", o.str("price"));
            e.put("onedisprice", money(num(o.str("payprice")) / Math.max(1, (int) num(o.str("count")))));
            e.put("stocknum", o.str("count"));
            e.put("addressid", o.str("addressid"));
            e.put("refundtype", o.str("refundtype"));
            e.put("returntype", o.str("returntype"));
            e.put("is_auction", o.str("is_auction").isEmpty() ? "0" : o.str("is_auction"));
            e.put("is_cancel", "waitpay".equals(o.str("state")) ? "1" : "0");
            if (seller) {
                e.put("atime", o.str("creattime"));
                e.put("is_send", "waitsend".equals(o.str("state")) ? "1" : "0");
            }
            e.put("canrefund", seller ? "0" : "1");
            orders.add(e);
        }
        JSONObject f = new JSONObject();
        f.put("orders", orders);
        return Answer.flat(f);
    }

    static Answer detail(Request req) {
        Row m = req.member();
        Store store = req.store();
        Row o = order(req, m, req.param("orderid"));
        Row art = artwork(store, o.str("artid"));
        Row artist = artist(store, art);
        String[] r = receiver(store, o);
        JSONObject f = new JSONObject(true);
        f.put("artid", o.str("artid"));
        f.put("artistid", art == null ? "" : art.str("artistid"));
        f.put("artistname", artist == null ? "" : artist.str("name"));
        f.put("artisturl", artist == null ? "" : store.fileUrl(artist.str("headimgid")));
        f.put("artimgurl", artImage(store, art));
        f.put("artname", art == null ? "" : art.str("title"));
        f.put("artinfo", artInfo(art));
        f.put("artprice", o.str("price"));
        f.put("onedisprice", money(num(o.str("payprice")) / Math.max(1, (int) num(o.str("count")))));
        f.put("stocknum", o.str("count"));
        f.put("payprice", o.str("payprice"));
        f.put("receivername", r[0]);
        f.put("receiverphone", r[1]);
        f.put("receiveraddress", r[2]);
        f.put("ordernum", o.str("ordercode"));
        f.put("creattime", o.str("creattime"));
        f.put("paytime", o.str("paytime"));
        f.put("remark", o.str("remark"));
        f.put("expresstype", o.str("expresstype"));
        f.put("expressno", o.str("expressno"));
        long left = "waitpay".equals(o.str("state"))
                ? Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - millis(o.str("creattime"))) / 1000) : 0;
        f.put("expiresecond", String.valueOf(left));
        f.put("lefttime", String.valueOf(left));
        f.put("ftime", o.str("ftime"));
        f.put("ctime", o.str("ctime"));
        f.put("cltime", o.str("cltime"));
        f.put("cotime", o.str("cotime"));
        return Answer.flat(f);
    }

    static Answer closeTrade(Request req) {
        Row o = order(req, req.member(), req.param("orderid"));
        if (!"waitpay".equals(o.str("state"))) return Answer.fail("300", "订单状态已变化，无法取消");
        o.put("state", "cancel");
        o.put("ctime", HomeModule.now());
        Row mc = req.store().find("membercoupons", "mcid", o.str("mcid"));
        if (mc != null && req.store().count("orders", x -> x.str("mcid").equals(mc.str("mcid")) && !"cancel".equals(x.str("state"))) == 0) {
            mc.put("used", "0");
        }
        return said("订单已取消", null);
    }

    static Answer confirmReceipt(Request req) {
        Row o = order(req, req.member(), req.param("orderid"));
        if (!"waitrece".equals(o.str("state"))) return Answer.fail("300", "订单状态已变化");
        o.put("state", "tradesucc");
        o.put("cotime", HomeModule.now());
        return said("已确认收货", null);
    }

    /** The pay number (serialnumber) and amount of an unpaid artwork or lease order. */
    static Answer serialNumber(Request req) {
        Row m = req.member();
        String id = req.param("ordercode");
        Row lease = req.store().find("leaseorders", "ordercode", id);
        Row o = lease != null && lease.str("uid").equals(m.str("uid")) ? lease : order(req, m, id);
        if (!"waitpay".equals(o.str("state"))) return Answer.fail("300", "订单已支付或已关闭");
        if (o != lease && !onSale(req.store(), artwork(req.store(), o.str("artid")))) return Answer.fail("300", "作品已售出或已下架");
        JSONObject f = new JSONObject(true);
        f.put("serialnumber", o.str("ordercode"));
        f.put("totalprices", o == lease ? o.str("totalprices") : o.str("payprice"));
        return Answer.flat(f);
    }

    /** The receiver of the order just paid for (orderid, or the pay number of a check-out). */
    static Answer paySuccess(Request req) {
        Row m = req.member();
        Row o = null;
        for (Row x : req.store().where("orders", r -> r.str("uid").equals(m.str("uid")) && r.str("batch").equals(req.param("orderid")))) o = x;
        if (o == null) o = order(req, m, req.param("orderid"));
        String[] r = receiver(req.store(), o);
        JSONObject f = new JSONObject(true);
        f.put("recename", r[0]);
        f.put("recephone", r[1]);
        f.put("recelocation", r[2]);
        f.put("locationid", o.str("addressid"));
        return Answer.flat(f);
    }

    // ---- the seller's side ----

    static Answer sellerDetail(Request req) {
        Store store = req.store();
        Row o = sale(req, req.member(), req.param("orderid"));
        Row art = artwork(store, o.str("artid"));
        String[] r = receiver(store, o);
        JSONObject f = new JSONObject(true);
        if (o.containsKey("lotid")) {
            JSONObject lot = AuctionModule.listItem(store, o);
            f.putAll(CommunityModule.obj("ordertype", AuctionModule.saleType(o), "productimg", lot.get("orderimg"),
                    "product_name", lot.get("ordertitle"), "artinfo", lot.get("orderdesc"), "prodprice", o.str("amount"), "stocknum", "1"));
            o.putIfAbsent("creattime", o.str("time"));
        } else {
            f.put("ordertype", ordertype(o));
            f.put("productimg", artImage(store, art));
            f.put("product_name", art == null ? "" : art.str("title"));
            f.put("artinfo", artInfo(art));
            f.put("prodprice", o.str("payprice"));
            f.put("stocknum", o.str("count"));
        }
        f.put("expresstype", o.str("expresstype"));
        f.put("expressno", o.str("expressno"));
        JSONArray track = new JSONArray();
        String[][] steps = {{"cotime", "买家已确认收货"}, {"ftime", "卖家已发货 " + o.str("expresstype") + " " + o.str("expressno")},
                {"paytime", "买家已付款"}, {"creattime", "买家已下单"}};
        for (String[] step : steps) {
            if (o.str(step[0]).isEmpty()) continue;
            JSONObject t = new JSONObject(true);
            t.put("context", step[1].trim());
            t.put("time", o.str(step[0]));
            track.add(t);
        }
        f.put("logistics", track);
        f.put("member_name", r[0]);
        f.put("mobile", r[1]);
        f.put("address_name", r[2]);
        f.put("ordernum", o.str("ordercode"));
        f.put("creattime", o.str("creattime"));
        f.put("paytime", o.str("paytime"));
        f.put("ftime", o.str("ftime"));
        f.put("remark", o.str("remark"));
        return Answer.flat(f);
    }

    static Answer orderAddress(Request req) {
        Row o = sale(req, req.member(), req.param("orderid"));
        String[] r = receiver(req.store(), o);
        JSONObject data = new JSONObject(true);
        data.put("member_name", r[0]);
        data.put("mobile", r[1]);
        data.put("address_name", r[2]);
        return Answer.data(data);
    }

    /** Ships a paid order (type 1: a won lot's): expresscompid names the company (the "express" settings of the seed). */
    static Answer ship(Request req) {
        Row o = sale(req, req.member(), req.param("orderid"));
        String company = req.store().settings("express").str(req.param("expresscompid"));
        if (!(o.containsKey("lotid") ? "paid" : "waitsend").equals(o.str("state"))) return Answer.fail("300", "订单不是待发货状态");
        if (company.isEmpty() || req.param("expressno").trim().isEmpty()) return Answer.fail("300", "请填写快递公司和单号");
        o.put("state", "waitrece");
        o.put("expresscompid", req.param("expresscompid"));
        o.put("expresstype", company);
        o.put("expressno", req.param("expressno").trim());
        o.put("ftime", HomeModule.now());
        return said("发货成功", null);
    }

    // ---- payment ----

    /** Signs str (SHA1withRSA, Alipay's "RSA") with a key the stand-in makes; the signature is the message. */
    static Answer sign(Request req) throws Exception {
        req.member();
        if (req.param("str").isEmpty()) return Answer.fail("300", "缺少签名内容");
        // The key pair is made on the first call and kept only in memory, so every start signs
        // with a new key whose public half Alipay has never been given.
        synchronized (OrderModule.class) {
            if (signingKey == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                signingKey = generator.generateKeyPair();
            }
        }
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(signingKey.getPrivate());
        signature.update(req.param("str").getBytes(StandardCharsets.UTF_8));
        return said(Base64.getEncoder().encodeToString(signature.sign()), null);
    }

    /** WeChat Pay's unified order: keeps a prepay for out_trade_no and answers it, nothing paid. */
    static Answer unifiedOrder(Request req) {
        // WeChat Pay checks the request's sign against the merchant key and rejects a wrong appid
        // or mch_id; none of that is checked here. The sign in the answer is only the nonce in
        // upper case, not a signature over the fields as WeChat Pay returns.
        String xml = new String(req.body, StandardCharsets.UTF_8);
        String outTradeNo = xmlField(xml, "out_trade_no"), fee = xmlField(xml, "total_fee");
        StringBuilder out = new StringBuilder("<xml>");
        if (outTradeNo.isEmpty() || fee.isEmpty()) {
            out.append("<return_code>FAIL</return_code><return_msg>missing out_trade_no or total_fee</return_msg>");
        } else {
            String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            req.store().insert("prepays", "id", new Row().with("prepay_id", prepayId).with("out_trade_no", outTradeNo)
                    .with("total_fee", fee).with("trade_state", "NOTPAY").with("time", HomeModule.now()));
            String nonce = UUID.randomUUID().toString().replace("-", "");
            out.append("<return_code>SUCCESS</return_code><return_msg>OK</return_msg><appid>").append(xmlField(xml, "appid"))
                    .append("</appid><mch_id>").append(xmlField(xml, "mch_id")).append("</mch_id><nonce_str>").append(nonce)
                    .append("</nonce_str><sign>").append(nonce.toUpperCase(Locale.ROOT))
                    .append("</sign><result_code>SUCCESS</result_code><prepay_id>").append(prepayId)
                    .append("</prepay_id><trade_type>").append(xmlField(xml, "trade_type")).append("</trade_type>");
        }
        return Answer.text(200, "text/xml;charset=utf-8", out.append("</xml>").toString());
    }

    static String xmlField(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    /**
     * A payment's notice (Alipay form fields or WeChat XML): marks the order of out_trade_no paid
     * when the notice says the trade succeeded. Charge: artwork orders (by order or pay number);
     * ChargeLease: lease orders; ChargeAuction, ChargeDeposit, ChargeTicket: the row of
     * out_trade_no in auction orders, deposits or ticket orders, marked paid.
     */
    static Answer payNotice(Request req) {
        boolean weixin = "Weipay".equalsIgnoreCase(req.param("paytype"));
        String xml = new String(req.body, StandardCharsets.UTF_8);
        String outTradeNo = weixin ? xmlField(xml, "out_trade_no") : req.param("out_trade_no");
        boolean success = weixin ? "SUCCESS".equals(xmlField(xml, "result_code"))
                : "TRADE_SUCCESS".equals(req.param("trade_status")) || "TRADE_FINISHED".equals(req.param("trade_status"));
        String kind = req.path.replaceAll("(?i).*/Pay/(\\w+)Notify.*", "$1").toLowerCase(Locale.ROOT);
        String table = kind.equals("charge") ? "orders" : kind.equals("chargelease") ? "leaseorders"
                : kind.equals("chargeauction") ? "auctionorders" : kind.equals("chargedeposit") ? "deposits" : "ticketorders";
        int marked = 0;
        if (success && !outTradeNo.isEmpty()) {
            for (Row o : req.store().table(table)) {
                if (!outTradeNo.equals(o.str("ordercode")) && !outTradeNo.equals(o.str("batch"))) continue;
                if (!o.containsKey("state")) {
                    if (table.equals("ticketorders") && !"1".equals(TicketModule.paid(o).str("status"))) continue;
                    o.put("paid", "1");
                } else if ("waitpay".equals(o.str("state"))) {
                    o.put("state", table.equals("orders") ? "waitsend" : "paid");
                } else {
                    continue;
                }
                o.put("paytime", HomeModule.now());
                o.put("paytype", weixin ? "Weipay" : "Aliapppay");
                marked++;
            }
            for (Row p : req.store().where("prepays", p -> p.str("out_trade_no").equals(outTradeNo))) p.put("trade_state", "SUCCESS");
        }
        System.err.println("[standin] pay notice " + kind + " " + outTradeNo + ": " + marked + " marked paid");
        if (weixin) {
            return Answer.text(200, "text/xml;charset=utf-8", marked > 0 || success
                    ? "<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg></xml>"
                    : "<xml><return_code>FAIL</return_code><return_msg>not paid</return_msg></xml>");
        }
        return Answer.text(200, "text/plain;charset=utf-8", success ? "success" : "fail");
    }
}

// Stand-in for the app's servers (the *.example hosts): exhibition tickets. "tickets" with their
// sessions ("ticketsessions": time in epoch seconds, or dayoffset days from the start of the
// stand-in) and prices per session ("ticketprices", with stock); ticket orders ("ticketorders":
// status 1 unpaid, 2 paid, 3 cancelled, 4 sent, 5 done, 8 closed unpaid after PAY_SECONDS; the pay notice of the payment stand-in,
// OrderModule, marks the row of its ordercode paid, which moves 1 to 2; the payment itself answers
// unpaid). Buying takes stock; cancelling gives it back.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.Store.Row;

class TicketModule {

    static final long PAY_SECONDS = 1800;

    static void register(Routes routes) {
        routes.api("Ticket/TicketList", TicketModule::list);
        routes.api("Ticket/TicketDetail", TicketModule::detail);
        routes.api("Order/TicketConfirm", TicketModule::confirm);
        routes.api("Order/GetTicketOrderNo", TicketModule::orderNo);
        routes.api("Order/TicketOrderList", TicketModule::orders);
        routes.api("Order/CancelTicketOrder", TicketModule::cancel);
        routes.api("Order/TicketConfirRece", TicketModule::receive);
        routes.api("Order/SerialTicketNumber", TicketModule::serialNumber);
        routes.api("Order/Succeedetail", TicketModule::succeedDetail);
    }

    /** The pay number and amount of an unpaid ticket order (by ordercode, or orderid). */
    static Answer serialNumber(Request req) {
        Row m = req.member();
        Row o = req.store().find("ticketorders", "ordercode", req.param("ordercode"));
        if (o == null) o = req.store().find("ticketorders", "id", req.param("orderid"));
        if (o == null || !o.str("uid").equals(m.str("uid"))) return Answer.fail("300", "订单不存在");
        if (!"1".equals(paid(o).str("status"))) return Answer.fail("300", "订单已支付或已关闭");
        return Answer.flat(CommunityModule.obj("serialnumber", o.str("ordercode"), "totalprices", o.str("prodprice")));
    }

    static String[] receiver(Store s, String addressid) {
        Row a = s.find("addresses", "id", addressid);
        return a == null ? new String[]{"", "", ""} : new String[]{a.str("contacter"), a.str("phone"), a.str("address")};
    }

    /**
     * An order's detail: type 3 a ticket order (TicketOrderDetailResponse), type 1 a won lot's order
     * (auctionorders), any other type an artwork order (OrderModule.detail).
     */
    static Answer succeedDetail(Request req) {
        Store s = req.store();
        if ("3".equals(req.param("type"))) {
            Row o = order(req);
            Row t = s.find("tickets", "id", o.str("ticketid"));
            Row p = s.find("ticketprices", "id", o.str("priceid"));
            Row x = p == null ? null : s.find("ticketsessions", "id", p.str("sessionid"));
            String[] r = receiver(s, o.str("addressid"));
            long left = "1".equals(o.str("status")) ? Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - AuctionModule.millis(o.str("time"))) / 1000) : 0;
            return Answer.flat(CommunityModule.obj("artid", o.str("ticketid"), "artimgurl", t == null ? "" : s.fileUrl(t.str("imageid")),
                    "artname", t == null ? "" : t.str("name"), "artinfo", t == null ? "" : t.str("venue"), "artprice", o.str("saleprice"),
                    "product_number", x == null ? "" : x.str("name"), "payprice", o.str("prodprice"), "stocknum", o.str("prodcount"),
                    "receivername", r[0], "receiverphone", r[1], "receiveraddress", r[2], "remark", o.str("remark"),
                    "ordernum", o.str("ordercode"), "creattime", o.str("time"), "paytime", o.str("paytime"), "ftime", o.str("ftime"),
                    "ctime", o.str("ctime"), "cltime", o.str("cltime"), "cotime", o.str("cotime"), "expresstype", o.str("expresstype"),
                    "expressno", o.str("expressno"), "expiresecond", String.valueOf(left), "locationid", o.str("addressid")));
        }
        if ("1".equals(req.param("type"))) return AuctionModule.orderDetail(req);
        return OrderModule.detail(req);
    }

    static List<Row> sessions(Store s, String ticketid) {
        for (Row x : s.table("ticketsessions")) {
            if (x.str("time").isEmpty()) x.put("time", String.valueOf(AuctionModule.STARTED + x.getLongValue("dayoffset") * 86400));
        }
        List<Row> out = s.where("ticketsessions", x -> x.str("ticketid").equals(ticketid));
        out.sort(Comparator.comparingLong(x -> x.getLongValue("time")));
        return out;
    }

    static List<Row> prices(Store s, String ticketid) {
        List<Row> out = new ArrayList<>();
        for (Row x : sessions(s, ticketid)) out.addAll(s.where("ticketprices", p -> p.str("sessionid").equals(x.str("id"))));
        return out;
    }

    /** TicketBean of the list and the detail: price and number ranges from its prices and sessions. */
    static JSONObject ticket(Store s, Row t) {
        List<Row> prices = prices(s, t.str("id"));
        BigDecimal min = null, max = null;
        for (Row p : prices) {
            BigDecimal v = new BigDecimal(p.str("saleprice"));
            min = min == null || v.compareTo(min) < 0 ? v : min;
            max = max == null || v.compareTo(max) > 0 ? v : max;
        }
        List<Row> sessions = sessions(s, t.str("id"));
        return CommunityModule.obj("ticketid", t.str("id"), "ticketname", t.str("name"), "image", s.fileUrl(t.str("imageid")),
                "recomend", t.str("recomend"), "address", t.str("address"), "venue", t.str("venue"),
                "min_saleprice", min == null ? "0" : min.toPlainString(), "max_saleprice", max == null ? "0" : max.toPlainString(),
                "min_discount", AuctionModule.or(t, "discount", "10"),
                "min_number", sessions.isEmpty() ? "" : AuctionModule.date(sessions.get(0).getLongValue("time")).substring(0, 10),
                "max_number", sessions.isEmpty() ? "" : AuctionModule.date(sessions.get(sessions.size() - 1).getLongValue("time")).substring(0, 10));
    }

    /**
     * The tickets that flag keeps (other than 0: that kind), recommended first, page by page (page
     * from 0, end and pEnd when they are all sent); spage, asked after the end, answers what is
     * left: none.
     */
    static Answer list(Request req) {
        Store s = req.store();
        String flag = req.param("flag", "0");
        List<Row> all = s.where("tickets", t -> "0".equals(flag) || t.str("kind").equals(flag));
        all.sort(Comparator.comparing(t -> !"1".equals(t.str("recomend"))));
        JSONArray data = new JSONArray();
        boolean end = true;
        if (!req.params.containsKey("spage")) {
            for (Row t : req.page(all, 0, 10)) data.add(ticket(s, t));
            end = CommunityModule.isEnd(req, all.size(), 10);
        }
        JSONObject f = new JSONObject(true);
        f.put("data", data);
        f.put("end", end);
        f.put("pEnd", end);
        return Answer.flat(f);
    }

    static Answer detail(Request req) {
        Store s = req.store();
        Row t = s.find("tickets", "id", req.param("id"));
        if (t == null) return Answer.fail("300", "票务不存在");
        JSONObject data = ticket(s, t);
        data.put("info", t.str("info"));
        JSONArray subset = new JSONArray();
        for (Row x : sessions(s, t.str("id"))) {
            JSONArray prices = new JSONArray();
            for (Row p : s.where("ticketprices", p -> p.str("sessionid").equals(x.str("id")))) {
                prices.add(CommunityModule.obj("id", p.str("id"), "saleprice", p.str("saleprice"), "stock", p.str("stock"),
                        "name", p.str("name"), "enable", p.getIntValue("stock") > 0));
            }
            subset.add(CommunityModule.obj("numbers", x.str("time"), "number", x.str("name"),
                    "enable", x.getLongValue("time") > AuctionModule.now(), "prices", prices));
        }
        data.put("subset", subset);
        return Answer.data(data);
    }

    static Row price(Store s, String id) {
        Row p = s.find("ticketprices", "id", id);
        if (p == null) throw Answer.fail("300", "票价不存在");
        return p;
    }

    static String ticketOf(Store s, Row p) {
        Row x = s.find("ticketsessions", "id", p.str("sessionid"));
        return x == null ? "" : x.str("ticketid");
    }

    /** The order to confirm: id is the price id chosen, prodcount the number of tickets. */
    static Answer confirm(Request req) {
        req.member();
        Store s = req.store();
        Row p = price(s, req.param("id"));
        Row t = s.find("tickets", "id", ticketOf(s, p));
        Row x = s.find("ticketsessions", "id", p.str("sessionid"));
        int n = Math.max(1, req.intParam("prodcount", 1));
        JSONArray orders = new JSONArray();
        orders.add(CommunityModule.obj("ticketname", t == null ? "" : t.str("name"), "image", t == null ? "" : s.fileUrl(t.str("imageid")),
                "number", x == null ? "" : x.str("name"), "saleprice", p.str("saleprice"), "prodcount", String.valueOf(n),
                "realprice", new BigDecimal(p.str("saleprice")).multiply(BigDecimal.valueOf(n)).toPlainString(),
                "confirm", x != null && x.getLongValue("time") > AuctionModule.now() && p.getIntValue("stock") >= n ? "0" : "1"));
        return Answer.flat(CommunityModule.obj("ticketorders", orders));
    }

    static Answer orderNo(Request req) {
        Row m = req.member();
        Store s = req.store();
        Row p = price(s, req.param("id"));
        int n = Math.max(1, req.intParam("prodcount", 1));
        if (p.getIntValue("stock") < n) return Answer.fail("300", "库存不足");
        if (req.param("locationid").isEmpty()) return Answer.fail("300", "请选择收货地址");
        Row t = s.find("tickets", "id", ticketOf(s, p));
        p.put("stock", String.valueOf(p.getIntValue("stock") - n));
        String total = new BigDecimal(p.str("saleprice")).multiply(BigDecimal.valueOf(n)).toPlainString();
        Row o = s.insert("ticketorders", "id", new Row().with("uid", m.str("uid")).with("priceid", p.str("id"))
                .with("ticketid", t == null ? "" : t.str("id")).with("ordercode", AuctionModule.orderNo("T"))
                .with("prodcount", String.valueOf(n)).with("saleprice", p.str("saleprice")).with("prodprice", total)
                .with("status", "1").with("addressid", req.param("locationid")).with("remark", req.param("remark"))
                .with("source", req.param("source")).with("unseen", "1").with("time", HomeModule.now()));
        return Answer.flat(CommunityModule.obj("orderno", o.str("ordercode"), "totalprices", total,
                "productname", t == null ? "" : t.str("name"), "is_payment", "0", "orderid", o.str("id")));
    }

    /** ordertype 0 every order, else the orders of that status; pages from 0. */
    static Answer orders(Request req) {
        Row m = req.member();
        Store s = req.store();
        String type = req.param("ordertype", "0");
        List<Row> all = s.where("ticketorders", o -> o.str("uid").equals(m.str("uid")) && ("0".equals(type) || paid(o).str("status").equals(type)));
        all.sort(Comparator.comparingInt((Row o) -> o.getIntValue("id")).reversed());
        JSONArray out = new JSONArray();
        for (Row o : req.page(all, 0, 10)) {
            o.put("unseen", "0");
            paid(o);
            Row t = s.find("tickets", "id", o.str("ticketid"));
            Row p = s.find("ticketprices", "id", o.str("priceid"));
            Row x = p == null ? null : s.find("ticketsessions", "id", p.str("sessionid"));
            out.add(CommunityModule.obj("id", o.str("id"), "ordernum", o.str("ordercode"), "status", o.str("status"),
                    "addressid", o.str("addressid"), "image", t == null ? "" : s.fileUrl(t.str("imageid")),
                    "product_name", t == null ? "" : t.str("name"), "product_number", x == null ? "" : x.str("name"),
                    "prodprice", o.str("prodprice"), "saleprice", o.str("saleprice"), "prodcount", o.str("prodcount")));
        }
        JSONObject f = new JSONObject(true);
        f.put("data", out);
        f.put("end", CommunityModule.isEnd(req, all.size(), 10));
        return Answer.flat(f);
    }

    static Row order(Request req) {
        Row m = req.member();
        Row o = req.store().find("ticketorders", "id", req.param("orderid"));
        if (o == null || !o.str("uid").equals(m.str("uid"))) throw Answer.fail("300", "订单不存在");
        return paid(o);
    }

    /** An unpaid order whose pay notice came is paid; one still unpaid past its PAY_SECONDS closes (8). */
    static Row paid(Row o) {
        if ("1".equals(o.str("status")) && "1".equals(o.str("paid"))) o.put("status", "2");
        long end = AuctionModule.millis(o.str("time")) + PAY_SECONDS * 1000;
        if ("1".equals(o.str("status")) && end < System.currentTimeMillis()) {
            o.put("status", "8");
            o.put("cltime", OrderModule.time(end));
        }
        return o;
    }

    static Answer cancel(Request req) {
        Row o = order(req);
        if (!"1".equals(o.str("status"))) return Answer.fail("300", "订单不能取消");
        o.put("status", "3");
        o.put("cltime", HomeModule.now());
        Row p = req.store().find("ticketprices", "id", o.str("priceid"));
        if (p != null) p.put("stock", String.valueOf(p.getIntValue("stock") + o.getIntValue("prodcount")));
        return Answer.ok();
    }

    static Answer receive(Request req) {
        Row o = order(req);
        if (!"4".equals(o.str("status"))) return Answer.fail("300", "订单未发货");
        o.put("status", "5");
        o.put("cotime", HomeModule.now());
        return Answer.ok();
    }
}

// Stand-in for the app's servers (the *.example hosts): refunds before shipping and returns after
// (Refund/ApplyRefund, WaitRefund, RefundPass, ApplyReturn, WaitReturn, ReturnPass, ReturnFail,
// RefundClose) on the member's rows of "orders": an application puts the order in state refund
// (aftersale refund or return, refundtype/returntype "0" pending, "1" passed, "2" refused) and
// closing it puts the order back where it was.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.server.Store.Row;

class RefundModule {

    static void register(Routes routes) {
        routes.api("Refund/ApplyRefund", req -> apply(req, "refund"));
        routes.api("Refund/ApplyReturn", req -> apply(req, "return"));
        routes.api("Refund/WaitRefund", req -> show(req, "refund", false));
        routes.api("Refund/RefundPass", req -> show(req, "refund", true));
        routes.api("Refund/WaitReturn", req -> show(req, "return", false));
        routes.api("Refund/ReturnPass", req -> show(req, "return", true));
        routes.api("Refund/ReturnFail", req -> show(req, "return", true));
        routes.api("Refund/RefundClose", RefundModule::close);
    }

    /** A refund while the order waits to be shipped; a return once it is shipped or received. */
    static Answer apply(Request req, String kind) {
        Row o = OrderModule.order(req, req.member(), req.param("orderid"));
        boolean refund = "refund".equals(kind);
        if (refund ? !"waitsend".equals(o.str("state")) : !"waitrece".equals(o.str("state")) && !"tradesucc".equals(o.str("state"))) {
            return Answer.fail("300", refund ? "该订单不能申请退款" : "该订单不能申请退货");
        }
        double amount = OrderModule.num(req.param("amount"));
        if (amount <= 0 || amount > OrderModule.num(o.str("payprice"))) return Answer.fail("300", "退款金额有误");
        if (req.param("reason").trim().isEmpty()) return Answer.fail("300", "请选择原因");
        o.put("prevstate", o.str("state"));
        o.put("state", "refund");
        o.put("aftersale", kind);
        o.put(refund ? "refundtype" : "returntype", "0");
        o.put("refundamount", OrderModule.money(amount));
        o.put("refundreason", req.param("reason").trim());
        o.put("refundexplain", req.param("explain"));
        o.put("applytime", HomeModule.now());
        o.put("ptime", "");
        o.put("attachids", refund ? "" : req.param("attachid").trim());
        return OrderModule.said(refund ? "退款申请已提交" : "退货申请已提交", null);
    }

    /** The application of the order (amount, reason, explain, times, the photos of a return as url1..url3). */
    static Answer show(Request req, String kind, boolean handled) {
        Row o = OrderModule.order(req, req.member(), req.param("orderid"));
        if (!"refund".equals(o.str("state")) || !kind.equals(o.str("aftersale"))) return Answer.fail("300", "没有该售后申请");
        JSONObject f = new JSONObject(true);
        f.put("orderid", o.str("orderid"));
        f.put("amount", o.str("refundamount"));
        f.put("reason", o.str("refundreason"));
        f.put("explain", o.str("refundexplain"));
        f.put("applytime", o.str("applytime"));
        if (handled) f.put("ptime", o.str("ptime"));
        List<String> photos = OrderModule.ids(o.str("attachids"));
        for (int i = 0; i < 3; i++) f.put("url" + (i + 1), i < photos.size() ? req.store().fileUrl(photos.get(i)) : "");
        return Answer.flat(f);
    }

    /** Withdraws a pending application: the order goes back to its state before. */
    static Answer close(Request req) {
        Row o = OrderModule.order(req, req.member(), req.param("orderid"));
        String type = "return".equals(o.str("aftersale")) ? "returntype" : "refundtype";
        if (!"refund".equals(o.str("state")) || !"0".equals(o.str(type))) return Answer.fail("300", "该申请已处理，无法取消");
        o.put("state", o.str("prevstate").isEmpty() ? "waitsend" : o.str("prevstate"));
        for (String k : new String[]{"aftersale", "refundtype", "returntype", "prevstate"}) o.remove(k);
        return OrderModule.said("已取消申请", null);
    }
}

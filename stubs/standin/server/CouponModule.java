// Stand-in for the app's servers (the *.example hosts): the coupon centre (Coupons/CouponList):
// the member's unused coupons of "membercoupons" that have not ended, under data.coupons. The
// new-user gift (the coupons of campaign "eleven"): Coupons/IsGetCoupons answers whether it has
// ended (isTimeOut) and whether the member already has it (isCoupons); GetElevenCoupons claims it.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.server.Store.Row;

class CouponModule {

    static void register(Routes routes) {
        routes.api("Coupons/CouponList", CouponModule::list);
        routes.api("Coupons/IsGetCoupons", CouponModule::isGot);
        routes.api("Coupons/GetElevenCoupons", CouponModule::claim);
    }

    static List<Row> gift(Store store) {
        String now = HomeModule.now();
        return store.where("coupons", c -> "eleven".equals(c.str("campaign")) && c.str("endtime").compareTo(now) >= 0);
    }

    static boolean got(Store store, Row m) {
        return m != null && store.count("membercoupons", r -> r.str("uid").equals(m.str("uid")) && "eleven".equals(r.str("campaign"))) > 0;
    }

    static Answer isGot(Request req) {
        JSONObject data = new JSONObject(true);
        data.put("isTimeOut", gift(req.store()).isEmpty());
        data.put("isCoupons", got(req.store(), req.memberOrNull()));
        return Answer.data(data);
    }

    static Answer claim(Request req) {
        Row m = req.member();
        Store store = req.store();
        if (gift(store).isEmpty()) return Answer.fail("300", "活动已结束");
        if (got(store, m)) return Answer.fail("300", "您已领取过新人优惠券");
        for (Row c : gift(store)) {
            store.insert("membercoupons", "mcid", new Row().with("uid", m.str("uid")).with("couponid", c.str("couponid"))
                    .with("campaign", "eleven").with("used", "0").with("gettime", HomeModule.now()));
        }
        return OrderModule.said("领取成功", null);
    }

    static Answer list(Request req) {
        Row m = req.member();
        JSONObject data = new JSONObject();
        data.put("coupons", OrderModule.coupons(req.store(), m, 0, false));
        return Answer.data(data);
    }
}

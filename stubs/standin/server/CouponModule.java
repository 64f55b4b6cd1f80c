// Stand-in for the app's servers (the *.example hosts): the coupon centre (Coupons/CouponList):
// the member's unused coupons of "membercoupons" that have not ended, under data.coupons.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import standin.server.Store.Row;

class CouponModule {

    static void register(Routes routes) {
        routes.api("Coupons/CouponList", CouponModule::list);
    }

    static Answer list(Request req) {
        Row m = req.member();
        JSONObject data = new JSONObject();
        data.put("coupons", OrderModule.coupons(req.store(), m, 0, false));
        return Answer.data(data);
    }
}

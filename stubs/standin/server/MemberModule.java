// Stand-in for the app's servers (the *.example hosts): members. Sign-up (CheckMobile, GetToken,
// GetAuthCode, CheckMobileCode, Register), password reset (Getbackpwd), log in and out (Login,
// ThirdLogin, Logout), the member centre (Center), the profile (InfoDownload, InfoUpload), the
// password (SetPassword, LoginPwdChange) and the bound phone (ChangeMobile), all on the "members" table. The password is
// kept and compared in the form the app sends it (userpwd / newpwd as typed).
package standin.server;

import com.alibaba.fastjson.JSONObject;

import standin.server.Store.Row;

/**
 * Each Member/ API name is bound by register to a handler that takes a Request and returns an
 * Answer. Handlers acting for a signed-in member start from req.member() and change that member's
 * Row in place with put, so a change shows on the next read with no separate save. Sign-up runs in
 * order: GetToken issues a codetoken, and GetAuthCode accepts that token and an 11-digit number
 * starting with 1 and keeps a code for the number. CheckMobileCode, Register, Getbackpwd and
 * ChangeMobile then all compare against store.authCode for that same number. Login and ThirdLogin
 * both end in loggedIn, which issues a new appToken, sets a chat key once, picks the last default
 * address (else the first) and counts the cart. ThirdLogin creates a member with an empty phone
 * and password when its third-party id is unknown, so SetPassword can only succeed after
 * ChangeMobile has bound a number.
 */
class MemberModule {

    static void register(Routes routes) {
        routes.api("Member/Login", MemberModule::login);
        routes.api("Member/ThirdLogin", MemberModule::thirdLogin);
        routes.api("Member/Logout", MemberModule::logout);
        routes.api("Member/CheckMobile", MemberModule::checkMobile);
        routes.api("Member/GetToken", MemberModule::codeToken);
        routes.api("Member/GetAuthCode", MemberModule::authCode);
        routes.api("Member/CheckMobileCode", MemberModule::checkCode);
        routes.api("Member/Register", MemberModule::registerMember);
        routes.api("Member/Getbackpwd", MemberModule::resetPassword);
        routes.api("Member/Center", MemberModule::center);
        routes.api("Member/InfoDownload", MemberModule::info);
        routes.api("Member/InfoUpload", MemberModule::saveInfo);
        routes.api("Member/SetPassword", MemberModule::setPassword);
        routes.api("Member/LoginPwdChange", MemberModule::changePassword);
        routes.api("Member/ChangeMobile", MemberModule::changeMobile);
    }

    static Answer login(Request req) {
        Row m = req.store().find("members", "phone", req.param("username"));
        if (m == null || !m.str("password").equals(req.param("userpwd"))) {
            return Answer.fail("300", "用户名或密码错误");
        }
        return loggedIn(req, m);
    }

    static Answer thirdLogin(Request req) {
        String key = "third" + req.param("type");
        Row m = req.store().find("members", key, req.param("uniqueid"));
        if (req.param("uniqueid").isEmpty()) return Answer.fail("300", "缺少授权信息");
        if (m == null) {
            m = req.store().insert("members", "uid", new Row().with(key, req.param("uniqueid"))
                    .with("nickname", req.param("nickname")).with("headurl", req.param("iconurl"))
                    .with("usertype", "1").with("is_artist", "0").with("phone", "").with("password", ""));
        }
        return loggedIn(req, m);
    }

    /** The login answer (MemberLoginResponse, flat): a new token and the member's profile. */
    private static Answer loggedIn(Request req, Row m) {
        Store store = req.store();
        m.put("regid", req.param("regid"));
        if (m.str("chatkey").isEmpty()) m.put("chatkey", store.issueToken(null).substring(0, 12));
        Row address = null;
        for (Row a : store.where("addresses", a -> a.str("uid").equals(m.str("uid")))) {
            if (address == null || "1".equals(a.str("isdefault"))) address = a;
        }
        JSONObject f = new JSONObject(true);
        f.put("appToken", store.issueToken(m.str("uid")));
        f.put("uid", m.str("uid"));
        f.put("usertype", m.str("usertype"));
        f.put("phone", m.str("phone"));
        f.put("nickname", m.str("nickname"));
        f.put("headurl", headUrl(store, m));
        f.put("attachid", m.str("headimgid"));
        f.put("recename", address == null ? "" : address.str("contacter"));
        f.put("recephone", address == null ? "" : address.str("phone"));
        f.put("recelocation", address == null ? "" : address.str("address"));
        f.put("locationid", address == null ? "" : address.str("id"));
        f.put("phonebind", m.str("phone").isEmpty() ? "0" : "1");
        for (String channel : new String[]{"exhibition", "activity", "features", "primer", "appreciate", "guide", "news", "advance"}) {
            f.put(channel, m.str(channel));
        }
        f.put("cartno", String.valueOf(store.count("carts", c -> c.str("uid").equals(m.str("uid")))));
        JSONObject chat = new JSONObject(true);
        chat.put("uname", "u" + m.str("uid"));
        chat.put("pkey", m.str("chatkey"));
        f.put("huanxin_user", chat);
        return Answer.flat(f);
    }

    static Answer logout(Request req) {
        req.member();
        req.store().expireToken(req.param("appToken"));
        return Answer.ok();
    }

    /** type 0 (sign-up): success when the number is free; type 1 (reset): success when it is taken. */
    static Answer checkMobile(Request req) {
        boolean taken = req.store().find("members", "phone", req.param("mobile")) != null;
        if ("1".equals(req.param("type"))) {
            return taken ? Answer.ok() : Answer.fail("300", "该手机号未注册");
        }
        return taken ? Answer.fail("300", "该手机号已注册") : Answer.ok();
    }

    /** The token a verification code request must carry (GetCodeTokenResponse.codetoken). */
    static Answer codeToken(Request req) {
        JSONObject f = new JSONObject();
        f.put("codetoken", req.store().issueToken(null));
        return Answer.flat(f);
    }

    /** Sends (logs and keeps) a code to mobile; answers the appToken to go on with. */
    static Answer authCode(Request req) {
        Store store = req.store();
        if (!store.isToken(req.param("codetoken"))) return Answer.fail("300", "验证码令牌无效");
        if (!req.param("mobile").matches("1\\d{10}")) return Answer.fail("300", "手机号码格式错误");
        store.newAuthCode(req.param("mobile"));
        JSONObject f = new JSONObject();
        f.put("appToken", store.isToken(req.param("appToken")) ? req.param("appToken") : store.issueToken(null));
        return Answer.flat(f);
    }

    static Answer checkCode(Request req) {
        String code = req.store().authCode(req.param("mobile"));
        return code != null && code.equals(req.param("code")) ? Answer.ok() : Answer.fail("300", "验证码错误");
    }

    static Answer registerMember(Request req) {
        Store store = req.store();
        String mobile = req.param("mobile");
        String code = store.authCode(mobile);
        if (code == null || !code.equals(req.param("verifycode"))) return Answer.fail("300", "验证码错误");
        if (store.find("members", "phone", mobile) != null) return Answer.fail("300", "该手机号已注册");
        if (req.param("userpwd").isEmpty() || !req.param("userpwd").equals(req.param("reuserpwd"))) {
            return Answer.fail("300", "两次密码输入不一致");
        }
        store.insert("members", "uid", new Row().with("phone", mobile).with("password", req.param("userpwd"))
                .with("nickname", mobile.substring(0, 3) + "****" + mobile.substring(7)).with("usertype", req.param("kindid", "1"))
                .with("is_artist", "0").with("source", req.param("source")));
        return Answer.ok();
    }

    /** The profile (InfoDownload, flat); the password only as set or not, the third-party bindings as their labels. */
    static Answer info(Request req) {
        Row m = req.member();
        Store store = req.store();
        JSONObject f = new JSONObject(true);
        f.put("mobile", m.str("phone"));
        f.put("password", m.str("password").isEmpty() ? "" : "******");
        for (String k : new String[]{"realname", "identnumber", "nickname", "sex", "is_verified", "is_artist", "birthday"}) f.put(k, m.str(k));
        f.put("headurl", headUrl(store, m));
        f.put("attachid", m.str("headimgid"));
        f.put("addressnum", String.valueOf(store.count("addresses", a -> a.str("uid").equals(m.str("uid")))));
        String[] labels = {"qq", "wechat", "weibo"};
        for (int i = 0; i < 3; i++) f.put(labels[i], m.str("third" + (i + 1)).isEmpty() ? "未启用" : "已启用");
        return Answer.flat(f);
    }

    static Answer saveInfo(Request req) {
        Row m = req.member();
        if (req.param("nickname").trim().isEmpty()) return Answer.fail("300", "昵称不能空");
        m.put("headimgid", req.param("attachid"));
        m.put("nickname", req.param("nickname").trim());
        if (!req.param("sex").isEmpty()) m.put("sex", req.param("sex"));
        m.put("birthday", req.param("birthday"));
        return said("保存成功");
    }

    /** A first password for a member who signs in by a third party and has bound mobile. */
    static Answer setPassword(Request req) {
        Row m = req.member();
        if (m.str("phone").isEmpty() || !m.str("phone").equals(req.param("mobile"))) return Answer.fail("300", "请先绑定手机号");
        if (req.param("pwdnew").isEmpty() || !req.param("pwdnew").equals(req.param("pwdsure"))) return Answer.fail("300", "两次密码输入不一致");
        m.put("password", req.param("pwdnew"));
        return said("设置成功");
    }

    static Answer changePassword(Request req) {
        Row m = req.member();
        if (!m.str("password").equals(req.param("pwdbef"))) return Answer.fail("300", "当前密码错误");
        if (req.param("pwdaft").isEmpty() || !req.param("pwdaft").equals(req.param("pwdsure"))) return Answer.fail("300", "两次密码输入不一致");
        m.put("password", req.param("pwdaft"));
        return said("修改成功");
    }

    /** Binds phone to the member once its code is right and no other member has it. */
    static Answer changeMobile(Request req) {
        Row m = req.member();
        String phone = req.param("phone");
        String code = req.store().authCode(phone);
        if (code == null || !code.equals(req.param("authcode"))) return Answer.fail("300", "验证码错误");
        Row other = req.store().find("members", "phone", phone);
        if (other != null && other != m) return Answer.fail("300", "该手机号已被绑定");
        m.put("phone", phone);
        return said("绑定成功");
    }

    /** Success with the message the screen shows. */
    private static Answer said(String message) {
        JSONObject f = new JSONObject();
        f.put("message", message);
        return Answer.flat(f);
    }

    static Answer resetPassword(Request req) {
        Store store = req.store();
        Row m = store.find("members", "phone", req.param("phone"));
        String code = store.authCode(req.param("phone"));
        if (m == null) return Answer.fail("300", "该手机号未注册");
        if (code == null || !code.equals(req.param("authcode"))) return Answer.fail("300", "验证码错误");
        if (req.param("newpwd").isEmpty() || !req.param("newpwd").equals(req.param("surepwd"))) {
            return Answer.fail("300", "两次密码输入不一致");
        }
        m.put("password", req.param("newpwd"));
        return Answer.ok();
    }

    /** The member centre (MemberCenterResponse, flat): profile and the counts of the member's rows. */
    static Answer center(Request req) {
        Row m = req.member();
        Store store = req.store();
        String uid = m.str("uid");
        JSONObject f = new JSONObject(true);
        f.put("type", m.str("type").isEmpty() ? "0" : m.str("type"));
        f.put("username", m.str("nickname"));
        f.put("userphone", m.str("phone"));
        f.put("headimgurl", headUrl(store, m));
        f.put("headimgid", m.str("headimgid"));
        f.put("is_artist", m.str("is_artist").isEmpty() ? "0" : m.str("is_artist"));
        f.put("artist_status", m.str("artist_status"));
        f.put("is_removed", m.str("is_removed").isEmpty() ? "0" : m.str("is_removed"));
        // may publish auction lots (0 合法, 1 不合法): a certified artist or organisation
        f.put("is_release", !m.str("is_release").isEmpty() ? m.str("is_release") : "2".equals(m.str("artist_status")) ? "0" : "1");
        f.put("waiterqq", store.settings("service").str("waiterqq"));
        f.put("waitertel", store.settings("service").str("waitertel"));
        int follows = store.count("follows", r -> r.str("uid").equals(uid));
        int fans = store.count("follows", r -> r.str("followuid").equals(uid));
        int topics = store.count("topics", r -> r.str("uid").equals(uid));
        f.put("foucusno", String.valueOf(follows));
        f.put("follow_num", String.valueOf(follows));
        f.put("fans_num", String.valueOf(fans));
        f.put("topic_num", String.valueOf(topics));
        f.put("topicnum", topics);
        f.put("trends", String.valueOf(topics));
        f.put("article", String.valueOf(store.count("articles", r -> r.str("uid").equals(uid))));
        f.put("fabnum", String.valueOf(store.count("likes", r -> r.str("touid").equals(uid))));
        f.put("collnum", String.valueOf(store.count("articlecollects", r -> r.str("uid").equals(uid))));
        f.put("fapnum", String.valueOf(store.count("collects", r -> r.str("uid").equals(uid))));
        f.put("coupons", String.valueOf(store.count("membercoupons", r -> r.str("uid").equals(uid) && !"1".equals(r.str("used")))));
        for (String state : new String[]{"waitpay", "waitsend", "waitrece", "tradesucc", "refund"}) {
            f.put(state + "no", String.valueOf(store.count("orders", r -> r.str("uid").equals(uid) && r.str("state").equals(state))));
        }
        f.put("lease_status", m.str("lease_status"));
        f.put("ticket_red", String.valueOf(store.count("ticketorders", r -> r.str("uid").equals(uid) && "1".equals(r.str("unseen")))));
        f.put("ticket_status", m.str("ticket_status"));
        putUnread(store, uid, f);
        return Answer.flat(f);
    }

    /** unread_comment_num, unread_fabulous_num, unread_fans_num/_data, unread_sys_data: unread rows of "messages" by kind. */
    static void putUnread(Store store, String uid, JSONObject f) {
        for (String kind : new String[]{"comment", "fabulous", "fans", "sys"}) {
            String n = uid == null ? "0" : String.valueOf(store.count("messages",
                    r -> r.str("uid").equals(uid) && r.str("kind").equals(kind) && !"1".equals(r.str("read"))));
            f.put("unread_" + kind + ("comment".equals(kind) || "fabulous".equals(kind) ? "_num" : "_data"), n);
            if ("fans".equals(kind)) f.put("unread_fans_num", n);
        }
    }

    static String headUrl(Store store, Row m) {
        return m.str("headimgid").isEmpty() ? m.str("headurl") : store.fileUrl(m.str("headimgid"));
    }
}

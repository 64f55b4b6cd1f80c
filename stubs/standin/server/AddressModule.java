// Stand-in for the app's servers (the *.example hosts): delivery addresses (Address/AddressList,
// AddressDownload, AddAddress, AddressUpload, DeleteAddress) on the "addresses" table. The region
// text is named from the codes with the app's own area file (src/main/assets/json/address.json).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import standin.server.Store.Row;

class AddressModule {

    private static Map<String, String> areaNames;

    static void register(Routes routes) {
        routes.api("Address/AddressList", AddressModule::list);
        routes.api("Address/AddressDownload", AddressModule::detail);
        routes.api("Address/AddAddress", AddressModule::add);
        routes.api("Address/AddressUpload", AddressModule::update);
        routes.api("Address/DeleteAddress", AddressModule::delete);
    }

    /** The member's address of id; throws a fail answer when there is none. */
    static Row mine(Request req, Row m, String id) {
        Row a = req.store().find("addresses", "id", id);
        if (a == null || !a.str("uid").equals(m.str("uid"))) throw Answer.fail("300", "地址不存在");
        return a;
    }

    /** "province city district" of the address's codes. */
    static String region(Row a) {
        synchronized (AddressModule.class) {
            if (areaNames == null) {
                areaNames = new HashMap<>();
                Path file = Paths.get(System.getProperty("standin.areas", "src/main/assets/json/address.json"));
                try {
                    if (Files.exists(file)) collectNames(JSON.parseArray(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    System.err.println("[standin] area names: " + e);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"provincecode", "citycode", "districtcode"}) {
            String name = areaNames.get(a.str(key));
            if (name != null) sb.append(sb.length() > 0 ? " " : "").append(name);
        }
        return sb.toString();
    }

    private static void collectNames(JSONArray list) {
        if (list == null) return;
        for (Object o : list) {
            JSONObject area = (JSONObject) o;
            for (String level : new String[]{"province", "city", "district"}) {
                if (area.containsKey(level + "code")) areaNames.put(area.getString(level + "code"), area.getString(level + "name"));
            }
            collectNames(area.getJSONArray("cities"));
            collectNames(area.getJSONArray("districts"));
        }
    }

    /** The full text of the address as a receiver line. */
    static String fullText(Row a) {
        return (region(a) + " " + a.str("address")).trim();
    }

    static Answer list(Request req) {
        Row m = req.member();
        JSONArray list = new JSONArray();
        for (Row a : req.store().where("addresses", r -> r.str("uid").equals(m.str("uid")))) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "contacter", "phone", "zipcode", "provincecode", "citycode", "districtcode", "address"}) {
                o.put(k, a.str(k));
            }
            o.put("region", region(a));
            o.put("isdefault", "1".equals(a.str("isdefault")) ? 1 : 0);
            list.add(o);
        }
        JSONObject f = new JSONObject();
        f.put("addresses", list);
        return Answer.flat(f);
    }

    static Answer detail(Request req) {
        Row a = mine(req, req.member(), req.param("id"));
        JSONObject f = new JSONObject(true);
        for (String k : new String[]{"contacter", "phone", "zipcode", "provincecode", "citycode", "districtcode", "address"}) {
            f.put(k, a.str(k));
        }
        f.put("recelocal", region(a));
        f.put("isdefault", "1".equals(a.str("isdefault")) ? "1" : "0");
        return Answer.flat(f);
    }

    static Answer add(Request req) {
        Row m = req.member();
        Row a = fill(req, m, new Row().with("uid", m.str("uid")));
        req.store().insert("addresses", "id", a);
        settleDefault(req, m, a);
        JSONObject f = new JSONObject();
        f.put("locationid", a.str("id"));
        return OrderModule.said("添加成功", f);
    }

    static Answer update(Request req) {
        Row m = req.member();
        Row a = fill(req, m, keepReceivers(req, mine(req, m, req.param("id"))));
        settleDefault(req, m, a);
        return OrderModule.said("修改成功", null);
    }

    static Answer delete(Request req) {
        Row m = req.member();
        Row a = keepReceivers(req, mine(req, m, req.param("id")));
        req.store().table("addresses").remove(a);
        if ("1".equals(a.str("isdefault"))) {
            for (Row r : req.store().where("addresses", r -> r.str("uid").equals(m.str("uid")))) {
                r.put("isdefault", "1");
                break;
            }
        }
        return OrderModule.said("删除成功", null);
    }

    /** Orders sent to a (those seeded without a receiver) keep it before it changes or goes. */
    private static Row keepReceivers(Request req, Row a) {
        for (Row o : req.store().where("orders", o -> o.str("addressid").equals(a.str("id")))) {
            String[] r = OrderModule.receiver(req.store(), o);
            o.put("receivername", r[0]);
            o.put("receiverphone", r[1]);
            o.put("receiveraddress", r[2]);
        }
        return a;
    }

    private static Row fill(Request req, Row m, Row a) {
        if (req.param("contacter").trim().isEmpty() || req.param("phone").trim().isEmpty() || req.param("address").trim().isEmpty()) {
            throw Answer.fail("300", "请完善收货信息");
        }
        for (String k : new String[]{"contacter", "phone", "zipcode", "provincecode", "citycode", "districtcode", "address"}) {
            a.put(k, req.param(k).trim());
        }
        a.put("isdefault", "1".equals(req.param("isdefault")) ? "1" : "0");
        return a;
    }

    /** One default per member: the new default clears the others; the only address is the default. */
    private static void settleDefault(Request req, Row m, Row a) {
        java.util.List<Row> all = req.store().where("addresses", r -> r.str("uid").equals(m.str("uid")));
        if ("1".equals(a.str("isdefault"))) {
            for (Row r : all) if (r != a) r.put("isdefault", "0");
        } else if (all.size() == 1) {
            a.put("isdefault", "1");
        }
    }
}

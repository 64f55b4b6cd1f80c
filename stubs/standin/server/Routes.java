// Stand-in for the app's servers (the *.example hosts): the route table.
//
// How a module registers: write a class in this package (one per module, e.g. OrderModule) with
//     static void register(Routes routes) {
//         routes.api("Order/OrderList", req -> { Store.Row m = req.member(); ... return Answer.data(list); });
//     }
// and add `OrderModule::register` to MODULES below. routes.api(key, handler) serves
// <any host>/<version>/Api/<key> (ApiClient.API_BASE_URL + uri, ApiRequests, OkGo URLs under /Api/);
// routes.path("/Cms/Attach/AddData", handler) serves that full path on any host. A request whose
// path is longer than a key reaches the longest matching key, with the extra segments in
// req.rest and, taken in pairs (ThinkPHP style /fapp/1, /id/5, /paytype/Weipay), in req.params.
// A handler reads req.param(..), req.member() (answers 408 itself when the token is missing or
// expired), req.page(list, firstPage, size) and req.store(); it returns an Answer, or throws one
// (Answer.fail(code, message)). Handlers run one at a time (the store is locked around them),
// so they may read and change the store freely.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Routes {

    public interface Handler {
        Answer handle(Request req) throws Exception;
    }

    /** Every module of the stand-in; a new module adds one line here. */
    static final List<Consumer<Routes>> MODULES = Arrays.asList(
            MemberModule::register,
            HomeModule::register,
            ArtworkModule::register,
            AttachModule::register,
            CommunityModule::register,
            AuctionModule::register,
            TicketModule::register,
            ArtistModule::register,
            WorksModule::register,
            PageModule::register,
            BrowseModule::register,
            AddressModule::register,
            CartModule::register,
            OrderModule::register,
            RefundModule::register,
            CouponModule::register,
            CollectionModule::register,
            LeaseModule::register);

    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> paths = new HashMap<>();

    static Routes all() {
        Routes routes = new Routes();
        for (Consumer<Routes> module : MODULES) module.accept(routes);
        return routes;
    }

    /** Serves .../Api/key on every host and version (key without a leading slash). */
    public void api(String key, Handler handler) {
        api.put(key.toLowerCase(), handler);
    }

    /** Serves the full path (with a leading slash) on every host. */
    public void path(String path, Handler handler) {
        paths.put(path.toLowerCase(), handler);
    }

    Answer dispatch(Request req) throws Exception {
        List<String> segments = new ArrayList<>();
        for (String s : req.path.split("/")) if (!s.isEmpty()) segments.add(s);
        // an image size variant such as /2000_1600_1/attach/7.png serves the stored file itself
        if (!segments.isEmpty() && segments.get(0).matches("\\d+_\\d+_\\d+")) segments.remove(0);
        int apiAt = -1;
        for (int i = 0; i < segments.size(); i++) if (segments.get(i).equalsIgnoreCase("Api")) { apiAt = i; break; }
        Map<String, Handler> table = apiAt >= 0 ? api : paths;
        List<String> key = segments.subList(apiAt + 1, segments.size());
        for (int n = key.size(); n >= 0; n--) {
            String k = String.join("/", key.subList(0, n)).toLowerCase();
            Handler h = table.get(apiAt >= 0 ? k : "/" + k);
            if (h == null) continue;
            req.rest = new ArrayList<>(key.subList(n, key.size()));
            for (int i = 0; i + 1 < req.rest.size(); i += 2) req.params.putIfAbsent(req.rest.get(i), req.rest.get(i + 1));
            synchronized (req.store) {
                return h.handle(req);
            }
        }
        System.err.println("[standin] no route for " + req.method + " " + req.host + req.path);
        Answer none = Answer.fail("404", "no route: " + req.path);
        return new Answer(404, none.contentType, none.bytes);
    }
}

// Stand-in for the app's HTTP back end (the placeholder hosts api.example, the archive host, the control
// module's api.*.example hosts and the SDK's fps-config host): a local server answering the endpoints the code
// calls from the data it holds. Users are known by their token (Authorization: Bearer ...), and a request with
// a token must carry time and sign = md5(sha256("token.time")) or it is refused; order bodies come
// AES-encrypted with the client's key; orders start unpaid and only markPaid (a test's own call) pays one.
// Routes are a method + path -> handler table; other areas add theirs with route(...).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppBackend extends LocalServer {

    /** One request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        /** The user of the bearer token, or null. */
        public final User user;

        Request(String method, String path, Map<String, String> query, byte[] body, User user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.user = user;
        }

        public JsonObject json() {
            if (body.length == 0) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    public interface Route {
        /** Answers the json body of the response. */
        JsonElement handle(Request request) throws Exception;
    }

    public static final class User {
        public final String id;
        public long totalTime;
        public boolean recharged;

        User(String id, long totalTime) {
            this.id = id;
            this.totalTime = totalTime;
        }
    }

    /** The AES key of order requests: the placeholder key the app's RequestInterceptor names. */
    public static final String ORDER_AES_KEY = "YOUR_16BYTE_KEY!";
    /** The AES key the control module's order requests use (TimeNotEnoughOrderApi, NativeRechargeDialog). */
    public static final String CONTROL_ORDER_AES_KEY = "AES_KEY_16_BYTES";
    private static final String[] ORDER_AES_KEYS = {ORDER_AES_KEY, CONTROL_ORDER_AES_KEY};
    /** The SDK's FPS lists, by file name: device models with their frame rate. */
    private static final String FPS_PATH = "/settings/Pre_set_fps/";

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final List<JsonObject> layouts = new ArrayList<>();
    private final List<JsonObject> defaults = new ArrayList<>();
    private final List<JsonObject> packages = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final JsonObject basicConfig = new JsonObject();
    private final Map<String, JsonArray> fpsLists = new LinkedHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final List<String> log = new ArrayList<>();

    public AppBackend() {
        // the user the example scripts sign in with
        addUser("demo-token", "demo-user", 2 * 3600_000L);
        // archive (the archive host's path)
        route("POST", "/getLast", r -> ok(obj("code", 200)));
        // controller layouts
        route("GET", "/api/cloudgame/v2/keyboard/getdefault", this::defaultLayout);
        route("GET", "/api/cloudgame/v2/keyboard/get", this::layoutList);
        route("POST", "/api/cloudgame/v2/keyboard/create", this::createLayout);
        route("POST", "/api/cloudgame/v2/keyboard/update", this::updateLayout);
        route("POST", "/api/cloudgame/v2/keyboard/del", this::deleteLayout);
        // configuration
        route("GET", "/api/config/get", r -> ok(new JsonObject()));
        route("GET", "/app/common/getBasicConfig", r -> ok(basicConfig()));
        route("GET", FPS_PATH + "*", this::fpsList);
        // purchases
        route("GET", "/app/common/getBuyData", r -> ok(packagesOf(null)));
        route("GET", "/app/common/getBuyDataWithinGame", r -> r.query.getOrDefault("gameId", "").isEmpty()
                ? fail(400, "gameId is required") : ok(packagesOf(r.query.get("gameId"))));
        route("POST", "/app/order/addOrder", this::addOrder);
        route("GET", "/app/order/getOrderDetail/*", this::orderDetail);
        // user
        route("GET", "/api/user/getvvip", r -> ok(obj("totalTime", r.user.totalTime)));
        route("GET", "/api/user/isrecharge", r -> ok(new Gson().toJsonTree(r.user.recharged ? 1 : 0)));
        route("POST", "/app/anchor/report", r -> ok(JsonNull.INSTANCE));
        // the packages on sale (dataType 3 play cards, 2 play time, 1 VIP), each with the minutes it adds
        addPackage("p-card-day", "畅玩日卡", "9.9", 3, 24 * 60, "");
        addPackage("p-card-week", "畅玩周卡", "39", 3, 7 * 24 * 60, "");
        addPackage("p-time-1h", "1小时", "3", 2, 60, "");
        addPackage("p-time-5h", "5小时", "12", 2, 300, "");
        addPackage("p-time-20h", "20小时", "40", 2, 1200, "");
        addPackage("p-vip-month", "VIP月卡", "30", 1, 30 * 24 * 60, "");
        // the SDK's FPS lists: capped rates, extra capped rates, high refresh rates
        addFps("pre_fps.json", "SM-A5360", 30).addFps("xpre_fps.json", "V2055A", 45).addFps("high_pre_fps.json", "PGZ110", 120);
    }

    // ---- data held (tests and the start harness fill it) ----

    public synchronized AppBackend addUser(String token, String userId, long totalTime) {
        usersByToken.put(token, new User(userId, totalTime));
        return this;
    }

    /** The game's default layout of a type (1 gamepad, 2 keyboard), in ControllerInfo json. */
    public synchronized AppBackend addDefaultLayout(String gameId, int type, JsonObject layout) {
        JsonObject l = layout.deepCopy();
        l.addProperty("gameId", gameId);
        l.addProperty("type", type);
        if (!l.has("id")) l.addProperty("id", String.valueOf(nextId.getAndIncrement()));
        defaults.add(l);
        return this;
    }

    /** A layout saved by a user, in ControllerInfo json; answers its id. */
    public synchronized String addLayout(String userId, String gameId, int type, String name, int use, JsonArray keys) {
        JsonObject l = new JsonObject();
        String id = "kb" + nextId.getAndIncrement();
        l.addProperty("id", id);
        l.addProperty("userId", userId);
        l.addProperty("gameId", gameId);
        l.addProperty("type", type);
        l.addProperty("name", name);
        l.addProperty("use", use);
        l.add("keyboard", keys == null ? new JsonArray() : keys);
        layouts.add(l);
        return id;
    }

    public synchronized List<JsonObject> layouts() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject l : layouts) copy.add(l.deepCopy());
        return copy;
    }

    /**
     * A package on sale: dataType 3 play card, 2 play time, 1 VIP; minutes it adds when paid; gameId "" for
     * every game. It replaces a package with the same id.
     */
    public synchronized AppBackend addPackage(String id, String title, String price, int dataType, int minutes, String gameId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("price", price);
        p.addProperty("dataType", dataType);
        p.addProperty("minutes", minutes);
        p.addProperty("status", 1);
        p.addProperty("sortCount", 0);
        p.addProperty("gameId", gameId);
        packages.removeIf(o -> o.get("id").getAsString().equals(id));
        packages.add(p);
        return this;
    }

    /** Adds a device model to one of the SDK's FPS lists (pre_fps.json, xpre_fps.json, high_pre_fps.json). */
    public synchronized AppBackend addFps(String list, String deviceModel, int fps) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceModel", deviceModel);
        o.addProperty("p_fps", fps);
        fpsLists.computeIfAbsent(list, k -> new JsonArray()).add(o);
        return this;
    }

    public synchronized AppBackend setBasicConfig(String key, String value) {
        basicConfig.addProperty(key, value);
        return this;
    }

    /** Marks an order paid and adds its package's minutes to the user (only a test's own call does this). */
    public synchronized void markPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || o.get("status").getAsInt() == 1) return;
        o.addProperty("status", 1);
        for (User u : usersByToken.values()) {
            if (u.id.equals(o.get("userId").getAsString())) {
                u.totalTime += o.get("minutes").getAsLong() * 60_000L;
                u.recharged = true;
            }
        }
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    /** "METHOD path" of every request answered, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    // ---- routing ----

    /** Adds (or replaces) the handler of a path; a path ending in "/*" takes every path below it. */
    public synchronized AppBackend route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
        return this;
    }

    /** Paths answered without a user; every other path needs a known bearer token (else code 401). */
    private static final String[] PUBLIC = {"/app/common/getBasicConfig", "/api/config/get", "/app/anchor/report",
            FPS_PATH + "pre_fps.json", FPS_PATH + "xpre_fps.json", FPS_PATH + "high_pre_fps.json"};

    @Override
    protected void handle(Exchange exchange) throws Exception {
        String method = exchange.method;
        String path = exchange.uri.getPath();
        Route route;
        User user;
        String auth = exchange.header("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer ", "").trim();
        synchronized (this) {
            log.add(method + " " + path);
            route = find(method, path);
            user = usersByToken.get(token);
        }
        if (route == null) {
            exchange.send(404, "application/json", error(404, "no such endpoint " + path));
            return;
        }
        // a token is only good with the time it was signed at: sign = md5(sha256("token.time"))
        String time = exchange.header("time");
        if (!token.isEmpty() && (time == null || !hex("MD5", hex("SHA-256", token + "." + time)).equals(exchange.header("sign")))) {
            exchange.send(200, "application/json", error(401, "bad sign"));
            return;
        }
        boolean open = false;
        for (String p : PUBLIC) open |= p.equals(path);
        if (user == null && !open) {
            exchange.send(200, "application/json", error(401, "请先登录"));
            return;
        }
        Request request = new Request(method, path, query(exchange.uri.getRawQuery()), exchange.body, user);
        JsonElement answer;
        synchronized (this) {
            answer = route.handle(request);
        }
        exchange.send(200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Route find(String method, String path) {
        Route exact = routes.get(method + " " + path);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("/*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static String hex(String algorithm, String text) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    private static byte[] error(int code, String message) {
        return fail(code, message).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject obj(String key, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    // ---- controller layouts ----

    private static int type(String t) {
        return "1".equals(t) ? 1 : "2".equals(t) ? 2 : 0;
    }

    private JsonElement defaultLayout(Request r) {
        int type = type(r.query.get("type"));
        if (type == 0) {
            return fail(400, "type must be 1 (gamepad) or 2 (keyboard)");
        }
        for (JsonObject l : defaults) {
            if (l.get("gameId").getAsString().equals(r.query.get("game_id")) && l.get("type").getAsInt() == type) {
                return ok(l.deepCopy());
            }
        }
        return fail(404, "no default layout");
    }

    /** type 1: the user's own layouts of the game; type 2: the layouts other users share. */
    private JsonElement layoutList(Request r) {
        String type = r.query.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail(400, "type must be 1 (mine) or 2 (shared)");
        }
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("size", "10")));
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject l : layouts) {
            boolean mine = l.get("userId").getAsString().equals(r.user.id);
            if (l.get("gameId").getAsString().equals(r.query.get("game_id")) && mine == "1".equals(type)) {
                match.add(l);
            }
        }
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(match.size(), page * size); i++) {
            datas.add(match.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("datas", datas);
        return ok(data);
    }

    private JsonElement createLayout(Request r) {
        JsonObject b = r.json();
        if (!b.has("game_id") || !b.has("type")) {
            return fail(400, "game_id and type are required");
        }
        String id = addLayout(r.user.id, b.get("game_id").getAsString(), b.get("type").getAsInt(),
                b.has("name") ? b.get("name").getAsString() : "", 0,
                b.has("keyboard") ? b.getAsJsonArray("keyboard") : new JsonArray());
        return ok(new Gson().toJsonTree(id));
    }

    /** The user's layout a request names: by "id", or by whichever text value of the body is one of its ids. */
    private JsonObject ownLayout(Request r, JsonObject b) {
        for (JsonObject l : layouts) {
            if (!l.get("userId").getAsString().equals(r.user.id)) continue;
            String id = l.get("id").getAsString();
            if (b.has("id") ? id.equals(b.get("id").getAsString()) : containsValue(b, id)) return l;
        }
        return null;
    }

    private static boolean containsValue(JsonObject b, String value) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
                    && value.equals(e.getValue().getAsString())) return true;
        }
        return false;
    }

    private JsonElement updateLayout(Request r) {
        JsonObject b = r.json();
        JsonObject l = ownLayout(r, b);
        if (l == null) {
            return fail(404, "no such layout");
        }
        if (b.has("keyboard")) l.add("keyboard", b.getAsJsonArray("keyboard"));
        if (b.has("name")) l.addProperty("name", b.get("name").getAsString());
        if (b.has("use")) {
            int use = b.get("use").getAsInt();
            l.addProperty("use", use);
            if (use == 1) {
                // one layout of a type in use per user and game
                for (JsonObject other : layouts) {
                    if (other != l && other.get("userId").equals(l.get("userId")) && other.get("gameId").equals(l.get("gameId"))
                            && other.get("type").equals(l.get("type"))) {
                        other.addProperty("use", 0);
                    }
                }
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonElement deleteLayout(Request r) {
        JsonObject l = ownLayout(r, r.json());
        if (l == null) {
            return fail(404, "no such layout");
        }
        layouts.remove(l);
        return ok(JsonNull.INSTANCE);
    }

    // ---- purchases ----

    /** The basic config; its media domain (customFileDomain) is this server's /media/ unless one was set. */
    private JsonObject basicConfig() {
        JsonObject c = basicConfig.deepCopy();
        if (!c.has("customFileDomain")) c.addProperty("customFileDomain", url() + "/media/");
        return c;
    }

    private JsonElement fpsList(Request r) {
        JsonArray list = fpsLists.get(r.path.substring(FPS_PATH.length()));
        return list == null ? fail(404, "no such list") : list.deepCopy();
    }

    /** The packages on sale: all of them, or those of one game (a package with no gameId is for every game). */
    private JsonArray packagesOf(String gameId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : packages) {
            String g = p.get("gameId").getAsString();
            if (gameId == null || g.isEmpty() || gameId.equals(g)) list.add(p.deepCopy());
        }
        return list;
    }

    /** The order body: AES/ECB/PKCS5 of its json with one of the clients' keys, base64 in "parameter". */
    private static JsonObject orderBody(JsonObject b) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(b.get("parameter").getAsString());
        } catch (RuntimeException notBase64) {
            return null;
        }
        for (String key : ORDER_AES_KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                JsonElement e = JsonParser.parseString(new String(cipher.doFinal(data), StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (Exception wrongKey) {
                // not this client's key
            }
        }
        return null;
    }

    /** Places an order for a package (its type must match); it starts unpaid (status 0). */
    private JsonElement addOrder(Request r) throws Exception {
        JsonObject b = orderBody(r.json());
        if (b == null) {
            return fail(400, "bad parameter");
        }
        JsonObject pkg = null;
        for (JsonObject p : packages) {
            if (b.has("targetId") && p.get("id").getAsString().equals(b.get("targetId").getAsString())) pkg = p;
        }
        if (pkg == null) {
            return fail(404, "no such package");
        }
        if (b.has("orderType") && b.get("orderType").getAsInt() != pkg.get("dataType").getAsInt()) {
            return fail(400, "orderType does not match the package");
        }
        int payType = b.has("payType") ? b.get("payType").getAsInt() : 0;
        if (payType != 2 && payType != 3) {
            return fail(400, "payType must be 2 (WeChat) or 3 (Alipay)");
        }
        String orderId = "O" + nextId.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", r.user.id);
        order.addProperty("targetId", pkg.get("id").getAsString());
        order.addProperty("payType", payType);
        order.addProperty("price", pkg.get("price").getAsString());
        order.addProperty("minutes", pkg.get("minutes").getAsInt());
        order.addProperty("status", 0);
        String nonce = Integer.toHexString(orderId.hashCode());
        String sign = Integer.toHexString((orderId + pkg).hashCode());
        if (payType == 2) {
            // WeChat: the parameters of the SDK's PayReq
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "wx-standin");
            pay.addProperty("partnerId", "standin");
            pay.addProperty("prepayId", orderId);
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("nonceStr", nonce);
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", sign);
            order.addProperty("responseData", pay.toString());
        } else {
            // Alipay: the order string its PayTask takes
            order.addProperty("responseData", "app_id=standin&out_trade_no=" + orderId + "&total_amount="
                    + pkg.get("price").getAsString() + "&nonce=" + nonce + "&sign=" + sign);
        }
        orders.put(orderId, order);
        return ok(order.deepCopy());
    }

    private JsonElement orderDetail(Request r) {
        String orderId = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject o = orders.get(orderId);
        if (o == null || !o.get("userId").getAsString().equals(r.user.id)) {
            return fail(404, "no such order");
        }
        return ok(o.deepCopy());
    }
}

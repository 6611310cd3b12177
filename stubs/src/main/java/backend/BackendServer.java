// Stands in for the app's backend server, which can't be had: serves the endpoints of ApiService, CustomerApi and HousingNewsService (+ public/FavoritesList) from /backend/data.json and in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every answer is computed from the data file, the server's state (SMS codes, tokens, users,
 * favourites, reported customers, share counts) and the request. Image and page URLs are built
 * from the request's Host header.
 */
public class BackendServer {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final int APK_SIZE = 300 * 1024;

    private final HttpServer server;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, String> methods = new HashMap<>();
    private final Map<String, Function<Req, Object>> handlers = new HashMap<>();
    private final Random random = new Random();

    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> openids = new HashMap<>();
    private final Map<String, List<String>> favourites = new HashMap<>();
    private final List<JsonObject> customers = new ArrayList<>();
    private final Map<String, Integer> shares = new HashMap<>();

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonObject a : list("agents")) {
            JsonObject user = a.deepCopy();
            users.put(s(a, "mobile"), user);
            if (a.has("openid")) openids.put(s(a, "openid"), s(a, "mobile"));
        }
        for (JsonObject c : list("customers")) customers.add(c.deepCopy());

        route("GET", "index/checkVersion", this::checkVersion);
        route("POST", "public/sendSms", this::sendSms);
        route("POST", "public/register", r -> {
            String error = useCode(r);
            return error != null ? lr("400", error, null) : login(userFor(r.p("mobile")), r);
        });
        route("POST", "AppPublic/login", r -> openids.containsKey(r.p("openid"))
                ? login(users.get(openids.get(r.p("openid"))), r) : lr("300", "微信未绑定手机号", null));
        route("POST", "AppPublic/bind", this::bind);
        route("POST", "public/getUserInfo", r -> user(r) == null ? lr("401", "登录已失效", null)
                : lr("200", "获取成功", loginData(user(r), r.p("token"), r)));
        route("POST", "public/logout", r -> tokens.remove(r.p("token")) == null
                ? lr("401", "登录已失效", null) : lr("200", "退出成功", null));
        route("GET", "xf/index", this::loupanList);
        route("GET", "xf/indexType", this::filters);
        route("GET", "xf/api", this::details);
        route("GET", "public/Favorites", this::toggleFavourite);
        route("GET", "public/isFavorites", r -> user(r) == null ? obj("status", 0, "info", "请先登录")
                : favs(r).contains(r.p("info_id")) ? obj("status", 1, "info", "已收藏") : obj("status", 0, "info", "未收藏"));
        route("GET", "public/FavoritesList", this::favouriteList);
        route("GET", "index/share", this::share);
        route("GET", "public/shareAlter", r -> {
            if (item(r.p("model"), r.p("id")) == null) return obj("status", 0, "info", "内容不存在");
            shares.merge(r.p("model") + "/" + r.p("id"), 1, Integer::sum);
            return obj("status", 1, "info", "分享成功");
        });
        route("GET", "Index/index", this::home);
        route("GET", "news/indexType", r -> obj("status", 1, "list", data.get("newsTypes")));
        route("GET", "news/index", this::newsList);
        route("GET", "custom/indexType", r -> {
            List<Object> types = new ArrayList<>();
            for (JsonObject t : list("customerTypes")) types.add(obj("status", types.size(), "name", s(t, "name")));
            return obj("status", 1, "list", types);
        });
        route("GET", "custom/appIndex", this::customerList);
        route("GET", "xf/newLplist", this::loupanByCity);
        route("POST", "custom/addCustom", this::addCustomer);

        pool = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** http://loopback:port/ */
    public String baseUrl() {
        InetAddress address = server.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        return "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    public void close() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: the last SMS code issued for this mobile (what the user would read on the phone). */
    public synchronized String smsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Test-only: how often public/shareAlter counted a share of this item. */
    public synchronized int shareCount(String model, String id) {
        Integer count = shares.get(model + "/" + id);
        return count == null ? 0 : count;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8360).baseUrl());
    }

    // ---- HTTP plumbing ----

    private void route(String method, String path, Function<Req, Object> handler) {
        methods.put(path, method);
        handlers.put(path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("page/")) {
                String[] parts = path.split("/");
                JsonObject item = parts.length == 3 ? item(parts[1], parts[2]) : null;
                if (item == null) send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html(item).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("download/trip.apk")) {
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, APK_SIZE);
                try (OutputStream out = ex.getResponseBody()) {
                    byte[] chunk = new byte[8192];
                    for (int i = 0; i < APK_SIZE; i += chunk.length) {
                        for (int j = 0; j < chunk.length; j++) chunk[j] = (byte) ((i + j) * 31 + ((i + j) >> 9));
                        out.write(chunk, 0, Math.min(chunk.length, APK_SIZE - i));
                    }
                }
            } else if (!methods.containsKey(path)) {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else if (!methods.get(path).equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "Method Not Allowed".getBytes(StandardCharsets.UTF_8));
            } else {
                String json;
                synchronized (this) {
                    json = gson.toJson(handlers.get(path).apply(r));
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: query and form fields in one map, and the base URL the client used. */
    private static class Req {
        final Map<String, String> params = new HashMap<>();
        final String base;

        Req(HttpExchange ex) throws IOException {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
            base = "http://" + host + "/";
            parse(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
        }

        private void parse(String encoded) throws UnsupportedEncodingException {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The parameter, trimmed, or "" when absent. */
        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        for (int x = 0; x < 48; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, y < 4 ? 0xffffff : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String html(JsonObject item) {
        String title = esc(s(item, item.has("title") ? "title" : "name"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + esc(s(item, "description")) + "</p></body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- data helpers ----

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A string field ("" when absent; arrays joined with "/"). */
    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonArray()) return e.getAsString();
        StringBuilder sb = new StringBuilder();
        for (JsonElement x : e.getAsJsonArray()) sb.append(sb.length() > 0 ? "/" : "").append(x.getAsString());
        return sb.toString();
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** The named fields of a data object, as strings. */
    private static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, s(o, k));
        return m;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A property ("xf"), news or city by id, or null. */
    private JsonObject item(String model, String id) {
        String name = model.equals("xf") ? "properties" : model.equals("news") ? "news" : model.equals("city") ? "cities" : null;
        if (name == null) return null;
        for (JsonObject o : list(name)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    private static String img(Req r, String path) {
        return r.base + "img/" + path + ".png";
    }

    /** A property row with the given keys; thumb becomes its image URL. */
    private static Map<String, Object> loupan(JsonObject p, Req r, String... keys) {
        Map<String, Object> m = pick(p, keys);
        if (m.containsKey("thumb")) m.put("thumb", img(r, "xf/" + s(p, "id")));
        return m;
    }

    private static Map<String, Object> news(JsonObject n, Req r, String... keys) {
        Map<String, Object> m = pick(n, keys);
        m.put("thumb", img(r, "news/" + s(n, "id")));
        m.put("url", r.base + "page/news/" + s(n, "id"));
        return m;
    }

    /** News newest first. */
    private List<JsonObject> newsByDate() {
        List<JsonObject> all = list("news");
        all.sort(Comparator.comparing((JsonObject n) -> s(n, "inputtime")).reversed());
        return all;
    }

    private static double price(JsonObject p) {
        return Double.parseDouble(s(p, "jiage"));
    }

    // ---- users ----

    private static Map<String, Object> lr(String code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    /** Sends an SMS code (printed to stdout) to a well-formed mobile. */
    private Object sendSms(Req r) {
        String mobile = r.p("mobile");
        if (!MOBILE.matcher(mobile).matches()) return lr("400", "手机号码格式不正确", null);
        String code = String.format("%04d", random.nextInt(10000));
        pendingCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("SMS " + mobile + ": " + code);
        return lr("200", "发送成功", null);
    }

    /** Checks and spends the SMS code of the request's mobile; returns the error or null. */
    private String useCode(Req r) {
        String mobile = r.p("mobile");
        if (!MOBILE.matcher(mobile).matches()) return "手机号码格式不正确";
        if (r.p("code").isEmpty() || !r.p("code").equals(pendingCodes.get(mobile))) return "验证码错误";
        pendingCodes.remove(mobile);
        return null;
    }

    private JsonObject userFor(String mobile) {
        JsonObject user = users.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("realname", "用户" + mobile.substring(mobile.length() - 4));
            users.put(mobile, user);
        }
        return user;
    }

    private Object bind(Req r) {
        if (r.p("openid").isEmpty()) return lr("400", "微信授权信息缺失", null);
        String error = useCode(r);
        if (error != null) return lr("400", error, null);
        boolean known = users.containsKey(r.p("mobile"));
        JsonObject user = userFor(r.p("mobile"));
        if (!known && !r.p("nickname").isEmpty()) user.addProperty("realname", r.p("nickname"));
        if (!user.has("photourl") && !r.p("avatar").isEmpty()) user.addProperty("photourl", r.p("avatar"));
        openids.put(r.p("openid"), r.p("mobile"));
        return login(user, r);
    }

    private Object login(JsonObject user, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "mobile"));
        return lr("200", "登录成功", loginData(user, token, r));
    }

    private static Map<String, Object> loginData(JsonObject user, String token, Req r) {
        String photo = user.has("photourl") ? s(user, "photourl") : img(r, "avatar/" + s(user, "mobile"));
        return obj("token", token, "photourl", photo, "realname", s(user, "realname"), "mobile", s(user, "mobile"));
    }

    /** The user of the request's token, or null. */
    private JsonObject user(Req r) {
        String mobile = tokens.get(r.p("token"));
        return mobile == null ? null : users.get(mobile);
    }

    /** The token user's favourite property ids, newest first. */
    private List<String> favs(Req r) {
        return favourites.computeIfAbsent(tokens.get(r.p("token")), k -> new ArrayList<>());
    }

    // ---- handlers ----

    private Object checkVersion(Req r) {
        JsonObject v = data.getAsJsonObject("version");
        return obj("status", 1, "version", s(v, "version"), "url", r.base + "download/trip.apk", "info", s(v, "info"));
    }

    private Object loupanList(Req r) {
        String area = r.p("area"), price = r.p("price"), xszt = r.p("xszt"), keyword = r.p("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list("properties")) {
            boolean ok = (area.isEmpty() || area.equals(s(p, "quyu")))
                    && (xszt.isEmpty() || xszt.equals(s(p, "xszt")))
                    && (keyword.isEmpty() || s(p, "title").contains(keyword) || s(p, "quyu").contains(keyword));
            if (ok && !price.isEmpty()) {
                String[] range = price.split("-", -1);
                double min = range[0].isEmpty() ? 0 : Double.parseDouble(range[0]);
                double max = range.length < 2 || range[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(range[1]);
                ok = price(p) > 0 && price(p) >= min && price(p) <= max;
            }
            for (JsonElement row : data.getAsJsonObject("filters").getAsJsonArray("more")) {
                String key = s(row.getAsJsonObject(), "key");
                ok &= r.p(key).isEmpty() || s(p, key).contains(r.p(key));
            }
            if (ok) found.add(p);
        }
        // Undetermined prices ("0") go last either way.
        Comparator<JsonObject> unknownLast = Comparator.comparing(p -> price(p) == 0);
        if (r.p("order").equals("price_asc")) found.sort(unknownLast.thenComparing(BackendServer::price));
        if (r.p("order").equals("price_desc")) found.sort(unknownLast.thenComparing(BackendServer::price, Comparator.reverseOrder()));
        List<Object> items = new ArrayList<>();
        for (JsonObject p : page(found, r.page(), 5)) {
            items.add(loupan(p, r, "thumb", "title", "xszt", "quyu", "xmlb", "jiage", "huxing", "jzlb", "qijia", "yongjin", "id"));
        }
        return obj("status", 1, "list", items);
    }

    private Object filters(Req r) {
        JsonObject f = data.getAsJsonObject("filters");
        List<Object> areas = new ArrayList<>();
        areas.add(obj("不限", ""));
        for (JsonObject p : list("properties")) {
            Map<String, Object> area = obj(s(p, "quyu"), s(p, "quyu"));
            if (!areas.contains(area)) areas.add(area);
        }
        return obj("status", 1, "tabs", f.get("tabs"), "area", areas, "price", f.get("price"),
                "order", f.get("order"), "xszt", f.get("xszt"), "more", f.get("more"));
    }

    private Object details(Req r) {
        JsonObject p = item("xf", r.p("id"));
        if (p == null) {
            return obj("status", 0, "info", "楼盘不存在", "detail", obj(), "banner", obj("count", 0, "list", new ArrayList<>()),
                    "hx", new ArrayList<>(), "like", new ArrayList<>(), "news", new ArrayList<>());
        }
        String id = s(p, "id");
        JsonObject detail = p.deepCopy();
        detail.remove("photos");
        detail.remove("hx");
        detail.addProperty("xmlbn", s(p, "xmlbn"));
        detail.addProperty("thumb", img(r, "xf/" + id));
        detail.addProperty("url", r.base + "page/xf/" + id);

        List<Object> photos = new ArrayList<>();
        for (JsonElement title : p.getAsJsonArray("photos")) {
            String path = "xf/" + id + "/" + (photos.size() + 1);
            photos.add(obj("bigpic", img(r, path), "smallpic", img(r, path + "s"), "title", title.getAsString()));
        }
        List<Object> hx = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("hx")) {
            JsonObject h = e.getAsJsonObject();
            hx.add(obj("bigPicUrl", img(r, "hx/" + s(h, "id")), "fulltitle", s(h, "title"), "id", s(h, "id"),
                    "thumb", img(r, "hx/" + s(h, "id") + "s")));
        }
        // Other properties, those of the same city first, at most 4.
        List<JsonObject> others = list("properties");
        others.removeIf(o -> s(o, "id").equals(id));
        others.sort(Comparator.comparing(o -> !s(o, "city").equals(s(p, "city"))));
        List<Object> like = new ArrayList<>();
        for (JsonObject o : page(others, 1, 4)) {
            Map<String, Object> m = loupan(o, r, "fulltitle", "huxing", "id", "jiage", "quyu", "qijia", "thumb", "title", "xsdh", "xszt");
            m.put("xmlbn", o.get("xmlbn"));
            like.add(m);
        }
        List<Object> news = new ArrayList<>();
        for (JsonObject n : newsByDate()) {
            if (s(n, "lp").equals(id) || s(n, "title").contains(s(p, "title"))) news.add(news(n, r, "id", "inputtime", "title"));
        }
        return obj("detail", detail, "banner", obj("count", photos.size(), "list", photos), "hx", hx, "like", like, "news", page(news, 1, 5));
    }

    private Object toggleFavourite(Req r) {
        if (user(r) == null) return obj("status", 0, "info", "请先登录");
        if (item("xf", r.p("info_id")) == null) return obj("status", 0, "info", "楼盘不存在");
        List<String> favs = favs(r);
        if (favs.remove(r.p("info_id"))) return obj("status", 0, "info", "已取消收藏");
        favs.add(0, r.p("info_id"));
        return obj("status", 1, "info", "收藏成功");
    }

    private Object favouriteList(Req r) {
        if (user(r) == null) return obj("status", 0, "info", "请先登录", "list", new ArrayList<>());
        List<Object> items = new ArrayList<>();
        for (String id : page(favs(r), r.page(), 10)) {
            items.add(loupan(item("xf", id), r, "id", "thumb", "title", "quyu", "jiage", "xszt", "huxing"));
        }
        return obj("status", 1, "info", "获取成功", "list", items);
    }

    private Object share(Req r) {
        if (user(r) == null) return obj("status", 0, "info", "请先登录");
        String model = r.p("model"), id = r.p("id");
        JsonObject item = item(model, id);
        if (item == null) return obj("status", 0, "info", "内容不存在");
        return obj("status", 1, "info", "获取成功", "url", r.base + "page/" + model + "/" + id,
                "title", s(item, item.has("title") ? "title" : "name"), "description", s(item, "description"),
                "thumb", img(r, model + "/" + id));
    }

    private Object home(Req r) {
        List<Object> banners = new ArrayList<>();
        for (JsonObject b : list("banners")) {
            String url = s(b, "model").equals("xf") ? "page/xf/" + s(b, "info_id") : s(b, "url");
            banners.add(obj("model", s(b, "model"), "info_id", s(b, "info_id"), "url", r.base + url,
                    "image", img(r, "banner/" + (banners.size() + 1)), "title", s(b, "title")));
        }
        List<Object> menu = new ArrayList<>();
        for (JsonObject m : list("menu")) menu.add(obj("menu", s(m, "menu"), "title", s(m, "title"), "icon", img(r, "menu/" + s(m, "menu"))));
        List<Object> loupans = new ArrayList<>();
        for (JsonObject p : list("properties")) {
            if (s(p, "recommend").equals("1")) loupans.add(loupan(p, r, "id", "thumb", "title", "quyu", "jiage", "huxing", "xszt", "xmlb"));
        }
        List<Object> cities = new ArrayList<>();
        for (JsonObject c : list("cities")) {
            cities.add(obj("id", s(c, "id"), "name", s(c, "name"), "image", img(r, "city/" + s(c, "id")), "url", r.base + "page/city/" + s(c, "id")));
        }
        List<Object> news = new ArrayList<>();
        for (JsonObject n : page(newsByDate(), 1, 5)) news.add(news(n, r, "id", "title", "inputtime"));
        return obj("banner", banners, "list", menu, "gongao", data.get("gongao"), "loupan", loupans, "city", cities, "news", news);
    }

    private Object newsList(Req r) {
        String type = r.p("typeid");
        List<JsonObject> found = newsByDate();
        if (!type.isEmpty() && !type.equals("0")) found.removeIf(n -> !s(n, "typeid").equals(type));
        List<Object> items = new ArrayList<>();
        for (JsonObject n : page(found, r.page(), 10)) items.add(news(n, r, "id", "title", "inputtime", "description"));
        return obj("status", 1, "list", items);
    }

    private Object customerList(Req r) {
        if (user(r) == null) return obj("status", 0, "info", "请先登录", "items", new ArrayList<>());
        String mobile = s(user(r), "mobile"), status = r.p("status"), keyword = r.p("keyword");
        List<JsonObject> types = list("customerTypes");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : customers) {
            if (s(c, "agent").equals(mobile) && (status.isEmpty() || status.equals("0") || status.equals(s(c, "status")))
                    && (keyword.isEmpty() || s(c, "name").contains(keyword) || s(c, "phone").contains(keyword))) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> s(c, "create_time")).reversed());
        List<Object> items = new ArrayList<>();
        for (JsonObject c : page(found, r.page(), 10)) {
            JsonObject type = types.get(Integer.parseInt(s(c, "status")));
            JsonObject lp = item("xf", s(c, "lp_id"));
            Map<String, Object> m = pick(c, "status", "name", "phone", "laiyuan", "create_time");
            m.put("lp_name", c.has("lp_name") || lp == null ? s(c, "lp_name") : s(lp, "title"));
            m.put("quyu", s(c, "city"));
            m.put("status_text", s(type, "name"));
            m.put("status_color", s(type, "color"));
            items.add(m);
        }
        return obj("status", 1, "info", "获取成功", "items", items);
    }

    private Object loupanByCity(Req r) {
        Map<String, List<Object>> byCity = new LinkedHashMap<>();
        for (JsonObject p : list("properties")) {
            byCity.computeIfAbsent(s(p, "city"), k -> new ArrayList<>()).add(pick(p, "id", "title"));
        }
        List<Object> cities = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCity.entrySet()) cities.add(obj("city", e.getKey(), "loupan", e.getValue()));
        return obj("status", 1, "list", cities);
    }

    private Object addCustomer(Req r) {
        if (user(r) == null) return obj("status", 0, "info", "请先登录");
        if (r.p("name").isEmpty()) return obj("status", 0, "info", "请填写客户姓名");
        if (!MOBILE.matcher(r.p("phone")).matches()) return obj("status", 0, "info", "客户手机号码格式不正确");
        JsonObject lp = item("xf", r.p("lp_id"));
        JsonObject c = new JsonObject();
        c.addProperty("agent", s(user(r), "mobile"));
        for (String k : new String[]{"name", "sex", "phone", "city", "lp_id", "remark"}) c.addProperty(k, r.p(k));
        c.addProperty("lp_name", r.p("lp_name").isEmpty() && lp != null ? s(lp, "title") : r.p("lp_name"));
        c.addProperty("status", 1);
        c.addProperty("laiyuan", "经纪人报备");
        c.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        customers.add(0, c);
        return obj("status", 1, "info", "报备成功");
    }
}

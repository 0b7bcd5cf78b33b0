package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server, which cannot be reached from here. It answers the routes the app
 * calls (dispatched on the parameter r), computing each answer from the data files in stubs/server/data
 * and the request: paging, category, sort order, keyword and filters; likes and feedback are kept while
 * it runs. Picture addresses point back at it and get a PNG of one colour chosen by the address; web pages
 * get a plain HTML page.
 */
public class ApiServer {
    private static final int PAGE_SIZE = 20;
    /** Half see-through, so that text under a float ad stays readable. */
    private static final int[] PICTURE_COLORS = {0x804E79A7, 0x80F28E2B, 0x80E15759, 0x8076B7B2, 0x8059A14F,
            0x80EDC948, 0x80B07AA1, 0x80FF9DA7};

    private final HttpServer http;
    private final JsonObject site;
    private final List<JsonObject> goods = new ArrayList<>();
    private final Map<Long, Long> likes = new ConcurrentHashMap<>();
    /** The server's clock (seconds), fixed when it starts. */
    private final long now;
    /** Feedback received: contact and content. */
    public final List<String[]> feedback = new CopyOnWriteArrayList<>();

    private ApiServer(Path dataDir, long now) throws IOException {
        this.now = now;
        site = JsonParser.parseString(Files.readString(dataDir.resolve("site.json"))).getAsJsonObject();
        List<String> lines = Files.readAllLines(dataDir.resolve("goods.tsv"));
        String[] head = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t");
            JsonObject g = new JsonObject();
            for (int i = 0; i < head.length; i++) {
                g.addProperty(head[i], cells[i]);
            }
            g.addProperty("start_time", now + g.get("start_h").getAsLong() * 3600);
            goods.add(g);
        }
        for (JsonElement post : site.getAsJsonArray("xbtj")) {
            likes.put(post.getAsJsonObject().get("rid").getAsLong(), post.getAsJsonObject().get("like_num").getAsLong());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of this machine with the data in stubs/server/data. */
    public static ApiServer start() throws IOException {
        return start(System.currentTimeMillis() / 1000);
    }

    /** Starts a server whose clock reads the given time (seconds). */
    public static ApiServer start(long now) throws IOException {
        ApiServer server = new ApiServer(Paths.get("stubs/server/data"), now);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = picture(path);
            type = "image/png";
        } else if (path.startsWith("/web/")) {
            body = ("<html><head><title>" + path.substring(5) + "</title></head><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.contains("getItemDescx")) {
            JsonObject data = new JsonObject();
            data.add("images", pictures(JsonParser.parseString(q.get("data")).getAsJsonObject().get("item_num_id").getAsString(), 3));
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            body = answer(q).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one colour: neighbouring addresses (goods_5001, goods_5002…) get different ones. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                PICTURE_COLORS[Math.floorMod(path.hashCode(), PICTURE_COLORS.length)]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JsonObject answer(Map<String, String> q) {
        String route = q.getOrDefault("r", "");
        JsonElement data;
        int status = 0;
        switch (route) {
            case "home/tabs":
                data = withUrls(site.getAsJsonArray("categories"), "pic");
                break;
            case "home/float-ad":
                data = withUrls(site.getAsJsonObject("float_ad"), "image", "url");
                break;
            case "home/news-arrival":
                data = newsArrival(page(q));
                break;
            case "home/news-flash":
                data = newsFlash();
                break;
            case "category/goods":
                data = categoryGoods(q.get("cid"), q.get("sort"), page(q));
                break;
            case "nine/categories":
                data = site.getAsJsonArray("categories");
                break;
            case "nine/goods":
                data = nineGoods(q, page(q));
                break;
            case "ddq/sessions":
                data = ddqSessions();
                break;
            case "ddq/goods":
                data = ddqGoods(Integer.parseInt(q.getOrDefault("session", "0")));
                break;
            case "goods/snap-up":
                data = normals(page(sorted(filter(this::live), "sell"), page(q)));
                break;
            case "goods/forecast":
                data = normals(page(sorted(filter(g -> startTime(g) > now && overdue(g) == 1), "start"), page(q)));
                break;
            case "goods/state":
                data = goodsState(q.getOrDefault("ids", ""));
                break;
            case "search/keywords":
                data = site.getAsJsonArray("keywords");
                break;
            case "search/goods":
                data = search(q);
                break;
            case "details/details-goods":
                JsonObject g = find(q.get("id"));
                data = g == null ? null : detail(g);
                status = g == null ? 1 : 0;
                break;
            case "details/boutique":
                data = boutique(q.getOrDefault("id", ""));
                break;
            case "home/editor-recommend":
                data = editorRecommend("1".equals(q.get("yesterday")));
                break;
            case "home/getlike":
                data = getLikes(q.getOrDefault("id", ""));
                break;
            case "home/setlike":
                data = setLike(Long.parseLong(q.get("id")), "1".equals(q.get("type")));
                break;
            case "app/config":
                data = withUrls(site.getAsJsonObject("config"), "app_server", "app_about", "app_cart", "app_order", "app_logistics", "app_after_sale");
                break;
            case "app/version":
                data = site.getAsJsonObject("version");
                break;
            case "app/feedback":
                String content = q.getOrDefault("content", "").trim();
                status = content.isEmpty() ? 1 : 0;
                if (status == 0) {
                    feedback.add(new String[]{q.getOrDefault("contact", ""), content});
                }
                data = null;
                break;
            default:
                status = 404;
                data = null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", status == 0 ? "" : "error");
        reply.add("data", data);
        return reply;
    }

    // ---------- goods
    private List<JsonObject> filter(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (test.test(g)) {
                list.add(g);
            }
        }
        return list;
    }

    private static double num(JsonObject g, String key) {
        return Double.parseDouble(g.get(key).getAsString());
    }

    private static long startTime(JsonObject g) {
        return g.get("start_time").getAsLong();
    }

    private static int overdue(JsonObject g) {
        return (int) num(g, "overdue");
    }

    private boolean live(JsonObject g) {
        return overdue(g) == 1 && startTime(g) <= now;
    }

    private JsonObject find(String id) {
        for (JsonObject g : goods) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** Sort orders of the app: average, latest, sell, price, price-down; start for the forecast. */
    private static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        Comparator<JsonObject> order;
        switch (sort == null ? "average" : sort) {
            case "latest":
                order = Comparator.comparingLong(ApiServer::startTime).reversed();
                break;
            case "sell":
                order = Comparator.comparingDouble((JsonObject g) -> num(g, "sell_num")).reversed();
                break;
            case "price":
                order = Comparator.comparingDouble(g -> num(g, "price"));
                break;
            case "price-down":
                order = Comparator.comparingDouble((JsonObject g) -> num(g, "price")).reversed();
                break;
            case "start":
                order = Comparator.comparingLong(ApiServer::startTime);
                break;
            default:
                order = Comparator.comparingDouble(g -> num(g, "id"));
        }
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(order);
        return copy;
    }

    private static int page(Map<String, String> q) {
        return Integer.parseInt(q.getOrDefault("page", "1"));
    }

    private static List<JsonObject> page(List<JsonObject> list, int page) {
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    /** A path of this server as a full address; anything else (a goods id, a category) stays. */
    private String url(String path) {
        return path.startsWith("/") ? baseUrl() + path.substring(1) : path;
    }

    /** A copy whose values under the keys are full addresses; goods ids and other values stay as they are. */
    private JsonElement withUrls(JsonElement element, String... keys) {
        JsonElement copy = element.deepCopy();
        List<JsonObject> objects = new ArrayList<>();
        if (copy.isJsonArray()) {
            for (JsonElement e : copy.getAsJsonArray()) {
                objects.add(e.getAsJsonObject());
            }
        } else {
            objects.add(copy.getAsJsonObject());
        }
        for (JsonObject o : objects) {
            for (String key : keys) {
                if (o.has(key)) {
                    o.addProperty(key, url(o.get(key).getAsString()));
                }
            }
        }
        return copy;
    }

    private JsonArray pictures(String seed, int count) {
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= count; i++) {
            pics.add(url("/img/" + seed + "_" + i + ".png"));
        }
        return pics;
    }

    private JsonObject normal(JsonObject g) {
        JsonObject n = new JsonObject();
        for (String key : new String[]{"id", "goods_id", "title", "price", "sell_num"}) {
            n.addProperty(key, g.get(key).getAsString());
        }
        n.addProperty("coupon_value", g.get("coupon").getAsString());
        n.addProperty("coupon_id", "q" + g.get("id").getAsString());
        n.addProperty("image", url("/img/goods_" + g.get("id").getAsString() + ".png"));
        for (String key : new String[]{"is_tmall", "is_video", "is_new"}) {
            n.addProperty(key, (int) num(g, key));
        }
        n.addProperty("start_time", startTime(g));
        n.addProperty("ci", g.get("cid").getAsString());
        n.addProperty("cn", g.get("title").getAsString());
        return n;
    }

    private JsonArray normals(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject g : list) {
            array.add(normal(g));
        }
        return array;
    }

    private JsonObject detail(JsonObject g) {
        JsonObject d = normal(g);
        d.addProperty("quan_price", g.get("coupon").getAsString());
        d.addProperty("video_url", (int) num(g, "is_video") == 1 ? url("/img/video_" + g.get("id").getAsString() + ".mp4") : null);
        JsonArray tags = new JsonArray();
        for (String tag : g.get("tags").getAsString().split(",")) {
            tags.add(tag);
        }
        d.add("goods_tag", tags);
        d.addProperty("details", g.get("brand").getAsString() + "出品，" + g.get("title").getAsString());
        d.addProperty("url", url("/web/coupon_" + g.get("id").getAsString() + ".html"));
        d.addProperty("overdue", overdue(g));
        d.addProperty("server_time", now);
        return d;
    }

    private JsonObject newsArrival(int page) {
        JsonObject data = new JsonObject();
        data.addProperty("title", site.get("title").getAsString());
        data.add("banner", withUrls(site.getAsJsonArray("banner"), "image", "url"));
        data.add("navigation", withUrls(site.getAsJsonArray("navigation"), "image", "url"));
        data.add("hot", normals(page(sorted(filter(this::live), "sell"), 1).subList(0, 6)));
        data.add("ad_list", withUrls(site.getAsJsonArray("ad_list"), "img_url", "content"));
        JsonObject info = site.getAsJsonObject("ad_info").deepCopy();
        info.addProperty("server_time", now * 1000);
        data.add("ad_info", info);
        data.add("list", normals(page(sorted(filter(this::live), "latest"), page)));
        return data;
    }

    private JsonObject newsFlash() {
        JsonObject data = new JsonObject();
        JsonObject info = site.getAsJsonObject("ad_info").deepCopy();
        info.addProperty("server_time", now * 1000);
        data.add("info", info);
        data.add("list", withUrls(site.getAsJsonArray("news_flash"), "content"));
        return data;
    }

    private JsonObject categoryGoods(String cid, String sort, int page) {
        JsonObject data = new JsonObject();
        for (JsonElement c : site.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                data.addProperty("pic", url(c.getAsJsonObject().get("pic").getAsString()));
            }
        }
        data.add("list", normals(page(sorted(filter(g -> live(g) && g.get("cid").getAsString().equals(cid)), sort), page)));
        return data;
    }

    /** 9.9: the first tab up to 9.9, the second from 9.9 to 19.9; a category up to 19.9. */
    private JsonArray nineGoods(Map<String, String> q, int page) {
        final String tab = q.get("tab");
        final String cid = q.get("cid");
        List<JsonObject> list = filter(g -> {
            double price = num(g, "price");
            if (!live(g) || price > 19.9) {
                return false;
            }
            if (tab != null) {
                return tab.startsWith("9.9") ? price <= 9.9 : price > 9.9;
            }
            return cid == null || g.get("cid").getAsString().equals(cid);
        });
        return normals(page(sorted(list, q.get("sort")), page));
    }

    private long sessionStart(int session) {
        LocalTime time = LocalTime.parse(site.getAsJsonArray("ddq_sessions").get(session).getAsString());
        return Instant.ofEpochSecond(now).atZone(ZoneId.systemDefault()).toLocalDate().atTime(time).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private int currentSession() {
        int current = 0;
        for (int i = 0; i < site.getAsJsonArray("ddq_sessions").size(); i++) {
            if (sessionStart(i) <= now) {
                current = i;
            }
        }
        return current;
    }

    private JsonArray ddqSessions() {
        JsonArray sessions = new JsonArray();
        int current = currentSession();
        for (int i = 0; i < site.getAsJsonArray("ddq_sessions").size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("time", site.getAsJsonArray("ddq_sessions").get(i).getAsString());
            s.addProperty("state", i == current && sessionStart(i) <= now ? "正在疯抢" : sessionStart(i) <= now ? "已开抢" : "即将开始");
            s.addProperty("current", i == current ? 1 : 0);
            sessions.add(s);
        }
        return sessions;
    }

    private JsonObject ddqGoods(int session) {
        JsonObject data = new JsonObject();
        JsonArray banner = new JsonArray();
        for (JsonElement pic : site.getAsJsonArray("ddq_banner")) {
            JsonObject b = new JsonObject();
            b.addProperty("url", url(pic.getAsString()));
            banner.add(b);
        }
        data.add("banner", banner);
        JsonArray list = new JsonArray();
        for (JsonObject g : filter(g -> (int) num(g, "ddq") == session)) {
            JsonObject d = normal(g);
            d.addProperty("start_time", sessionStart(session));
            d.addProperty("sf_wenan", g.get("tags").getAsString());
            d.addProperty("pinpai_name", g.get("brand").getAsString());
            d.addProperty("pinpai_image", url("/img/brand_" + g.get("cid").getAsString() + ".png"));
            d.addProperty("quan_num", (long) num(g, "coupon_total"));
            d.addProperty("quan_over", (long) (num(g, "coupon_total") - num(g, "coupon_left")));
            list.add(d);
        }
        data.add("list", list);
        data.addProperty("server_time", now);
        return data;
    }

    private JsonArray goodsState(String ids) {
        JsonArray states = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject g = find(id);
            if (g != null) {
                JsonObject s = normal(g);
                s.addProperty("overdue", overdue(g));
                states.add(s);
            }
        }
        return states;
    }

    /** Keyword in the title; filter: price_low/price_high, tian_mao, jin_pai_mai_jia, miao_sha, yun_fei_xian, hai_tao, shi_pin. */
    private JsonObject search(Map<String, String> q) {
        final String keyword = q.getOrDefault("keyword", "");
        String filterText = q.getOrDefault("filter", "");
        final JsonObject f = filterText.isEmpty() ? new JsonObject() : JsonParser.parseString(filterText).getAsJsonObject();
        List<JsonObject> matches = filter(g -> live(g) && g.get("title").getAsString().contains(keyword)
                && inRange(num(g, "price"), f) && flag(f, "tian_mao", g, "is_tmall") && flag(f, "jin_pai_mai_jia", g, "gold_seller")
                && flag(f, "miao_sha", g, "seckill") && flag(f, "yun_fei_xian", g, "freight_ins")
                && flag(f, "hai_tao", g, "overseas") && flag(f, "shi_pin", g, "is_video"));
        JsonObject data = new JsonObject();
        data.addProperty("total", matches.size());
        data.add("list", normals(page(sorted(matches, q.get("sort")), page(q))));
        data.add("hot", normals(sorted(filter(this::live), "sell").subList(0, 10)));
        return data;
    }

    private static boolean inRange(double price, JsonObject f) {
        String low = f.has("price_low") ? f.get("price_low").getAsString() : "";
        String high = f.has("price_high") ? f.get("price_high").getAsString() : "";
        return (low.isEmpty() || price >= Double.parseDouble(low)) && (high.isEmpty() || price <= Double.parseDouble(high));
    }

    private static boolean flag(JsonObject f, String filterKey, JsonObject g, String goodsKey) {
        return !f.has(filterKey) || f.get(filterKey).getAsInt() == 0 || (int) num(g, goodsKey) == 1;
    }

    /** Goods of the same category as the one asked, or the best sellers when none is asked. */
    private JsonArray boutique(String id) {
        final JsonObject of = find(id);
        List<JsonObject> list = filter(g -> live(g) && (of == null || (g.get("cid").equals(of.get("cid")) && g != of)));
        return normals(sorted(list, "sell").subList(0, Math.min(6, list.size())));
    }

    // ---------- editor's picks
    private JsonObject editorRecommend(boolean yesterday) {
        JsonObject data = new JsonObject();
        data.add("banner", yesterday ? new JsonArray() : urls(site.getAsJsonArray("xbtj_banner")));
        JsonArray list = new JsonArray();
        for (JsonElement e : site.getAsJsonArray("xbtj")) {
            JsonObject post = e.getAsJsonObject();
            if ((post.get("yesterday").getAsInt() == 1) != yesterday) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.add("rid", post.get("rid"));
            bean.add("type", post.get("type"));
            bean.add("nickname", post.get("nickname"));
            bean.add("content", post.get("content"));
            bean.addProperty("head", url("/img/head_" + post.get("rid").getAsString() + ".png"));
            bean.add("pic_list", pictures("xbtj_" + post.get("rid").getAsString(), post.get("pics").getAsInt()));
            bean.addProperty("cover_pic", "");
            bean.addProperty("video_url", "");
            bean.addProperty("like_num", likes.get(post.get("rid").getAsLong()));
            bean.addProperty("is_like", 0);
            bean.addProperty("start_time", now - (yesterday ? 86400 : 3600));
            bean.addProperty("server_time", now);
            JsonObject g = post.get("type").getAsInt() == 1 ? find(post.get("id_word").getAsString()) : null;
            bean.addProperty("id_word", url(post.get("id_word").getAsString()));
            if (g != null) {
                bean.add("d_title", g.get("title"));
                bean.add("xiaoliang", g.get("sell_num"));
                bean.add("yuanjia", g.get("price"));
                bean.add("quan_jine", g.get("coupon"));
            }
            list.add(bean);
        }
        data.add("list", list);
        return data;
    }

    private JsonArray urls(JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) {
            urls.add(url(path.getAsString()));
        }
        return urls;
    }

    private JsonArray getLikes(String ids) {
        JsonArray array = new JsonArray();
        for (String id : ids.split(",")) {
            if (!id.isEmpty()) {
                JsonObject like = new JsonObject();
                like.addProperty("rid", Long.parseLong(id));
                like.addProperty("num", likes.getOrDefault(Long.parseLong(id), 0L));
                array.add(like);
            }
        }
        return array;
    }

    /** Counts the like of a known editor's pick; an unknown id is refused. */
    private JsonObject setLike(long rid, boolean like) {
        boolean known = likes.computeIfPresent(rid, (id, num) -> num + (like ? 1 : -1)) != null;
        JsonObject result = new JsonObject();
        result.addProperty("success", known ? 1 : 0);
        return result;
    }
}

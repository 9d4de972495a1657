// Stand-in for the app's server at https://www.appserver.example/ (not served here): a small HTTP server on a
// loopback port (the JDK's com.sun.net.httpserver, no framework) that answers every path request/ApiClient names
// with the {code,msg,data} envelope in the shapes the data beans read. Its state lives in memory, seeded at start
// from stubs/appserver/seed.json ("{base}" there becomes this server's base URL). Each request's sign is checked the
// way ApiClient.buildCommonParams makes it, with the keys of the native-lib stand-in (NHD_SIGN_KEY, NHD_UD_SIGN_KEY).
// It also serves the h5 pages, article pages, generated images, uploaded avatars and the short URLs it hands out.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AppServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int REFUSED = 1, BAD_SIGN = 10001, NO_LOGIN = 10003;
    static final Pattern ARTICLE = Pattern.compile("(?:article|index/detail)/(\\d+)\\.html");
    static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![^0-9a-zA-Z]+$).{6,16}$");

    interface Api {
        Object call(Req r) throws Exception;
    }

    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject me;
        String token;

        String get(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Cmt {
        String id, contentId, memberId, rootId = "", refNickname = "", text;
        long time;
        final Set<String> likers = new LinkedHashSet<>();
    }

    static class Reply {
        final int status;
        final String type, location;
        final byte[] body;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "appserver");
        t.setDaemon(true);
        return t;
    });
    private final String base;
    private final JsonObject seed;
    private final int pageSize, unfoldMax;
    private final Map<String, Api> routes = new HashMap<>();
    private final Random rnd = new Random();

    private final List<JsonObject> contents = new ArrayList<>();          // news and videos, newest first
    private final Map<String, JsonObject> authors = new LinkedHashMap<>();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();  // by member_id
    private final Map<String, String> tokens = new HashMap<>();            // token -> member_id
    private final Map<String, String> smsCodes = new HashMap<>();          // phone|use_way -> code
    private final List<Cmt> comments = new ArrayList<>();
    private final Map<String, List<String>> favorites = new HashMap<>();   // member -> content ids, newest first
    private final Map<String, List<String>> follows = new HashMap<>();     // member -> author ids, newest first
    private final Map<String, Set<String>> hidden = new HashMap<>();       // member -> content ids (unlikeV2)
    private final Map<String, JsonArray> myChannels = new HashMap<>();     // member -> channels (setChannelList)
    private final Set<String> rewarded = new LinkedHashSet<>();            // member|content read rewards
    private final Set<String> launchRewarded = new LinkedHashSet<>();      // members given the launch reward
    private final Map<String, String> shortUrls = new LinkedHashMap<>();   // code -> url
    private final Map<String, Integer> shares = new HashMap<>();           // id -> share count
    private final Map<String, byte[]> uploads = new HashMap<>();           // path -> bytes
    private final Map<String, String> uploadTypes = new HashMap<>();
    private int nextMemberId = 1, nextCommentId = 1, nextUpload = 1;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("nhd.server.port", "8800"));
        AppServer server = start(port);
        System.out.println("App server stand-in at " + server.baseUrl()
                + "  (point the app at it with -Dnhd.api.base=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port), seeded from nhd.server.seed or stubs/appserver/seed.json. */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to this phone for this use_way (what the user reads off the phone), or null. */
    public synchronized String smsCode(String phone, String useWay) {
        return smsCodes.get(phone + "|" + useWay);
    }

    /** A copy of the member record with this phone (password, coin, avatar, client_id, contacts...), or null. */
    public synchronized JsonObject memberByPhone(String phone) {
        JsonObject m = byPhone(phone);
        return m == null ? null : m.deepCopy();
    }

    private AppServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + port() + "/";
        String file = System.getProperty("nhd.server.seed", "stubs/appserver/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).replace("{base}", base);
        seed = new JsonParser().parse(text).getAsJsonObject();
        pageSize = n(seed.getAsJsonObject("settings"), "page_size");
        unfoldMax = n(seed.getAsJsonObject("settings"), "unfold_max");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            long t = now / 1000 - (long) (c.get("hours_ago").getAsDouble() * 3600);
            c.addProperty("time", t);
            c.addProperty("publish_time", (double) t);
            contents.add(c);
        }
        contents.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        for (JsonElement e : seed.getAsJsonArray("authors")) {
            authors.put(s(e.getAsJsonObject(), "author_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            members.put(s(m, "member_id"), m);
            nextMemberId = Math.max(nextMemberId, Integer.parseInt(s(m, "member_id")) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Cmt c = new Cmt();
            c.id = s(o, "id");
            c.contentId = s(o, "content_id");
            c.memberId = s(o, "member_id");
            c.text = s(o, "comment");
            c.time = now - o.get("minutes_ago").getAsLong() * 60000;
            o.getAsJsonArray("likes").forEach(l -> c.likers.add(l.getAsString()));
            Cmt to = findComment(s(o, "reply_to"));
            if (to != null) {
                c.rootId = to.rootId.isEmpty() ? to.id : to.rootId;
                c.refNickname = nickname(to.memberId);
            }
            comments.add(c);
            nextCommentId = Math.max(nextCommentId, Integer.parseInt(c.id) + 1);
        }
        routes();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Req r = parse(ex);
            Reply reply;
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, r);
            }
            if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (Exception e) {
            log("error: " + e);
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Reply route(String method, String path, Req r) throws Exception {
        Matcher article = ARTICLE.matcher(path);
        if (path.startsWith("h5/")) return h5Page(path.substring(3), r);
        if (article.matches()) return articlePage(article.group(1));
        if (path.startsWith("img/")) return new Reply(200, "image/png", png(path), null);
        if (path.startsWith("upload/")) {
            byte[] b = uploads.get(path);
            return b == null ? notFound() : new Reply(200, uploadTypes.get(path), b, null);
        }
        if (path.startsWith("s/")) {
            String to = shortUrls.get(path.substring(2));
            return to == null ? notFound() : new Reply(302, "text/plain", new byte[0], to);
        }
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            Object data = api(path, r);
            env.addProperty("code", 0);
            env.addProperty("msg", "成功");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Refuse e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            if (e.code == 404) status = 404;
        }
        log(method + " /" + path + " -> " + env.get("code") + " " + env.get("msg").getAsString());
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
    }

    private Object api(String path, Req r) throws Exception {
        Api api = routes.get(path);
        if (api == null) throw new Refuse(404, "接口不存在");
        if (!path.equals("index/ad/ga")) checkSign(r.params);   // the only call ApiClient sends without common params
        r.token = r.get("token");
        String mid = tokens.get(r.token);
        r.me = mid == null ? null : members.get(mid);
        return api.call(r);
    }

    /** Query string, then a urlencoded, JSON or multipart body: newGetRequest sends GET and newPostRequest POST. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.contains("multipart/") && boundary.find()) {
            multipart(body, boundary.group(1), r);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                new JsonParser().parse(text).getAsJsonObject().entrySet().forEach(e ->
                        r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else {
                form(text, r.params);
            }
        }
        return r;
    }

    private static void form(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] b, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int next = indexOf(b, delim, start), headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), data);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- sign

    /**
     * ApiClient.computeSign over the received pairs (text fields only): "k=v" items parsed into a map as it does,
     * plus xiaoming/udianxin = the two native keys, sorted by key, joined with no separator, lower-case SHA-1.
     */
    private static void checkSign(Map<String, String> p) throws Exception {
        StringJoiner joined = new StringJoiner("&");
        p.forEach((k, v) -> {
            if (!k.equals("sign")) joined.add(k + "=" + v);
        });
        String value = joined.toString();
        Map<String, String> map = new HashMap<>();
        for (String item : value.contains("&") ? value.split("&") : new String[]{value}) {
            if (item.contains("=")) {
                String[] kv = item.split("=");
                if (kv.length == 2) map.put(kv[0], kv[1]);
                else if (kv.length == 1) map.put(kv[0], "");
            } else {
                map.put(item, item);
            }
        }
        map.put("xiaoming", key("NHD_SIGN_KEY", "nhd.sign.key"));
        map.put("udianxin", key("NHD_UD_SIGN_KEY", "nhd.ud.sign.key"));
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(map).forEach((k, v) -> sb.append(k).append('=').append(v));
        // EncryptUtils.encryptSHA1ToString(String) digests String.getBytes(), the default charset: so does this.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes());
        StringBuilder hex = new StringBuilder();
        for (byte d : digest) hex.append(String.format("%02x", d));
        if (value.isEmpty() || !hex.toString().equals(p.get("sign"))) throw new Refuse(BAD_SIGN, "签名错误");
    }

    private static String key(String env, String prop) {
        String v = System.getProperty(prop, System.getenv(env));
        return v == null ? "" : v;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // members
        routes.put("index/member/login", this::login);
        routes.put("index/member/register", this::register);
        routes.put("index/member/checkTelphoneRegister", r -> {
            phone(r);
            if (byPhone(r.get("telephone")) != null) throw new Refuse(REFUSED, "该手机号已注册");
            return new JsonArray();
        });
        routes.put("index/member/getMemberInfo", r -> user(me(r), r.token, 0));
        routes.put("index/member/getGuestInfo", r -> seed.get("guest").deepCopy());
        routes.put("index/member/logout", r -> {
            me(r);
            tokens.remove(r.token);
            return new JsonArray();
        });
        routes.put("index/member/findPassword", r -> {
            JsonObject m = byPhone(phone(r));
            if (m == null) throw new Refuse(REFUSED, "该手机号未注册");
            String pwd = newPassword(r);
            useSms(r, "2");
            m.addProperty("password", pwd);
            return new JsonArray();
        });
        routes.put("index/member/modifyPassword", r -> {
            JsonObject m = me(r);
            if (!r.get("old_password").equals(s(m, "password"))) throw new Refuse(REFUSED, "原密码错误");
            m.addProperty("password", newPassword(r));
            return new JsonArray();
        });
        routes.put("index/member/modify", this::modify);
        routes.put("index/upload/avatar", this::upload);
        routes.put("index/member/bindWx", this::bindWx);
        routes.put("index/member/syncMemberContacts", r -> {
            me(r).addProperty("contacts", r.get("contacts"));
            return new JsonArray();
        });
        routes.put("index/index/setkt", r -> {
            me(r).addProperty("client_id", r.get("tk"));
            return new JsonArray();
        });
        // captcha
        routes.put("index/captcha/getSmsCaptcha", this::sendSms);
        routes.put("index/captcha/checkSmsCaptcha", r -> {
            checkSms(phone(r), r.get("use_way"), r.get("captcha"));
            return new JsonArray();
        });
        routes.put("index/captcha/getImgCaptcha2", r -> {
            String code = String.format("%04d", rnd.nextInt(10000)), key = UUID.randomUUID().toString().replace("-", "");
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("url", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(140, 60, 0x3366cc, code)));
            return o;
        });
        // app data
        routes.put("index/heart/getHeart", r -> seed.get("heart").deepCopy());
        routes.put("index/app/getCareerEduList", r -> seed.get("career_edu").deepCopy());
        routes.put("index/index/versionUpdate", r -> {
            JsonObject v = seed.getAsJsonObject("version"), u = new JsonObject();
            int app = r.num("app_code", 0);
            u.addProperty("newest", app < n(v, "code"));
            u.addProperty("force_update", app < n(v, "min_code"));
            u.addProperty("content", s(v, "content"));
            u.addProperty("update_url", s(v, "update_url"));
            u.addProperty("version_name", s(v, "name"));
            return u;
        });
        routes.put("index/index/popup", this::popup);
        routes.put("index/ad/ga", r -> {
            JsonObject ads = seed.getAsJsonObject("ads");
            return (ads.has(r.get("slotid")) ? ads.get(r.get("slotid")) : ads.get("default")).deepCopy();
        });
        routes.put("index/index/dwz", r -> {
            String url = r.get("url");
            if (url.isEmpty()) throw new Refuse(REFUSED, "缺少参数");
            String code = shortUrls.entrySet().stream().filter(e -> e.getValue().equals(url)).map(Map.Entry::getKey)
                    .findFirst().orElse(Integer.toString(1296 + shortUrls.size(), 36));
            shortUrls.put(code, url);
            JsonObject o = new JsonObject();
            o.addProperty("url", base + "s/" + code);
            return o;
        });
        routes.put("index/member/gotoShareReport", r -> countShare(r.get("content_id")));
        routes.put("index/index/share", r -> countShare(r.get("image_id")));
        // channels and content
        routes.put("index/content/getDefaultChannelList", r ->
                seed.getAsJsonObject("channels").get("video".equals(r.get("from")) ? "video" : "news").deepCopy());
        routes.put("index/content/getChannelList", r -> {
            JsonArray mine = myChannels.get(mid(me(r)));
            return mine != null ? mine.deepCopy() : seed.getAsJsonObject("channels").get("news").deepCopy();
        });
        routes.put("index/content/setChannelList", this::setChannels);
        routes.put("index/content/getList", r -> newsGroup(visible(r)
                .filter(c -> r.get("cid").equals("255") || r.get("cid").isEmpty() || s(c, "cid").equals(r.get("cid")))
                .filter(c -> typeIn(c, r.get("content_type"))), r, "data", "list"));
        routes.put("index/app/msgBox", r -> visible(r)
                .filter(c -> c.get("time").getAsLong() >= System.currentTimeMillis() / 1000 - 86400)
                .map(c -> news(c, r)).collect(toArray()));
        routes.put("index/content/getContent", r -> {
            JsonObject c = content(r.get("content_id"));
            c.addProperty("watch_num", n(c, "watch_num") + 1);
            return Stream.of(news(c, r)).collect(toArray());
        });
        routes.put("index/video/detail", this::video);
        routes.put("index/content/getRecommend", r -> {
            JsonObject c = content(r.get("content_id"));
            return newsGroup(visible(r).filter(o -> o != c && typeIn(o, r.get("content_type")))
                    .sorted(Comparator.comparing((JsonObject o) -> !s(o, "cid").equals(s(c, "cid")))).limit(6), r, "data", "list");
        });
        routes.put("index/content/searchTitle", this::search);
        routes.put("index/content/read", this::read);
        routes.put("index/content/unlikeV2", r -> {
            String id = s(content(r.get("content_id")), "id");
            hidden.computeIfAbsent(mid(me(r)), k -> new LinkedHashSet<>()).add(id);
            return new JsonArray();
        });
        routes.put("index/content/favorite", r -> {
            String id = s(content(r.get("content_id")), "id");
            List<String> favs = favorites.computeIfAbsent(mid(me(r)), k -> new ArrayList<>());
            if (favs.contains(id)) throw new Refuse(REFUSED, "已收藏");
            favs.add(0, id);
            return new JsonArray();
        });
        routes.put("index/content/cancelFavorite", r -> {
            if (!favorites.getOrDefault(mid(me(r)), new ArrayList<>()).remove(r.get("content_id")))
                throw new Refuse(REFUSED, "未收藏该内容");
            return new JsonArray();
        });
        routes.put("index/content/getFavoriteList", r -> {
            List<String> favs = favorites.getOrDefault(mid(me(r)), Collections.emptyList());
            return newsGroup(favs.stream().map(this::content).filter(c -> typeIn(c, r.get("content_type"))), r, "data", "list");
        });
        // comments
        routes.put("index/comment/getList", this::commentList);
        routes.put("index/comment", this::commentList);
        routes.put("index/comment/hotList", r -> {
            JsonObject g = commentList(r);
            g.add("recent", new JsonArray());
            return g;
        });
        routes.put("index/comment/unfoldReply", r -> {
            Cmt c = comment(r.get("comment_id"));
            int all = replies(c.id).size();
            return commentView(c, r, all <= unfoldMax ? all : 2);
        });
        routes.put("index/comment/getReply", r -> {
            Cmt c = comment(r.get("comment_id"));
            JsonObject o = commentView(c, r, -1), page = page(replies(c.id).stream().map(x -> commentView(x, r, -1))
                    .collect(Collectors.toList()), r, "reply_list");
            o.add("reply_list", page.get("reply_list"));
            o.add("total_page", page.get("total_page"));
            return o;
        });
        routes.put("index/comment/add", this::addComment);
        routes.put("index/comment/like", r -> {
            JsonObject m = me(r);
            Cmt c = comment(r.get("comment_id"));
            if (!"add".equals(r.get("act"))) throw new Refuse(REFUSED, "参数错误");
            if (!c.likers.add(mid(m))) throw new Refuse(REFUSED, "您已经点过赞了");
            return new JsonArray();
        });
        // authors
        routes.put("wemedia/author/categoryList", r -> seed.get("categories").deepCopy());
        routes.put("wemedia/author/getList", r -> page(authors.values().stream()
                .filter(a -> s(a, "category").equals(r.get("channel_id"))).map(a -> follow(a, r))
                .collect(Collectors.toList()), r, "list"));
        routes.put("wemedia/author/memberInfo", r -> follow(author(r.get("id")), r));
        routes.put("wemedia/author/recommend", r -> authors.values().stream()
                .filter(a -> a.get("recommend").getAsBoolean() && !following(r).contains(s(a, "author_id")))
                .map(a -> follow(a, r)).collect(toArray()));
        routes.put("wemedia/author/getFollows", r -> page(follows.getOrDefault(mid(me(r)), Collections.emptyList())
                .stream().map(id -> follow(authors.get(id), r)).collect(Collectors.toList()), r, "list"));
        routes.put("wemedia/author/batchFollow", r -> {
            List<String> mine = follows.computeIfAbsent(mid(me(r)), k -> new ArrayList<>());
            List<String> ids = Arrays.stream(r.get("ids").split(",")).map(String::trim)
                    .filter(authors::containsKey).distinct().collect(Collectors.toList());
            if (ids.isEmpty()) throw new Refuse(REFUSED, "请选择至少一个关注");
            ids.stream().filter(id -> !mine.contains(id)).forEach(id -> mine.add(0, id));
            return new JsonArray();
        });
        routes.put("wemedia/author/cancelFollow", r -> {
            if (!follows.getOrDefault(mid(me(r)), new ArrayList<>()).remove(r.get("id")))
                throw new Refuse(REFUSED, "未关注该作者");
            return new JsonArray();
        });
        routes.put("wemedia/content/articleList", r -> newsGroup(visible(r)
                .filter(c -> s(c, "author_id").equals(s(author(r.get("id")), "author_id")) && n(c, "content_type") != 3), r, "data", "list"));
        routes.put("wemedia/content/videoList", r -> newsGroup(visible(r)
                .filter(c -> s(c, "author_id").equals(s(author(r.get("id")), "author_id")) && n(c, "content_type") == 3), r, "data", "list"));
    }

    // ---------------------------------------------------------------- members

    private Object login(Req r) {
        JsonObject m = byPhone(phone(r));
        if (m == null) throw new Refuse(REFUSED, "该手机号未注册");
        if (r.get("password").isEmpty()) throw new Refuse(REFUSED, "请输入密码");
        if (!r.get("password").equals(s(m, "password"))) throw new Refuse(REFUSED, "手机号或密码错误");
        int first = n(m, "login_count") == 0 ? 1 : 0;
        m.addProperty("login_count", n(m, "login_count") + 1);
        return user(m, newToken(m), first);
    }

    private Object register(Req r) {
        String phone = phone(r);
        if (byPhone(phone) != null) throw new Refuse(REFUSED, "该手机号已注册");
        String password = r.get("password");
        if (!PASSWORD.matcher(password).matches()) throw new Refuse(REFUSED, "请输入6-16位字母数字符合组合密码");
        useSms(r, "1");
        JsonObject m = new JsonObject();
        String id = String.valueOf(nextMemberId++);
        m.addProperty("member_id", id);
        m.addProperty("telephone", phone);
        m.addProperty("password", password);
        for (String k : new String[]{"nickname", "avatar", "birth", "prov", "city", "career_id", "career", "education_id", "education", "wx_nickname"})
            m.addProperty(k, "");
        m.addProperty("sex", 0);
        m.addProperty("coin", 0);
        m.addProperty("balance", "0.00");
        m.addProperty("total_balance", "0.00");
        m.addProperty("invite_code", String.format("NHD%04d", Integer.parseInt(id)));
        m.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.addProperty("is_bind_tel", 1);
        m.addProperty("is_bind_wx", 0);
        m.addProperty("is_fresher", true);
        m.addProperty("login_count", 1);
        members.put(id, m);
        log("registered member " + id + " " + phone);
        return user(m, newToken(m), 1);
    }

    private Object modify(Req r) {
        JsonObject m = me(r), ce = seed.getAsJsonObject("career_edu"), set = new JsonObject();
        if (r.params.containsKey("nickname")) {
            if (r.get("nickname").isEmpty() || r.get("nickname").length() > 16) throw new Refuse(REFUSED, "昵称须为1-16个字");
            set.addProperty("nickname", r.get("nickname"));
        }
        if (r.params.containsKey("birth")) set.addProperty("birth", r.get("birth"));
        if (r.params.containsKey("sex")) {
            if (!r.get("sex").matches("[12]")) throw new Refuse(REFUSED, "性别参数错误");
            set.addProperty("sex", Integer.parseInt(r.get("sex")));
        }
        if (r.params.containsKey("career")) {
            List<JsonElement> careers = new ArrayList<>();
            ce.getAsJsonArray("career_list").forEach(careers::add);
            ce.getAsJsonObject("career_info_list").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(careers::add));
            set.addProperty("career", keyValue(careers, r.get("career"), "职业"));
            set.addProperty("career_id", r.get("career"));
        }
        if (r.params.containsKey("education")) {
            List<JsonElement> edu = new ArrayList<>();
            ce.getAsJsonArray("edu_list").forEach(edu::add);
            set.addProperty("education", keyValue(edu, r.get("education"), "学历"));
            set.addProperty("education_id", r.get("education"));
        }
        set.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        return new JsonArray();
    }

    private static String keyValue(List<JsonElement> list, String id, String what) {
        return list.stream().map(JsonElement::getAsJsonObject).filter(kv -> s(kv, "id").equals(id))
                .map(kv -> s(kv, "value")).findFirst().orElseThrow(() -> new Refuse(REFUSED, what + "不存在"));
    }

    /** Field "file" (type 1) is the member's new avatar; field "avatar" (type 2) is an image picked in a web page. */
    private Object upload(Req r) {
        JsonObject m = me(r);
        String field = r.files.containsKey("file") ? "file" : r.files.containsKey("avatar") ? "avatar" : null;
        if (field == null || r.files.get(field).length == 0) throw new Refuse(REFUSED, "请选择图片");
        String name = r.fileNames.get(field), ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String path = "upload/" + mid(m) + "-" + nextUpload++ + "." + ext;
        uploads.put(path, r.files.get(field));
        uploadTypes.put(path, ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : ext.equals("webp") ? "image/webp" : "image/jpeg");
        if (field.equals("file")) m.addProperty("avatar", base + path);
        JsonObject o = new JsonObject();
        o.addProperty("url", base + path);
        return o;
    }

    private Object bindWx(Req r) {
        JsonObject m = me(r);
        String openId = r.get("open_id");
        if (openId.isEmpty()) throw new Refuse(REFUSED, "绑定失败，请重试");
        for (JsonObject other : members.values())
            if (other != m && openId.equals(s(other, "wx_open_id"))) throw new Refuse(REFUSED, "该微信已绑定其他账号");
        m.addProperty("wx_open_id", openId);
        m.addProperty("wx_nickname", r.get("nickname"));
        m.addProperty("is_bind_wx", 1);
        if (s(m, "avatar").isEmpty()) m.addProperty("avatar", r.get("avatar"));
        return new JsonArray();
    }

    private Object sendSms(Req r) {
        String phone = phone(r), way = r.get("use_way");
        if (way.equals("1") && byPhone(phone) != null) throw new Refuse(REFUSED, "该手机号已注册");
        if (way.equals("2") && byPhone(phone) == null) throw new Refuse(REFUSED, "该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        smsCodes.put(phone + "|" + way, code);
        log("SMS to " + phone + " (use_way " + way + "): " + code);
        return new JsonArray();
    }

    private void checkSms(String phone, String way, String code) {
        if (code.isEmpty()) throw new Refuse(REFUSED, "请输入短信验证码");
        if (!code.equals(smsCodes.get(phone + "|" + way))) throw new Refuse(REFUSED, "验证码错误");
    }

    private void useSms(Req r, String way) {
        checkSms(r.get("telephone"), way, r.get("captcha"));
        smsCodes.remove(r.get("telephone") + "|" + way);
    }

    private static String newPassword(Req r) {
        String pwd = r.get("password");
        if (pwd.isEmpty()) throw new Refuse(REFUSED, "请输入新密码");
        if (!pwd.equals(r.get("password2"))) throw new Refuse(REFUSED, "两次输入密码不一致");
        if (!PASSWORD.matcher(pwd).matches()) throw new Refuse(REFUSED, "请输入6-16位字母数字符合组合密码");
        return pwd;
    }

    private static String phone(Req r) {
        String phone = r.get("telephone");
        if (phone.isEmpty()) throw new Refuse(REFUSED, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Refuse(REFUSED, "请输入正确的手机号");
        return phone;
    }

    private String newToken(JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mid(m));
        return token;
    }

    private JsonObject user(JsonObject m, String token, int first) {
        JsonObject u = m.deepCopy();
        for (String k : new String[]{"password", "contacts", "client_id", "login_count", "education_id", "wx_open_id"}) u.remove(k);
        u.addProperty("token", token);
        u.addProperty("is_first", first);
        JsonArray menu = seed.get("member_menu").deepCopy().getAsJsonArray();
        menu.forEach(g -> g.getAsJsonArray().forEach(i -> {
            if (s(i.getAsJsonObject(), "key").equals("bind_wx"))
                i.getAsJsonObject().addProperty("desc", n(m, "is_bind_wx") == 1 ? "已绑定" : "未绑定");
        }));
        u.add("menu", menu);
        u.add("loop_pic", seed.get("loop_pic").deepCopy());
        return u;
    }

    private JsonObject me(Req r) {
        if (r.me == null) throw new Refuse(NO_LOGIN, "请先登录");
        return r.me;
    }

    private JsonObject byPhone(String phone) {
        return members.values().stream().filter(m -> s(m, "telephone").equals(phone)).findFirst().orElse(null);
    }

    private String nickname(String memberId) {
        JsonObject m = members.get(memberId);
        return m == null || s(m, "nickname").isEmpty() ? "点友" + memberId : s(m, "nickname");
    }

    // ---------------------------------------------------------------- app data

    private Object popup(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!s(p, "position").equals(r.get("position"))) continue;
            if (s(p, "act_name").equalsIgnoreCase("launchReward")) {      // credited once per member, on the answer that shows it
                if (r.me == null || !launchRewarded.add(mid(r.me))) continue;
                r.me.addProperty("coin", n(r.me, "coin") + Integer.parseInt(s(p, "value")));
            }
            p.remove("position");
            out.add(p);
        }
        return out;
    }

    private Object countShare(String id) {
        if (id.isEmpty()) throw new Refuse(REFUSED, "缺少参数");
        shares.merge(id, 1, Integer::sum);
        return new JsonArray();
    }

    /** "list" is comma-joined channel ids or a JSON array of ids / channel objects; unknown ids are dropped. */
    private Object setChannels(Req r) {
        JsonObject m = me(r);
        String list = r.get("list");
        List<String> ids = new ArrayList<>();
        if (list.startsWith("[")) {
            new JsonParser().parse(list).getAsJsonArray().forEach(e -> ids.add(e.isJsonObject() ? s(e.getAsJsonObject(), "id") : e.getAsString()));
        } else {
            Arrays.stream(list.split(",")).map(String::trim).forEach(ids::add);
        }
        JsonArray all = seed.getAsJsonObject("channels").getAsJsonArray("news"), mine = new JsonArray();
        for (String id : ids)
            all.forEach(c -> {
                if (s(c.getAsJsonObject(), "id").equals(id)) mine.add(c.deepCopy());
            });
        if (mine.size() == 0) throw new Refuse(REFUSED, "频道列表为空");
        myChannels.put(mid(m), mine);
        return new JsonArray();
    }

    // ---------------------------------------------------------------- content

    private Stream<JsonObject> visible(Req r) {
        Set<String> h = r.me == null ? Collections.emptySet() : hidden.getOrDefault(mid(r.me), Collections.emptySet());
        return contents.stream().filter(c -> !h.contains(s(c, "id")));
    }

    private static boolean typeIn(JsonObject c, String types) {
        return types.isEmpty() || Arrays.stream(types.split(",")).map(String::trim)
                .anyMatch(t -> t.equals(String.valueOf(n(c, "content_type"))));
    }

    private JsonObject content(String id) {
        return contents.stream().filter(c -> s(c, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refuse(REFUSED, "内容不存在"));
    }

    private JsonObject author(String id) {
        JsonObject a = authors.get(id);
        if (a == null) throw new Refuse(REFUSED, "作者不存在");
        return a;
    }

    private JsonObject newsGroup(Stream<JsonObject> items, Req r, String... keys) {
        return page(items.map(c -> news(c, r)).collect(Collectors.toList()), r, keys);
    }

    private JsonObject page(List<? extends JsonElement> all, Req r, String... keys) {
        int page = Math.max(1, r.num("page", 1)), from = Math.min((page - 1) * pageSize, all.size());
        JsonArray a = new JsonArray();
        all.subList(from, Math.min(from + pageSize, all.size())).forEach(a::add);
        JsonObject g = new JsonObject();
        for (String k : keys) g.add(k, a);
        g.addProperty("total_page", (all.size() + pageSize - 1) / pageSize);
        return g;
    }

    private static java.util.stream.Collector<JsonElement, JsonArray, JsonArray> toArray() {
        return java.util.stream.Collector.of(JsonArray::new, JsonArray::add, (a, b) -> {
            a.addAll(b);
            return a;
        });
    }

    private JsonObject news(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        for (String k : new String[]{"body", "play_url", "reward", "hours_ago", "collect_base", "width", "height", "tags"}) o.remove(k);
        String id = s(c, "id");
        JsonObject a = authors.get(s(c, "author_id"));
        o.addProperty("key", "k" + id);
        o.addProperty("url", base + "article/" + id + ".html");
        o.addProperty("share_url", base + "index/detail/" + id + ".html");
        o.addProperty("pv_id", "");
        o.addProperty("comment_count", comments.stream().filter(x -> x.contentId.equals(id)).count());
        o.addProperty("is_favorite", r.me != null && favorites.getOrDefault(mid(r.me), Collections.emptyList()).contains(id));
        o.addProperty("is_reward", rewardable(c, r));
        o.addProperty("source", a == null ? "" : s(a, "nickname"));
        o.addProperty("source_name", a == null ? "" : s(a, "nickname"));
        o.addProperty("avatar", a == null ? "" : s(a, "avatar"));
        o.addProperty("ad", false);
        return o;
    }

    private boolean rewardable(JsonObject c, Req r) {
        return n(c, "reward") > 0 && r.me != null && !rewarded.contains(mid(r.me) + "|" + s(c, "id"));
    }

    private int favCount(String id) {
        return (int) favorites.values().stream().filter(l -> l.contains(id)).count();
    }

    private Object video(Req r) {
        JsonObject c = content(r.get("content_id"));
        if (n(c, "content_type") != 3) throw new Refuse(REFUSED, "视频不存在");
        c.addProperty("watch_num", n(c, "watch_num") + 1);
        String id = s(c, "id"), cover = c.getAsJsonArray("cover").get(0).getAsString();
        JsonObject a = authors.get(s(c, "author_id")), v = new JsonObject(), addr = new JsonObject(), member = new JsonObject();
        v.addProperty("id", n(c, "id"));
        v.addProperty("title", s(c, "title"));
        v.addProperty("cover", cover);
        v.addProperty("cover_image", cover);
        v.addProperty("duration", s(c, "play_time"));
        for (String q : new String[]{"hd", "sd", "ld"}) {
            JsonObject t = new JsonObject();
            t.addProperty("url", s(c, "play_url"));
            t.addProperty("duration", s(c, "play_time"));
            t.addProperty("width", n(c, "width"));
            t.addProperty("height", n(c, "height"));
            addr.add(q, t);
        }
        v.add("addresses", addr);
        v.addProperty("width", n(c, "width"));
        v.addProperty("height", n(c, "height"));
        v.addProperty("status", 1);
        int comments = (int) this.comments.stream().filter(x -> x.contentId.equals(id)).count();
        v.addProperty("comment_num", comments);
        v.addProperty("total_comment_num", comments);
        v.addProperty("collect_num", n(c, "collect_base") + favCount(id));
        v.addProperty("share_num", shares.getOrDefault(id, 0));
        v.addProperty("watch_num", n(c, "watch_num"));
        v.addProperty("format_watch_num", n(c, "watch_num"));
        v.addProperty("has_like", r.me != null && favorites.getOrDefault(mid(r.me), Collections.emptyList()).contains(id) ? 1 : 0);
        v.addProperty("has_follow", following(r).contains(s(c, "author_id")) ? 1 : 0);
        v.addProperty("is_reward", rewardable(c, r));
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.get("time").getAsLong() * 1000));
        v.addProperty("create_at", created);
        v.addProperty("create_time", created);
        v.add("tags", c.has("tags") ? c.get("tags").deepCopy() : new JsonArray());
        member.addProperty("id", Integer.parseInt(s(c, "author_id")));
        member.addProperty("nickname", a == null ? "" : s(a, "nickname"));
        member.addProperty("avatar", a == null ? "" : s(a, "avatar"));
        member.addProperty("follow_num", a == null ? 0 : fans(s(a, "author_id")));
        v.add("member", member);
        JsonObject share = new JsonObject(), config = new JsonObject();
        share.addProperty("share_title", s(c, "title"));
        share.addProperty("share_desc", s(c, "description"));
        share.addProperty("share_url", base + "index/detail/" + id + ".html");
        share.addProperty("cover", cover);
        config.add("wb", share);
        config.add("other", share.deepCopy());
        v.add("share_config", config);
        return v;
    }

    private Object search(Req r) {
        String kw = r.get("title").toLowerCase();
        if (kw.isEmpty()) throw new Refuse(REFUSED, "请输入搜索关键字");
        List<JsonObject> found = authors.values().stream()
                .filter(a -> s(a, "nickname").toLowerCase().contains(kw) || s(a, "description").toLowerCase().contains(kw))
                .collect(Collectors.toList());
        JsonObject result = new JsonObject();
        if ("1".equals(r.get("searchType"))) {           // authors only, paged
            result.add("news", new JsonArray());
            result.add("wemedia", page(found.stream().map(a -> follow(a, r)).collect(Collectors.toList()), r, "list"));
            return result;
        }
        Set<String> ids = found.stream().map(a -> s(a, "author_id")).collect(Collectors.toSet());
        // the news tab's search sends contentType "0": every type
        JsonObject news = newsGroup(visible(r).filter(c -> typeIn(c, "0".equals(r.get("contentType")) ? "" : r.get("contentType")))
                .filter(c -> s(c, "title").toLowerCase().contains(kw) || ids.contains(s(c, "author_id"))), r, "data");
        result.add("news", news.get("data"));
        JsonObject wemedia = new JsonObject();
        wemedia.add("list", r.num("page", 1) <= 1 ? found.stream().map(a -> follow(a, r)).collect(toArray()) : new JsonArray());
        wemedia.addProperty("total_page", found.isEmpty() ? 0 : 1);
        result.add("wemedia", wemedia);
        result.add("total_page", news.get("total_page"));
        return result;
    }

    /** Credits the content's reward once per member and content; content is found by the key the lists hand out. */
    private Object read(Req r) {
        JsonObject m = me(r);
        JsonObject c = contents.stream().filter(x -> ("k" + s(x, "id")).equals(r.get("key"))).findFirst()
                .orElseThrow(() -> new Refuse(REFUSED, "内容不存在"));
        if (!r.get("member_id").isEmpty() && !r.get("member_id").equals(mid(m))) throw new Refuse(REFUSED, "参数错误");
        int amount = 0;
        if (n(c, "reward") > 0 && rewarded.add(mid(m) + "|" + s(c, "id"))) {
            amount = n(c, "reward");
            m.addProperty("coin", n(m, "coin") + amount);
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", String.valueOf(amount));
        return o;
    }

    // ---------------------------------------------------------------- authors

    private Set<String> following(Req r) {
        return r.me == null ? Collections.emptySet() : new LinkedHashSet<>(follows.getOrDefault(mid(r.me), Collections.emptyList()));
    }

    private int fans(String authorId) {
        return n(authors.get(authorId), "fans") + (int) follows.values().stream().filter(l -> l.contains(authorId)).count();
    }

    private JsonObject follow(JsonObject a, Req r) {
        String id = s(a, "author_id");
        List<JsonObject> own = contents.stream().filter(c -> s(c, "author_id").equals(id)).collect(Collectors.toList());
        JsonObject f = new JsonObject();
        for (String k : new String[]{"author_id", "nickname", "avatar", "description", "exponent_type_top_show"}) f.addProperty(k, s(a, k));
        f.addProperty("share_url", base + "h5/author?id=" + id);
        f.addProperty("last_title", own.isEmpty() ? "" : s(own.get(0), "title"));
        f.addProperty("follow_num_show", String.valueOf(fans(id)));
        f.addProperty("pv_num_show", String.valueOf(own.stream().mapToInt(c -> n(c, "watch_num")).sum()));
        f.addProperty("fav_num_show", String.valueOf(own.stream().mapToInt(c -> favCount(s(c, "id"))).sum()));
        f.addProperty("comment_num_show", String.valueOf(own.stream()
                .mapToLong(c -> comments.stream().filter(x -> x.contentId.equals(s(c, "id"))).count()).sum()));
        f.addProperty("is_follow", following(r).contains(id) ? 1 : 0);
        f.addProperty("has_article", own.stream().anyMatch(c -> n(c, "content_type") != 3) ? 1 : 0);
        f.addProperty("has_video", own.stream().anyMatch(c -> n(c, "content_type") == 3) ? 1 : 0);
        return f;
    }

    // ---------------------------------------------------------------- comments

    private Cmt findComment(String id) {
        return comments.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    private Cmt comment(String id) {
        Cmt c = findComment(id);
        if (c == null) throw new Refuse(REFUSED, "评论不存在");
        return c;
    }

    private List<Cmt> replies(String rootId) {
        return comments.stream().filter(c -> c.rootId.equals(rootId)).sorted(Comparator.comparingLong(c -> c.time))
                .collect(Collectors.toList());
    }

    /** A top-level comment carries reply_number and unfold_type; with replies >= 0 also the first replies. */
    private JsonObject commentView(Cmt c, Req r, int replies) {
        JsonObject o = new JsonObject(), m = members.get(c.memberId), content = content(c.contentId);
        o.addProperty("comment_id", c.id);
        o.addProperty("content_id", c.contentId);
        o.addProperty("member_id", c.memberId);
        o.addProperty("ref_comment_id", c.rootId);
        o.addProperty("comment", c.text);
        o.addProperty("nickname", nickname(c.memberId));
        o.addProperty("avatar", m == null ? "" : s(m, "avatar"));
        o.addProperty("prov", m == null ? "" : s(m, "prov"));
        o.addProperty("ref_nickname", c.refNickname);
        o.addProperty("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.time)));
        o.addProperty("content_title", s(content, "title"));
        o.addProperty("content_cover", content.getAsJsonArray("cover").get(0).getAsString());
        o.addProperty("has_liked", r.me != null && c.likers.contains(mid(r.me)) ? 1 : 0);
        o.addProperty("like_num", c.likers.size());
        if (c.rootId.isEmpty()) {
            List<Cmt> all = replies(c.id);
            o.addProperty("reply_number", all.size());
            o.addProperty("unfold_type", all.size() <= unfoldMax ? 1 : 2);
            if (replies >= 0) {
                o.add("reply_list", all.stream().limit(replies).map(x -> commentView(x, r, -1)).collect(toArray()));
                o.addProperty("more_reply", all.size() > replies);
            }
        }
        return o;
    }

    /** CommentGroup: hot (liked top-level comments, page 1 only) and recent (top-level, newest first, paged). */
    private JsonObject commentList(Req r) {
        String id = s(content(r.get("content_id")), "id");
        int replies = "1".equals(r.get("withReply")) ? 2 : -1;
        List<Cmt> top = comments.stream().filter(c -> c.contentId.equals(id) && c.rootId.isEmpty())
                .sorted(Comparator.comparingLong((Cmt c) -> c.time).reversed()).collect(Collectors.toList());
        JsonObject g = page(top.stream().map(c -> commentView(c, r, replies)).collect(Collectors.toList()), r, "recent");
        g.add("hot", r.num("page", 1) > 1 ? new JsonArray() : top.stream().filter(c -> !c.likers.isEmpty())
                .sorted(Comparator.comparingInt((Cmt c) -> c.likers.size()).reversed()).limit(3)
                .map(c -> commentView(c, r, replies)).collect(toArray()));
        return g;
    }

    /** ref_comment_id: the comment answered (its thread root is used); ref_member_id, else replied_commment_id's author: whom. */
    private Object addComment(Req r) {
        JsonObject m = me(r);
        String id = s(content(r.get("content_id")), "id");
        if (r.get("comment").isEmpty()) throw new Refuse(REFUSED, "请输入评论");
        Cmt c = new Cmt();
        c.id = String.valueOf(nextCommentId++);
        c.contentId = id;
        c.memberId = mid(m);
        c.text = r.get("comment");
        c.time = System.currentTimeMillis();
        if (!r.get("ref_comment_id").isEmpty()) {
            Cmt ref = comment(r.get("ref_comment_id"));
            c.rootId = ref.rootId.isEmpty() ? ref.id : ref.rootId;
            Cmt replied = r.get("replied_commment_id").isEmpty() ? null : comment(r.get("replied_commment_id"));
            c.refNickname = nickname(!r.get("ref_member_id").isEmpty() ? r.get("ref_member_id")
                    : replied != null ? replied.memberId : ref.memberId);
        }
        comments.add(c);
        return commentView(c, r, 0);
    }

    // ---------------------------------------------------------------- pages and images

    private Reply h5Page(String name, Req r) {
        JsonObject pages = seed.getAsJsonObject("pages");
        String title = pages.has(name) ? s(pages, name) : name;
        String who = tokens.containsKey(r.get("token")) ? "<p>会员：" + esc(nickname(tokens.get(r.get("token")))) + "</p>" : "";
        return html(title, "<p>" + esc(title) + "页面</p>" + who);
    }

    private Reply articlePage(String id) {
        JsonObject c = contents.stream().filter(x -> s(x, "id").equals(id)).findFirst().orElse(null);
        if (c == null) return notFound();
        JsonObject a = authors.get(s(c, "author_id"));
        StringBuilder body = new StringBuilder("<p>" + esc(a == null ? "" : s(a, "nickname")) + "</p>");
        if (n(c, "content_type") == 3) body.append("<video controls src=\"").append(esc(s(c, "play_url"))).append("\"></video>");
        for (String para : (s(c, "body").isEmpty() ? s(c, "description") : s(c, "body")).split("\n"))
            body.append("<p>").append(esc(para)).append("</p>");
        return html(s(c, "title"), body.toString());
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] png(String name) throws IOException {
        return png(120, 120, (name.hashCode() & 0x7f7f7f) | 0x404040, null);
    }

    // seven-segment masks (bit 0..6 = top, upper right, lower right, bottom, lower left, upper left, middle)
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final int[][] SEGMENTS = {{0, 0, 20, 4}, {16, 0, 4, 20}, {16, 20, 4, 20}, {0, 36, 20, 4}, {0, 20, 4, 20}, {0, 0, 4, 20}, {0, 18, 20, 4}};

    private static byte[] png(int w, int h, int rgb, String digits) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        for (int i = 0; digits != null && i < digits.length(); i++)
            for (int s = 0; s < 7; s++)
                if ((DIGITS[digits.charAt(i) - '0'] >> s & 1) != 0)
                    g.fillRect(12 + i * 32 + SEGMENTS[s][0], 10 + SEGMENTS[s][1], SEGMENTS[s][2], SEGMENTS[s][3]);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small helpers

    private static String mid(JsonObject member) {
        return s(member, "member_id");
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !(e instanceof JsonPrimitive) ? 0 : e.getAsInt();
    }

    private static void log(String line) {
        System.out.println("[appserver] " + line);
    }
}

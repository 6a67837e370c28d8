/*
 * Stand-in for the app's backend (Constant.URL.Server.MAIN_URL + "api/<module>/<name>") and for the outside
 * weather service that PeopleQueryActivity asks (query app=weather.today). It is not the real service: content
 * (columns, articles, channels, coupons, votes ...) comes from stubs/server/data.json, and everything users do
 * (accounts, comments, likes, posts, uploads, votes, sign-ins ...) is kept in memory for the run.
 * JDK com.sun.net.httpserver + gson; bouncycastle for SM4. Binds 127.0.0.1 only.
 *
 * Start: java -cp <gson.jar>:<bcprov.jar> stubs/server/java/stubserver/StubServer.java [port]   (see README.md)
 * or from a test: int port = StubServer.start(0); ... StubServer.stop();
 * Properties: jlxr.server.port (default 8090, args[0] wins), jlxr.server.data (data file, default
 * stubs/server/data.json; placeholder.png is read from the same folder).
 * Debug routes (not part of the app's contract): GET /debug/lastSms?phone=P -> {code,data:{phone,smsType,smsCode,secret}}
 * (the SMS code is also printed to stdout), GET /debug/logs -> recorded visit/watch/paper/feedback/need logs,
 * GET /debug/autonymReview?phone=P&cardStatus=0|2 -> the administrator approves/refuses P's pending real-name record,
 * POST /debug/release (version, forceupdate, multipart "file") -> publishes an app version (common/cmsVersionUpdate).
 *
 * SM4 form for live TV URLs (util/TVSM4Utils.decryptECBUrl(url, key) must match):
 * every /api reply carries header "channeltv: " + 5 filler chars + KEY + 5 filler chars, KEY = 32 lowercase hex
 * chars = the 16-byte SM4 key (random per start). TV and radio channelLiveUrl (typeId "1"/"2") = lowercase hex of
 * Cipher "SM4/ECB/PKCS5Padding" (bouncycastle) over the URL's UTF-8 bytes.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds at most one running HttpServer and the Backend it serves; start swaps both in, and handle
 * copies the backend field into a local once, so each request is answered by a single Backend from
 * start to end.
 */
public class StubServer {
    private static HttpServer http;
    private static Backend backend;

    public static void main(String[] args) throws Exception {
        // A command-line port wins over the jlxr.server.port property, which wins over 8090; a
        // non-numeric argument ends main with NumberFormatException before anything binds.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("jlxr.server.port", 8090);
        port = start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with fresh state; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        // Stopping first makes start repeatable, e.g. between tests: the previous server stops
        // with no grace delay, and the new Backend begins with empty accounts, uploads and logs
        // and a new SM4 key.
        stop();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // The port is read back from the bound socket, so start(0) returns the port the system
        // chose. The Backend's base URL (upload links, image links and the {base}/{img} text in
        // data.json) carries that port.
        int p = s.getAddress().getPort();
        backend = new Backend("http://127.0.0.1:" + p + "/");
        s.createContext("/", StubServer::handle);
        s.start();
        http = s;
        return p;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /**
     * Query parameters go into the map first and body parameters second, so a body value replaces
     * a query value of the same name. Paths are then tried in order: /img/, stored /files/, /lrc/,
     * and everything else as JSON through Backend.call. Any exception on the way becomes a 500
     * whose body is the exception's text.
     */
    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            Map<String, Object[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) {
                multipart(body, ct, p, files);
            } else if (body.length > 0) {
                // Any other non-empty body is read as urlencoded text. ISO-8859-1 maps each byte
                // to one char, so dec can turn the chars back into the exact bytes. A JSON body is
                // not parsed as JSON, only split on '&' and '=' like a form.
                form(new String(body, StandardCharsets.ISO_8859_1), p);
            }
            Backend b = backend;
            // Every name under /img/ answers the same placeholder.png bytes, so generated names
            // such as avatar1006.png, node12.png or poster1011.png all load.
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", b.placeholder);
            } else if (path.startsWith("/files/") && b.files.containsKey(path.substring(7))) {
                // Stored entries are {content type, bytes}; upload and /debug/release keep only
                // those two of the multipart triple.
                Object[] f = b.files.get(path.substring(7));
                send(ex, 200, (String) f[0], (byte[]) f[1]);
            } else if (path.startsWith("/lrc/")) {
                // The rest of the path must be "subjectId/index"; anything lyrics cannot resolve
                // is a 404 with an empty body.
                String lrc = b.lyrics(path.substring(5));
                send(ex, lrc == null ? 404 : 200, "text/plain;charset=utf-8", (lrc == null ? "" : lrc).getBytes(StandardCharsets.UTF_8));
            } else {
                // Backend.call also answers the weather query (app=weather.today) on any path,
                // before any route lookup.
                JsonElement out = b.call(path, new Req(p, files));
                int status = out == null ? 404 : 200;
                if (out == null) {
                    out = Backend.fail("no such route: " + path);
                }
                // The header carrying the SM4 key goes on every /api/ answer, including the 404
                // for an unknown /api/ route, and on no other path.
                if (path.startsWith("/api/")) {
                    ex.getResponseHeaders().add("channeltv", b.channeltv);
                }
                send(ex, status, "application/json;charset=utf-8", Backend.G.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For sendResponseHeaders a length of 0 means a chunked body of unknown length and -1
        // means no body at all, so an empty array is announced as -1.
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Parses a urlencoded query or form body (the bytes are kept as ISO-8859-1 and decoded as UTF-8). */
    static void form(String s, Map<String, String> into) {
        if (s == null) {
            return;
        }
        // A pair without '=' maps to "" ("a&b=1" gives a="" and b="1"). Empty pieces from "&&" are
        // skipped, and a repeated key keeps its last value.
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            into.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        // s holds one char per byte, so getBytes(ISO_8859_1) restores the raw bytes, and reading
        // them as UTF-8 rebuilds unescaped multibyte characters. URLDecoder then turns %XX escapes
        // into UTF-8 text and '+' into a space.
        String raw = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return URLDecoder.decode(raw, StandardCharsets.UTF_8);
    }

    /** multipart/form-data: text parts go to p, parts with a filename go to files as {filename, type, bytes}. */
    static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, Object[]> files) {
        // The boundary may be quoted. A Content-Type without one leaves the body unparsed, so only
        // query parameters reach the route.
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // A delimiter directly followed by "--" closes the body; the length test keeps the
            // two-byte look-ahead inside the array.
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            // Skips the CRLF that ends the delimiter line; the parser expects CRLF line ends
            // throughout.
            start += 2;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A part with no blank line or no following delimiter is unterminated and ends the
            // loop; parts already read are kept.
            int next = hEnd < 0 ? -1 : indexOf(body, delim, hEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            // Content runs from after the blank line to two bytes before the next delimiter,
            // dropping the CRLF that belongs to the delimiter. Math.max keeps an empty part at
            // length 0. Example: a header block ending at 40 and the next delimiter at 50 give
            // bytes 44 to 47, four bytes.
            byte[] content = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2));
            // The leading ';' or space keeps this pattern from matching the "name=" inside
            // filename=.
            String name = find(head, "[; ]name=\"([^\"]*)\"");
            String filename = find(head, "filename=\"([^\"]*)\"");
            if (filename != null) {
                String type = find(head, "(?i)content-type:\\s*([^\\s;]+)");
                // Files are keyed by field name, so several files sent under one field leave only
                // the last. Each value is {filename, content type, bytes}, with the type
                // defaulting to application/octet-stream.
                files.put(name, new Object[]{filename, type == null ? "application/octet-stream" : type, content});
            } else if (name != null) {
                // Text parts are read as UTF-8 and replace query parameters of the same name.
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String find(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        // Plain byte-by-byte search. A negative start counts as 0, and when b is longer than what
        // is left of a, the loop never runs and -1 is returned.
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

/** One request: query + form/multipart text parameters, and uploaded files. */
class Req {
    /**
     * Holds the decoded values. s trims them and turns a missing key into "", while routes that
     * must keep spaces, such as the password fields, read p directly.
     */
    final Map<String, String> p;
    final Map<String, Object[]> files;

    Req(Map<String, String> p, Map<String, Object[]> files) {
        this.p = p;
        this.files = files;
    }

    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    /**
     * A missing, blank, non-numeric or out-of-int-range value gives def, e.g. pageNoNum=abc gives
     * 1 in page.
     */
    int n(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}

/** A registered account and what it did. */
class User {
    /**
     * Taken from Backend.seq, which posts, comments and uploads share, so generated ids never
     * repeat within a run.
     */
    int id;
    /**
     * pwd is the SHA-256 hex of the password, and token is the newest session token. realName and
     * icon get defaults in newUser.
     */
    String phone, pwd, token, realName, icon, bio = "", gender = "", comeFrom = "";
    /**
     * cardStatus starts at "3". my/autonymUpdate sets "1", and the debug approval route then sets
     * "0" (approved) or "2" (refused).
     */
    String cardStatus = "3", cardName = "", cardNum = "", cardFront = "", cardBack = "";
    /**
     * points is the task-centre balance. streak counts consecutive sign-in days and is read only
     * together with lastSign (see signState).
     */
    int points, streak;
    /**
     * browseDay is the day the browsed set belongs to; article/details clears the set when the day
     * changes.
     */
    LocalDate lastSign, browseDay;
    final Set<String> browsed = new HashSet<>();
    /**
     * Ordered id lists: articles for praises and favorites, column nodes for subs, activities for
     * signUps. Toggling removes before adding, so an id occurs at most once and the newest sits at
     * the end.
     */
    final List<String> praises = new ArrayList<>(), favorites = new ArrayList<>(), subs = new ArrayList<>(), signUps = new ArrayList<>();
    JsonObject volunteer;
    /**
     * votes maps a vote id to the chosen option id. coupons maps a coupon id to its 12-digit code
     * in claim order, which myCouponList reverses.
     */
    final Map<String, String> votes = new HashMap<>(), coupons = new LinkedHashMap<>();
}

/**
 * Holds one run's state: the content parsed from data.json, which routes change in place (views,
 * sign-ups, live praise and status, the app version), plus everything users create. call runs each
 * /api route while holding this object's lock.
 */
class Backend {
    /**
     * serializeNulls keeps fields such as showName present as null when nothing is on air. Without
     * HTML escaping, '=', '&' and '<' in URLs and article text are written as they are.
     */
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * The provider object is handed straight to Cipher.getInstance, so it need not be registered
     * with java.security.Security.
     */
    static final BouncyCastleProvider BC = new BouncyCastleProvider();
    static final SecureRandom RND = new SecureRandom();

    final String base, img, channeltv;
    final byte[] placeholder, sm4Key = new byte[16];
    final JsonObject d;
    /**
     * Keyed by the path after "/api/", e.g. "user/login".
     */
    final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    final Map<String, Object[]> files = new HashMap<>();
    /**
     * Columns by id, in data.json order; children and the column-code filter walk this order.
     */
    final Map<String, JsonObject> nodes = new LinkedHashMap<>();
    /**
     * articles, circles, cityLife, inquiries and lives are lists over the JsonObjects inside d, so
     * changes to those objects are shared with d. comments and needs are separate lists, and
     * comments is seeded from data.json at load.
     */
    final List<JsonObject> articles, comments = new ArrayList<>(), circles, cityLife, inquiries, lives, needs = new ArrayList<>();
    final Map<String, JsonArray> logs = new LinkedHashMap<>();
    /**
     * The three maps share the same User objects. byToken gains an entry on each login and none is
     * removed, so earlier tokens keep working.
     */
    final Map<String, User> byPhone = new HashMap<>(), byToken = new HashMap<>(), byOpenid = new HashMap<>();
    /**
     * sms maps a secret to {phone, smsType, code, expiry in epoch ms}. lastSms maps a phone to
     * {smsType, code, secret} of its newest code, for /debug/lastSms.
     */
    final Map<String, String[]> sms = new HashMap<>(), lastSms = new HashMap<>();
    /**
     * Vote counts are keyed by option id alone and seeded from data.json, so option ids must be
     * unique across all votes.
     */
    final Map<String, Integer> optionCounts = new HashMap<>();
    /**
     * One counter for every generated id (users, posts, comments, uploads, inquiries and more);
     * ++seq means the first id handed out is 1001.
     */
    int seq = 1000;

    Backend(String base) throws IOException {
        this.base = base;
        this.img = base + "img/";
        // A relative path resolves against the working directory, so the default expects the
        // process to start in the folder that holds stubs/.
        File data = new File(System.getProperty("jlxr.server.data", "stubs/server/data.json"));
        // placeholder.png is read from the data file's folder. A missing file makes the
        // constructor, and so start, throw.
        placeholder = Files.readAllBytes(new File(data.getAbsoluteFile().getParentFile(), "placeholder.png").toPath());
        // The {img} and {base} markers are replaced as text before parsing, so every URL in
        // data.json points at this server and port.
        String text = Files.readString(data.toPath()).replace("{img}", img).replace("{base}", base);
        d = JsonParser.parseString(text).getAsJsonObject();
        // Each Backend gets a new key, so clients must take it from the channeltv header of the
        // current run.
        RND.nextBytes(sm4Key);
        channeltv = rand(5) + hex(sm4Key) + rand(5);
        for (JsonObject n : list("nodes")) {
            nodes.put(str(n, "id"), n);
        }
        articles = list("articles");
        circles = list("circles");
        cityLife = list("cityLife");
        inquiries = list("inquiries");
        lives = list("lives");
        // Seeded items give their age in hours as "ago", which becomes an absolute "time" in epoch
        // ms at load: ago 2 gives now minus 7,200,000. A missing or empty id takes the next seq
        // value.
        for (List<JsonObject> l : List.of(circles, cityLife, inquiries, list("comments"))) {
            for (JsonObject o : l) {
                o.addProperty("time", System.currentTimeMillis() - (long) (num(o, "ago") * 3600_000L));
                o.addProperty("id", str(o, "id").isEmpty() ? "" + (++seq) : str(o, "id"));
            }
        }
        // list returns a new list over the same JsonObjects, so these are the comments just given
        // times and ids.
        comments.addAll(list("comments"));
        for (JsonObject v : list("votes")) {
            for (JsonObject op : arr(v, "options")) {
                // Each option's optionCount seeds its count; a missing one gives 0 through num.
                optionCounts.put(str(op, "optionId"), (int) num(op, "optionCount"));
            }
        }
        // These are the five buckets /debug/logs returns; routes add to them by these names.
        for (String k : List.of("visits", "watches", "paperReads", "feedback", "needs")) {
            logs.put(k, new JsonArray());
        }
        // All three groups register into the same map, so a later put with an existing key would
        // replace the earlier handler.
        accounts();
        content();
        actions();
    }

    // ------------------------------------------------------------------ helpers

    JsonElement call(String path, Req r) {
        // The weather query is recognised by its app parameter, not its path, so this test runs
        // before any path check.
        if ("weather.today".equals(r.s("app"))) {
            return weather(r);
        }
        if (path.equals("/debug/lastSms")) {
            // After two codes to the same phone, only the newest shows here, though the older
            // secret stays valid until it expires.
            String[] s = lastSms.get(r.s("phone"));
            return s == null ? fail("no code sent to " + r.s("phone"))
                    : data(o("phone", r.s("phone"), "smsType", s[0], "smsCode", s[1], "secret", s[2]));
        }
        if (path.equals("/debug/logs")) {
            return data(G.toJsonTree(logs));
        }
        if (path.equals("/debug/autonymReview")) {
            User u = byPhone.get(r.s("phone"));
            // Only a pending record (status "1") can be settled, and only to "0" or "2".
            if (u == null || !u.cardStatus.equals("1") || !r.s("cardStatus").matches("[02]")) {
                return fail("nothing to review for " + r.s("phone"));
            }
            u.cardStatus = r.s("cardStatus");
            // Approval copies the card name into realName; refusal leaves the name as it was.
            u.realName = u.cardStatus.equals("0") ? u.cardName : u.realName;
            return ok("reviewed");
        }
        if (path.equals("/debug/release")) {
            // The version object is changed inside d, so common/cmsVersionUpdate answers the new
            // values from then on.
            JsonObject v = d.getAsJsonObject("config").getAsJsonObject("version");
            Object[] f = r.files.get("file");
            if (f != null) {
                // The file is stored as app-<version>.apk and served from /files/ with its
                // uploaded content type.
                files.put("app-" + r.s("version") + ".apk", new Object[]{f[1], f[2]});
                v.addProperty("url", base + "files/app-" + r.s("version") + ".apk");
            }
            v.addProperty("version", r.s("version"));
            // A missing or non-numeric forceupdate is stored as 0. The version is stored even when
            // no file was sent, keeping the previous url.
            v.addProperty("forceupdate", r.n("forceupdate", 0));
            return data(v);
        }
        // Paths outside /api/ and unknown routes give null, which handle turns into a 404.
        Function<Req, JsonElement> f = path.startsWith("/api/") ? routes.get(path.substring(5)) : null;
        if (f == null) {
            return null;
        }
        // Route handlers read and change the shared maps and lists, so they run one at a time.
        synchronized (this) {
            return f.apply(r);
        }
    }

    /**
     * Takes alternating keys and values. Each value goes through gson's toJsonTree, so strings,
     * numbers, booleans, lists, JsonElements and null (as JSON null) all work. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    static JsonObject ok(String msg) {
        // code 1 marks success and 0 failure; only userThirdPartyLogin answers another code, -10.
        return o("code", 1, "msg", msg);
    }

    static JsonObject data(Object data) {
        return o("code", 1, "msg", "ok", "data", data);
    }

    static JsonObject fail(String msg) {
        return o("code", 0, "msg", msg);
    }

    /**
     * Returns the whole list under "list", with no page object.
     */
    static JsonObject all(List<JsonObject> items) {
        JsonObject j = ok("ok");
        j.add("list", G.toJsonTree(items));
        return j;
    }

    /** Pages by pageNoNum (1-based) and pageSizeNum into key ("list", or "data" for coupons), with page.total. */
    static JsonObject page(List<JsonObject> items, Req r, String key) {
        // Example: pageNoNum 2 and pageSizeNum 10 over 25 items give indexes 10 to 19 with
        // page.total 25; page 3 gives 20 to 24 and page 4 an empty array. A page number below 1
        // counts as 1 and a size of 0 or less as 10. size is a long, so (no - 1) * size cannot
        // overflow int.
        int no = Math.max(1, r.n("pageNoNum", 1));
        long size = r.n("pageSizeNum", 10);
        size = size <= 0 ? 10 : size;
        JsonArray a = new JsonArray();
        for (long i = (no - 1) * size; i < items.size() && i < no * size; i++) {
            a.add(items.get((int) i));
        }
        JsonObject j = ok("ok");
        j.add(key, a);
        j.add("page", o("total", items.size(), "pageNoNum", no, "pageSizeNum", size));
        return j;
    }

    static JsonObject page(List<JsonObject> items, Req r) {
        return page(items, r, "list");
    }

    List<JsonObject> list(String key) {
        // Reads a top-level array of data.json; each call builds a new list, but over the same
        // objects.
        return arr(d, key);
    }

    static List<JsonObject> arr(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        // A missing or non-array key gives an empty list; an element that is not an object makes
        // getAsJsonObject throw.
        if (o.has(key) && o.get(key).isJsonArray()) {
            o.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        // A null object, a missing key or JSON null gives "". Primitives give their text (5 gives
        // "5", true gives "true"), and objects and arrays give their JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            // Goes through str, so "" and any non-numeric text give 0.
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        // Accepts both ["12","13"] and a single "12", which becomes a one-item list; an absent or
        // empty value gives an empty list.
        if (o.has(k) && o.get(k).isJsonArray()) {
            o.getAsJsonArray(k).forEach(e -> l.add(e.getAsString()));
        } else if (!str(o, k).isEmpty()) {
            l.add(str(o, k));
        }
        return l;
    }

    static <T> List<T> filter(List<T> l, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : l) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }

    static JsonObject byId(List<JsonObject> l, String k, String id) {
        for (JsonObject o : l) {
            // An empty id never matches, not even objects whose field is missing or "".
            if (!id.isEmpty() && str(o, k).equals(id)) {
                return o;
            }
        }
        return null;
    }

    static long lng(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Newest first by the "time" (epoch millis) that stored posts, comments and inquiries carry. */
    static List<JsonObject> byTime(List<JsonObject> l) {
        List<JsonObject> s = new ArrayList<>(l);
        // Negating time puts the newest first. List.sort is stable, so equal times keep their
        // stored order.
        s.sort(Comparator.comparingDouble((JsonObject x) -> -num(x, "time")));
        return s;
    }

    static String now() {
        return LocalDateTime.now().format(DT);
    }

    static String date(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneId.systemDefault()).format(DT);
    }

    static String before(long millis) {
        // Counts whole minutes elapsed. Under 1 minute (a future time included) gives the "just
        // now" form; under 60 gives minutes, under 1,440 hours, and under 43,200 (30 days) days;
        // beyond that it gives the yyyy-MM-dd date. Division truncates, so 90 minutes shows 1
        // hour.
        long m = (System.currentTimeMillis() - millis) / 60000;
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m < 43200 ? m / 1440 + "天前" : date(millis).substring(0, 10);
    }

    static String rand(int n) {
        // Draws with SecureRandom from 56 characters: letters and digits without I, O, l, o, 0 and
        // 1.
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(abc.charAt(RND.nextInt(abc.length())));
        }
        return b.toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Leading zeros are possible, so codes are kept as strings.
            b.append(RND.nextInt(10));
        }
        return b.toString();
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            // Formatter prints a negative byte as its unsigned value (-1 as "ff"), so each byte
            // gives exactly two characters and 16 bytes give 32.
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String sha(String s) {
        try {
            // Passwords are kept only as this digest; registration, login, reset and change all
            // store or compare the SHA-256 hex of the plain text.
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** SM4/ECB/PKCS5Padding over UTF-8, hex out (the form described at the top of StubServer). */
    String sm4(String plain) {
        try {
            // PKCS5 padding fills the text up to a whole number of 16-byte blocks and always adds
            // at least one byte: a 20-byte URL gives 32 bytes, or 64 hex chars. With ECB the same
            // URL gives the same hex throughout a run.
            Cipher c = Cipher.getInstance("SM4/ECB/PKCS5Padding", BC);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sm4Key, "SM4"));
            return hex(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Image URL lists arrive as Arrays.toString output: "[u1, u2]". */
    static List<String> urls(String s) {
        List<String> l = new ArrayList<>();
        for (String u : s.replaceAll("^\\[|]$", "").split(",")) {
            if (!u.trim().isEmpty() && !u.trim().equals("null")) {
                l.add(u.trim());
            }
        }
        return l;
    }

    static JsonArray imgs(List<String> l) {
        JsonArray a = new JsonArray();
        for (String u : l) {
            a.add(o("image", u, "name", ""));
        }
        return a;
    }

    // ------------------------------------------------------------------ accounts

    User me(Req r) {
        // The token must be known, and a sent userId must name that token's account; otherwise
        // there is no caller. A missing token looks up "", which no session creates, since tokens
        // are 32 characters.
        User u = byToken.get(r.s("userToken"));
        return u != null && (r.s("userId").isEmpty() || r.s("userId").equals("" + u.id)) ? u : null;
    }

    static JsonObject noUser(Req r) {
        // A caller who sent no token is asked to log in. A token that does not resolve, or does
        // not match userId, is answered as invalid.
        return r.s("userToken").isEmpty() ? fail("请先登录") : fail("token无效");
    }

    JsonObject userData(User u) {
        // approve carries cardStatus, and volunteerStatus is true once a volunteer record is
        // saved.
        return o("userId", u.id, "userToken", u.token, "phone", u.phone, "comeFrom", u.comeFrom, "icon", u.icon,
                "realName", u.realName, "bio", u.bio, "gender", u.gender, "approve", u.cardStatus, "volunteerStatus", u.volunteer != null);
    }

    User newUser(String phone, String password) {
        User u = new User();
        // Example: with seq at 1005, a phone ending 1234 gets id 1006, a default name ending 1234
        // and the icon img + "avatar1006.png". Math.max covers phones shorter than four
        // characters.
        u.id = ++seq;
        u.phone = phone;
        u.pwd = sha(password);
        u.realName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.icon = img + "avatar" + u.id + ".png";
        byPhone.put(phone, u);
        return u;
    }

    JsonObject session(User u) {
        // Each login gives a new 32-character token and adds it to byToken.
        u.token = rand(32);
        byToken.put(u.token, u);
        JsonObject j = data(userData(u));
        j.addProperty("msg", "登录成功");
        return j;
    }

    /** Checks (phone, smsType, code) against the secret sendSms returned; a code is used once and lives 10 minutes. */
    String smsError(Req r, String type) {
        String[] s = sms.get(r.s("secret"));
        // An unknown secret and an expired one get the same answer, checked before anything else.
        if (s == null || Long.parseLong(s[3]) < System.currentTimeMillis()) {
            return "验证码已失效，请重新获取";
        }
        // A wrong phone, type or code leaves the entry in place, so the user may try again until
        // it expires.
        if (!s[0].equals(r.s("phone")) || !s[1].equals(type) || !s[2].equals(r.s("code"))) {
            return "验证码错误";
        }
        // Only a full match removes the secret, so each code works once.
        sms.remove(r.s("secret"));
        return null;
    }

    /** user/login sends "s" + Base64(password) + "fg" with '+' written as %2B and newlines dropped. */
    static String loginPassword(String v) {
        // The shortest accepted form is "sfg", which gives an empty password.
        if (v.length() < 3 || !v.startsWith("s") || !v.endsWith("fg")) {
            return null;
        }
        try {
            // form has already URL-decoded the value once. Protecting '+' and decoding again gives
            // the same Base64 whether the client encoded it once or twice: %2B arrives as '+' and
            // stays '+', while %252B arrives as %2B and becomes '+'. Example: "scGFzczEyMw==fg"
            // gives "pass123".
            String b64 = URLDecoder.decode(v.substring(1, v.length() - 2).replace("+", "%2B"), StandardCharsets.UTF_8);
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
            // Malformed input throws IllegalArgumentException, which gives null here and the
            // wrong-password answer in user/login.
            return new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    void accounts() {
        routes.put("user/sendSms", r -> {
            // Judging by the smsError callers, smsType "1" serves SMS login and third-party
            // binding, "2" registration and "3" password reset.
            String phone = r.s("phone"), type = r.s("smsType");
            // Accepts eleven digits starting with 1. Registration gets its phone check from here,
            // because smsError insists on the phone the code was sent to.
            if (!phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号码");
            }
            if (type.equals("2") && byPhone.containsKey(phone)) {
                return fail("该手机号已注册");
            }
            if (type.equals("3") && !byPhone.containsKey(phone)) {
                return fail("该手机号未注册");
            }
            // For types 2 and 3 the registered and unregistered checks run before the type itself
            // is validated.
            if (!type.matches("[123]")) {
                return fail("短信类型错误");
            }
            String code = digits(6), secret = rand(24);
            // Each secret stands alone: a second request for the same phone leaves the first code
            // valid until its own expiry, 600,000 ms (10 minutes) after sending.
            sms.put(secret, new String[]{phone, type, code, "" + (System.currentTimeMillis() + 600_000)});
            lastSms.put(phone, new String[]{type, code, secret});
            System.out.println("[stub-server] SMS to " + phone + " (type " + type + "): " + code);
            JsonObject j = data(o("secret", secret));
            j.addProperty("msg", "验证码已发送");
            return j;
        });
        routes.put("user/verifyUsername", r -> r.s("phone").isEmpty() ? fail("请输入手机号")
                : data(o("isTrue", byPhone.containsKey(r.s("phone")) ? 1 : 0)));
        routes.put("user/userRegister", r -> {
            // The password is read untrimmed from p, so spaces count toward the 6 to 18
            // characters.
            String phone = r.s("phone"), pw = r.p.getOrDefault("password", "");
            if (byPhone.containsKey(phone)) {
                return fail("该手机号已注册");
            }
            if (pw.length() < 6 || pw.length() > 18) {
                return fail("密码长度为6-18位");
            }
            // The length check runs before smsError, so a rejected password does not use up the
            // code.
            String err = smsError(r, "2");
            return err != null ? fail(err) : session(newUser(phone, pw));
        });
        routes.put("user/login", r -> {
            User u = byPhone.get(r.s("phone"));
            String pw = loginPassword(r.s("password"));
            // An unknown phone is reported before the password is looked at; a wrong or
            // undecodable password gets one shared answer.
            if (u == null) {
                return fail("该手机号未注册");
            }
            return pw != null && sha(pw).equals(u.pwd) ? session(u) : fail("账号或密码错误");
        });
        routes.put("user/smsLogin", r -> {
            String err = smsError(r, "1");
            if (err != null) {
                return fail(err);
            }
            User u = byPhone.get(r.s("phone"));
            // An unknown phone gets an account with a random 16-character password, so SMS login
            // also registers.
            return session(u != null ? u : newUser(r.s("phone"), rand(16)));
        });
        routes.put("user/resetPassword", r -> {
            String pw = r.p.getOrDefault("newPassword", "");
            User u = byPhone.get(r.s("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (pw.length() < 6 || pw.length() > 18) {
                return fail("密码长度为6-18位");
            }
            String err = smsError(r, "3");
            if (err != null) {
                return fail(err);
            }
            // Sessions are not touched, so tokens already issued stay valid after a reset.
            u.pwd = sha(pw);
            return ok("修改成功");
        });
        // An openid not yet bound to a phone (userThirdPartyBindRegister) answers -10, which opens the bind screen.
        routes.put("user/userThirdPartyLogin", r -> {
            // Platform accounts are keyed "type:openid", so the same openid on two platforms stays
            // separate.
            User u = byOpenid.get(r.s("type") + ":" + r.s("openid"));
            return u != null ? session(u) : o("code", -10, "msg", "该账号未绑定手机号");
        });
        // Binds the platform account to the phone (SMS-checked, smsType 1); a new phone gets an account from its profile.
        routes.put("user/userThirdPartyBindRegister", r -> {
            if (r.s("openid").isEmpty() || r.s("type").isEmpty()) {
                return fail("第三方账号信息缺失");
            }
            String err = smsError(r, "1");
            if (err != null) {
                return fail(err);
            }
            // An existing phone's account keeps its profile; only a new account takes name,
            // headSrc and sex from the platform. Binding the same openid again points it at the
            // new phone's account.
            User u = byPhone.get(r.s("phone"));
            if (u == null) {
                u = newUser(r.s("phone"), rand(16));
                u.realName = r.s("name").isEmpty() ? u.realName : r.s("name");
                u.icon = r.s("headSrc").isEmpty() ? u.icon : r.s("headSrc");
                u.gender = r.s("sex");
            }
            byOpenid.put(r.s("type") + ":" + r.s("openid"), u);
            return session(u);
        });
        routes.put("user/userTokenVerify", r -> {
            // verifyType is "1" only when a token is sent and fails to resolve or mismatches
            // userId; sending no token counts as valid.
            boolean bad = !r.s("userToken").isEmpty() && me(r) == null;
            JsonObject j = data(o("verifyType", bad ? "1" : "0"));
            j.addProperty("msg", bad ? "登录已失效，请重新登录" : "ok");
            return j;
        });
        routes.put("user/updateUserInfo", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            // A field changes only when its key is sent. An empty value clears it, and values are
            // trimmed.
            u.realName = r.p.containsKey("realName") ? r.s("realName") : u.realName;
            u.bio = r.p.containsKey("bio") ? r.s("bio") : u.bio;
            u.gender = r.p.containsKey("gender") ? r.s("gender") : u.gender;
            u.icon = r.p.containsKey("icon") ? r.s("icon") : u.icon;
            u.comeFrom = r.p.containsKey("comeFrom") ? r.s("comeFrom") : u.comeFrom;
            return data(userData(u));
        });
        routes.put("user/updatePassword", r -> {
            User u = me(r);
            String pw = r.p.getOrDefault("newPassword", "");
            if (u == null) {
                return noUser(r);
            }
            // The old password is checked before the new one's length.
            if (!sha(r.p.getOrDefault("oldPassword", "")).equals(u.pwd)) {
                return fail("原密码错误");
            }
            if (pw.length() < 6 || pw.length() > 18) {
                return fail("密码长度为6-18位");
            }
            u.pwd = sha(pw);
            return ok("修改成功");
        });
        routes.put("my/autonymSelect", r -> {
            User u = me(r);
            return u == null ? noUser(r) : data(o("cardStatus", u.cardStatus, "cardName", u.cardName,
                    "cardNum", u.cardNum, "cardIdFront", u.cardFront, "cardIdReverse", u.cardBack));
        });
        // A complete submission waits for the administrator's review (cardStatus "1"; see /debug/autonymReview).
        routes.put("my/autonymUpdate", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            // Only the length of cardNum is checked: 18 characters of any kind.
            if (r.s("cardName").isEmpty() || r.s("cardNum").length() != 18) {
                return fail("请填写真实姓名和18位身份证号");
            }
            if (r.s("cardIdFront").isEmpty() || r.s("cardIdReverse").isEmpty()) {
                return fail("请上传身份证正反面照片");
            }
            u.cardName = r.s("cardName");
            u.cardNum = r.s("cardNum");
            u.cardFront = r.s("cardIdFront");
            u.cardBack = r.s("cardIdReverse");
            // A new submission sets status "1" whatever the status was, approved or refused
            // included.
            u.cardStatus = "1";
            return ok("提交成功");
        });
        routes.put("upload/upload_image", r -> upload(r, false));
        routes.put("upload/upload_video", r -> upload(r, true));
        routes.put("upload/uploadUserAvatar", r -> upload(r, false));
        // fansCount is always 0. attentionCount is the number of subscribed columns, and
        // circlesCount the number of the caller's posts.
        routes.put("my/fansCount", r -> me(r) == null ? noUser(r) : data(0));
        routes.put("my/attentionCount", r -> me(r) == null ? noUser(r) : data(me(r).subs.size()));
        routes.put("my/circlesCount", r -> me(r) == null ? noUser(r)
                : data(filter(circles, c -> str(c, "userId").equals("" + me(r).id)).size()));
    }

    JsonObject upload(Req r, boolean video) {
        if (me(r) == null) {
            return noUser(r);
        }
        // All three upload routes read the multipart field "file".
        Object[] f = r.files.get("file");
        if (f == null || ((byte[]) f[2]).length == 0) {
            return fail("请选择文件");
        }
        // The stored name is "u", the next seq and the original extension from the last dot:
        // "clip.v2.mp4" with seq at 1010 gives u1011.mp4. A name without a dot gets no extension.
        String fn = (String) f[0], name = "u" + (++seq) + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
        files.put(name, new Object[]{f[1], f[2]});
        // A video's poster URL uses the same seq (poster1011.png), which /img/ serves as the
        // placeholder.
        return video ? data(o("url", base + "files/" + name, "imgPath", img + "poster" + seq + ".png"))
                : data(o("url", base + "files/" + name));
    }

    // ------------------------------------------------------------------ content

    JsonObject node(String id) {
        return nodes.get(id);
    }

    List<JsonObject> children(String parent) {
        return filter(new ArrayList<>(nodes.values()), n -> str(n, "parent").equals(parent));
    }

    JsonObject col(JsonObject n, User u) {
        String id = str(n, "id");
        // A node without a known parent gives "" for the parent name, since str accepts a null
        // object.
        JsonObject p = node(str(n, "parent"));
        // url falls back to img + "node<id>.png". subscriptionidStatus is "Y" only for a logged-in
        // caller who subscribed to this column.
        return o("id", id, "name", str(n, "name"), "number", str(n, "number"),
                "url", n.has("url") ? str(n, "url") : img + "node" + id + ".png", "webUrl", str(n, "webUrl"),
                "columnType", str(n, "columnType"), "columnId", str(n, "columnId"), "metaDescription", str(n, "metaDescription"),
                "subscriptionidStatus", u != null && u.subs.contains(id) ? "Y" : "N",
                "parent", o("id", str(n, "parent"), "name", str(p, "name")));
    }

    List<JsonObject> cols(List<JsonObject> l, User u) {
        List<JsonObject> out = new ArrayList<>();
        l.forEach(n -> out.add(col(n, u)));
        return out;
    }

    JsonObject article(String id) {
        return byId(articles, "id", id);
    }

    /** The NewBean row of an article (no HTML body). */
    JsonObject row(JsonObject a) {
        // nodeId is the first of the article's nodes, or "" when it has none.
        List<String> ns = strs(a, "nodes");
        // Missing fields take defaults: source from config, p0 1, smallImage img + "a<id>.png",
        // sm4Type "N". id and views become ints, so a non-numeric id gives 0.
        JsonObject j = o("id", (int) num(a, "id"), "title", str(a, "title"), "source", a.has("source") ? str(a, "source") : str(d.getAsJsonObject("config"), "source"),
                "publishDate", str(a, "publishDate"), "p0", a.has("p0") ? (int) num(a, "p0") : 1,
                "smallImage", a.has("smallImage") ? str(a, "smallImage") : img + "a" + str(a, "id") + ".png",
                "images", imgs(strs(a, "images")), "nodeId", ns.isEmpty() ? "" : ns.get(0), "webUrl", str(a, "webUrl"),
                "tags", str(a, "tags"), "columnType", str(a, "columnType"), "slideshowId", str(a, "slideshowId"),
                "slideshowTitle", str(a, "slideshowTitle"), "views", (int) num(a, "views"), "videoUrl", str(a, "videoUrl"),
                "description", str(a, "description"), "sm4Type", a.has("sm4Type") ? str(a, "sm4Type") : "N");
        return j;
    }

    List<JsonObject> rows(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        l.forEach(a -> out.add(row(a)));
        return out;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> s = new ArrayList<>(l);
        // publishDate is compared as text, which follows date order while every date has the same
        // zero-padded pattern. The newest comes first, and the source list is not changed.
        s.sort(Comparator.comparing((JsonObject a) -> str(a, "publishDate")).reversed());
        return s;
    }

    boolean inNode(JsonObject a, String nodeId) {
        return strs(a, "nodes").contains(nodeId);
    }

    List<JsonObject> inNodeTree(String nodeId) {
        // Covers the node and its direct children; articles found only under grandchildren are
        // left out.
        List<String> ids = new ArrayList<>(List.of(nodeId));
        children(nodeId).forEach(c -> ids.add(str(c, "id")));
        return filter(articles, a -> ids.stream().anyMatch(i -> inNode(a, i)));
    }

    /** article/list filters: nodeId, number (a column code), specialId, p1 (2 = slide items, others = normal items). */
    List<JsonObject> articleList(Req r) {
        // newest and filter return new lists, so the later sort never reorders the shared articles
        // list. Each filter narrows the result of the one before.
        List<JsonObject> l = newest(articles);
        if (!r.s("nodeId").isEmpty()) {
            l = filter(l, a -> inNode(a, r.s("nodeId")));
        }
        if (!r.s("number").isEmpty()) {
            List<String> ids = new ArrayList<>();
            // number is a column code that several nodes may share; an article in any of them
            // passes.
            nodes.values().stream().filter(n -> str(n, "number").equals(r.s("number"))).forEach(n -> ids.add(str(n, "id")));
            l = filter(l, a -> ids.stream().anyMatch(i -> inNode(a, i)));
        }
        if (!r.s("specialId").isEmpty()) {
            l = filter(l, a -> strs(a, "specialId").contains(r.s("specialId")));
        }
        if (!r.s("p1").isEmpty()) {
            boolean slide = r.s("p1").equals("2");
            // p1 "2" keeps slide items; any other non-empty p1 keeps articles whose p1 is not "2".
            l = filter(l, a -> str(a, "p1").equals("2") == slide);
        }
        if (r.s("sequence").equals("D")) {
            // sequence "D" orders by views, highest first, in place of newest first.
            l.sort(Comparator.comparingDouble((JsonObject a) -> -num(a, "views")));
        }
        return l;
    }

    JsonObject special(JsonObject s) {
        return o("id", (int) num(s, "id"), "title", str(s, "title"), "smallImage", str(s, "smallImage"),
                "categoryName", str(s, "categoryName"), "categoryId", (int) num(s, "categoryId"));
    }

    List<JsonObject> specials() {
        List<JsonObject> l = new ArrayList<>();
        list("specials").forEach(s -> l.add(special(s)));
        return l;
    }

    JsonObject live(JsonObject l) {
        // Works on a copy without owner, so answers built with it carry no owner phone; id becomes
        // an int.
        JsonObject j = l.deepCopy();
        j.remove("owner");
        j.addProperty("id", (int) num(l, "id"));
        return j;
    }

    List<JsonObject> liveRows(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        l.forEach(x -> out.add(live(x)));
        return out;
    }

    /** The show on air now in a channel's day plan: [start, end, name] rows. */
    JsonArray showNow(JsonObject ch) {
        // LocalTime.toString begins with HH:mm, so t is e.g. "19:30".
        String t = LocalTime.now().toString().substring(0, 5);
        for (JsonElement e : shows(ch)) {
            JsonArray s = e.getAsJsonArray();
            // A row matches when start <= t < end as text, so 19:30 falls in
            // ["19:00","20:00",...]. A row crossing midnight such as ["23:00","01:00"] never
            // matches, since its end sorts before its start. The first matching row wins.
            if (s.get(0).getAsString().compareTo(t) <= 0 && t.compareTo(s.get(1).getAsString()) < 0) {
                return s;
            }
        }
        return null;
    }

    JsonArray shows(JsonObject ch) {
        // Uses the channel's own "shows", or else the shared day plan at the top of data.json.
        return ch.has("shows") ? ch.getAsJsonArray("shows") : d.getAsJsonArray("shows");
    }

    JsonObject channel(JsonObject ch) {
        JsonArray s = showNow(ch);
        String url = str(ch, "channelLiveUrl");
        // Live URLs of typeId 1 and 2 are encrypted when non-empty, and the show fields are null
        // when nothing is on air. showId joins channelId and start time: 5 and "19:00" give
        // "519:00".
        return o("channelId", (int) num(ch, "channelId"), "channelName", str(ch, "channelName"),
                "channelIcon", str(ch, "channelIcon"), "channelLiveUrl", str(ch, "typeId").matches("[12]") && !url.isEmpty() ? sm4(url) : url,
                "channelVodUrl", str(ch, "channelVodUrl"), "isNow", s != null, "showId", s == null ? null : str(ch, "channelId") + s.get(0).getAsString(),
                "showName", s == null ? null : s.get(2), "showPic", str(ch, "channelIcon"),
                "showStarttime", s == null ? null : s.get(0), "showEndtime", s == null ? null : s.get(1));
    }

    JsonObject vod(JsonObject v) {
        JsonObject j = v.deepCopy();
        // Each case loses its lyrics text and gains a caseCaptionsUrl instead; cases without
        // lyrics get "".
        JsonArray cases = new JsonArray();
        int i = 0;
        for (JsonObject c : arr(v, "caseInfoList")) {
            JsonObject x = c.deepCopy();
            x.remove("lrc");
            // The index counts every case, with or without lyrics, matching how lyrics indexes
            // caseInfoList.
            x.addProperty("caseCaptionsUrl", c.has("lrc") ? base + "lrc/" + str(v, "subjectId") + "/" + i : "");
            cases.add(x);
            i++;
        }
        j.add("caseInfoList", cases);
        return j;
    }

    String lyrics(String path) {
        // Expects exactly "subjectId/index". An unknown subject, a non-numeric or out-of-range
        // index, or a case without "lrc" gives null.
        String[] p = path.split("/");
        JsonObject v = p.length == 2 ? byId(list("vods"), "subjectId", p[0]) : null;
        List<JsonObject> cases = v == null ? List.of() : arr(v, "caseInfoList");
        int i = p.length == 2 && p[1].matches("\\d+") ? Integer.parseInt(p[1]) : -1;
        return i >= 0 && i < cases.size() && cases.get(i).has("lrc") ? str(cases.get(i), "lrc") : null;
    }

    JsonObject weather(Req r) {
        if (r.s("weaid").isEmpty()) {
            // Failures here use the weather format, success "0" with a msgid, not code 0.
            return o("success", "0", "msgid", "1000101", "msg", "weaid不能为空");
        }
        JsonObject w = d.getAsJsonObject("weather");
        // A weaid not in the weather data takes the "*" entry. The copy keeps data.json unchanged
        // while citynm and days are set per request.
        JsonObject res = (w.has(r.s("weaid")) ? w.getAsJsonObject(r.s("weaid")) : w.getAsJsonObject("*")).deepCopy();
        res.addProperty("citynm", r.s("weaid"));
        res.addProperty("days", LocalDate.now().toString());
        return o("success", "1", "result", res);
    }

    void content() {
        JsonObject cfg = d.getAsJsonObject("config");
        routes.put("common/whiteColours", r -> data(o("deploy", str(cfg, "deploy"))));
        routes.put("common/publicSet", r -> data(o("commentSet", str(cfg, "commentSet"))));
        routes.put("common/dictList", r -> all(filter(arr(cfg, "dicts"), x -> str(x, "number").equals(r.s("number")))));
        routes.put("common/cmsVersionUpdate", r -> data(cfg.get("version")));
        routes.put("ad/info", r -> all(filter(list("ads"), a -> str(a, "number").equals(r.s("number")))));
        routes.put("home/index", r -> {
            JsonObject h = d.getAsJsonObject("home");
            Function<String, List<JsonObject>> ids = k -> {
                List<JsonObject> l = new ArrayList<>();
                strs(h, k).forEach(i -> l.add(row(article(i))));
                return l;
            };
            Function<String, List<JsonObject>> cs = k -> {
                List<JsonObject> l = new ArrayList<>();
                strs(h, k).forEach(i -> l.add(col(node(i), me(r))));
                return l;
            };
            List<JsonObject> lv = new ArrayList<>(lives);
            // false sorts before true, so lives with status "1" come first and the rest keep their
            // order.
            lv.sort(Comparator.comparing((JsonObject x) -> !str(x, "status").equals("1")));
            // The notices are all articles of node "597", newest first; infoList holds the five
            // newest of the node named by home.infoNode.
            return data(o("bannerList", ids.apply("banner"), "iconList", cs.apply("icons"),
                    "noticeList", rows(newest(filter(articles, a -> inNode(a, "597")))),
                    "trabeculateList", cs.apply("strip"), "infoList", rows(newest(filter(articles, a -> inNode(a, str(h, "infoNode")))).stream().limit(5).collect(java.util.stream.Collectors.toList())),
                    "activityLiveList", liveRows(lv), "enjoyList", ids.apply("enjoy"), "specialList", specials(),
                    "videoList", ids.apply("video")));
        });
        routes.put("node/columnDetail", r -> node(r.s("nodeId")) == null ? fail("栏目不存在") : data(col(node(r.s("nodeId")), me(r))));
        routes.put("node/columnList", r -> all(cols(children(r.s("parentColumnId")), me(r))));
        routes.put("home/indexParentNodeInfo", r -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject n : children(r.s("parentColumnId"))) {
                // Builds one group per direct child column; an empty p0 keeps every article.
                List<JsonObject> l = filter(articles, a -> inNode(a, str(n, "id"))
                        && (r.s("p0").isEmpty() || str(a, "p0").equals(r.s("p0"))));
                groups.add(o("name", str(n, "name"), "infoDtoList", rows(l)));
            }
            return all(groups);
        });
        routes.put("article/list", r -> page(rows(articleList(r)), r));
        // Lists every non-slide article, newest first, with no other filter.
        routes.put("article/listwaterfall", r -> page(rows(newest(filter(articles, a -> !str(a, "p1").equals("2")))), r));
        // Matches titles case-insensitively by substring; an empty text matches every article.
        routes.put("article/listText", r -> page(rows(newest(filter(articles,
                a -> str(a, "title").toLowerCase().contains(r.s("text").toLowerCase())))), r));
        routes.put("article/listvillages", r -> page(rows(newest(inNodeTree(r.s("nodeId")))), r));
        routes.put("article/details", r -> {
            JsonObject a = article(r.s("infoId"));
            if (a == null) {
                return fail("内容不存在");
            }
            // The view count is raised on the stored article, so it lasts for the run and counts
            // every call, logged in or not.
            a.addProperty("views", (int) num(a, "views") + 1);
            User u = me(r);
            if (u != null) {
                if (!LocalDate.now().equals(u.browseDay)) {
                    u.browseDay = LocalDate.now();
                    u.browsed.clear();
                }
                // The day's browsing task pays once, on the article that reaches its count.
                JsonObject t = task("browse_the_article");
                // Pays exactly when the count-th distinct article of the day is read: with count 5
                // the fifth new id pays and later reads do not. A missing task gives count 0,
                // which never equals a size of at least 1, so nothing pays.
                if (u.browsed.add(r.s("infoId")) && u.browsed.size() == num(t, "count")) {
                    u.points += (int) num(t, "integral");
                }
            }
            JsonObject j = row(a);
            j.addProperty("text", str(a, "text"));
            return data(j);
        });
        routes.put("article/correlationList", r -> {
            JsonObject a = article(r.s("infoId"));
            List<String> own = a == null ? List.of() : strs(a, "nodes");
            // A nodeId of "null" counts as missing, and the article's own first node is used
            // instead.
            String node = !r.s("nodeId").isEmpty() && !r.s("nodeId").equals("null") ? r.s("nodeId") : own.isEmpty() ? "" : own.get(0);
            // x != a compares identity, leaving out the article asked about.
            return page(rows(newest(filter(articles, x -> x != a && inNode(x, node)))), r);
        });
        routes.put("article/specialList", r -> page(specials(), r));
        routes.put("media/home", r -> {
            List<JsonObject> secs = new ArrayList<>();
            for (JsonObject s : list("mediaSections")) {
                // typeId selects the channels and vods of that type. Type "8" puts its channels in
                // otherData instead of liveData, "7" adds the newest articles of the section's
                // node, and "6" adds the papers.
                String t = str(s, "typeId");
                List<JsonObject> ch = new ArrayList<>(), vods = new ArrayList<>();
                filter(list("channels"), c -> str(c, "typeId").equals(t)).forEach(c -> ch.add(channel(c)));
                filter(list("vods"), v -> str(v, "vodType").equals(t)).forEach(v -> vods.add(vod(v)));
                secs.add(o("name", str(s, "name"), "typeId", t, "liveData", t.equals("8") ? new JsonArray() : ch,
                        "otherData", t.equals("8") ? ch : new JsonArray(), "vodData", vods,
                        "newsData", t.equals("7") ? rows(newest(filter(articles, a -> inNode(a, str(s, "nodeId"))))) : new JsonArray(),
                        "paperData", t.equals("6") ? list("papers") : new JsonArray()));
            }
            return all(secs);
        });
        routes.put("media/channelMore", r -> {
            List<JsonObject> ch = new ArrayList<>();
            filter(list("channels"), c -> str(c, "typeId").equals(r.s("typeId"))).forEach(c -> ch.add(channel(c)));
            return page(ch, r);
        });
        routes.put("media/tvShowDetail", r -> {
            JsonObject ch = byId(list("channels"), "channelId", r.s("channelId"));
            if (ch == null) {
                return fail("频道不存在");
            }
            List<JsonObject> days = new ArrayList<>();
            String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            // Covers seven days, oldest first and ending today; every day repeats the same show
            // plan.
            for (int i = 6; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                JsonArray showList = new JsonArray();
                for (JsonElement e : shows(ch)) {
                    JsonArray s = e.getAsJsonArray();
                    // channelVodUrl gets the day as yyyyMMdd and the start as HHmm, so a 19:00
                    // show gives start=1900.
                    showList.add(o("showStarttime", s.get(0), "showEndtime", s.get(1), "showName", s.get(2),
                            "channelVodUrl", str(ch, "channelVodUrl") + "?day=" + day.toString().replace("-", "")
                                    + "&start=" + s.get(0).getAsString().replace(":", "")));
                }
                // week comes from the day of week (Monday is value 1, index 0); data is the MM-dd
                // part of the date.
                days.add(o("week", week[day.getDayOfWeek().getValue() - 1], "data", day.toString().substring(5), "showList", showList));
            }
            return all(days);
        });
        routes.put("media/vodShowCaseList", r -> {
            JsonObject v = byId(list("vods"), "subjectId", r.s("subjectId"));
            return v == null ? fail("节目不存在") : page(arr(vod(v), "caseInfoList"), r);
        });
        routes.put("media/vodShowMore", r -> {
            List<JsonObject> l = new ArrayList<>();
            filter(list("vods"), v -> str(v, "vodType").equals(r.s("typeId"))).forEach(v -> l.add(vod(v)));
            return page(l, r);
        });
        routes.put("media/paperMore", r -> page(list("papers"), r));
        routes.put("media/paperDetail", r -> {
            // Logged without a login check; userId is whatever the client sent.
            logs.get("paperReads").add(o("pagerId", r.s("pagerId"), "userId", r.s("userId"), "time", now()));
            return ok("ok");
        });
        // username filters by the live's owner phone; an empty one lists all lives.
        routes.put("live/list", r -> page(liveRows(filter(lives, l -> r.s("username").isEmpty()
                || str(l, "owner").equals(r.s("username")))), r));
        routes.put("live/details", r -> {
            JsonObject l = byId(lives, "id", r.s("id"));
            return l == null ? fail("直播不存在") : data(live(l));
        });
        routes.put("circles/activityCirclesList", r -> page(list("activities"), r));
        routes.put("circles/activityCirclesSelect", r -> {
            JsonObject a = byId(list("activities"), "id", r.s("activityId"));
            return a == null ? fail("活动不存在") : data(a);
        });
        routes.put("circles/activitySeedSave", r -> {
            User u = me(r);
            JsonObject a = byId(list("activities"), "id", r.s("activityId"));
            if (u == null) {
                return noUser(r);
            }
            // Only status "0" accepts sign-ups, and each user signs up once per activity.
            if (a == null || !str(a, "status").equals("0")) {
                return fail("该活动不在报名时间");
            }
            if (u.signUps.contains(str(a, "id"))) {
                return fail("您已报名该活动");
            }
            // A missing totalNum counts as 0, which makes the activity full.
            if (num(a, "applyNum") >= num(a, "totalNum")) {
                return fail("报名人数已满");
            }
            u.signUps.add(str(a, "id"));
            // list returns the objects inside d, so later lookups see the raised applyNum.
            a.addProperty("applyNum", (int) num(a, "applyNum") + 1);
            return ok("报名成功");
        });
        routes.put("circles/needMenuList", r -> all(list("needMenu")));
        routes.put("political/telephoneList", r -> page(list("hotlines"), r));
        routes.put("political/politicalList", r -> page(list("officials"), r));
        // Departments are the columns under node "252", with no subscription flags.
        routes.put("political/orgList", r -> all(cols(children("252"), null)));
        routes.put("political/transactionList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : byTime(inquiries)) {
                List<String> im = strs(q, "images");
                // imageTitle is the first image, or img + "inquiry.png" when there is none.
                l.add(o("id", str(q, "id"), "title", str(q, "title"), "department", str(q, "department"),
                        "beforeDate", before((long) num(q, "time")), "auditType", str(q, "auditType"),
                        "imageTitle", im.isEmpty() ? img + "inquiry.png" : im.get(0)));
            }
            return page(l, r);
        });
        routes.put("political/transactionDetails", r -> {
            // The parameter here is "Id" with a capital I.
            JsonObject q = byId(inquiries, "id", r.s("Id"));
            if (q == null) {
                return fail("内容不存在");
            }
            long t = (long) num(q, "time");
            boolean done = str(q, "auditType").equals("0");
            // auditType "0" means handled, and the finish time shown is one day after creation.
            return data(o("title", str(q, "title"), "createTime", date(t), "auditFinishTime", done ? date(t + 86400_000L) : "",
                    "revertName", str(q, "revertName"), "department", str(q, "department"), "details", str(q, "details"),
                    "revertDetails", str(q, "revertDetails"), "images", imgs(strs(q, "images")), "auditType", str(q, "auditType")));
        });
        // Share of inquiries handled (classify 1), of handled ones rated satisfied (0), or their mean (2), per department,
        // over the last year/month/week/day (type 0..3).
        routes.put("political/feedbackRanking", r -> {
            // Windows in hours are 8760 (type 0), 720, 168 and 24 (type 3); other types are
            // clamped into that range.
            long window = new long[]{8760, 720, 168, 24}[Math.min(3, Math.max(0, r.n("type", 0)))] * 3600_000L;
            Map<String, double[]> by = new LinkedHashMap<>();
            for (JsonObject q : inquiries) {
                if (System.currentTimeMillis() - (long) num(q, "time") <= window) {
                    // c[0] counts inquiries in the window, c[1] the handled ones, and c[2] the
                    // handled ones marked satisfied.
                    double[] c = by.computeIfAbsent(str(q, "department"), k -> new double[3]);
                    boolean done = str(q, "auditType").equals("0");
                    c[0]++;
                    c[1] += done ? 1 : 0;
                    c[2] += done && q.has("satisfied") && q.get("satisfied").getAsBoolean() ? 1 : 0;
                }
            }
            int cl = r.n("classify", 1);
            List<JsonObject> l = new ArrayList<>();
            by.forEach((k, c) -> {
                // Example: 4 inquiries, 3 handled and 2 of those satisfied give handled 0.75 and
                // satisfied 0.6667. classify 2 averages them to 0.7083, which rounds to 0.71. A
                // department with nothing handled has satisfied 0.
                double handled = c[1] / c[0], satisfied = c[1] == 0 ? 0 : c[2] / c[1];
                double v = cl == 0 ? satisfied : cl == 2 ? (handled + satisfied) / 2 : handled;
                // percentage is a fraction rounded to two decimals, not a value times 100.
                l.add(o("name", k, "percentage", Math.round(v * 100) / 100.0));
            });
            // Sorts highest first; equal values keep the order in which departments first
            // appeared.
            l.sort(Comparator.comparingDouble((JsonObject x) -> -num(x, "percentage")));
            return page(l, r);
        });
    }

    // ------------------------------------------------------------------ user actions

    JsonObject commentRow(JsonObject c) {
        return o("id", (int) num(c, "id"), "parentId", str(c, "parentId"), "realName", str(c, "realName"),
                "avatar", str(c, "avatar"), "text", str(c, "text"), "creationDate", date((long) num(c, "time")));
    }

    JsonObject post(JsonObject c, User u) {
        List<String> names = new ArrayList<>();
        boolean mine = false;
        // praiscCheck is true when the caller is among the praisers; praiseData lists names as
        // they were at praise time.
        for (JsonObject p : arr(c, "praise")) {
            names.add(str(p, "name"));
            mine |= u != null && str(p, "uid").equals("" + u.id);
        }
        return o("id", (int) num(c, "id"), "content", str(c, "content"), "type", (int) num(c, "type"),
                "circlesIcon", str(c, "icon"), "circlesUsername", str(c, "username"), "circlesBio", str(c, "bio"),
                "beforeDate", before((long) num(c, "time")), "videoUrl", str(c, "videoUrl"), "videoImg", str(c, "videoImg"),
                "imgUrls", imgs(strs(c, "imgUrls")), "comments", circleComments(str(c, "id")), "voteMarks", o("praiscCheck", mine, "praiseData", names));
    }

    /** A user's one volunteer record: saved once, then updated by its id. */
    JsonObject volunteer(Req r, boolean update) {
        User u = me(r);
        if (u == null) {
            return noUser(r);
        }
        // Saving needs no existing record; updating needs one whose id equals the sent id.
        if (update ? u.volunteer == null || !str(u.volunteer, "id").equals(r.s("id")) : u.volunteer != null) {
            return fail(update ? "志愿者信息不存在" : "您已注册志愿者");
        }
        if (r.s("name").isEmpty() || !r.s("phone").matches("1\\d{10}") || r.s("content").isEmpty()) {
            return fail("请完整填写姓名、手机号和服务意向");
        }
        // An update keeps the record's id and replaces all other fields.
        u.volunteer = o("id", update ? str(u.volunteer, "id") : "" + (++seq), "name", r.s("name"), "phone", r.s("phone"),
                "content", r.s("content"));
        return ok("提交成功");
    }

    List<JsonObject> circleComments(String id) {
        List<JsonObject> cs = new ArrayList<>();
        // Keeps only type "1" comments on this post, newest first, reduced to name and text.
        filter(byTime(comments), x -> str(x, "type").equals("1") && str(x, "infoId").equals(id))
                .forEach(x -> cs.add(o("username", str(x, "realName"), "text", str(x, "text"))));
        return cs;
    }

    JsonObject coupon(JsonObject c, User u) {
        JsonObject j = c.deepCopy();
        String code = u == null ? null : u.coupons.get(str(c, "id"));
        // offDate is compared with today as yyyy-MM-dd text, so a coupon stays valid through its
        // last day.
        boolean expired = str(c, "offDate").compareTo(LocalDate.now().toString()) < 0;
        // receiveStatus is 1 once the caller has claimed the coupon; receiveUseStatus is 2 once
        // expired, else 0. Working on a copy keeps data.json unchanged.
        j.addProperty("receiveStatus", code == null ? 0 : 1);
        j.addProperty("receiveUseStatus", expired ? 2 : 0);
        j.addProperty("couponCode", code == null ? "" : code);
        return j;
    }

    /** An earning task of the task centre, with its count and points, by its key. */
    JsonObject task(String key) {
        // Looks up sign.earnlist by key. A missing task gives null, and num on it gives 0.
        return byId(arr(d.getAsJsonObject("sign"), "earnlist"), "key", key);
    }

    /** Sign-in points per day of a 7-day streak cycle, and the state the task centre shows. */
    JsonObject signState(User u) {
        List<JsonObject> pts = new ArrayList<>();
        JsonArray p = d.getAsJsonObject("sign").getAsJsonArray("points");
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(u.lastSign);
        // The streak survives only if the last sign-in was today or yesterday; otherwise it counts
        // as 0.
        int streak = signed || today.minusDays(1).equals(u.lastSign) ? u.streak : 0;
        // done is how many days of the current 7-day cycle are ticked. Signed today with streak 8
        // gives (8 - 1) % 7 + 1 = 1. Not yet signed, with streak 7 from yesterday, gives 7 % 7 =
        // 0, a new cycle.
        int done = streak == 0 ? 0 : signed ? (streak - 1) % 7 + 1 : streak % 7;
        for (int i = 0; i < 7; i++) {
            pts.add(o("status", i < done, "integral", p.get(i).getAsInt(), "value", "第" + (i + 1) + "天"));
        }
        // integral is p[streak % 7]. Before signing, it is what signing today pays: streak 2 pays
        // day 3's points. After signing, it already shows tomorrow's. sign.points needs at least 7
        // entries.
        return o("integralTotal", u.points, "signDayNum", streak, "signBool", signed, "key", "sign_in",
                "integral", p.get(streak % 7).getAsInt(), "id", today.toString().replace("-", ""), "signDay", pts,
                "earnlist", d.getAsJsonObject("sign").get("earnlist"));
    }

    JsonObject vote(JsonObject v, User u, boolean byCount) {
        List<JsonObject> ops = arr(v, "options");
        List<JsonObject> ranked = new ArrayList<>(ops);
        // Sorts by count, highest first, with ties in data order; every option id must be in
        // optionCounts.
        ranked.sort(Comparator.comparingInt((JsonObject x) -> -optionCounts.get(str(x, "optionId"))));
        String[] names = {"第一名", "第二名", "第三名"};
        String t = now(), mine = u == null ? null : u.votes.get(str(v, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject op : byCount ? ranked : ops) {
            // rank is the place by count even when the list is in data order; the top three get
            // named places and later ones a numbered form.
            int rank = ranked.indexOf(op);
            String id = str(op, "optionId");
            // isvoted is 101 before start and 102 after end, with times compared as yyyy-MM-dd
            // HH:mm:ss text. Otherwise it is 104 if the caller has not voted, 103 on the option
            // chosen and 100 on the others.
            int state = t.compareTo(str(v, "start")) < 0 ? 101 : t.compareTo(str(v, "end")) > 0 ? 102
                    : mine == null ? 104 : mine.equals(id) ? 103 : 100;
            out.add(o("optionId", (int) num(op, "optionId"), "optionSeq", str(op, "optionSeq"), "optionTitle", str(op, "optionTitle"),
                    "optiontDescription", str(op, "optiontDescription"), "isvoted", state, "optionCount", optionCounts.get(id),
                    "rank", rank < 3 ? names[rank] : "第" + (rank + 1) + "名"));
        }
        return all(out);
    }

    void actions() {
        routes.put("common/visitLogSave", r -> {
            logs.get("visits").add(o("type", r.s("type"), "infoId", r.s("infoId"), "varietyType", r.s("varietyType"),
                    "device", r.s("device"), "userId", r.s("userId"), "time", now()));
            // Types 51 to 55 report a share to a platform: the sharing task pays for each.
            User u = me(r);
            // Visit types 51 to 55 pay the share task on every call, with no daily limit; an
            // anonymous visit is logged but pays nothing.
            if (u != null && r.s("type").matches("5[1-5]")) {
                u.points += (int) num(task("share_content"), "integral");
            }
            return ok("ok");
        });
        routes.put("common/watchLongSave", r -> {
            // Non-numeric times count as 0, and a negative span is stored as 0 seconds.
            long ms = lng(r.s("endTime")) - lng(r.s("startTime"));
            logs.get("watches").add(o("channelId", r.s("channelId"), "channelName", r.s("channelName"), "type", r.s("type"),
                    "source", r.s("source"), "seconds", Math.max(0, ms / 1000), "userId", r.s("userId"), "device", r.s("device")));
            return ok("ok");
        });
        routes.put("my/guestbookSave", r -> {
            // No login is needed; only the text is required.
            if (r.s("text").isEmpty()) {
                return fail("请输入反馈内容");
            }
            logs.get("feedback").add(o("mobile", r.s("mobile"), "username", r.s("username"), "text", r.s("text"),
                    "userId", r.s("userId"), "time", now()));
            return ok("提交成功");
        });
        routes.put("my/commentSave", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            if (r.s("text").isEmpty()) {
                return fail("评论内容不能为空");
            }
            // An empty parentId finds nothing, since byId ignores empty ids.
            JsonObject parent = byId(comments, "id", r.s("parentId"));
            if (!r.s("parentId").isEmpty() && parent == null) {
                return fail("回复的评论不存在");
            }
            // A reply takes type and target from its parent; otherwise type defaults to "0". Type
            // "0" targets an article, "1" a circle post and any other type a live.
            String type = parent != null ? str(parent, "type") : r.s("type").isEmpty() ? "0" : r.s("type");
            String info = parent != null ? str(parent, "infoId") : r.s("infoId");
            JsonObject target = type.equals("0") ? article(info) : type.equals("1") ? byId(circles, "id", info) : byId(lives, "id", info);
            if (target == null) {
                return fail("评论的内容不存在");
            }
            // The author's name and avatar are copied at posting time, so later profile changes do
            // not reach old comments.
            comments.add(o("id", "" + (++seq), "type", type, "infoId", info, "parentId", r.s("parentId"), "userId", "" + u.id,
                    "realName", u.realName, "avatar", u.icon, "text", r.s("text"), "time", System.currentTimeMillis()));
            return ok("评论成功");
        });
        routes.put("article/commentList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : byTime(comments)) {
                // Without parentId, both the top-level comments and the replies of the article are
                // listed.
                if (str(c, "type").equals("0") && str(c, "infoId").equals(r.s("infoId"))
                        && (r.s("parentId").isEmpty() || str(c, "parentId").equals(r.s("parentId")))) {
                    l.add(commentRow(c));
                }
            }
            return page(l, r);
        });
        routes.put("my/commentList", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : byTime(comments)) {
                if (str(c, "userId").equals("" + u.id)) {
                    String t = str(c, "type"), id = str(c, "infoId");
                    JsonObject row = commentRow(c);
                    // Type "0" takes title and image from the article row, and type "1" uses the
                    // post's content with img + "circle.png". Other types use the live's title and
                    // coverUrl.
                    JsonObject a = t.equals("0") ? row(article(id)) : null, x = t.equals("1") ? byId(circles, "id", id) : byId(lives, "id", id);
                    row.addProperty("title", a != null ? str(a, "title") : t.equals("1") ? str(x, "content") : str(x, "title"));
                    row.addProperty("infoImage", a != null ? str(a, "smallImage") : t.equals("2") ? str(x, "coverUrl") : img + "circle.png");
                    l.add(row);
                }
            }
            return page(l, r);
        });
        routes.put("my/toArticleOper", r -> {
            User u = me(r);
            return u == null ? noUser(r) : data(o("isFavorite", u.favorites.contains(r.s("infoId")), "isPraise", u.praises.contains(r.s("infoId"))));
        });
        // me(r) gives null for a caller who is not logged in, which toggle answers with noUser.
        routes.put("my/praiseSave", r -> toggle(r, me(r) == null ? null : me(r).praises, "点赞成功", "已取消点赞"));
        routes.put("my/favoriteSave", r -> toggle(r, me(r) == null ? null : me(r).favorites, "收藏成功", "已取消收藏"));
        // reversed lists the most recently added first.
        routes.put("my/praiseList", r -> me(r) == null ? noUser(r) : page(rows(byIds(reversed(me(r).praises))), r));
        routes.put("my/favorite", r -> me(r) == null ? noUser(r) : page(rows(byIds(reversed(me(r).favorites))), r));
        routes.put("node/subscriptionNodeSaveNew", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            if (node(r.s("nodeId")) == null) {
                return fail("栏目不存在");
            }
            // Removing first keeps one entry per column; any status other than "Y" unsubscribes.
            u.subs.remove(r.s("nodeId"));
            if (r.s("status").equals("Y")) {
                u.subs.add(r.s("nodeId"));
            }
            return ok(r.s("status").equals("Y") ? "订阅成功" : "已取消订阅");
        });
        routes.put("node/subscriptionList", r -> {
            User u = me(r);
            // Lists only the direct children of parentColumnId that the caller subscribed to.
            return u == null ? noUser(r) : page(cols(filter(children(r.s("parentColumnId")), n -> u.subs.contains(str(n, "id"))), u), r);
        });
        routes.put("circles/circlesList", r -> {
            List<JsonObject> l = new ArrayList<>();
            byTime(circles).forEach(c -> l.add(post(c, me(r))));
            return page(l, r);
        });
        routes.put("circles/circlesDetails", r -> {
            JsonObject c = byId(circles, "id", r.s("circlesId"));
            return c == null ? fail("内容不存在") : data(post(c, me(r)));
        });
        routes.put("circles/praiseCirclesList", r -> {
            JsonObject c = byId(circles, "id", r.s("circlesId"));
            return c == null ? fail("内容不存在") : data(post(c, me(r)).get("voteMarks"));
        });
        routes.put("circles/praiseCirclesSave", r -> {
            User u = me(r);
            JsonObject c = byId(circles, "id", r.s("circlesId"));
            if (u == null) {
                return noUser(r);
            }
            if (c == null) {
                return fail("内容不存在");
            }
            JsonArray keep = new JsonArray();
            // Rebuilds the praise array without the caller, then adds the caller back for "Y".
            // That allows one praise per user, and a repeated "Y" moves it to the end under the
            // current name.
            arr(c, "praise").stream().filter(p -> !str(p, "uid").equals("" + u.id)).forEach(keep::add);
            if (r.s("oper").equals("Y")) {
                keep.add(o("uid", "" + u.id, "name", u.realName));
            }
            c.add("praise", keep);
            return ok(r.s("oper").equals("Y") ? "点赞成功" : "已取消点赞");
        });
        routes.put("circles/commentCirlesList", r -> {
            JsonObject c = byId(circles, "id", r.s("circlesId"));
            return c == null ? fail("内容不存在") : all(circleComments(str(c, "id")));
        });
        routes.put("circles/circlesSave", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            String type = r.s("type"), content = r.s("content");
            List<String> im = urls(r.s("imgUrls"));
            // Content must be 1 to 300 chars after trimming, counted in UTF-16 units.
            if (content.isEmpty() || content.length() > 300) {
                return fail("请输入300字以内的内容");
            }
            // && binds tighter than ||: type "0" needs images, "1" needs a video URL, "3" needs
            // neither, and any other type fails. The message names the video only for type "1".
            if (type.equals("0") && im.isEmpty() || type.equals("1") && r.s("videoUrl").isEmpty() || !type.matches("[013]")) {
                return fail(type.equals("1") ? "请上传视频" : "请上传图片");
            }
            // Only type "0" keeps image URLs; name, icon and bio are copied from the author at
            // posting time.
            circles.add(o("id", "" + (++seq), "userId", "" + u.id, "type", Integer.parseInt(type), "content", content,
                    "imgUrls", type.equals("0") ? G.toJsonTree(im) : new JsonArray(), "videoUrl", r.s("videoUrl"), "videoImg", r.s("videoImg"),
                    "username", u.realName, "icon", u.icon, "bio", u.bio, "time", System.currentTimeMillis(), "praise", new JsonArray()));
            return ok("发布成功");
        });
        routes.put("circles/cityLifeList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : byTime(cityLife)) {
                // An empty classify lists all items. Each item is a copy with images as objects
                // and beforeDate added.
                if (r.s("classify").isEmpty() || str(c, "classify").equals(r.s("classify"))) {
                    JsonObject j = c.deepCopy();
                    j.add("images", imgs(strs(c, "images")));
                    j.addProperty("beforeDate", before((long) num(c, "time")));
                    l.add(j);
                }
            }
            return page(l, r);
        });
        routes.put("circles/cityLifeDetails", r -> {
            JsonObject c = byId(cityLife, "id", r.s("id"));
            if (c == null) {
                return fail("内容不存在");
            }
            JsonObject j = c.deepCopy();
            j.add("images", imgs(strs(c, "images")));
            j.addProperty("beforeDate", before((long) num(c, "time")));
            return data(j);
        });
        routes.put("circles/cityLifeSave", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            // classify must be "1" or "2", and the phone 11 digits starting with 1.
            if (!r.s("classify").matches("[12]") || r.s("title").isEmpty() || r.s("content").isEmpty()
                    || r.s("name").isEmpty() || !r.s("phone").matches("1\\d{10}")) {
                return fail("请完整填写标题、内容、联系人和手机号");
            }
            // Images are kept only for type "0"; the video URL comes from the videoUrls parameter.
            cityLife.add(o("id", "" + (++seq), "userId", "" + u.id, "classify", r.s("classify"), "type", r.s("type"),
                    "title", r.s("title"), "content", r.s("content"), "name", r.s("name"), "phone", r.s("phone"),
                    "images", r.s("type").equals("0") ? G.toJsonTree(urls(r.s("imagesImage"))) : new JsonArray(), "videoUrl", r.s("videoUrls"),
                    "time", System.currentTimeMillis()));
            return ok("发布成功");
        });
        // Without a record, data is JSON null, which serializeNulls keeps.
        routes.put("circles/volunteerSelect", r -> me(r) == null ? noUser(r) : data(me(r).volunteer));
        routes.put("circles/volunteerSave", r -> volunteer(r, false));
        routes.put("circles/volunteerUpdate", r -> volunteer(r, true));
        routes.put("circles/needSave", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            if (r.s("name").isEmpty() || r.s("phone").isEmpty() || r.s("address").isEmpty() || r.s("content").isEmpty()) {
                return fail("请完整填写姓名、电话、住址和内容");
            }
            JsonObject n = o("id", "" + (++seq), "userId", "" + u.id, "name", r.s("name"), "phone", r.s("phone"),
                    "address", r.s("address"), "content", r.s("content"), "menuId", r.s("menuId"), "time", now());
            // The same object goes into needs and into the needs log.
            needs.add(n);
            logs.get("needs").add(n);
            return ok("提交成功");
        });
        routes.put("political/transactionSave", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            // A known orgId supplies the department name; otherwise the department parameter is
            // used. details falls back to content.
            String dept = node(r.s("orgId")) != null ? str(node(r.s("orgId")), "name") : r.s("department");
            String details = r.s("details").isEmpty() ? r.s("content") : r.s("details");
            if (r.s("title").isEmpty() || details.isEmpty() || dept.isEmpty()) {
                return fail("请填写标题、内容并选择部门");
            }
            // auditType "1" is the unhandled state. images stay plain URL strings, which the list
            // and detail routes read through strs.
            inquiries.add(o("id", "" + (++seq), "userId", "" + u.id, "title", r.s("title"), "details", details, "department", dept,
                    "auditType", "1", "images", urls(r.s("imgUrls")), "time", System.currentTimeMillis()));
            return ok("提交成功");
        });
        routes.put("live/commentList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : byTime(comments)) {
                if (str(c, "type").equals("2") && str(c, "infoId").equals(r.s("liveId"))) {
                    l.add(o("avatar", str(c, "avatar"), "realName", str(c, "realName"), "text", str(c, "text"),
                            "time", date((long) num(c, "time"))));
                }
            }
            return page(l, r);
        });
        routes.put("live/praise", r -> {
            JsonObject l = byId(lives, "id", r.s("id"));
            if (l == null) {
                return fail("直播不存在");
            }
            // No login or per-user limit: each call adds 1.
            l.addProperty("praise", (int) num(l, "praise") + 1);
            return data(o("praiseQuantity", l.get("praise").getAsInt()));
        });
        routes.put("live/allowLive", r -> liveState(r, "1"));
        routes.put("live/liveFinish", r -> liveState(r, null));
        routes.put("integral/signIndex", r -> me(r) == null ? noUser(r) : data(signState(me(r))));
        routes.put("integral/ruleList", r -> all(arr(d.getAsJsonObject("sign"), "earnlist")));
        routes.put("integral/integralSave", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            // sign_in is the only task paid here; browsing and sharing pay inside article/details
            // and common/visitLogSave.
            if (!r.s("earnKey").equals("sign_in")) {
                return fail("未知的积分任务");
            }
            JsonObject s = signState(u);
            if (s.get("signBool").getAsBoolean()) {
                return fail("今天已经签到过了");
            }
            u.points += s.get("integral").getAsInt();
            // signDayNum is already 0 for a broken streak, so the new streak restarts at 1.
            u.streak = s.get("signDayNum").getAsInt() + 1;
            u.lastSign = LocalDate.now();
            return ok("签到成功，获得" + s.get("integral").getAsInt() + "积分");
        });
        routes.put("goods/couponList", r -> {
            List<JsonObject> l = new ArrayList<>();
            filter(list("coupons"), c -> str(c, "classifyNumber").equals(r.s("classifyNumber"))).forEach(c -> l.add(coupon(c, me(r))));
            return page(l, r, "data");
        });
        routes.put("goods/myCouponList", r -> {
            User u = me(r);
            if (u == null) {
                return noUser(r);
            }
            List<JsonObject> l = new ArrayList<>();
            // Lists the newest claim first.
            reversed(new ArrayList<>(u.coupons.keySet())).forEach(id -> l.add(coupon(byId(list("coupons"), "id", id), u)));
            return page(l, r, "data");
        });
        routes.put("goods/deal", r -> {
            User u = me(r);
            JsonObject c = byId(list("coupons"), "id", r.s("goodsId"));
            if (u == null) {
                return noUser(r);
            }
            if (c == null) {
                return fail("优惠券不存在");
            }
            // An already claimed coupon is reported before expiry is checked.
            if (u.coupons.containsKey(r.s("goodsId"))) {
                return fail("您已经领取过该优惠券");
            }
            if (str(c, "offDate").compareTo(LocalDate.now().toString()) < 0) {
                return fail("优惠券已过期");
            }
            // The code is 12 random digits; leading zeros are possible.
            u.coupons.put(r.s("goodsId"), digits(12));
            return ok("领取成功");
        });
        routes.put("common/cmsUserVoteOptionList", r -> {
            JsonObject v = byId(list("votes"), "id", r.s("voteId"));
            // sort "1" lists options by count; any other value keeps data order.
            return v == null ? fail("投票不存在") : vote(v, me(r), r.s("sort").equals("1"));
        });
        routes.put("common/cmsUserVoteDes", r -> {
            JsonObject v = byId(list("votes"), "id", r.s("voteId"));
            return v == null ? fail("投票不存在") : data(str(v, "des"));
        });
        routes.put("common/cmsUserVote", r -> {
            User u = me(r);
            JsonObject v = byId(list("votes"), "id", r.s("voteId"));
            if (u == null) {
                return noUser(r);
            }
            if (v == null || byId(arr(v, "options"), "optionId", r.s("optionId")) == null) {
                return fail("投票选项不存在");
            }
            String t = now();
            // Both ends are inclusive, compared as yyyy-MM-dd HH:mm:ss text.
            if (t.compareTo(str(v, "start")) < 0 || t.compareTo(str(v, "end")) > 0) {
                return fail(t.compareTo(str(v, "start")) < 0 ? "投票未开始" : "投票已结束");
            }
            // Each user votes once per vote id, and the choice cannot change.
            if (u.votes.containsKey(r.s("voteId"))) {
                return fail("您已经投过票了");
            }
            u.votes.put(r.s("voteId"), r.s("optionId"));
            // optionCounts is shared by all users and lasts only for the run.
            optionCounts.merge(r.s("optionId"), 1, Integer::sum);
            return ok("投票成功");
        });
    }

    List<JsonObject> byIds(List<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        ids.forEach(i -> l.add(article(i)));
        return l;
    }

    JsonObject toggle(Req r, List<String> set, String on, String off) {
        if (set == null) {
            return noUser(r);
        }
        if (article(r.s("infoId")) == null) {
            return fail("内容不存在");
        }
        // Removes, then adds: "Y" on an item already present moves it to the end, so it lists as
        // newest. Any other oper removes it.
        set.remove(r.s("infoId"));
        if (r.s("oper").equals("Y")) {
            set.add(r.s("infoId"));
        }
        return ok(r.s("oper").equals("Y") ? on : off);
    }

    /** Only the live's owner (its phone) starts ("1") or finishes it (look-back "2" when it has one, else "3"). */
    JsonObject liveState(Req r, String status) {
        User u = me(r);
        JsonObject l = byId(lives, "id", r.s("id"));
        if (u == null) {
            return noUser(r);
        }
        if (l == null || !str(l, "owner").equals(u.phone)) {
            return fail("没有该直播的权限");
        }
        // Status "2" or "3" is final, while "1" can be set again during a live.
        if (str(l, "status").matches("[23]")) {
            return fail("直播已结束");
        }
        l.addProperty("status", status != null ? status : str(l, "lookBackAddress").isEmpty() ? "3" : "2");
        return ok(status != null ? "开始直播" : "直播已结束");
    }
}

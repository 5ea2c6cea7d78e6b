/*
 * Stand-in for the depot's server, for tests and the start command (not part of the app).
 * A small HTTP server on 127.0.0.1 that answers every path of the app's RetrofitService under "/test/"
 * in the BaseResponse form {code, message, data}, computing each answer from depot-data.json (beside
 * this file, loaded as the class-path resource /stubserver/depot-data.json) and the request.
 *
 * Use: DepotServer s = DepotServer.start(0); s.baseUrl() -> "http://127.0.0.1:PORT/test/"; s.stop().
 * Or: java stubserver.DepotServer [port] (default 8090).
 *
 * Paths (relative to the base URL):
 *   POST user/login {username, password}  -> {token, auth}; logs the account in, random token
 *   POST user/logout                      -> {} ; ends the token
 *   GET  user/members                     -> the account's member tree: one root, the depot, over its groups (platformId -1, with
 *                                            their branches under sysUserInfos)
 *   POST data/overview, data/profitAnalysis, data/weightInterval, data/dailyOrderNum,
 *        data/areaOrderDistribution {date "yyyy-MM", userId "11,12," or ""}
 *   GET  bill/details?keyword=&startDate=yyyy-MM-dd&endDate=yyyy-MM-dd&type=0&page=1&size=10
 *   GET  voucher/N.png                    -> a solid-colour PNG (no token needed: images load without it)
 * Codes: 0 success; 10001 wrong username or password; 10002 the account's token is still live (second
 * login); 10003 no live token in the Authorization header (sent raw, no "Bearer"); 10004 bad parameter.
 * A token dies on logout or after 30 minutes without use.
 *
 * Choices:
 * - Dates follow the machine's clock: an order's month is an offset from the current month, its day a
 *   day of that month (0 = today's day of month, clamped to the month's length); in the current month
 *   a day after today becomes today, so no order lies in the future. Monthly sums do not depend on the day.
 * - userId: comma list of member ids, blanks ignored; a group id stands for its branches; ids of other
 *   accounts are ignored; empty means all of the account's members.
 * - dailyNum: orders of the asked month and members whose date is today (0 for other months).
 * - averageNumber: orders per day of the month (up to today in the current month), rounded.
 * - Profit: theory ("paid*") from the paid amounts, actual ("offer*") from the offered amounts; cost is
 *   the orders' cost for both; "*One*" fields are per order; percentages = profits / amount * 100.
 * - Weight bands: "0-1kg" (w <= 1), "1-3kg" (<= 3), "3-5kg" (<= 5), "5kg以上"; each the sum of weight.
 * - Daily counts: one entry per day that has orders, ascending, day "yyyy-MM-dd".
 * - Orders by province: city = province name, num = count, by count descending (ties in data order).
 * - Bill records: all of the account's orders with totalTime's date in [startDate, endDate] (a missing
 *   bound is open), newest totalTime first; keyword in name / nameNick / personInCharge; type 0 = all, else
 *   totalState == type; sum covers every match, not just the page. name, personInCharge and telephone
 *   are the branch's, nameNick the order's customer; the time of day comes from the order id.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class DepotServer {
    public static final int OK = 0;
    public static final int BAD_LOGIN = 10001;
    public static final int LOGGED_IN = 10002;
    public static final int NO_TOKEN = 10003;
    public static final int BAD_PARAM = 10004;
    private static final long TOKEN_IDLE_MS = 30 * 60 * 1000L;
    private static final String ROOT = "/test/";
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Data data;
    /** token -> session; at most one per account. */
    private final Map<String, Session> sessions = new HashMap<>();

    private DepotServer(HttpServer http, Data data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static DepotServer start(int port) throws IOException {
        Data data = loadData();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        DepotServer server = new DepotServer(http, data);
        http.createContext(ROOT, server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        DepotServer server = start(port);
        System.out.println("Depot stand-in at " + server.baseUrl());
    }

    private static Data loadData() throws IOException {
        InputStream in = DepotServer.class.getResourceAsStream("/stubserver/depot-data.json");
        if (in == null) {
            throw new IOException("class-path resource /stubserver/depot-data.json not found");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Data.class);
        }
    }

    // ---- data file shapes (members mirror BScreenMember; auth mirrors BLogin.Auth) ----

    static final class Data {
        List<Account> accounts;
    }

    static final class Account {
        String username;
        String password;
        JsonObject auth;
        List<Member> members;
        List<Order> orders;
    }

    static final class Member {
        String address;
        String area;
        String city;
        String companyName;
        Integer courierId;
        String createTime;
        Integer display;
        String email;
        Integer id;
        String level;
        String name;
        Integer parentId;
        String personInCharge;
        Integer platformId;
        String province;
        Integer status;
        String telephone;
        String updateTime;
        List<Member> sysUserInfos;
    }

    static final class Order {
        int id;
        int member;
        String province;
        int month;
        int day;
        BigDecimal weight;
        BigDecimal paid;
        BigDecimal offer;
        BigDecimal cost;
        int state;
        String nick;
        String voucher;
    }

    static final class Session {
        final Account account;
        long lastUsed;

        Session(Account account, long now) {
            this.account = account;
            this.lastUsed = now;
        }
    }

    /** Thrown to answer with a non-zero code. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            String method = ex.getRequestMethod();
            if (path.startsWith("voucher/")) {
                serveVoucher(ex, path, method);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer;
            try {
                answer = route(path, method, body, ex);
            } catch (Refusal r) {
                sendJson(ex, response(r.code, r.getMessage(), null));
                return;
            }
            if (answer == null) {
                sendPlain(ex, 404, "not found");
                return;
            }
            if (answer instanceof Integer) {
                sendPlain(ex, (Integer) answer, "method not allowed");
                return;
            }
            sendJson(ex, response(OK, "success", answer));
        } catch (RuntimeException e) {
            sendPlain(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Returns the data of a success, null for an unknown path, or an Integer HTTP status. */
    private synchronized Object route(String path, String method, String body, HttpExchange ex) throws Refusal {
        boolean post = "POST".equals(method);
        switch (path) {
            case "user/login":
                return post ? login(parse(body)) : 405;
            case "user/logout":
                if (!post) return 405;
                authorize(ex); // refuses when the token is not live
                sessions.remove(token(ex));
                return new LinkedHashMap<String, Object>();
            case "user/members":
                return "GET".equals(method) ? authorize(ex).account.members : 405;
            case "data/overview":
            case "data/profitAnalysis":
            case "data/weightInterval":
            case "data/dailyOrderNum":
            case "data/areaOrderDistribution":
                if (!post) return 405;
                return monthData(path, authorize(ex).account, parse(body));
            case "bill/details":
                if (!"GET".equals(method)) return 405;
                return billDetails(authorize(ex).account, query(ex));
            default:
                return null;
        }
    }

    private static Map<String, Object> response(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static void sendJson(HttpExchange ex, Object value) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, 200, GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendPlain(HttpExchange ex, int status, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain;charset=utf-8");
        send(ex, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject parse(String body) throws Refusal {
        try {
            JsonObject o = GSON.fromJson(body, JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (JsonParseException | ClassCastException e) {
            throw new Refusal(BAD_PARAM, "参数错误：请求体不是 JSON 对象");
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- login ----

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        return t == null ? "" : t.trim();
    }

    private boolean live(Session s, long now) {
        return s != null && now - s.lastUsed < TOKEN_IDLE_MS;
    }

    private Session authorize(HttpExchange ex) throws Refusal {
        long now = System.currentTimeMillis();
        String token = token(ex);
        Session s = sessions.get(token);
        if (!live(s, now)) {
            sessions.remove(token);
            throw new Refusal(NO_TOKEN, "请先登录");
        }
        s.lastUsed = now;
        return s;
    }

    private Object login(JsonObject body) throws Refusal {
        String username = str(body, "username");
        String password = str(body, "password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal(BAD_PARAM, "用户名和密码不能为空");
        }
        Account account = null;
        for (Account a : data.accounts) {
            if (a.username.equals(username)) account = a;
        }
        if (account == null || !account.password.equals(password)) {
            throw new Refusal(BAD_LOGIN, "用户名或密码错误");
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Session> e : new ArrayList<>(sessions.entrySet())) {
            if (e.getValue().account == account) {
                if (live(e.getValue(), now)) {
                    throw new Refusal(LOGGED_IN, "该账号已登录，请勿重复登录");
                }
                sessions.remove(e.getKey());
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account, now));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("auth", account.auth);
        return result;
    }

    // ---- dates and members ----

    static LocalDate dateOf(Order o, LocalDate today) {
        YearMonth ym = YearMonth.from(today).plusMonths(o.month);
        int day = o.day == 0 ? today.getDayOfMonth() : o.day;
        day = Math.min(day, ym.lengthOfMonth());
        if (o.month == 0) day = Math.min(day, today.getDayOfMonth());
        return ym.atDay(day);
    }

    private static Member findMember(List<Member> list, int id) {
        if (list == null) return null;
        for (Member m : list) {
            if (m.id != null && m.id == id) return m;
            Member found = findMember(m.sysUserInfos, id);
            if (found != null) return found;
        }
        return null;
    }

    private static void addTree(Member m, Set<Integer> ids) {
        ids.add(m.id);
        if (m.sysUserInfos != null) {
            for (Member c : m.sysUserInfos) addTree(c, ids);
        }
    }

    /** The member ids that userId selects within the account (a member with all below it). */
    private static Set<Integer> selectMembers(Account a, String userId) throws Refusal {
        Set<Integer> ids = new HashSet<>();
        boolean any = false;
        for (String part : (userId == null ? "" : userId).split(",")) {
            String p = part.trim();
            if (p.isEmpty()) continue;
            any = true;
            int id;
            try {
                id = Integer.parseInt(p);
            } catch (NumberFormatException e) {
                throw new Refusal(BAD_PARAM, "参数错误：userId " + p);
            }
            Member m = findMember(a.members, id);
            if (m != null) addTree(m, ids);
        }
        if (!any) {
            for (Member m : a.members) addTree(m, ids);
        }
        return ids;
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal div(BigDecimal a, long n) {
        return n == 0 ? money(BigDecimal.ZERO) : a.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? money(BigDecimal.ZERO)
                : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP);
    }

    // ---- month statistics ----

    private Object monthData(String path, Account a, JsonObject body) throws Refusal {
        String date = str(body, "date");
        YearMonth month;
        try {
            month = YearMonth.parse(date == null ? "" : date);
        } catch (DateTimeParseException e) {
            throw new Refusal(BAD_PARAM, "参数错误：date 应为 yyyy-MM");
        }
        Set<Integer> members = selectMembers(a, str(body, "userId"));
        LocalDate today = LocalDate.now();
        List<Order> orders = new ArrayList<>();
        List<LocalDate> dates = new ArrayList<>();
        for (Order o : a.orders) {
            LocalDate d = dateOf(o, today);
            if (members.contains(o.member) && YearMonth.from(d).equals(month)) {
                orders.add(o);
                dates.add(d);
            }
        }
        BigDecimal weight = BigDecimal.ZERO, paid = BigDecimal.ZERO, offer = BigDecimal.ZERO, cost = BigDecimal.ZERO;
        for (Order o : orders) {
            weight = weight.add(o.weight);
            paid = paid.add(o.paid);
            offer = offer.add(o.offer);
            cost = cost.add(o.cost);
        }
        int n = orders.size();
        Map<String, Object> r = new LinkedHashMap<>();
        switch (path) {
            case "data/overview": {
                int daily = 0;
                for (LocalDate d : dates) if (d.equals(today)) daily++;
                r.put("averageWeight", div(weight, n));
                r.put("dailyNum", daily);
                r.put("totalNumber", n);
                r.put("totalWeight", money(weight));
                return r;
            }
            case "data/profitAnalysis": {
                YearMonth current = YearMonth.from(today);
                int days = month.equals(current) ? today.getDayOfMonth() : month.lengthOfMonth();
                BigDecimal paidProfits = paid.subtract(cost), offerProfits = offer.subtract(cost);
                r.put("averageNumber", BigDecimal.valueOf(n).divide(BigDecimal.valueOf(days), 0, RoundingMode.HALF_UP).intValue());
                r.put("averageWeight", div(weight, n));
                r.put("offerCost", money(cost));
                r.put("offerCostOne", div(cost, n));
                r.put("offerOnePrice", div(offer, n));
                r.put("offerOneProfits", div(offerProfits, n));
                r.put("offerProfits", money(offerProfits));
                r.put("offerProfitsPercentage", percent(offerProfits, offer));
                r.put("paidCost", money(cost));
                r.put("paidCostOne", div(cost, n));
                r.put("paidOnePrice", div(paid, n));
                r.put("paidOneProfits", div(paidProfits, n));
                r.put("paidProfits", money(paidProfits));
                r.put("paidProfitsPercentage", percent(paidProfits, paid));
                r.put("totalNumber", n);
                r.put("totalOffer", money(offer));
                r.put("totalPaid", money(paid));
                r.put("totalWeight", money(weight));
                return r;
            }
            case "data/weightInterval": {
                String[] bands = {"0-1kg", "1-3kg", "3-5kg", "5kg以上"};
                BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
                for (Order o : orders) {
                    double w = o.weight.doubleValue();
                    int band = w <= 1 ? 0 : w <= 3 ? 1 : w <= 5 ? 2 : 3;
                    sums[band] = sums[band].add(o.weight);
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < bands.length; i++) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("interval", bands[i]);
                    e.put("weight", money(sums[i]));
                    list.add(e);
                }
                return list;
            }
            case "data/dailyOrderNum": {
                TreeMap<LocalDate, Integer> perDay = new TreeMap<>();
                for (LocalDate d : dates) perDay.merge(d, 1, Integer::sum);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<LocalDate, Integer> e : perDay.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("day", e.getKey().toString());
                    m.put("num", e.getValue());
                    list.add(m);
                }
                return list;
            }
            default: { // data/areaOrderDistribution
                Map<String, Integer> perProvince = new LinkedHashMap<>();
                for (Order o : orders) perProvince.merge(o.province, 1, Integer::sum);
                List<Map<String, Object>> list = new ArrayList<>();
                perProvince.entrySet().stream()
                        .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .forEach(e -> {
                            Map<String, Object> m = new LinkedHashMap<>();
                            m.put("city", e.getKey());
                            m.put("num", e.getValue());
                            list.add(m);
                        });
                return list;
            }
        }
    }

    // ---- bill records ----

    private static LocalDate day(String value, String name) throws Refusal {
        if (value == null || value.trim().isEmpty()) return null;
        try {
            return LocalDate.parse(value.trim());
        } catch (DateTimeParseException e) {
            throw new Refusal(BAD_PARAM, "参数错误：" + name + " 应为 yyyy-MM-dd");
        }
    }

    private static int intParam(Map<String, String> q, String name, int fallback) throws Refusal {
        String v = q.get(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_PARAM, "参数错误：" + name);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss"; the time of day comes from the order id. */
    private static String time(Order o, LocalDate today) {
        return String.format("%s %02d:%02d:00", dateOf(o, today), 8 + (o.id * 5) % 12, (o.id * 13) % 60);
    }

    private Object billDetails(Account a, Map<String, String> q) throws Refusal {
        LocalDate start = day(q.get("startDate"), "startDate");
        LocalDate end = day(q.get("endDate"), "endDate");
        int type = intParam(q, "type", 0);
        int page = Math.max(1, intParam(q, "page", 1));
        int size = intParam(q, "size", 10);
        if (size <= 0) throw new Refusal(BAD_PARAM, "参数错误：size");
        String keyword = q.get("keyword") == null ? "" : q.get("keyword").trim();
        LocalDate today = LocalDate.now();

        List<Map<String, Object>> matches = new ArrayList<>();
        BigDecimal sumOffer = BigDecimal.ZERO, sumPaid = BigDecimal.ZERO;
        List<Order> sorted = new ArrayList<>(a.orders);
        sorted.sort(Comparator.comparing((Order o) -> time(o, today)).thenComparingInt(o -> o.id).reversed());
        for (Order o : sorted) {
            LocalDate d = dateOf(o, today);
            if (start != null && d.isBefore(start)) continue;
            if (end != null && d.isAfter(end)) continue;
            if (type != 0 && o.state != type) continue;
            Member m = findMember(a.members, o.member);
            String name = m == null ? "" : m.name;
            String person = m == null ? "" : m.personInCharge;
            if (!keyword.isEmpty() && !(name.contains(keyword) || o.nick.contains(keyword) || person.contains(keyword))) {
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("name", name);
            r.put("nameNick", o.nick);
            r.put("personInCharge", person);
            r.put("telephone", m == null ? "" : m.telephone);
            r.put("totalCredentialsUrl", o.voucher == null ? "" : o.voucher);
            r.put("totalOffer", money(o.offer));
            r.put("totalPaid", money(o.paid));
            r.put("totalState", o.state);
            r.put("totalTime", time(o, today));
            matches.add(r);
            sumOffer = sumOffer.add(o.offer);
            sumPaid = sumPaid.add(o.paid);
        }
        int total = matches.size();
        int from = Math.min(total, (page - 1) * size);
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("current", page);
        bill.put("pages", (total + size - 1) / size);
        bill.put("records", new ArrayList<>(matches.subList(from, Math.min(total, from + size))));
        bill.put("size", size);
        bill.put("total", total);
        Map<String, Object> sum = new LinkedHashMap<>();
        sum.put("totalOffer", money(sumOffer));
        sum.put("totalPaid", money(sumPaid));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("billDetails", bill);
        r.put("sum", sum);
        return r;
    }

    // ---- voucher images ----

    private void serveVoucher(HttpExchange ex, String path, String method) throws IOException {
        boolean known = false;
        for (Account a : data.accounts) {
            for (Order o : a.orders) {
                if (path.equals(o.voucher)) known = true;
            }
        }
        if (!"GET".equals(method) || !known) {
            sendPlain(ex, known ? 405 : 404, known ? "method not allowed" : "not found");
            return;
        }
        // A solid colour derived from the path, so each voucher looks a little different.
        int rgb = 0x808080 ^ (path.hashCode() & 0x3F3F3F);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        send(ex, 200, out.toByteArray());
    }
}

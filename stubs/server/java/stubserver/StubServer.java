/*
 * Stand-in, for the tests and the start command only: it plays the channel's server (sign-in, billing,
 * account centre: every ApiPaths address) and the game's version (conf-a/b.example) and tracking
 * (report-a/b.example) servers. It listens on 127.0.0.1 and is reached through the JVM's http proxy
 * setting; it answers from what it holds in memory, and its lists come from lists.json beside it.
 */
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tellerel.sdk2.ApiPaths;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    private static final String SALT = "SIGN_SALT_PLACEHOLDER";
    private final HttpServer http;
    private final String aesKey, appId, loginKey;
    private final JsonObject lists;
    /** path -> handler (fields, {member_id, uid} of the token or null) and its caller's success code */
    private final Map<String, BiFunction<Map<String, String>, String[], Object>> api = new HashMap<>();
    private final Map<String, Integer> okCode = new HashMap<>();
    /** member_id -> user_name, passwd, phone, name, idcard, bind, coin, star */
    private final Map<String, Map<String, String>> accounts = new HashMap<>();
    /** member_id -> small accounts {uid, token, member_id, user_name} */
    private final Map<String, List<Map<String, String>>> smalls = new HashMap<>();
    private final Map<String, String[]> tokens = new HashMap<>();
    /** guest uid -> member_id ("" until fastLogin) */
    private final Map<String, String> guests = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    /** cporderid -> order, in SDKQueryOrder.Data's keys */
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private final Set<String> claimed = new HashSet<>();
    private final Set<String> failing = new HashSet<>();
    private final Set<String> garbled = new HashSet<>();
    private final List<String> ticks = new ArrayList<>();
    private final Map<String, Map<String, String>> last = new HashMap<>();
    /** {member_id, uid} last signed in */
    private String[] cur;
    private int seq = 10000;

    public static StubServer start(Context app) {
        try {
            StubServer s = new StubServer(res(app, "kyzh_aes_key"), res(app, "APPID"), res(app, "LOGIN_KEY"));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.http.getAddress().getPort()));
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Makes host answer 500. */
    public synchronized void failHost(String host) {
        failing.add(host);
    }

    /** Makes path answer a text that is not JSON. */
    public synchronized void garble(String path) {
        garbled.add(path);
    }

    /** Forgets every session token: each later request with one answers code 100. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** Bodies of the tracking reports received. */
    public synchronized List<String> ticks() {
        return new ArrayList<>(ticks);
    }

    /** The last request's fields on path, "value" decrypted and merged. */
    public synchronized Map<String, String> lastRequest(String path) {
        return last.get(path);
    }

    /** The test's own payment: creates the order for the current account if needed, marks it paid, records it. */
    public synchronized void markPaid(String cpOrderId, String money) {
        Map<String, String> o = orders.containsKey(cpOrderId) ? orders.get(cpOrderId) : order(cur, money, "alipay", cpOrderId);
        o.put("money", money);
        o.put("pay_status", "1");
        o.put("pay_time", now());
        records.computeIfAbsent(o.get("uid"), k -> new ArrayList<>()).add(Map.of("oid", o.get("oid"), "money", money, "pay_time", o.get("pay_time")));
    }

    private StubServer(String aesKey, String appId, String loginKey) throws IOException {
        this.aesKey = aesKey;
        this.appId = appId;
        this.loginKey = loginKey;
        lists = JsonParser.parseString(Files.readString(Paths.get("stubs/server/lists.json"))).getAsJsonObject();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private static String res(Context app, String name) {
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    private void routes() {
        on(ApiPaths.SDK_LOGIN, 200, (f, t) -> {
            String uid = "g" + (++seq);
            guests.put(uid, "");
            return Map.of("uid", uid);
        });
        on(ApiPaths.FAST_LOGIN, 200, (f, t) -> {
            sign(f, f.get("uid"), f.get("appid"));
            String m = guests.get(f.get("uid"));
            need(m != null, "游客不存在");
            if (m.isEmpty()) {
                guests.put(f.get("uid"), m = account("游客" + f.get("uid"), "", ""));
            }
            return login(m, smalls.get(m).get(0).get("uid"));
        });
        on(ApiPaths.PASSWORD_LOGIN, 200, (f, t) -> {
            sign(f, f.get("user_name"), f.get("passwd"), f.get("appid"));
            String m = find(f.get("user_name"));
            need(m != null, "账号不存在");
            need(accounts.get(m).get("passwd").equals(f.get("passwd")), "密码错误");
            return login(m, smalls.get(m).get(0).get("uid"));
        });
        on(ApiPaths.PHONE_REGISTER, 200, (f, t) -> {
            sign(f, f.get("phone"), f.get("passwd"), f.get("repasswd"), f.get("code"), f.get("appid"), f.get("member_id"));
            code(f);
            need(find(f.get("phone")) == null, "手机号已注册");
            String m = account(f.get("phone"), f.get("passwd"), f.get("phone"));
            return login(m, smalls.get(m).get(0).get("uid"));
        });
        on(ApiPaths.USERNAME_REGISTER, 200, (f, t) -> {
            sign(f, f.get("user_name"), f.get("passwd"), f.get("repasswd"), f.get("appid"), f.get("member_id"));
            need(find(f.get("user_name")) == null, "用户名已存在");
            String m = account(f.get("user_name"), f.get("passwd"), "");
            return login(m, smalls.get(m).get(0).get("uid"));
        });
        on(ApiPaths.USER_NAME, 200, (f, t) -> {
            need(accounts.containsKey(f.get("member_id")), "账号不存在");
            return Map.of("username", accounts.get(f.get("member_id")).get("user_name"));
        });
        on(ApiPaths.SMALL_ACCOUNT, 200, (f, t) -> small(t[0], f.get("small_id")).get("user_name"));
        on(ApiPaths.PAY_RECORD, 1, (f, t) -> Map.of("list", page(records.getOrDefault(t[0], List.of()), f.get("p"))));
        on(ApiPaths.PAY_CONFIG, 1, (f, t) -> Map.of("types", lists.get("pay_types")));
        on(ApiPaths.PAY, 1, (f, t) -> Map.of("data", order(t, f.get("money"), f.get("type"), null).get("oid")));
        on(ApiPaths.QUERY_ORDER, 1, (f, t) -> {
            Map<String, String> o = orders.get(f.get("oid"));
            need(o != null && o.get("uid").equals(t[0]), "订单不存在");
            need("1".equals(o.get("pay_status")), "订单未支付");
            return o;
        });
        on(ApiPaths.PAY_URL.substring(ApiPaths.BASE_URL.length()), 1, (f, t) -> {
            need(md5(f.get("uid") + f.get("appid") + f.get("serverid") + f.get("amount")).equals(f.get("sign")), "sign error");
            String m = smalls.entrySet().stream().filter(e -> e.getValue().stream().anyMatch(s -> s.get("uid").equals(f.get("uid"))))
                    .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new IllegalArgumentException("小号不存在"));
            Map<String, String> o = order(new String[]{m, f.get("uid")}, f.get("amount"), "web", f.get("cporderid"));
            o.put("serverid", f.get("serverid"));
            o.put("charid", f.get("charid"));
            return o;
        });
        on(ApiPaths.USER_INFO, 200, (f, t) -> pick(accounts.get(t[0]), "bind", "coin", "star"));
        // In this stub the uploaded fields are not kept: each call answers only the next value of
        // the shared counter as its id.
        on(ApiPaths.UPLOAD_MASS_DATA, 1, (f, t) -> Map.of("id", String.valueOf(++seq)));
        BiFunction<Map<String, String>, String[], Object> setPassword = (f, t) -> {
            need(md5(f.get("phone") + f.get("passwd") + f.get("code") + f.get("time") + SALT).equals(f.get("sign")), "sign error");
            code(f);
            String m = find(f.get("phone"));
            need(m != null, "手机号未绑定账号");
            accounts.get(m).put("passwd", f.get("passwd"));
            return "密码已修改";
        };
        on(ApiPaths.CHANGE_PASSWORD, 1, setPassword);
        on(ApiPaths.RESET_PASSWORD, 200, setPassword);
        on(ApiPaths.REFRESH_TOKEN, 200, (f, t) -> {
            tokens.remove(f.get("token"));
            return login(t[0], t[1]);
        });
        // Every caller gets the same encrypted {"floatball":true} in this stub, whatever the
        // account or app.
        on(ApiPaths.FLOAT_INFO, 200, (f, t) -> Map.of("data", aes("{\"floatball\":true}", true)));
        on(ApiPaths.SEND_MSG, 200, (f, t) -> {
            need(md5(f.get("phone") + f.get("type") + SALT).equals(f.get("sign")), "sign error");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            phoneCodes.put(f.get("phone"), code);
            // In this stub the code is not sent by text message. It comes back in the reply's msg
            // as "code:" and six zero-padded digits, so a draw of 42 gives "code:000042". It is
            // kept per phone for the code checks of the register, bind, verify and password calls,
            // and a later request for the same phone replaces it.
            return "code:" + code;
        });
        on(ApiPaths.ID_CARD_INFO, 200, (f, t) -> pick(accounts.get(t[0]), "name", "idcard"));
        on(ApiPaths.ADD_NUM, 200, (f, t) -> "已添加小号 " + addSmall(t[0], f.get("user_name")).get("user_name"));
        on(ApiPaths.BIND_PHONE, 200, (f, t) -> {
            code(f);
            need(find(f.get("phone")) == null, "手机号已被绑定");
            accounts.get(t[0]).put("phone", f.get("phone"));
            return "绑定成功";
        });
        BiFunction<Map<String, String>, String[], Object> setIdCard = (f, t) -> {
            accounts.get(t[0]).put("name", f.get("name"));
            accounts.get(t[0]).put("idcard", f.get("idcard"));
            return "实名信息已保存";
        };
        on(ApiPaths.EDIT_ID_CARD, 1, setIdCard);
        on(ApiPaths.SET_ID_CARD, 200, setIdCard);
        on(ApiPaths.SMALL_LIST, 200, (f, t) -> Map.of("list", smalls.get(t[0])));
        on(ApiPaths.PUSH_ROLE_INFO, 200, (f, t) -> {
            need(md5(f.get("small_id") + f.get("charid") + f.get("level") + f.get("power") + loginKey).equals(f.get("sign")), "sign error");
            small(t[0], f.get("small_id"));
            // In this stub the role's charid, level and power are only checked through the sign
            // and are not stored.
            return "角色已上报";
        });
        on(ApiPaths.CHECK_SESSION, 1, (f, t) -> {
            need(t[0].equals(f.get("member_id")) && t[1].equals(f.get("uid")), "会话无效");
            cur = t;
            return null;
        });
        on(ApiPaths.CONTACT, 200, (f, t) -> lists.get("contact"));
        on(ApiPaths.PAY_LIST, 200, (f, t) -> page(records.getOrDefault(t[0], List.of()), f.get("page")));
        on(ApiPaths.VERIFY_PHONE, 200, (f, t) -> {
            code(f);
            need(f.get("phone").equals(accounts.get(t[0]).get("phone")), "手机号与账号不符");
            return "验证成功";
        });
        on(ApiPaths.LOGOUT_MESSAGE, 200, (f, t) -> Map.of("content",
                "注销账号 " + accounts.get(t[0]).get("user_name") + " 后，它的 " + smalls.get(t[0]).size() + " 个小号和充值记录将一并删除，无法恢复。"));
        on(ApiPaths.LOGOUT, 200, (f, t) -> {
            accounts.remove(t[0]);
            smalls.remove(t[0]);
            records.remove(t[0]);
            tokens.values().removeIf(v -> v[0].equals(t[0]));
            guests.values().removeIf(t[0]::equals);
            return "账号已注销";
        });
        on(ApiPaths.NEWS_LIST, 200, (f, t) -> Map.of("data", page(list("news"), f.get("page"))));
        on(ApiPaths.NEWS_INFO, 200, (f, t) -> item("news", f.get("id")));
        on(ApiPaths.PICK_LIST, 200, (f, t) -> Map.of("data", page(list("gifts"), f.get("page"))));
        on(ApiPaths.PICK_SUBMIT, 200, (f, t) -> "领取成功，礼包码：" + claim("gifts", t, f.get("id")).get("code").getAsString());
        on(ApiPaths.NOTICE_LIST, 1, (f, t) -> page(list("notices"), f.get("p")));
        on(ApiPaths.NOTICE_INFO, 1, (f, t) -> item("notices", f.get("id")));
        on(ApiPaths.VOUCHER_CLAIM, 200, (f, t) -> claim("vouchers", t, f.get("id")).get("title").getAsString() + " 领取成功");
        on(ApiPaths.VOUCHER_LIST, 200, (f, t) -> list("vouchers").stream().filter(v -> !claimed.contains(t[0] + "vouchers" + v.get("id").getAsString())).toList());
        on(ApiPaths.VOUCHER_HISTORY, 200, (f, t) -> list("vouchers").stream().filter(v -> claimed.contains(t[0] + "vouchers" + v.get("id").getAsString())).toList());
    }

    private void on(String path, int ok, BiFunction<Map<String, String>, String[], Object> h) {
        api.put(path, h);
        okCode.put(path, ok);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        int status = 200;
        String out;
        if (failing.contains(host)) {
            status = 500;
            out = "{\"code\":500,\"msg\":\"failing\"}";
        } else if (garbled.contains(path)) {
            out = "<html>busy</html>";
        } else if (host.matches("conf-[ab]\\.example") && path.endsWith("/Version.json")) {
            String dir = "http://" + host + path.substring(0, path.lastIndexOf('/') + 1);
            out = new Gson().toJson(Map.of("serverVersion", "1.0.0", "resSubVersion", "0",
                    "resUpdateUrl", dir + "res/", "commonResUpdateUrl", dir + "common/"));
        } else if (host.matches("report-[ab]\\.example") && path.equals("/api/trackPoint/report")) {
            // In this stub reports are only stored for ticks(), never read or checked, and each
            // one is answered code 200.
            ticks.add(body);
            out = "{\"code\":200}";
        } else if (host.equals(ApiPaths.BASE_URL.substring("http://".length())) && api.containsKey(path)) {
            out = new Gson().toJson(answer(path, ex.getRequestURI().getRawQuery(), body));
        } else {
            status = 404;
            out = "{\"code\":404,\"msg\":\"not found\"}";
        }
        byte[] b = out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private Map<String, Object> answer(String path, String query, String body) {
        Map<String, Object> r = new HashMap<>();
        try {
            Map<String, String> f = new HashMap<>();
            for (String kv : (query == null ? "" : query + "&").concat(body).split("&")) {
                String[] p = kv.split("=", 2);
                if (!kv.isEmpty()) {
                    f.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
                }
            }
            if (f.containsKey("value")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(aes(f.get("value"), false)).getAsJsonObject().entrySet()) {
                    f.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
            }
            last.put(path, f);
            if (f.containsKey("token") && !tokens.containsKey(f.get("token"))) {
                r.put("code", 100);
                r.put("msg", "登录已失效，请重新登录");
                return r;
            }
            String app = f.containsKey("appid") ? f.get("appid") : f.get("app_id");
            need(app == null || app.equals(appId), "appid error");
            Object data = api.get(path).apply(f, tokens.get(f.get("token")));
            r.put("code", okCode.get(path));
            r.put("msg", data instanceof String ? data : "success");
            if (!(data instanceof String)) {
                r.put("data", data);
            }
        } catch (RuntimeException e) {
            if (!(e instanceof IllegalArgumentException)) {
                e.printStackTrace();
            }
            r.put("code", 0);
            r.put("msg", String.valueOf(e.getMessage()));
            r.remove("data");
        }
        return r;
    }

    private static void need(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalArgumentException(msg);
        }
    }

    /** Checks the sign the app makes with RequestUtils.getHttpSign(parts). */
    private void sign(Map<String, String> f, String... parts) {
        need(md5(String.join("", parts) + loginKey).equals(f.get("sign")), "sign error");
    }

    /** Checks the phone code that sendMsg gave out. */
    private void code(Map<String, String> f) {
        need(f.get("code") != null && f.get("code").equals(phoneCodes.get(f.get("phone"))), "验证码错误");
    }

    private String find(String nameOrPhone) {
        return accounts.entrySet().stream().filter(e -> !nameOrPhone.isEmpty() && (nameOrPhone.equals(e.getValue().get("user_name"))
                || nameOrPhone.equals(e.getValue().get("phone")))).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** A new account with its first small account; returns its member_id. */
    private String account(String name, String passwd, String phone) {
        String m = String.valueOf(++seq);
        accounts.put(m, new HashMap<>(Map.of("user_name", name, "passwd", passwd, "phone", phone, "bind", "0", "coin", "0", "star", "0")));
        smalls.put(m, new ArrayList<>());
        addSmall(m, name + "-1");
        return m;
    }

    private Map<String, String> addSmall(String m, String name) {
        String uid = String.valueOf(++seq);
        Map<String, String> s = Map.of("uid", uid, "token", token(m, uid), "member_id", m, "user_name", name);
        smalls.get(m).add(s);
        return s;
    }

    private Map<String, String> small(String m, String uid) {
        return smalls.get(m).stream().filter(s -> s.get("uid").equals(uid)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("小号不存在"));
    }

    private String token(String m, String uid) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new String[]{m, uid});
        return t;
    }

    /** A fresh session token for the account, signed in as small account uid. */
    private Map<String, String> login(String m, String uid) {
        String t = token(m, uid);
        cur = tokens.get(t);
        return Map.of("uid", uid, "token", t, "member_id", m, "user_name", accounts.get(m).get("user_name"));
    }

    private Map<String, String> order(String[] who, String money, String payment, String cpOrderId) {
        String oid = "SO" + (++seq);
        Map<String, String> o = new HashMap<>(Map.of("oid", oid, "cporderid", cpOrderId == null ? oid : cpOrderId, "uid", who[0],
                "small_uid", who[1], "money", money, "payment", payment, "appid", appId, "pay_status", "0", "order_time", now()));
        orders.put(o.get("cporderid"), o);
        return o;
    }

    private JsonObject claim(String kind, String[] t, String id) {
        JsonObject it = item(kind, id);
        need(claimed.add(t[0] + kind + id), "已领取过");
        return it;
    }

    private List<JsonObject> list(String kind) {
        List<JsonObject> l = new ArrayList<>();
        lists.getAsJsonArray(kind).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private JsonObject item(String kind, String id) {
        return list(kind).stream().filter(e -> e.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("内容不存在"));
    }

    /** Page p (from 1, 10 a page) of l. */
    private static <T> List<T> page(List<T> l, String p) {
        int from = Math.min(l.size(), (p == null ? 0 : Integer.parseInt(p) - 1) * 10);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    private static Map<String, String> pick(Map<String, String> m, String... keys) {
        Map<String, String> r = new HashMap<>();
        for (String k : keys) {
            r.put(k, m.get(k));
        }
        return r;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5Padding with Base64, as RequestUtils.aesEcb / aesEcbDecode. */
    private String aes(String s, boolean encrypt) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(UTF_8), "AES"));
            return encrypt ? Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(UTF_8)))
                    : new String(c.doFinal(Base64.getMimeDecoder().decode(s)), UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("value 无法解密");
        }
    }
}

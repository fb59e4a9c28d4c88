// Stands in for the app's backend server (not available): a plain HTTP server on 127.0.0.1 that answers
// every call the app makes, doing the work on data it keeps in memory (base data from stubs/server/data.json).
package com.evrolio.zxx.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 后台服务替身：路由、表单/multipart 解析、统一应答 {"code":1,"message":..,"data":..}，以及测试用的钩子。
 * 每个请求都是 POST，表单字段 params 为 JSON；上传为 multipart/form-data。
 */
public class ApiServer {

    /** 一个接口的处理：返回 data（JSONObject / JSONArray / 字符串），失败时抛出 Fail */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** 业务失败：应答 code 0，message 为原因 */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** 上传的文件 */
    static final class Upload {
        final String fileName;
        final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** 一次请求：params 中的参数与上传的文件 */
    static final class Req {
        final JSONObject p;
        final Map<String, Upload> files;

        Req(JSONObject p, Map<String, Upload> files) {
            this.p = p;
            this.files = files;
        }

        String str(String key) {
            Object v = p.opt(key);
            return v == null || v == JSONObject.NULL ? "" : String.valueOf(v).trim();
        }

        long num(String key, long def) {
            String s = str(key);
            if (s.isEmpty()) return def;
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：" + key);
            }
        }

        long num(String key) {
            if (str(key).isEmpty()) throw new Fail("缺少参数：" + key);
            return num(key, 0);
        }

        JSONArray arr(String key) {
            Object v = p.opt(key);
            if (v instanceof JSONArray) return (JSONArray) v;
            try {
                if (v instanceof String && ((String) v).trim().startsWith("[")) return new JSONArray((String) v);
            } catch (JSONException ignored) {
            }
            return new JSONArray();
        }

        JSONObject obj(String key) {
            Object v = p.opt(key);
            if (v instanceof JSONObject) return (JSONObject) v;
            try {
                if (v instanceof String && ((String) v).trim().startsWith("{")) return new JSONObject((String) v);
            } catch (JSONException ignored) {
            }
            return null;
        }
    }

    // 1x1 的 PNG，图片地址都指向它
    private static final byte[] Png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private static volatile ApiServer current;

    final JSONObject data;
    final AccountApi account;
    final BaseDataApi base;
    final CertificateApi certificate;
    final CareerApi career;
    final ExamApi exam;
    final OrderApi order;

    private final Map<String, Handler> routes = new HashMap<>();
    /** 服务器自己保存并提供下载的文件（头像、反馈图片、升级包）：相对路径 -> 内容 */
    private final Map<String, byte[]> stored = new HashMap<>();
    private long idSeq = 10000;
    private HttpServer http;
    private ExecutorService executor;

    // 升级信息：最新版本由测试设置
    private int versionId = 1;
    private String latestVersion;
    private String versionLog;
    private boolean versionMust = false;
    // 维护中：每个接口都答复失败
    private volatile boolean down = false;

    private ApiServer() throws Exception {
        File file = new File(System.getProperty("zxx.stubs", "stubs"), "server/data.json");
        data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONObject version = data.getJSONObject("version");
        latestVersion = version.getString("number");
        versionLog = version.getString("log");
        account = new AccountApi(this);
        base = new BaseDataApi(this);
        certificate = new CertificateApi(this);
        career = new CareerApi(this);
        exam = new ExamApi(this);
        order = new OrderApi(this);
        route("version_control/version_info", this::versionInfo);
    }

    /********************************启动与停止*********************************/

    /** 在 127.0.0.1 的指定端口启动（0 = 随机空闲端口） */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.executor = Executors.newCachedThreadPool();
            server.http.setExecutor(server.executor);
            server.http.createContext("/", server::serve);
            server.http.start();
            current = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("ApiServer start failed: " + e, e);
        }
    }

    public static ApiServer start() {
        return start(0);
    }

    /** 形如 http://127.0.0.1:PORT/ ，应用的接口地址 */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        String host = address.getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + address.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (current == this) current = null;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("ApiServer listening at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    /********************************测试钩子（作用于最近启动的服务器）*********************************/

    /** 最近发给该手机号的短信验证码，没有则为 null */
    public static String lastSmsCode(String phone) {
        synchronized (running()) {
            return running().account.lastCode(phone);
        }
    }

    /** 标记订单已支付（只有测试能这样做：支付接口总是答复未支付），订单不存在时返回 false */
    public static boolean markPaid(String orderSn) {
        synchronized (running()) {
            return running().order.markPaid(orderSn);
        }
    }

    /** 最近提交的订单号，没有则为 null */
    public static String lastOrderSn() {
        synchronized (running()) {
            return running().order.lastSn();
        }
    }

    /** 最近收到的意见反馈 {content, email, images(地址)}，没有则为 null */
    public static JSONObject lastFeedback() {
        synchronized (running()) {
            return running().account.lastFeedback();
        }
    }

    /** 服务器进入/结束维护：维护中每个请求都答复 503 与失败信息 */
    public static void setDown(boolean down) {
        running().down = down;
    }

    /** 设置服务器报告的最新版本（版本名如 "1.1.0"），升级说明与是否强制升级 */
    public static void setLatestVersion(String number, String log, boolean must) {
        ApiServer s = running();
        synchronized (s) {
            s.versionId++;
            s.latestVersion = number;
            s.versionLog = log;
            s.versionMust = must;
        }
    }

    private static ApiServer running() {
        ApiServer s = current;
        if (s == null) throw new IllegalStateException("ApiServer is not running");
        return s;
    }

    /********************************供各接口类使用*********************************/

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    synchronized long nextId() {
        return ++idSeq;
    }

    String url(String relative) {
        return baseUrl() + relative;
    }

    /** 图片地址（服务器对 img/ 下的任何地址都给出一张小图） */
    String img(String kind, long id) {
        return url("img/" + kind + "_" + id + ".png");
    }

    /** 保存一份文件并返回其完整地址 */
    String store(String relative, byte[] content) {
        stored.put(relative, content);
        return url(relative);
    }

    JSONArray list(String key) {
        JSONArray array = data.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) list.add(o);
        }
        return list;
    }

    List<JSONObject> all(String key) {
        return objects(list(key));
    }

    JSONObject byId(String key, long id) {
        for (JSONObject o : all(key)) {
            if (o.optLong("id") == id) return o;
        }
        return null;
    }

    JSONObject need(String key, long id, String message) {
        JSONObject o = byId(key, id);
        if (o == null) throw new Fail(message);
        return o;
    }

    static boolean contains(JSONArray array, long value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optLong(i) == value) return true;
        }
        return false;
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                o.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    /** 分页：page 从 1 开始 */
    static <T> List<T> page(List<T> list, long page, long size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = (int) Math.min(list.size(), (page - 1) * size);
        int to = (int) Math.min(list.size(), from + size);
        return list.subList(from, to);
    }

    /** 版本号比较："1.10.0" > "1.9.2" */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    /********************************升级*********************************/

    private Object versionInfo(Req req) {
        String current = req.str("number");
        if (!current.isEmpty() && compareVersion(latestVersion, current) <= 0) {
            return new JSONObject();   // 已是最新，没有升级数据
        }
        String path = "download/zxx-" + latestVersion + ".apk";
        if (!stored.containsKey(path)) {
            // 生成一个小的安装包文件（内容可校验：版本名开头，随后为固定字节）
            byte[] head = ("zxx upgrade package " + latestVersion + "\n").getBytes(StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOf(head, 64 * 1024);
            for (int i = head.length; i < content.length; i++) content[i] = (byte) (i % 251);
            stored.put(path, content);
        }
        return obj("id", versionId, "number", latestVersion, "log", versionLog,
                "must", versionMust ? 1 : 0, "file_url", url(path));
    }

    /********************************HTTP*********************************/

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("index.php/")) path = path.substring("index.php/".length());
            byte[] body = ex.getRequestBody().readAllBytes();

            if (down) {
                send(ex, 503, "application/json; charset=utf-8",
                        "{\"code\":0,\"message\":\"服务器维护中\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", Png);
                return;
            }
            if (path.startsWith("web/")) {
                byte[] page;
                synchronized (this) {
                    page = certificate.webPage(path);
                }
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            byte[] file;
            synchronized (this) {
                file = stored.get(path);
            }
            if (file != null) {
                send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", file);
                return;
            }

            JSONObject answer = new JSONObject();
            Handler handler = routes.get(path);
            if (handler == null) {
                answer.put("code", 0).put("message", "接口不存在: " + path).put("data", new JSONObject());
            } else {
                try {
                    Req req = parse(ex, body);
                    Object result;
                    synchronized (this) {
                        result = handler.handle(req);
                    }
                    answer.put("code", 1).put("message", "成功").put("data", result == null ? new JSONObject() : result);
                } catch (Fail fail) {
                    answer.put("code", 0).put("message", fail.getMessage()).put("data", new JSONObject());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    ("{\"code\":0,\"message\":\"服务器错误\",\"data\":{}}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] content) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, content.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(content);
        }
    }

    private static Req parse(HttpExchange ex, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseUrlEncoded(query, fields);

        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = null;
        if (type != null && type.toLowerCase(Locale.ROOT).contains("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) boundary = m.group(1);
        }
        if (boundary == null && body.length > 2 && body[0] == '-' && body[1] == '-') {
            // 请求头仍写着表单类型，但内容是 multipart：从第一行取分隔符
            int end = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (end > 2) boundary = new String(body, 2, end - 2, StandardCharsets.ISO_8859_1);
        }
        if (boundary != null) parseMultipart(body, boundary, fields, files);
        else parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);

        String params = fields.get("params");
        try {
            return new Req(params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params), files);
        } catch (JSONException e) {
            throw new Fail("参数格式错误");
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, headEnd, start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerAttribute(head, "name");
            String fileName = headerAttribute(head, "filename");
            if (name != null) {
                if (fileName != null) files.put(name, new Upload(fileName, content));
                else fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerAttribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

// Stand-in for the app's own server (the center-api hosts named in the code): a small HTTP server
// on 127.0.0.1 that keeps every JSON body posted to it and answers {code:0,...}, or an error code
// and message when a required field is missing; it also serves the agreement pages (GET) that
// WebActivity shows. start() points the app at it through the
// "app.server" system property that net.HttpHelper reads.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CenterApiServer {
    public static final String SAVE_OAID = "/center-api/appUser/saveOaIdInfo";
    public static final String BLOCK_UP_USER = "/center-api/appBlockArea/blockUpUser";
    public static final String DEVICE_SWITCH = "/center-api/appBlockArea/getDeviceSwitch";
    public static final String AD_CONFIG = "/center-api/appAdConfig/getAdConfig";
    public static final String FEEDBACK_ADD = "/center-api/appUserFeedback/add";
    public static final String AGREEMENT_PAGE = "/center-api/appAgreement/page";

    // required fields of each path
    private static final Map<String, String[]> REQUIRED = new LinkedHashMap<>();

    static {
        REQUIRED.put(SAVE_OAID, new String[]{"weishiAppId", "aTAdInfo", "ecpm"});
        REQUIRED.put(BLOCK_UP_USER, new String[]{"oaid", "weishiAppId", "blockType"});
        REQUIRED.put(DEVICE_SWITCH, new String[]{"weishiAppId"});
        REQUIRED.put(AD_CONFIG, new String[]{"weishiAppId"});
        REQUIRED.put(FEEDBACK_ADD, new String[]{"weishiAppId", "feedbackContent", "tel"});
    }

    // linkFlag -> agreement title
    private static final Map<String, String> AGREEMENTS = new HashMap<>();

    static {
        AGREEMENTS.put("UserAgreement", "用户协议");
        AGREEMENTS.put("PrivacyPolicy", "隐私政策");
        AGREEMENTS.put("SDKAgreement", "SDK共享清单");
    }

    private final HttpServer http;
    private final Map<String, List<JSONObject>> posted = new HashMap<>();
    private final JSONObject deviceSwitches = new JSONObject();
    private final JSONObject adConfig = new JSONObject();

    private CenterApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : REQUIRED.keySet()) {
            http.createContext(path, this::handle);
        }
        http.createContext(AGREEMENT_PAGE, this::agreementPage);
        http.createContext("/", exchange -> send(exchange, 404, error(404, "no such path")));
        for (String name : new String[]{"haveSimMode", "developerMode", "developerUsbMode", "vpnMode", "agreementTimeoutMode"}) {
            deviceSwitches.put(name, 0);
        }
        adConfig.put("splashState", 1);
        http.start();
    }

    /**
     * Starts a server on a free port and sets "app.server" to its address.
     */
    public static CenterApiServer start() throws IOException {
        CenterApiServer server = new CenterApiServer(0);
        System.setProperty("app.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Bodies posted to path, oldest first.
     */
    public synchronized List<JSONObject> posted(String path) {
        List<JSONObject> list = posted.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // The device checks turned on (1) or off (0), sent by the device switch answer
    public synchronized void setDeviceSwitch(String name, int value) {
        deviceSwitches.put(name, value);
    }

    // A value of the ad config answer: "splashState", an AdPlacement name, "reviewing", "adEnabled" or
    // "adComplaintEnabled" (0 is off), or "platformInfo"
    public synchronized void setAdConfig(String name, Object value) {
        adConfig.put(name, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error(405, "POST only"));
            return;
        }
        JSONObject body;
        try {
            body = JSON.parseObject(read(exchange.getRequestBody()));
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            send(exchange, 200, error(1001, "请求内容不是JSON对象"));
            return;
        }
        for (String field : REQUIRED.get(path)) {
            Object value = body.get(field);
            if (value == null || value.toString().isEmpty()
                    || (value instanceof JSONArray && ((JSONArray) value).isEmpty())) {
                send(exchange, 200, error(1002, "缺少参数: " + field));
                return;
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        synchronized (this) {
            posted.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
            if (DEVICE_SWITCH.equals(path)) {
                answer.put("data", new JSONObject(deviceSwitches));
            } else if (AD_CONFIG.equals(path)) {
                answer.put("data", new JSONObject(adConfig));
            }
        }
        answer.put("msg", FEEDBACK_ADD.equals(path) ? "提交成功" : "success");
        send(exchange, 200, answer);
    }

    // GET: a plain HTML page naming the agreement that linkFlag asks for
    private void agreementPage(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error(405, "GET only"));
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        String flag = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("linkFlag=")) {
                flag = pair.substring("linkFlag=".length());
            }
        }
        String title = AGREEMENTS.get(flag);
        if (title == null) {
            send(exchange, 404, error(404, "no such agreement: " + flag));
            return;
        }
        send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    private static JSONObject error(int code, String msg) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        send(exchange, status, "application/json", answer.toJSONString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}

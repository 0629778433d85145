/*
 * Answers form-encoded request bodies over the JDK's built-in HttpServer: handle, holding the
 * object's lock, serves the two fixed HTML pages, and for any other path parses the body into a
 * form map, looks up the account by the "token" request header, picks a reply by path, and sends
 * it as JSON built by answer. Login needs an earlier SMS request whose event is "mobilelogin",
 * because login looks up the code under that key and removes it once matched. The token that login
 * returns unlocks the user calls; a missing or unknown token gets code 0 instead. An order from
 * createOrder is keyed by a time stamp plus a running counter, alipay echoes its amount and title
 * as a query string, and the order is marked paid only by the public payOrder, which shares the
 * same lock with lastSmsCode, orderPriceId and lastOrderId.
 */
package com.dalteren.pdftrf.apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's own HTTP API, whose real server can't be had. It serves on 127.0.0.1 the
 * calls of networkconfig.DailyService and the two pages Constants names, answering JSON with
 * code (1 = success), msg and data, and keeps real state in memory: the SMS codes it issued (and
 * prints), accounts made at first login with their tokens, the free-trial count, membership
 * (type 1 trial, type 2 member until finish_time), cancellation, the price list read from
 * stubs/server/vip_price.json, and numbered orders. No SMS or payment leaves this machine.
 * Run alone, it serves on port 8080 (see README).
 */
public class ApiServer {

    /** Free conversions of a new account. */
    public static final int FREE_TRIALS = 3;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static class Account {
        String mobile;
        int freeNum = FREE_TRIALS;
        long finishTime;
    }

    /** One entry of the price list, as the data file and MemberPriceBean name its fields. */
    private static class Price {
        int id;
        String title;
        String price;
        String market_price;
        int days;
    }

    private static class Order {
        Account account;
        Price price;
        boolean paid;
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final List<Price> prices;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int orderCount;

    /**
     * Starts serving on 127.0.0.1; port 0 takes a free one.
     */
    public ApiServer(int port) throws IOException {
        prices = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/vip_price.json")), StandardCharsets.UTF_8),
                new TypeToken<List<Price>>() { }.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address for Constants (the "pdftrf.api" property), ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to this number for login, as the SMS would tell its owner. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get("mobilelogin:" + mobile);
    }

    /** The price id of an order, or 0 when there is no such order. */
    public synchronized int orderPriceId(String orderId) {
        Order order = orders.get(orderId);
        return order == null ? 0 : order.price.id;
    }

    /**
     * What the payment provider's notice does: the order is paid and the account is a member for
     * the days its price entry gives, counted on from a membership still running.
     */
    public synchronized void payOrder(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        order.account.finishTime = Math.max(order.account.finishTime, System.currentTimeMillis()) + order.price.days * DAY;
    }

    /** The id of the latest order, or null. */
    public synchronized String lastOrderId() {
        String last = null;
        for (String id : orders.keySet()) {
            last = id;
        }
        return last;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/agreement.html") || path.equals("/privacy.html")) {
            String title = path.equals("/agreement.html") ? "用户协议" : "隐私政策";
            send(exchange, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3><p>" + title + "（测试服务器）</p></body></html>");
            return;
        }
        Map<String, String> form = parseForm(new String(readAll(exchange), StandardCharsets.UTF_8));
        Account account = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
        Map<String, Object> answer;
        switch (path) {
            case "/api/sms/send":
                answer = sendSms(form.get("mobile"), form.get("event"));
                break;
            case "/api/user/mobilelogin":
                answer = login(form.get("mobile"), form.get("captcha"));
                break;
            case "/api/vip/price":
                answer = answer(1, "ok", prices);
                break;
            case "/api/pay/alipay":
                answer = alipay(form.get("order_id"));
                break;
            case "/api/user/index":
            case "/api/user/reduce_trial":
            case "/api/user/cancel":
            case "/api/order/create":
                answer = account == null ? answer(0, "请先登录", null) : userCall(path, account, form);
                break;
            default:
                send(exchange, 404, "text/plain", "not found");
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
    }

    private Map<String, Object> sendSms(String mobile, String event) {
        if (mobile == null || !mobile.matches("1[0-9]{10}")) {
            return answer(0, "手机号格式不正确", null);
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(event + ":" + mobile, code);
        System.out.println("[ApiServer] SMS " + event + " to " + mobile + ": " + code);
        return answer(1, "发送成功", null);
    }

    private Map<String, Object> login(String mobile, String captcha) {
        String key = "mobilelogin:" + mobile;
        if (captcha == null || !captcha.equals(smsCodes.get(key))) {
            return answer(0, "验证码不正确", null);
        }
        smsCodes.remove(key);
        Account account = accounts.get(mobile);
        if (account == null) {
            account = new Account();
            account.mobile = mobile;
            accounts.put(mobile, account);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        Map<String, Object> userinfo = new HashMap<>();
        userinfo.put("token", token);
        Map<String, Object> data = new HashMap<>();
        data.put("userinfo", userinfo);
        return answer(1, "登录成功", data);
    }

    private Map<String, Object> userCall(String path, Account account, Map<String, String> form) {
        switch (path) {
            case "/api/user/index":
                return answer(1, "ok", userinfo(account));
            case "/api/user/reduce_trial":
                if (account.freeNum <= 0) {
                    return answer(0, "免费次数已用完", null);
                }
                account.freeNum--;
                return answer(1, "ok", null);
            case "/api/user/cancel":
                accounts.remove(account.mobile);
                tokens.values().removeIf(a -> a == account);
                return answer(1, "注销成功", null);
            default:
                return createOrder(account, form.get("id"));
        }
    }

    private Map<String, Object> userinfo(Account account) {
        Map<String, Object> info = new HashMap<>();
        info.put("mobile", account.mobile);
        info.put("nickname", "用户" + account.mobile.substring(account.mobile.length() - 4));
        boolean member = account.finishTime > System.currentTimeMillis();
        info.put("type", member ? 2 : 1);
        info.put("finish_time", member ? new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(account.finishTime)) : "");
        info.put("free_num", account.freeNum);
        return info;
    }

    private Map<String, Object> createOrder(Account account, String priceId) {
        for (Price price : prices) {
            if (String.valueOf(price.id).equals(priceId)) {
                Order order = new Order();
                order.account = account;
                order.price = price;
                String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderCount);
                orders.put(orderId, order);
                Map<String, Object> data = new HashMap<>();
                data.put("order_id", orderId);
                return answer(1, "ok", data);
            }
        }
        return answer(0, "套餐不存在", null);
    }

    private Map<String, Object> alipay(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return answer(0, "订单不存在", null);
        }
        return answer(1, "ok", "out_trade_no=" + orderId + "&total_amount=" + order.price.price
                + "&subject=" + order.price.title);
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(8080);
        System.out.println("[ApiServer] serving " + server.baseUrl());
    }
}

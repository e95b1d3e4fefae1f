// Stand-in for the app's API server: answers the IUserApi calls on a loopback port, for tests.
package com.valberix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plays the API server at {@link #url()}: every answer is {"code","message","object"} with HTTP
 * 200, computed from a fresh {@link Store}. Verification codes go to System.out as an SMS gateway
 * would send them; {@link #lastCode(String)} lets a test read them back.
 */
public final class ApiServer {
    /** Calls that need a logged-in user: an empty token answers 401 there. */
    private static final Set<String> NEEDS_USER = new HashSet<>(Arrays.asList(
            "app/userInfo", "app/article/user", "app/editeUser", "app/upload", "app/article/collect",
            "app/article/user/look", "app/article/user/collect/page"));

    private final HttpServer server;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    public static ApiServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            ApiServer api = new ApiServer(server);
            server.createContext("/", api::handle);
            server.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code printed for this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = read(exchange.getRequestBody());
            Store.Reply reply;
            synchronized (store) {
                if (path.startsWith("oss/") && "GET".equals(exchange.getRequestMethod())) {
                    Store.Upload file = store.file(path.substring(3));
                    if (file == null) {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, file.contentType, file.bytes);
                    }
                    return;
                }
                try {
                    reply = route(exchange, path, body);
                } catch (RuntimeException e) {
                    reply = Store.error("参数错误");
                }
            }
            if (reply == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("code", reply.code);
            json.addProperty("message", reply.message);
            json.add("object", reply.object == null ? null
                    : reply.object instanceof JsonElement ? (JsonElement) reply.object : gson.toJsonTree(reply.object));
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Store.Reply route(HttpExchange exchange, String path, byte[] body) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("token");
        Store.User user = null;
        if (token != null && !token.isEmpty()) {
            user = store.user(token);
            if (user == null) {
                return Store.expired();
            }
        }
        if (NEEDS_USER.contains(path) && user == null) {
            return Store.expired();
        }
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            if (path.equals("app/upload")) {
                return upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            }
            JsonObject json = body.length == 0 ? null
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            switch (path) {
                case "app/userLogin":
                    return store.login(json);
                case "app/register":
                    return store.register(json);
                case "app/code":
                    return store.code(json);
                case "app/updatePwd":
                    return store.updatePwd(json);
                case "app/feedback":
                    return store.feedback(json);
                case "app/editeUser":
                    return store.editUser(user, json);
                case "app/article/collect":
                    return store.collect(user, json);
                case "app/dept/list":
                    return store.depts(json);
                default:
                    return null;
            }
        }
        switch (path) {
            case "app/article":
                return store.articles(user, q.get("catId"), q.get("articleTitle"), q.get("pageNum"), q.get("pageSize"));
            case "app/article/card/list":
                return store.cardArticles(user, q.get("type"), q.get("pageNum"), q.get("pageSize"));
            case "app/article/user":
                return store.userData(user);
            case "app/article/user/look":
                return store.looks(user, q.get("pageNum"), q.get("pageSize"));
            case "app/article/user/collect/page":
                return store.collects(user, q.get("pageNum"), q.get("pageSize"));
            case "app/notice":
                return store.notices();
            case "app/ad":
                return store.ads();
            case "app/shareinfo":
                return store.share();
            case "app/userInfo":
                return store.userInfo(user);
            case "app/cat/home":
                return store.tree("home");
            case "app/cat/party":
                return store.tree("party");
            case "app/cat/agency":
                return store.agency(q.get("catId"));
            case "app/post/committee":
                return store.post("committee");
            case "app/post/federation":
                return store.post("federation");
            case "app/post/vice/president":
                return store.post("president");
            case "app/post/resident/meeting":
                return store.post("meeting");
            default:
                if (path.startsWith("app/article/")) {
                    return store.article(user, path.substring("app/article/".length()));
                }
                if (path.startsWith("app/dept/")) {
                    return store.dept(path.substring("app/dept/".length()));
                }
                return null;
        }
    }

    /** Takes the multipart part named "file". */
    private Store.Reply upload(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int headEnd = indexOf(body, blank, start);
            int next = indexOf(body, delimiter, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains(" name=\"file\"")) {
                String fileName = value(head, "filename=\"", "\"");
                String type = value(head, "Content-Type: ", "\r\n");
                byte[] bytes = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
                return store.upload(fileName == null ? "file" : fileName,
                        type == null ? "application/octet-stream" : type, bytes, url() + "oss");
            }
            at = next;
        }
        return Store.error("请选择上传的文件");
    }

    private static String value(String head, String prefix, String end) {
        int i = head.indexOf(prefix);
        if (i < 0) {
            return null;
        }
        i += prefix.length();
        int j = head.indexOf(end, i);
        return head.substring(i, j < 0 ? head.length() : j).trim();
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

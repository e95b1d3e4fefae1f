// Stand-in for the app's API server: the in-memory data and rules behind ApiServer, seeded from
// /server-data.json on the test class path.
package com.valberix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * One store per server. Every answer is computed from these collections; accounts, codes, history,
 * collections, feedback and uploads live only as long as the server.
 */
class Store {
    static final int OK = 0;
    static final int EXPIRED = 401;
    static final int ERROR = 500;

    /** What a call answers: the HttpResult fields. */
    static class Reply {
        final int code;
        final String message;
        final Object object;

        Reply(int code, String message, Object object) {
            this.code = code;
            this.message = message;
            this.object = object;
        }
    }

    /** A category; Gson writes it with the NewsTypeEntity keys. */
    static class Cat {
        String id;
        String parentId;
        boolean hasParent;
        boolean hasChildren;
        String catName;
        int orderNo;
        String catUrl;
        String catIcon;
        List<Cat> children = new ArrayList<>();
    }

    /** An article; Gson writes it with the NewsEntity keys. */
    static class Article {
        boolean isCollect;
        String blogUrl;
        int articleId;
        String articleTitle;
        int articleType;
        String articleBuild;
        String coverImg;
        String articleSummary;
        String articleContent;
        String rotationImg;
        String videoRotationImg;
        boolean allowComment;
        int articleLook;
        int articleLike;
        int articleCollect;
        int catId;
        String catName;
        String createTime;
        /** Recommend card (0-3) the article shows under, -1 for none. */
        transient int cardType = -1;
    }

    static class User {
        int userId;
        String phone;
        String password;
        String userName;
        String avatar = "";
        String token;
        final LinkedList<Article> looks = new LinkedList<>();
        final LinkedList<Article> collects = new LinkedList<>();
    }

    static class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, List<Cat>> trees = new HashMap<>();
    private final Map<String, Cat> cats = new LinkedHashMap<>();
    private final List<Article> articles = new ArrayList<>();
    private final Map<String, Article> articleById = new HashMap<>();
    private final JsonArray notices;
    private final JsonArray ads;
    private final JsonObject posts;
    private final JsonArray depts;
    private final JsonObject share;
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Random random = new Random();
    private int nextUserId = 10001;
    private int nextUpload = 1;

    Store() {
        JsonObject data;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/server-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("server-data.json not readable", e);
        }
        JsonObject treeData = data.getAsJsonObject("trees");
        for (String name : new String[]{"home", "party", "agency"}) {
            List<Cat> top = new ArrayList<>();
            addCats(treeData.getAsJsonArray(name), null, top);
            trees.put(name, top);
        }
        for (JsonElement e : data.getAsJsonArray("pages")) {
            Article a = gson.fromJson(e, Article.class);
            a.catName = "单页";
            add(a);
        }
        for (JsonElement e : data.getAsJsonArray("articles")) {
            Article a = gson.fromJson(e, Article.class);
            a.catName = cats.get(String.valueOf(a.catId)).catName;
            a.allowComment = true;
            add(a);
        }
        fill(data.getAsJsonObject("filler"));
        Collections.sort(articles, (x, y) -> y.createTime.compareTo(x.createTime));
        notices = data.getAsJsonArray("notices");
        ads = data.getAsJsonArray("ads");
        posts = new JsonObject();
        int userId = 5001;
        for (Map.Entry<String, JsonElement> post : data.getAsJsonObject("posts").entrySet()) {
            JsonObject o = post.getValue().getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement name : o.getAsJsonArray("names")) {
                JsonObject u = new JsonObject();
                u.addProperty("userId", userId);
                u.addProperty("userName", name.getAsString());
                u.addProperty("postName", o.get("postName").getAsString());
                u.addProperty("avatar", "/upload/avatar/post" + userId + ".jpg");
                list.add(u);
                userId++;
            }
            posts.add(post.getKey(), list);
        }
        depts = data.getAsJsonArray("depts");
        share = data.getAsJsonObject("share");
    }

    private void addCats(JsonArray list, Cat parent, List<Cat> into) {
        int order = 1;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Cat c = new Cat();
            c.id = o.get("id").getAsString();
            c.catName = o.get("catName").getAsString();
            c.parentId = parent == null ? "0" : parent.id;
            c.hasParent = parent != null;
            c.orderNo = order++;
            c.catIcon = "/upload/icon/cat" + c.id + ".png";
            into.add(c);
            cats.put(c.id, c);
            if (o.has("children")) {
                addCats(o.getAsJsonArray("children"), c, c.children);
            }
            c.hasChildren = !c.children.isEmpty();
        }
    }

    /** Makes the filler articles: some for every category, more where counts says, and the cards'. */
    private void fill(JsonObject f) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar time = Calendar.getInstance();
        try {
            time.setTime(format.parse(f.get("start").getAsString()));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        int hours = f.get("hoursApart").getAsInt();
        List<String> topics = strings(f.getAsJsonArray("topics"));
        List<String> images = strings(f.getAsJsonArray("images"));
        String summary = f.get("summary").getAsString();
        String paragraph = f.get("paragraph").getAsString();
        JsonObject counts = f.getAsJsonObject("counts");
        int id = f.get("firstId").getAsInt();
        List<Object[]> plan = new ArrayList<>();
        for (Cat c : cats.values()) {
            int count = counts.has(c.id) ? counts.get(c.id).getAsInt() : f.get("perCat").getAsInt();
            plan.add(new Object[]{c, count, -1, c.catName});
        }
        List<String> cards = strings(f.getAsJsonArray("cards"));
        Cat cardCat = cats.get(f.get("cardCatId").getAsString());
        for (int t = 0; t < cards.size(); t++) {
            plan.add(new Object[]{cardCat, f.get("perCard").getAsInt(), t, cards.get(t)});
        }
        int n = 0;
        for (Object[] p : plan) {
            Cat c = (Cat) p[0];
            int count = (Integer) p[1];
            String label = (String) p[3];
            for (int i = 0; i < count; i++, n++, id++) {
                String topic = topics.get((i + n) % topics.size());
                Article a = new Article();
                a.articleId = id;
                a.articleTitle = label + "：" + topic + (i >= topics.size() ? "（" + (i / topics.size() + 1) + "）" : "");
                a.articleSummary = String.format(summary, label, topic);
                StringBuilder html = new StringBuilder("<p>" + a.articleSummary + "</p><p>" + paragraph + "</p>");
                if (n % 3 == 0) {
                    a.coverImg = images.get(n % images.size());
                    html.append("<p><img src=\"http://media.example/oss").append(a.coverImg).append("\"/></p>");
                }
                if (n % 5 == 0) {
                    a.rotationImg = images.get(n % images.size()) + "||" + images.get((n + 1) % images.size())
                            + "||" + images.get((n + 2) % images.size());
                }
                a.articleContent = html.toString();
                a.articleLook = 20 + (n * 37) % 300;
                a.articleLike = (n * 7) % 30;
                a.allowComment = true;
                a.catId = Integer.parseInt(c.id);
                a.catName = c.catName;
                a.cardType = (Integer) p[2];
                a.createTime = format.format(time.getTime());
                time.add(Calendar.HOUR_OF_DAY, -hours);
                add(a);
            }
        }
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    private void add(Article a) {
        articles.add(a);
        articleById.put(String.valueOf(a.articleId), a);
    }

    // ---- users, codes and tokens ----

    /** The user a non-empty token belongs to, or null. */
    User user(String token) {
        return usersByToken.get(token);
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    Reply code(JsonObject body) {
        String phone = body.get("phone").getAsString();
        String type = body.get("codeType").getAsString();
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, code);
        lastCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return ok("验证码已发送", null);
    }

    private boolean useCode(String phone, String type, JsonElement code) {
        String key = phone + "#" + type;
        if (code == null || !code.getAsString().equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    Reply register(JsonObject body) {
        String phone = body.get("phone").getAsString();
        if (usersByPhone.containsKey(phone)) {
            return error("该手机号已注册");
        }
        if (!useCode(phone, "1", body.get("code"))) {
            return error("验证码错误");
        }
        User u = new User();
        u.userId = nextUserId++;
        u.phone = phone;
        u.password = md5(body.get("password").getAsString());
        u.userName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        usersByPhone.put(phone, u);
        newToken(u);
        return ok("注册成功", userJson(u));
    }

    Reply login(JsonObject body) {
        User u = usersByPhone.get(body.get("phone").getAsString());
        if (u == null || !u.password.equals(body.get("password").getAsString())) {
            return error("手机号或密码错误");
        }
        newToken(u);
        return ok("登录成功", userJson(u));
    }

    Reply updatePwd(JsonObject body) {
        String phone = body.get("phone").getAsString();
        User u = usersByPhone.get(phone);
        if (u == null) {
            return error("该手机号未注册");
        }
        if (!useCode(phone, "2", body.get("code"))) {
            return error("验证码错误");
        }
        u.password = md5(body.get("password").getAsString());
        return ok("密码修改成功", null);
    }

    /** A new login ends the user's previous token. */
    private void newToken(User u) {
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
    }

    private static String md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", u.token);
        o.addProperty("userId", u.userId);
        o.addProperty("userName", u.userName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("phone", u.phone);
        return o;
    }

    Reply userInfo(User u) {
        return ok("操作成功", userJson(u));
    }

    Reply editUser(User u, JsonObject body) {
        if (body.has("username")) {
            u.userName = body.get("username").getAsString();
        }
        if (body.has("avatar")) {
            u.avatar = body.get("avatar").getAsString();
        }
        return ok("修改成功", null);
    }

    Reply feedback(JsonObject body) {
        for (String key : new String[]{"phone", "content", "name", "email"}) {
            if (!body.has(key) || body.get(key).getAsString().isEmpty()) {
                return error("请填写完整的反馈信息");
            }
        }
        feedbacks.add(body);
        return ok("提交成功，感谢您的反馈", null);
    }

    // ---- files ----

    Reply upload(String fileName, String contentType, byte[] bytes, String domain) {
        int dot = fileName.lastIndexOf('.');
        String key = nextUpload++ + (dot >= 0 ? fileName.substring(dot) : "");
        String path = "/upload/user/" + key;
        uploads.put(path, new Upload(contentType, bytes));
        JsonObject o = new JsonObject();
        o.addProperty("domain", domain);
        o.addProperty("filePath", path);
        o.addProperty("key", key);
        o.addProperty("thumbPath", path);
        o.addProperty("thumb", false);
        o.addProperty("contentType", contentType);
        o.addProperty("fileType", contentType.startsWith("image/"));
        o.addProperty("updateTime", (int) (System.currentTimeMillis() / 1000));
        return ok("上传成功", o);
    }

    Upload file(String path) {
        return uploads.get(path);
    }

    // ---- articles ----

    private JsonObject view(Article a, User u) {
        JsonObject o = gson.toJsonTree(a).getAsJsonObject();
        o.addProperty("isCollect", u != null && u.collects.contains(a));
        return o;
    }

    private Reply page(List<Article> all, User u, String pageNum, String pageSize) {
        int num = pageNum == null ? 1 : Integer.parseInt(pageNum);
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i >= 0 && i < all.size() && i < num * size; i++) {
            list.add(view(all.get(i), u));
        }
        return ok("操作成功", list);
    }

    /** GET app/article: by catId, else by title containing articleTitle (absent or empty = all). */
    Reply articles(User u, String catId, String title, String pageNum, String pageSize) {
        List<Article> found = new ArrayList<>();
        for (Article a : articles) {
            if (catId != null ? catId.equals(String.valueOf(a.catId))
                    : title == null || a.articleTitle.contains(title)) {
                found.add(a);
            }
        }
        return page(found, u, pageNum, pageSize);
    }

    Reply cardArticles(User u, String type, String pageNum, String pageSize) {
        List<Article> found = new ArrayList<>();
        for (Article a : articles) {
            if (String.valueOf(a.cardType).equals(type)) {
                found.add(a);
            }
        }
        return page(found, u, pageNum, pageSize);
    }

    /** An article's page: counts a view, and for a user records it in the history. */
    Reply article(User u, String id) {
        Article a = articleById.get(id);
        if (a == null) {
            return error("文章不存在");
        }
        a.articleLook++;
        if (u != null) {
            u.looks.remove(a);
            u.looks.addFirst(a);
        }
        return ok("操作成功", view(a, u));
    }

    Reply collect(User u, JsonObject body) {
        Article a = body == null || !body.has("articleId") ? null : articleById.get(body.get("articleId").getAsString());
        if (a == null) {
            return error("文章不存在");
        }
        if (u.collects.remove(a)) {
            a.articleCollect--;
            return ok("已取消收藏", null);
        }
        u.collects.addFirst(a);
        a.articleCollect++;
        return ok("收藏成功", null);
    }

    Reply looks(User u, String pageNum, String pageSize) {
        return page(u.looks, u, pageNum, pageSize);
    }

    Reply collects(User u, String pageNum, String pageSize) {
        return page(u.collects, u, pageNum, pageSize);
    }

    Reply userData(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("articleCollect", u.collects.size());
        o.addProperty("articleLike", 0);
        o.addProperty("articleLook", u.looks.size());
        return ok("操作成功", o);
    }

    // ---- categories ----

    Reply tree(String name) {
        return ok("操作成功", gson.toJsonTree(trees.get(name)));
    }

    /** Without catId the agency tree's top; with it that category's children (any tree). */
    Reply agency(String catId) {
        if (catId == null) {
            return tree("agency");
        }
        Cat c = cats.get(catId);
        return ok("操作成功", gson.toJsonTree(c == null ? new ArrayList<Cat>() : c.children));
    }

    // ---- plain data sets ----

    Reply notices() {
        return ok("操作成功", notices);
    }

    Reply ads() {
        return ok("操作成功", ads);
    }

    Reply share() {
        return ok("操作成功", share);
    }

    Reply post(String name) {
        return ok("操作成功", posts.get(name));
    }

    Reply depts(JsonObject body) {
        String parentId = body.get("parentId").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : depts) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("parentId").getAsString().equals(parentId)) {
                JsonObject o = new JsonObject();
                o.add("deptId", d.get("deptId"));
                o.add("deptName", d.get("deptName"));
                o.add("parentId", d.get("parentId"));
                list.add(o);
            }
        }
        return ok("操作成功", list);
    }

    Reply dept(String deptId) {
        for (JsonElement e : depts) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("deptId").getAsString().equals(deptId)) {
                JsonObject o = new JsonObject();
                o.addProperty("avatar", "/upload/avatar/dept" + deptId + ".jpg");
                for (String key : new String[]{"username", "postName", "phonenumber", "email", "fax", "position"}) {
                    o.add(key, d.get(key));
                }
                return ok("操作成功", o);
            }
        }
        return error("机构不存在");
    }

    static Reply ok(String message, Object object) {
        return new Reply(OK, message, object);
    }

    static Reply error(String message) {
        return new Reply(ERROR, message, null);
    }

    static Reply expired() {
        return new Reply(EXPIRED, "登录已过期，请重新登录", null);
    }
}

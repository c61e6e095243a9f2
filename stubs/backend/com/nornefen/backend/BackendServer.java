/*
 * Stand-in for the app's REST backend (the one com/nornefen/api/ApiInterface and
 * ui/pagination/NetworkService talk to), which can't be had here. Plain JDK HTTP server plus Gson,
 * bound to 127.0.0.1 only. It answers every path ApiInterface names with the JSON shapes of
 * com/nornefen/model, keeps its state in memory (starting from seed.json beside this file) and
 * serves the small media files of the seed, plus anything uploaded to it, under media/.
 *
 * Conventions the app's callbacks rely on:
 * - Authorization is "Bearer <token>" (or the bare token); "Bearer null" and unknown tokens get 401.
 * - Every error is a non-2xx reply whose body carries the text under both "error" and "message",
 *   because some callbacks read one key and some the other ("User not found" on login).
 * - Lists page with page (from 1) and limit (default 10): page p holds items (p-1)*limit onwards.
 * - Media paths in the seed ("media/placeholder.png") go out prefixed with baseUrl().
 */
package com.nornefen.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;
    private static final String IMAGE = "media/placeholder.png";
    private static final String AUDIO = "media/tone.wav";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final long startTime = System.currentTimeMillis();

    // ---- state (guarded by this) ----
    private final Map<Integer, JsonObject> preferences = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> contentTypes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    private final List<String> tags = new ArrayList<>();
    private final List<News> published = new ArrayList<>();
    private final List<News> queue = new ArrayList<>();
    private final List<JsonObject> polls = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JsonObject> inbox = new ArrayList<>(); // feedback, NPS, work/advertise requests, rejections
    private String stripImage = IMAGE;
    private int nextUserId = 1;

    static class User {
        int id;
        String name, phone, email, userType = "2", city, gender, dob, lang = "en", profilePic, deviceId;
        String existed = "1";
        boolean anonymous;
        List<Integer> prefs = new ArrayList<>(), content = new ArrayList<>();
        Map<Integer, Long> bookmarks = new LinkedHashMap<>(), watched = new LinkedHashMap<>();
        Set<Integer> completed = new HashSet<>(), shared = new HashSet<>();
        Map<Integer, Integer> votes = new HashMap<>(); // poll id -> option id
        int points;
        long spentTime;
    }

    static class News {
        JsonObject src;
        int id, category, city;
        long time;
        int notification, shares;
        String approvedBy, videoUrl;
        List<String> tags = new ArrayList<>();
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One parsed request: query, form, JSON and multipart text fields all end up in params. */
    static class Req {
        String method, auth;
        JsonObject params = new JsonObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileNames = new HashMap<>();
    }

    private BackendServer(int port) throws IOException {
        loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/", with the trailing slash Retrofit needs. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() throws IOException {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("preferences")) put(preferences, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("content_types")) put(contentTypes, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("cities")) put(cities, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("tags")) tags.add(e.getAsJsonObject().get("tag_name").getAsString());
        for (JsonElement e : seed.getAsJsonArray("news")) published.add(news(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("queue")) queue.add(news(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("polls")) polls.add(e.getAsJsonObject());
        if (seed.has("strip_image")) stripImage = seed.get("strip_image").getAsString();
        sortPublished();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.name = str(o, "name");
            u.phone = str(o, "phone_no");
            u.email = str(o, "email");
            u.userType = str(o, "user_type");
            u.city = str(o, "city");
            u.gender = str(o, "gender");
            u.dob = str(o, "dob");
            u.lang = str(o, "lang");
            u.prefs = ints(o.get("preferences"));
            u.content = ints(o.get("content"));
            long t = startTime - HOUR; // seeded marks count as made an hour before start
            for (int id : ints(o.get("bookmarks"))) u.bookmarks.put(id, t);
            for (int id : ints(o.get("watched"))) u.watched.put(id, t);
            users.put(u.id, u);
            tokens.put(str(o, "token"), u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
    }

    private static void put(Map<Integer, JsonObject> map, JsonObject o) {
        map.put(o.get("id").getAsInt(), o);
    }

    private News news(JsonObject o) {
        News n = new News();
        n.src = o;
        n.id = o.get("id").getAsInt();
        n.category = o.get("category_id").getAsInt();
        n.city = o.has("city_id") ? o.get("city_id").getAsInt() : 0;
        n.time = startTime - (long) (o.has("age_hours") ? o.get("age_hours").getAsDouble() * HOUR : 0);
        n.notification = o.has("notification") ? o.get("notification").getAsInt() : 0;
        if (o.has("tags")) for (JsonElement t : o.getAsJsonArray("tags")) n.tags.add(t.getAsString());
        return n;
    }

    private void sortPublished() {
        published.sort(Comparator.comparingLong((News n) -> n.time).thenComparingInt(n -> n.id).reversed());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("media/")) {
                media(ex, path.substring("media/".length()));
                return;
            }
            Req req = parse(ex);
            JsonElement out;
            synchronized (this) {
                out = route(path, req);
            }
            send(ex, 200, out);
        } catch (ApiError e) {
            send(ex, e.code, error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("status", false);
        o.addProperty("error", message);
        o.addProperty("message", message);
        return o;
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** GET media/NAME: a seed file from the class path or an upload; PUT media/uploads/NAME stores one. */
    private void media(HttpExchange ex, String name) throws IOException {
        byte[] data;
        if (name.startsWith("uploads/")) {
            String key = name.substring("uploads/".length());
            if (key.isEmpty()) throw new ApiError(404, "File not found");
            // S3 uploads an object by POST only through a multipart HTML form, whereas this stub
            // stores any POST body raw, just as it does a PUT body.
            if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String hash = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
                if (hash != null && hash.startsWith("STREAMING-")) body = awsChunked(body, ex.getRequestHeaders().getFirst("x-amz-decoded-content-length"));
                synchronized (this) {
                    uploads.put(key, body);
                }
                // S3 answers a successful PUT with an empty body and an ETag header, whereas this
                // stub answers with JSON that holds success and, under result, the object's URL.
                JsonObject o = new JsonObject();
                o.addProperty("success", true);
                o.addProperty("result", base + "media/uploads/" + key);
                send(ex, 200, o);
                return;
            }
            synchronized (this) {
                data = uploads.get(key);
            }
        } else if (name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") && !name.matches(".*\\.(java|class|json)")) {
            try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
                data = in == null ? null : in.readAllBytes();
            }
        } else {
            data = null;
        }
        if (data == null) {
            // For an uploads key, S3 answers a missing object with an XML NoSuchKey error, whereas
            // this stub sends its JSON error body.
            send(ex, 404, error("File not found"));
            return;
        }
        // S3 returns the Content-Type given at upload, whereas this stub derives it from the
        // name's extension, so an upload named without a known extension goes out as
        // application/octet-stream.
        ex.getResponseHeaders().set("Content-Type", mime(name));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : data.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /**
     * The payload of an aws-chunked body (the AWS SDK's signed streaming upload, which S3 knows by
     * x-amz-content-sha256 "STREAMING-AWS4-HMAC-SHA256-PAYLOAD"): chunks of
     * "HEXSIZE;chunk-signature=SIG\r\n" + data + "\r\n", ending with a chunk of size 0. The
     * signatures are not checked; the payload must have the length the request declares.
     */
    private static byte[] awsChunked(byte[] body, String decodedLength) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            int i = 0, size;
            do {
                int eol = i;
                while (body[eol] != '\r' || body[eol + 1] != '\n') eol++;
                size = Integer.parseInt(new String(body, i, eol - i, StandardCharsets.US_ASCII).split(";", 2)[0].trim(), 16);
                out.write(body, eol + 2, size);
                i = eol + 2 + size + 2;
            } while (size > 0);
        } catch (RuntimeException e) {
            throw new ApiError(400, "Malformed aws-chunked body");
        }
        if (decodedLength != null && !decodedLength.equals(String.valueOf(out.size())))
            throw new ApiError(400, "The payload is not x-amz-decoded-content-length long");
        return out.toByteArray();
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return r;
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!m.find()) throw new ApiError(400, "Multipart body without a boundary");
            multipart(body, m.group(1), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return r;
            JsonElement json;
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, "Body is not valid JSON");
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) r.params.add(e.getKey(), e.getValue());
            }
        }
        return r;
    }

    static void form(String text, JsonObject into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern namePat = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
        Pattern filePat = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = Math.max(start, next - 2);
            int headEnd = indexOf(body, gap, start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                Matcher nm = namePat.matcher(head);
                Matcher fm = filePat.matcher(head);
                String name = nm.find() ? nm.group(1) : "file";
                if (fm.find()) {
                    r.files.put(name, content);
                    r.fileNames.put(name, fm.group(1));
                } else {
                    String v = new String(content, StandardCharsets.UTF_8);
                    // a String part sent through a JSON converter arrives quoted
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    r.params.addProperty(name, v);
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- parameters

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String text(Req r, String key) {
        String s = str(r.params, key);
        return s == null ? null : s.trim();
    }

    private static String required(Req r, String key, String message) {
        String s = text(r, key);
        if (s == null || s.isEmpty()) throw new ApiError(422, message);
        return s;
    }

    private static Integer integer(Req r, String key) {
        String s = text(r, key);
        if (s == null || s.isEmpty() || s.equals("null")) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(422, key + " must be a number");
        }
    }

    private static int requiredInt(Req r, String key) {
        Integer i = integer(r, key);
        if (i == null) throw new ApiError(422, key + " is required");
        return i;
    }

    /** A JSON array of numbers, or "1,2,3" / "[1,2]" as text (form and multipart fields). */
    private static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add((int) x.getAsDouble());
            return out;
        }
        for (String part : e.getAsString().replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (part.isEmpty()) continue;
            try {
                out.add((int) Double.parseDouble(part));
            } catch (NumberFormatException ex) {
                throw new ApiError(422, "Expected a list of ids");
            }
        }
        return out;
    }

    private static String lang(Req r) {
        String l = text(r, "lang");
        return l == null || l.isEmpty() || l.equals("null") ? "en" : l;
    }

    private static String token(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        return t.isEmpty() || t.equalsIgnoreCase("null") || t.equalsIgnoreCase("undefined") ? null : t;
    }

    private User auth(Req r) {
        String t = token(r.auth);
        if (t == null) throw new ApiError(401, "Unauthenticated");
        User u = tokens.get(t);
        if (u == null) throw new ApiError(401, "Invalid or expired token");
        return u;
    }

    private User admin(Req r) {
        User u = auth(r);
        if (!"1".equals(u.userType)) throw new ApiError(403, "Only a super admin can do this");
        return u;
    }

    private String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    private String url(String path) {
        if (path == null || path.isEmpty()) return path;
        return path.startsWith("media/") ? base + path : path;
    }

    private String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    // ---------------------------------------------------------------- routes

    private JsonElement route(String path, Req r) {
        switch (path) {
            // users
            case "login": return login(r);
            case "registerUser": return registerUser(r);
            case "registerAnonymousUser": return anonymous(r);
            case "SocialEntry": return socialEntry(r);
            case "updateUserDetails": return completeSocial(r);
            case "logout": return logout(r);
            case "userDetail": return userDetail(r);
            case "userProfileUpdate": return profileUpdate(r);
            case "updateProfilePicture": return profilePicture(r);
            case "setLanguage": return setLanguage(r);
            case "userCityUpdate": return updateCity(r);
            case "getPopularCities": return popularCities();
            case "getPreferences": return preferencesList();
            case "updateUserPreference": return updatePreference(r);
            case "userPreferedContent": return contentTypes(r);
            case "updateUserPreferedContent": return updateContentTypes(r);
            // news
            case "getAllNews": return allNews(r);
            case "newsList":
            case "newsList2": return newsList(r, path, null);
            case "getNewsDetailById": return detailById(r, auth(r));
            case "getNewsDetailByIdWithoutAuth": return detailById(r, null);
            case "getAllNewsByPreferences": return byPreference(r, auth(r));
            case "getAllNewsByPreferencesWithoutAuth": return byPreference(r, null);
            case "getAllNewsByTag": return byTag(r, auth(r));
            case "getAllNewsByTagWithoutAuth": return byTag(r, null);
            case "getAllHashTags": return hashTags(null);
            case "getTagByPopularity": return hashTags(lang(r));
            case "getStripImage": return result(true, url(stripImage));
            // per-user lists and counters
            case "saveWatchedNews": return saveWatched(r);
            case "getWatchedNews": return markedList(r, auth(r).watched);
            case "saveBookmarkNews": return saveBookmark(r);
            case "getBookmarkNews": return markedList(r, auth(r).bookmarks);
            case "saveSharedNews": return saveShared(r);
            case "newsCompletionPoint": return completionPoint(r);
            case "userSpentTime": return spentTime(r);
            case "choosePollOption": return choosePoll(r);
            case "addPromoterScore": return nps(r);
            case "userFeedback": return feedback(r);
            case "workWithUs": return workWithUs(r);
            case "advertiseWithUs": return advertiseWithUs(r);
            // super admin
            case "getSadminContent": return superAdminQueue(r);
            case "approveContent": return approve(r);
            case "rejectContent": return reject(r);
            case "toggleNotification": return toggleNotification(r);
            case "updateNewsVideo": return updateVideo(r);
            default: throw new ApiError(404, "No such endpoint: " + path);
        }
    }

    // ---- users

    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private User byPhone(String phone) {
        String d = digits(phone);
        for (User u : users.values()) if (!d.isEmpty() && d.equals(digits(u.phone))) return u;
        return null;
    }

    private JsonElement login(Req r) {
        String phone = required(r, "phone_no", "Phone number is required");
        User u = byPhone(phone);
        if (u == null) throw new ApiError(404, "User not found");
        u.deviceId = text(r, "device_id");
        if (text(r, "language") != null && !text(r, "language").isEmpty()) u.lang = text(r, "language");
        return registerResponse(u, issueToken(u), "Login successful");
    }

    private JsonElement registerUser(Req r) {
        String phone = required(r, "phone_no", "Phone number is required");
        String name = required(r, "name", "Name is required");
        if (digits(phone).length() < 6) throw new ApiError(422, "Phone number is not valid");
        if (byPhone(phone) != null) throw new ApiError(422, "User already exists");
        User u = newUser();
        u.phone = digits(phone);
        u.name = name;
        u.email = text(r, "email");
        u.dob = text(r, "dob");
        u.gender = text(r, "gender");
        u.city = text(r, "city");
        u.deviceId = text(r, "device_id");
        u.prefs = validPrefs(ints(r.params.get("preference")));
        return registerResponse(u, issueToken(u), "User registered");
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        return u;
    }

    private JsonElement anonymous(Req r) {
        String device = text(r, "device_id");
        User u = null;
        for (User x : users.values()) if (x.anonymous && device != null && device.equals(x.deviceId)) u = x;
        if (u == null) {
            u = newUser();
            u.anonymous = true;
            u.userType = "3";
            u.name = "Guest";
            u.deviceId = device;
        }
        if (text(r, "language") != null && !text(r, "language").isEmpty()) u.lang = text(r, "language");
        return registerResponse(u, issueToken(u), "Guest session started");
    }

    private JsonElement socialEntry(Req r) {
        String email = text(r, "email");
        String name = text(r, "name");
        if ((email == null || email.isEmpty()) && (name == null || name.isEmpty()))
            throw new ApiError(422, "Name or email is required");
        User u = null;
        if (email != null && !email.isEmpty())
            for (User x : users.values()) if (email.equalsIgnoreCase(x.email)) u = x;
        if (u == null) {
            u = newUser();
            u.email = email;
            u.name = name;
            u.existed = "0"; // the profile is completed later through updateUserDetails
        }
        if (text(r, "profile_pic") != null && !text(r, "profile_pic").isEmpty()) u.profilePic = text(r, "profile_pic");
        if (text(r, "device_id") != null) u.deviceId = text(r, "device_id");
        if (text(r, "language") != null && !text(r, "language").isEmpty()) u.lang = text(r, "language");
        return registerResponse(u, issueToken(u), "Social login successful");
    }

    private JsonElement completeSocial(Req r) {
        User u = auth(r);
        u.name = required(r, "name", "Name is required");
        if (text(r, "dob") != null) u.dob = text(r, "dob");
        if (text(r, "gender") != null) u.gender = text(r, "gender");
        if (text(r, "city") != null) u.city = text(r, "city");
        if (r.params.has("preference")) u.prefs = validPrefs(ints(r.params.get("preference")));
        String existed = text(r, "is_existed");
        u.existed = existed == null || existed.isEmpty() ? "1" : existed;
        return registerResponse(u, token(r.auth), "Profile updated");
    }

    private JsonElement logout(Req r) {
        auth(r);
        tokens.remove(token(r.auth));
        return status("Logged out");
    }

    private JsonElement userDetail(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        JsonArray a = new JsonArray();
        a.add(userJson(auth(r)));
        o.add("result", a);
        return o;
    }

    private JsonElement profileUpdate(Req r) {
        User u = auth(r);
        u.name = required(r, "name", "Name is required");
        if (text(r, "dob") != null) u.dob = text(r, "dob");
        if (text(r, "gender") != null) u.gender = text(r, "gender");
        return registerResponse(u, token(r.auth), "Profile updated");
    }

    /** JSON {"profile_pic": url} or a multipart body with the image file in any part. */
    private JsonElement profilePicture(Req r) {
        User u = auth(r);
        String pic = storeUpload(r, "profile_" + u.id);
        if (pic == null) pic = required(r, "profile_pic", "profile_pic is required");
        u.profilePic = pic;
        JsonObject o = status("Profile picture updated");
        o.addProperty("profile_pic", url(pic));
        return o;
    }

    /** Keeps the first uploaded file part and answers its media path, or null if there is none. */
    private String storeUpload(Req r, String prefix) {
        if (r.files.isEmpty()) return null;
        String part = r.files.keySet().iterator().next();
        String original = r.fileNames.getOrDefault(part, "");
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        String key = prefix + "_" + System.currentTimeMillis() + ext;
        uploads.put(key, r.files.get(part));
        return "media/uploads/" + key;
    }

    private JsonElement setLanguage(Req r) {
        User u = auth(r);
        String l = required(r, "lang", "lang is required");
        if (!l.equals("en") && !l.equals("hi")) throw new ApiError(422, "Unsupported language: " + l);
        u.lang = l;
        return result(true, "Language updated");
    }

    private JsonElement updateCity(Req r) {
        auth(r).city = required(r, "city", "City is required");
        return status("City updated");
    }

    private JsonElement popularCities() {
        JsonArray a = new JsonArray();
        for (JsonObject c : cities.values()) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            o.addProperty("icon_url", url(c.has("icon_url") ? c.get("icon_url").getAsString() : IMAGE));
            a.add(o);
        }
        return list("status", a);
    }

    private JsonElement preferencesList() {
        JsonArray a = new JsonArray();
        for (JsonObject p : preferences.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("id").getAsString());
            o.add("title", p.get("title"));
            o.addProperty("icon_url", url(IMAGE));
            o.addProperty("selected_icon", url(IMAGE));
            a.add(o);
        }
        return list("status", a);
    }

    private List<Integer> validPrefs(List<Integer> ids) {
        for (int id : ids) if (!preferences.containsKey(id)) throw new ApiError(422, "Unknown preference id " + id);
        return new ArrayList<>(new java.util.LinkedHashSet<>(ids));
    }

    private JsonElement updatePreference(Req r) {
        User u = auth(r);
        List<Integer> ids = validPrefs(ints(r.params.get("preference")));
        if (ids.isEmpty()) throw new ApiError(422, "Select at least one preference");
        u.prefs = ids;
        return status("Preferences updated");
    }

    private JsonElement contentTypes(Req r) {
        User u = auth(r);
        JsonArray a = new JsonArray();
        for (JsonObject c : contentTypes.values()) {
            JsonObject o = c.deepCopy();
            o.addProperty("selected", u.content.contains(c.get("id").getAsInt()));
            a.add(o);
        }
        return list("status", a);
    }

    private JsonElement updateContentTypes(Req r) {
        User u = auth(r);
        List<Integer> ids = ints(r.params.get("prefered_choice"));
        if (ids.isEmpty()) throw new ApiError(422, "Select at least one content type");
        for (int id : ids) if (!contentTypes.containsKey(id)) throw new ApiError(422, "Unknown content type " + id);
        u.content = new ArrayList<>(new java.util.LinkedHashSet<>(ids));
        return status("Content preferences updated");
    }

    private JsonObject registerResponse(User u, String token, String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", u.id);
        detail.addProperty("name", u.name);
        detail.addProperty("user_type", u.userType);
        detail.addProperty("is_existed", u.existed);
        detail.addProperty("phone_no", u.phone);
        detail.addProperty("email", u.email);
        detail.addProperty("city", u.city);
        detail.addProperty("lang", u.lang);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("is_existed", "1".equals(u.existed));
        result.add("user_detail", detail);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        o.add("result", result);
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone_no", u.phone);
        o.addProperty("profile_pic", url(u.profilePic));
        o.addProperty("gender", u.gender);
        o.addProperty("dob", u.dob);
        o.addProperty("city", u.city);
        o.addProperty("user_type", u.userType);
        o.addProperty("is_existed", u.existed);
        o.addProperty("lang", u.lang);
        o.addProperty("points", u.points);
        JsonArray prefs = new JsonArray();
        for (int id : u.prefs) {
            JsonObject p = new JsonObject();
            p.addProperty("preference_id", String.valueOf(id));
            p.addProperty("user_id", String.valueOf(u.id));
            p.add("title", preferences.get(id).get("title"));
            p.addProperty("icon_url", url(IMAGE));
            prefs.add(p);
        }
        o.add("preferences", prefs);
        return o;
    }

    // ---- news

    private List<News> feed(String lang) {
        List<News> out = new ArrayList<>();
        for (News n : published) if (lang.equals(str(n.src, "lang"))) out.add(n);
        return out;
    }

    private News find(List<News> list, Integer id) {
        if (id != null) for (News n : list) if (n.id == id) return n;
        return null;
    }

    private JsonObject newsJson(News n, User u) {
        JsonObject s = n.src;
        String lang = str(s, "lang");
        JsonObject pref = preferences.get(n.category);
        String catTitle = pref == null ? null : str(pref, "hi".equals(lang) && pref.has("title_hi") ? "title_hi" : "title");
        JsonObject city = cities.get(n.city);
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("source", str(s, "source"));
        o.addProperty("is_skip", "0");
        o.addProperty("category_id", String.valueOf(n.category));
        JsonObject cat = new JsonObject();
        cat.addProperty("id", n.category);
        cat.addProperty("title", catTitle);
        o.add("category", cat);
        o.addProperty("select_category", catTitle);
        o.addProperty("title", str(s, "title"));
        o.addProperty("title_image", url(s.has("title_image") ? str(s, "title_image") : IMAGE));
        o.addProperty("audio_url", url(s.has("audio_url") ? str(s, "audio_url") : AUDIO));
        o.addProperty("article_url", str(s, "article_url"));
        o.addProperty("location_id", String.valueOf(n.city));
        o.addProperty("select_city", city == null ? null : str(city, "name"));
        o.addProperty("content_rank", String.valueOf(n.id));
        o.addProperty("uploaded_timestamp", time(n.time));
        o.addProperty("final_submit_date", time(n.time));
        o.addProperty("editor_submit", str(s, "editor_submit"));
        o.addProperty("approved_by", n.approvedBy);
        o.addProperty("background_audio_url", url(AUDIO));
        o.addProperty("background_text", str(s, "background_text"));
        o.addProperty("lang", lang);
        o.addProperty("trending", s.has("trending") ? str(s, "trending") : "0");
        o.addProperty("audio_time", "1");
        o.addProperty("is_bookmarked", u != null && u.bookmarks.containsKey(n.id) ? 1 : 0);
        o.addProperty("notification", n.notification);
        if (n.videoUrl != null) o.addProperty("video_url", url(n.videoUrl));
        JsonArray detail = new JsonArray();
        int k = 0;
        if (s.has("detail")) for (JsonElement t : s.getAsJsonArray("detail")) {
            JsonObject d = new JsonObject();
            d.addProperty("id", n.id * 10 + ++k);
            d.addProperty("content_id", String.valueOf(n.id));
            d.addProperty("text", t.getAsString());
            d.addProperty("image_url", url(IMAGE));
            d.addProperty("audio_url", url(AUDIO));
            d.addProperty("audio_time", "1");
            detail.add(d);
        }
        o.add("detail", detail);
        return o;
    }

    /** The requested page of list as news JSON, with a Laravel-style meta block. */
    private JsonObject page(List<News> list, Req r, String path, int defaultLimit, User u, JsonArray into) {
        Integer page = integer(r, "page");
        Integer limit = integer(r, "limit");
        int p = page == null || page < 1 ? 1 : page;
        int l = limit == null || limit < 1 ? defaultLimit : limit;
        int from = (p - 1) * l;
        int to = Math.min(list.size(), from + l);
        for (int i = from; i < to; i++) into.add(newsJson(list.get(i), u));
        JsonObject meta = new JsonObject();
        meta.addProperty("path", base + path);
        meta.addProperty("per_page", l);
        meta.addProperty("current_page", p);
        meta.addProperty("last_page", Math.max(1, (list.size() + l - 1) / l));
        // Laravel's paginator keeps from and to as null on an empty page, whereas this stub leaves
        // both keys out of meta.
        if (from < to) {
            meta.addProperty("from", from + 1);
            meta.addProperty("to", to);
        }
        meta.addProperty("total", list.size());
        return meta;
    }

    /** newsList / newsList2 / detail by id: the same items under "result" (NewsDetailResponse) and "data" (NewsListResponse). */
    private JsonElement newsList(Req r, String path, User u) {
        return pagedNews(feed(lang(r)), r, path, u);
    }

    private JsonObject pagedNews(List<News> list, Req r, String path, User u) {
        JsonArray data = new JsonArray();
        JsonObject meta = page(list, r, path, 10, u, data);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", data);
        o.add("data", data);
        o.add("meta", meta);
        return o;
    }

    /** getAllNews: "data" holds plain news (pagination Response); "result" wraps news and, on page 1, polls (NewsResponse). */
    private JsonElement allNews(Req r) {
        User u = auth(r);
        String lang = lang(r);
        JsonObject o = pagedNews(feed(lang), r, "getAllNews", u);
        JsonArray result = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("data")) {
            JsonObject w = new JsonObject();
            w.add("id", e.getAsJsonObject().get("id"));
            w.add("news", e);
            result.add(w);
        }
        if (o.getAsJsonObject("meta").get("current_page").getAsInt() == 1) {
            for (JsonObject poll : polls) {
                if (!lang.equals(str(poll, "lang"))) continue;
                JsonObject w = new JsonObject();
                w.add("id", poll.get("id"));
                w.add("polls", pollJson(poll));
                int at = Math.min(result.size(), poll.has("after") ? poll.get("after").getAsInt() : 0);
                JsonArray copy = new JsonArray();
                for (int i = 0; i < result.size(); i++) {
                    if (i == at) copy.add(w);
                    copy.add(result.get(i));
                }
                if (at == result.size()) copy.add(w);
                result = copy;
            }
        }
        o.add("result", result);
        return o;
    }

    private JsonObject pollJson(JsonObject poll) {
        JsonObject o = new JsonObject();
        o.add("id", poll.get("id"));
        o.add("content_category_id", poll.get("content_category_id"));
        o.add("title", poll.get("title"));
        JsonArray options = new JsonArray();
        for (JsonElement e : poll.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject().deepCopy();
            opt.add("content_id", poll.get("id"));
            opt.addProperty("created_at", time(startTime));
            opt.addProperty("updated_at", time(startTime));
            options.add(opt);
        }
        o.add("options", options);
        return o;
    }

    /** The requested item first, then the rest of the feed in that language. */
    private JsonElement detailById(Req r, User u) {
        News n = find(published, integer(r, "news_id"));
        if (n == null) throw new ApiError(404, "News not found");
        List<News> list = new ArrayList<>();
        list.add(n);
        for (News x : feed(lang(r))) if (x != n) list.add(x);
        return pagedNews(list, r, u == null ? "getNewsDetailByIdWithoutAuth" : "getNewsDetailById", u);
    }

    /** preference_id 0 is "All" (the app's first topic, and its search): every item of the language. */
    private JsonElement byPreference(Req r, User u) {
        int pref = requiredInt(r, "preference_id");
        if (pref != 0 && !preferences.containsKey(pref)) throw new ApiError(404, "Preference not found");
        List<News> list = new ArrayList<>();
        for (News n : feed(lang(r))) if (pref == 0 || n.category == pref) list.add(n);
        return topicResponse(list, r, u);
    }

    private JsonElement byTag(Req r, User u) {
        String tag = required(r, "tag_name", "tag_name is required").replaceFirst("^#", "");
        List<News> list = new ArrayList<>();
        for (News n : feed(lang(r))) for (String t : n.tags) if (t.equalsIgnoreCase(tag)) { list.add(n); break; }
        return topicResponse(list, r, u);
    }

    /** TopicNewsResponse: the page split by age into day_one (under 24 h), day_two and day_three (older). */
    private JsonElement topicResponse(List<News> list, Req r, User u) {
        JsonArray items = new JsonArray();
        page(list, r, "topic", 30, u, items);
        JsonArray[] days = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonElement e : items) {
            News n = find(published, e.getAsJsonObject().get("id").getAsInt());
            days[dayIndex(n.time)].add(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", days(days));
        return o;
    }

    private static int dayIndex(long t) {
        return (int) Math.min(2, Math.max(0, (System.currentTimeMillis() - t) / DAY));
    }

    private static JsonObject days(JsonArray[] days) {
        JsonObject o = new JsonObject();
        o.add("day_one", days[0]);
        o.add("day_two", days[1]);
        o.add("day_three", days[2]);
        return o;
    }

    private JsonElement hashTags(String lang) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String t : tags) counts.put(t, 0);
        for (News n : published)
            if (lang == null || lang.equals(str(n.src, "lang")))
                for (String t : n.tags) counts.merge(t, 1, Integer::sum);
        List<String> names = new ArrayList<>(counts.keySet());
        if (lang != null) {
            names.removeIf(t -> counts.get(t) == 0);
            names.sort((a, b) -> counts.get(b) - counts.get(a));
        }
        JsonArray a = new JsonArray();
        for (String t : names) {
            JsonObject o = new JsonObject();
            o.addProperty("id", tags.contains(t) ? tags.indexOf(t) + 1 : 0);
            o.addProperty("tag_name", t);
            o.addProperty("tagcount", counts.get(t));
            a.add(o);
        }
        return list("status", a);
    }

    // ---- per-user lists and counters

    private News publishedItem(Req r) {
        News n = find(published, requiredInt(r, "content_id"));
        if (n == null) throw new ApiError(404, "News not found");
        return n;
    }

    private JsonElement saveWatched(Req r) {
        User u = auth(r);
        News n = publishedItem(r);
        u.watched.remove(n.id);
        u.watched.put(n.id, System.currentTimeMillis());
        return result(true, "Saved to watched list");
    }

    /** status 1 adds, 0 removes, absent toggles; result is the new state, "1" or "0". */
    private JsonElement saveBookmark(Req r) {
        User u = auth(r);
        News n = publishedItem(r);
        Integer status = integer(r, "status");
        boolean on = status == null ? !u.bookmarks.containsKey(n.id) : status == 1;
        u.bookmarks.remove(n.id);
        if (on) u.bookmarks.put(n.id, System.currentTimeMillis());
        return result(true, on ? "1" : "0");
    }

    /** WatchListResponse: the marked items of that language, newest mark first, split by the age of the mark. */
    private JsonElement markedList(Req r, Map<Integer, Long> marks) {
        User u = auth(r);
        String lang = lang(r);
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(marks.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray[] days = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (Map.Entry<Integer, Long> e : entries) {
            News n = find(published, e.getKey());
            if (n != null && lang.equals(str(n.src, "lang"))) days[dayIndex(e.getValue())].add(newsJson(n, u));
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", days(days));
        return o;
    }

    private JsonElement saveShared(Req r) {
        User u = auth(r);
        News n = publishedItem(r);
        n.shares++;
        u.shared.add(n.id);
        return result(true, String.valueOf(n.shares));
    }

    /** 10 points the first time a user completes an item; result is the user's total. */
    private JsonElement completionPoint(Req r) {
        User u = auth(r);
        News n = publishedItem(r);
        if (u.completed.add(n.id)) u.points += 10;
        return result(true, String.valueOf(u.points));
    }

    private JsonElement spentTime(Req r) {
        User u = auth(r);
        Integer s = integer(r, "spent_time");
        if (s == null || s < 0) throw new ApiError(422, "spent_time must be a positive number");
        u.spentTime += s;
        return result(true, String.valueOf(u.spentTime));
    }

    /** content_id is the poll id; a second vote by the same user moves the vote. */
    private JsonElement choosePoll(Req r) {
        User u = auth(r);
        int pollId = requiredInt(r, "content_id");
        int optionId = requiredInt(r, "poll_option_id");
        JsonObject poll = null;
        for (JsonObject p : polls) if (p.get("id").getAsInt() == pollId) poll = p;
        if (poll == null) throw new ApiError(404, "Poll not found");
        JsonObject chosen = null;
        for (JsonElement e : poll.getAsJsonArray("options"))
            if (e.getAsJsonObject().get("id").getAsInt() == optionId) chosen = e.getAsJsonObject();
        if (chosen == null) throw new ApiError(422, "Option does not belong to this poll");
        Integer before = u.votes.put(pollId, optionId);
        if (before != null && before != optionId)
            for (JsonElement e : poll.getAsJsonArray("options")) {
                JsonObject opt = e.getAsJsonObject();
                if (opt.get("id").getAsInt() == before) opt.addProperty("percent", Math.max(0, opt.get("percent").getAsInt() - 1));
            }
        if (before == null || before != optionId) chosen.addProperty("percent", chosen.get("percent").getAsInt() + 1);
        JsonObject o = result(true, "Vote saved");
        o.add("polls", pollJson(poll));
        return o;
    }

    private JsonElement nps(Req r) {
        User u = auth(r);
        int points = requiredInt(r, "points");
        if (points < 0 || points > 10) throw new ApiError(422, "points must be between 0 and 10");
        inbox.add(note("nps", u, "points", String.valueOf(points)));
        return status("Thank you for rating us");
    }

    private JsonElement feedback(Req r) {
        User u = auth(r);
        inbox.add(note("feedback", u, "feedback", required(r, "feedback", "Feedback is required")));
        return status("Thank you for your feedback");
    }

    private JsonElement workWithUs(Req r) {
        User u = auth(r);
        JsonObject n = note("work_with_us", u, "role", required(r, "role", "Role is required"));
        for (String k : new String[]{"ctc", "experience", "cv_url"}) n.addProperty(k, text(r, k));
        inbox.add(n);
        return result(true, "Application received");
    }

    private JsonElement advertiseWithUs(Req r) {
        User u = auth(r);
        JsonObject n = note("advertise_with_us", u, "firm_name", required(r, "firm_name", "Firm name is required"));
        String phone = text(r, "contact_number"), email = text(r, "contact_email");
        if ((phone == null || phone.isEmpty()) && (email == null || email.isEmpty()))
            throw new ApiError(422, "A contact number or email is required");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new ApiError(422, "Email is not valid");
        n.addProperty("contact_number", phone);
        n.addProperty("contact_email", email);
        n.addProperty("budget", integer(r, "budget"));
        inbox.add(n);
        return result(true, "Request received");
    }

    private JsonObject note(String kind, User u, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("user_id", u.id);
        o.addProperty(key, value);
        o.addProperty("at", time(System.currentTimeMillis()));
        return o;
    }

    // ---- super admin

    private JsonElement superAdminQueue(Req r) {
        User u = admin(r);
        JsonArray a = new JsonArray();
        for (News n : queue) a.add(newsJson(n, u));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", a);
        return o;
    }

    private News queued(Req r) {
        News n = find(queue, requiredInt(r, "content_id"));
        if (n == null) throw new ApiError(404, "Content not found in the queue");
        return n;
    }

    /** Publishes the item now, at the top of its language's feed. */
    private JsonElement approve(Req r) {
        User u = admin(r);
        News n = queued(r);
        queue.remove(n);
        n.time = System.currentTimeMillis();
        n.approvedBy = u.name;
        published.add(n);
        sortPublished();
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("result", "Content approved");
        return o;
    }

    private JsonElement reject(Req r) {
        User u = admin(r);
        News n = queued(r);
        queue.remove(n);
        JsonObject note = note("rejected", u, "reject_reason", text(r, "reject_reason"));
        note.addProperty("content_id", n.id);
        inbox.add(note);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("result", "Content rejected");
        return o;
    }

    private JsonElement toggleNotification(Req r) {
        admin(r);
        Integer id = integer(r, "content_id");
        News n = find(queue, id);
        if (n == null) n = find(published, id);
        if (n == null) throw new ApiError(404, "Content not found");
        n.notification = n.notification == 1 ? 0 : 1;
        JsonObject o = result(true, String.valueOf(n.notification));
        o.addProperty("notification", n.notification);
        return o;
    }

    /** JSON {content_id, video_url} or a multipart body with content_id and the video file. */
    private JsonElement updateVideo(Req r) {
        admin(r);
        Integer id = integer(r, "content_id");
        News n = find(queue, id);
        if (n == null) n = find(published, id);
        if (n == null) throw new ApiError(404, "Content not found");
        String video = storeUpload(r, "video_" + n.id);
        if (video == null) video = required(r, "video_url", "video_url is required");
        n.videoUrl = video;
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("video_url", url(video));
        return o;
    }

    // ---- small reply shapes

    private static JsonObject result(boolean success, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("result", result);
        return o;
    }

    private static JsonObject status(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject list(String flag, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty(flag, true);
        o.add("result", items);
        return o;
    }
}

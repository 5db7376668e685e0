/*
 * Backend stand-in: a small working replacement of the app's API server (pl.brilevio.api.services,
 * 47 endpoints), which can't be had. It runs on this machine with the JDK's
 * com.sun.net.httpserver and Gson, answering from the data file it ships (stubs/backend/data.json:
 * cities, categories, brands, leaflets with pages, coupons with PIN rules, folders, prize actions,
 * settings) and keeping users, likes, coupon uses and prizes in memory. JSON keys are those the
 * app's models declare (@JsonField names in pl.brilevio.api.data.**); data-file keys starting with
 * '_' are the stand-in's own and never sent.
 *
 * Start from code:   String baseUrl = BackendStandIn.start();   // free localhost port, ".../5.0"
 *                    ApiConfig.setBaseUrl(baseUrl);            // point the app at it
 *                    ... BackendStandIn.stop();
 * Start by hand:     java -cp <classes>:gson.jar backend.BackendStandIn [port]
 *                    then run the app with -Dbrilevio.api.url=http://127.0.0.1:<port>/5.0
 * The data file is read from the class path (/backend/data.json), else from the file named by
 * -Dbrilevio.backend.data, else from stubs/backend/data.json under the working directory.
 * The data file's outside hosts (https://<name>.example/…: page images, covers, tracking pixels)
 * are served here too, under /ext/<name>.example/…: a picture for an image path, else an empty
 * answer. received() lists the calls taken ("GET leaflet/301/trackingPixels", "GET ext/…").
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request passes through handle: it drops the /5.0 prefix and edge slashes, merges query and
 * body form fields (the body wins on a shared name), logs the call and, holding the instance lock,
 * passes it to outside or route, which tries exact method-and-path cases before regex patterns.
 * Handlers change the loaded JSON in place and the User records. The answer's class sets the
 * reply: null gives 204, bytes a JPEG, a String plain text, JSON goes out without '_' keys and
 * with .example URLs pointed here; an ApiError gives its status, other runtime failures 400.
 */
public final class BackendStandIn {
    /** Path prefix of the API, as in the app's base URL ("https://…/5.0"). */
    public static final String API_PREFIX = "/5.0";

    static final int QPON = 0, LEAFLET = 1, FOLDER = 2, BRAND = 3;
    private static final int PAGE_SIZE = 20;
    /** Hits a search section shows before its "show all" (the data has few hits per city). */
    private static final int SECTION_SIZE = 1;

    private static BackendStandIn running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer server;

    // In-memory state: users by id, anonymous ids by device, likes, coupon uses, prizes.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByDevice = new HashMap<>();
    private final Map<String, Map<String, String>> deviceProfiles = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private final Map<Long, Integer> prizeStock = new HashMap<>();
    private long nextPrizeId = 1;

    static final class User {
        final String id;
        String deviceId;
        String email;
        String passwordHash;
        String salt;
        String firstName, lastName, gender;
        Long birthDate;
        boolean gdprConsent;
        int coins;
        String facebookId, facebookEmail, googleId, googleEmail;
        final Map<Integer, Set<Long>> likes = new HashMap<>();
        final Map<Long, Integer> qponUses = new HashMap<>();
        final Set<Long> shakenActions = new LinkedHashSet<>();
        final Map<Long, JsonObject> drawn = new HashMap<>();
        final List<JsonObject> prizes = new ArrayList<>();

        User(String id) {
            this.id = id;
        }

        Set<Long> likes(int type) {
            return likes.computeIfAbsent(type, t -> new LinkedHashSet<>());
        }
    }

    /** An answer other than 2xx: the body is a StandardError {"code", "message"}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, String message) {
            this(status, status, message);
        }

        /** An error whose body carries the API's own error code (the app tells them apart by it). */
        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private BackendStandIn(JsonObject data, int port) throws IOException {
        this.data = data;
        // A coupon's "_endsInDays" puts its end date that many days after the stand-in starts.
        for (JsonElement e : array(data, "qpons")) {
            if (e.getAsJsonObject().has("_endsInDays")) {
                e.getAsJsonObject().addProperty("endDate", System.currentTimeMillis() / 1000 + e.getAsJsonObject().get("_endsInDays").getAsLong() * 86400);
            }
        }
        for (JsonElement action : array(data, "prizeActions")) {
            for (JsonElement prize : array(action.getAsJsonObject(), "prizes")) {
                JsonObject p = prize.getAsJsonObject();
                prizeStock.put(p.get("prize_id").getAsLong(), intOr(p, "_stock", 0));
            }
        }
        for (JsonElement seed : array(data, "users")) {
            JsonObject u = seed.getAsJsonObject();
            User user = new User(newUserId());
            user.email = str(u, "email");
            setPassword(user, str(u, "_password"));
            user.firstName = str(u, "firstName");
            user.lastName = str(u, "lastName");
            user.gender = str(u, "gender");
            user.birthDate = u.has("birthDate") ? u.get("birthDate").getAsLong() : null;
            user.gdprConsent = u.has("gdprConsent") && u.get("gdprConsent").getAsBoolean();
            user.coins = intOr(u, "coins", 0);
            users.put(user.id, user);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Starts the stand-in on a free localhost port and returns its base URL (ending in /5.0); when
     * it already runs, returns the running one's URL, since the app's ApiClientProvider keeps the
     * first base URL it was given for the life of the process.
     */
    public static synchronized String start() throws IOException {
        return running != null ? running.baseUrl() : start(0);
    }

    /** Starts a fresh stand-in (new data and state) on the given port (0: a free one). */
    public static synchronized String start(int port) throws IOException {
        stop();
        running = new BackendStandIn(loadData(), port);
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** For tests: copies of what the running stand-in received at POST feedback, oldest first. */
    public static synchronized List<JsonObject> receivedFeedback() {
        synchronized (running) {
            return new ArrayList<>(running.feedback);
        }
    }

    /** The calls the running stand-in has taken, oldest first ("METHOD path", path without /5.0). */
    public static synchronized List<String> received() {
        if (running == null) {
            return new ArrayList<>();
        }
        synchronized (running) {
            return new ArrayList<>(running.received);
        }
    }

    /** The running stand-in's record of a device's profile (PATCH device/{id}/{system}/profile), or null. */
    public static synchronized Map<String, String> deviceProfile(String deviceId, String systemId) {
        return running == null ? null : running.deviceProfiles.get(deviceId + "/" + systemId);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PREFIX;
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + url);
    }

    static JsonObject loadData() throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream("/backend/data.json");
        if (in == null) {
            String path = System.getProperty("brilevio.backend.data", "stubs/backend/data.json");
            in = new FileInputStream(new File(path));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith(API_PREFIX)) {
                path = path.substring(API_PREFIX.length());
            }
            path = path.replaceAll("^/+|/+$", "");
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            synchronized (this) {
                received.add(exchange.getRequestMethod() + " " + path);
                answer = path.startsWith("ext/") ? outside(path) : route(exchange.getRequestMethod(), path, params);
            }
            if (answer == null) {
                status = 204;
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("message", "Bad request: " + e);
            answer = error;
        }
        byte[] body;
        String type;
        if (answer == null) {
            body = new byte[0];
            type = "text/plain; charset=UTF-8";
        } else if (answer instanceof byte[]) {
            body = (byte[]) answer;
            type = "image/jpeg";
        } else if (answer instanceof String) {
            body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=UTF-8";
        } else {
            body = gson.toJson(strip((JsonElement) answer))
                    .replaceAll("https://([a-z0-9.-]+\\.example)/", "http://127.0.0.1:" + server.getAddress().getPort() + "/ext/$1/")
                    .getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private Object route(String method, String path, Map<String, String> p) {
        Matcher m;
        switch (method + " " + path) {
            case "POST user/register/anonymous": return registerAnonymous(p.get("deviceId"));
            case "GET device/validate": return validateDevice(p.get("deviceIdToValidate"), p.get("userId"));
            case "POST user/loginExtended": return login(p.get("email"), p.get("password"));
            case "GET settings": return data.get("settings");
            case "GET data": return dataSince(longOr(p.get("timestamp"), 0));
            case "GET qpons/top": return top(QPON, p);
            case "GET leaflets/top": return top(LEAFLET, p);
            case "GET brands/top": return top(BRAND, p);
            case "GET brands/onboarding": return onboardingBrands();
            case "GET brands/promoted": return brandList(b -> bool(b, "_promoted"));
            case "POST feedback": return sendFeedback(p);
            case "GET search/autocomplete": return autocomplete(p);
            case "GET search/count": return searchCount(p);
            case "GET search": return search(p);
            case "GET search/leaflet/suggestions": return brandSuggestions("leaflets");
            case "GET search/qpon/suggestions": return brandSuggestions("qpons");
            case "GET shake/prepare": return prepareShake(p);
            case "GET shake": return shake(p);
            case "GET context/feed/leaflet": return contexts("leaflet", longOr(p.get("cityId"), -1));
            case "GET context/feed/qpon": return contexts("qpon", longOr(p.get("cityId"), -1));
            case "GET context/slider": return inCity(array(data, "slider"), longOr(p.get("cityId"), -1));
            default: break;
        }
        if ((m = match("user/([^/]+)/registerExtended/(normal|facebook|google)", path)) != null && method.equals("POST")) {
            return registerExtended(m.group(1), m.group(2), p);
        }
        if ((m = match("user/([^/]+)/logout", path)) != null && method.equals("POST")) {
            user(m.group(1));
            return "OK";
        }
        if ((m = match("user/([^/]+)/profileExtended", path)) != null && method.equals("GET")) {
            return profile(user(m.group(1)));
        }
        if ((m = match("user/([^/]+)/profile", path)) != null && method.equals("PATCH")) {
            return updateProfile(user(m.group(1)), p);
        }
        if ((m = match("user/([^/]+)/gdprConsent", path)) != null && method.equals("POST")) {
            user(m.group(1)).gdprConsent = "1".equals(p.get("consent"));
            return null;
        }
        if ((m = match("user/([^/]+)/liked", path)) != null && method.equals("GET")) {
            return liked(user(m.group(1)));
        }
        if ((m = match("user/([^/]+)/(qpon|leaflet|folder)/(\\d+)/like", path)) != null
                && (method.equals("PUT") || method.equals("DELETE"))) {
            return like(user(m.group(1)), m.group(2), Long.parseLong(m.group(3)), method.equals("PUT"));
        }
        if ((m = match("user/([^/]+)/prizes", path)) != null && method.equals("GET")) {
            return prizes(user(m.group(1)));
        }
        if ((m = match("user/([^/]+)/prize/(\\d+)", path)) != null && method.equals("DELETE")) {
            return deletePrize(user(m.group(1)), Long.parseLong(m.group(2)));
        }
        if ((m = match("device/([^/]+)/([^/]+)/profile", path)) != null && method.equals("PATCH")) {
            deviceProfiles.computeIfAbsent(m.group(1) + "/" + m.group(2), k -> new LinkedHashMap<>()).putAll(p);
            return "OK";
        }
        if ((m = match("qpon/(\\d+)", path)) != null && method.equals("GET")) {
            return qponDetails(find("qpons", Long.parseLong(m.group(1))));
        }
        if ((m = match("(qpon|leaflet|folder)/(\\d+)/likes", path)) != null && method.equals("GET")) {
            return likesCount(m.group(1), Long.parseLong(m.group(2)));
        }
        if ((m = match("qpon/(\\d+)/use", path)) != null && method.equals("POST")) {
            return useQpon(Long.parseLong(m.group(1)), p.get("userId"), p.get("pin"));
        }
        if ((m = match("leaflet/(\\d+)/trackingPixels", path)) != null && method.equals("GET")) {
            return trackingPixels(find("leaflets", Long.parseLong(m.group(1))));
        }
        if ((m = match("brand/(\\d+)/similar", path)) != null && method.equals("GET")) {
            return similarBrands(find("brands", Long.parseLong(m.group(1))));
        }
        if ((m = match("brands/([\\d,]+)", path)) != null && method.equals("GET")) {
            Set<Long> ids = new LinkedHashSet<>();
            for (String id : m.group(1).split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Long.parseLong(id));
                }
            }
            return brandList(b -> ids.contains(id(b)));
        }
        throw new ApiError(404, "No endpoint " + method + " /" + path);
    }

    /** A file of an outside host: a plain JPEG picture for an image path, else nothing. */
    private static Object outside(String path) {
        if (!path.matches(".*\\.(jpe?g|png|webp)")) {
            return null;
        }
        // A leaflet's page (leaflet/<id>/<n>) is a page-sized picture; covers, logos and the rest are small.
        boolean page = path.matches(".*/leaflet/\\d+/\\d+\\.\\w+");
        int width = page ? 600 : 64, height = page ? 840 : 64;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(Math.abs(path.hashCode()) % 0xFFFFFF));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    // ---------------------------------------------------------------- users

    private String newUserId() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        return hex(bytes); // 40 lowercase hex characters, the shape UserSession accepts
    }

    private User user(String id) {
        User user = users.get(id);
        if (user == null) {
            throw new ApiError(404, "Unknown user " + id);
        }
        return user;
    }

    /** One anonymous user per device: the same device id gets the same user id back. */
    private String registerAnonymous(String deviceId) {
        if (deviceId == null || deviceId.trim().isEmpty()) {
            throw new ApiError(400, "deviceId is required");
        }
        String id = userByDevice.get(deviceId);
        if (id == null) {
            User user = new User(newUserId());
            user.deviceId = deviceId;
            users.put(user.id, user);
            userByDevice.put(deviceId, user.id);
            id = user.id;
        }
        return id;
    }

    /** Correct when the device is the one the user registered with; else names the device to use. */
    private JsonObject validateDevice(String deviceId, String userId) {
        User user = user(userId);
        JsonObject answer = new JsonObject();
        boolean correct = user.deviceId == null || user.deviceId.equals(deviceId);
        if (user.deviceId == null && deviceId != null) {
            user.deviceId = deviceId;
            userByDevice.putIfAbsent(deviceId, user.id);
        }
        answer.addProperty("correct", correct);
        answer.addProperty("deviceIdToUse", correct ? deviceId : user.deviceId);
        return answer;
    }

    private JsonObject login(String email, String password) {
        User user = byEmail(email);
        if (user == null || user.passwordHash == null || !user.passwordHash.equals(hash(user.salt, password))) {
            throw new ApiError(401, "Wrong e-mail or password");
        }
        return loginData(user);
    }

    private JsonObject registerExtended(String anonymousId, String kind, Map<String, String> p) {
        User anonymous = user(anonymousId);
        String email = p.get("email");
        if (kind.equals("normal")) {
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(422, "Invalid e-mail");
            }
            String password = p.get("password");
            if (password == null || password.length() < 8) {
                throw new ApiError(422, "Password too short");
            }
            if (byEmail(email) != null) {
                throw new ApiError(409, "E-mail already registered");
            }
            anonymous.email = email;
            setPassword(anonymous, password);
            anonymous.gdprConsent = "1".equals(p.get("gdprConsent"));
            return loginData(anonymous);
        }
        String socialId = p.get(kind + "Id");
        if (socialId == null || socialId.isEmpty() || p.get(kind + "Token") == null || p.get(kind + "Token").isEmpty()) {
            throw new ApiError(422, kind + "Id and " + kind + "Token are required");
        }
        for (User user : users.values()) {
            if (socialId.equals(kind.equals("facebook") ? user.facebookId : user.googleId)) {
                return loginData(user); // known account: log in to it
            }
        }
        User target = email != null && byEmail(email) != null ? byEmail(email) : anonymous;
        if (kind.equals("facebook")) {
            target.facebookId = socialId;
            target.facebookEmail = email;
        } else {
            target.googleId = socialId;
            target.googleEmail = email;
        }
        if (target.email == null) {
            target.email = email;
        }
        return loginData(target);
    }

    private User byEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User user : users.values()) {
            if (email.trim().equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject loginData(User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.id);
        return answer;
    }

    private void setPassword(User user, String password) {
        if (password == null) {
            return;
        }
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.salt = hex(salt);
        user.passwordHash = hash(user.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }

    private static JsonObject profile(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("email", user.email);
        o.addProperty("firstName", user.firstName);
        o.addProperty("lastName", user.lastName);
        o.add("latitude", JsonNull.INSTANCE);
        o.add("longitude", JsonNull.INSTANCE);
        o.addProperty("facebookEmail", user.facebookEmail);
        o.addProperty("facebookToken", user.facebookId != null);
        o.addProperty("googleEmail", user.googleEmail);
        o.addProperty("googleToken", user.googleId != null);
        o.addProperty("birthDate", user.birthDate != null ? user.birthDate * 1000 : null); // the profile gives milliseconds
        o.addProperty("gender", user.gender);
        o.addProperty("coins", user.coins);
        o.addProperty("productsToRateCount", 0);
        o.addProperty("transactionsCount", user.qponUses.values().stream().mapToInt(Integer::intValue).sum());
        o.addProperty("gdprConsent", user.gdprConsent);
        return o;
    }

    private static Object updateProfile(User user, Map<String, String> p) {
        if (p.containsKey("gender") && !p.get("gender").matches("[MF]?")) {
            throw new ApiError(422, "gender must be M or F");
        }
        if (p.containsKey("firstName")) user.firstName = p.get("firstName");
        if (p.containsKey("lastName")) user.lastName = p.get("lastName");
        if (p.containsKey("gender")) user.gender = p.get("gender");
        if (p.containsKey("birthDate")) user.birthDate = Long.parseLong(p.get("birthDate"));
        return null;
    }

    private Object sendFeedback(Map<String, String> p) {
        String message = p.get("message");
        if (message == null || message.trim().isEmpty()) {
            throw new ApiError(422, "message is required");
        }
        feedback.add(gson.toJsonTree(p).getAsJsonObject());
        return null;
    }

    // ---------------------------------------------------------------- likes

    private static String collection(String kind) {
        return kind.equals("qpon") ? "qpons" : kind.equals("leaflet") ? "leaflets" : "folders";
    }

    private static int type(String kind) {
        return kind.equals("qpon") ? QPON : kind.equals("leaflet") ? LEAFLET : FOLDER;
    }

    private Object like(User user, String kind, long id, boolean add) {
        find(collection(kind), id);
        if (add) {
            user.likes(type(kind)).add(id);
        } else {
            user.likes(type(kind)).remove(id);
        }
        return null;
    }

    private int likes(int type, long id) {
        int count = 0;
        for (User user : users.values()) {
            count += user.likes(type).contains(id) ? 1 : 0;
        }
        return count;
    }

    private JsonObject likesCount(String kind, long id) {
        find(collection(kind), id);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", likes(type(kind), id));
        return answer;
    }

    private static JsonObject liked(User user) {
        JsonObject answer = new JsonObject();
        answer.add("qpons", ids(user.likes(QPON)));
        answer.add("leaflets", ids(user.likes(LEAFLET)));
        answer.add("folders", ids(user.likes(FOLDER)));
        answer.add("brands", ids(user.likes(BRAND)));
        return answer;
    }

    private static JsonArray ids(Iterable<Long> ids) {
        JsonArray array = new JsonArray();
        for (Long id : ids) {
            array.add(id);
        }
        return array;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject find(String collection, long id) {
        for (JsonElement e : array(data, collection)) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "No " + collection + " element " + id);
    }

    private JsonObject findOrNull(String collection, Long id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : array(data, collection)) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The catalogue changed after timestamp (unix seconds): "new" holds what was created (all of
     * it for 0), "updated" what changed, "deleted" the ids removed since.
     */
    private JsonObject dataSince(long timestamp) {
        JsonObject created = new JsonObject();
        JsonObject updated = new JsonObject();
        JsonObject deleted = new JsonObject();
        String[][] sets = {{"qpons", "qpons"}, {"categories", "categories"}, {"brands", "brands"},
                {"folders", "folders"}, {"newspapers", "leaflets"}, {"ribbons", "ribbons"}};
        for (String[] set : sets) {
            JsonArray fresh = new JsonArray();
            JsonArray changed = new JsonArray();
            for (JsonElement e : array(data, set[1])) {
                JsonObject o = e.getAsJsonObject();
                long stamp = o.has("_updated") ? o.get("_updated").getAsLong() : 0;
                JsonObject out = set[1].equals("brands") ? company(o) : o;
                if (timestamp <= 0 || stamp > timestamp) {
                    (timestamp <= 0 || o.has("_created") && o.get("_created").getAsLong() > timestamp ? fresh : changed).add(out);
                }
            }
            created.add(set[0], fresh);
            updated.add(set[0], changed);
            JsonArray gone = new JsonArray();
            for (JsonElement e : array(data, "deleted")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("type").getAsString().equals(set[1]) && d.get("_deleted").getAsLong() > timestamp && timestamp > 0) {
                    gone.add(d.get("id").getAsLong());
                }
            }
            deleted.add(set[0], gone);
        }
        JsonObject answer = new JsonObject();
        answer.add("new", created);
        answer.add("updated", updated);
        answer.add("deleted", deleted);
        return answer;
    }

    /** A brand as the sync sends it (api40.Company: logo is a URL). */
    private static JsonObject company(JsonObject brand) {
        JsonObject o = new JsonObject();
        o.add("id", brand.get("id"));
        o.add("name", brand.get("name"));
        o.add("homePage", brand.get("homePage"));
        o.add("bgColor", brand.get("bgColor"));
        o.add("logo", brand.getAsJsonObject("logo").get("url"));
        return o;
    }

    /** A brand as DataService sends it (data.Brand: logo and image are Images, colours a map). */
    private static JsonObject brandDetails(JsonObject brand) {
        JsonObject o = new JsonObject();
        o.add("id", brand.get("id"));
        o.add("name", brand.get("name"));
        o.add("logo", brand.get("logo"));
        o.add("image", brand.get("image"));
        JsonObject colours = new JsonObject();
        colours.add("background", brand.get("bgColor"));
        o.add("colours", colours);
        return o;
    }

    private JsonArray brandList(Predicate<JsonObject> filter) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : array(data, "brands")) {
            if (filter.test(e.getAsJsonObject())) {
                answer.add(brandDetails(e.getAsJsonObject()));
            }
        }
        return answer;
    }

    private JsonArray onboardingBrands() {
        JsonArray answer = new JsonArray();
        List<JsonElement> categories = new ArrayList<>();
        array(data, "categories").forEach(categories::add);
        categories.sort(Comparator.comparingInt(c -> intOr(c.getAsJsonObject(), "rank", 0)));
        for (JsonElement c : categories) {
            long categoryId = id(c.getAsJsonObject());
            JsonArray brands = brandList(b -> contains(array(b, "_categories"), categoryId));
            if (brands.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("name", c.getAsJsonObject().get("name"));
                group.add("brands", brands);
                answer.add(group);
            }
        }
        return answer;
    }

    private JsonArray similarBrands(JsonObject brand) {
        JsonArray categories = array(brand, "_categories");
        return brandList(b -> id(b) != id(brand) && array(b, "_categories").asList().stream().anyMatch(categories::contains));
    }

    private JsonObject qponDetails(JsonObject q) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "cover", "title", "endDate", "description", "restrictions",
                "useType", "minAge", "ltMinAgeQponId", "price", "uvp", "bulletPoints"}) {
            o.add(key, q.has(key) ? q.get(key) : JsonNull.INSTANCE);
        }
        JsonObject brand = findOrNull("brands", longOrNull(q, "brandId"));
        o.add("brand", brand != null ? brandDetails(brand) : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject trackingPixels(JsonObject leaflet) {
        JsonObject pixels = leaflet.has("_trackingPixels") ? leaflet.getAsJsonObject("_trackingPixels") : new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("onEnter", pixels.has("onEnter") ? pixels.get("onEnter") : new JsonArray());
        answer.add("onFullRead", pixels.has("onFullRead") ? pixels.get("onFullRead") : new JsonArray());
        return answer;
    }

    /**
     * Uses a coupon: the user must exist (and be registered when the coupon needs a login), the
     * coupon must be running, not used up overall or by this user, and the PIN must match when the
     * coupon has one. Answers the code to show.
     */
    private String useQpon(long qponId, String userId, String pin) {
        JsonObject q = find("qpons", qponId);
        if (userId == null || !users.containsKey(userId)) {
            throw new ApiError(403, "Unknown user");
        }
        User user = users.get(userId);
        JsonObject useType = q.has("useType") && q.get("useType").isJsonObject() ? q.getAsJsonObject("useType") : new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        if (q.has("endDate") && !q.get("endDate").isJsonNull() && q.get("endDate").getAsLong() < now) {
            throw new ApiError(410, "Coupon has ended");
        }
        if (bool(useType, "needLoggedIn") && user.email == null) {
            throw new ApiError(401, "Log in to use this coupon");
        }
        if (q.has("_pin") && !q.get("_pin").getAsString().equals(pin)) {
            throw new ApiError(403, 2, "Wrong PIN");
        }
        int used = user.qponUses.getOrDefault(qponId, 0);
        if (useType.has("limitPerUser") && !useType.get("limitPerUser").isJsonNull() && used >= useType.get("limitPerUser").getAsInt()) {
            throw new ApiError(409, 52, "Coupon already used");
        }
        if (useType.has("availableCount") && !useType.get("availableCount").isJsonNull()) {
            int available = useType.get("availableCount").getAsInt();
            if (available <= 0) {
                throw new ApiError(409, "No coupons left");
            }
            useType.addProperty("availableCount", available - 1);
        }
        user.qponUses.put(qponId, used + 1);
        String code = str(useType, "code");
        return code != null ? code : "Q" + qponId + "-" + user.id.substring(0, 8).toUpperCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- rankings and search

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Cities of an element: its cityIds/_cityIds; a brand is in the cities of its leaflets and coupons. */
    private Set<Long> cities(int type, JsonObject o) {
        Set<Long> ids = new LinkedHashSet<>();
        if (type == BRAND) {
            for (String set : new String[]{"leaflets", "qpons"}) {
                for (JsonElement e : array(data, set)) {
                    if (id(o) == longOr(e.getAsJsonObject(), "brandId", -1)) {
                        ids.addAll(cities(set.equals("qpons") ? QPON : LEAFLET, e.getAsJsonObject()));
                    }
                }
            }
            return ids;
        }
        for (String key : new String[]{"cityIds", "_cityIds"}) {
            for (JsonElement e : array(o, key)) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    private boolean near(int type, JsonObject o, Double lat, Double lon, Integer distanceKm) {
        if (lat == null || lon == null || distanceKm == null) {
            return true;
        }
        for (long cityId : cities(type, o)) {
            JsonObject city = findOrNull("cities", cityId);
            if (city != null && km(lat, lon, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble()) <= distanceKm) {
                return true;
            }
        }
        return false;
    }

    private boolean running(JsonObject o) {
        long now = System.currentTimeMillis() / 1000;
        return !(o.has("endDate") && !o.get("endDate").isJsonNull() && o.get("endDate").getAsLong() < now);
    }

    private int uses(long qponId) {
        int count = 0;
        for (User user : users.values()) {
            count += user.qponUses.getOrDefault(qponId, 0);
        }
        return count;
    }

    /** Score of an element for a ranking metric: 0 likes, 1 uses (coupons) / pages (leaflets), 2 newest. */
    private long score(int type, JsonObject o, int metric) {
        long id = id(o);
        if (metric == 2) {
            return o.has("_updated") ? o.get("_updated").getAsLong() : 0;
        }
        if (type == BRAND) {
            long sum = 0;
            for (JsonElement e : array(data, "qpons")) {
                if (longOr(e.getAsJsonObject(), "brandId", -1) == id) sum += score(QPON, e.getAsJsonObject(), metric);
            }
            for (JsonElement e : array(data, "leaflets")) {
                if (longOr(e.getAsJsonObject(), "brandId", -1) == id) sum += score(LEAFLET, e.getAsJsonObject(), metric);
            }
            return sum;
        }
        if (metric == 1) {
            return type == QPON ? uses(id) : array(o, "pages").size();
        }
        return likes(type, id);
    }

    private JsonArray top(int type, Map<String, String> p) {
        Double lat = p.containsKey("latitude") ? Double.valueOf(p.get("latitude")) : null;
        Double lon = p.containsKey("longitude") ? Double.valueOf(p.get("longitude")) : null;
        Integer distance = p.containsKey("distance") ? Integer.valueOf(p.get("distance")) : null;
        int metric = (int) longOr(p.get("metric"), 0);
        int count = (int) longOr(p.get("count"), 10);
        String set = type == QPON ? "qpons" : type == LEAFLET ? "leaflets" : "brands";
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array(data, set)) {
            JsonObject o = e.getAsJsonObject();
            if ((type == BRAND || running(o)) && near(type, o, lat, lon, distance)) {
                items.add(o);
            }
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> -score(type, o, metric)).thenComparingLong(BackendStandIn::id));
        JsonArray answer = new JsonArray();
        for (JsonObject o : items.subList(0, Math.min(count, items.size()))) {
            answer.add(element(id(o), type));
        }
        return answer;
    }

    private static JsonObject element(long id, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        return o;
    }

    private static Set<Long> idSet(String csv) {
        Set<Long> ids = new LinkedHashSet<>();
        if (csv != null) {
            for (String part : csv.split(",")) {
                if (!part.trim().isEmpty()) ids.add(Long.parseLong(part.trim()));
            }
        }
        return ids;
    }

    private String brandName(JsonObject o) {
        JsonObject brand = findOrNull("brands", longOrNull(o, "brandId"));
        return brand != null ? str(brand, "name") : "";
    }

    private static boolean textMatches(String query, String... texts) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hits of a search, grouped by content type (coupons, leaflets, brands): the query matches
     * title, description or brand name; offerFilter keeps the action types chosen (3 leaflets, 4
     * coupons), categoryFilter keeps elements of those categories (a brand by its categories),
     * qponUseTypes limits coupons to the use types the app shows; _brandId (the stand-in's own,
     * for autocomplete counts) keeps one brand's elements; with a position, elements within 50 km
     * only. search/count counts exactly these.
     */
    private Map<Integer, List<Long>> hits(Map<String, String> p) {
        String query = p.get("query");
        Set<Long> actionTypes = idSet(p.get("offerFilter"));
        Set<Long> allowedTypes = idSet(p.get("qponUseTypes"));
        Set<Long> categories = idSet(p.get("categoryFilter"));
        Set<Long> brands = idSet(p.get("_brandId"));
        Double lat = p.containsKey("latitude") ? Double.valueOf(p.get("latitude")) : null;
        Double lon = p.containsKey("longitude") ? Double.valueOf(p.get("longitude")) : null;
        Integer radius = lat != null && lat != 0 && lon != null && lon != 0 ? 50 : null;
        Map<Integer, List<Long>> hits = new LinkedHashMap<>();
        List<Long> qpons = new ArrayList<>();
        if (actionTypes.isEmpty() || actionTypes.contains(4L)) {
            for (JsonElement e : array(data, "qpons")) {
                JsonObject q = e.getAsJsonObject();
                long useType = q.has("useType") && q.get("useType").isJsonObject() ? longOr(q.getAsJsonObject("useType"), "type", -1) : -1;
                if (running(q) && textMatches(query, str(q, "title"), str(q, "description"), brandName(q))
                        && (allowedTypes.isEmpty() || allowedTypes.contains(useType))
                        && inCategories(array(q, "categories"), categories)
                        && (brands.isEmpty() || brands.contains(longOr(q, "brandId", -1)))
                        && near(QPON, q, lat, lon, radius)) {
                    qpons.add(id(q));
                }
            }
        }
        List<Long> leaflets = new ArrayList<>();
        if (actionTypes.isEmpty() || actionTypes.contains(3L)) {
            for (JsonElement e : array(data, "leaflets")) {
                JsonObject l = e.getAsJsonObject();
                if (running(l) && textMatches(query, str(l, "title"), brandName(l))
                        && inCategories(array(l, "categories"), categories)
                        && (brands.isEmpty() || brands.contains(longOr(l, "brandId", -1)))
                        && near(LEAFLET, l, lat, lon, radius)) {
                    leaflets.add(id(l));
                }
            }
        }
        List<Long> brandHits = new ArrayList<>();
        if (actionTypes.isEmpty() && brands.isEmpty() && query != null && !query.trim().isEmpty()) {
            for (JsonElement e : array(data, "brands")) {
                JsonObject b = e.getAsJsonObject();
                if (textMatches(query, str(b, "name")) && inCategories(array(b, "_categories"), categories)
                        && near(BRAND, b, lat, lon, radius)) {
                    brandHits.add(id(b));
                }
            }
        }
        hits.put(QPON, qpons);
        hits.put(LEAFLET, leaflets);
        hits.put(BRAND, brandHits);
        return hits;
    }

    private static boolean inCategories(JsonArray elementCategories, Set<Long> categories) {
        if (categories.isEmpty()) {
            return true;
        }
        for (JsonElement c : elementCategories) {
            if (categories.contains(c.getAsLong())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject searchCount(Map<String, String> p) {
        long count = 0;
        for (List<Long> ids : hits(p).values()) {
            count += ids.size();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }

    /**
     * The "list" view is one LIST result (type 0) of the coupons and leaflets hit (brands only
     * when contentType asks for them); any other view is one SECTION result (type 1) per content
     * type with hits, showing SECTION_SIZE of them. Hits come in the sort order asked; contentType
     * keeps one content type; page (from 0) takes PAGE_SIZE of each list.
     */
    private JsonArray search(Map<String, String> p) {
        int page = (int) longOr(p.get("page"), 0);
        Integer onlyType = p.containsKey("contentType") && !p.get("contentType").isEmpty() ? Integer.valueOf(p.get("contentType")) : null;
        boolean list = "list".equals(p.get("view"));
        List<JsonObject> lists = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Integer, List<Long>> hit : hits(p).entrySet()) {
            List<JsonObject> elements = new ArrayList<>();
            if (onlyType == null || onlyType.intValue() == hit.getKey()) {
                for (Long id : sorted(hit.getKey(), hit.getValue(), (int) longOr(p.get("sort"), 0))) {
                    elements.add(element(id, hit.getKey()));
                }
            }
            if (list && (hit.getKey() != BRAND || onlyType != null)) {
                all.addAll(elements);
            } else if (!list && !elements.isEmpty()) {
                lists.add(result(1, hit.getKey(), elements, page));
            }
        }
        if (list && !all.isEmpty()) {
            lists.add(result(0, onlyType != null ? onlyType : QPON, all, page));
        }
        JsonArray answer = new JsonArray();
        lists.forEach(answer::add);
        return answer;
    }

    /** Hits in the app's sort order (SortTypes): 0 most liked, 1 by name, 2 by name reversed, 3 newest. */
    private List<Long> sorted(int type, List<Long> ids, int sort) {
        String set = type == QPON ? "qpons" : type == LEAFLET ? "leaflets" : "brands";
        Comparator<Long> order;
        if (sort == 1 || sort == 2) {
            Comparator<Long> byName = Comparator.comparing((Long id) -> {
                JsonObject o = findOrNull(set, id);
                String name = str(o, type == BRAND ? "name" : "sortName");
                return name != null ? name.toLowerCase(Locale.ROOT) : "";
            });
            order = sort == 1 ? byName : byName.reversed();
        } else {
            order = Comparator.comparingLong((Long id) -> -score(type, findOrNull(set, id), sort == 3 ? 2 : 0));
        }
        List<Long> sorted = new ArrayList<>(ids);
        sorted.sort(order.thenComparing(Comparator.naturalOrder()));
        return sorted;
    }

    private static JsonObject result(int type, int contentType, List<JsonObject> elements, int page) {
        int from = Math.min(page * PAGE_SIZE, elements.size());
        JsonArray pageElements = new JsonArray();
        elements.subList(from, Math.min(from + PAGE_SIZE, elements.size())).forEach(pageElements::add);
        JsonObject properties = new JsonObject();
        properties.addProperty("contentType", contentType);
        properties.addProperty("count", elements.size());
        properties.addProperty("maxShowCount", type == 1 ? SECTION_SIZE : PAGE_SIZE);
        properties.add("elements", pageElements);
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.add("properties", properties);
        return result;
    }

    /** The phrase itself (with its result count), then brands with a word starting with it. */
    private JsonArray autocomplete(Map<String, String> p) {
        String query = p.get("query");
        JsonArray answer = new JsonArray();
        if (query == null || query.trim().isEmpty()) {
            return answer;
        }
        JsonObject phrase = new JsonObject();
        phrase.addProperty("resultCount", searchCount(p).get("count").getAsLong());
        phrase.add("id", JsonNull.INSTANCE);
        phrase.addProperty("text", query.trim());
        JsonObject first = new JsonObject();
        first.addProperty("type", 0);
        first.add("properties", phrase);
        answer.add(first);
        String prefix = query.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : array(data, "brands")) {
            JsonObject b = e.getAsJsonObject();
            if ((" " + str(b, "name").toLowerCase(Locale.ROOT)).contains(" " + prefix)) {
                Map<String, String> byBrand = new HashMap<>(p);
                byBrand.remove("query");
                byBrand.put("_brandId", String.valueOf(id(b)));
                JsonObject properties = new JsonObject();
                properties.addProperty("resultCount", searchCount(byBrand).get("count").getAsLong());
                properties.addProperty("id", id(b));
                properties.add("text", b.get("name"));
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("type", 1);
                suggestion.add("properties", properties);
                answer.add(suggestion);
            }
        }
        return answer;
    }

    /** Brands that have running leaflets (or coupons), as api40.Brand {brandId, image}. */
    private JsonArray brandSuggestions(String set) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement e : array(data, set)) {
            if (running(e.getAsJsonObject())) {
                ids.add(longOr(e.getAsJsonObject(), "brandId", -1));
            }
        }
        JsonArray answer = new JsonArray();
        for (long id : ids) {
            JsonObject brand = findOrNull("brands", id);
            if (brand != null) {
                JsonObject o = new JsonObject();
                o.addProperty("brandId", id);
                o.add("image", brand.get("logo"));
                answer.add(o);
            }
        }
        return answer;
    }

    // ---------------------------------------------------------------- contexts

    private JsonArray inCity(JsonArray items, long cityId) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : items) {
            if (contains(array(e.getAsJsonObject(), "_cityIds"), cityId)) {
                answer.add(e);
            }
        }
        return answer;
    }

    private JsonArray contexts(String feed, long cityId) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : inCity(array(data, "contexts"), cityId)) {
            if (feed.equals(str(e.getAsJsonObject(), "feed"))) {
                JsonObject o = new JsonObject();
                o.add("afterRow", e.getAsJsonObject().get("afterRow"));
                o.add("type", e.getAsJsonObject().get("type"));
                o.add("properties", e.getAsJsonObject().get("properties"));
                answer.add(o);
            }
        }
        return answer;
    }

    // ---------------------------------------------------------------- shake and prizes

    private int stockLeft(JsonObject action) {
        int left = 0;
        for (JsonElement prize : array(action, "prizes")) {
            left += prizeStock.getOrDefault(prize.getAsJsonObject().get("prize_id").getAsLong(), 0);
        }
        return left;
    }

    private JsonObject prepareShake(Map<String, String> p) {
        User user = user(p.get("userId"));
        JsonObject action = find("prizeActions", longOr(p.get("prizeActionId"), -1));
        boolean havePrizes = stockLeft(action) > 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("canShake", havePrizes && !user.shakenActions.contains(id(action)));
        answer.addProperty("havePrizes", havePrizes);
        JsonObject screens = action.has("screens") ? action.getAsJsonObject("screens") : new JsonObject();
        JsonObject screen = new JsonObject();
        screen.add("prepare", screens.has("prepare") ? screens.get("prepare") : new JsonObject());
        screen.add("afterShake", screens.has("afterShake") ? screens.get("afterShake") : new JsonObject());
        answer.add("screen", screen);
        return answer;
    }

    /**
     * Draws one prize of the action, weighted by what is left; each user shakes an action once, and
     * asking again (the after-shake screen does) answers the prize drawn then.
     */
    private JsonObject shake(Map<String, String> p) {
        User user = user(p.get("userId"));
        JsonObject action = find("prizeActions", longOr(p.get("prizeActionId"), -1));
        if (user.shakenActions.contains(id(action))) {
            return user.drawn.get(id(action));
        }
        int left = stockLeft(action);
        if (left <= 0) {
            throw new ApiError(410, "No prizes left");
        }
        int pick = random.nextInt(left);
        JsonObject won = null;
        for (JsonElement e : array(action, "prizes")) {
            long prizeId = e.getAsJsonObject().get("prize_id").getAsLong();
            int stock = prizeStock.getOrDefault(prizeId, 0);
            if (pick < stock) {
                won = e.getAsJsonObject();
                prizeStock.put(prizeId, stock - 1);
                break;
            }
            pick -= stock;
        }
        user.shakenActions.add(id(action));
        String code = str(won, "_codePrefix") + "-" + hex(new byte[]{(byte) random.nextInt(), (byte) random.nextInt(), (byte) random.nextInt()}).toUpperCase(Locale.ROOT);
        JsonObject brand = findOrNull("brands", longOrNull(action, "brandId"));
        JsonObject prize = new JsonObject();
        prize.addProperty("id", nextPrizeId++);
        prize.add("prize_id", won.get("prize_id"));
        prize.add("image", action.get("image"));
        prize.add("brandImage", brand != null ? brand.get("logo") : JsonNull.INSTANCE);
        prize.add("brand", brand != null ? brandDetails(brand) : JsonNull.INSTANCE);
        prize.add("title", won.get("title"));
        prize.add("validUntilDate", action.get("validUntilDate"));
        prize.addProperty("wonDate", System.currentTimeMillis() / 1000);
        prize.add("description", won.get("description"));
        prize.add("restrictions", won.get("restrictions"));
        prize.addProperty("code", code);
        prize.add("codeInstruction", won.get("codeInstruction"));
        prize.addProperty("_actionId", id(action));
        user.prizes.add(prize);

        JsonObject prepare = action.has("screens") && action.getAsJsonObject("screens").has("prepare")
                ? action.getAsJsonObject("screens").getAsJsonObject("prepare") : new JsonObject();
        JsonObject details = new JsonObject();
        details.addProperty("type", 0);
        details.add("bgGradient", prepare.get("bgGradient"));
        details.add("bgImage", prepare.get("bgImage"));
        details.add("headerImage", prepare.get("headerImage"));
        details.add("mainImage", action.get("image"));
        details.addProperty("code", code);
        details.add("codeInstruction", won.get("codeInstruction"));
        details.add("footerText", won.get("title"));
        details.add("footerClick", JsonNull.INSTANCE);
        JsonObject screen = new JsonObject();
        screen.add("prize", details);
        JsonObject answer = new JsonObject();
        answer.add("screen", screen);
        user.drawn.put(id(action), answer);
        return answer;
    }

    /** The user's prizes, one container per prize action. */
    private JsonArray prizes(User user) {
        Map<Long, JsonObject> containers = new LinkedHashMap<>();
        for (JsonObject prize : user.prizes) {
            long actionId = prize.get("_actionId").getAsLong();
            JsonObject container = containers.get(actionId);
            if (container == null) {
                JsonObject action = find("prizeActions", actionId);
                JsonObject brand = findOrNull("brands", longOrNull(action, "brandId"));
                container = new JsonObject();
                container.addProperty("id", actionId);
                container.add("image", action.get("image"));
                container.add("insideTitle", action.get("insideTitle"));
                container.add("brand", brand != null ? brandDetails(brand) : JsonNull.INSTANCE);
                container.add("validUntilDate", action.get("validUntilDate"));
                container.add("prizes", new JsonArray());
                containers.put(actionId, container);
            }
            container.getAsJsonArray("prizes").add(prize);
        }
        JsonArray answer = new JsonArray();
        containers.values().forEach(answer::add);
        return answer;
    }

    private JsonObject deletePrize(User user, long prizeId) {
        boolean removed = user.prizes.removeIf(p -> p.get("id").getAsLong() == prizeId);
        if (!removed) {
            throw new ApiError(404, "No prize " + prizeId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("code", 200);
        answer.addProperty("message", "Prize removed");
        return answer;
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A copy without the stand-in's own keys (those starting with '_'). */
    private static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    out.add(entry.getKey(), strip(entry.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(strip(x)));
            return out;
        }
        return e;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static boolean contains(JsonArray array, long value) {
        return array.contains(new JsonPrimitive(value));
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    private static long longOr(JsonObject o, String key, long fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : fallback;
    }

    private static Long longOrNull(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : null;
    }

    private static long longOr(String value, long fallback) {
        return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
    }
}

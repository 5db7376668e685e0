/*
 * Ad server stand-in: a small working replacement of the own ad server the ad SDK talks to
 * (pl.brilevio.adserver...service.AdService: init, ad/display, ad/insert, ad/video, ad/text,
 * ad/blix/searchSuggestion, ad/blix/highlights, ad/blix/productSearchResults), which can't be had.
 * It runs on this machine with the JDK's com.sun.net.httpserver and Gson, answering from the data
 * file it ships (stubs/adserver/data.json: banners per screen and size, leaflet inserts, videos,
 * text and search ads), with the keys the app's Gson models declare (@SerializedName). "{base}"
 * in the data file stands for the stand-in's own address, so the tracking and media URLs it serves
 * point back at it. Besides the API it serves:
 *   /track/...   tracking URLs: each request is recorded (trackingHits()) and answered 204;
 *                /track/click/<id> redirects to the ad's "_landing" URL when the data gives one;
 *   /media/<name>.png   a plain picture (the data's "width"/"height" query, default 320x50);
 *   /media/<name>.webm  a short silent VP8 video (2 s, 25 frames/s, 64x36) made on the fly.
 * An ad is chosen by its keys (screen, adType, leafletId, query) against the request's query;
 * with no ad, ad/display, ad/video answer 204 (no ad) and the list endpoints an empty list.
 * init hands out a new user id and remembers it; requests made with an unknown Brilevio-AdUserId
 * are still answered.
 *
 * Start from code:   String baseUrl = AdServerStandIn.start();   // free localhost port, ".../1.1/"
 *                    AdServerConfig.setBaseUrl(baseUrl);        // point the ad SDK at it
 * Start by hand:     java -cp <classes>:gson.jar adserver.AdServerStandIn [port]
 *                    then run the app with -Dbrilevio.adserver.url=http://127.0.0.1:<port>/1.1/
 * The data file is read from the class path (/adserver/data.json), else from the file named by
 * -Dbrilevio.adserver.data, else from stubs/adserver/data.json under the working directory.
 */
package adserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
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
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class AdServerStandIn {
    /** Path prefix of the ad API, as in the SDK's base URL ("https://…/1.1/"). */
    public static final String API_PREFIX = "/1.1/";

    private static AdServerStandIn running;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final Set<String> users = ConcurrentHashMap.newKeySet();
    private final List<String> trackingHits = new CopyOnWriteArrayList<>();

    private AdServerStandIn(JsonObject data, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.data = JsonParser.parseString(gson.toJson(data).replace("{base}", origin())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "adserver-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in on a free localhost port and returns its base URL; reuses a running one. */
    public static synchronized String start() throws IOException {
        return running != null ? running.baseUrl() : start(0);
    }

    /** Starts a fresh stand-in (new state) on the given port (0: a free one). */
    public static synchronized String start(int port) throws IOException {
        stop();
        running = new AdServerStandIn(loadData(), port);
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The running stand-in (null when none runs). */
    public static synchronized AdServerStandIn running() {
        return running;
    }

    /** The tracking URLs requested so far, in order, as full URLs (query included). */
    public List<String> trackingHits() {
        return Collections.unmodifiableList(new ArrayList<>(trackingHits));
    }

    /** The user ids handed out by init. */
    public Set<String> users() {
        return Collections.unmodifiableSet(users);
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return origin() + API_PREFIX;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Ad server stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    static JsonObject loadData() throws IOException {
        InputStream in = AdServerStandIn.class.getResourceAsStream("/adserver/data.json");
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty("brilevio.adserver.data", "stubs/adserver/data.json")));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/track/")) {
                track(exchange, path);
            } else if (path.startsWith("/media/")) {
                media(exchange, path, query);
            } else if (path.startsWith(API_PREFIX)) {
                api(exchange, path.substring(API_PREFIX.length()), query);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange exchange, String endpoint, Map<String, String> query) throws IOException {
        switch (endpoint) {
            case "init":
                String userId = UUID.randomUUID().toString();
                users.add(userId);
                JsonObject answer = new JsonObject();
                answer.addProperty("userId", userId);
                json(exchange, answer);
                return;
            case "ad/display":
                one(exchange, select("display", query));
                return;
            case "ad/video":
                one(exchange, select("video", query));
                return;
            case "ad/insert":
                json(exchange, select("insert", query));
                return;
            case "ad/text":
                json(exchange, select("text", query));
                return;
            case "ad/blix/searchSuggestion":
                json(exchange, select("searchSuggestion", query));
                return;
            case "ad/blix/highlights":
                json(exchange, select("highlights", query));
                return;
            case "ad/blix/productSearchResults":
                json(exchange, select("productSearchResults", query));
                return;
            default:
                send(exchange, 404, "text/plain", ("no endpoint " + endpoint).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The data file's ads of one kind whose "_match" keys all equal the request's parameters
     * (a missing parameter never matches), without the stand-in's own "_" keys.
     */
    private JsonArray select(String kind, Map<String, String> query) {
        JsonArray result = new JsonArray();
        JsonElement list = data.get(kind);
        if (list == null) {
            return result;
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject ad = element.getAsJsonObject();
            boolean matches = true;
            JsonObject match = ad.has("_match") ? ad.getAsJsonObject("_match") : new JsonObject();
            for (Map.Entry<String, JsonElement> key : match.entrySet()) {
                matches &= key.getValue().getAsString().equalsIgnoreCase(query.get(key.getKey()));
            }
            if (matches) {
                JsonObject served = new JsonObject();
                for (Map.Entry<String, JsonElement> field : ad.entrySet()) {
                    if (!field.getKey().startsWith("_")) {
                        served.add(field.getKey(), field.getValue());
                    }
                }
                result.add(served);
            }
        }
        return result;
    }

    private void one(HttpExchange exchange, JsonArray ads) throws IOException {
        if (ads.size() == 0) {
            send(exchange, 204, null, null);
        } else {
            json(exchange, ads.get(0));
        }
    }

    private void track(HttpExchange exchange, String path) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        trackingHits.add(origin() + path + (query != null ? "?" + query : ""));
        if (path.startsWith("/track/click/")) {
            String landing = landing(path.substring("/track/click/".length()));
            if (landing != null) {
                exchange.getResponseHeaders().set("Location", landing);
                send(exchange, 302, null, null);
                return;
            }
        }
        send(exchange, 204, null, null);
    }

    /** The "_landing" URL of the ad with this id, of any kind. */
    private String landing(String id) {
        for (Map.Entry<String, JsonElement> kind : data.entrySet()) {
            if (!kind.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement ad : kind.getValue().getAsJsonArray()) {
                JsonObject o = ad.getAsJsonObject();
                if (o.has("id") && id.equals(o.get("id").getAsString()) && o.has("_landing")) {
                    return o.get("_landing").getAsString();
                }
            }
        }
        return null;
    }

    private void media(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.endsWith(".png")) {
            int width = Integer.parseInt(query.getOrDefault("width", "320"));
            int height = Integer.parseInt(query.getOrDefault("height", "50"));
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xE53935));
            g.fillRect(0, 0, width, height);
            g.setColor(Color.WHITE);
            g.fillRect(width / 8, height / 3, width * 3 / 4, height / 3);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (path.endsWith(".webm")) {
            send(exchange, 200, "video/webm", webm());
        } else {
            send(exchange, 404, "text/plain", "no media".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- the short video

    /** A WebM file: one VP8 video track, 64x36, 50 key frames over 2 s. */
    static byte[] webm() {
        byte[] header = element(0x1A45DFA3,
                uint(0x4286, 1), uint(0x42F7, 1), uint(0x42F2, 4), uint(0x42F3, 8),
                element(0x4282, "webm".getBytes(StandardCharsets.US_ASCII)), uint(0x4287, 2), uint(0x4285, 2));
        byte[] info = element(0x1549A966, uint(0x2AD7B1, 1_000_000),
                element(0x4489, ByteBuffer.allocate(8).putDouble(2000.0).array()));
        byte[] tracks = element(0x1654AE6B, element(0xAE,
                uint(0xD7, 1), uint(0x73C5, 1), uint(0x83, 1),
                element(0x86, "V_VP8".getBytes(StandardCharsets.US_ASCII)),
                element(0xE0, uint(0xB0, 64), uint(0xBA, 36))));
        List<byte[]> cluster = new ArrayList<>();
        cluster.add(uint(0xE7, 0));
        for (int frame = 0; frame < 50; frame++) {
            int time = frame * 40;
            // Track 1, time relative to the cluster, key-frame flag, then a VP8 key-frame header.
            byte[] block = {(byte) 0x81, (byte) (time >> 8), (byte) time, (byte) 0x80,
                    0x10, 0x02, 0x00, (byte) 0x9D, 0x01, 0x2A, 64, 0, 36, 0, 0, 0, 0, 0};
            cluster.add(element(0xA3, block));
        }
        byte[] segment = element(0x18538067, info, tracks, element(0x1F43B675, cluster.toArray(new byte[0][])));
        return concat(header, segment);
    }

    private static byte[] uint(int id, long value) {
        return element(id, ByteBuffer.allocate(8).putLong(value).array());
    }

    private static byte[] element(int id, byte[]... children) {
        byte[] body = concat(children);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) {
                out.write(id >>> shift);
            }
        }
        // Size as an 8-byte EBML number.
        out.write(0x01);
        for (int shift = 48; shift >= 0; shift -= 8) {
            out.write((int) ((long) body.length >>> shift));
        }
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- plumbing

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            result.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private void json(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}

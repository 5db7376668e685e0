/*
 * Proximity-SDK server stand-in: a small working replacement of the server the app's proximity SDK
 * (cloud.priravo) talks to, which can't be had. It runs on this machine with the JDK's
 * com.sun.net.httpserver and Gson and answers the SDK's calls
 * (cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl) from the data file it ships
 * (stubs/proxicloud/data.json):
 *   GET  applications/{apiKey}/settings/android   the application settings (geofences, Wi-Fi SSIDs, intervals)
 *   GET  layout?pid=&trigger=&location=           the actions of a trigger (beacon, geofence, Wi-Fi spot)
 *   POST layout                                   the SDK's analytics history, kept in memory
 *   GET  aid/{advertisingId}                      the advertising id check
 * Data-file keys starting with '_' are the stand-in's own and never sent.
 *
 * Start from code:   String baseUrl = ProxiCloudStandIn.start();   // free localhost port, ".../api/v2/"
 *                    ProxiTransport.setBaseUrl(baseUrl);           // point the SDK at it
 * Start by hand:     java -cp <classes>:gson.jar proxicloud.ProxiCloudStandIn [port]
 *                    then run the app with -Dproxicloud.api.url=http://127.0.0.1:<port>/api/v2/
 * The data file is read from the class path (/proxicloud/data.json), else from
 * stubs/proxicloud/data.json under the working directory.
 */
package proxicloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class ProxiCloudStandIn {
    /** Path prefix of the SDK's API, as in its base URL ("http://…/api/v2/"). */
    public static final String API_PREFIX = "/api/v2/";

    private static ProxiCloudStandIn running;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final List<JsonObject> histories = Collections.synchronizedList(new ArrayList<>());

    private ProxiCloudStandIn(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "proxicloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in on a free localhost port, or returns the running one's base URL. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new ProxiCloudStandIn(loadData(), 0);
        }
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The analytics histories the SDK sent (POST layout), oldest first. */
    public static synchronized List<JsonObject> histories() {
        return running == null ? new ArrayList<>() : new ArrayList<>(running.histories);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PREFIX;
    }

    public static void main(String[] args) throws IOException {
        running = new ProxiCloudStandIn(loadData(), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Proximity SDK server stand-in at " + running.baseUrl());
    }

    static JsonObject loadData() throws IOException {
        InputStream in = ProxiCloudStandIn.class.getResourceAsStream("/proxicloud/data.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/proxicloud/data.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        JsonElement answer = null;
        int status = 200;
        if (!path.startsWith(API_PREFIX)) {
            status = 404;
        } else {
            String[] parts = path.substring(API_PREFIX.length()).split("/");
            if (method.equals("GET") && parts.length == 4 && parts[0].equals("applications") && parts[2].equals("settings")) {
                answer = data.getAsJsonObject("settings");
            } else if (method.equals("GET") && parts.length == 1 && parts[0].equals("layout")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                answer = layout(query.get("pid"), query.containsKey("trigger") ? Integer.parseInt(query.get("trigger")) : 0);
            } else if (method.equals("POST") && parts.length == 1 && parts[0].equals("layout")) {
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    histories.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
                status = 204;
            } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("aid")) {
                status = 204;
            } else {
                status = 404;
            }
        }
        byte[] body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The account's proximity UUIDs and the actions whose triggers hold pid for this transition. */
    private JsonObject layout(String pid, int trigger) {
        JsonArray actions = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("actions")) {
            JsonObject action = element.getAsJsonObject();
            if (contains(action.getAsJsonArray("_triggers"), pid) && contains(action.getAsJsonArray("_on"), String.valueOf(trigger))) {
                JsonObject sent = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : action.entrySet()) {
                    if (!entry.getKey().startsWith("_")) {
                        sent.add(entry.getKey(), entry.getValue());
                    }
                }
                sent.addProperty("instanceUuid", UUID.randomUUID().toString());
                actions.add(sent);
            }
        }
        JsonObject layout = new JsonObject();
        layout.add("accountProximityUUIDs", data.get("accountProximityUUIDs"));
        layout.add("actions", actions);
        return layout;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }
}

// Stand-in for the app's three servers (schedule, apps, push): serves what ScheduleTimeAdService,
// AppsInfoService and PushService declare, from a data folder, and keeps what the app sends.
// Start: java stubs/server/StubServer.java <port> <dataDir>, e.g. java stubs/server/StubServer.java 8080 stubs/server/data
// and run the app with -Dkorov.schedule.url=http://127.0.0.1:8080/ -Dkorov.apps.url=http://127.0.0.1:8080
// -Dkorov.push.url=http://127.0.0.1:8080
// GET /{package}.json?v=1&device_id=..       -> <dataDir>/schedule/{package}.json, 404 when absent
// GET /api/test.getAppsInfo?day=..&ln=..&appname=.. -> {"success":true,"data":<dataDir>/apps/{day}.json}
//     (the file holds the day's JSON array of {"title","desc","image","link"}; a day without file gives
//     an empty list; the app sends the day as yyyy-MM-dd in US/Pacific, for today:
//     cp stubs/server/data/apps/2024-06-01.json stubs/server/data/apps/$(TZ=US/Pacific date +%F).json)
// GET /storeDroidPush?pkg=..&push_id=..      -> appended to <dataDir>/received.log, {"success":true}
// POST / (form: title, description, img_small, img_big, android_ad) -> appended likewise, {"success":true}
// It listens on the loopback address only and logs each request (method, path with query) to stdout.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    static Path data;

    public static void main(String[] args) throws IOException {
        data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer on port " + args[0] + ", data in " + data.toAbsolutePath());
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        System.out.println(method + " " + ex.getRequestURI());
        Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
        if (method.equals("GET") && path.equals("/api/test.getAppsInfo")) {
            Path day = data.resolve("apps").resolve(query.getOrDefault("day", "") + ".json");
            String list = Files.isRegularFile(day) ? Files.readString(day).trim() : "[]";
            send(ex, 200, "{\"success\":true,\"data\":" + list + "}");
        } else if (method.equals("GET") && path.equals("/storeDroidPush")) {
            keep("storeDroidPush " + query);
            send(ex, 200, "{\"success\":true}");
        } else if (method.equals("POST") && path.equals("/")) {
            keep("sendNotification " + parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            send(ex, 200, "{\"success\":true}");
        } else if (method.equals("GET") && path.lastIndexOf('/') == 0
                && Files.isRegularFile(data.resolve("schedule").resolve(path.substring(1)))) {
            send(ex, 200, Files.readString(data.resolve("schedule").resolve(path.substring(1))));
        } else {
            send(ex, 404, "{\"success\":false}");
        }
    }

    static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    static void keep(String line) throws IOException {
        Files.writeString(data.resolve("received.log"), line.replace('\n', ' ') + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

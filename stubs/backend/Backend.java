package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: it answers the ad config kept for a
 * package name in ads.txt, and translates word by word with the word list in words.txt, keeping
 * unknown words. Start it with: java stubs/backend/Backend.java [port]
 */
public class Backend {
    static final Path DATA = Path.of("stubs", "backend");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/queryAdIdByPackage", exchange -> {
            String packageName = form(exchange).get("packageName");
            String config = "{\"code\":404,\"status\":0,\"closeAd\":0}";
            for (String line : Files.readAllLines(DATA.resolve("ads.txt"))) {
                String[] entry = line.split(" ", 2);
                if (entry[0].equals(packageName)) {
                    config = entry[1];
                }
            }
            answer(exchange, config);
        });
        server.createContext("/api/translate", exchange -> {
            Map<String, String> form = form(exchange);
            List<String> rows = Files.readAllLines(DATA.resolve("words.txt"));
            List<String> languages = List.of(rows.get(0).split(" "));
            int from = languages.indexOf(form.get("from"));
            int to = languages.indexOf(form.get("to"));
            StringBuilder out = new StringBuilder();
            for (String word : form.getOrDefault("q", "").trim().split("\\s+")) {
                String translated = word;
                for (String row : rows.subList(1, rows.size())) {
                    String[] words = row.split(" ");
                    if (from >= 0 && to >= 0 && words[from].equalsIgnoreCase(word)) {
                        translated = words[to];
                    }
                }
                out.append(out.length() == 0 ? "" : " ").append(translated);
            }
            answer(exchange, "\"" + out.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        });
        server.start();
        return server;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Backend stand-in on http://localhost:" + port + "/");
    }
}

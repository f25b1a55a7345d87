// Stand-in replacement for the app's API server, used by the tests and by the README's "start"
// steps. It serves the JSON files of a data folder on 127.0.0.1 with the routes and paging that
// the app's ApiService uses.
package com.norrarix.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes, each needing the query parameter platform, which names a folder of the data folder:
 * GET /news?lastNewsId=N, GET /news/refresh?sinceId=N, GET /games and GET /games/{id}; the last one
 * also reads country to pick the store products. The files are read again for every request, so a
 * test may rewrite them between calls.
 */
public class ApiStubServer {

    private static final int NEWS_PAGE_SIZE = 35;

    private final int mPort;

    private final File mDataDir;

    private HttpServer mServer;

    public ApiStubServer(int port, File dataDir) {
        mPort = port;
        mDataDir = dataDir;
    }

    public void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), mPort), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (NoSuchFileException e) {
                    notFound(exchange);
                } catch (RuntimeException e) {
                    send(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
                } finally {
                    exchange.close();
                }
            }
        });
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

        // The platform names a folder, so only plain names are accepted.
        String platform = query.get("platform");
        File platformDir = platform == null || !platform.matches("[A-Za-z0-9_]+")
                ? null : new File(mDataDir, platform);
        if (!"GET".equals(exchange.getRequestMethod()) || platformDir == null || !platformDir.isDirectory()) {
            notFound(exchange);
            return;
        }

        if (path.equals("/news")) {
            Integer lastNewsId = parseInt(query.get("lastNewsId"));
            if (lastNewsId == null) {
                send(exchange, 400, "{\"error\":\"lastNewsId is required\"}");
                return;
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject item : newsNewestFirst(platformDir)) {
                if (page.size() < NEWS_PAGE_SIZE && (lastNewsId == -1 || id(item) < lastNewsId)) {
                    page.add(item);
                }
            }
            send(exchange, 200, toArray(page).toString());

        } else if (path.equals("/news/refresh")) {
            Integer sinceId = parseInt(query.get("sinceId"));
            if (sinceId == null) {
                send(exchange, 400, "{\"error\":\"sinceId is required\"}");
                return;
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject item : newsNewestFirst(platformDir)) {
                if (page.size() < NEWS_PAGE_SIZE && id(item) > sinceId) {
                    page.add(item);
                }
            }
            send(exchange, 200, toArray(page).toString());

        } else if (path.equals("/games")) {
            send(exchange, 200, read(new File(platformDir, "games.json")).getAsJsonArray().toString());

        } else if (path.startsWith("/games/") && parseInt(path.substring("/games/".length())) != null) {
            int gameId = parseInt(path.substring("/games/".length()));
            for (JsonElement element : read(new File(platformDir, "details.json")).getAsJsonArray()) {
                JsonObject detail = element.getAsJsonObject();
                if (id(detail) == gameId) {
                    send(exchange, 200, withCountryProducts(detail, query.get("country")).toString());
                    return;
                }
            }
            notFound(exchange);

        } else {
            notFound(exchange);
        }
    }

    /**
     * A shallow copy of the detail whose storeProducts, stored per country, is the list of the given
     * country, or an empty list when that country has none.
     */
    private static JsonObject withCountryProducts(JsonObject detail, String country) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : detail.entrySet()) {
            answer.add(entry.getKey(), entry.getValue());
        }
        JsonArray products = new JsonArray();
        JsonElement byCountry = detail.get("storeProducts");
        if (country != null && byCountry != null && byCountry.isJsonObject()
                && byCountry.getAsJsonObject().has(country)) {
            products = byCountry.getAsJsonObject().getAsJsonArray(country);
        }
        answer.add("storeProducts", products);
        return answer;
    }

    /**
     * All news of the platform, the highest (newest) id first.
     */
    private static List<JsonObject> newsNewestFirst(File platformDir) throws IOException {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement element : read(new File(platformDir, "news.json")).getAsJsonArray()) {
            news.add(element.getAsJsonObject());
        }
        Collections.sort(news, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject item1, JsonObject item2) {
                return Integer.compare(id(item2), id(item1));
            }
        });
        return news;
    }

    private static int id(JsonObject item) {
        return item.get("id").getAsInt();
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonElement read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private static Integer parseInt(String value) {
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "{\"error\":\"not found\"}");
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Заглушка сервера таблицы рекордов (NetworkData.API_LINK), которого здесь нет.
 * Небольшая рабочая замена для тестов: принимает POST с полем формы data (JSON запроса),
 * хранит пользователей и очки в памяти и отвечает из них: register_user, add_score, get_top_list.
 */
package ralsatix.cmpt.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Заглушка сервера на 127.0.0.1
 */
public final class LeaderboardServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final List<JsonObject> scores = new ArrayList<>();

    /**
     * Запуск сервера
     * @param port - передается порт
     */
    public LeaderboardServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Остановка сервера
     */
    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            answer = answer(JsonParser.parseString(formField(read(exchange.getRequestBody()), "data")).getAsJsonObject());
        } catch (RuntimeException e) {
            answer = refusal("bad request: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(JsonObject request) {
        String tag = text(request, "tag");
        JsonObject info = request.getAsJsonObject("info");
        if (info != null && (text(info, "user_id").isEmpty() || text(info, "package_name").isEmpty())) {
            return refusal("user_id and package_name are required");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        if ("register_user".equals(tag)) {
            String key = text(info, "user_id") + "\n" + text(info, "package_name");
            users.put(key, info);
            answer.add("user", users.get(key));
        } else if ("add_score".equals(tag)) {
            int score;
            try {
                score = Integer.parseInt(text(info, "score_count"));
            } catch (NumberFormatException e) {
                return refusal("score_count must be a whole number");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("user_id", text(info, "user_id"));
            stored.addProperty("package_name", text(info, "package_name"));
            stored.addProperty("score_count", score);
            stored.addProperty("level", text(info, "level"));
            stored.addProperty("date", LocalDate.now().toString());
            scores.add(stored);
            answer.addProperty("score", score);
        } else if ("get_top_list".equals(tag)) {
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(text(request, "date_from"));
                to = LocalDate.parse(text(request, "date_to"));
            } catch (RuntimeException e) {
                return refusal("dates must be yyyy-MM-dd");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject score : scores) {
                LocalDate date = LocalDate.parse(score.get("date").getAsString());
                if (!date.isBefore(from) && !date.isAfter(to)) {
                    found.add(score);
                }
            }
            found.sort((a, b) -> Integer.compare(b.get("score_count").getAsInt(), a.get("score_count").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject score : found) {
                JsonObject item = score.deepCopy();
                item.remove("date");
                list.add(item);
            }
            answer.add("list", list);
        } else {
            return refusal("unknown tag: " + tag);
        }
        return answer;
    }

    private static JsonObject refusal(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 0);
        answer.addProperty("message", message);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        throw new IllegalArgumentException("no form field " + name);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}

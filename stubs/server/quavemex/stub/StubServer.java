// A stand-in for the app's server, which can't be had: it answers the app's paths from data.json beside it.
package quavemex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Answers {"returnType":"1","msg":"ok","data":...}; lists add pageSize, totalSize, currentPage,
 * hasNext, hasPre, totalPage (target_page from 1, page_size 10 unless sent). An unknown id, a bad
 * number or a refused booking: returnType "0" with msg. An unknown path: HTTP 404.
 * Ticket list _sort: "price" cheapest first, "price_desc" dearest first, "name" by name, else by id.
 * Point and scenic image/photos go out as absolute URLs on this server, with commentNums and
 * commentAvg counted from their comments. Params come from the query and a form-encoded body.
 */
public class StubServer {
    private final HttpServer http;
    private final JsonObject db;
    private final AtomicLong orderSeq = new AtomicLong(1000);

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println("stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765).getUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json; charset=UTF-8";
        if (path.startsWith("/images/")) {
            String name = path.substring(8);
            InputStream in = name.matches("[a-z0-9]+\\.png") ? StubServer.class.getResourceAsStream("images/" + name) : null;
            if (in != null) try (in) { body = in.readAllBytes(); type = "image/png"; }
        } else {
            JsonObject answer;
            try {
                answer = answer(path, params(ex), "http://" + ex.getRequestHeaders().getFirst("Host"));
            } catch (IllegalArgumentException e) {
                answer = new JsonObject();
                answer.addProperty("returnType", "0");
                answer.addProperty("msg", e.getMessage());
            }
            if (answer != null) body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
        ex.close();
    }

    private JsonObject answer(String path, Map<String, String> p, String host) {
        JsonObject data = new JsonObject();
        switch (path) {
            case "/sys/position/province.htm": return page(rows("provinces", o -> true), p);
            case "/sys/position/city.htm": return page(rows("cities", child(p, "provinceId")), p);
            case "/sys/position/area.htm": return page(rows("areas", child(p, "cityId")), p);
            case "/goods/list.htm": return page(rows("goods", o -> true), p);
            case "/scenic/ticketlist.htm": return page(tickets(p), p);
            case "/scenic/ticketdetail.htm": return ok(find("tickets", num(p, "id", 0), "门票不存在"));
            case "/scenic/book.htm": return ok(book(p));
            case "/scenic/point/detail.htm":
                JsonObject point = withUrls(find("points", num(p, "aid", 0), "景点不存在"), host);
                data.add("point", point);
                data.add("scenicDetail", withUrls(find("scenics", point.get("scenicId").getAsLong(), "景区不存在"), host));
                return ok(data);
            case "/scenic/detail.htm":
                data.add("scenicDetail", withUrls(find("scenics", num(p, "aid", 0), "景区不存在"), host));
                return ok(data);
            default: return null;
        }
    }

    private List<JsonElement> rows(String table, Predicate<JsonObject> keep) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (keep.test(e.getAsJsonObject())) rows.add(e);
        }
        return rows;
    }

    /** Rows whose parentKey is the param of that name; all rows when it is not sent. */
    private static Predicate<JsonObject> child(Map<String, String> p, String parentKey) {
        long parent = num(p, parentKey, 0);
        return o -> parent == 0 || o.get(parentKey).getAsLong() == parent;
    }

    private JsonObject find(String table, long id, String missing) {
        List<JsonElement> found = rows(table, o -> o.get("id").getAsLong() == id);
        if (found.isEmpty()) throw new IllegalArgumentException(missing);
        return found.get(0).getAsJsonObject().deepCopy();
    }

    private List<JsonElement> tickets(Map<String, String> p) {
        long type = num(p, "type", 0);
        String keyword = p.getOrDefault("keyword", ""), sort = p.getOrDefault("_sort", "");
        List<JsonElement> rows = rows("tickets", t -> (type == 0 || t.get("type").getAsLong() == type)
                && t.get("name").getAsString().contains(keyword));
        Comparator<JsonElement> price = Comparator.comparingDouble(e -> e.getAsJsonObject().get("price").getAsDouble());
        if (sort.equals("price")) rows.sort(price);
        if (sort.equals("price_desc")) rows.sort(price.reversed());
        if (sort.equals("name")) rows.sort(Comparator.comparing(e -> e.getAsJsonObject().get("name").getAsString()));
        return rows;
    }

    private JsonObject book(Map<String, String> p) {
        JsonObject ticket = find("tickets", num(p, "ticketId", 0), "门票不存在");
        long count = num(p, "reserveNum", 0);
        if (count < 1) throw new IllegalArgumentException("预订数量至少为1");
        if (p.getOrDefault("realName", "").isEmpty()) throw new IllegalArgumentException("请填写真实姓名");
        if (p.getOrDefault("phone", "").isEmpty()) throw new IllegalArgumentException("请填写联系电话");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "Q" + orderSeq.incrementAndGet());
        order.add("ticketId", ticket.get("id"));
        order.addProperty("reserveNum", count);
        order.addProperty("total", ticket.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
        return order;
    }

    private static JsonObject withUrls(JsonObject o, String host) {
        if (!o.get("image").getAsString().isEmpty()) o.addProperty("image", host + o.get("image").getAsString());
        o.addProperty("photos", o.get("photos").getAsString().replaceAll("(^|,)(?=/)", "$1" + host));
        JsonArray comments = o.getAsJsonArray("comments");
        double sum = 0;
        for (JsonElement c : comments) sum += c.getAsJsonObject().get("score").getAsDouble();
        o.addProperty("commentNums", comments.size());
        o.addProperty("commentAvg", comments.size() == 0 ? 0 : Math.round(sum * 10 / comments.size()) / 10.0);
        return o;
    }

    private JsonObject page(List<JsonElement> rows, Map<String, String> p) {
        int page = (int) Math.max(1, num(p, "target_page", 1)), size = (int) Math.max(1, num(p, "page_size", 10));
        int total = rows.size(), totalPage = (total + size - 1) / size;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, total); i++) data.add(rows.get(i));
        JsonObject answer = ok(data);
        answer.addProperty("pageSize", size);
        answer.addProperty("totalSize", total);
        answer.addProperty("currentPage", page);
        answer.addProperty("hasNext", page < totalPage);
        answer.addProperty("hasPre", page > 1);
        answer.addProperty("totalPage", totalPage);
        return answer;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("returnType", "1");
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static long num(Map<String, String> p, String key, long missing) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) return missing;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("参数错误: " + key);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = s.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(s.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(s.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }
}

package com.hp.message.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;
import org.springframework.util.DigestUtils;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the IoT platform's SDK API: an HTTP server on 127.0.0.1 that serves the paths under
 * /api/sdk/ from projects, groups and equipment held in memory, and answers only signed requests.
 */
@RequiredArgsConstructor
public class SdkApiStub {
    private final String appKey;
    private final String appSecret;
    private final Map<String, Map<Integer, JSONObject>> tables =
            Map.of("project", new TreeMap<>(), "group", new TreeMap<>(), "equi", new TreeMap<>());
    private int nextId = 1;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2]);
    }

    public static HttpServer start(int port, String appKey, String appSecret) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/sdk/", new SdkApiStub(appKey, appSecret)::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        Headers headers = exchange.getRequestHeaders();
        Map<String, String> params = new HashMap<>();
        boolean json = String.valueOf(headers.getFirst("Content-Type")).contains("json");
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + (json ? "" : body)).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
            }
        }
        String sign = DigestUtils.md5DigestAsHex((appKey + headers.getFirst("timestamp") + appSecret).getBytes(UTF_8));
        JSONObject answer = new JSONObject().fluentPut("code", 401).fluentPut("msg", "sign error");
        if (appKey.equals(headers.getFirst("appKey")) && sign.equals(headers.getFirst("sign"))) {
            try {
                Object data = serve(exchange.getRequestURI().getPath().substring("/api/sdk/".length()), params, body);
                answer.fluentPut("code", 200).fluentPut("msg", "success").fluentPut("data", data);
            } catch (NoSuchElementException e) {
                answer.fluentPut("code", 404).fluentPut("msg", e.getMessage());
            }
        }
        byte[] out = answer.toJSONString().getBytes(UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Object serve(String method, Map<String, String> params, String body) {
        switch (method) {
            case "addProject":
                return add("project", new JSONObject()
                        .fluentPut("projectName", params.get("projectName")).fluentPut("enableTransfer", false));
            case "getAppProjectList":
                return tables.get("project").values();
            case "alterProject":
                JSONObject project = find("project", params.get("projectId"));
                project.put("projectName", params.getOrDefault("projectName", project.getString("projectName")));
                return null;
            case "alterProjectTransferStatus":
                find("project", params.get("projectId"))
                        .put("enableTransfer", Boolean.parseBoolean(params.get("enableTransfer")));
                return null;
            case "removeProjectById":
                return remove("project", Stream.of(params.get("projectId")));
            case "addGroup":
                return add("group", group(new JSONObject()
                        .fluentPut("projectId", find("project", params.get("projectId")).get("projectId")), params));
            case "getGroupList":
                String groupName = params.get("groupName");
                return rows("group").filter(g -> g.getString("projectId").equals(params.get("projectId"))
                                && (groupName == null || String.valueOf(g.get("groupName")).contains(groupName)))
                        .sorted(Comparator.comparingInt(g -> g.getIntValue("groupSort")))
                        .collect(Collectors.toList());
            case "alterGroup":
                group(find("group", params.get("groupId")), params);
                return null;
            case "removeGroupById":
                return remove("group", Stream.of(params.get("groupId")));
            case "getEquiInfo":
                return find("equi", params.get("equiId"));
            case "getEquiList":
                return rows("equi").filter(e -> Stream.of("projectId", "groupId", "equiStatus")
                        .allMatch(key -> e.getString(key).equals(params.get(key)))).collect(Collectors.toList());
            case "getEquiStatusList":
                return rows("equi").map(e -> new JSONObject()
                        .fluentPut("equiId", e.get("equiId")).fluentPut("equiStatus", e.get("equiStatus")))
                        .collect(Collectors.toList());
            case "addEqui":
                return addEquis(List.of(JSON.parseObject(body))).get(0);
            case "addEquiByList":
                return addEquis(JSON.parseArray(body, JSONObject.class));
            case "alterEquiById":
                equi(find("equi", params.get("equiId")), params);
                return null;
            case "removeEquiById":
                return remove("equi", Stream.of(params.get("equiId")));
            case "removeEquiByIds":
                return remove("equi", Arrays.stream(params.get("equiIds").split(",")).map(String::trim));
            default:
                throw new NoSuchElementException("method " + method + " not found");
        }
    }

    private List<JSONObject> addEquis(List<JSONObject> params) {
        params.forEach(p -> equi(new JSONObject(), p));
        return params.stream().map(p -> {
            int equiId = add("equi", equi(new JSONObject().fluentPut("equiStatus", 0), p));
            return new JSONObject().fluentPut("equiId", equiId).fluentPut("cloudEquiName", p.get("cloudEquiName"));
        }).collect(Collectors.toList());
    }

    private JSONObject equi(JSONObject equi, Map<String, ?> params) {
        return equi.fluentPut("projectId", find("project", params.get("projectId")).get("projectId"))
                .fluentPut("groupId", find("group", params.get("groupId")).get("groupId"))
                .fluentPut("cloudEquiName", params.get("cloudEquiName"));
    }

    private static JSONObject group(JSONObject group, Map<String, String> params) {
        return group.fluentPut("groupName", params.get("groupName"))
                .fluentPut("groupSort", Integer.parseInt(params.get("groupSort")))
                .fluentPut("groupDesc", params.get("groupDesc"));
    }

    private int add(String table, JSONObject row) {
        int id = nextId++;
        tables.get(table).put(id, row.fluentPut(table + "Id", id));
        return id;
    }

    private Object remove(String table, Stream<String> ids) {
        List<JSONObject> found = ids.map(id -> find(table, id)).collect(Collectors.toList());
        found.forEach(row -> tables.get(table).remove(row.getInteger(table + "Id")));
        return null;
    }

    private JSONObject find(String table, Object id) {
        JSONObject row = tables.get(table).get(Integer.valueOf(String.valueOf(id)));
        if (row == null) {
            throw new NoSuchElementException(table + " " + id + " not found");
        }
        return row;
    }

    private Stream<JSONObject> rows(String table) {
        return tables.get(table).values().stream();
    }
}

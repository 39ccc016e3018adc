// Stands in for the app's server: GraphQL over HTTP, the multipart upload and the file download.
package com.elravia.telemed.backend;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /graphql (and /graphql/): a JSON body {operationName, query, variables} as Apollo sends it,
 * or a multipart/form-data body with a "query" part (the document) and a "file" part, as the
 * app's upload sends it. GET .../files/{id}: the bytes of an uploaded or seeded file. The JWT
 * comes in the "authentication: Bearer <jwt>" header. Answers are HTTP 200 with the GraphQL
 * result, errors included, as the app expects them.
 */
final class HttpApi {

    static final String PATH = "/graphql";
    private static final Pattern FILE_PATH = Pattern.compile(".*/files/([^/]+)$");

    private final Store store;
    private final GraphQlEngine engine;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-http");
        t.setDaemon(true);
        return t;
    });

    HttpApi(int port, Store store, GraphQlEngine engine) throws IOException {
        this.store = store;
        this.engine = engine;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("POST") && (path.equals(PATH) || path.equals(PATH + "/"))) {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                    upload(exchange, contentType);
                } else {
                    graphql(exchange);
                }
                return;
            }
            Matcher file = FILE_PATH.matcher(path);
            if (method.equals("GET") && file.matches()) {
                download(exchange, file.group(1));
                return;
            }
            send(exchange, 404, "text/plain", ("No route " + method + " " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void graphql(HttpExchange exchange) throws IOException {
        Map<String, Object> body = Store.JSON.readValue(exchange.getRequestBody(),
                new TypeReference<LinkedHashMap<String, Object>>() { });
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = (Map<String, Object>) body.get("variables");
        RequestContext context = new RequestContext(store, jwt(exchange), null);
        ExecutionResult result = engine.execute((String) body.get("query"), (String) body.get("operationName"),
                variables, context);
        sendJson(exchange, result.toSpecification());
    }

    private void upload(HttpExchange exchange, String contentType) throws IOException {
        Map<String, Multipart.Part> parts = Multipart.parse(exchange.getRequestBody().readAllBytes(), contentType);
        Multipart.Part query = parts.get("query");
        Multipart.Part file = parts.get("file");
        RequestContext.Upload upload = file == null ? null
                : new RequestContext.Upload(file.filename, file.contentType, file.bytes);
        RequestContext context = new RequestContext(store, jwt(exchange), upload);
        String document = query == null ? "" : new String(query.bytes, StandardCharsets.UTF_8);
        ExecutionResult result = engine.execute(document, null, null, context);
        sendJson(exchange, result.toSpecification());
    }

    private void download(HttpExchange exchange, String fileId) throws IOException {
        Store.Session session = store.sessionByJwt(jwt(exchange));
        if (session == null) {
            ApiError error = new ApiError(ApiError.INVALID_JWT, 401, "Invalid JWT");
            sendJson(exchange, 401, Map.of("errors", List.of(errorJson(error))));
            return;
        }
        Map<String, Object> meta = store.find("files", "metaDataId", fileId);
        byte[] bytes = store.bytes(fileId);
        if (meta == null || bytes == null) {
            ApiError error = new ApiError(ApiError.NOT_FOUND, 404, "File " + fileId + " not found");
            sendJson(exchange, 404, Map.of("errors", List.of(errorJson(error))));
            return;
        }
        Object mimeType = meta.get("mimeType");
        send(exchange, 200, mimeType == null ? "application/octet-stream" : mimeType.toString(), bytes);
    }

    private static Map<String, Object> errorJson(ApiError error) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("message", error.getMessage());
        json.putAll(error.extensions());
        return json;
    }

    private static String jwt(HttpExchange exchange) {
        return RequestContext.bearer(exchange.getRequestHeaders().getFirst("authentication"));
    }

    private static void sendJson(HttpExchange exchange, Object json) throws IOException {
        sendJson(exchange, 200, json);
    }

    private static void sendJson(HttpExchange exchange, int status, Object json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", Store.JSON.writeValueAsBytes(json));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

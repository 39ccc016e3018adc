// Stands in for the app's server: GraphQL subscriptions over WebSocket, in both protocols the app speaks.
package com.elravia.telemed.backend;

import com.fasterxml.jackson.core.type.TypeReference;

import graphql.ExecutionResult;
import graphql.GraphQLError;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One WebSocket endpoint; the subprotocol the client asks for picks the message set:
 * <ul>
 * <li>graphql-ws (Apollo's transport, core/socket): connection_init {payload: {headers:
 * {authentication: "Bearer jwt"}}} -> connection_ack and "ka" every 20 s; start {id, payload:
 * {query, variables, operationName}} -> data {id, payload: {data, errors}} per change, complete;
 * an error before the subscription starts -> error {id, payload}; stop {id}; connection_terminate.</li>
 * <li>graphql-subscriptions (core/connection/subscriptions): init {payload: {headers:
 * {authentication}}} -> init_success, or init_fail {payload: {error: {errorCode: 813}}};
 * subscription_start {id, query} -> subscription_success, then subscription_data {id, payload:
 * {data}}; subscription_fail {id, payload: {errors}}; subscription_end {id}.</li>
 * </ul>
 */
final class SocketApi extends WebSocketServer {

    static final String PATH = "/graphql";
    private static final String GRAPHQL_WS = "graphql-ws";
    private static final String GRAPHQL_SUBSCRIPTIONS = "graphql-subscriptions";

    private static final class Connection {
        final boolean legacy;
        volatile String jwt;
        final Map<String, Subscription> operations = new ConcurrentHashMap<>();

        Connection(boolean legacy) {
            this.legacy = legacy;
        }
    }

    private final Store store;
    private final GraphQlEngine engine;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService keepAlive = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-ws-keepalive");
        t.setDaemon(true);
        return t;
    });

    SocketApi(int port, Store store, GraphQlEngine engine) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), List.of(new Draft_6455(
                Collections.emptyList(),
                List.of(new Protocol(GRAPHQL_WS), new Protocol(GRAPHQL_SUBSCRIPTIONS), new Protocol("")))));
        this.store = store;
        this.engine = engine;
        setReuseAddr(true);
        setDaemon(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
        keepAlive.scheduleAtFixedRate(() -> {
            for (WebSocket conn : getConnections()) {
                Connection c = conn.getAttachment();
                if (c != null && !c.legacy && conn.isOpen()) send(conn, message("ka", null, null));
            }
        }, 20, 20, TimeUnit.SECONDS);
    }

    void shutdown() throws InterruptedException {
        keepAlive.shutdownNow();
        stop(1000);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String protocol = conn.getProtocol() == null ? "" : conn.getProtocol().getProvidedProtocol();
        conn.setAttachment(new Connection(GRAPHQL_SUBSCRIPTIONS.equals(protocol)));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Connection c = conn.getAttachment();
        if (c != null) {
            c.operations.values().forEach(Subscription::cancel);
            c.operations.clear();
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("backend: websocket error: " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Connection c = conn.getAttachment();
        Map<String, Object> message;
        try {
            message = Store.JSON.readValue(text, new TypeReference<LinkedHashMap<String, Object>>() { });
        } catch (Exception e) {
            send(conn, message(c.legacy ? "unknown" : "connection_error", null, Map.of("message", "Bad message")));
            return;
        }
        String type = String.valueOf(message.get("type"));
        String id = message.get("id") == null ? null : String.valueOf(message.get("id"));
        Map<String, Object> payload = asMap(message.get("payload"));
        switch (type) {
            case "connection_init": // graphql-ws
                c.jwt = jwtOf(payload);
                send(conn, message("connection_ack", null, null));
                send(conn, message("ka", null, null));
                break;
            case "init": // graphql-subscriptions
                c.jwt = jwtOf(payload);
                if (store.sessionByJwt(c.jwt) == null) {
                    ApiError error = new ApiError(ApiError.INVALID_JWT, 401, "Invalid JWT");
                    Map<String, Object> json = new LinkedHashMap<>(error.extensions());
                    json.put("message", error.getMessage());
                    send(conn, message("init_fail", null, Map.of("error", json)));
                } else {
                    send(conn, message("init_success", null, null));
                }
                break;
            case "start":
                start(conn, c, id, (String) payload.get("query"), (String) payload.get("operationName"),
                        asMap(payload.get("variables")));
                break;
            case "subscription_start":
                start(conn, c, id, (String) message.get("query"), null, asMap(message.get("variables")));
                break;
            case "stop":
            case "subscription_end":
                Subscription s = c.operations.remove(id);
                if (s != null) s.cancel();
                break;
            case "connection_terminate":
                conn.close(1000);
                break;
            default:
                break;
        }
    }

    private void start(WebSocket conn, Connection c, String id, String query, String operationName,
                       Map<String, Object> variables) {
        ExecutionResult result = engine.execute(query, operationName, variables, new RequestContext(store, c.jwt, null));
        Object data = result.getData();
        if (data instanceof Publisher) {
            if (c.legacy) send(conn, message("subscription_success", id, null));
            @SuppressWarnings("unchecked")
            Publisher<ExecutionResult> changes = (Publisher<ExecutionResult>) data;
            changes.subscribe(new Subscriber<ExecutionResult>() {
                @Override
                public void onSubscribe(Subscription subscription) {
                    c.operations.put(id, subscription);
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(ExecutionResult change) {
                    send(conn, message(c.legacy ? "subscription_data" : "data", id, change.toSpecification()));
                }

                @Override
                public void onError(Throwable t) {
                    c.operations.remove(id);
                    send(conn, message(c.legacy ? "subscription_fail" : "error", id, Map.of("message", String.valueOf(t))));
                }

                @Override
                public void onComplete() {
                    c.operations.remove(id);
                    if (!c.legacy) send(conn, message("complete", id, null));
                }
            });
        } else if (!result.getErrors().isEmpty() && data == null) {
            // Failed before the subscription started (bad document, no session...).
            if (c.legacy) {
                send(conn, message("subscription_fail", id, Map.of("errors", result.toSpecification().get("errors"))));
            } else {
                GraphQLError first = result.getErrors().get(0);
                send(conn, message("error", id, first.toSpecification()));
            }
        } else {
            // A query or mutation sent over the socket: one answer, then complete.
            send(conn, message(c.legacy ? "subscription_data" : "data", id, result.toSpecification()));
            if (!c.legacy) send(conn, message("complete", id, null));
        }
    }

    private static String jwtOf(Map<String, Object> payload) {
        Map<String, Object> headers = asMap(payload.get("headers"));
        Object value = headers.get("authentication");
        if (value == null) value = payload.get("authentication");
        return RequestContext.bearer(value == null ? null : value.toString());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Map.of();
    }

    private static Map<String, Object> message(String type, String id, Object payload) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        if (id != null) message.put("id", id);
        if (payload != null) message.put("payload", payload);
        return message;
    }

    private static void send(WebSocket conn, Map<String, Object> message) {
        try {
            if (conn.isOpen()) conn.send(Store.JSON.writeValueAsString(message));
        } catch (Exception e) {
            System.err.println("backend: websocket send failed: " + e);
        }
    }
}

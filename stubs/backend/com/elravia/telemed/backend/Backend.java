// Stands in for the app's server on this machine: GraphQL over HTTP and WebSocket, upload and download.
package com.elravia.telemed.backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

/**
 * The stand-in backend. Two ways to run it:
 * <ul>
 * <li>{@code java ... com.elravia.telemed.backend.Backend [httpPort [wsPort]]} (0 or nothing: a free
 * port) prints one line "BACKEND_URL=http://127.0.0.1:P/graphql WS_URL=ws://127.0.0.1:Q/graphql"
 * and serves until killed;</li>
 * <li>in a test: {@code Backend backend = Backend.start(0); backend.url(); ... backend.stop();}</li>
 * </ul>
 * The schema is the app's own ("telemed/schema.graphqls" on the class path, from
 * src/main/graphql) and the data comes from seed.json beside this class.
 */
public final class Backend {

    /** Each area of the app adds its resolvers here. */
    static final List<Consumer<GraphQlEngine.Wiring>> RESOLVERS = List.of(
            ChatResolvers::register,
            OrganizationResolvers::register,
            ConversationResolvers::register,
            AccountResolvers::register,
            LoginResolvers::register,
            PasswordResolvers::register,
            SessionResolvers::register,
            DeviceResolvers::register,
            FileResolvers::register,
            AppointmentDetailsResolvers::register,
            AppointmentListResolvers::register,
            AppointmentCreateResolvers::register,
            UpdateResolvers::register,
            ClinicianResolvers::register,
            SummaryResolvers::register
    );

    private final Store store;
    private final PubSub pubSub;
    private final HttpApi http;
    private final SocketApi socket;

    private Backend(Store store, PubSub pubSub, HttpApi http, SocketApi socket) {
        this.store = store;
        this.pubSub = pubSub;
        this.http = http;
        this.socket = socket;
    }

    /** Starts HTTP on port (0: a free one) and the WebSocket server on a free port. */
    public static Backend start(int port) throws IOException {
        return start(port, 0);
    }

    public static Backend start(int port, int wsPort) throws IOException {
        Store store;
        try (InputStream seed = resource("/com/elravia/telemed/backend/seed.json")) {
            store = Store.load(seed);
        }
        String schema;
        try (InputStream sdl = resource("/telemed/schema.graphqls")) {
            schema = new String(sdl.readAllBytes(), StandardCharsets.UTF_8);
        }
        PubSub pubSub = new PubSub(store);
        GraphQlEngine engine = new GraphQlEngine(schema, store, pubSub, RESOLVERS);
        HttpApi http = new HttpApi(port, store, engine);
        SocketApi socket = new SocketApi(wsPort, store, engine);
        try {
            socket.startAndWait();
        } catch (InterruptedException e) {
            http.stop();
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return new Backend(store, pubSub, http, socket);
    }

    /** The GraphQL URL, for the preference com.elravia.androidsdk.endpoint_key. */
    public String url() {
        return "http://127.0.0.1:" + http.port() + HttpApi.PATH;
    }

    /** The WebSocket URL, for the preference com.elravia.androidsdk.ws_key. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + SocketApi.PATH;
    }

    public Store store() {
        return store;
    }

    /** Tells the subscribers that a stored appointment changed, as a mutation would (for runs and tests that edit store()). */
    public void appointmentChanged(String appointmentId) {
        AppointmentListResolvers.changed(store, pubSub, store.find("appointments", "appointmentId", appointmentId));
    }

    /** The organization changed the configuration ("config") of a stored service: its watchers are told. */
    public void serviceConfigChanged(Object serviceId) {
        pubSub.publish(UpdateResolvers.TOPIC_SERVICE_CONFIG_UPDATE,
                UpdateResolvers.serviceConfigUpdate(store.find("services", "serviceId", serviceId)));
    }

    public PubSub pubSub() {
        return pubSub;
    }

    public void stop() {
        store.close();
        pubSub.completeAll();
        http.stop();
        try {
            socket.shutdown();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream(name);
        if (in == null) throw new IOException("Not on the class path: " + name);
        return in;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        Backend backend = start(port, wsPort);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("BACKEND_URL=" + backend.url() + " WS_URL=" + backend.wsUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}

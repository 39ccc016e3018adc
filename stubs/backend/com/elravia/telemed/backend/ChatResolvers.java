// Stands in for the app's server: appointment chat rooms and the edits of their files.
package com.elravia.telemed.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * chatHistory pages a room's packets from the newest (offset 0 is the newest packet);
 * chatRoomUpdate pushes each packet posted to the room (topic "chat"). A packet's isMine is true
 * for the caller's own packets, and a message's file is the stored file as it is now (edited or
 * deleted). updateFile and removeFile change a file of the appointment and push it (topic "file",
 * and the appointment through AppointmentListResolvers.changed); resendPdfSummary sends the summary of an appointment that has one.
 * post(...) adds a packet to a room as the server does for an upload, or for the clinic's side
 * in a test.
 */
public final class ChatResolvers {

    static final String TOPIC_CHAT = "chat";

    private ChatResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.query("chatHistory", env -> {
            RequestContext.of(env).session();
            String roomId = Views.argText(env, "roomId");
            List<Map<String, Object>> packets = new ArrayList<>(store.findAll("chatMessages", "roomId", roomId));
            packets.sort(Comparator.comparingDouble((Map<String, Object> p) -> ((Number) p.get("creationTimestamp")).doubleValue()).reversed());
            Integer offset = Views.number(env.getArgument("offset"));
            Integer limit = Views.number(env.getArgument("limit"));
            int from = Math.min(packets.size(), offset == null ? 0 : offset);
            int to = limit == null ? packets.size() : Math.min(packets.size(), from + limit);
            return Map.of("messagePackets", new ArrayList<>(packets.subList(from, to)));
        });

        w.subscription("chatRoomUpdate", env -> {
            RequestContext.of(env).session();
            String roomId = Views.argText(env, "roomId");
            return w.pubSub.watch(TOPIC_CHAT, packet -> roomId.equals(Views.text(Views.map(packet), "roomId")));
        });

        w.field("ChatMessagePacket", "isMine", env -> {
            Store.Session session = RequestContext.of(env).optionalSession();
            Map<String, Object> packet = env.getSource();
            return session != null && session.userId.equals(Views.text(packet, "participantId"));
        });

        w.field("ChatMessageAttributes", "fileMetaData", env -> {
            Map<String, Object> file = Views.map(((Map<?, ?>) env.getSource()).get("fileMetaData"));
            Map<String, Object> stored = store.find("files", "metaDataId", file.get("metaDataId"));
            return stored != null ? stored : ((Map<?, ?>) env.getSource()).get("fileMetaData");
        });

        w.mutation("updateFile", env -> {
            RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = appointment(store, Views.text(input, "appointmentId"));
            Map<String, Object> file = file(store, appointment, input.get("metaDataId"));
            if (input.containsKey("comment")) file.put("comment", input.get("comment"));
            if (input.containsKey("thumbnail")) file.put("thumbnail", input.get("thumbnail"));
            AppointmentListResolvers.changed(w, appointment);
            w.pubSub.publish(FileResolvers.TOPIC_FILE, file);
            return file;
        });

        w.mutation("removeFile", env -> {
            RequestContext.of(env).session();
            Map<String, Object> appointment = appointment(store, Views.argText(env, "appointmentId"));
            Map<String, Object> file = file(store, appointment, env.getArgument("metaDataId"));
            file.put("status", "DELETED");
            Views.list(appointment.get("attachments")).removeIf(a -> String.valueOf(file.get("metaDataId")).equals(Views.text(Views.map(a), "metaDataId")));
            AppointmentListResolvers.changed(w, appointment);
            w.pubSub.publish(FileResolvers.TOPIC_FILE, file);
            return Map.of("success", true);
        });

        w.mutation("resendPdfSummary", env -> {
            RequestContext.of(env).session();
            Map<String, Object> appointment = appointment(store, Views.argText(env, "appointmentId"));
            if (Views.list(appointment.get("summaries")).isEmpty()) {
                throw new ApiError(ApiError.NOT_FOUND, "The appointment has no summary");
            }
            return Map.of("success", true);
        });
    }

    /** Adds a packet to its room ("roomId") with the next packetId and pushes it to the room's watchers. */
    public static Map<String, Object> post(Backend backend, Map<String, Object> packet) {
        Store store = backend.store();
        synchronized (store) {
            return post(store, backend.pubSub(), packet);
        }
    }

    static Map<String, Object> post(Store store, PubSub pubSub, Map<String, Object> packet) {
        Map<String, Object> stored = new LinkedHashMap<>(packet);
        stored.put("__typename", "ChatMessagePacket");
        stored.put("packetId", store.nextId("chatMessages", "packetId"));
        stored.putIfAbsent("creationTimestamp", store.now());
        store.list("chatMessages").add(stored);
        pubSub.publish(TOPIC_CHAT, stored);
        return stored;
    }

    private static Map<String, Object> appointment(Store store, String appointmentId) {
        Map<String, Object> appointment = store.find("appointments", "appointmentId", appointmentId);
        if (appointment == null) throw new ApiError(ApiError.NOT_FOUND, "Appointment not found");
        return appointment;
    }

    private static Map<String, Object> file(Store store, Map<String, Object> appointment, Object metaDataId) {
        Map<String, Object> file = store.find("files", "metaDataId", metaDataId);
        if (file == null || !String.valueOf(appointment.get("appointmentId")).equals(Views.text(file, "appointmentId"))) {
            throw new ApiError(ApiError.NOT_FOUND, "File not found");
        }
        return file;
    }
}

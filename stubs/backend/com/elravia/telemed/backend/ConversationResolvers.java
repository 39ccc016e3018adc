// Stands in for the app's server: the calls (conversations) of appointments and the video channel's join parameters.
package com.elravia.telemed.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A conversation is kept in its appointment's "conversations", shaped as the schema's
 * Conversation. A participant creates one (the other participants are called: status CREATED,
 * ringing until call.callDeadLineTimestamp); the server's dialer creates one for a future
 * appointment whose service asks the patient's consent first (dial). Each status change is
 * added to statusHistory; a final status sets end. generateCallJoinParams hands a participant the
 * media gateway's parameters (seed settings "mediaGateway") and a token for the conversation's
 * channel; the mode is MCU where the service allows multi-participant calls. The appointment's watchers get it on each
 * change (AppointmentListResolvers.changed).
 */
public final class ConversationResolvers {

    static final List<String> FINAL_STATUSES = List.of("ENDED", "DECLINED", "UNANSWERED", "FAILED", "DROPPED");

    private ConversationResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.query("conversation", env -> {
            RequestContext.of(env).session();
            return found(store, Views.arg(env, "conversationId"));
        });

        // Whether the conversation can still be joined.
        w.query("checkConversationStatus", env -> {
            Map<String, Object> conversation = conversation(store, Views.arg(env, "conversationId"));
            return conversation != null && Views.ACTIVE_CONVERSATION.contains(Views.text(conversation, "status"));
        });

        w.query("conversationAppointments", env -> {
            RequestContext.of(env).session();
            found(store, Views.arg(env, "conversationId"));
            List<Object> appointments = new ArrayList<>();
            for (Map<String, Object> appointment : store.list("appointments")) {
                for (Object c : Views.list(appointment.get("conversations"))) {
                    if (same(Views.map(c).get("conversationId"), Views.arg(env, "conversationId"))) appointments.add(appointment);
                }
            }
            return appointments;
        });

        w.mutation("createConversation", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = store.find("appointments", "appointmentId", input.get("appointmentId"));
            if (appointment == null) throw new ApiError(ApiError.NOT_FOUND, "Appointment not found");
            List<Map<String, Object>> participants = new ArrayList<>();
            participants.add(participant(session.userId, "PATIENT".equals(session.userType) ? "CUSTOMER" : "PROVIDER"));
            for (Object p : Views.list(input.get("participants"))) {
                String userId = Views.text(Views.map(p), "userId");
                if (!session.userId.equals(userId)) participants.add(participant(userId, Views.text(Views.map(p), "participantType")));
            }
            Map<String, Object> conversation = create(store, appointment, session.userId, "PARTICIPANT",
                    Views.text(input, "type"), participants);
            AppointmentListResolvers.changed(w, appointment);
            return conversation;
        });

        w.mutation("updateConversation", env -> {
            RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> conversation = found(store, input.get("conversationId"));
            setStatus(store, conversation, Views.text(input, "status"));
            AppointmentListResolvers.changed(w, appointmentOf(store, conversation));
            return conversation;
        });

        w.mutation("addParticipantToConversation", env -> {
            RequestContext.of(env).session();
            Map<String, Object> conversation = found(store, Views.arg(env, "conversationId"));
            String userId = Views.argText(env, "userId");
            if (store.user(userId) == null) throw new ApiError(ApiError.NOT_FOUND, "User not found");
            if (participantOf(conversation, userId) == null) {
                Views.list(conversation.get("participants")).add(participant(userId, Views.argText(env, "type")));
            }
            AppointmentListResolvers.changed(w, appointmentOf(store, conversation));
            return conversation;
        });

        // An invitation to join by e-mail or phone (a guest); kept as it comes.
        w.mutation("joinParticipantToConversation", env -> {
            RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            found(store, input.get("conversationId"));
            Map<String, Object> invitation = new LinkedHashMap<>(input);
            invitation.put("timestamp", store.now());
            store.list("conversationInvitations").add(invitation);
            return Map.of("success", true);
        });

        // Keeps a call the server warned about (running too long) from being disconnected.
        w.mutation("cancelDisconnect", env -> {
            RequestContext.of(env).session();
            Map<String, Object> conversation = found(store, Views.arg(env, "conversationId"));
            conversation.put("disconnectCancelled", true);
            return Map.of("success", true);
        });

        w.mutation("generateCallJoinParams", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> conversation = found(store, input.get("conversationId"));
            if (participantOf(conversation, session.userId) == null) {
                throw new ApiError(403, "Not a participant of the conversation");
            }
            if (FINAL_STATUSES.contains(Views.text(conversation, "status"))) {
                throw new ApiError(ApiError.NOT_FOUND, "The conversation is over");
            }
            Map<String, Object> gateway = Views.map(store.settings().get("mediaGateway"));
            Map<String, Object> service = store.find("services", "serviceId",
                    Views.map(appointmentOf(store, conversation).get("service")).get("serviceId"));
            boolean mcu = Boolean.TRUE.equals(Views.map(service == null ? null : service.get("config")).get("multiParticipantCallEnabled"));
            Map<String, Object> join = new LinkedHashMap<>();
            join.put("deviceId", input.get("deviceId"));
            join.put("instanceId", input.get("instanceId"));
            join.put("jwtRegister", registerToken(store, session.userId, gateway.get("applicationId"),
                    conversation.get("conversationId")));
            join.put("userId", session.userId);
            join.put("applicationId", gateway.get("applicationId"));
            join.put("mediaGatewayUrl", gateway.get("url"));
            join.put("mode", mcu ? "MCU" : "SFU");
            return join;
        });

        w.query("getFutureAppointmentConsentMessage", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> appointment = store.find("appointments", "appointmentId", Views.argText(env, "appointmentId"));
            if (appointment == null) throw new ApiError(ApiError.NOT_FOUND, "Appointment not found");
            String locale = Views.locale(store, Views.map(store.user(session.userId).get("profile")).get("locale"));
            for (Map<String, Object> message : store.findAll("consentMessages", "orgId", appointment.get("orgId"))) {
                if (locale.equals(message.get("locale"))) return message;
            }
            throw new ApiError(ApiError.NOT_FOUND, "No consent message");
        });
    }

    /**
     * The server's dialer calls the patient of a future appointment to ask consent to take the
     * call now: a video conversation with initiator FUTURE_APPOINTMENT_CONSENT_DIALER, created by
     * the appointment's provider.
     */
    public static Map<String, Object> dial(Store store, String appointmentId) {
        synchronized (store) {
            Map<String, Object> appointment = store.find("appointments", "appointmentId", appointmentId);
            List<Map<String, Object>> participants = new ArrayList<>();
            String provider = null;
            for (Object p : Views.list(appointment.get("participants"))) {
                String userId = Views.text(Views.map(Views.map(p).get("user")), "userId");
                String type = Views.text(Views.map(p), "participantType");
                participants.add(participant(userId, type));
                if ("PROVIDER".equals(type)) provider = userId;
            }
            return create(store, appointment, provider, "FUTURE_APPOINTMENT_CONSENT_DIALER", "VIDEO", participants);
        }
    }

    /**
     * The media gateway's registration token: a JWT whose payload names the user and the
     * conversation's channel (the gateway checks its signature; the stand-in's does not).
     */
    private static String registerToken(Store store, String userId, Object applicationId, Object conversationId) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"applicationId\":\"" + applicationId + "\",\"userId\":\"" + userId
                + "\",\"channelId\":\"conversation-" + conversationId + "\"}";
        // The header names HS256, but the third part is store.randomToken() and not the
        // HMAC-SHA256 of header and payload that the JWT standard defines for that algorithm.
        return b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + store.randomToken();
    }

    /** The stored conversation, or null. */
    public static Map<String, Object> conversation(Store store, Object conversationId) {
        synchronized (store) {
            for (Map<String, Object> appointment : store.list("appointments")) {
                for (Object c : Views.list(appointment.get("conversations"))) {
                    if (same(Views.map(c).get("conversationId"), conversationId)) return Views.map(c);
                }
            }
            return null;
        }
    }

    private static Map<String, Object> create(Store store, Map<String, Object> appointment, String createdBy,
            String initiator, String type, List<Map<String, Object>> participants) {
        int id = 1;
        for (Map<String, Object> a : store.list("appointments")) {
            for (Object c : Views.list(a.get("conversations"))) {
                Integer existing = Views.number(Views.map(c).get("conversationId"));
                if (existing != null) id = Math.max(id, existing + 1);
            }
        }
        Map<String, Object> caller = store.user(createdBy);
        Map<String, Object> profile = Views.map(caller == null ? null : caller.get("profile"));
        StringBuilder callerName = new StringBuilder();
        for (String part : new String[] {"title", "firstName", "lastName"}) {
            if (profile.get(part) != null) callerName.append(callerName.length() == 0 ? "" : " ").append(profile.get(part));
        }
        long ringSeconds = Views.number(store.settings().getOrDefault("callRingSeconds", 60));
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("callDeadLineTimestamp", store.now() + ringSeconds * 1000L);
        call.put("callerName", callerName.toString());
        Map<String, Object> conversation = new LinkedHashMap<>();
        conversation.put("__typename", "Conversation");
        conversation.put("conversationId", id);
        conversation.put("createdBy", createdBy);
        conversation.put("type", type);
        conversation.put("start", store.now());
        conversation.put("end", null);
        conversation.put("participants", new ArrayList<Object>(participants));
        conversation.put("status", "CREATED");
        conversation.put("statusHistory", new ArrayList<>(List.of(history("CREATED", store.now()))));
        conversation.put("call", call);
        conversation.put("initiator", initiator);
        Views.list(appointment.computeIfAbsent("conversations", k -> new ArrayList<>())).add(conversation);
        return conversation;
    }

    private static void setStatus(Store store, Map<String, Object> conversation, String status) {
        String current = Views.text(conversation, "status");
        if (FINAL_STATUSES.contains(current)) {
            throw new ApiError(400, "The conversation is already " + current);
        }
        conversation.put("status", status);
        Views.list(conversation.get("statusHistory")).add(history(status, store.now()));
        if (FINAL_STATUSES.contains(status)) conversation.put("end", store.now());
    }

    private static Map<String, Object> found(Store store, Object conversationId) {
        Map<String, Object> conversation = conversation(store, conversationId);
        if (conversation == null) throw new ApiError(ApiError.NOT_FOUND, "Conversation not found");
        return conversation;
    }

    private static Map<String, Object> appointmentOf(Store store, Map<String, Object> conversation) {
        for (Map<String, Object> appointment : store.list("appointments")) {
            if (Views.list(appointment.get("conversations")).contains(conversation)) return appointment;
        }
        return null;
    }

    private static Map<String, Object> participantOf(Map<String, Object> conversation, String userId) {
        for (Object p : Views.list(conversation.get("participants"))) {
            if (userId.equals(Views.text(Views.map(Views.map(p).get("user")), "userId"))) return Views.map(p);
        }
        return null;
    }

    private static Map<String, Object> participant(String userId, String participantType) {
        Map<String, Object> participant = new LinkedHashMap<>();
        participant.put("user", new LinkedHashMap<>(Map.of("userId", userId)));
        participant.put("participantType", participantType);
        participant.put("userAvailability", Map.of("status", "AVAILABLE", "reason", "ACTIVE"));
        return participant;
    }

    private static Map<String, Object> history(String status, long at) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("status", status);
        entry.put("createdAt", at);
        return entry;
    }

    private static boolean same(Object a, Object b) {
        Integer x = Views.number(a);
        return x != null && x.equals(Views.number(b));
    }
}

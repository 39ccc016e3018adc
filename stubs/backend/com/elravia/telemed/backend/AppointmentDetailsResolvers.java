// Stands in for the app's server: one appointment's details, its status changes, assignee and group.
package com.elravia.telemed.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An appointment is read by id by its subject, its participants or a clinician of its
 * organization. Its permissions are the caller's role permissions; its group is built from the
 * appointments that name the same "group": {"groupId"} and the stored "appointmentGroups" entry
 * (currentAppointmentId). updateAppointment changes the status when the caller's role grants the
 * status's resource (824 otherwise); a cancel needs an opened appointment without a successful
 * conversation. Changed appointments go to topic "appointment", changed groups to
 * "appointmentGroup" and "appointmentGroupCurrentAppointment".
 */
final class AppointmentDetailsResolvers {

    static final String TOPIC_GROUP = "appointmentGroup";
    static final String TOPIC_GROUP_CURRENT = "appointmentGroupCurrentAppointment";

    /** Conversation statuses after which an appointment can no longer be canceled. */
    private static final List<String> SUCCESSFUL_CONVERSATION = List.of("IN_PROGRESS", "DISCONNECTED", "ENDED");

    /** The resource a role needs (update) to set each status. */
    private static final Map<String, String> STATUS_RESOURCE = Map.of(
            "CANCELED", "APPOINTMENTS_STATUS_CANCELED",
            "COMPLETED", "APPOINTMENTS_STATUS_COMPLETED",
            "COULD_NOT_CONNECT", "APPOINTMENTS_STATUS_COULD_NOT_CONNECT");

    private AppointmentDetailsResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.query("appointment", env -> visible(store, RequestContext.of(env).session(), Views.argText(env, "appointmentId")));

        // The caller's open appointments, a page at a time (the list's own resolvers, registered
        // later, take its place).
        w.query("patientAppointments", env -> {
            Store.Session session = RequestContext.of(env).session();
            List<Object> edges = new ArrayList<>();
            for (Map<String, Object> appointment : store.list("appointments")) {
                if (List.of("OPENED", "ONGOING").contains(appointment.get("status")) && mayRead(session, appointment)) {
                    edges.add(Map.of("appointment", appointment));
                }
            }
            int perPage = Views.number(env.getArgument("perPage"));
            int from = Math.min(edges.size(), Views.number(env.getArgument("page")) * perPage);
            Map<String, Object> connection = new LinkedHashMap<>();
            connection.put("edges", edges.subList(from, Math.min(edges.size(), from + perPage)));
            connection.put("totalCount", edges.size());
            return connection;
        });

        w.field("AppointmentType", "permissions", env -> {
            Store.Session session = RequestContext.of(env).optionalSession();
            Map<String, Object> appointment = env.getSource();
            return session == null ? appointment.get("permissions") : store.user(session.userId).get("permissions");
        });

        w.field("AppointmentType", "group", env -> group(store, Views.map(Views.map(env.getSource()).get("group")).get("groupId")));

        w.mutation("updateAppointment", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = visible(store, session, Views.text(input, "appointmentId"));
            String status = Views.text(input, "status");
            if (!granted(store, session, STATUS_RESOURCE.get(status))) {
                throw new ApiError(824, "Permission denied");
            }
            if ("CANCELED".equals(status) && (!"OPENED".equals(appointment.get("status")) || hadSuccessfulConversation(appointment))) {
                throw new ApiError(400, "The appointment cannot be canceled");
            }
            appointment.put("status", status);
            appointment.put("statusChangedTimestamp", store.now());
            if ("COMPLETED".equals(status)) appointment.put("completedTimestamp", store.now());
            changed(w, appointment);
            // A closed or canceled appointment leaves the clinicians' queues.
            ClinicianResolvers.publishQueueSizes(w);
            return appointment;
        });

        // The caller (a clinician) becomes the provider, or the provider is removed (the group).
        w.mutation("addAppointmentProvider", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> appointment = visible(store, session, Views.argText(env, "appointmentId"));
            if (!granted(store, session, "APPOINTMENTS_PROVIDER")) throw new ApiError(824, "Permission denied");
            removeProviders(appointment);
            Map<String, Object> provider = new LinkedHashMap<>();
            provider.put("user", Map.of("userId", Views.argText(env, "userId")));
            provider.put("participantType", "PROVIDER");
            provider.put("userAvailability", Map.of("status", "AVAILABLE", "reason", "ACTIVE"));
            Views.list(appointment.get("participants")).add(provider);
            changed(w, appointment);
            return appointment;
        });

        w.mutation("removeAppointmentProvider", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> appointment = visible(store, session, Views.argText(env, "appointmentId"));
            if (!granted(store, session, "APPOINTMENTS_PROVIDER")) throw new ApiError(824, "Permission denied");
            removeProviders(appointment);
            changed(w, appointment);
            return appointment;
        });

        w.mutation("updateAppointmentGroupCurrentAppointment", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> appointment = visible(store, session, Views.argText(env, "currentAppointmentId"));
            Object groupId = Views.map(appointment.get("group")).get("groupId");
            Map<String, Object> group = store.find("appointmentGroups", "groupId", groupId);
            if (group == null) throw new ApiError(ApiError.NOT_FOUND, "The appointment has no group");
            group.put("currentAppointmentId", appointment.get("appointmentId"));
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("groupId", groupId);
            update.put("userId", session.userId);
            update.put("currentAppointmentId", appointment.get("appointmentId"));
            w.pubSub.publish(TOPIC_GROUP_CURRENT, update);
            w.pubSub.publish(TOPIC_GROUP, group(store, groupId));
            return appointment;
        });

        w.subscription("appointmentGroupUpdate", env -> {
            RequestContext.of(env).session();
            List<Object> groupIds = Views.list(Views.arg(env, "groupIds"));
            return w.pubSub.watch(TOPIC_GROUP, group -> groupIds.contains(Views.map(group).get("groupId")));
        });

        w.subscription("appointmentGroupCurrentAppointmentUpdate", env -> {
            RequestContext.of(env).session();
            String userId = Views.argText(env, "userId");
            String groupId = Views.argText(env, "groupId");
            return w.pubSub.watch(TOPIC_GROUP_CURRENT, update -> userId.equals(Views.text(Views.map(update), "userId"))
                    && groupId.equals(Views.text(Views.map(update), "groupId")));
        });
    }

    /** The appointment if the caller may see it, else 404. */
    static Map<String, Object> visible(Store store, Store.Session session, String appointmentId) {
        Map<String, Object> appointment = store.find("appointments", "appointmentId", appointmentId);
        if (appointment == null || !mayRead(session, appointment)) {
            throw new ApiError(ApiError.NOT_FOUND, "Appointment " + appointmentId + " not found");
        }
        return appointment;
    }

    /** A clinician reads the appointments of the organization, a patient those they are in. */
    private static boolean mayRead(Store.Session session, Map<String, Object> appointment) {
        return "CLINICIAN".equals(session.userType)
                ? String.valueOf(session.orgId).equals(String.valueOf(appointment.get("orgId")))
                : session.userId.equals(Views.text(Views.map(Views.map(appointment.get("subject")).get("user")), "userId"))
                || participantIds(appointment).contains(session.userId);
    }

    private static List<String> participantIds(Map<String, Object> appointment) {
        List<String> ids = new ArrayList<>();
        for (Object p : Views.list(appointment.get("participants"))) {
            ids.add(Views.text(Views.map(Views.map(p).get("user")), "userId"));
        }
        return ids;
    }

    /** Whether the caller's role may update the resource (a scope other than NA or NONE). */
    private static boolean granted(Store store, Store.Session session, String resourceCode) {
        for (Object permission : Views.list(store.user(session.userId).get("permissions"))) {
            for (Object r : Views.list(Views.map(permission).get("roleResources"))) {
                Map<String, Object> resource = Views.map(r);
                if (String.valueOf(resource.get("resourceCode")).equals(resourceCode)
                        && !List.of("NA", "NONE").contains(String.valueOf(resource.get("update")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hadSuccessfulConversation(Map<String, Object> appointment) {
        for (Object c : Views.list(appointment.get("conversations"))) {
            if (SUCCESSFUL_CONVERSATION.contains(Views.text(Views.map(c), "status"))) return true;
        }
        return false;
    }

    private static void removeProviders(Map<String, Object> appointment) {
        Views.list(appointment.get("participants")).removeIf(p -> "PROVIDER".equals(Views.map(p).get("participantType")));
    }

    /** A new version of the appointment: to its watchers, and its group's to the group's. */
    private static void changed(GraphQlEngine.Wiring w, Map<String, Object> appointment) {
        appointment.put("version", Views.number(appointment.getOrDefault("version", 0)) + 1);
        w.pubSub.publish(FileResolvers.TOPIC_APPOINTMENT, appointment);
        Object groupId = Views.map(appointment.get("group")).get("groupId");
        if (groupId != null) w.pubSub.publish(TOPIC_GROUP, group(w.store, groupId));
    }

    /** The schema's AppointmentGroup: its appointments in the store, by their groupPosition. */
    static Map<String, Object> group(Store store, Object groupId) {
        Map<String, Object> entry = store.find("appointmentGroups", "groupId", groupId);
        if (entry == null) return null;
        List<Object> partials = new ArrayList<>();
        for (Map<String, Object> appointment : store.list("appointments")) {
            if (!String.valueOf(groupId).equals(Views.text(Views.map(appointment.get("group")), "groupId"))) continue;
            Map<String, Object> partial = new LinkedHashMap<>();
            partial.put("appointmentId", appointment.get("appointmentId"));
            partial.put("subject", appointment.get("subject"));
            partial.put("status", appointment.get("status"));
            partial.put("version", appointment.get("version"));
            partial.put("groupPosition", Views.map(appointment.get("group")).get("groupPosition"));
            partials.add(partial);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupId", groupId);
        group.put("currentAppointmentId", entry.get("currentAppointmentId"));
        group.put("appointments", partials);
        return group;
    }
}

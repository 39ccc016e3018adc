// Stands in for the app's server: one appointment's status changes and assignee.
package com.elravia.telemed.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An appointment is changed by its subject, its participants or a clinician of its organization
 * (reading it, its permissions and its group are AppointmentListResolvers'). updateAppointment
 * changes the status when the caller's role grants the status's resource (824 otherwise); a cancel
 * needs an opened appointment without a successful conversation. Changes go to the watchers of
 * the appointment and its group (AppointmentListResolvers.changed).
 */
final class AppointmentDetailsResolvers {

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

        w.mutation("updateAppointment", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = visible(store, session, Views.text(input, "appointmentId"));
            String status = Views.text(input, "status");
            if (!granted(store, session, STATUS_RESOURCE.get(status))) {
                throw new ApiError(FileResolvers.NO_PERMISSION, "Permission denied");
            }
            if ("CANCELED".equals(status) && (!"OPENED".equals(appointment.get("status")) || hadSuccessfulConversation(appointment))) {
                throw new ApiError(400, "The appointment cannot be canceled");
            }
            appointment.put("status", status);
            appointment.put("statusChangedTimestamp", store.now());
            if ("COMPLETED".equals(status)) appointment.put("completedTimestamp", store.now());
            // Closed or canceled, it is no longer taken by the clinician who had fetched it.
            ClinicianResolvers.unfetched(appointment);
            AppointmentListResolvers.changed(w, appointment);
            // A closed or canceled appointment leaves the clinicians' queues.
            ClinicianResolvers.publishQueueSizes(w);
            return appointment;
        });

        // The caller (a clinician) becomes the provider, or the provider is removed (the group).
        w.mutation("addAppointmentProvider", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> appointment = visible(store, session, Views.argText(env, "appointmentId"));
            if (!granted(store, session, "APPOINTMENTS_PROVIDER")) throw new ApiError(FileResolvers.NO_PERMISSION, "Permission denied");
            removeProviders(appointment);
            Map<String, Object> provider = new LinkedHashMap<>();
            provider.put("user", Map.of("userId", Views.argText(env, "userId")));
            provider.put("participantType", "PROVIDER");
            provider.put("userAvailability", Map.of("status", "AVAILABLE", "reason", "ACTIVE"));
            Views.list(appointment.get("participants")).add(provider);
            AppointmentListResolvers.changed(w, appointment);
            return appointment;
        });

        w.mutation("removeAppointmentProvider", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> appointment = visible(store, session, Views.argText(env, "appointmentId"));
            if (!granted(store, session, "APPOINTMENTS_PROVIDER")) throw new ApiError(FileResolvers.NO_PERMISSION, "Permission denied");
            removeProviders(appointment);
            AppointmentListResolvers.changed(w, appointment);
            return appointment;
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
}

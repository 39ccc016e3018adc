// Stands in for the app's server: the clinician's queues, fetching appointments and service availability.
package com.elravia.telemed.backend;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A clinician provides the services in its "serviceIds", each in the queue its config names
 * (queueEnforcementType UNENFORCED: a list the clinician picks from; ENFORCED: a queue that hands
 * out the next appointment). Services in its "unavailableServiceIds" are switched off: their
 * appointments leave its queues. The clinician works in one queue at a time (user's
 * queueEnforcementType, switchQueue). Fetching takes an open appointment for the caller
 * (attributes.fetchedBy/fetchedTimestamp) and makes it its group's current one; when it is neither
 * kept (keepHandlingAppointment) nor released (unfetchAppointment, or closed or canceled by
 * updateAppointment) within settings.fetchTimeoutSeconds (default 300), appointmentFetchTimeout
 * asks the clinician whether it still takes it.
 * Code 916: the enforced queue has no appointment to hand out. getUserServiceShiftManagementLink
 * gives the shift management page (the availability calendar) as settings.shiftManagementLink, a
 * template the app fills with its locale and JWT.
 */
final class ClinicianResolvers {

    private ClinicianResolvers() {
    }

    static final String TOPIC_QUEUE_SWITCH = "queueSwitchUpdate";
    static final String TOPIC_QUEUE_SIZE = "queueSizeUpdate";
    static final String TOPIC_FETCH_TIMEOUT = "appointmentFetchTimeout";
    static final String TOPIC_SERVICE_AVAILABILITY = "serviceAvailabilityUpdate";
    static final String TOPIC_PREDICTIVE_DIALER = "predictiveDialerCallUpdate";
    static final int NO_APPOINTMENT_TO_FETCH = 916;

    private static final List<String> OPEN = List.of("OPENED", "ONGOING");
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "backend-fetch-timeout");
        thread.setDaemon(true);
        return thread;
    });

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.query("unenforcedAppointments", env -> AppointmentListResolvers.page(store, env, waiting(store, RequestContext.of(env).session(), "UNENFORCED")));
        w.query("enforcedOngoingAppointments", env -> AppointmentListResolvers.page(store, env, ongoing(store, RequestContext.of(env).session())));
        w.query("queueSize", env -> queueSize(store, RequestContext.of(env).session()));
        w.query("getUserServiceShiftManagementLink", env -> {
            RequestContext.of(env).session();
            return store.settings().get("shiftManagementLink");
        });

        w.mutation("switchQueue", env -> {
            Store.Session session = RequestContext.of(env).session();
            String type = Views.argText(env, "queueEnforcementType");
            store.user(session.userId).put("queueEnforcementType", type);
            w.pubSub.publish(TOPIC_QUEUE_SWITCH, Map.of("userId", session.userId, "queueEnforcementType", type));
            return Map.of("success", true);
        });

        w.mutation("switchServiceAvailability", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> user = store.user(session.userId);
            List<Object> off = new ArrayList<>(Views.list(user.get("unavailableServiceIds")));
            List<Object> updates = new ArrayList<>();
            for (Object item : Views.list(Views.arg(env, "input"))) {
                Map<String, Object> change = Views.map(item);
                Integer serviceId = Views.number(change.get("serviceId"));
                if (!Views.list(user.get("serviceIds")).contains(serviceId)) continue;
                off.remove(serviceId);
                if ("UNAVAILABLE".equals(change.get("availability"))) off.add(serviceId);
                updates.add(Map.of("serviceId", serviceId, "availability", change.get("availability")));
            }
            user.put("unavailableServiceIds", off);
            w.pubSub.publish(TOPIC_SERVICE_AVAILABILITY + ":" + session.userId, updates);
            publishQueueSizes(w);
            return Map.of("success", true);
        });

        // With an id: that appointment of the caller's list. Without: the longest waiting of the
        // caller's enforced queue.
        w.mutation("fetchAppointment", env -> {
            Store.Session session = RequestContext.of(env).session();
            String appointmentId = Views.argText(env, "appointmentId");
            Map<String, Object> appointment;
            if (appointmentId == null) {
                List<Map<String, Object>> queue = waiting(store, session, "ENFORCED");
                if (queue.isEmpty()) throw new ApiError(NO_APPOINTMENT_TO_FETCH, 404, "No appointment to fetch");
                appointment = queue.get(0);
            } else {
                appointment = store.find("appointments", "appointmentId", appointmentId);
                if (appointment == null || !waiting(store, session, "UNENFORCED").contains(appointment)
                        && !session.userId.equals(fetchedBy(appointment))) {
                    throw new ApiError(ApiError.NOT_FOUND, "No such appointment to fetch");
                }
            }
            fetch(w, appointment, session.userId);
            // Taken, it becomes its group's current appointment, the one the group's details follow.
            AppointmentListResolvers.makeCurrent(w, appointment, session.userId);
            return appointment;
        });

        w.mutation("keepHandlingAppointment", env -> {
            Map<String, Object> appointment = fetchedByCaller(store, env);
            fetch(w, appointment, fetchedBy(appointment));
            return Map.of("success", true);
        });

        w.mutation("unfetchAppointment", env -> {
            Map<String, Object> appointment = fetchedByCaller(store, env);
            release(w, appointment);
            return appointment;
        });

        w.subscription("queueSwitchUpdate", env -> watchUser(w, env, TOPIC_QUEUE_SWITCH));
        w.subscription("queueSizeUpdate", env -> watchUser(w, env, TOPIC_QUEUE_SIZE));
        // The user's changes as one list (the field's type): a topic of its own per user.
        w.subscription("serviceAvailabilityUpdate", env -> {
            RequestContext.of(env).session();
            return w.pubSub.watch(TOPIC_SERVICE_AVAILABILITY + ":" + Views.argText(env, "userId"), u -> true);
        });
        w.subscription("appointmentFetchTimeout", env -> {
            RequestContext.of(env).session();
            String appointmentId = Views.argText(env, "appointmentId");
            return w.pubSub.watch(TOPIC_FETCH_TIMEOUT, a -> Objects.equals(appointmentId, Views.text(Views.map(a), "appointmentId")));
        });
        w.subscription("predictiveDialerCallUpdate", env -> {
            RequestContext.of(env).session();
            List<Object> serviceIds = Views.list(Views.arg(env, "serviceIds"));
            return w.pubSub.watch(TOPIC_PREDICTIVE_DIALER, u -> serviceIds.contains(Views.map(u).get("serviceId")));
        });
    }

    private static Object watchUser(GraphQlEngine.Wiring w, DataFetchingEnvironment env, String topic) {
        RequestContext.of(env).session();
        String userId = Views.argText(env, "userId");
        return w.pubSub.watch(topic, u -> Objects.equals(userId, Views.text(Views.map(u), "userId")));
    }

    /** The ids of the services the user provides and has on, in the given queue. */
    static List<Object> serviceIds(Store store, String userId, String queue) {
        Map<String, Object> user = store.user(userId);
        List<Object> off = Views.list(user.get("unavailableServiceIds"));
        List<Object> ids = new ArrayList<>();
        for (Object id : Views.list(user.get("serviceIds"))) {
            Map<String, Object> service = store.find("services", "serviceId", id);
            if (service != null && !off.contains(id)
                    && queue.equals(Views.text(Views.map(service.get("config")), "queueEnforcementType"))) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** Open appointments of the user's services in the queue that nobody else has fetched, longest waiting first. */
    private static List<Map<String, Object>> waiting(Store store, Store.Session session, String queue) {
        List<Object> serviceIds = serviceIds(store, session.userId, queue);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> appointment : store.list("appointments")) {
            String by = fetchedBy(appointment);
            if (OPEN.contains(appointment.get("status")) && Objects.equals(appointment.get("orgId"), session.orgId)
                    && serviceIds.contains(Views.number(Views.map(appointment.get("service")).get("serviceId")))
                    && (by == null || "UNENFORCED".equals(queue) && by.equals(session.userId))) {
                found.add(appointment);
            }
        }
        found.sort(Comparator.comparingDouble(a -> ((Number) a.getOrDefault("createdTimestamp", 0)).doubleValue()));
        return found;
    }

    /** Appointments of the enforced queue the user has fetched and not released. */
    private static List<Map<String, Object>> ongoing(Store store, Store.Session session) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> appointment : store.list("appointments")) {
            Map<String, Object> service = store.find("services", "serviceId", Views.map(appointment.get("service")).get("serviceId"));
            if (OPEN.contains(appointment.get("status")) && session.userId.equals(fetchedBy(appointment)) && service != null
                    && "ENFORCED".equals(Views.text(Views.map(service.get("config")), "queueEnforcementType"))) {
                found.add(appointment);
            }
        }
        return found;
    }

    private static Map<String, Object> queueSize(Store store, Store.Session session) {
        int enforcedWaiting = waiting(store, session, "ENFORCED").size();
        Map<String, Object> size = new LinkedHashMap<>();
        size.put("userId", session.userId);
        size.put("unenforcedQueueSize", waiting(store, session, "UNENFORCED").size());
        size.put("enforcedQueueSize", enforcedWaiting + ongoing(store, session).size());
        size.put("enforcedOngoingQueueSize", ongoing(store, session).size());
        size.put("enforcedFetchQueueSize", enforcedWaiting);
        return size;
    }

    /** Tells each signed-in clinician its queue sizes (after anything that changes them). */
    static void publishQueueSizes(GraphQlEngine.Wiring w) {
        for (Map<String, Object> user : w.store.findAll("users", "type", "CLINICIAN")) {
            Store.Session session = new Store.Session(String.valueOf(user.get("userId")), Views.number(user.get("orgId")), "CLINICIAN");
            w.pubSub.publish(TOPIC_QUEUE_SIZE, queueSize(w.store, session));
        }
    }

    private static String fetchedBy(Map<String, Object> appointment) {
        return Views.text(Views.map(appointment.get("attributes")), "fetchedBy");
    }

    private static Map<String, Object> fetchedByCaller(Store store, DataFetchingEnvironment env) {
        Store.Session session = RequestContext.of(env).session();
        Map<String, Object> appointment = store.find("appointments", "appointmentId", Views.argText(env, "appointmentId"));
        if (appointment == null || !session.userId.equals(fetchedBy(appointment))) {
            throw new ApiError(ApiError.NOT_FOUND, "The caller has not fetched this appointment");
        }
        return appointment;
    }

    /** Marks the appointment fetched by the user now and starts its time-out. */
    private static void fetch(GraphQlEngine.Wiring w, Map<String, Object> appointment, String userId) {
        double now = w.store.now();
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("fetchedBy", userId);
        attributes.put("fetchedTimestamp", now);
        appointment.put("attributes", attributes);
        publishQueueSizes(w);
        Number timeout = (Number) w.store.settings().getOrDefault("fetchTimeoutSeconds", 300);
        TIMER.schedule(() -> {
            synchronized (w.store) {
                Map<String, Object> current = Views.map(appointment.get("attributes"));
                if (userId.equals(current.get("fetchedBy")) && Objects.equals(now, current.get("fetchedTimestamp"))) {
                    w.pubSub.publish(TOPIC_FETCH_TIMEOUT, appointment);
                }
            }
        }, (long) (timeout.doubleValue() * 1000), TimeUnit.MILLISECONDS);
    }

    private static void release(GraphQlEngine.Wiring w, Map<String, Object> appointment) {
        unfetched(appointment);
        publishQueueSizes(w);
    }

    /** Marks the appointment taken by nobody (released, or closed or canceled). */
    static void unfetched(Map<String, Object> appointment) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("fetchedBy", null);
        attributes.put("fetchedTimestamp", null);
        appointment.put("attributes", attributes);
    }
}

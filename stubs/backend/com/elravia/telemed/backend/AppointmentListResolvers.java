// Stands in for the app's server: the appointment lists, appointment groups, estimated times and the services the lists offer.
package com.elravia.telemed.backend;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * The caller's appointments: patientAppointments (a patient's open ones) and archivedAppointments
 * (closed ones), each filtered, searched, sorted and paged (page 1 is the first; page 0 is read as
 * 1), as the clinician's lists are; appointment by id (824 when the caller takes no part in it and
 * is no clinician of its organization).
 * Groups are stored in "appointmentGroups" ({groupId, currentAppointmentId, appointmentIds}) and
 * an appointment refers to its group by {"groupId"}. A change to an appointment or a group is
 * published to appointmentUpdate, appointmentGroupUpdate and
 * appointmentGroupCurrentAppointmentUpdate, and pushed (10002) to the users it concerns.
 */
final class AppointmentListResolvers {

    private AppointmentListResolvers() {
    }

    static final String TOPIC_APPOINTMENT_UPDATE = "appointmentUpdate";
    static final String TOPIC_GROUP_UPDATE = "appointmentGroupUpdate";
    static final String TOPIC_GROUP_CURRENT_UPDATE = "appointmentGroupCurrentAppointmentUpdate";
    static final String TOPIC_ESTIMATED_TIME = "estimatedTimeToBeServedUpdate";

    private static final List<String> OPEN = List.of("OPENED", "ONGOING");
    private static final List<String> CLOSED = List.of("COMPLETED", "CANCELED", "COULD_NOT_CONNECT");

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.query("patientAppointments", env -> page(store, env, a -> OPEN.contains(a.get("status")), true));
        w.query("archivedAppointments", env -> {
            Store.Session session = RequestContext.of(env).session();
            return page(store, env, a -> CLOSED.contains(a.get("status")), "PATIENT".equals(session.userType));
        });

        w.query("appointment", env -> visible(store, RequestContext.of(env).session(), Views.argText(env, "appointmentId")));

        // An appointment's group as the schema's AppointmentGroup, built from the stored group.
        w.field("AppointmentType", "group", env -> {
            Map<String, Object> ref = Views.map(((Map<?, ?>) env.getSource()).get("group"));
            return group(store, store.find("appointmentGroups", "groupId", ref.get("groupId")));
        });

        // What the caller may do on the appointment: its own permissions if stored, else the
        // caller's role resources.
        w.field("AppointmentType", "permissions", env -> {
            List<Object> stored = Views.list(((Map<?, ?>) env.getSource()).get("permissions"));
            Store.Session session = RequestContext.of(env).optionalSession();
            return stored.isEmpty() && session != null ? store.user(session.userId).get("permissions") : stored;
        });

        w.mutation("updateAppointmentGroupCurrentAppointment", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> appointment = visible(store, session, Views.argText(env, "currentAppointmentId"));
            if (!makeCurrent(w, appointment, session.userId)) throw new ApiError(ApiError.NOT_FOUND, "Appointment is in no group");
            return appointment;
        });

        w.subscription("appointmentUpdate", env -> {
            RequestContext.of(env).session();
            String userId = Views.argText(env, "userId");
            return w.pubSub.watch(TOPIC_APPOINTMENT_UPDATE, u -> takesPart(Views.map(Views.map(u).get("appointment")), userId));
        });

        w.subscription("appointmentGroupUpdate", env -> {
            RequestContext.of(env).session();
            List<Object> groupIds = Views.list(Views.arg(env, "groupIds"));
            return w.pubSub.watch(TOPIC_GROUP_UPDATE, g -> groupIds.contains(Views.map(g).get("groupId")));
        });

        w.subscription("appointmentGroupCurrentAppointmentUpdate", env -> {
            RequestContext.of(env).session();
            String userId = Views.argText(env, "userId");
            String groupId = Views.argText(env, "groupId");
            return w.pubSub.watch(TOPIC_GROUP_CURRENT_UPDATE, u -> groupId != null
                    && groupId.equals(Views.text(Views.map(u), "groupId")) && Objects.equals(userId, Views.text(Views.map(u), "userId")));
        });

        w.query("appointmentsEstimatedTimeToBeServed", env -> {
            Store.Session session = RequestContext.of(env).session();
            List<Object> estimates = new ArrayList<>();
            for (Object id : Views.list(Views.arg(env, "appointmentIds"))) {
                Map<String, Object> appointment = store.find("appointments", "appointmentId", id);
                if (appointment != null && takesPart(appointment, session.userId)) estimates.add(estimate(store, appointment));
            }
            return estimates;
        });

        w.subscription("estimatedTimeToBeServedUpdate", env -> {
            RequestContext.of(env).session();
            List<Object> ids = Views.list(Views.arg(env, "appointmentIds"));
            return w.pubSub.watch(TOPIC_ESTIMATED_TIME, estimates -> {
                for (Object e : Views.list(estimates)) if (ids.contains(Views.map(e).get("appointmentId"))) return true;
                return false;
            });
        });

        // The services of the caller's organization (the list's service filter and cards).
        w.query("appointmentServices", env -> store.findAll("services", "orgId", RequestContext.of(env).session().orgId));

        // The services the caller provides, by queue enforcement when one is given.
        w.query("providingServices", env -> {
            Store.Session session = RequestContext.of(env).session();
            String enforcement = Views.argText(env, "queueEnforcementType");
            List<Object> services = new ArrayList<>();
            for (Object id : Views.list(store.user(session.userId).get("serviceIds"))) {
                Map<String, Object> service = store.find("services", "serviceId", id);
                if (service != null && (enforcement == null
                        || enforcement.equals(Views.text(Views.map(service.get("config")), "queueEnforcementType")))) {
                    services.add(service);
                }
            }
            return services;
        });
    }

    /**
     * Makes the appointment its group's current one, as the user asked (or by taking it), and tells
     * the group's watchers; false when it is in no group.
     */
    static boolean makeCurrent(GraphQlEngine.Wiring w, Map<String, Object> appointment, String userId) {
        Map<String, Object> group = w.store.find("appointmentGroups", "groupId", Views.map(appointment.get("group")).get("groupId"));
        if (group == null) return false;
        group.put("currentAppointmentId", appointment.get("appointmentId"));
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("groupId", group.get("groupId"));
        update.put("userId", userId);
        update.put("currentAppointmentId", appointment.get("appointmentId"));
        w.pubSub.publish(TOPIC_GROUP_CURRENT_UPDATE, update);
        w.pubSub.publish(TOPIC_GROUP_UPDATE, group(w.store, group));
        return true;
    }

    /** Tells the watchers of appointment and its group that it changed (status, schedule, ...). */
    static void changed(GraphQlEngine.Wiring w, Map<String, Object> appointment) {
        changed(w.store, w.pubSub, appointment);
    }

    static void changed(Store store, PubSub pubSub, Map<String, Object> appointment) {
        Number version = (Number) appointment.get("version");
        appointment.put("version", version == null ? 1 : version.doubleValue() + 1);
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("appointmentId", appointment.get("appointmentId"));
        update.put("appointment", appointment);
        update.put("status", "UPDATED");
        pubSub.publish(TOPIC_APPOINTMENT_UPDATE, update);
        Map<String, Object> group = store.find("appointmentGroups", "groupId", Views.map(appointment.get("group")).get("groupId"));
        if (group != null) pubSub.publish(TOPIC_GROUP_UPDATE, group(store, group));
        pubSub.publish(TOPIC_ESTIMATED_TIME, List.of(estimate(store, appointment)));
        // The devices of the users it concerns hear of it too (10002): its subject and participants
        // and the clinicians who provide its service (its group of providers).
        Object serviceId = Views.number(Views.map(appointment.get("service")).get("serviceId"));
        for (Map<String, Object> user : store.list("users")) {
            String userId = String.valueOf(user.get("userId"));
            if (takesPart(appointment, userId) || "CLINICIAN".equals(user.get("type")) && Views.list(user.get("serviceIds")).contains(serviceId)) {
                pushUpdate(store, userId, appointment);
            }
        }
    }

    /** Tells the user's devices that the appointment changed (10002). */
    static void pushUpdate(Store store, String userId, Map<String, Object> appointment) {
        Pushes.send(store, userId, Map.of("eventCode", 10002,
                "appointmentUpdate", "{\"appointmentId\":\"" + appointment.get("appointmentId") + "\"}"));
    }

    private static Map<String, Object> page(Store store, DataFetchingEnvironment env,
            java.util.function.Predicate<Map<String, Object>> scope, boolean asSubject) {
        Store.Session session = RequestContext.of(env).session();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> appointment : store.list("appointments")) {
            if ((asSubject ? session.userId.equals(subjectUserId(appointment)) : takesPart(appointment, session.userId)) && scope.test(appointment)) {
                mine.add(appointment);
            }
        }
        return page(store, env, mine);
    }

    /** A list's page, the patient's and the clinician's alike: its appointments that match the filters and the text search, sorted. */
    static Map<String, Object> page(Store store, DataFetchingEnvironment env, List<Map<String, Object>> scope) {
        Map<String, Object> filters = Views.input(env, "filters");
        String search = Views.argText(env, "textSearch");
        String userId = RequestContext.of(env).session().userId;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> appointment : scope) {
            if (matches(store, appointment, filters, userId)
                    && (search == null || search.isBlank() || searchText(store, appointment).contains(search.trim().toLowerCase(Locale.ROOT)))) {
                found.add(appointment);
            }
        }
        found.sort(order(store, Views.input(env, "sort")));
        int perPage = Math.max(Views.number(Views.arg(env, "perPage")), 0);
        int from = Math.max(Views.number(Views.arg(env, "page")) - 1, 0) * perPage;
        List<Object> edges = new ArrayList<>();
        for (Map<String, Object> appointment : found.subList(Math.min(from, found.size()), Math.min(from + perPage, found.size()))) {
            edges.add(Map.of("appointment", appointment));
        }
        Map<String, Object> connection = new LinkedHashMap<>();
        connection.put("edges", edges);
        connection.put("totalCount", found.size());
        return connection;
    }

    private static boolean matches(Store store, Map<String, Object> appointment, Map<String, Object> filters, String userId) {
        List<Object> serviceIds = Views.list(filters.get("serviceIds"));
        if (!serviceIds.isEmpty() && !serviceIds.contains(Views.number(Views.map(appointment.get("service")).get("serviceId")))) return false;
        List<Object> states = Views.list(filters.get("appointmentState"));
        if (!states.isEmpty() && !states.contains(state(store, appointment))) return false;
        List<Object> statuses = Views.list(filters.get("appointmentStatus"));
        if (!statuses.isEmpty() && !statuses.contains(appointment.get("status"))) return false;
        List<Object> conversationStatuses = Views.list(filters.get("lastConversationStatuses"));
        if (!conversationStatuses.isEmpty() && !conversationStatuses.contains(lastConversationStatus(appointment))) return false;
        List<Object> prerequisites = Views.list(filters.get("filePrerequisitesStatus"));
        if (!prerequisites.isEmpty() && !prerequisites.contains(appointment.get("filePrerequisiteStatus"))) return false;
        List<Object> queueTypes = Views.list(filters.get("appointmentServiceQueueType"));
        if (!queueTypes.isEmpty() && !queueTypes.contains(Views.map(service(store, appointment).get("config")).get("queueType"))) return false;
        List<Object> assignments = Views.list(filters.get("assignment"));
        if (!assignments.isEmpty() && !assignments.contains(assignment(appointment, userId))) return false;
        Object grouped = filters.get("isGroupAppointment");
        if (grouped != null && grouped.equals(Views.map(appointment.get("group")).get("groupId") == null)) return false;
        Map<String, Object> date = Views.map(filters.get("date"));
        if (!date.isEmpty()) {
            Number time = (Number) ("CLOSED".equals(date.get("type")) ? appointment.get("completedTimestamp") : scheduledTime(appointment));
            if (time == null) return false;
            if (date.get("from") != null && time.doubleValue() < ((Number) date.get("from")).doubleValue()) return false;
            if (date.get("to") != null && time.doubleValue() > ((Number) date.get("to")).doubleValue()) return false;
        }
        return true;
    }

    /** ME when the caller is its provider, GROUP when it has none (its service's providers), null when another is. */
    private static String assignment(Map<String, Object> appointment, String userId) {
        String provider = participant(appointment, "PROVIDER");
        return provider == null ? "GROUP" : provider.equals(userId) ? "ME" : null;
    }

    /** UPCOMING, OVERDUE (scheduled start passed; never a walk-in), ONGOING, or the closed status itself. */
    static String state(Store store, Map<String, Object> appointment) {
        String status = String.valueOf(appointment.get("status"));
        if (CLOSED.contains(status)) return status;
        if ("ONGOING".equals(status) || Views.ACTIVE_CONVERSATION.contains(lastConversationStatus(appointment))) return "ONGOING";
        Number start = walkIn(store, appointment) || firstSchedule(appointment) == null ? null : (Number) firstSchedule(appointment).get("startTime");
        return start != null && start.longValue() < store.now() ? "OVERDUE" : "UPCOMING";
    }

    private static Comparator<Map<String, Object>> order(Store store, Map<String, Object> sort) {
        String field = sort.get("field") == null ? "START_TIME" : String.valueOf(sort.get("field"));
        Function<Map<String, Object>, Comparable<?>> key;
        switch (field) {
            case "APPOINTMENT_PRIORITY_OPTION": key = a -> Views.number(a.get("priority")); break;
            case "PROVIDER_NAME": key = a -> name(store, participant(a, "PROVIDER")); break;
            case "CUSTOMER_NAME": key = a -> name(store, participant(a, "CUSTOMER")); break;
            case "SUBJECT_NAME": key = a -> name(store, subjectUserId(a)); break;
            case "LAST_CONVERSATION_STATUS": key = AppointmentListResolvers::lastConversationStatus; break;
            case "SERVICE_NAME": key = a -> Views.text(service(store, a), "name"); break;
            case "CLOSED_TIME": key = a -> asDouble(a.get("completedTimestamp")); break;
            case "CREATED_TIMESTAMP": key = a -> asDouble(a.get("createdTimestamp")); break;
            case "APPOINTMENT_ID": key = a -> String.valueOf(a.get("appointmentId")); break;
            case "IS_GROUP_APPOINTMENT": key = a -> Views.map(a.get("group")).get("groupId") != null; break;
            default: key = a -> asDouble(scheduledTime(a)); // START_TIME, SCHEDULED_TIME and the rest
        }
        @SuppressWarnings({"unchecked", "rawtypes"})
        Comparator<Map<String, Object>> byKey = Comparator.comparing((Function) key, Comparator.nullsLast(Comparator.naturalOrder()));
        if ("DESC".equals(sort.get("direction"))) byKey = byKey.reversed();
        return byKey.thenComparing(a -> String.valueOf(a.get("appointmentId")));
    }

    private static Double asDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    /** The scheduled start (a walk-in's is its creation time), or the creation time if it has no schedule. */
    private static Object scheduledTime(Map<String, Object> appointment) {
        Map<String, Object> schedule = firstSchedule(appointment);
        return schedule != null && schedule.get("startTime") != null ? schedule.get("startTime") : appointment.get("createdTimestamp");
    }

    /** Whether its service takes walk-ins (queue type WALK_IN): its schedule starts when it was created and has no end. */
    private static boolean walkIn(Store store, Map<String, Object> appointment) {
        return takesWalkIns(service(store, appointment));
    }

    /** Whether the service's queue type is WALK_IN. */
    static boolean takesWalkIns(Map<String, Object> service) {
        return "WALK_IN".equals(Views.map(service.get("config")).get("queueType"));
    }

    private static Map<String, Object> firstSchedule(Map<String, Object> appointment) {
        List<Object> schedules = Views.list(appointment.get("schedules"));
        return schedules.isEmpty() ? null : Views.map(schedules.get(0));
    }

    private static String lastConversationStatus(Map<String, Object> appointment) {
        List<Object> conversations = Views.list(appointment.get("conversations"));
        return conversations.isEmpty() ? "NO_CONVERSATION" : Views.text(Views.map(conversations.get(conversations.size() - 1)), "status");
    }

    private static Map<String, Object> service(Store store, Map<String, Object> appointment) {
        return Views.map(store.find("services", "serviceId", Views.map(appointment.get("service")).get("serviceId")));
    }

    static String subjectUserId(Map<String, Object> appointment) {
        return Views.text(Views.map(Views.map(appointment.get("subject")).get("user")), "userId");
    }

    private static String participant(Map<String, Object> appointment, String type) {
        for (Object p : Views.list(appointment.get("participants"))) {
            if (type.equals(Views.map(p).get("participantType"))) return Views.text(Views.map(Views.map(p).get("user")), "userId");
        }
        return null;
    }

    static boolean takesPart(Map<String, Object> appointment, String userId) {
        if (userId == null) return false;
        if (userId.equals(subjectUserId(appointment))) return true;
        for (Object p : Views.list(appointment.get("participants"))) {
            if (userId.equals(Views.text(Views.map(Views.map(p).get("user")), "userId"))) return true;
        }
        return false;
    }

    private static String name(Store store, String userId) {
        Map<String, Object> profile = Views.map(userId == null ? null : Views.map(store.user(userId)).get("profile"));
        return profile.isEmpty() ? null : (profile.get("firstName") + " " + profile.get("lastName")).toLowerCase(Locale.ROOT);
    }

    private static String searchText(Store store, Map<String, Object> appointment) {
        StringBuilder text = new StringBuilder();
        text.append(appointment.get("appointmentId")).append(' ').append(appointment.get("externalId")).append(' ')
                .append(Views.text(service(store, appointment), "name")).append(' ').append(name(store, subjectUserId(appointment)));
        for (Object p : Views.list(appointment.get("participants"))) {
            text.append(' ').append(name(store, Views.text(Views.map(Views.map(p).get("user")), "userId")));
        }
        return text.toString().toLowerCase(Locale.ROOT);
    }

    private static Map<String, Object> visible(Store store, Store.Session session, String appointmentId) {
        Map<String, Object> appointment = store.find("appointments", "appointmentId", appointmentId);
        if (appointment == null) throw new ApiError(ApiError.NOT_FOUND, "Unknown appointment");
        // A clinician reads the appointments of its organization (as its lists and their details do).
        boolean ofClinician = "CLINICIAN".equals(session.userType) && Objects.equals(appointment.get("orgId"), session.orgId);
        if (!ofClinician && !takesPart(appointment, session.userId)) throw new ApiError(FileResolvers.NO_PERMISSION, 403, "Permission denied");
        return appointment;
    }

    /** The stored group as the schema's AppointmentGroup: its appointments in group order. */
    static Map<String, Object> group(Store store, Map<String, Object> group) {
        if (group == null) return null;
        List<Object> members = new ArrayList<>();
        int position = 0;
        for (Object id : Views.list(group.get("appointmentIds"))) {
            Map<String, Object> appointment = store.find("appointments", "appointmentId", id);
            if (appointment == null) continue;
            Map<String, Object> partial = new LinkedHashMap<>();
            partial.put("appointmentId", appointment.get("appointmentId"));
            partial.put("subject", appointment.get("subject"));
            partial.put("status", appointment.get("status"));
            partial.put("version", appointment.get("version"));
            partial.put("groupPosition", position++);
            members.add(partial);
        }
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("groupId", group.get("groupId"));
        view.put("currentAppointmentId", group.get("currentAppointmentId"));
        view.put("appointments", members);
        return view;
    }

    /**
     * When an open appointment is expected to be served: its scheduled start, or for a walk-in
     * the service's conversation duration for each open walk-in of the service created before it.
     */
    static Map<String, Object> estimate(Store store, Map<String, Object> appointment) {
        Map<String, Object> estimate = new LinkedHashMap<>();
        estimate.put("appointmentId", appointment.get("appointmentId"));
        Long time = null;
        if ("UPCOMING".equals(state(store, appointment)) || "OVERDUE".equals(state(store, appointment))) {
            Map<String, Object> schedule = firstSchedule(appointment);
            if (!walkIn(store, appointment) && schedule != null && schedule.get("startTime") != null) {
                time = ((Number) schedule.get("startTime")).longValue();
            } else {
                Number minutes = (Number) Views.map(service(store, appointment).get("config")).getOrDefault("conversationDuration", 15);
                int ahead = 0;
                for (Map<String, Object> other : store.findAll("appointments", "service", appointment.get("service"))) {
                    if ("UPCOMING".equals(state(store, other)) && walkIn(store, other)
                            && asDouble(other.get("createdTimestamp")) < asDouble(appointment.get("createdTimestamp"))) {
                        ahead++;
                    }
                }
                time = store.now() + ahead * minutes.longValue() * 60_000L;
            }
        }
        estimate.put("estimatedTimestamp", time);
        // The text shown with the estimate, as the server's settings word it: none unless the
        // appointment's entry holds one (the seed's do not), e.g. "{estimatedTime (HH:mm)}".
        estimate.put("displayMessage", appointment.get("estimateMessage"));
        estimate.put("displayStyle", null);
        return estimate;
    }
}

// Stands in for the app's server: the contracts a patient may use, the service's operation hours and creating an appointment.
package com.elravia.telemed.backend;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Contracts ("contracts": contractId, orgId, service, resourceCode, actions, participantTypes)
 * say who may do what on which service. Operation hours ("operationHours": contractId, timeZone,
 * weekly [{dayOfWeek, from "HH:mm", to "HH:mm" or "24:00"}]) are expanded into time slots in epoch
 * milliseconds. createAppointment refuses a contract the caller may not create on (404) and a
 * service out of its hours (883); a new appointment is added to "appointments" and published on
 * the appointmentUpdate topic (a walk-in with a schedule that starts then and has no end).
 */
final class AppointmentCreateResolvers {

    static final int NOT_IN_HOURS = 883;
    static final String TOPIC_APPOINTMENT_UPDATE = "appointmentUpdate";

    private AppointmentCreateResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.query("contractsWhereActionIsAllowed", env -> {
            Store.Session session = RequestContext.of(env).session();
            String resourceCode = Views.argText(env, "resourceCode");
            String action = Views.argText(env, "action");
            List<Object> participantTypes = Views.list(Views.arg(env, "participantTypes"));
            Map<String, Object> filters = Views.input(env, "serviceConfigFilters");
            List<Object> edges = new ArrayList<>();
            for (Map<String, Object> contract : store.findAll("contracts", "orgId", session.orgId)) {
                if (!allows(contract, resourceCode, action, participantTypes)) continue;
                Map<String, Object> service = service(store, contract);
                if (service == null || !matches(Views.map(service.get("config")), filters)) continue;
                edges.add(Map.of("contract", contract));
            }
            return Map.of("edges", edges);
        });

        w.query("getOperationHours", env -> {
            RequestContext.of(env).session();
            Map<String, Object> hours = store.find("operationHours", "contractId", Views.arg(env, "contractId"));
            long start = ((Number) Views.arg(env, "startTimestamp")).longValue();
            long end = ((Number) Views.arg(env, "endTimestamp")).longValue();
            List<Object> slots = new ArrayList<>();
            for (long[] slot : slots(hours, start, end)) {
                slots.add(Map.of("from", (double) slot[0], "to", (double) slot[1]));
            }
            return Map.of("timeSlots", slots);
        });

        w.mutation("createAppointment", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> contract = store.find("contracts", "contractId", input.get("contractId"));
            List<Object> participants = Views.list(input.get("participants"));
            List<Object> types = new ArrayList<>();
            participants.forEach(p -> types.add(Views.map(p).get("participantType")));
            if (contract == null || Views.number(contract.get("orgId")) != session.orgId
                    || !allows(contract, "APPOINTMENTS", "CREATE", types)) {
                throw new ApiError(ApiError.NOT_FOUND, "No contract " + input.get("contractId") + " to create on");
            }
            Map<String, Object> hours = store.find("operationHours", "contractId", contract.get("contractId"));
            long now = store.now();
            if (hours != null && slots(hours, now, now).isEmpty()) {
                throw new ApiError(NOT_IN_HOURS, "The service is out of its operation hours");
            }
            Map<String, Object> appointment = appointment(store, session, contract, input, participants, now);
            store.list("appointments").add(appointment);
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("appointmentId", appointment.get("appointmentId"));
            update.put("appointment", appointment);
            update.put("status", "ADDED_TO_SCOPE");
            w.pubSub.publish(TOPIC_APPOINTMENT_UPDATE, update);
            // The patient's devices hear of it as of any change of their appointments (10002).
            AppointmentListResolvers.pushUpdate(store, session.userId, appointment);
            return appointment;
        });
    }

    private static boolean allows(Map<String, Object> contract, String resourceCode, String action, List<Object> participantTypes) {
        return String.valueOf(contract.get("resourceCode")).equals(resourceCode)
                && Views.list(contract.get("actions")).contains(action)
                && Views.list(contract.get("participantTypes")).containsAll(participantTypes);
    }

    private static Map<String, Object> service(Store store, Map<String, Object> contract) {
        return store.find("services", "serviceId", Views.map(contract.get("service")).get("serviceId"));
    }

    /** The service config passes the filters that are given (queue types, self service). */
    private static boolean matches(Map<String, Object> config, Map<String, Object> filters) {
        Object queueTypes = filters.get("queueTypes");
        if (queueTypes != null && !Views.list(queueTypes).contains(config.get("queueType"))) return false;
        Object selfService = filters.get("selfServiceEnabled");
        return selfService == null || selfService.equals(config.get("selfServiceEnabled"));
    }

    /**
     * The weekly hours as [from, to] slots (epoch ms) that overlap [start, end]; start == end asks
     * whether that instant is in hours.
     */
    static List<long[]> slots(Map<String, Object> hours, long start, long end) {
        List<long[]> slots = new ArrayList<>();
        if (hours == null) return slots;
        ZoneId zone = ZoneId.of(String.valueOf(hours.getOrDefault("timeZone", "UTC")));
        LocalDate last = Instant.ofEpochMilli(end).atZone(zone).toLocalDate();
        for (LocalDate day = Instant.ofEpochMilli(start).atZone(zone).toLocalDate().minusDays(1);
                !day.isAfter(last); day = day.plusDays(1)) {
            for (Object r : Views.list(hours.get("weekly"))) {
                Map<String, Object> rule = Views.map(r);
                if (DayOfWeek.valueOf(String.valueOf(rule.get("dayOfWeek")).toUpperCase(Locale.ROOT)) != day.getDayOfWeek()) continue;
                long from = at(day, String.valueOf(rule.get("from")), zone);
                long to = at(day, String.valueOf(rule.get("to")), zone);
                if (from <= end && to > start) slots.add(new long[] {from, to});
            }
        }
        return slots;
    }

    private static long at(LocalDate day, String time, ZoneId zone) {
        ZonedDateTime at = "24:00".equals(time) ? day.plusDays(1).atStartOfDay(zone) : day.atTime(LocalTime.parse(time)).atZone(zone);
        return at.toInstant().toEpochMilli();
    }

    /** A walk-in's schedule (its service's queue type is WALK_IN): it starts when it is created and has no end. */
    private static List<Object> schedules(Map<String, Object> service, long now) {
        List<Object> schedules = new ArrayList<>();
        if (AppointmentListResolvers.takesWalkIns(service)) {
            Map<String, Object> schedule = new LinkedHashMap<>();
            schedule.put("startTime", now);
            schedule.put("endTime", null);
            schedule.put("status", "CREATED");
            schedules.add(schedule);
        }
        return schedules;
    }

    /** A new open appointment in the shape of the seeded ones. */
    private static Map<String, Object> appointment(Store store, Store.Session session, Map<String, Object> contract,
            Map<String, Object> input, List<Object> participants, long now) {
        int id = store.nextId("appointments", "appointmentId");
        Map<String, Object> service = service(store, contract);
        Map<String, Object> subjectInput = Views.map(input.get("subject"));
        Map<String, Object> subject = new LinkedHashMap<>();
        subject.put("subjectId", id);
        subject.put("user", Map.of("userId", subjectInput.get("userId")));
        subject.put("externalUserDto", null);
        subject.put("description", subjectInput.get("description"));
        List<Object> people = new ArrayList<>();
        for (Object p : participants) {
            Map<String, Object> participant = new LinkedHashMap<>();
            participant.put("user", Map.of("userId", Views.map(p).get("userId")));
            participant.put("participantType", Views.map(p).get("participantType"));
            participant.put("userAvailability", Map.of("status", "AVAILABLE", "reason", "ACTIVE"));
            people.add(participant);
        }
        Object types = input.get("allowedConversationTypes");
        boolean prerequisites = Boolean.TRUE.equals(Views.map(service.get("filesPrerequisitesConfig")).get("enabled"));
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("fetchedBy", null);
        attributes.put("fetchedTimestamp", null);
        Map<String, Object> snapshot = new LinkedHashMap<>();
        snapshot.put("summaryTemplate", null);
        snapshot.put("prescriptionTemplate", null);
        Map<String, Object> appointment = new LinkedHashMap<>();
        appointment.put("__typename", "AppointmentType");
        appointment.put("appointmentId", String.valueOf(id));
        appointment.put("orgId", session.orgId);
        appointment.put("externalId", null);
        appointment.put("status", "OPENED");
        appointment.put("subject", subject);
        appointment.put("participants", people);
        appointment.put("allowedConversationTypes", types == null ? service.get("conversationTypes") : types);
        appointment.put("conversations", new ArrayList<>());
        appointment.put("attributes", attributes);
        appointment.put("serviceConfigSnapshot", snapshot);
        appointment.put("attachments", new ArrayList<>());
        appointment.put("schedules", schedules(service, now));
        appointment.put("summaries", new ArrayList<>());
        appointment.put("prescriptions", new ArrayList<>());
        appointment.put("service", Map.of("serviceId", service.get("serviceId")));
        appointment.put("permissions", new ArrayList<>());
        appointment.put("completedTimestamp", null);
        appointment.put("version", 1);
        appointment.put("chatRoomId", "room-" + id);
        appointment.put("statusChangedTimestamp", now);
        appointment.put("priority", 0);
        appointment.put("createdTimestamp", now);
        appointment.put("reopenedTimestamp", null);
        appointment.put("filePrerequisiteStatus", prerequisites ? "INCOMPLETE" : "NO_PREREQUISITES");
        appointment.put("group", null);
        return appointment;
    }
}

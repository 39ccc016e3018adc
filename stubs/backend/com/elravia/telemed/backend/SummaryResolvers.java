// Stands in for the app's server: an appointment's consultation summaries and prescriptions.
package com.elravia.telemed.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Summaries and prescriptions live in their appointment's "summaries" and "prescriptions", shaped
 * as the schema's Summary and Prescription. A clinician of the appointment's organization writes
 * them. A description longer than the organization's appointmentConfig.maxSummaryLength is
 * refused (400). A prescription updated to status DELETED leaves the appointment. Each change
 * goes out as an appointment update (AppointmentListResolvers.changed).
 */
final class SummaryResolvers {

    private SummaryResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.mutation("createSummary", env -> {
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = writable(store, RequestContext.of(env).session(), input);
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("summaryId", nextId(store, "summaries", "summaryId"));
            summary.put("authorId", RequestContext.of(env).session().userId);
            set(store, appointment, summary, input, "appointmentId");
            Views.list(appointment.get("summaries")).add(summary);
            AppointmentListResolvers.changed(w, appointment);
            return summary;
        });

        w.mutation("updateSummary", env -> {
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = writable(store, RequestContext.of(env).session(), input);
            Map<String, Object> summary = entry(appointment, "summaries", "summaryId", input.get("summaryId"));
            set(store, appointment, summary, input, "appointmentId", "summaryId");
            AppointmentListResolvers.changed(w, appointment);
            return summary;
        });

        w.mutation("createPrescription", env -> {
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = writable(store, RequestContext.of(env).session(), input);
            Map<String, Object> prescription = new LinkedHashMap<>();
            prescription.put("id", nextId(store, "prescriptions", "id"));
            prescription.put("status", "CREATED");
            set(store, appointment, prescription, input, "appointmentId");
            Views.list(appointment.get("prescriptions")).add(prescription);
            AppointmentListResolvers.changed(w, appointment);
            return prescription;
        });

        w.mutation("updatePrescription", env -> {
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = writable(store, RequestContext.of(env).session(), input);
            Map<String, Object> prescription = entry(appointment, "prescriptions", "id", input.get("prescriptionId"));
            set(store, appointment, prescription, input, "appointmentId", "prescriptionId");
            if ("DELETED".equals(prescription.get("status"))) Views.list(appointment.get("prescriptions")).remove(prescription);
            AppointmentListResolvers.changed(w, appointment);
            return prescription;
        });
    }

    private static Map<String, Object> writable(Store store, Store.Session session, Map<String, Object> input) {
        if (!"CLINICIAN".equals(session.userType)) throw new ApiError(FileResolvers.NO_PERMISSION, "Permission denied");
        Map<String, Object> appointment = AppointmentDetailsResolvers.visible(store, session, Views.text(input, "appointmentId"));
        appointment.putIfAbsent("summaries", new java.util.ArrayList<>());
        appointment.putIfAbsent("prescriptions", new java.util.ArrayList<>());
        return appointment;
    }

    private static Map<String, Object> entry(Map<String, Object> appointment, String list, String key, Object id) {
        for (Object e : Views.list(appointment.get(list))) {
            if (String.valueOf(Views.map(e).get(key)).equals(String.valueOf(id))) return Views.map(e);
        }
        throw new ApiError(ApiError.NOT_FOUND, "No " + key + " " + id + " in appointment " + appointment.get("appointmentId"));
    }

    /** Copies the input's fields onto the entry; a description over the organization's limit is refused. */
    private static void set(Store store, Map<String, Object> appointment, Map<String, Object> entry,
                            Map<String, Object> input, String... keys) {
        Object description = input.get("description");
        Integer max = Views.number(Views.map(Views.map(Views.map(store.organization(appointment.get("orgId")).get("config"))
                .get("appointmentConfig"))).get("maxSummaryLength"));
        if (description != null && max != null && description.toString().length() > max) {
            throw new ApiError(400, "The summary is longer than " + max + " characters");
        }
        for (Map.Entry<String, Object> field : input.entrySet()) {
            if (!List.of(keys).contains(field.getKey())) entry.put(field.getKey(), field.getValue());
        }
    }

    private static int nextId(Store store, String list, String key) {
        int max = 0;
        for (Map<String, Object> appointment : store.list("appointments")) {
            for (Object e : Views.list(appointment.get(list))) {
                Integer id = Views.number(Views.map(e).get(key));
                if (id != null) max = Math.max(max, id);
            }
        }
        return max + 1;
    }
}

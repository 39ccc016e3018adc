// Stands in for the app's server: user availability, and the user, availability and service-config updates over WebSocket.
package com.elravia.telemed.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * changeAvailability sets the caller's availability (on the user and on each appointment the user
 * takes part in) and tells the watchers of availabilityUpdate. serviceConfigUpdate tells of a changed
 * service configuration (published by
 * whoever changes "config" of a stored service).
 */
final class UpdateResolvers {

    private UpdateResolvers() {
    }

    static final String TOPIC_AVAILABILITY_UPDATE = "availabilityUpdate";
    static final String TOPIC_SERVICE_CONFIG_UPDATE = "serviceConfigUpdate";

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.mutation("changeAvailability", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> availability = new LinkedHashMap<>();
            availability.put("status", Views.argText(env, "status"));
            availability.put("reason", "ACTIVE");
            Map<String, Object> user = store.user(session.userId);
            user.put("availability", availability);
            for (Map<String, Object> appointment : store.list("appointments")) {
                for (Object p : Views.list(appointment.get("participants"))) {
                    Map<String, Object> participant = Views.map(p);
                    if (session.userId.equals(Views.text(Views.map(participant.get("user")), "userId"))) {
                        participant.put("userAvailability", availability);
                    }
                }
            }
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("userId", session.userId);
            update.put("userAvailability", availability);
            update.put("platform", "ANDROID");
            update.put("serviceIds", user.getOrDefault("serviceIds", List.of()));
            w.pubSub.publish(TOPIC_AVAILABILITY_UPDATE, update);
            return Map.of("success", true);
        });

        w.subscription("availabilityUpdate", env -> {
            RequestContext.of(env).session();
            List<Object> ids = Views.list(Views.arg(env, "userIds"));
            return w.pubSub.watch(TOPIC_AVAILABILITY_UPDATE, u -> ids.contains(Views.text(Views.map(u), "userId")));
        });

        w.subscription("serviceConfigUpdate", env -> {
            RequestContext.of(env).session();
            List<Object> ids = Views.list(Views.arg(env, "serviceIds"));
            return w.pubSub.watch(TOPIC_SERVICE_CONFIG_UPDATE, u -> ids.contains(Views.number(Views.map(u).get("serviceId"))));
        });
    }

    /** The serviceConfigUpdate value for the stored service: its id and its config. */
    static Map<String, Object> serviceConfigUpdate(Map<String, Object> service) {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("serviceId", service.get("serviceId"));
        update.put("config", service.get("config"));
        return update;
    }
}

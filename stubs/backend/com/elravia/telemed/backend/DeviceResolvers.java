// Stands in for the app's server: push tokens and the app-install report.
package com.elravia.telemed.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Push tokens are kept per signed-in user; install reports are kept as they come. */
final class DeviceResolvers {

    private DeviceResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.mutation("registerPushToken", env -> {
            Store.Session session = RequestContext.of(env).session();
            String pushToken = Views.argText(env, "pushToken");
            store.list("pushTokens").removeIf(t -> pushToken != null && pushToken.equals(t.get("pushToken")));
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("userId", session.userId);
            entry.put("pushToken", pushToken);
            entry.put("voipToken", Views.argText(env, "voipToken"));
            entry.put("appId", Views.argText(env, "appId"));
            store.list("pushTokens").add(entry);
            return Map.of("success", true);
        });

        w.mutation("unregisterPushToken", env -> {
            String pushToken = Views.argText(env, "pushToken");
            boolean removed = store.list("pushTokens").removeIf(t -> pushToken != null && pushToken.equals(t.get("pushToken")));
            return Map.of("success", removed);
        });

        w.mutation("reportAppInstallation", env -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("userId", Views.argText(env, "userId"));
            entry.put("timestamp", store.now());
            store.list("installations").add(entry);
            return Map.of("success", true);
        });
    }
}

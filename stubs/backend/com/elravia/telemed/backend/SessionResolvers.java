// Stands in for the app's server: the signed-in user's session, permissions and profile.
package com.elravia.telemed.backend;

import java.util.Map;

/**
 * Session status and permissions of the caller (JWT required), the caller's profile update, and
 * webSocketAuth: a message to the user's subscribers when one of their JWTs expires (the app then
 * refreshes it).
 */
final class SessionResolvers {

    private SessionResolvers() {
    }

    static final String TOPIC_WEB_SOCKET_AUTH = "webSocketAuth";

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;
        store.onJwtExpired(session -> {
            synchronized (store) {
                w.pubSub.publish(TOPIC_WEB_SOCKET_AUTH, Map.of("userId", session.userId, "message", "JWT expired"));
            }
        });

        w.subscription("webSocketAuth", env -> {
            RequestContext.of(env).session();
            String userId = Views.argText(env, "userId");
            return w.pubSub.watch(TOPIC_WEB_SOCKET_AUTH, event -> userId != null && userId.equals(Views.text(Views.map(event), "userId")));
        });

        w.query("session", env -> Views.session(store, RequestContext.of(env).session()));

        // Locale and time zone the app sends after login; other profile fields as given.
        w.mutation("updateUser", env -> {
            Store.Session session = RequestContext.of(env).session();
            Map<String, Object> user = store.user(session.userId);
            Map<String, Object> profile = Views.map(user.get("profile"));
            AccountResolvers.checkEmailFree(store, user, Views.input(env, "input", "user").get("email"));
            Views.input(env, "input", "user").forEach((key, value) -> {
                if (value != null) profile.put(key, value);
            });
            user.put("profile", profile);
            w.pubSub.publish(AccountResolvers.TOPIC_USER_UPDATE, Views.user(user));
            return Views.user(user);
        });
    }
}

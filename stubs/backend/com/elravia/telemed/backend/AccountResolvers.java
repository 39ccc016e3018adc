// Stands in for the app's server: changes to users' profiles, pushed to the apps that watch them.
package com.elravia.telemed.backend;

import java.util.List;
import java.util.Map;

/**
 * userUpdate: each change of a watched user's profile (updateUser publishes it) reaches the
 * subscribers as the changed User. An email that another user already has is refused with the
 * code the account screen maps (913).
 */
final class AccountResolvers {

    private AccountResolvers() {
    }

    static final String TOPIC_USER_UPDATE = "userUpdate";
    static final int EMAIL_ALREADY_USED = 913;

    static void register(GraphQlEngine.Wiring w) {
        w.subscription("userUpdate", env -> {
            RequestContext.of(env).session();
            List<Object> userIds = Views.list(Views.arg(env, "userIds"));
            return w.pubSub.watch(TOPIC_USER_UPDATE,
                    user -> userIds.contains(Views.text(Views.map(user), "userId")));
        });
    }

    /** Refuses an email that belongs to another user (compared without case). */
    static void checkEmailFree(Store store, Map<String, Object> user, Object email) {
        if (email == null || email.toString().isEmpty()) return;
        for (Map<String, Object> other : store.list("users")) {
            if (other != user && email.toString().equalsIgnoreCase(Views.text(Views.map(other.get("profile")), "email"))) {
                throw new ApiError(EMAIL_ALREADY_USED, "Email already used");
            }
        }
    }
}

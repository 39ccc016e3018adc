// Stands in for the app's server: password recovery by e-mail link, reset from the link, change after login.
package com.elravia.telemed.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * resetPassword makes a reset token for a clinician's e-mail (kept in the list "passwordResets",
 * where the mail with the link would carry it); checkResetPassToken and resetPasswordConfirm take
 * it; changePassword sets the signed-in user's new password. Codes the app maps: 814 unknown
 * e-mail, 818 unknown token, 819 expired token, 821 the new password is the current one.
 */
final class PasswordResolvers {

    static final int UNKNOWN_EMAIL = 814;
    static final int INVALID_RESET_TOKEN = 818;
    static final int EXPIRED_RESET_TOKEN = 819;
    static final int PASSWORD_POLICY = 821;

    private PasswordResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.mutation("resetPassword", env -> {
            Map<String, Object> input = Views.input(env, "input", "ci");
            String email = Views.text(input, "email");
            Map<String, Object> user = null;
            for (Map<String, Object> u : store.findAll("users", "orgId", input.get("orgId"))) {
                if (email != null && email.equalsIgnoreCase(Views.text(Views.map(u.get("profile")), "email"))) user = u;
            }
            if (user == null) throw new ApiError(UNKNOWN_EMAIL, "Unknown e-mail");
            long lifetime = Views.number(store.settings().getOrDefault("resetPasswordTokenLifetimeSeconds", 3600)) * 1000L;
            Map<String, Object> reset = new LinkedHashMap<>();
            reset.put("token", store.randomToken());
            reset.put("userId", user.get("userId"));
            reset.put("expiresAt", store.now() + lifetime);
            store.list("passwordResets").add(reset);
            return Map.of("success", true);
        });

        w.mutation("checkResetPassToken", env -> {
            reset(store, Views.argText(env, "token"));
            return Map.of("success", true);
        });

        w.mutation("resetPasswordConfirm", env -> {
            Map<String, Object> reset = reset(store, Views.argText(env, "token"));
            setPassword(store.user(reset.get("userId")), Views.argText(env, "password"));
            store.list("passwordResets").remove(reset);
            return Map.of("success", true);
        });

        w.mutation("changePassword", env -> {
            Map<String, Object> user = store.user(RequestContext.of(env).session().userId);
            if (!Views.argText(env, "email").equalsIgnoreCase(Views.text(Views.map(user.get("profile")), "email"))) {
                throw new ApiError(ApiError.INVALID_CREDENTIALS, "Not the signed-in user's e-mail");
            }
            setPassword(user, Views.argText(env, "password"));
            return Map.of("success", true);
        });
    }

    private static Map<String, Object> reset(Store store, String token) {
        Map<String, Object> reset = store.find("passwordResets", "token", token);
        if (reset == null) throw new ApiError(INVALID_RESET_TOKEN, "Unknown reset token");
        if (((Number) reset.get("expiresAt")).longValue() < store.now()) {
            throw new ApiError(EXPIRED_RESET_TOKEN, "Reset token expired");
        }
        return reset;
    }

    private static void setPassword(Map<String, Object> user, String password) {
        if (password.equals(user.get("password"))) throw new ApiError(PASSWORD_POLICY, "Use a new password");
        user.put("password", password);
        Views.map(user.get("profile")).put("changePasswordRequired", false);
    }
}

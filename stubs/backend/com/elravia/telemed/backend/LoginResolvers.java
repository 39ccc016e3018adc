// Stands in for the app's server: sign-in by id and OTP, by user name, password and OTP, and by external token.
package com.elravia.telemed.backend;

import graphql.schema.DataFetchingEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The login steps. A first step (login) checks the user and hands out a login token; the OTP
 * step checks token and OTP and signs in (jwt + refresh token), unless the patient still has to
 * accept the organization's terms, in which case acceptTermsAndConditions signs in. Wrong input
 * gets the error codes the app maps (801/804 unknown id or phone, 841 wrong user name or password,
 * 806 unknown token, 807 expired token, 808 wrong OTP, 829 bad refresh token, 828 no appointments).
 * settings.maxLoginAttempts wrong OTPs or passwords in a row block the user's logins for
 * settings.loginBlockSeconds: 816 with unfreezeTimestamp (epoch ms), as the app reads it.
 */
final class LoginResolvers {

    private LoginResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.mutation("login", env -> {
            Map<String, Object> input = Views.input(env, "input", "ci");
            int orgId = orgId(store, input);
            String userType = Views.text(input, "userType");
            Map<String, Object> user;
            if ("CLINICIAN".equals(userType)) {
                user = findUser(store, orgId, "CLINICIAN", "email", Views.text(input, "email"));
                if (user == null) throw new ApiError(ApiError.INVALID_CREDENTIALS, "Wrong email or password");
                checkBlocked(store, user);
                if (!String.valueOf(user.get("password")).equals(Views.text(input, "password"))) {
                    throw failed(store, user, new ApiError(ApiError.INVALID_CREDENTIALS, "Wrong email or password"));
                }
            } else {
                user = findUser(store, orgId, "PATIENT", "externalId", Views.text(input, "externalId"));
                if (user == null) throw new ApiError(ApiError.INVALID_POLICY_ID, "Unknown id");
                checkBlocked(store, user);
                String phone = Views.text(input, "phoneNumber");
                if (phone != null && !phone.equals(Views.text(Views.map(user.get("profile")), "phoneNumber"))) {
                    throw new ApiError(ApiError.INVALID_PHONE, "Phone number does not match");
                }
                if (!hasAppointments(store, String.valueOf(user.get("userId")))) {
                    throw new ApiError(828, "User has no appointments");
                }
            }
            Store.PendingLogin login = store.startLogin(String.valueOf(user.get("userId")), orgId, String.valueOf(user.get("type")));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("token", login.token);
            result.put("phoneNumber", Views.text(Views.map(user.get("profile")), "phoneNumber"));
            result.put("session", Views.pendingSession(user));
            return result;
        });

        w.mutation("resendOtp", env -> {
            Map<String, Object> input = Views.input(env, "input", "ci");
            Store.PendingLogin login = store.pendingLogin(Views.text(input, "token"));
            if (login == null || login.expiresAt < store.now()) {
                throw new ApiError(ApiError.EXPIRED_TOKEN, "Login token expired");
            }
            login.expiresAt = store.now() + store.loginTokenLifetime;
            return Map.of("success", true, "token", login.token);
        });

        // Clinician OTP.
        w.mutation("submitOtp", env -> submitOtp(store, env, false));

        // Patient OTP, signing in unless the terms are still to be accepted.
        w.mutation("submitPatientOtpAndProceed", env -> submitOtp(store, env, true));

        w.mutation("acceptTermsAndConditions", env -> {
            Map<String, Object> input = Views.input(env, "input", "pi");
            Store.PendingLogin login = validLogin(store, Views.text(input, "token"));
            if (!login.otpVerified) throw new ApiError(ApiError.INVALID_VERIFICATION_TOKEN, "OTP not verified");
            Map<String, Object> user = store.user(login.userId);
            Views.map(user.get("profile")).put("isTosAccepted", true);
            store.endLogin(login);
            return signedIn(store, store.openSession(login.userId, login.orgId, login.userType), login.token);
        });

        w.mutation("externalLogin", env -> {
            Map<String, Object> entry = store.find("externalTokens", "token", Views.argText(env, "externalToken"));
            if (entry == null) throw new ApiError(ApiError.INVALID_VERIFICATION_TOKEN, "Unknown external token");
            Map<String, Object> user = store.user(entry.get("userId"));
            int orgId = Views.number(user.get("orgId"));
            Store.PendingLogin login = store.startLogin(String.valueOf(user.get("userId")), orgId, String.valueOf(user.get("type")));
            login.otpVerified = true;
            Map<String, Object> result;
            if (termsRequired(store, user, orgId)) {
                result = new LinkedHashMap<>();
                result.put("tosRequired", true);
                result.put("token", login.token);
                result.put("session", Views.pendingSession(user));
            } else {
                store.endLogin(login);
                result = signedIn(store, store.openSession(login.userId, orgId, login.userType), login.token);
            }
            result.put("orgId", orgId);
            result.put("externalId", Views.text(Views.map(user.get("profile")), "externalId"));
            return result;
        });

        w.mutation("refreshJwtToken", env -> {
            Store.Session session = store.sessionByRefreshToken(Views.argText(env, "refreshToken"));
            if (session == null) throw new ApiError(ApiError.INVALID_REFRESH_TOKEN, 401, "Invalid refresh token");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("jwt", store.issueJwt(session));
            result.put("refreshToken", session.refreshToken);
            return result;
        });

        w.mutation("signOut", env -> {
            store.closeSession(RequestContext.of(env).session());
            return Map.of("success", true);
        });
    }

    private static Object submitOtp(Store store, DataFetchingEnvironment env, boolean patient) {
        Map<String, Object> input = Views.input(env, "input", "pi", "ci");
        Store.PendingLogin login = validLogin(store, Views.text(input, "token"));
        Map<String, Object> user = store.user(login.userId);
        String otp = Views.argText(env, "otpCode", "otp");
        checkBlocked(store, user);
        if (otp == null || !otp.equals(String.valueOf(user.get("otp")))) {
            throw failed(store, user, new ApiError(ApiError.INVALID_OTP_CODE, "Wrong OTP"));
        }
        user.remove("failedLogins");
        login.otpVerified = true;
        if (patient && termsRequired(store, user, login.orgId)) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("tosRequired", true);
            result.put("token", login.token);
            result.put("session", Views.pendingSession(user));
            return result;
        }
        store.endLogin(login);
        return signedIn(store, store.openSession(login.userId, login.orgId, login.userType), login.token);
    }

    private static void checkBlocked(Store store, Map<String, Object> user) {
        Object until = user.get("blockedUntil");
        if (until instanceof Long && (Long) until > store.now()) {
            throw new ApiError(ApiError.LOGIN_BLOCKED, "Too many attempts").with("unfreezeTimestamp", until);
        }
    }

    /** One more wrong attempt: the given error, or the block once the attempts run out. */
    private static ApiError failed(Store store, Map<String, Object> user, ApiError error) {
        int failures = Views.number(user.getOrDefault("failedLogins", 0)) + 1;
        if (failures < Views.number(store.settings().getOrDefault("maxLoginAttempts", 3))) {
            user.put("failedLogins", failures);
            return error;
        }
        user.remove("failedLogins");
        long until = store.now() + Views.number(store.settings().getOrDefault("loginBlockSeconds", 60)) * 1000L;
        user.put("blockedUntil", until);
        return new ApiError(ApiError.LOGIN_BLOCKED, "Too many attempts").with("unfreezeTimestamp", until);
    }

    private static Store.PendingLogin validLogin(Store store, String token) {
        Store.PendingLogin login = store.pendingLogin(token);
        if (login == null) throw new ApiError(ApiError.INVALID_VERIFICATION_TOKEN, "Unknown login token");
        if (login.expiresAt < store.now()) {
            store.endLogin(login);
            throw new ApiError(ApiError.EXPIRED_TOKEN, "Login token expired");
        }
        return login;
    }

    static Map<String, Object> signedIn(Store store, Store.Session session, String token) {
        Map<String, Object> user = store.user(session.userId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("jwt", session.jwt);
        result.put("refreshToken", session.refreshToken);
        result.put("tosRequired", false);
        result.put("changePasswordRequired", Boolean.TRUE.equals(Views.map(user.get("profile")).get("changePasswordRequired")));
        result.put("session", Views.session(store, session));
        return result;
    }

    private static boolean termsRequired(Store store, Map<String, Object> user, int orgId) {
        Map<String, Object> org = store.organization(orgId);
        boolean orgHasTerms = org != null && Boolean.TRUE.equals(
                Views.map(Views.map(org.get("config")).get("generalConfig")).get("hasTermsAndConditions"));
        return orgHasTerms && !Boolean.TRUE.equals(Views.map(user.get("profile")).get("isTosAccepted"));
    }

    private static int orgId(Store store, Map<String, Object> input) {
        Integer orgId = Views.number(input.get("orgId"));
        if (orgId == null || store.organization(orgId) == null) {
            throw new ApiError(ApiError.NOT_FOUND_ORGANIZATION, "Unknown organization");
        }
        return orgId;
    }

    private static Map<String, Object> findUser(Store store, int orgId, String type, String profileKey, String value) {
        if (value == null) return null;
        for (Map<String, Object> user : store.findAll("users", "orgId", orgId)) {
            if (type.equals(user.get("type"))
                    && value.equalsIgnoreCase(String.valueOf(Views.map(user.get("profile")).get(profileKey)))) {
                return user;
            }
        }
        return null;
    }

    private static boolean hasAppointments(Store store, String userId) {
        for (Map<String, Object> appointment : store.list("appointments")) {
            Map<String, Object> subject = Views.map(appointment.get("subject"));
            if (userId.equals(Views.text(Views.map(subject.get("user")), "userId"))) return true;
            for (Object p : Views.list(appointment.get("participants"))) {
                if (userId.equals(Views.text(Views.map(Views.map(p).get("user")), "userId"))) return true;
            }
        }
        return false;
    }
}

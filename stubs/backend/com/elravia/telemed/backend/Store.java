// Stands in for the app's server: its data, kept in memory and loaded from seed.json.
package com.elravia.telemed.backend;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The seed is a JSON object of named lists ("organizations", "users", "appointments", ...) whose
 * entries are shaped like the schema's types, so plain fields are served as they stand. Runtime
 * state (sessions, pending logins, uploaded bytes) lives beside it. Callers that change data hold
 * the store's lock (synchronized on the store); every GraphQL execution runs under it.
 */
public final class Store {

    static final ObjectMapper JSON = new ObjectMapper();

    /** One signed-in user: the JWT and refresh token the login handed out. */
    public static final class Session {
        public final String userId;
        public final int orgId;
        public final String userType;
        public String jwt;
        public String refreshToken;

        Session(String userId, int orgId, String userType) {
            this.userId = userId;
            this.orgId = orgId;
            this.userType = userType;
        }
    }

    /** The first login step's token, waiting for its OTP (and, for patients, the terms). */
    public static final class PendingLogin {
        public final String token;
        public final String userId;
        public final int orgId;
        public final String userType;
        public long expiresAt;
        public boolean otpVerified;

        PendingLogin(String token, String userId, int orgId, String userType, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.orgId = orgId;
            this.userType = userType;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Object> data;
    private final Map<String, Session> sessionsByJwt = new ConcurrentHashMap<>();
    private final Map<String, Long> jwtExpiry = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-jwt-expiry");
        t.setDaemon(true);
        return t;
    });
    private volatile Consumer<Session> expiryListener;
    private final Map<String, Session> sessionsByRefreshToken = new ConcurrentHashMap<>();
    private final Map<String, PendingLogin> pendingLogins = new ConcurrentHashMap<>();
    private final Map<Object, byte[]> fileBytes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];

    /** A pending login's token lives this long (ms); the seed's "settings" may change it. */
    public final long loginTokenLifetime;

    Store(Map<String, Object> data) {
        this.data = data;
        random.nextBytes(signingKey);
        Object lifetime = settings().get("loginTokenLifetimeSeconds");
        loginTokenLifetime = (lifetime instanceof Number ? ((Number) lifetime).longValue() : 600L) * 1000L;
    }

    /**
     * Reads the seed. Text of the form "${now}", "${now+1d}", "${now-2d+15m}" (units d, h, m, s)
     * becomes that time in epoch milliseconds, so seeded appointments stay upcoming or past.
     * "fileContents" (metaDataId -> base64) gives the seeded files their bytes.
     */
    @SuppressWarnings("unchecked")
    static Store load(InputStream seed) throws IOException {
        Map<String, Object> data = JSON.readValue(seed, new TypeReference<LinkedHashMap<String, Object>>() { });
        Store store = new Store((Map<String, Object>) resolveTimes(data, System.currentTimeMillis()));
        Map<String, Object> contents = (Map<String, Object>) data.remove("fileContents");
        if (contents != null) {
            contents.forEach((id, base64) -> store.putBytes(id, Base64.getDecoder().decode(base64.toString())));
        }
        return store;
    }

    private static final Pattern TIME = Pattern.compile("\\$\\{now((?:[+-]\\d+[dhms])*)}");
    private static final Pattern TIME_STEP = Pattern.compile("([+-])(\\d+)([dhms])");

    @SuppressWarnings("unchecked")
    private static Object resolveTimes(Object value, long now) {
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> resolveTimes(v, now));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(v -> resolveTimes(v, now));
        } else if (value instanceof String) {
            Matcher m = TIME.matcher((String) value);
            if (m.matches()) {
                long time = now;
                Matcher step = TIME_STEP.matcher(m.group(1));
                while (step.find()) {
                    long amount = Long.parseLong(step.group(2)) * UNIT_MS.get(step.group(3));
                    time += step.group(1).equals("+") ? amount : -amount;
                }
                return time;
            }
        }
        return value;
    }

    private static final Map<String, Long> UNIT_MS = Map.of("d", 86_400_000L, "h", 3_600_000L, "m", 60_000L, "s", 1_000L);

    // ---- the seeded lists ----

    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> settings() {
        return (Map<String, Object>) data.computeIfAbsent("settings", k -> new LinkedHashMap<>());
    }

    /** The first entry of list whose key equals value (compared as text, so 300 matches "300"). */
    public synchronized Map<String, Object> find(String list, String key, Object value) {
        if (value == null) return null;
        for (Map<String, Object> entry : list(list)) {
            if (Objects.equals(String.valueOf(entry.get(key)), String.valueOf(value))) return entry;
        }
        return null;
    }

    public synchronized List<Map<String, Object>> findAll(String list, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : list(list)) {
            if (Objects.equals(String.valueOf(entry.get(key)), String.valueOf(value))) found.add(entry);
        }
        return found;
    }

    /** One more than the largest numeric key in the list. */
    public synchronized int nextId(String list, String key) {
        int max = 0;
        for (Map<String, Object> entry : list(list)) {
            try {
                max = Math.max(max, Integer.parseInt(String.valueOf(entry.get(key))));
            } catch (NumberFormatException ignored) {
                // non-numeric keys do not take part
            }
        }
        return max + 1;
    }

    public Map<String, Object> user(Object userId) {
        return find("users", "userId", userId);
    }

    public Map<String, Object> organization(Object orgId) {
        return find("organizations", "orgId", orgId);
    }

    // ---- sessions and tokens ----

    public synchronized Session openSession(String userId, int orgId, String userType) {
        Session session = new Session(userId, orgId, userType);
        session.refreshToken = randomToken();
        sessionsByRefreshToken.put(session.refreshToken, session);
        issueJwt(session);
        return session;
    }

    /**
     * A new JWT for the session. It is valid for the seed's settings.jwtLifetimeSeconds (read at
     * each issue, so a test may shorten it); at expiry the expiry listener is told (subscription
     * webSocketAuth). Earlier JWTs stay valid until their own expiry or sign-out.
     */
    public synchronized String issueJwt(Session session) {
        long lifetime = Views.number(settings().getOrDefault("jwtLifetimeSeconds", 3600)) * 1000L;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", session.userId);
        claims.put("orgId", session.orgId);
        claims.put("userType", session.userType);
        claims.put("iat", now() / 1000L);
        claims.put("exp", (now() + lifetime) / 1000L);
        claims.put("jti", randomToken());
        String jwt = signJwt(claims);
        session.jwt = jwt;
        sessionsByJwt.put(jwt, session);
        jwtExpiry.put(jwt, now() + lifetime);
        timer.schedule(() -> {
            if (sessionsByJwt.remove(jwt) != null && expiryListener != null) expiryListener.accept(session);
            jwtExpiry.remove(jwt);
        }, lifetime, TimeUnit.MILLISECONDS);
        return jwt;
    }

    /** The session of a valid (known, unexpired) JWT, or null. */
    public Session sessionByJwt(String jwt) {
        if (jwt == null) return null;
        Long expiry = jwtExpiry.get(jwt);
        return expiry == null || expiry < now() ? null : sessionsByJwt.get(jwt);
    }

    /** Told of each session whose JWT expired. */
    public void onJwtExpired(Consumer<Session> listener) {
        expiryListener = listener;
    }

    void close() {
        timer.shutdownNow();
    }

    public Session sessionByRefreshToken(String refreshToken) {
        return refreshToken == null ? null : sessionsByRefreshToken.get(refreshToken);
    }

    public synchronized void closeSession(Session session) {
        sessionsByJwt.values().removeIf(s -> s == session);
        jwtExpiry.keySet().retainAll(sessionsByJwt.keySet());
        sessionsByRefreshToken.values().removeIf(s -> s == session);
    }

    public synchronized PendingLogin startLogin(String userId, int orgId, String userType) {
        PendingLogin login = new PendingLogin(randomToken(), userId, orgId, userType, now() + loginTokenLifetime);
        pendingLogins.put(login.token, login);
        return login;
    }

    public PendingLogin pendingLogin(String token) {
        return token == null ? null : pendingLogins.get(token);
    }

    public void endLogin(PendingLogin login) {
        pendingLogins.remove(login.token);
    }

    // ---- uploaded bytes ----

    public void putBytes(Object fileId, byte[] bytes) {
        fileBytes.put(String.valueOf(fileId), bytes);
    }

    public byte[] bytes(Object fileId) {
        return fileBytes.get(String.valueOf(fileId));
    }

    // ---- helpers ----

    public long now() {
        return System.currentTimeMillis();
    }

    public String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String signJwt(Map<String, Object> claims) {
        try {
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
            String payload = b64.encodeToString(JSON.writeValueAsBytes(claims));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            byte[] signature = mac.doFinal((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
            return header + "." + payload + "." + b64.encodeToString(signature);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

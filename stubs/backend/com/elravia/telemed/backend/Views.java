// Stands in for the app's server: shapes the stored entries as the schema's types.
package com.elravia.telemed.backend;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Helpers shared by the resolvers: argument reading and the views of users and sessions. */
public final class Views {

    static final List<String> ACTIVE_CONVERSATION = List.of("CREATED", "PENDING", "CONNECTING", "IN_PROGRESS");

    private Views() {
    }

    /** The first of the named arguments that is present (schemas name the same thing differently). */
    public static Object arg(DataFetchingEnvironment env, String... names) {
        for (String name : names) {
            Object value = env.getArgument(name);
            if (value != null) return value;
        }
        return null;
    }

    public static String argText(DataFetchingEnvironment env, String... names) {
        Object value = arg(env, names);
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> input(DataFetchingEnvironment env, String... names) {
        Object value = arg(env, names.length == 0 ? new String[] {"input"} : names);
        return value instanceof Map ? (Map<String, Object>) value : Map.of();
    }

    public static String text(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : value.toString();
    }

    public static Integer number(Object value) {
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "en", "EN", "en-US" -> "EN"; null -> the seed's default locale. */
    public static String locale(Store store, Object value) {
        String text = value == null ? String.valueOf(store.settings().getOrDefault("defaultLocale", "EN")) : value.toString();
        int dash = text.indexOf('-');
        if (dash > 0) text = text.substring(0, dash);
        return text.toUpperCase(Locale.ROOT);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    /** A stored user as the schema's User (no credentials). */
    public static Map<String, Object> user(Map<String, Object> user) {
        if (user == null) return null;
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("__typename", "User");
        view.put("userId", user.get("userId"));
        view.put("type", user.get("type"));
        view.put("profile", user.get("profile"));
        view.put("dynamicPermissions", user.get("dynamicPermissions"));
        view.put("availability", user.get("availability"));
        return view;
    }

    /** Schema type -> {stored list, key}: entries that other entries refer to by key. */
    static final Map<String, List<String>> REFERENCES = Map.of(
            "User", List.of("users", "userId"),
            "Service", List.of("services", "serviceId"));

    /**
     * A stored reference such as {"userId": ...} (or a list of them) as the stored entry (a user
     * without its credentials); anything else as it is. GraphQlEngine applies it to every field
     * of a REFERENCES type that has no resolver.
     */
    public static Object ref(Store store, String type, Object value) {
        if (value instanceof List) {
            List<Object> entries = new ArrayList<>();
            for (Object v : (List<?>) value) entries.add(ref(store, type, v));
            return entries;
        }
        List<String> reference = REFERENCES.get(type);
        if (value instanceof Map && ((Map<?, ?>) value).size() == 1 && ((Map<?, ?>) value).containsKey(reference.get(1))) {
            Map<String, Object> entry = store.find(reference.get(0), reference.get(1), ((Map<?, ?>) value).get(reference.get(1)));
            if (entry != null) return type.equals("User") ? user(entry) : entry;
        }
        return value;
    }

    /** The schema's Session for a signed-in user. */
    public static Map<String, Object> session(Store store, Store.Session session) {
        Map<String, Object> user = store.user(session.userId);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("user", user(user));
        view.put("permissions", user == null ? List.of() : user.getOrDefault("permissions", List.of()));
        view.put("activeConversations", activeConversations(store, session.userId));
        // The services the user provides and has switched on (ClinicianResolvers).
        List<Object> serviceIds = new ArrayList<>(user == null ? List.of() : list(user.get("serviceIds")));
        if (user != null) serviceIds.removeAll(list(user.get("unavailableServiceIds")));
        view.put("serviceIds", serviceIds);
        view.put("queueEnforcementType", user == null ? null : user.get("queueEnforcementType"));
        view.put("fetchedAppointment", fetchedAppointment(store, session.userId));
        return view;
    }

    /** The session answer of a login step that has not signed in yet: the user only. */
    public static Map<String, Object> pendingSession(Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("user", user(user));
        view.put("permissions", List.of());
        view.put("activeConversations", List.of());
        view.put("serviceIds", List.of());
        return view;
    }

    private static List<Object> activeConversations(Store store, String userId) {
        List<Object> active = new ArrayList<>();
        for (Map<String, Object> appointment : store.list("appointments")) {
            for (Object c : list(appointment.get("conversations"))) {
                Map<String, Object> conversation = map(c);
                String status = text(conversation, "status");
                if (!ACTIVE_CONVERSATION.contains(status)) continue;
                for (Object p : list(conversation.get("participants"))) {
                    if (userId.equals(text(map(map(p).get("user")), "userId"))) {
                        active.add(conversation);
                        break;
                    }
                }
            }
        }
        return active;
    }

    private static Map<String, Object> fetchedAppointment(Store store, String userId) {
        for (Map<String, Object> appointment : store.list("appointments")) {
            Map<String, Object> attributes = map(appointment.get("attributes"));
            if (userId.equals(text(attributes, "fetchedBy"))) return appointment;
        }
        return null;
    }
}

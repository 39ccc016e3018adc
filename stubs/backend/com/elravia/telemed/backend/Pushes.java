// Stands in for the push service the app's server sends through (Firebase Cloud Messaging): what it sends each device.
package com.elravia.telemed.backend;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A push to a user goes to each push token the user registered (registerPushToken) as a data
 * message {"attributes": "<the event's attributes as JSON>"}, the form the app's MessagingService
 * reads. The pushes wait in the store ("pushes") until the device's host takes them and hands them
 * to the app, as the push service delivers them.
 */
public final class Pushes {

    private Pushes() {
    }

    /** Sends the event (attributes with its "eventCode") to every device of the user. */
    public static void send(Store store, Object userId, Map<String, ?> attributes) {
        String json;
        try {
            json = Store.JSON.writeValueAsString(attributes);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
        synchronized (store) {
            for (Map<String, Object> token : store.findAll("pushTokens", "userId", userId)) {
                Map<String, Object> push = new LinkedHashMap<>();
                push.put("pushToken", token.get("pushToken"));
                push.put("data", Map.of("attributes", json));
                store.list("pushes").add(push);
            }
        }
    }

    /** The data of each push sent to the token and not yet taken, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> take(Store store, String pushToken) {
        List<Map<String, String>> taken = new ArrayList<>();
        synchronized (store) {
            for (Iterator<Map<String, Object>> it = store.list("pushes").iterator(); it.hasNext(); ) {
                Map<String, Object> push = it.next();
                if (pushToken.equals(push.get("pushToken"))) {
                    taken.add((Map<String, String>) push.get("data"));
                    it.remove();
                }
            }
        }
        return taken;
    }
}

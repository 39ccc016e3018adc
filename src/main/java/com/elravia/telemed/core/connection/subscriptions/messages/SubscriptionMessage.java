/*
 * Holds one parsed incoming socket message: its type, the subscription id it belongs to, its raw
 * data string and an optional ApiException. Fields are set once in the constructor and only read
 * afterwards.
 */
package com.elravia.telemed.core.connection.subscriptions.messages;

import androidx.annotation.StringDef;

import com.elravia.telemed.core.connection.exception.ApiException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SubscriptionMessage {

    public static final String INIT_SUCCESS = "init_success";
    public static final String INIT_FAIL = "init_fail";
    public static final String KEEP_ALIVE = "keepalive";
    public static final String UNKNOWN = "unknown";
    public static final String SUBSCRIPTION_SUCCESS = "subscription_success";
    public static final String SUBSCRIPTION_DATA = "subscription_data";

    /**
     * Source-only annotation restricting a String to the listed message types; lint checks it at
     * build time and nothing of it remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            INIT_SUCCESS, INIT_FAIL, KEEP_ALIVE, SUBSCRIPTION_SUCCESS, SUBSCRIPTION_DATA
    })
    @interface MessageType {
    }

    private String messageType;

    private String id;

    private String data;

    private ApiException error;

    public SubscriptionMessage(String messageType, String id, String payload, ApiException error) {
        this.messageType = messageType;
        this.id = id;
        // The payload argument is stored as data, the raw JSON that Subscription.apply parses.
        this.data = payload;
        this.error = error;
    }

    public String messageType() {
        return messageType;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public ApiException getError() {
        return error;
    }

}

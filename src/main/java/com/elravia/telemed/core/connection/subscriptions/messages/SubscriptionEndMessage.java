/*
 * Message of type subscription_end, serialized by Gson with the id of the subscription it closes.
 */
package com.elravia.telemed.core.connection.subscriptions.messages;

import com.google.gson.annotations.SerializedName;

public class SubscriptionEndMessage {
    @SerializedName("id") private String id;
    @SerializedName("type") private String type;

    public SubscriptionEndMessage(String id) {
        this.id = id;
        this.type = "subscription_end";
    }
}

/*
 * Message of type subscription_start carrying a subscription id and its formatted query,
 * serialized by Gson under the keys type, id and query.
 */
package com.elravia.telemed.core.connection.subscriptions.messages;

import com.google.gson.annotations.SerializedName;

public class SubscriptionRequestMessage {
    @SerializedName("type") String type;
    @SerializedName("id") String id;
    @SerializedName("query") String query;

    public SubscriptionRequestMessage(String id, String query) {
        this.type = "subscription_start";
        this.id = id;
        this.query = query;
    }
}

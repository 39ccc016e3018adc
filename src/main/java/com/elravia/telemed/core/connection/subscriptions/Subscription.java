/*
 * Represents one subscription over a socket: it builds the start and end messages, picks out
 * incoming messages that belong to it, and parses their data. A random UUID made in the
 * constructor ties these together, since both outgoing messages carry it and test() matches
 * replies by it. When used as filter(this) then map(this) in RxJava, only messages with this ID
 * reach Gson.
 */
package com.elravia.telemed.core.connection.subscriptions;

import com.elravia.telemed.core.connection.subscriptions.messages.SubscriptionEndMessage;
import com.elravia.telemed.core.connection.subscriptions.messages.SubscriptionMessage;
import com.elravia.telemed.core.connection.subscriptions.messages.SubscriptionRequestMessage;
import com.google.gson.Gson;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Objects;
import java.util.UUID;

public class Subscription<T> implements Function<SubscriptionMessage, T>, Predicate<SubscriptionMessage> {

    protected final String ID;
    private Gson gson = new Gson();
    private final Class<T> responseClass;
    private final SubscriptionRequestMessage subscriptionRequestMessage;
    private final SubscriptionEndMessage subscriptionEndMessage;

    public Subscription(Class<T> responseClass, String query, Object... args) {
        ID = UUID.randomUUID().toString();
        this.responseClass = responseClass;

        // Fills the format placeholders in the query from args before the query is wrapped into
        // the start message.
        query = String.format(query, args);

        subscriptionRequestMessage = new SubscriptionRequestMessage(ID, query);
        subscriptionEndMessage = new SubscriptionEndMessage(ID);
    }

    @Override
    public T apply(SubscriptionMessage subscriptionMessage) {
        return gson.fromJson(subscriptionMessage.getData(), responseClass);
    }

    @Override
    public boolean test(SubscriptionMessage subscriptionMessage) {
        return Objects.equals(subscriptionMessage.getId(), ID);
    }

    SubscriptionRequestMessage getInitMessage() {
        return subscriptionRequestMessage;
    }

    SubscriptionEndMessage getDisposeMessage() {
        return subscriptionEndMessage;
    }
}

package com.elravia.telemed.core.connection.subscriptions;

import io.reactivex.Observable;

/**
 * Socket that delivers server push data as one typed Observable per Subscription.
 */
public interface ISubscriptionsWebSocket {

    void connect();

    /**
     * @param subscription the subscription which matches API endpoint response.
     * @param <T> the class to parse api response.
     * @return api response as observable object.
     */
    <T> Observable<T> subscribe(Subscription<T> subscription);

    void onLogout();
}

/*
 * Gives API classes one gate for network calls: each sendRequest overload checks connectivity and
 * either returns the given RxJava stream unchanged or returns one that fails with
 * NetworkUnavailableException. Subclasses wrap their request streams in these methods before
 * returning them.
 */
package com.elravia.telemed.core.base.data.network

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

abstract class BaseApi(protected val networkProvider: NetworkProvider){

    protected fun <T> sendRequest(callback: Flowable<T>): Flowable<T> {
        // The check runs when sendRequest is called, not when the stream is subscribed, so a
        // stream built while online and subscribed later is not checked again; when offline, the
        // original stream is never subscribed.
        if (!networkProvider.isOnline()){
            return Flowable.error(NetworkUnavailableException())
        }
        return callback
    }

    protected fun <T> sendRequest(callback: Observable<T>): Observable<T> {
        if (!networkProvider.isOnline()){
            return Observable.error(NetworkUnavailableException())
        }
        return callback
    }

    protected fun <T> sendRequest(callback: Maybe<T>): Maybe<T> {
        if (!networkProvider.isOnline()){
            return Maybe.error(NetworkUnavailableException())
        }
        return callback
    }

    protected fun <T> sendRequest(callback: Single<T>): Single<T> {
        if (!networkProvider.isOnline()){
            return Single.error(NetworkUnavailableException())
        }
        return callback
    }

    protected fun sendRequest(callback: Completable): Completable {
        if (!networkProvider.isOnline()){
            return Completable.error(NetworkUnavailableException())
        }
        return callback
    }

}

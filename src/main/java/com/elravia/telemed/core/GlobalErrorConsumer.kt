/*
 * Republishes ApiExceptions passed to accept and drops other throwables. Each subscriber gets only
 * exceptions whose errorCode is in its list, at most one per ten seconds. Exceptions published
 * before a subscribe are never delivered to it.
 */
package com.elravia.telemed.core

import com.elravia.telemed.core.connection.exception.ApiException
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class GlobalErrorConsumer : Consumer<Throwable> {

    private val apiExceptionPublishSubject = PublishSubject.create<ApiException>()

    override fun accept(throwable: Throwable) {
        when(throwable) {
            is ApiException -> apiExceptionPublishSubject.onNext(throwable)
        }
    }

    fun subscribe(
        consumer: Consumer<ApiException>,
        onError: Consumer<Throwable>,
        errCodes: List<Long>
    ) : Disposable {
        return apiExceptionPublishSubject
            .filter { errCodes.contains(it.errorCode) }
            .throttleFirst(10, TimeUnit.SECONDS)
            .subscribe(consumer, onError)
    }
}

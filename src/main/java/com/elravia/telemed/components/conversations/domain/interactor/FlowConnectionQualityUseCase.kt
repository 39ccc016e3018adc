/*
 * Turns the provider's numeric connection-quality stream into a Boolean that is true only when the
 * reading equals 1. The stream then runs through the FlowableUseCase base, which is given the work
 * executor and UI scheduler.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.core.base.data.previder.ConnectionQualityProvider
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class FlowConnectionQualityUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    private val connectionQualityProvider: ConnectionQualityProvider
) : FlowableUseCase<Boolean, Unit>(workThreadExecutor, scheduler) {
    override fun buildUseCaseObservable(params: Unit): Flowable<Boolean> {
        // distinctUntilChanged drops repeats, so readings 1, 1, 2, 3 emit only true and then
        // false. LATEST then keeps just the newest flag when the subscriber lags.
        return connectionQualityProvider.observeConnectionQuality()
            .map { quality ->
                // 1 means the connection is efficient
                quality == 1
            }
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
    }
}

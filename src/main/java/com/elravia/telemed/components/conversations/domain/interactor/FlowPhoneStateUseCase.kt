/*
 * Converts the provider's integer telephony call states into the domain PhoneState enum. The
 * result is a Flowable that keeps only the latest value under backpressure. Because there is no
 * distinctUntilChanged, a repeated state from the provider reaches subscribers again.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import android.telephony.TelephonyManager

import com.elravia.telemed.components.conversations.domain.model.PhoneState
import com.elravia.telemed.core.base.data.previder.PhoneStateProvider
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class FlowPhoneStateUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    private val phoneStateProvider: PhoneStateProvider
) : FlowableUseCase<PhoneState, Unit>(workThreadExecutor, scheduler) {
    override fun buildUseCaseObservable(params: Unit): Flowable<PhoneState> {
        return phoneStateProvider.observePhoneStates()
            .map {
                // CALL_STATE_IDLE maps to IDLE, RINGING maps to RINGING and OFFHOOK maps to
                // ON_CALL. Any other value falls to IDLE, so subscribers never receive a state
                // outside the enum.
                when (it) {
                    TelephonyManager.CALL_STATE_IDLE -> PhoneState.IDLE
                    TelephonyManager.CALL_STATE_RINGING -> PhoneState.RINGING
                    TelephonyManager.CALL_STATE_OFFHOOK -> PhoneState.ON_CALL
                    else -> PhoneState.IDLE
                }
            }
            .toFlowable(BackpressureStrategy.LATEST)
    }
}

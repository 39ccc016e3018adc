/*
 * Reduces a stream of battery readings to a yes/no answer on whether the battery is good enough,
 * emitting only when that answer changes.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.core.base.data.previder.BatteryLevelProvider
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class FlowBatteryStateUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    private val batteryLevelProvider: BatteryLevelProvider
) : FlowableUseCase<Boolean, FlowBatteryStateUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<Boolean> {
        // For example, with a minimum of 20 and assumeChargingIsEnough true, a plugged-in device
        // at 15 gives true. With the flag false it gives false until the level reaches 20, and 20
        // itself counts as enough.
        return batteryLevelProvider.observeConnectionQuality()
            .map { info ->
                (info.pluggedIn && params.assumeChargingIsEnough) || info.level >= params.minimumAcceptableLevel
            }
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    class Params private constructor(
        val minimumAcceptableLevel: Int,
        val assumeChargingIsEnough: Boolean
    ) {
        companion object {
            fun updates(minimumAcceptableLevel: Int, assumeChargingIsEnough: Boolean): Params {
                return Params(
                    minimumAcceptableLevel,
                    assumeChargingIsEnough
                )
            }
        }
    }
}

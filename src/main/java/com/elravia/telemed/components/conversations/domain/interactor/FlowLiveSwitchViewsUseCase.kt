/*
 * Hands the video manager's view-notification stream to subscribers as a Flowable, for use through
 * the shared FlowableUseCase base. There are no parameters, so every call builds a stream over the
 * same manager subject.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class FlowLiveSwitchViewsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    private val liveSwitchVideoManager: LiveSwitchVideoManager
) : FlowableUseCase<LiveSwitchVideoManager.ViewNotification, Unit>(workThreadExecutor, scheduler) {
    override fun buildUseCaseObservable(params: Unit): Flowable<LiveSwitchVideoManager.ViewNotification> {
        // BUFFER keeps every notification rather than only the newest one, so none is lost to a
        // slow subscriber. The buffer grows for as long as the subscriber lags.
        return liveSwitchVideoManager.viewUpdatesSubject
            .toFlowable(BackpressureStrategy.BUFFER)
    }
}

/*
 * Hands the video manager's Boolean remote-participant-connected stream to subscribers as a
 * Flowable, with no parameters and no transformation.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class FlowRemoteParticipantConnectedUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    private val liveSwitchVideoManager: LiveSwitchVideoManager
) : FlowableUseCase<Boolean, Unit>(workThreadExecutor, scheduler) {
    override fun buildUseCaseObservable(params: Unit): Flowable<Boolean> {
        // LATEST delivers only the newest flag to a slow subscriber. No distinctUntilChanged is
        // applied, so a repeated value passes through.
        return liveSwitchVideoManager.remoteParticipantConnectedSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }
}

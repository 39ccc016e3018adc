/*
 * Hands the video manager's VideoLayout stream to subscribers as a Flowable, with no parameters.
 * Each layout is passed through unchanged.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import fm.liveswitch.VideoLayout

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class FlowVideoLayoutUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    private val liveSwitchVideoManager: LiveSwitchVideoManager
) : FlowableUseCase<VideoLayout, Unit>(workThreadExecutor, scheduler) {
    override fun buildUseCaseObservable(params: Unit): Flowable<VideoLayout> {
        // BUFFER keeps every layout in order rather than only the latest, so a lagging subscriber
        // still receives each intermediate layout, at the cost of a growing buffer.
        return liveSwitchVideoManager.videoLayoutSubject
            .toFlowable(BackpressureStrategy.BUFFER)
    }
}

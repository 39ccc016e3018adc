/*
 * Pauses or resumes local video in the live video session, reporting success or failure as a
 * Completable; Params carries one pause flag and can only be built with switch.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class SwitchLocalVideoUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        private val liveSwitchVideoManager: LiveSwitchVideoManager
) : CompletableUseCase<SwitchLocalVideoUseCase.Params>(workThreadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        return try {
            // This call runs eagerly while the Completable is built; an exception becomes
            // Completable.error, and otherwise an already completed Completable is returned.
            liveSwitchVideoManager.switchLocalVideo(params.pause)
            Completable.complete()
        } catch (e: Exception) {
            Completable.error(e)
        }
    }

    class Params private constructor(val pause: Boolean) {

        companion object {

            fun switch(pause: Boolean): Params {
                return Params(pause)
            }
        }
    }
}

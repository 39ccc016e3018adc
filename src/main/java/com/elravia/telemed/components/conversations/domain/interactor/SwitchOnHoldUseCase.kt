/*
 * Puts the local side of the live video session on hold or takes it off, using the hold flag from
 * Params, which is built only through switch.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class SwitchOnHoldUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                               scheduler: UIThreadScheduler,
                                               private val liveSwitchVideoManager: LiveSwitchVideoManager) : CompletableUseCase<SwitchOnHoldUseCase.Params>(workThreadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        // Unlike the audio and video switches, the manager's own Completable is returned as is, so
        // errors come from it rather than from a catch here.
        return liveSwitchVideoManager.onLocalHold(params.hold)
    }

    class Params private constructor(val hold: Boolean) {

        companion object {

            fun switch(hold: Boolean): Params {
                return Params(hold)
            }
        }
    }
}

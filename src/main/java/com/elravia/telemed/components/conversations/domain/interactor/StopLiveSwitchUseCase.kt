/*
 * Leaves the live video session and then stops local media, as one Completable built with the work
 * executor and UI scheduler handed to the base class.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class StopLiveSwitchUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                 scheduler: UIThreadScheduler,
                                                 private val liveSwitchVideoManager: LiveSwitchVideoManager) : CompletableUseCase<Unit>(workThreadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Unit): Completable {
        return liveSwitchVideoManager
                .leaveAsync()
                .andThen(liveSwitchVideoManager.stopLocalMedia())
                .retry(3)
    }
}

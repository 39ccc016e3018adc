/*
 * Switches the call to the next video device by returning the video manager's Completable
 * unchanged; it takes no parameters, so the base class is typed with Unit.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class SwitchCameraUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                              scheduler: UIThreadScheduler,
                                              private val liveSwitchVideoManager: LiveSwitchVideoManager) : CompletableUseCase<Unit>(workThreadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Unit): Completable {
        // Errors and completion come straight from useNextVideoDevice; nothing is caught or
        // retried here.
        return liveSwitchVideoManager.useNextVideoDevice()
    }
}

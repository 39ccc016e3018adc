/*
 * Wraps the repository's permission download as a Completable use case that takes no input.
 */
package com.elravia.telemed.components.session.domain.interactor

import com.elravia.telemed.components.session.domain.ISessionRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

import kotlin.Unit

class DownloadSessionPermissionsUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val repository: ISessionRepository) : CompletableUseCase<Unit>(workThreadExecutor, scheduler) {

    /**
     * The repository owns the fetch-and-save work; subscription threading is left to
     * CompletableUseCase, which receives the work executor and UI scheduler.
     */
    override fun buildUseCaseObservable(params: Unit): Completable {
        return repository.downloadPermissions()
    }
}

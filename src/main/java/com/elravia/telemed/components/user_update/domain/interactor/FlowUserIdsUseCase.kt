/*
 * Exposes the repository's stream of user id lists as a use case with no input. It runs on the
 * work executor, where the socket-driven use cases run on the socket one, and the base class
 * applies the executor and UI scheduler.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowUserIdsUseCase @Inject constructor(
    @Repository private val userUpdateRepository: IUserUpdateRepository,
    threadThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) :
    FlowableUseCase<List<String>, Unit>(threadThreadExecutor, scheduler) {

    /**
     * Each emission is a whole list of ids, not a single id, and the Unit parameter is ignored.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<String>> {
        return userUpdateRepository.flowUserIds()
    }
}

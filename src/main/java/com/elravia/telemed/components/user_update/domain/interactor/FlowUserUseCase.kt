/*
 * Observes a single user by id through the repository. The emitted Optional lets the stream report
 * a user that is absent without breaking the chain, and the base class applies the work executor
 * and UI scheduler.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowUserUseCase @Inject constructor(
    @Repository private val userUpdateRepository: IUserUpdateRepository,
    threadThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) :
    FlowableUseCase<Optional<User>, String>(
        threadThreadExecutor,
        scheduler
    ) {

    /**
     * The String parameter is the user id, passed to the repository unchanged.
     */
    override fun buildUseCaseObservable(params: String): Flowable<Optional<User>> {
        return userUpdateRepository.flowUser(params)
    }
}

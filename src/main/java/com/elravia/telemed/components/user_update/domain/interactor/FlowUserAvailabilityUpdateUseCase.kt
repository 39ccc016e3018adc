/*
 * Exposes the repository's stream of availability updates as a use case that takes no input. The
 * socket executor and UI scheduler go to the FlowableUseCase base, and this class only supplies
 * the Flowable to run on them.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import com.elravia.telemed.components.user_update.domain.model.UserUpdate
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowUserAvailabilityUpdateUseCase @Inject constructor(
    @Repository private val userUpdateRepository: IUserUpdateRepository,
    threadThreadExecutor: SocketThreadExecutor,
    scheduler: UIThreadScheduler
) :
    FlowableUseCase<UserUpdate, Unit>(
        threadThreadExecutor,
        scheduler
    ) {

    /**
     * Returns the repository stream unchanged, and the Unit parameter is ignored.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<UserUpdate> {
        return userUpdateRepository.flowUserAvailabilityUpdate()
    }
}

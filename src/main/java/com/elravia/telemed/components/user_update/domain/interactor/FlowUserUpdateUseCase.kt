/*
 * Streams updates for a given set of users from the repository as User objects. Callers build a
 * Params from the id list through buildParams, which is the only way to create one, and the
 * FlowableUseCase base applies the socket executor and UI scheduler to the returned Flowable.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowUserUpdateUseCase @Inject constructor(
    @Repository private val userUpdateRepository: IUserUpdateRepository,
    threadThreadExecutor: SocketThreadExecutor,
    scheduler: UIThreadScheduler
) :
    FlowableUseCase<User, FlowUserUpdateUseCase.Params>(
        threadThreadExecutor,
        scheduler
    ) {

    /**
     * The id list is passed to the repository as is, so an empty list is sent without any check
     * here.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<User> {
        return userUpdateRepository.flowUserUpdate(params.userIds)
    }

    /**
     * The private constructor forces creation through buildParams, and the list reference is
     * stored without a copy.
     */
    class Params private constructor(val userIds: List<String>) {

        companion object {

            /**
             * Wraps the list directly, with no validation or deduplication of ids.
             */
            fun buildParams(userIds: List<String>): Params {
                return Params(userIds)
            }
        }
    }

}

/*
 * Domain entry point for the token-update stream: the base FlowableUseCase is given the socket
 * thread executor and the UI thread scheduler, and this subclass only supplies the stream by
 * asking the repository with the user id from its Params.
 */
package com.elravia.telemed.components.jwt_token_update.domain.interactor

import com.elravia.telemed.components.jwt_token_update.domain.repository.IJwtTokenUpdateRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

open class FlowJwtTokenUpdateUseCase @Inject constructor(
        socketThreadExecutor: SocketThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val repository: IJwtTokenUpdateRepository
) : FlowableUseCase<String, FlowJwtTokenUpdateUseCase.Params>(socketThreadExecutor,
        scheduler) {

    /**
     * Runs with the Params the caller built; the returned Flowable is exactly what the repository
     * produces for that user.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<String> {
        return repository.flowJwtTokeUpdate(
                userId = params.userId
        )
    }

    /**
     * The private constructor means instances come only from buildParams.
     */
    class Params private constructor(val userId: String) {

        companion object {
            fun buildParams(
                    userId: String
            ): Params {
                return Params(userId = userId)
            }
        }
    }
}

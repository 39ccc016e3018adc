/*
 * Wraps the repository's stream of service configuration updates as a FlowableUseCase that takes
 * no parameters. The constructor passes a SocketThreadExecutor and a UIThreadScheduler to the base
 * class. The only logic here is the delegation in buildUseCaseObservable.
 */
package com.elravia.telemed.components.service_update.domain.interactor

import com.elravia.telemed.components.service_update.domain.model.ServiceConfigUpdate
import com.elravia.telemed.components.service_update.domain.repository.IServiceUpdateRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

import kotlin.Unit

class FlowServiceConfigUpdateUseCase @Inject constructor(
    @Repository private val serviceConfigUpdateRepository: IServiceUpdateRepository,
    threadThreadExecutor: SocketThreadExecutor,
    scheduler: UIThreadScheduler
) : FlowableUseCase<ServiceConfigUpdate, Unit>(threadThreadExecutor, scheduler) {

    /**
     * Params is Unit because the stream has no inputs. The repository's Flowable is returned as
     * is, with no filtering or mapping.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<ServiceConfigUpdate> =
        serviceConfigUpdateRepository.flowServiceConfigUpdate()

}

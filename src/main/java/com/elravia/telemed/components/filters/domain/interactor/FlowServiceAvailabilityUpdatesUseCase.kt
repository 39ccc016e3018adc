/*
 * Use case that streams service availability updates for a single user. Although it sits with the
 * filter use cases, it depends on IServiceAvailabilityUpdateRepository rather than the filter
 * repository and is keyed by user id instead of list type.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.service_settings.domain.model.ServiceAvailabilityUpdate
import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

open class FlowServiceAvailabilityUpdatesUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val serviceAvailabilityUpdateRepository: IServiceAvailabilityUpdateRepository
) : FlowableUseCase<List<ServiceAvailabilityUpdate>, FlowServiceAvailabilityUpdatesUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<ServiceAvailabilityUpdate>> {
        // The user id is passed through unchanged to choose whose updates are streamed.
        return serviceAvailabilityUpdateRepository.flowServiceAvailabilityUpdatesByUserId(params.userId)
    }

    /**
     * Unlike the filter use cases, the factory here is named buildParams instead of load, and it
     * is the only way to construct Params.
     */
    class Params private constructor(val userId: String) {
        companion object {
            fun buildParams(userId: String): Params {
                return Params(userId)
            }
        }
    }
}

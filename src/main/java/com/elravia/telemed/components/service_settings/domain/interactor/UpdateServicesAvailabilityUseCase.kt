/*
 * Use case that saves a list of service availability filters. It passes the filters and a list
 * type to the update repository and returns the resulting Completable, while the work-thread
 * executor and UI scheduler go to the CompletableUseCase base.
 */
package com.elravia.telemed.components.service_settings.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class UpdateServicesAvailabilityUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                     scheduler: UIThreadScheduler,
                                     @Repository private val serviceAvailabilityUpdateRepository: IServiceAvailabilityUpdateRepository)
    : CompletableUseCase<UpdateServicesAvailabilityUseCase.Params>(workThreadExecutor, scheduler)
{
    /**
     * Performs no mapping or validation here, so an empty filter list reaches the repository
     * unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return serviceAvailabilityUpdateRepository.setServicesAvailability(params.serviceFilterList, params.listType)
    }

    /**
     * The private constructor makes load the only way callers can build Params.
     */
    class Params private constructor(val serviceFilterList: List<ServiceFilter>, val listType: String){
        companion object {
            fun load(serviceFilterList: List<ServiceFilter>, listType: String): Params {
                return Params(serviceFilterList, listType)
            }
        }
    }
}

/*
 * Loads the services for a list type as domain Service objects from the appointments model, using
 * the same filter repository. The work is one repository call whose Single is returned as is.
 * Construction goes through the injected executor and scheduler into the SingleUseCase base, and
 * the key reaches the repository only through Params.load.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.Service
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetServiceListUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                     scheduler: UIThreadScheduler,
                                                     @Repository private val repository: IFilterListRepository) : SingleUseCase<List<Service>, GetServiceListUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The repository result is passed through untouched, with no filtering or sorting of the
     * services in this layer.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<Service>> {
        return repository.getServiceList(params.listType)
    }

    /**
     * Only load can create Params, and listType is kept without validation.
     */
    class Params private constructor(val listType: String) {
        companion object {

            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

/*
 * Saves a list of service filters, together with a type string, through the repository as a
 * Completable use case. The caller packs both values into Params through buildParams.
 * buildUseCaseObservable then unpacks them into a single repository call. The executor and
 * scheduler are passed on to CompletableUseCase.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

open class SaveServiceFilterListUseCase @Inject
constructor(@param:Repository private val repository: IFilterListRepository,
            workThreadExecutor: WorkThreadExecutor,
            scheduler: UIThreadScheduler) :
        CompletableUseCase<SaveServiceFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Completable {
        // Gives the items and the type to the repository in this order.
        return repository.saveServiceFilterList(params.items, params.type)
    }

    // Because the constructor is private, Params can only be created through buildParams. Both
    // fields are read-only once they are set.
    class Params private constructor(val items: List<ServiceFilter>, val type: String) {
        companion object {
            fun buildParams(items: List<ServiceFilter>, type: String): Params {
                return Params(items, type)
            }
        }
    }
}

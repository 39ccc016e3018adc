/*
 * Asks the filter repository to reset the sorting options for a list type and emits the list the
 * repository returns after the reset. It shares its shape with GetSortingFilterListUseCase, with
 * the repository first in the constructor. Because it is a SingleUseCase, callers receive a value
 * and not just a completion signal.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class ResetSortingFilterListUseCase @Inject constructor(@Repository private val repository: IFilterListRepository,
                                                        workThreadExecutor: WorkThreadExecutor, scheduler: UIThreadScheduler)
    : SingleUseCase<List<SortingOption>, ResetSortingFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Whether the reset list is persisted or only computed is decided by the repository; this call
     * only forwards the key.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<SortingOption>> {
        return repository.resetSortingFilterList(params.listType)
    }

    /**
     * load wraps the key unchanged; nothing limits which listType values are accepted.
     */
    class Params private constructor(val listType: String) {
        companion object {

            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

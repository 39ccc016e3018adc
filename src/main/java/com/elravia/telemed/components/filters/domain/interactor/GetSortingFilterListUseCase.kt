/*
 * Supplies the available sorting options for a list type by delegating to the filter repository's
 * getSortingFilterList. Unlike its sibling use cases, the constructor takes the repository first
 * and then the executor and scheduler. This matters for any manual construction, such as in tests.
 * The class is not open, so it cannot be subclassed.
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

class GetSortingFilterListUseCase @Inject constructor(@Repository private val repository: IFilterListRepository,
                                                      workThreadExecutor: WorkThreadExecutor,
                                                      scheduler: UIThreadScheduler)
    : SingleUseCase<List<SortingOption>, GetSortingFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The Single comes straight from the repository, so emission, errors and timing all follow its
     * implementation.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<SortingOption>> {
        return repository.getSortingFilterList(params.listType)
    }

    /**
     * load is the sole factory; it wraps the listType key without checking it, so an empty or
     * unknown key goes to the repository unchanged.
     */
    class Params private constructor(val listType: String) {
        companion object {

            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

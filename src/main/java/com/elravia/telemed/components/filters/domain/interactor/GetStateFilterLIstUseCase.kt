/*
 * Retrieves StateFilterItem entries for a list type through the filter repository. The class is
 * open and takes the repository as its last constructor argument. Its single step forwards
 * Params.listType to getStateFilterList and returns the resulting Single. Threading inputs are
 * handed to the SingleUseCase base without being used here.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.StateFilterItem
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetStateFilterLIstUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                         scheduler: UIThreadScheduler,
                                                         @Repository private val repository: IFilterListRepository) : SingleUseCase<List<StateFilterItem>, GetStateFilterLIstUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * There is no transformation, so an empty list from the repository is emitted as an empty
     * list, not as an error.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<StateFilterItem>> {
        return repository.getStateFilterList(params.listType)
    }

    /**
     * Params can only come from load, which stores listType as is. Its listType is the only value
     * the repository call receives.
     */
    class Params private constructor(val listType: String) {
        companion object {

            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

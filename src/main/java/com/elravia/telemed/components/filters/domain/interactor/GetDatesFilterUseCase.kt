/*
 * Returns one DatesFilter, not a list, as a Single for the given list type. The injected executor
 * and scheduler go to SingleUseCase. buildUseCaseObservable forwards Params.listType to
 * getDatesFilter, so the repository decides which DatesFilter is returned for each list type.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetDatesFilterUseCase @Inject constructor(
    @Repository private val repository: IFilterListRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler) :
    SingleUseCase<DatesFilter, GetDatesFilterUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<DatesFilter> {
        return repository.getDatesFilter(params.listType)
    }

    /**
     * The private constructor leaves load as the only factory, so every Params has a non-null list
     * type.
     */
    class Params private constructor(val listType: String) {

        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

/*
 * Provides the close reason filter items as a Single for one list type. SingleUseCase receives the
 * executor and scheduler. buildUseCaseObservable returns the repository's getCloseReasonFilterList
 * result for Params.listType, with no mapping or error handling added here.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetCloseReasonFilterListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IFilterListRepository) :
    SingleUseCase<List<CloseReasonFilterItem>, GetCloseReasonFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Any error from the repository's Single passes through unchanged, since nothing here catches
     * or replaces it.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<CloseReasonFilterItem>> {
        return repository.getCloseReasonFilterList(params.listType)
    }

    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

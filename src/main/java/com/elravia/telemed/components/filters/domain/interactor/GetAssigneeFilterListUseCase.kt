/*
 * Loads the assignee filter list once, as a Single, for a given list type. The repository
 * parameter comes first in the constructor, followed by the executor and UI-typed scheduler that
 * SingleUseCase uses. buildUseCaseObservable passes the list type directly to
 * getAssigneeFilterList.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetAssigneeFilterListUseCase @Inject constructor(
    @Repository private val repository: IFilterListRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) :
        SingleUseCase<List<Assignee>, GetAssigneeFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<List<Assignee>> {
        return repository.getAssigneeFilterList(params.listType)
    }

    /**
     * Construction goes through load, which keeps Params immutable with a single non-null list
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

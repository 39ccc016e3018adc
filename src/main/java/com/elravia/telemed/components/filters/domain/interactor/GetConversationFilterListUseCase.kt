/*
 * Supplies conversation filters as a Single for a list type by delegating to the repository. The
 * result comes from getStatusFilterList, so the conversation filter list and the status filter
 * list share one repository source. The executor and scheduler go to SingleUseCase.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetConversationFilterListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IFilterListRepository) :
    SingleUseCase<List<ConversationFilter>, GetConversationFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<List<ConversationFilter>> {
        return repository.getStatusFilterList(params.listType)
    }

    /**
     * Params carries just the non-null list type and can only be built through load.
     */
    class Params private constructor(val listType: String) {

        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

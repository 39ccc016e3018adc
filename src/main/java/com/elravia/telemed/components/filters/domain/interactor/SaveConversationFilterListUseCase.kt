/*
 * Saves conversation filters as a Completable by delegating to the filter repository. The list of
 * ConversationFilter is taken directly as the parameter. The open class takes the repository
 * first, then the executor and scheduler for the base.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class SaveConversationFilterListUseCase @Inject constructor(
        @Repository private val repository: IFilterListRepository,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler)
    : CompletableUseCase<List<ConversationFilter>>(workThreadExecutor, scheduler) {

    /**
     * The conversation filters are written through saveStatusFilterList; the repository has no
     * conversation-named method called here.
     */
    override fun buildUseCaseObservable(params: List<ConversationFilter>): Completable {
        return repository.saveStatusFilterList(params)
    }
}

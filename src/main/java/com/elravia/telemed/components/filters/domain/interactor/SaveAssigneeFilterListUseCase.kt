/*
 * Saves the chosen assignee filters through the filter repository and signals completion as a
 * Completable. The list of Assignee is the use case parameter itself, with no Params wrapper. The
 * constructor order is repository, executor, scheduler, and the last two go directly to the
 * CompletableUseCase base.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class SaveAssigneeFilterListUseCase @Inject constructor(@Repository private val repository: IFilterListRepository,
                                                        workThreadExecutor: WorkThreadExecutor,
                                                        scheduler: UIThreadScheduler)
    : CompletableUseCase<List<Assignee>>(workThreadExecutor, scheduler) {

    /**
     * The list is forwarded unchanged, so an empty list reaches saveAssigneeFilterList as it is.
     */
    override fun buildUseCaseObservable(params: List<Assignee>): Completable {
        return repository.saveAssigneeFilterList(params)
    }
}

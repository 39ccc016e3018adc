/*
 * Stores the close reason filter selection by forwarding the given list to the repository's
 * saveCloseReasonFilterList and returning its Completable. The class is open, so it can be
 * subclassed. Like the assignee variant, it takes the raw list as its parameter and has no Params
 * class. The executor and the UIThreadScheduler are passed to the CompletableUseCase base.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class SaveCloseReasonFilterListUseCase @Inject constructor(@Repository private val repository: IFilterListRepository,
                                                                workThreadExecutor: WorkThreadExecutor,
                                                                scheduler: UIThreadScheduler)
    : CompletableUseCase<List<CloseReasonFilterItem>>(workThreadExecutor, scheduler) {

    /**
     * This is a single delegation; completion and errors are those of the repository's
     * Completable.
     */
    override fun buildUseCaseObservable(params: List<CloseReasonFilterItem>): Completable {
        return repository.saveCloseReasonFilterList(params)
    }
}

/*
 * Saves the list of sorting options through the repository as a Completable use case. The executor
 * and scheduler are passed straight to CompletableUseCase. Unlike the schedule, service and state
 * save use cases in this package, this class is not declared open.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class SaveSortingFilterListUseCase @Inject
constructor(@param:Repository private val repository: IFilterListRepository,
            workThreadExecutor: WorkThreadExecutor,
            scheduler: UIThreadScheduler) :
        CompletableUseCase<List<SortingOption>>(workThreadExecutor, scheduler) {

    // Gives the list of options to the repository unchanged. This method does not check for empty
    // or duplicate entries.
    override fun buildUseCaseObservable(params: List<SortingOption>): Completable {
        return repository.saveSortingFilterList(params)
    }
}

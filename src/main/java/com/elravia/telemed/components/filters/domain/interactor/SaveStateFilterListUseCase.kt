/*
 * Saves a list of state filter items through the injected repository as a Completable use case.
 * The work-thread executor and UI-thread scheduler go to CompletableUseCase. The Completable that
 * is built comes only from the repository's saveStateFilterList.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.StateFilterItem
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

open class SaveStateFilterListUseCase @Inject
constructor(@param:Repository private val repository: IFilterListRepository,
            workThreadExecutor: WorkThreadExecutor,
            scheduler: UIThreadScheduler) :
        CompletableUseCase<List<StateFilterItem>>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: List<StateFilterItem>): Completable {
        // Passes the list along as it is, with no changes and no checks.
        return repository.saveStateFilterList(params)
    }
}

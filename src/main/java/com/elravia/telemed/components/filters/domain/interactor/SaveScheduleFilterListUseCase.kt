/*
 * Saves a list of schedule filters through the injected repository as a Completable use case. The
 * work-thread executor and UI-thread scheduler are not used here; they are passed straight to
 * CompletableUseCase. buildUseCaseObservable only builds the Completable from the repository call,
 * so the save itself belongs to the repository.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

open class SaveScheduleFilterListUseCase @Inject
constructor(@param:Repository private val repository: IFilterListRepository,
            workThreadExecutor: WorkThreadExecutor,
            scheduler: UIThreadScheduler) :
    CompletableUseCase<List<ScheduleFilter>>(workThreadExecutor, scheduler) {

    // Hands the whole list to the repository unchanged. Nothing here filters or validates it, so
    // an empty list is passed on as it is.
    override fun buildUseCaseObservable(params: List<ScheduleFilter>): Completable {
        return repository.saveScheduleFilterList(params)
    }

}

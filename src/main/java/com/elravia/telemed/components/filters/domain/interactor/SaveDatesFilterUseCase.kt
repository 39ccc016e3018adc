/*
 * Persists one DatesFilter value through the filter repository and completes when the repository's
 * Completable does. Unlike the list-based save use cases, the parameter is a single object, not a
 * collection. The class is final, and its constructor takes the repository before the executor and
 * UIThreadScheduler that go to the CompletableUseCase base.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class SaveDatesFilterUseCase @Inject constructor(@Repository private val repository: IFilterListRepository,
                                                 workThreadExecutor: WorkThreadExecutor,
                                                 scheduler: UIThreadScheduler)
    : CompletableUseCase<DatesFilter>(workThreadExecutor, scheduler) {

    /**
     * The DatesFilter is passed on unchanged. Any range or null-field checks are left to
     * saveDatesFilter.
     */
    override fun buildUseCaseObservable(params: DatesFilter): Completable {
        return repository.saveDatesFilter(params)
    }
}

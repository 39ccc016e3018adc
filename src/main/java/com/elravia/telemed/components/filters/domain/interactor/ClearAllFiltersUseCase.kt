/*
 * Use case that clears stored filters for one list type by delegating to the repository's
 * clearAllFilters and exposing the outcome as a Completable. The work executor and UI scheduler
 * are handed to the CompletableUseCase base class.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class ClearAllFiltersUseCase @Inject constructor(
    @Repository private val repository: IFilterListRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : CompletableUseCase<ClearAllFiltersUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Only the list type is forwarded; the Completable completes or errors as the repository's
     * does.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.clearAllFilters(params.listType)
    }

    /**
     * The private constructor means Params can only be made through load, which wraps the list
     * type unchanged.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

/*
 * Fetches the service filter entries for one list type by handing the type key to the injected
 * filter repository and returning that repository's Single unchanged. The executor and scheduler
 * are passed straight to the SingleUseCase base. This class only builds the stream, and callers
 * must wrap the key with Params.load first.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetServiceFilterListUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                           scheduler: UIThreadScheduler,
                                                           @Repository private val repository: IFilterListRepository) : SingleUseCase<List<ServiceFilter>, GetServiceFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * No mapping or error handling happens here, so any error the repository Single emits reaches
     * the subscriber as it is.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<ServiceFilter>> {
        return repository.getServiceFilterList(params.listType)
    }

    /**
     * The private constructor leaves load as the only way to build Params. The listType string is
     * stored exactly as given, and an empty key is not rejected.
     */
    class Params private constructor(val listType: String) {
        companion object {

            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}

/*
 * Answers whether two service filter lists count as equal by wrapping
 * ServiceFilterModelComparator's isEquals in a Single. No repository is involved. The use case
 * uses a UI-thread scheduler, not the IO scheduler that the repository-backed use cases pass.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.presentation.extension.ServiceFilterModelComparator
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class CompareServiceFilterListUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler
) : SingleUseCase<@kotlin.jvm.JvmSuppressWildcards Boolean, CompareServiceFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Boolean> {
        // Single.just takes a value that is already computed, so the comparator runs while the
        // Single is being built, not when it is subscribed.
        return Single.just(ServiceFilterModelComparator(params.listFirst, params.listSecond).isEquals)
    }

    /**
     * Both lists are held exactly as given, and load is the only public way to make Params.
     */
    class Params private constructor(val listFirst: List<ServiceFilter>, val listSecond: List<ServiceFilter>) {
        companion object {
            fun load(listFirst: List<ServiceFilter>, listSecond: List<ServiceFilter>): Params {
                return Params(listFirst, listSecond)
            }
        }
    }
}

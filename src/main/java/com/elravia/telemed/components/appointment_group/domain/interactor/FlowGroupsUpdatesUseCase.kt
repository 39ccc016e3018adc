/*
 * Keeps the repository's group-update subscription running for the current list of group ids
 * without emitting anything itself. Lists that are equal element by element and in the same order
 * are dropped, so the update stream is not restarted. A changed list makes switchMap drop the old
 * update stream and subscribe with the new ids. Every update is mapped to a Flowable that never
 * emits, so downstream receives no items.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor

import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

public class FlowGroupsUpdatesUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler,
    private val sessionManager: IJwtSessionManager,
    @Repository private val groupAppointmentRepository: IGroupAppointmentRepository
) : FlowableUseCase<Unit, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Flowable<Unit> {
        return groupAppointmentRepository.flowAppointmentGroupIds()
            .distinctUntilChanged { t1, t2 ->
                t1.toTypedArray() contentEquals t2.toTypedArray()
            }
            .switchMap {
                // The session user id is read again each time the id list changes, and the !!
                // throws if it is missing at that moment.
                groupAppointmentRepository.flowAppointmentGroupUpdate(sessionManager.userId!!, it)
            }.flatMap {
                Flowable.never<Unit>()
            }
    }
}

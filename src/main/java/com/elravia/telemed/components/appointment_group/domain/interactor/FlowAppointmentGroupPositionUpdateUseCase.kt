/*
 * Turns the repository's stream of current-appointment-in-group updates into a use case scoped to
 * the signed-in user. buildUseCaseObservable reads the session user id, pairs it with the group id
 * carried by Params and returns the repository Flowable unchanged, while FlowableUseCase receives
 * the executor and IO scheduler.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor

import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.components.appointments.domain.model.CurrentAppointmentInGroupUpdate
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

public class FlowAppointmentGroupPositionUpdateUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler,
    private val sessionManager: IJwtSessionManager,
    @Repository private val groupAppointmentRepository: IGroupAppointmentRepository
) : FlowableUseCase<CurrentAppointmentInGroupUpdate, FlowAppointmentGroupPositionUpdateUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<CurrentAppointmentInGroupUpdate> {
        // The !! makes a missing session user id throw here, when the stream is built, instead of
        // passing null to the repository.
        return groupAppointmentRepository.appointmentGroupCurrentAppointmentUpdate(sessionManager.userId!!, params.groupId)
    }

    /**
     * With a private constructor, Params can only be created through load.
     */
    public class Params private constructor(val groupId: String){
        public companion object {
            public fun load(groupId: String): Params {
                return Params(groupId)
            }
        }
    }
}

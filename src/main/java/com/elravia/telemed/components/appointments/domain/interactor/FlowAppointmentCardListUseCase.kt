/*
 * Exposes the stream of appointment cards for one list type as a Flowable taken directly from the
 * appointment card repository. Params carries the list type, and the executor and IO scheduler go
 * to FlowableUseCase.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The Repository qualifier on the parameter chooses which IAppointmentCardRepository binding the
 * injector supplies.
 */
class FlowAppointmentCardListUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: IOWorkThreadScheduler,
        @param:Repository private val appointmentCardRepository: IAppointmentCardRepository
) : FlowableUseCase<List<AppointmentCard>, FlowAppointmentCardListUseCase.Params>(workThreadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Params): Flowable<List<AppointmentCard>> {
        // Each emission is a whole List of cards for that list type, not a single card. The stream
        // is returned as it is, with no mapping or filtering here.
        return appointmentCardRepository.flowAppointmentCardList(listType = params.listType)
    }

    /**
     * Params is made only through load, and the list type is not validated, so an empty string
     * reaches the repository.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType = listType)
            }
        }
    }
}

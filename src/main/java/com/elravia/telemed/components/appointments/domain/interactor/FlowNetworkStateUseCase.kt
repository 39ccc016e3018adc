/*
 * Passes the repository's network state stream on as a Flowable of Boolean. The parameter type is
 * Unit because no input is needed.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * JvmSuppressWildcards on Boolean keeps the generic argument from being exposed to Java code as a
 * wildcard type.
 */
class FlowNetworkStateUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                  scheduler: UIThreadScheduler,
                                                  @param:Repository private val appointmentCardRepository: IAppointmentCardRepository
) : FlowableUseCase<@kotlin.jvm.JvmSuppressWildcards Boolean, Unit>(workThreadExecutor, scheduler) {

    /**
     * The Unit parameter is ignored, and the repository stream is returned untouched.
     */
    public override fun buildUseCaseObservable(params: Unit): Flowable<Boolean> {
        return appointmentCardRepository.flowNetworkState()
    }
}

/*
 * Loads one appointment by its id. The id goes straight to the injected push repository, and its
 * Single is returned unchanged. Thread handling is left to the SingleUseCase base, which gets the
 * work executor and the UI scheduler through the constructor.
 */
package com.elravia.telemed.components.appointment_push.domain.interactor

import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetAppointmentByIdUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                    uiThreadScheduler: UIThreadScheduler,
                                                    @Repository
                                                    private val appointmentPushRepository: IAppointmentPushRepository)
    : SingleUseCase<Appointment, String>(workThreadExecutor, uiThreadScheduler) {

    /**
     * The raw id string is the parameter, with no Params wrapper. Any error or value comes only
     * from the repository's Single, because nothing is added here.
     */
    override fun buildUseCaseObservable(id: String): Single<Appointment> {
        return appointmentPushRepository.getAppointmentById(id)
    }

}

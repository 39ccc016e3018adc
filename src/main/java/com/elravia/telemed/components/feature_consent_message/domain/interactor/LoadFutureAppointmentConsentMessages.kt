/*
 * Use case that loads the domain consent message for one appointment. The caller builds Params
 * only through Params.load. The work-thread executor and UI scheduler are passed to the
 * SingleUseCase base. buildUseCaseObservable then hands the appointment id to the repository
 * injected under @Repository and returns its Single unchanged.
 */
package com.elravia.telemed.components.feature_consent_message.domain.interactor

import com.elravia.telemed.components.feature_consent_message.domain.model.FutureAppointmentConsentMessage
import com.elravia.telemed.components.feature_consent_message.domain.repository.IFutureAppointmentConsentMessageRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class LoadFutureAppointmentConsentMessages @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val futureAppointmentConsentMessageRepository: IFutureAppointmentConsentMessageRepository
) : SingleUseCase<FutureAppointmentConsentMessage, LoadFutureAppointmentConsentMessages.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Single<FutureAppointmentConsentMessage> {
        // No mapping is done here, because the repository already emits the domain model rather
        // than the API model.
        return futureAppointmentConsentMessageRepository.getFutureAppointmentConsentMessage(params.appointmentId)
    }

    /**
     * The private constructor means that Params can only be created through the companion's load
     * function.
     */
    class Params private constructor(val appointmentId: String) {

        companion object {
            fun load(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}

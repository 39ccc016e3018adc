/*
 * Turns the live appointment-details stream into a display name for the person the current user
 * deals with in that appointment. Each emission is mapped in turn. The session's user id decides
 * whether the current user is among the participants, and that choice picks which participant to
 * show. formatName then builds the text from the profile's title, first, last and middle names.
 * When no participant qualifies, the General_ProvidersGroup resource string is emitted instead, so
 * every emission yields a String.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor

import android.content.res.Resources

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.getOrNull

import io.reactivex.Flowable

import javax.inject.Inject

open class FlowDetailsContactPersonName @Inject constructor(
    @Repository private val appointmentDetailsRepository: IAppointmentDetailsRepository,
    private val sessionManager: IJwtSessionManager,
    private val resources: Resources,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : FlowableUseCase<String, FlowDetailsContactPersonName.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<String> {
        return appointmentDetailsRepository.flowAppointmentDetails(params.appointmentId)
            .map { optional ->
                val appointmentDetails = optional.getOrNull()

                // This is false when the details or the participant list are null, so a missing
                // appointment falls through to the else branch. It is true for an empty list,
                // because none over no elements holds.
                val iAmNotParticipant = appointmentDetails?.participants
                    ?.none { it.user.userId == sessionManager.userId } ?: false
                // Outsiders see the customer; participants see the first other participant
                val participantToShow =
                    if (iAmNotParticipant) {
                        appointmentDetails?.participants?.firstOrNull { it.participantType == ParticipantType.CUSTOMER }
                    } else {
                        appointmentDetails?.participants?.firstOrNull { it.user.userId != sessionManager.userId }
                    }

                // Example: if the current user is the only participant, the else branch finds
                // nobody else, and the fallback string is used.
                participantToShow?.let { participant ->
                    val profile = participant.user.profile
                    formatName(
                        resources, profile.title, profile.firstName,
                        profile.lastName, profile.middleName
                    )
                } ?: resources.getString(R.string.General_ProvidersGroup)
            }
    }

    /**
     * Params can only be created through the getDetailsContactPersonName factory, which wraps the
     * appointment id.
     */
    class Params private constructor(val appointmentId: String) {
        companion object {
            fun getDetailsContactPersonName(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}

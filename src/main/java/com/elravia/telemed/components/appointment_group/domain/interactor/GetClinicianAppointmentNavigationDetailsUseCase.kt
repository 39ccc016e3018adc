/*
 * Builds group navigation details for one appointment, identified by the id passed as params, from
 * a single details lookup. If the appointment has no group, the result completes empty. Otherwise
 * the group's partials that share the appointment's archive state are ordered by groupPosition and
 * turned into items, with the requested appointment marked as selected.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor

import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationDetails
import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationItem
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.MaybeUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Maybe
import javax.inject.Inject

public class GetClinicianAppointmentNavigationDetailsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler,
    @Repository private val appointmentDetailsRepository: IAppointmentDetailsRepository
) :
    MaybeUseCase<GroupNavigationDetails, String>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: String): Maybe<GroupNavigationDetails> {
        return appointmentDetailsRepository.getAppointmentDetails(params)
            .flatMapMaybe { appointmentDetails ->
                if (appointmentDetails.group == null){
                    Maybe.empty()
                }else {
                    // Partials whose archive state differs from the requested appointment's are
                    // left out; e.g. viewing an archived appointment lists only the archived
                    // members of its group.
                    val groupItems = appointmentDetails.group.appointmentsPartials.filter { apptPartial ->
                        apptPartial.isAppointmentArchived() ==  appointmentDetails.isAppointmentArchived()
                    }
                        .sortedBy { apptPartialSorted ->
                            apptPartialSorted.groupPosition
                        }.map { partial ->
                            GroupNavigationItem(
                                partial.appointmentId,
                                partial.subject.user?.firstName,
                                partial.subject.user?.middleName,
                                partial.subject.user?.lastName,
                                partial.subject.user?.title,
                                params == partial.appointmentId
                            )
                        }

                    // Unlike FlowAppointmentGroupUpdatesUseCase, the archive flag comes from the
                    // appointment itself and the selection is simply the requested id, not a pivot
                    // search.
                    Maybe.just(GroupNavigationDetails(
                        appointmentDetails.group.groupId,
                        groupItems,
                        appointmentDetails.isAppointmentArchived()
                    ))
                }
            }
    }
}

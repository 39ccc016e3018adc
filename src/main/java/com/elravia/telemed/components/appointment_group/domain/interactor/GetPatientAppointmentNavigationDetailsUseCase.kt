/*
 * Looks up an appointment by id and, when it belongs to a group, marks it as the group's current
 * appointment, saves the returned appointment through the push repository, and builds navigation
 * details for that group. The group list keeps only members whose archived state matches the
 * selected appointment, orders them by group position and flags the requested one as selected. An
 * appointment without a group makes the Maybe complete without a value, so subscribers receive
 * neither details nor an error.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor

import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationDetails
import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationItem
import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.MaybeUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Maybe

import javax.inject.Inject

class GetPatientAppointmentNavigationDetailsUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: IOWorkThreadScheduler,
        @Repository
        private val groupAppointmentRepository: IGroupAppointmentRepository,
        @Repository
        private val appointmentPushRepository: IAppointmentPushRepository) :
        MaybeUseCase<GroupNavigationDetails, String>(
                workThreadExecutor,
                scheduler
        ) {

    /**
     * The params string is the appointment id, and the same id is used for the lookup, for the
     * group update and for picking the selected item.
     */
    override fun buildUseCaseObservable(params: String): Maybe<GroupNavigationDetails> {
        return appointmentPushRepository.getAppointmentById(params)
                .flatMapMaybe { appointment ->
                    // Appointments outside a group have no navigation details
                    when {
                        // Maybe.empty completes without emitting, so the group repository is not
                        // called for ungrouped appointments.
                        appointment.group == null -> Maybe.empty()
                        else -> handleAppointmentGroup(params)
                    }
                }
    }

    private fun handleAppointmentGroup(appointmentId: String): Maybe<GroupNavigationDetails> {
        // The update runs before the save, and map swaps the save's result for the group
        // repository's appointment, so the details below are built from that appointment.
        return groupAppointmentRepository.updateAppointmentGroupCurrentAppointment(appointmentId)
                .flatMap { appointment ->
                    appointmentPushRepository.updateAppointment(appointment)
                            .map { appointment }
                }
                .flatMapMaybe { appointment ->
                    Maybe.just(GroupNavigationDetails(
                            groupId = appointment.group!!.groupId,
                            navigationItems = appointment.group!!.appointmentsPartials
                                    .filter {
                                        // Active and archived members are never mixed: if the
                                        // selected appointment is archived, only archived partials
                                        // stay, and the same rule sets isArchive below.
                                        it.isAppointmentArchived() == appointment.isAppointmentArchived()
                                    }
                                    .sortedBy {
                                        // Ascending order; sortedBy is stable, so members with
                                        // equal positions keep their original relative order.
                                        it.groupPosition
                                    }
                                    .map {
                                        // isSelected compares with the requested id, so exactly
                                        // the partials carrying that id are marked.
                                        GroupNavigationItem(
                                                it.appointmentId,
                                                it.subject.user?.firstName,
                                                it.subject.user?.middleName,
                                                it.subject.user?.lastName,
                                                it.subject.user?.title,
                                                isSelected = appointmentId == it.appointmentId
                                        )
                                    },
                            isArchive = appointment.isAppointmentArchived()
                    ))
                }
    }

}

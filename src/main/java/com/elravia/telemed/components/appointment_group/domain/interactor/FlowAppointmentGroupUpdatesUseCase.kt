/*
 * Maps raw group updates for the signed-in user into navigation details that hold either the
 * archived or the active appointments of a group. For each update it finds the group's current
 * appointment, picks which listed item to mark as selected, and then builds items ordered by
 * position. Params sets both which group ids are watched and which archive state is listed.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor

import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationDetails
import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationItem
import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

public class FlowAppointmentGroupUpdatesUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler,
    private val sessionManager: IJwtSessionManager,
    @Repository private val groupAppointmentRepository: IGroupAppointmentRepository
) : FlowableUseCase<GroupNavigationDetails, FlowAppointmentGroupUpdatesUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<GroupNavigationDetails> {
        return groupAppointmentRepository.flowAppointmentGroupUpdate(sessionManager.userId!!, params.groupIds).map {
            // The current appointment of the group, taken from all partials regardless of archive state
            val pivot = it.appointmentsPartials.reduce { pivotAccumulator, partial ->
                if (it.currentAppointmentId == partial.appointmentId) {
                    partial
                } else {
                    pivotAccumulator
                }
            }
            // The selected item is the first partial with the same archive state at or after the
            // pivot's position, falling back to the lowest such position, or null if none match;
            // e.g. positions 0, 1, 3 with the pivot at 2 select 3, and with the pivot at 4 select
            // 0.
            val selectedGroupItem = it.appointmentsPartials
                .filter { apptPartial ->
                    apptPartial.isAppointmentArchived() == params.isArchive
                }
                .sortedBy { apptPartialSorted ->
                    apptPartialSorted.groupPosition
                }
                .filter { appt ->
                    appt.groupPosition >= pivot.groupPosition
                }.firstOrNull() ?: it.appointmentsPartials
            .filter { apptPartial ->
                apptPartial.isAppointmentArchived() == params.isArchive
            }
            .sortedBy { apptPartialSorted ->
                apptPartialSorted.groupPosition
            }.firstOrNull()

           val groupItems = it.appointmentsPartials
                .filter { apptPartial ->
                    apptPartial.isAppointmentArchived() == params.isArchive
                }
                .sortedBy { apptPartialSorted ->
                    apptPartialSorted.groupPosition
                }.map { 
                    // Here it is the partial, shadowing the update; a null user leaves every name
                    // part null, and only the item whose id equals the selected one is flagged.
                    GroupNavigationItem(
                        it.appointmentId,
                        it.subject.user?.firstName,
                        it.subject.user?.middleName,
                        it.subject.user?.lastName,
                        it.subject.user?.title,
                        it.appointmentId == selectedGroupItem?.appointmentId
                    )
                }
            // The archive flag is echoed from params, not derived from the partials.
            GroupNavigationDetails(
                it.groupId,
                groupItems,
                params.isArchive
            )
        }
    }

    /**
     * load is the only way to build Params; a partial is listed only when its
     * isAppointmentArchived result equals isArchive.
     */
    public class Params private constructor(val groupIds: List<String>, val isArchive: Boolean){
        public companion object {
            public fun load(groupIds: List<String>, isArchive: Boolean): Params {
                return Params(groupIds, isArchive)
            }
        }
    }
}

/*
 * Builds the summary model for appointment details from a cached relation. Each summary entity is
 * converted one at a time by the injected SummaryEntityMapper, and the conversation and
 * appointment statuses are passed through unchanged. The permission list is reduced to the flags
 * for the summary resource.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.cache.relation_model.SummaryCardRelation
import com.elravia.telemed.components.appointment_details.data.model.SummaryInfoApiModel
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper
import com.elravia.telemed.components.appointments.data.model.PermissionsMap
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SummaryCardRelationMapper @Inject constructor(private val summaryEntityMapper: SummaryEntityMapper) : BaseMapper<SummaryCardRelation, SummaryInfoApiModel>() {

    override fun map(from: SummaryCardRelation): SummaryInfoApiModel {
        return SummaryInfoApiModel(
                summaries = from.summaryEntities.map { summaryEntity ->
                    summaryEntityMapper.map(
                            summaryEntity
                    )
                },
                conversationsStatuses = from.conversationsStatuses,
                appointmentStatus = from.status,
                // resource code 14 holds the summary permissions
                permissionsMap = from.permissionList.find {
                    // The first entry with the summary code wins. If there is none, the fallback
                    // sets create, read and update to false; for example, a list holding only a
                    // prescriptions entry gives a map that withholds those three actions.
                    it.resourceCode == ResourceCode.APPOINTMENTS_SUMMARY
                }?.let {
                    PermissionsMap(
                            canCreate = it.create,
                            canRead = it.read,
                            canUpdate = it.update,
                            canDelete = it.delete
                    )
                } ?: PermissionsMap(canCreate = false, canRead = false, canUpdate = false)
        )
    }

    /**
     * The return type is Nothing, so any call throws IllegalStateException.
     */
    override fun reverse(to: SummaryInfoApiModel): Nothing {
        throw IllegalStateException("reverse(to: SummaryInfoApiModel)")
    }
}

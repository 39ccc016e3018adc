/*
 * Converts the configuration snapshot between its cached and API forms, carrying only the summary
 * and prescription template types, both copied unchanged.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.service

import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigSnapshotEmbedded
import com.elravia.telemed.components.appointments.data.model.ServiceConfigSnapshotApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ServiceConfigSnapshotEmbeddedMapper @Inject constructor() :
    BaseMapper<ServiceConfigSnapshotEmbedded, ServiceConfigSnapshotApiModel>() {
    override fun map(from: ServiceConfigSnapshotEmbedded): ServiceConfigSnapshotApiModel {
        // Mirrors reverse below: both copy the same two values, so a snapshot written to the cache
        // and read back keeps its template types.
        return ServiceConfigSnapshotApiModel(
            summaryTemplateType = from.summaryTemplateType,
            prescriptionTemplateType = from.prescriptionTemplateType
        )
    }

    override fun reverse(to: ServiceConfigSnapshotApiModel): ServiceConfigSnapshotEmbedded {
        return ServiceConfigSnapshotEmbedded(
            summaryTemplateType = to.summaryTemplateType,
            prescriptionTemplateType = to.prescriptionTemplateType
        )
    }
}

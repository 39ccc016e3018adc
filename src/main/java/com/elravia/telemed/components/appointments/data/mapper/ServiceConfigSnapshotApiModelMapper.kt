/*
 * Converts the service configuration snapshot, made of a summary template type and a prescription
 * template type, between API and domain form, unchanged in both directions.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.ServiceConfigSnapshotApiModel
import com.elravia.telemed.components.appointments.domain.model.ServiceConfigSnapshot
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceConfigSnapshotApiModelMapper @Inject constructor() : BaseMapper<ServiceConfigSnapshotApiModel, ServiceConfigSnapshot>() {
    override fun map(from: ServiceConfigSnapshotApiModel): ServiceConfigSnapshot {
        // The arguments are positional, so the summary template type must stay first and the
        // prescription template type second to match both constructors.
        return ServiceConfigSnapshot(from.summaryTemplateType, from.prescriptionTemplateType)
    }

    override fun reverse(to: ServiceConfigSnapshot): ServiceConfigSnapshotApiModel {
        return ServiceConfigSnapshotApiModel(to.summaryTemplateType, to.prescriptionTemplateType)
    }
}

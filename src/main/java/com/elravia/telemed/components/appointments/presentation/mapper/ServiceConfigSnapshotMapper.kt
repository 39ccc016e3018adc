/*
 * Converts a service config snapshot between layers by copying its summary template type and
 * prescription template type unchanged, in both directions.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.ServiceConfigSnapshot
import com.elravia.telemed.components.appointments.presentation.model.ServiceConfigSnapshotModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceConfigSnapshotMapper @Inject constructor() :
    BaseMapper<ServiceConfigSnapshot, ServiceConfigSnapshotModel>() {

    /**
     * Both constructors are called with named arguments, so parameter order does not matter; the
     * two fields share names on both sides, so reverse(map(x)) rebuilds a snapshot with the same
     * two values.
     */
    override fun map(from: ServiceConfigSnapshot): ServiceConfigSnapshotModel {
        return ServiceConfigSnapshotModel(
            summaryTemplateType = from.summaryTemplateType,
            prescriptionTemplateType = from.prescriptionTemplateType
        )
    }

    override fun reverse(to: ServiceConfigSnapshotModel): ServiceConfigSnapshot {
        return ServiceConfigSnapshot(
            summaryTemplateType = to.summaryTemplateType,
            prescriptionTemplateType = to.prescriptionTemplateType
        )
    }
}

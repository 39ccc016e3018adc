/*
 * Converts a tick of estimated-time data between its domain and presentation forms, passing the
 * nested appointment estimate to the appointment mapper and copying minutes left unchanged.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.mapper

import com.elravia.telemed.components.appointment_estimated_time.domain.model.EstimateTickData
import com.elravia.telemed.components.appointment_estimated_time.presentation.model.EstimateTickDataModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Mapper class used to transform [EstimateTickData] (in the domain layer) to [EstimateTickDataModel] (in the
 * presentation layer) or vice versa.
 */
class EstimateTickDataModelMapper @Inject constructor(private val appointmentEstimatedTimeModelMapper: AppointmentEstimatedTimeModelMapper) :
    BaseMapper<EstimateTickData,
            EstimateTickDataModel>() {

    /**
     * The nested conversion goes through the injected mapper, so any change to how appointment
     * fields are mapped applies here too.
     */
    override fun map(from: EstimateTickData): EstimateTickDataModel {
        return EstimateTickDataModel(
            appointmentEstimatedTimeModelMapper.map(from.appointmentEstimatedTime),
            from.minutesLeft
        )
    }

    /**
     * The reverse path mirrors map: the same mapper reverses the nested estimate, and minutes left
     * pass through as they are.
     */
    override fun reverse(to: EstimateTickDataModel): EstimateTickData {
        return EstimateTickData(
            appointmentEstimatedTimeModelMapper.reverse(to.appointmentEstimatedTime),
            to.minutesLeft
        )
    }
}

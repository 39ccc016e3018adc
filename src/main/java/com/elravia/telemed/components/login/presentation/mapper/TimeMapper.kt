/*
 * Converts timer data between the domain Time and the presentation TimeModel in both directions,
 * keeping total and remaining seconds unchanged.
 */
package com.elravia.telemed.components.login.presentation.mapper

import com.elravia.telemed.components.login.domain.model.Time
import com.elravia.telemed.components.login.presentation.model.TimeModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class TimeMapper @Inject constructor() : BaseMapper<Time, TimeModel>() {
    override fun map(from: Time): TimeModel {
        // For example, Time(120, 45) maps to TimeModel(120, 45).
        return TimeModel(from.totalTimeSeconds, from.timeLeftSeconds)
    }

    override fun reverse(to: TimeModel): Time {
        return Time(to.totalTimeSeconds, to.timeLeftSeconds)
    }
}

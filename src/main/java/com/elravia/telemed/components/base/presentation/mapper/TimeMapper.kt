/*
 * Converts between the domain Time and the presentation TimeModel by copying milliseconds, minutes
 * and seconds unchanged in both directions, so map followed by reverse gives back an equal Time.
 */
package com.elravia.telemed.components.base.presentation.mapper

import com.elravia.telemed.components.base.domain.model.Time
import com.elravia.telemed.components.base.presentation.model.TimeModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class TimeMapper @Inject constructor() : BaseMapper<Time, TimeModel>() {

    override fun map(from: Time): TimeModel {
        return TimeModel(from.milliseconds, from.minutes, from.seconds)
    }

    override fun reverse(to: TimeModel): Time {
        return Time(to.milliseconds, to.minutes, to.seconds)
    }
}

/*
 * Converts date-range filters between the entity form and the API model, one stage before
 * DatesFilterApiModelMapper reaches the domain. Start and end milliseconds are copied as they are,
 * with no check that the start precedes the end. Named arguments keep each value bound to its own
 * parameter.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.DatesFilterEntity
import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class DatesFilterEntityMapper @Inject constructor() : BaseMapper<DatesFilterEntity, DatesFilterApiModel>() {

    override fun map(from: DatesFilterEntity): DatesFilterApiModel {
        return DatesFilterApiModel(
                dateFromMilliseconds = from.dateFromMilliseconds,
                dateToMilliseconds = from.dateToMilliseconds,
                dateFilterField = from.dateFilterField,
                listType = from.listType
        )
    }

    override fun reverse(to: DatesFilterApiModel): DatesFilterEntity {
        return DatesFilterEntity(
                dateFromMilliseconds = to.dateFromMilliseconds,
                dateToMilliseconds = to.dateToMilliseconds,
                dateFilterField = to.dateFilterField,
                listType = to.listType
        )
    }
}

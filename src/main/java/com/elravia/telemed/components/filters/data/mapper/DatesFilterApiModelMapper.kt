/*
 * Converts date-range filters between the API model and the domain DatesFilter. It carries the
 * start and end in milliseconds, along with the date field choice and the list type.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class DatesFilterApiModelMapper @Inject constructor() : BaseMapper<DatesFilterApiModel, DatesFilter>() {

    override fun map(from: DatesFilterApiModel) =
            DatesFilter(
                    from.dateFromMilliseconds,
                    from.dateToMilliseconds,
                    from.dateFilterField,
                    from.listType
            )

    /**
     * The domain object's date field choice is read from dateSearchOption and passed in the
     * position where map took dateFilterField.
     */
    override fun reverse(to: DatesFilter) =
            DatesFilterApiModel(
                    to.dateFromMilliseconds,
                    to.dateToMilliseconds,
                    to.dateSearchOption,
                    to.listType
            )
}

package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailAvatarIcon
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailCustomIcon
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailIcon
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailResourceIcon
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailTextIcon
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailAvatarIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailCustomIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailResourceIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailTextIconModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsItemIconMapper @Inject constructor() :
    BaseMapper<AppointmentDetailIcon, AppointmentDetailIconModel>() {

    /**
     * This when expression has no else branch yet compiles, so every subtype of
     * AppointmentDetailIcon must be covered here, and a new icon subtype will not compile until it
     * gets a branch. For example, an AppointmentDetailTextIcon with text "AB" becomes an
     * AppointmentDetailTextIconModel holding "AB".
     */
    override fun map(from: AppointmentDetailIcon): AppointmentDetailIconModel = when (from) {
        is AppointmentDetailAvatarIcon -> AppointmentDetailAvatarIconModel(from.avatarUri)
        is AppointmentDetailTextIcon -> AppointmentDetailTextIconModel(from.text)
        is AppointmentDetailResourceIcon -> AppointmentDetailResourceIconModel(from.iconType)
        is AppointmentDetailCustomIcon -> AppointmentDetailCustomIconModel(
            from.iconRes,
            from.iconPaddingDips
        )
    }


    /**
     * Mirror of map, with the same exhaustive matching over the model subtypes, so map followed by
     * reverse returns an icon of the same subtype with the same payload. The custom icon's
     * resource and padding are passed by position, so their order must match the constructors in
     * both directions.
     */
    override fun reverse(to: AppointmentDetailIconModel): AppointmentDetailIcon = when (to) {
        is AppointmentDetailAvatarIconModel -> AppointmentDetailAvatarIcon(to.avatarUri)
        is AppointmentDetailTextIconModel -> AppointmentDetailTextIcon(to.text)
        is AppointmentDetailResourceIconModel -> AppointmentDetailResourceIcon(to.iconType)
        is AppointmentDetailCustomIconModel -> AppointmentDetailCustomIcon(
            to.iconRes,
            to.iconPaddingDips
        )
    }
}

/*
 * Icon variant holding a drawable resource ID, which @DrawableRes lets lint check, plus a padding
 * value.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import androidx.annotation.DrawableRes

data class AppointmentDetailCustomIconModel(
        @DrawableRes val iconRes: Int, val iconPaddingDips: Float
) : AppointmentDetailIconModel()

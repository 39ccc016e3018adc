/*
 * Styles an AvatarView from a user's availability. One function draws a colored status badge with
 * an outline. The other picks background and icon colors and desaturates the photo of an offline
 * user who has an avatar.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.extension

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.core.content.ContextCompat
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.common.AvatarView
import com.elravia.telemed.components.utils.pix

/**
 * Shared by every setFaded call; setSaturation resets all of it each time, so no earlier state
 * carries over.
 */
private val colorMatrix: ColorMatrix = ColorMatrix()

fun AvatarView.setupAvailabilityBadge(status: Int?, isLarge: Boolean) {
    // A null status leaves the badge as it was rather than disabling it.
    status?.let {
        val colorRes = when (status) {
            UserAvailabilityStatus.AVAILABLE -> R.color.medium_green
            UserAvailabilityStatus.AWAY -> R.color.yellow_away
            else -> R.color.ooh_dark
        }

        val strokeColor = when (status) {
            UserAvailabilityStatus.AVAILABLE, UserAvailabilityStatus.AWAY -> android.R.color.white
            else -> R.color.medium_grey
        }

        // The result of pix is truncated with toInt, so any fractional pixel is dropped.
        val strokeWidth = if (isLarge) 4F else 1.9F

        setStatusBadgeEnabled(true)
        setStatusOutline(pix(context, strokeWidth).toInt(), ContextCompat.getColor(context, strokeColor))
        setStatusCoreColor(ContextCompat.getColor(context, colorRes))
    }
}

fun AvatarView.setupAvailabilityImageEffect(markedOffline: Boolean, hasAvatar: Boolean) {
    val avatarBackgroundColor = if (hasAvatar) {
        android.R.color.transparent
    } else {
        if (markedOffline) {
            R.color.ooh_dark
        } else {
            R.color.colorPrimary
        }
    }

    val iconColor = if (hasAvatar) {
        android.R.color.transparent
    } else {
        if (markedOffline) {
            R.color.light_black
        } else {
            android.R.color.white
        }
    }

    val bcgColor = ContextCompat.getColor(context, avatarBackgroundColor)
    // Only a real photo of an offline user is greyed out; without an avatar, offline shows instead
    // as the dark background with a light_black icon.
    val isFaded = hasAvatar && markedOffline
    setInitialsColor(context.resources.getColor(iconColor))
    setIconColor(context.resources.getColor(iconColor))
    setAvatarBackgroundColor(bcgColor)
    setFaded(isFaded)
}

// Desaturates the avatar image when faded
private fun AvatarView.setFaded(faded: Boolean) {
    colorMatrix.setSaturation(if (faded) 0f else 1f)
    image.colorFilter = ColorMatrixColorFilter(colorMatrix)
}

/*
 * Draws one appointment detail row: title, content, navigation arrow, icon with availability
 * styling, and the waiting-room label. bind runs the update steps in a fixed order. updateStatus
 * comes after updateContent so that masked content replaces the real text. displayIcon first
 * resets the avatar view, because a recycled holder still carries the previous row's initials,
 * padding or image load.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailIconType
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailAvatarIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailCustomIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailResourceIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailTextIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsItemModel
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityBadge
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityImageEffect
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.pix
import com.elravia.telemed.core.language.FemiLanguageManager

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.appointment_details_item.*

class AppointmentDetailsViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Keep updateStatus after updateContent, or unreadable content would be shown in place of the
    // mask.
    fun bind(item: AppointmentDetailsItemModel) {
        updateTitle(item)
        updateContent(item)
        updateNavigationArrowVisibility(item)
        displayIcon(item)
        updateStatus(item)
        updateWaitingRoom(item)
    }

    private fun updateTitle(appointment: AppointmentDetailsItemModel) {
        title_tv.text = appointment.title
    }

    private fun updateContent(appointment: AppointmentDetailsItemModel) {
        content_tv.text = appointment.content

        // Direction depends only on whether the app language equals "he". Every other language
        // gets left-to-right, whatever script the content is in.
        content_tv.textDirection =
            if(FemiLanguageManager.getInstance(containerView.context).currentLanguage == "he") {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
    }

    private fun updateNavigationArrowVisibility(appointment: AppointmentDetailsItemModel) {
        // INVISIBLE rather than GONE keeps the arrow's space, so rows line up whether or not they
        // can be opened.
        arrow_iv.visibility = if (appointment.extraDataAvailable) View.VISIBLE else View.INVISIBLE
    }

    private fun updateStatus(appointment: AppointmentDetailsItemModel) {
        // Readable content is medium_black and masked content is hard_grey. The colour is set even
        // when the text is later replaced.
        val color = containerView.context.resources.getColor(if (appointment.readPermissionGranted) R.color.medium_black else R.color.hard_grey)
        content_tv.setTextColor(color)
        // Content is masked when the user may not read it
        if (!appointment.readPermissionGranted) {
            // Overwrites the text that updateContent just set, so readability decides the final
            // text as well as its colour.
            content_tv.text = HIDDEN_FILED_PATTERN
        }
    }

    private fun updateWaitingRoom(appointment: AppointmentDetailsItemModel) {
        // GONE here, unlike the arrow, removes the label's space when it is not shown.
        in_waiting_room_tv.visibility = if (appointment.showInWaitingRoom) View.VISIBLE else View.GONE
    }

    private fun displayIcon(appointment: AppointmentDetailsItemModel) {
        // These three resets clear state left by the previous item bound to this recycled holder.
        // They remove initials and padding and cancel a pending image load that could otherwise
        // land on this row.
        details_av.setInitials("")
        details_av.setIconPadding(0)
        GlideApp.with(containerView).clear(details_av.image)

        when (appointment.icon) {
            is AppointmentDetailCustomIconModel -> {
                // The padding is given in dips and converted to pixels, then truncated to an Int.
                details_av.setIconPadding(pix(containerView.context, appointment.icon.iconPaddingDips).toInt())
                details_av.setIcon(appointment.icon.iconRes)
            }
            is AppointmentDetailResourceIconModel -> {
                // Icon types with no mapping fall back to a transparent colour resource, so no
                // icon is drawn.
                val iconDrawable = when (appointment.icon.iconType) {
                    AppointmentDetailIconType.SERVICE -> R.drawable.ic_service_blue_white_round_24dp
                    AppointmentDetailIconType.REGARDING -> R.drawable.ic_patient_blue_white_round_24dp
                    AppointmentDetailIconType.SCHEDULE -> R.drawable.ic_schedule_blue_white_round_24dp
                    AppointmentDetailIconType.APPOINTMENT_ID -> R.drawable.ic_appointment_id_blue_white_round_24dp
                    else -> android.R.color.transparent
                }
                details_av.setIcon(iconDrawable)
            }
            is AppointmentDetailTextIconModel -> {
                // Only initials are set. The image was already cleared above, so no earlier
                // picture shows behind them.
                details_av.setInitials(appointment.icon.text)
            }
            is AppointmentDetailAvatarIconModel -> {
                // Loads the avatar asynchronously into the image view, cropped to a circle.
                GlideApp.with(containerView)
                    .load(appointment.icon.avatarUri)
                    .apply(RequestOptions.circleCropTransform())
                    .into(details_av.image)
            }
        }

        // Only status 1 (unavailable) dims the icon. Null and every other value leave it undimmed.
        val isUnavailable = appointment.availabilityStatus == UserAvailabilityStatus.UNAVAILABLE
        // Also passes whether the current icon is a loaded avatar, so the effect can tell photo
        // icons from the others.
        details_av.setupAvailabilityImageEffect(isUnavailable, appointment.icon is AppointmentDetailAvatarIconModel)
        // A null status turns the badge off. Any non-null status is handed to
        // setupAvailabilityBadge with false as its second argument.
        if (appointment.availabilityStatus == null) {
            details_av.setStatusBadgeEnabled(false)
        } else {
            details_av.setupAvailabilityBadge(appointment.availabilityStatus, false)
        }
    }

    companion object {
        /**
         * Text shown in place of content the user may not read.
         */
        const val HIDDEN_FILED_PATTERN = "*****"
    }
}

/*
 * Renders an appointment's closing information from a DetailSubjectAppointmentStatusModel: a
 * title, the formatted close time, the close reason and a status icon. Every visible field depends
 * on readPermissionGranted. With it false, the three texts become the asterisk mask and the icon
 * is hidden. The status drives both the reason string and the icon, and while permission is
 * granted only COMPLETED, COULD_NOT_CONNECT and CANCELED are accepted.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects

import android.content.Context
import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectAppointmentStatusModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.utils.getClosedTimeString
import com.elravia.telemed.core.base.presentation.view.adapter.BaseAdapterDelegate
import kotlinx.android.synthetic.main.item_detail_subject_close_time.view.*

import javax.inject.Inject

class DetailSubjectClosedStatusDelegate @Inject constructor() : BaseAdapterDelegate() {

    private val HIDDEN_FIELD_PATTERN = "*****"

    override fun isForViewType(items: List<*>, position: Int) =
        items[position] is DetailSubjectAppointmentStatusModel

    override fun getLayoutResId() = R.layout.item_detail_subject_close_time

    override fun onBind(ctx: Context, holder: ViewHolder, item: Any?, payloads: List<Any>) {

        val detailSubject = item as DetailSubjectAppointmentStatusModel

        val color = ContextCompat.getColor(
            ctx,
            if (detailSubject.readPermissionGranted) R.color.medium_black else R.color.hard_grey
        )

        // Formatted whatever the permission, but the result is only displayed when
        // readPermissionGranted is true.
        val closedTimeString = detailSubject.closeTime.getClosedTimeString(ctx)

        holder.containerView.apply {
            status_tv.text =
                if (detailSubject.readPermissionGranted) ctx.getString(R.string.Appointment_View_Details_ClosedTime_Title) else HIDDEN_FIELD_PATTERN

            date_time_tv.text =
                if (detailSubject.readPermissionGranted) closedTimeString else HIDDEN_FIELD_PATTERN
            date_time_tv.setTextColor(color)

            // status codes: 2 = completed, 3 = canceled, 4 = could not connect
            val closeReason = if (detailSubject.readPermissionGranted) {
                // Any status other than the three below throws IllegalStateException, so while
                // permission is granted only closed appointments may reach this delegate.
                when (detailSubject.status) {
                    AppointmentStatus.COMPLETED -> R.string.Appointment_CloseReason_Completed
                    AppointmentStatus.COULD_NOT_CONNECT -> R.string.Appointment_CloseReason_CouldNotConnectWithParticipants
                    AppointmentStatus.CANCELED -> R.string.Appointment_CloseReason_Canceled
                    else -> throw IllegalStateException("Unexpected reason")
                }
            } else {
                null
            }

            if (detailSubject.readPermissionGranted) {
                // closeReason cannot be null here because it was computed under the same
                // readPermissionGranted check.
                close_reason_tv.text = ctx.getString(closeReason!!)
            } else {
                close_reason_tv.text = HIDDEN_FIELD_PATTERN
            }

            if (detailSubject.readPermissionGranted) {
                // COMPLETED and COULD_NOT_CONNECT share the check icon; only CANCELED gets a
                // distinct one.
                val iconRes = when (detailSubject.status) {
                    AppointmentStatus.COMPLETED -> R.drawable.check_white_16
                    AppointmentStatus.COULD_NOT_CONNECT -> R.drawable.check_white_16
                    AppointmentStatus.CANCELED -> R.drawable.ic_cancel
                    else -> throw IllegalStateException("Unexpected status")
                }
                icon_img.visibility = View.VISIBLE
                icon_img.setImageResource(iconRes)
                // The icon is tinted hard grey with SRC_IN for every status, so the tint replaces
                // the drawable's own color.
                icon_img.setColorFilter(
                    ContextCompat.getColor(
                        icon_img.context,
                        R.color.hard_grey
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                // INVISIBLE keeps the icon's space in the layout. Because holders are recycled,
                // the VISIBLE set in the branch above is needed to undo this on a later permitted
                // bind.
                icon_img.visibility = View.INVISIBLE
            }
        }
    }
}

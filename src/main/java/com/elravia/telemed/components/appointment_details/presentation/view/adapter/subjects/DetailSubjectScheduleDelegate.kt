/*
 * Binds a schedule row in the appointment details list by claiming DetailSubjectScheduleModel
 * items and filling a title, a date range and an icon. The model's readPermissionGranted flag
 * picks both the text colour and whether the real range or a mask is shown. The schedule type,
 * together with the user type read from the injected provider, picks the title and icon.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectScheduleModel
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.utils.formatSchedule
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.presentation.view.adapter.BaseAdapterDelegate

import javax.inject.Inject

class DetailSubjectScheduleDelegate @Inject constructor(private val userTypeProvider: UserTypeProvider) : BaseAdapterDelegate() {

    /**
     * Shown in place of the dates whenever read permission is not granted.
     */
    val HIDDEN_FIELD_PATTERN = "*****"

    override fun getLayoutResId(): Int
        = R.layout.item_detail_subject_schedule

    /**
     * The match is only a type check, so every DetailSubjectScheduleModel in the list is bound by
     * this delegate.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean =
        items[position] is DetailSubjectScheduleModel

    override fun onBind(ctx: Context, holder: ViewHolder, item: Any?, payloads: List<Any>) {
        // The cast relies on isForViewType having matched this position; any other item would
        // throw ClassCastException here.
        val detailSubjectScheduleModel = item as DetailSubjectScheduleModel

        val contentColor = if (detailSubjectScheduleModel.readPermissionGranted) {
            ContextCompat.getColor(ctx, R.color.medium_black)
        } else {
            ContextCompat.getColor(ctx, R.color.hard_grey)
        }

        // The range is formatted even when permission is denied, though it is then replaced by the
        // mask.
        val schedule = formatSchedule(
            ctx,
            detailSubjectScheduleModel.startTime.time,
                detailSubjectScheduleModel.endTime.time)

        // Both values are assigned exactly once in the branch below; any combination other than
        // walk-in for a patient falls back to the generic schedule title and calendar icon.
        val scheduleTitle: String
        @DrawableRes val iconRes: Int
        // Walk-in schedule type (0) shown to user type 0
        if (detailSubjectScheduleModel.scheduleType == ScheduleType.WALK_IN && userTypeProvider.userType == UserType.PATIENT) {
            scheduleTitle = ctx.getString(R.string.Appointment_View_Details_WalkIn_Title)
            iconRes = R.drawable.ic_3_characters_shrink_black_24
        } else {
            scheduleTitle = ctx.getString(R.string.Appointment_View_Details_Schedule_Title)
            iconRes = R.drawable.ic_calendar
        }

        val view = holder.containerView
        view.findViewById<TextView>(R.id.title_tv).text = scheduleTitle
        view.findViewById<TextView>(R.id.dates_tv).run {
            text = if (detailSubjectScheduleModel.readPermissionGranted) {
                schedule
            } else {
                HIDDEN_FIELD_PATTERN
            }

            // The colour is applied in both cases, so a masked value appears in the grey colour.
            setTextColor(contentColor)
        }

        view.findViewById<ImageView>(R.id.icon_img).setImageResource(iconRes)
    }

}

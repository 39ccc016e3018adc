/*
 * Shows a patient's gender in the shared item_detail_subject row layout, picking a localized label
 * and an icon from the string in DetailsSubjectGenderModel.gender. Without read permission the
 * label is the asterisk mask and the icon is the unknown-gender one.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects

import android.content.Context

import androidx.core.content.ContextCompat

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailsSubjectGenderModel
import com.elravia.telemed.core.base.presentation.view.adapter.BaseAdapterDelegate
import kotlinx.android.synthetic.main.item_detail_subject.view.*

import javax.inject.Inject

class DetailSubjectGenderDelegate @Inject constructor() : BaseAdapterDelegate() {

    val HIDDEN_FIELD_PATTERN = "*****"

    override fun isForViewType(items: List<*>, position: Int) =
        items[position] is DetailsSubjectGenderModel

    override fun getLayoutResId() = R.layout.item_detail_subject

    override fun onBind(ctx: Context, holder: ViewHolder, item: Any?, payloads: List<Any>) {

        val detailSubject = item as DetailsSubjectGenderModel

        val color = ContextCompat.getColor(
            ctx, if (detailSubject.readPermissionGranted) R.color.medium_black else R.color.hard_grey
        )

        // 0 is the sentinel for masked output and is tested just below. Matching is exact and
        // case-sensitive: "MALE" maps to the male label, while "male", null or any other value
        // falls to the unknown label.
        val genderRes = when {
            !detailSubject.readPermissionGranted -> 0
            detailSubject.gender == "MALE" -> R.string.patient_profile_male
            detailSubject.gender == "FEMALE" -> R.string.patient_profile_female
            detailSubject.gender == "OTHER" -> R.string.patient_profile_other
            else -> R.string.patient_profile_unknown
        }

        val genderName = if (genderRes == 0) HIDDEN_FIELD_PATTERN else ctx.getString(genderRes)

        // Mirrors the label mapping, so a denied permission and an unrecognised value both show
        // ic_gender_unknown.
        val genderIconRes = when {
            !detailSubject.readPermissionGranted -> R.drawable.ic_gender_unknown
            detailSubject.gender == "MALE" -> R.drawable.ic_gender_male
            detailSubject.gender == "FEMALE" -> R.drawable.ic_gender_female
            detailSubject.gender == "OTHER" -> R.drawable.ic_gender_other
            else -> R.drawable.ic_gender_unknown
        }

        holder.containerView.apply {
            title_tv.text = ctx.getString(R.string.Appointment_View_Details_Customer_Gender_Title)
            description_tv.text = genderName
            description_tv.setTextColor(color)
            icon_img.setImageResource(genderIconRes)
        }
    }
}

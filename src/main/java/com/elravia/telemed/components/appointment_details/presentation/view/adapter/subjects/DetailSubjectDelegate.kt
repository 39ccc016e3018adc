/*
 * Binds a generic labelled field row, DetailSubjectModel, into item_detail_subject. The subject's
 * type selects an icon, a title string and an input type through parallel when blocks. The
 * permission flag then chooses between the real text in medium black and the asterisk mask in hard
 * grey. One delegate thus serves identifier, contact, age, address, profile and service rows, and
 * each DetailSubjectType it renders needs an entry in both the icon and the title mappings.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects

import android.content.Context
import android.text.InputType

import androidx.core.content.ContextCompat

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectType
import com.elravia.telemed.core.base.presentation.view.adapter.BaseAdapterDelegate
import kotlinx.android.synthetic.main.item_detail_subject.view.*

import javax.inject.Inject

class DetailSubjectDelegate @Inject constructor() : BaseAdapterDelegate() {

    val HIDDEN_FIELD_PATTERN = "*****"

    override fun isForViewType(items: List<*>, position: Int) = items[position] is DetailSubjectModel

    override fun getLayoutResId() = R.layout.item_detail_subject

    override fun onBind(ctx: Context, holder: ViewHolder, item: Any?, payloads: List<Any>) {

        val detailSubject = item as DetailSubjectModel

        // Several types share an icon: ID and USER_ID, AGE and BIRTHDATE, and the three phone
        // types, while their titles stay distinct. Types not listed here resolve to 0.
        val iconRes = when (detailSubject.type) {
            DetailSubjectType.SERVICE_NAME -> R.drawable.ic_service
            DetailSubjectType.PROVIDING_UNIT -> R.drawable.ic_providing_unit
            DetailSubjectType.MORE_INFO -> R.drawable.ic_circle_info
            DetailSubjectType.ID -> R.drawable.ic_id
            DetailSubjectType.USER_ID -> R.drawable.ic_id
            DetailSubjectType.AGE -> R.drawable.ic_cake
            DetailSubjectType.BIRTHDATE -> R.drawable.ic_cake
            DetailSubjectType.PHONE -> R.drawable.ic_phone
            DetailSubjectType.MOBILE_PHONE -> R.drawable.ic_phone
            DetailSubjectType.EMAIL -> R.drawable.ic_envelope
            DetailSubjectType.EMAIL_ADDRESS -> R.drawable.ic_envelope
            DetailSubjectType.APPOINTMENT_ID -> R.drawable.ic_appointment_id
            DetailSubjectType.ADDITIONAL_PHONE -> R.drawable.ic_phone
            DetailSubjectType.ADDRESS -> R.drawable.ic_account_location
            DetailSubjectType.PROFILE -> R.drawable.ic_patient_profile
            else -> 0
        }

        // Pairs such as EMAIL and EMAIL_ADDRESS, or PHONE and MOBILE_PHONE, map to different
        // string resources, so the same kind of field can carry different labels. A type not
        // listed gives 0, which getString below cannot resolve and answers with
        // Resources.NotFoundException, so each rendered type needs an entry here.
        val titleRes = when (detailSubject.type) {
            DetailSubjectType.SERVICE_NAME -> R.string.Appointment_View_Details_Service_Title
            DetailSubjectType.PROVIDING_UNIT -> R.string.Appointment_View_Details_ProvidingUnit_Title
            DetailSubjectType.MORE_INFO -> R.string.Appointment_View_Details_ServiceDescription_Title
            DetailSubjectType.ID -> R.string.Appointment_View_Details_Customer_ID_Title
            DetailSubjectType.USER_ID -> R.string.MyAccount_Details_Edit_ID
            DetailSubjectType.AGE -> R.string.Appointment_View_Details_Customer_Age_Title
            DetailSubjectType.BIRTHDATE -> R.string.Patient_MyAccount_DateOfBirth
            DetailSubjectType.PHONE -> R.string.Appointment_View_Details_Customer_PoneNumber_Title
            DetailSubjectType.MOBILE_PHONE -> R.string.Patient_MyAccount_MobilePhone
            DetailSubjectType.EMAIL -> R.string.Appointment_View_Details_Customer_Email_Title
            DetailSubjectType.EMAIL_ADDRESS -> R.string.Patient_MyAccount_EmailAddress
            DetailSubjectType.APPOINTMENT_ID -> R.string.Appointment_View_Details_AppointmentID_Title
            DetailSubjectType.ADDITIONAL_PHONE -> R.string.Patient_MyAccount_AdditionalPhone
            DetailSubjectType.ADDRESS -> R.string.Patient_MyAccount_Address
            DetailSubjectType.PROFILE -> R.string.Patient_MyAccount_Profile
            else -> 0
        }

        // Only the three phone types get TYPE_CLASS_PHONE; all other types, email and ID rows
        // included, get TYPE_CLASS_TEXT.
        val inputType = when (detailSubject.type) {
            DetailSubjectType.PHONE -> InputType.TYPE_CLASS_PHONE
            DetailSubjectType.MOBILE_PHONE -> InputType.TYPE_CLASS_PHONE
            DetailSubjectType.ADDITIONAL_PHONE -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }

        val title = ctx.getString(titleRes)

        val color =
            ContextCompat.getColor(
                ctx,
                if (detailSubject.readPermissionGranted) R.color.medium_black else R.color.hard_grey
            )

        // The mask replaces the text entirely, so when permission is denied nothing of the real
        // value reaches the view, not even its length.
        val text = if (detailSubject.readPermissionGranted) detailSubject.text else HIDDEN_FIELD_PATTERN

        // Every property is set on each bind, inputType and color included, because a recycled
        // holder still carries the values of the subject it showed before.
        holder.containerView.apply {
            title_tv.text = title
            description_tv.inputType = inputType
            description_tv.text = text
            description_tv.setTextColor(color)
            icon_img.setImageResource(iconRes)
        }

    }
}

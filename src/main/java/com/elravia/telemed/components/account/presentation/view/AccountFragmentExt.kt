/*
 * Builds the rows of a user account view by appending models to an untyped list, with one function
 * per field. Each function adds at most one item. It is gated by the read check for that field's
 * resource code in the role resources and, except for the header, by the field having a value. The
 * order in which the caller invokes the functions is the order of the rows. Nothing is removed or
 * deduplicated, so calling a function twice adds its row twice.
 */
package com.elravia.telemed.components.account.presentation.view

import android.content.Context
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.AppointmentUserType
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectHeaderModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectType
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailsSubjectGenderModel
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.utils.formatDate
import com.elravia.telemed.components.utils.extentions.read
import java.util.Date

fun ArrayList<Any>.addHeader(user: User, resources: List<RoleResource>) {
    // Both flags are computed once and passed into the header model. With the avatar allowed and
    // the name denied, the header is still added, carrying false for the name flag.
    val avatarPermission = resources.read(ResourceCode.USER_ACCOUNT_AVATAR)
    val firstAndLastNamePermission = resources.read(ResourceCode.USER_ACCOUNT_NAME)
    if (firstAndLastNamePermission || avatarPermission) {
        add(
            DetailSubjectHeaderModel(
                AppointmentUserType.PARTICIPANT, user.firstName, user.lastName,
                user.middleName, user.title, user.avatar, user.gender, true,
                null, false, avatarPermission, firstAndLastNamePermission
            )
        )
    }
}

fun ArrayList<Any>.addGender(user: User, resources: List<RoleResource>) {
    // Gender needs both the read check and a non-empty value, so an empty gender string adds
    // nothing even when reading is permitted.
    if (resources.read(ResourceCode.USER_ACCOUNT_GENDER) && user.gender.isNotEmpty()) {
        add(
            DetailsSubjectGenderModel(
                user.gender, true
            )
        )
    }
}

fun ArrayList<Any>.addId(user: User, resources: List<RoleResource>) {
    // policyId is nullable here, so null and empty are both treated as absent and skip the row.
    if (resources.read(ResourceCode.USER_ACCOUNT_EXTERNAL_ID) && !user.policyId.isNullOrEmpty()) {
        add(
            DetailSubjectModel(
                DetailSubjectType.USER_ID, user.policyId, true
            )
        )
    }
}

fun ArrayList<Any>.addBirthdate(user: User, resources: List<RoleResource>, ctx: Context) {
    if (resources.read(ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH) && user.dateOfBirth.isNotEmpty()) {
        add(
            DetailSubjectModel(
                DetailSubjectType.BIRTHDATE, Date(user.dateOfBirth.toLong()).formatDate(ctx), true
            )
        )
    }
}

fun ArrayList<Any>.addPhone(user: User, resources: List<RoleResource>) {
    if (resources.read(ResourceCode.USER_ACCOUNT_PHONE_NUMBER) && user.phoneNumber.isNotEmpty()) {
        add(
            DetailSubjectModel(
                DetailSubjectType.MOBILE_PHONE, user.phoneNumber, true
            )
        )
    }
}

fun ArrayList<Any>.addAdditionalPhone(user: User, resources: List<RoleResource>) {
    // The additional phone is gated by its own resource code, separate from the main phone, so
    // either row can appear without the other.
    if (resources.read(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER) && user.additionalPhoneNumber.isNotEmpty()) {
        add(
            DetailSubjectModel(
                DetailSubjectType.ADDITIONAL_PHONE, user.additionalPhoneNumber, true
            )
        )
    }
}

fun ArrayList<Any>.addEmail(user: User, resources: List<RoleResource>) {
    if (resources.read(ResourceCode.USER_ACCOUNT_EMAIL) && user.email.isNotEmpty()) {
        add(
            DetailSubjectModel(
                DetailSubjectType.EMAIL_ADDRESS, user.email, true
            )
        )
    }
}

fun ArrayList<Any>.addAddress(user: User, resources: List<RoleResource>) {
    if (resources.read(ResourceCode.USER_ACCOUNT_ADDRESS) && user.address.isNotEmpty()) {
        add(
            DetailSubjectModel(
                DetailSubjectType.ADDRESS, user.address, true
            )
        )
    }
}

fun ArrayList<Any>.addProfile(user: User, resources: List<RoleResource>) {
    if (resources.read(ResourceCode.USER_ACCOUNT_DESCRIPTION) && user.description.isNotEmpty()) {
        add(
            DetailSubjectModel(
                DetailSubjectType.PROFILE, user.description, true
            )
        )
    }
}

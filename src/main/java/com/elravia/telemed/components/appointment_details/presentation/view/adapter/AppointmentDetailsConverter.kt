/*
 * Turns one appointment details model into the ordered list of rows for the details screen. map
 * appends rows in a fixed order: the service, one row per provider (or one group row when there
 * are none), one row per customer, the subject row, then the schedule and appointment ID rows when
 * their conditions hold. Most rows take their extraDataAvailable and readPermissionGranted flags
 * from the read flag of the first role resource with a matching code, and fall back to false when
 * no such resource exists. A null context still yields every row, but with empty titles and names.
 * userType changes the schedule row's look and visibility and gates provider extra data.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter

import android.content.Context

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailIconType
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsItemType
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailAvatarIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailCustomIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailResourceIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailTextIconModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsItemModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.view.extension.getPendingConversation
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.appointments.presentation.model.AppointmentSubjectModel
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.utils.formatSchedule
import com.elravia.telemed.components.utils.UserInfoHelper
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * context is used only for string lookups and for formatting names and schedules, so it may be
 * null. userType is compared against UserType constants to choose the walk-in presentation, the
 * schedule visibility and the provider extra-data flag.
 */
class AppointmentDetailsConverter @Inject constructor(
    val context: Context?,
    val userType: Int
) : BaseMapper<AppointmentDetailsModel, List<AppointmentDetailsItemModel>>() {

    companion object {
        /**
         * Caps a subject description that is used as the display name; take keeps the first 30
         * characters, so a 45-character description shows its first 30 and a 12-character one is
         * unchanged.
         */
        const val MAXIMUM_USER_DESCRIPTION_LENGTH = 30
    }

    /**
     * Row count example: two providers, one customer, a visible schedule and a non-empty external
     * ID give 1 service + 2 provider + 1 customer + 1 subject + 1 schedule + 1 ID = 7 rows. With
     * no providers, the two provider rows become one group row, giving 6.
     */
    override fun map(from: AppointmentDetailsModel): List<AppointmentDetailsItemModel> {
        val appointment = mutableListOf<AppointmentDetailsItemModel>()

        // The service row is added unconditionally and always comes first, with both permission
        // flags hard-set to true.
        appointment.add(
            AppointmentDetailsItemModel(
                "",
                AppointmentDetailsItemType.SERVICE,
                context?.getString(R.string.Appointment_View_Details_Service_Title) ?: "",
                from.service.name,
                if (from.service.logo.isEmpty()) {
                    // An empty logo string falls back to the built-in service resource icon;
                    // otherwise the logo is shown as an avatar.
                    AppointmentDetailResourceIconModel(AppointmentDetailIconType.SERVICE)
                } else {
                    AppointmentDetailAvatarIconModel(from.service.logo)
                },
                extraDataAvailable = true,
                readPermissionGranted = true,
                availabilityStatus = null,
                showInWaitingRoom = false
            )
        )

        // Read on resource 8 decides readPermissionGranted for every provider row and the group row; a
        // missing resource gives null, treated as false.
        val videoConference = from.permissions.roleResources.firstOrNull {
            // firstOrNull means that if several resources share this code, only the first one
            // counts.
            it.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER
        }?.read

        val providers = from.participants.filter { it.participantType == ParticipantType.PROVIDER }
        providers.forEach {
            // Elvis binds tighter than &&, so this reads as the config flag && (read ?: false).
            // The status needs both the service setting and read access on the availability
            // resource; either one false hides it.
            val availabilityFeatureOn = from.service.serviceConfig.providerAvailabilityEnabled &&
                    from.permissions.roleResources.firstOrNull { resource ->
                        resource.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS
                    }?.read ?: false
            // Even when the feature is on, an archived appointment shows no provider status.
            val availabilityStatus =
                if (availabilityFeatureOn && !from.isAppointmentArchived()) {
                    it.userAvailabilityStatus
                } else {
                    null
                }
            appointment.add(
                AppointmentDetailsItemModel(
                    it.user.userId,
                    AppointmentDetailsItemType.PROVIDER,
                    context?.getString(R.string.Appointment_View_Details_Provider_Title) ?: "",
                    context?.resources?.let { res -> formatName(res,
                        title = it.user.profile.title,
                        firstName = it.user.profile.firstName,
                        lastName = it.user.profile.lastName,
                        middleName = it.user.profile.middleName
                    ) }
                        ?: "",
                    it.user.profile.avatar.let { avatar ->
                        if (avatar?.isEmpty() != false) {
                            val iconText =
                                UserInfoHelper.getUserIconText(
                                    it.user.profile.firstName,
                                    it.user.profile.lastName
                                )
                            AppointmentDetailTextIconModel(iconText)
                        } else {
                            AppointmentDetailAvatarIconModel(avatar)
                        }
                    },
                    extraDataAvailable = isProviderExtraDataAvailable(from),
                    readPermissionGranted = videoConference ?: false,
                    availabilityStatus = availabilityStatus,
                    showInWaitingRoom = false
                )
            )
        }

        // The placeholder group row appears only when no participant is a provider. Its entityId
        // is empty, so it points at no user.
        if (from.participants.none { it.participantType == ParticipantType.PROVIDER }) {
            appointment.add(
                AppointmentDetailsItemModel(
                    entityId = "",
                    typeModel = AppointmentDetailsItemType.PROVIDER,
                    title = context?.getString(R.string.Appointment_View_Details_Provider_Title)
                        ?: "",
                    content = context?.resources?.getString(R.string.General_ProvidersGroup) ?: "",
                    icon = AppointmentDetailCustomIconModel(R.drawable.ic_group_white_14, 4f),
                    extraDataAvailable = isProviderExtraDataAvailable(from),
                    readPermissionGranted = videoConference ?: false,
                    availabilityStatus = null,
                    showInWaitingRoom = false
                )
            )
        }

        // Read on resource 7 sets both extraDataAvailable and readPermissionGranted of each participant row.
        val chat = from.permissions.roleResources.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_CUSTOMER
        }?.read
        // Computed once and shared by every customer row; it feeds only the waiting-room flag.
        val hasPendingConv = from.getPendingConversation() != null

        val participants =
            from.participants.filter { it.participantType == ParticipantType.CUSTOMER }
        participants.forEach {
            val availabilityFeatureOn = from.service.serviceConfig.customerAvailabilityEnabled &&
                    from.permissions.roleResources.firstOrNull { resource ->
                        resource.resourceCode == ResourceCode.APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS
                    }?.read ?: false
            // Unlike the provider loop, this is a Boolean. It decides whether the status value is
            // shown and is also one input to showInWaitingRoom.
            val availabilityStatus = availabilityFeatureOn && !from.isAppointmentArchived()
            appointment.add(
                AppointmentDetailsItemModel(
                    it.user.userId,
                    AppointmentDetailsItemType.PARTICIPANT,
                    context?.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Provider)
                        ?: "",
                    context?.resources?.let { res -> formatName(res,
                        title = it.user.profile.title,
                        firstName = it.user.profile.firstName,
                        lastName = it.user.profile.lastName,
                        middleName = it.user.profile.middleName
                    ) }
                        ?: "",
                    it.user.profile.avatar.let { avatar ->
                        if (avatar?.isEmpty() != false) {
                            val iconText = UserInfoHelper.getUserIconText(
                                it.user.profile.firstName,
                                it.user.profile.lastName
                            )
                            AppointmentDetailTextIconModel(iconText)
                        } else {
                            AppointmentDetailAvatarIconModel(avatar)
                        }
                    },
                    extraDataAvailable = chat ?: false,
                    readPermissionGranted = chat ?: false,
                    availabilityStatus = availabilityStatus.let { user ->
                        if (user) {
                            it.userAvailabilityStatus
                        } else {
                            null
                        }
                    },
                    showInWaitingRoom = availabilityStatus && hasPendingConv
                            && it.userAvailabilityReason == "IN_WAITING_ROOM"

                )
            )
        }

        // Read on the subjects resource sets both permission flags of the subject row; a missing
        // resource gives false.
        val regardingPermission = from.permissions.roleResources.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_SUBJECTS
        }?.read

        //regarding
        val user = when {
            from.subject?.userModel?.gender == "MALE" -> R.drawable.ic_male_avatar
            from.subject?.userModel?.gender == "FEMALE" -> R.drawable.ic_female_avatar
            from.subject?.userModel?.id?.isEmpty() == true ->
                getGenderAnonymousAvatarDrawableResId(from.subject?.externalUser?.gender)
            else -> R.drawable.ic_unknown_avatar
        }

        // Name priority: a linked user whose id is non-empty gets the formatted name. Otherwise,
        // in order: a non-empty external name, the first 30 characters of a non-empty description,
        // and finally the external user id or "". A null id also takes the else branch, because
        // null == false is false. Example: no linked user, an empty external name and the
        // description "Follow-up" give "Follow-up".
        val userName =
            if (from.subject?.userModel?.id?.isEmpty() == false) {
                getUserNameText(from.subject)
            } else {
                if (from.subject?.externalUser?.name?.isEmpty() == false) {
                    from.subject?.externalUser?.name ?: ""
                } else if (from.subject?.description?.isEmpty() == false) {
                    from.subject?.description?.take(MAXIMUM_USER_DESCRIPTION_LENGTH) ?: ""
                } else {
                    from.subject?.externalUser?.id ?: ""
                }
            }

        val avatar = from.subject?.userModel?.avatar

        appointment.add(
            AppointmentDetailsItemModel(
                from.subject?.userModel?.id ?: "",
                AppointmentDetailsItemType.REGARDING,
                context?.getString(R.string.Appointment_Details_Patient_Title) ?: "",
                userName,
                avatar.let { avatarUrl ->
                    if (avatarUrl?.isEmpty() != false) {
                        AppointmentDetailTextIconModel(
                            UserInfoHelper.getUserIconText(
                                from.subject.userModel?.firstName
                                    ?: from.subject.externalUser?.name,
                                from.subject.userModel?.lastName
                            )
                        )
                    } else {
                        AppointmentDetailAvatarIconModel(avatarUrl)
                    }
                },
                extraDataAvailable = regardingPermission ?: false,
                readPermissionGranted = regardingPermission ?: false,
                availabilityStatus = null,
                showInWaitingRoom = false
            )
        )

        val scheduleRead = from.permissions.roleResources.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_SCHEDULE
        }?.read

        // The walk-in title and icon are used only when the service is walk-in and the viewer is a
        // patient. Every other combination gets the regular schedule title and icon.
        val isWalkIn =
            from.service.serviceConfig.scheduleType == ScheduleType.WALK_IN && userType == UserType.PATIENT
        val titleResourceId = when {
            isWalkIn -> R.string.Appointment_View_Details_WalkIn_Title
            else -> R.string.Appointment_View_Details_Schedule_Title
        }
        val iconId = when {
            isWalkIn -> R.drawable.ic_three_characters_plus_bg
            else -> R.drawable.ic_schedule_blue_white_round_24dp
        }
        // the schedule is shown to user type 0 or for schedule type 1
        val isScheduleVisible = userType == UserType.PATIENT || from.service.serviceConfig.scheduleType == ScheduleType.SCHEDULED

        // takeIf returns null when the schedule should not be visible, so ?.let skips adding the
        // row entirely rather than adding an empty one.
        from.schedule.takeIf { isScheduleVisible }?.let { schedule ->
            appointment.add(
                AppointmentDetailsItemModel(
                    "",
                    AppointmentDetailsItemType.SCHEDULE,
                    context?.getString(titleResourceId) ?: "",
                    context?.let {
                        // Start and end are converted to Long before formatting. A null
                        // formatSchedule result or a null context both leave the content empty.
                        formatSchedule(
                            it,
                            schedule.startTime.toLong(),
                            schedule.endTime.toLong()
                        ) ?: ""
                    } ?: "",
                    AppointmentDetailCustomIconModel(iconId, 0f),
                    extraDataAvailable = scheduleRead ?: false,
                    readPermissionGranted = scheduleRead ?: false,
                    availabilityStatus = null,
                    showInWaitingRoom = false
                )
            )
        }

        // Read on the general appointments resource sets both flags of the appointment ID row.
        val externalIdPermission = from.permissions.roleResources.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS
        }?.read

        // The ID row appears only when an external ID exists. Its entityId is the internal
        // appointmentId, while the visible content is the external ID.
        if (from.externalAppointmentId.isNotEmpty()) {
            appointment.add(
                AppointmentDetailsItemModel(
                    from.appointmentId,
                    AppointmentDetailsItemType.APPOINTMENT_ID,
                    context?.getString(R.string.Appointment_View_Details_AppointmentID_Title)
                        ?: "",
                    from.externalAppointmentId,
                    AppointmentDetailResourceIconModel(AppointmentDetailIconType.APPOINTMENT_ID),
                    extraDataAvailable = externalIdPermission ?: false,
                    readPermissionGranted = externalIdPermission ?: false,
                    availabilityStatus = null,
                    showInWaitingRoom = false
                )
            )

        }
        return appointment
    }

    private fun getGenderAnonymousAvatarDrawableResId(gender: String?) =
        when (gender) {
            "MALE" -> R.drawable.male_avatar_white_14
            "FEMALE" -> R.drawable.ic_female_avatar_white_14
            else -> R.drawable.ic_gender_unknown_white
        }

    /**
     * Returns "" when context is null; otherwise formatName receives the linked user's title and
     * name parts, any of which may be null.
     */
    private fun getUserNameText(subject: AppointmentSubjectModel): String {
        return context?.let {
            subject.userModel
            formatName(it.resources,
                title = subject.userModel?.title,
                firstName = subject.userModel?.firstName,
                lastName = subject.userModel?.lastName,
                middleName = subject.userModel?.middleName
            )
        } ?: ""
    }

    /**
     * All four conditions must hold. The status must be OPENED or ONGOING, and some role resource
     * must have the status code; that resource's flags are not checked. The first provider
     * resource must have update set, with a missing one counting as false. userType must be
     * clinician. Example: an ONGOING appointment with update granted but viewed by a patient gives
     * false.
     */
    private fun isProviderExtraDataAvailable(appointment: AppointmentDetailsModel): Boolean {
        return (appointment.status == AppointmentStatus.OPENED
                || appointment.status == AppointmentStatus.ONGOING)
                && appointment.permissions.roleResources.any {
            it.resourceCode == ResourceCode.APPOINTMENTS_STATUS
        }
                && appointment.permissions.roleResources.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER
        }?.update ?: false
                && userType == UserType.CLINICIAN
    }

    override fun reverse(to: List<AppointmentDetailsItemModel>): AppointmentDetailsModel {
        throw IllegalStateException("Mapping from List<AppointmentDetailsItemModel> to AppointmentDetailsModel is not implemented ")
    }
}

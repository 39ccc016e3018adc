/*
 * Binds one appointment card in the appointments list. A full bind runs every field updater in
 * payloadAction, while a payload bind runs only the updaters mapped to the given payloads, so one
 * changed field redraws just its views. Each updater reads the AppointmentCardModel inside the
 * wrapper and checks the read flag of the matching ResourceCode permission. It then either shows
 * the real value or masks it in grey with five asterisks. Several updaters write the same views
 * (calendar_iv, overdue_badge, the customer row), so the order in which they run decides what the
 * card finally shows.
 */
package com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityBadge
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityImageEffect
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.appointments.presentation.extension.formatDate
import com.elravia.telemed.components.appointments.presentation.extension.hasAttachments
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListAdapterPayloads
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.common.AvatarView
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.utils.UserInfoHelper
import com.elravia.telemed.components.utils.extentions.getGroupPositionTuple
import com.elravia.telemed.components.utils.extentions.hasSuccessfulConversation
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.components.utils.extentions.isOngoing
import com.elravia.telemed.components.utils.extentions.isOverdue
import com.elravia.telemed.components.utils.extentions.isVisibleMissingFiles
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.utils.formatSchedule
import com.elravia.telemed.components.utils.getClosedTimeString
import com.elravia.telemed.components.utils.swipes.SwipeCallback
import com.elravia.telemed.components.utils.swipes.UnderlayButton
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.language.FemiLanguageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.reflect.KFunction1

class DefaultCardViewHolder(
    containerView: View,
    private val listener: AppointmentListAdapter.Listener?,
    private val userType: Int
) : AppointmentCardViewHolder(containerView), SwipeCallback.SwipeableViewHolder {

    companion object {
        /**
         * Matches any estimatedTime placeholder in a display message: literal braces, the word
         * estimatedTime, a space and a parenthesised argument. The match is lazy, so two
         * placeholders on one line stay separate. The argument is later used as a SimpleDateFormat
         * pattern, as in {estimatedTime (HH:mm)}.
         */
        val FUTURE_REG = "(\\{estimatedTime \\(.+?\\)\\})".toRegex()
        /**
         * Matches only the MINUTES_LEFT placeholder. FUTURE_REG matches it too, so
         * parseDisplayMessage must test this pattern first; otherwise the word MINUTES_LEFT would
         * be handed to SimpleDateFormat as a date pattern.
         */
        val TODAY_REG = "(\\{estimatedTime \\(MINUTES_LEFT\\)\\})".toRegex()
        /**
         * Greedy match of the parenthesised part of a placeholder. parseDisplayMessage strips the
         * outer parentheses to get the date pattern, so {estimatedTime (HH:mm)} yields HH:mm.
         */
        val TIME_FORMAT_REG = "\\(.+\\)".toRegex()

        /**
         * Subject descriptions are cut to this many characters when used as the subject's display
         * name.
         */
        const val MAXIMUM_USER_DESCRIPTION_LENGTH = 30
        /**
         * Shown in place of a field the user lacks read permission for, in the hard_grey colour.
         */
        const val HIDDEN_FIELD_PATTERN = "*****"
        /**
         * Marker values passed as the avatar argument of updateAvatar instead of an image address.
         * updateAvatar maps each one to a fixed icon and never loads them through Glide.
         */
        const val ANONYMOUS_AVATAR_PROVIDER = "anonymous_avatar_provider"
        const val ANONYMOUS_AVATAR_CUSTOMER = "anonymous_avatar_customer"
        const val ANONYMOUS_AVATAR_SUBJECT = "anonymous_avatar_subject"
        const val UNIDENTIFIED_AVATAR_SUBJECT = "unidentified_avatar_subject"
    }

    /**
     * Dispatch table from change payload to the updater that redraws it. mapOf keeps insertion
     * order, so a full bind runs the updaters in this order, and an updater shared by several
     * payloads runs once per entry. Order matters: updateStatus runs after updateSchedule and
     * overwrites calendar_iv, and updateEstimatedTime rewrites overdue_badge after updateSchedule.
     * updateLastConversation also re-runs updateCustomer. A payload with no entry here is ignored
     * by the payload bind.
     */
    private val payloadAction: Map<AppointmentListAdapterPayloads, KFunction1<AppointmentCardWrapper, Unit>> =
        mapOf(
            AppointmentListAdapterPayloads.Participant to ::updateParticipants,
            AppointmentListAdapterPayloads.ProviderStatusVisibility to ::updateParticipants,
            AppointmentListAdapterPayloads.CustomerStatusVisibility to ::updateParticipants,
            AppointmentListAdapterPayloads.Service to ::updateService,
            AppointmentListAdapterPayloads.Subject to ::updateSubject,
            AppointmentListAdapterPayloads.Schedule to ::updateSchedule,
            AppointmentListAdapterPayloads.Ticks to ::updateSchedule,
            AppointmentListAdapterPayloads.EstimatedTime to ::updateEstimatedTime,
            AppointmentListAdapterPayloads.Status to ::updateStatus,
            AppointmentListAdapterPayloads.LastConversation to ::updateLastConversation,
            AppointmentListAdapterPayloads.Attachments to ::updateAttachments,
            AppointmentListAdapterPayloads.Summary to ::updateSummary,
            AppointmentListAdapterPayloads.Prescriptions to ::updatePrescriptions,
            AppointmentListAdapterPayloads.Permissions to ::updatePermissions,
            AppointmentListAdapterPayloads.MissingFiles to ::updateMissingFiles,
            AppointmentListAdapterPayloads.GroupInfo to ::updateGroupInfoBadge
        )

    // conversation status -> badge icon
    private val statusConversationIcon: Map<Int, Int> =
        mapOf(
            1 to R.drawable.ic_phone_rings_green_12,
            0 to R.drawable.ic_phone_rings_green_12,
            2 to R.drawable.end_call_red_12,
            3 to R.drawable.ic_disconnected_call_red_12,
            6 to R.drawable.ic_disconnected_call_red_12,
            5 to R.drawable.ic_ended_call_black_light_12,
            7 to R.drawable.ic_phone_rings_green_12,
            9 to R.drawable.ic_unable_to_connect_red_12,
            8 to R.drawable.ic_waiting_room_12,
            4 to R.drawable.ic_dropped_call_12
        )

    /**
     * Underlay buttons per ItemTouchHelper direction (START for Cancel, END for Close).
     * updatePermissions rebuilds them on every full bind or Permissions payload, and the swipe
     * callback reads them through getSwipeableButtons.
     */
    private val swipeButtons: HashMap<Int, List<UnderlayButton>> = HashMap()

    /**
     * Full bind: runs every updater in payloadAction order, then sets the click listener. Only
     * this overload sets the listener; a payload bind leaves the listener from the last full bind
     * in place.
     */
    override fun bind(appointmentCardWrapper: AppointmentCardWrapper) {
        payloadAction.values.forEach { function ->
            function(appointmentCardWrapper)
        }

        // The lambda captures this wrapper's model, so a click reports the appointment bound here.
        // If the listener is null, the click does nothing.
        containerView.setOnClickListener {
            this.listener?.onOpenCardClicked(appointmentCardWrapper.appointmentCardModel)
        }
    }

    /**
     * Partial bind used for adapter payloads. An empty list falls back to a full bind. Otherwise
     * each payload is looked up in payloadAction, and its updater runs in the order the payloads
     * arrive. Payloads with no entry are skipped. A duplicated payload, or two payloads sharing an
     * updater such as Schedule and Ticks, run that updater more than once.
     */
    override fun bind(
        appointmentCardWrapper: AppointmentCardWrapper,
        payloads: List<AppointmentListAdapterPayloads>
    ) {
        if (payloads.isEmpty()) {
            bind(appointmentCardWrapper)
        } else {
            // Updaters are collected first and run afterwards; payloads [Status, Service] run
            // updateStatus and then updateService.
            val functions = ArrayList<((AppointmentCardWrapper) -> Unit)>()
            payloads.forEach { payload ->
                payloadAction[payload]?.let { function ->
                    functions.add(function)
                }
            }

            functions.forEach { function ->
                function(appointmentCardWrapper)
            }
        }
    }

    /**
     * Rebuilds the swipe actions from the model's canCancel and canClose flags. Each button's
     * click listener captures the model of this bind and reports it to the adapter listener.
     */
    private fun updatePermissions(appointmentCardWrapper: AppointmentCardWrapper) {
        fun init(appointmentCardModel: AppointmentCardModel) {
            // The holder is recycled across cards, so the map is cleared first. Without this, a
            // card that cannot be cancelled could keep the Cancel button of a previously bound
            // card.
            swipeButtons.clear()
            // Cancel sits on the START side. If canCancel is false, no entry is added and
            // getSwipeableButtons returns an empty list for START.
            if (appointmentCardModel.canCancel) {

                swipeButtons[ItemTouchHelper.START] =
                    listOf(
                        UnderlayButton.Builder().apply {
                            width = itemView.resources.getDimension(R.dimen.slide_button_width)
                            text = "Cancel"
                            textSize = itemView.resources.getDimension(R.dimen.slide_text_size)
                            icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_naked_x_white_24)
                            backgroundColor = ContextCompat.getColor(itemView.context, R.color.medium_red)
                            clickListener = {
                                listener?.onCancelCardClicked(appointmentCardModel)
                            }
                        }
                            .build()
                    )
            }

            // Close sits on the END side and is added independently of Cancel, so a card can have
            // both, one or neither.
            if (appointmentCardModel.canClose) {

                swipeButtons[ItemTouchHelper.END] =
                    listOf(
                        UnderlayButton.Builder().apply {
                            width = itemView.resources.getDimension(R.dimen.slide_button_width)
                            text = "Close"
                            textSize = itemView.resources.getDimension(R.dimen.slide_text_size)
                            icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_white_24)
                            backgroundColor = ContextCompat.getColor(itemView.context, R.color.medium_green)
                            clickListener = {
                                listener?.onCloseCardClicked(appointmentCardModel)
                            }
                        }
                            .build()

                    )
            }
        }

        appointmentCardWrapper.appointmentCardModel.run(::init)
    }

    /**
     * Shows the missing-files text and icon together, only for patient users and only when
     * isVisibleMissingFiles reports true. Both views are set on every call, so a recycled card
     * does not keep the previous card's state.
     */
    private fun updateMissingFiles(appointmentCardWrapper: AppointmentCardWrapper) {
        fun init(appointmentCardModel: AppointmentCardModel) {
            val visible = userType == UserType.PATIENT &&
                    appointmentCardModel.isVisibleMissingFiles()
            containerView.findViewById<View>(R.id.missing_files_tv)
                .visibility = if (visible) View.VISIBLE else View.GONE
            containerView.findViewById<View>(R.id.missing_files_ic)
                .visibility = if (visible) View.VISIBLE else View.GONE
        }

        appointmentCardWrapper.appointmentCardModel.run(::init)
    }

    /**
     * Shows the group badge only for appointments whose group is non-null. getGroupPositionTuple
     * yields two values, a count and an index, which are formatted into the label string in that
     * order: values (3, 2) pass 3 and then 2 to the resource. A zero count hides the badge even
     * for grouped appointments.
     */
    private fun updateGroupInfoBadge(appointmentCardWrapper: AppointmentCardWrapper) {
        fun init(appointmentCardModel: AppointmentCardModel) {
            val groupAppointmentBadge = containerView.findViewById<TextView>(R.id.group_appointment_badge)

            if (appointmentCardModel.group == null) {
                groupAppointmentBadge.visibility = View.GONE
            } else {
                val (pinnedUnconfirmedGroupAppointmentCount, index) = appointmentCardModel.getGroupPositionTuple()
                if (pinnedUnconfirmedGroupAppointmentCount != 0) {
                    groupAppointmentBadge.visibility = View.VISIBLE
                    groupAppointmentBadge.text =
                        containerView.resources.getString(
                            R.string.Appointments_AppointmentCard_GroupOfAppointments_Label_Mobile,
                            pinnedUnconfirmedGroupAppointmentCount,
                            index
                        )
                } else {
                    groupAppointmentBadge.visibility = View.GONE
                }
            }
        }

        appointmentCardWrapper.appointmentCardModel.run(::init)
    }

    /**
     * Called by the swipe callback with an ItemTouchHelper direction. A direction with no stored
     * list, including any direction other than START or END, yields an empty list.
     */
    override fun getSwipeableButtons(direction: Int): List<UnderlayButton> =
        swipeButtons[direction] ?: emptyList()

    /**
     * Redraws the provider and customer rows. It is mapped from three payloads, so any of them
     * refreshes both rows.
     */
    private fun updateParticipants(appointmentCardWrapper: AppointmentCardWrapper) {
        updateProvider(appointmentCardWrapper.appointmentCardModel)
        updateCustomer(appointmentCardWrapper.appointmentCardModel)

    }

    /**
     * Fills the provider row. Each permission lookup takes the first entry for its ResourceCode
     * and treats a missing entry as no read access. The availability badge needs four conditions:
     * the service config switch, the availability permission, a provider participant, and an
     * appointment that is not archived.
     */
    private fun updateProvider(appointmentCardModel: AppointmentCardModel) {

        val providerPermissions = appointmentCardModel.permissions.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER
        }?.read ?: false
        val providerAvailabilityPermission = appointmentCardModel.permissions.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS
        }?.read ?: false
        val providerAvailabilityEnabled = appointmentCardModel.serviceConfigModel.providerAvailabilityEnabled &&
                providerAvailabilityPermission

        val provider = appointmentCardModel.participants.firstOrNull {
            it.participantType == ParticipantType.PROVIDER
        }

        // A provider whose availability status is null still passes this check, so
        // setupAvailabilityBadge may receive null.
        val providerAvailabilityBadgeEnabled = providerAvailabilityEnabled &&
                provider != null &&
                !appointmentCardModel.isAppointmentArchived()
        val providerAvailability = provider?.userAvailabilityStatus

        // Without read permission on the provider, the name is masked, the service name is hidden
        // and the provider marker avatar is used. The availability badge can still show, because
        // it depends on a separate permission.
        if (!providerPermissions) {
            containerView.findViewById<TextView>(R.id.provider_name_tv).run {
                text = "*****"
                setTextColor(ContextCompat.getColor(context, R.color.hard_grey))
            }
            containerView.findViewById<TextView>(R.id.service_name_tv).visibility = View.GONE
            updateAvatar(
                avatar = ANONYMOUS_AVATAR_PROVIDER,
                initials = "",
                gender = "UNKNOWN",
                target = containerView.findViewById(R.id.provider_avatar),
                showAvailability = providerAvailabilityBadgeEnabled,
                userAvailability = providerAvailability
            )

        } else {
            containerView.findViewById<TextView>(R.id.provider_name_tv).run {
                val name = provider?.userModel?.run {
                    formatName(
                        context.resources,
                        title,
                        firstName,
                        lastName,
                        middleName
                    )
                }
                    ?.takeIf(String::isNotEmpty)

                // A blank formatted name or a missing provider falls back to the
                // General_ProvidersGroup label. takeIf turns an empty string into null so that the
                // Elvis operator applies.
                text = name ?: context.getString(R.string.General_ProvidersGroup)
                setTextColor(ContextCompat.getColor(context, R.color.medium_black))
            }
            // The service name is shown again here because the masked branch hides it, and the
            // view may come from a recycled card.
            containerView.findViewById<TextView>(R.id.service_name_tv).visibility = View.VISIBLE
            updateAvatar(
                avatar = provider?.userModel?.avatar.orEmpty(),
                initials = UserInfoHelper.getUserIconText(
                    provider?.userModel?.firstName.orEmpty(),
                    provider?.userModel?.lastName.orEmpty()
                ),
                gender = "UNKNOWN",
                target = containerView.findViewById(R.id.provider_avatar),
                showAvailability = providerAvailabilityBadgeEnabled,
                userAvailability = providerAvailability
            )
        }

        // The badge is disabled explicitly in the else branch so a recycled avatar does not keep
        // the badge of a previous card.
        if (providerAvailabilityBadgeEnabled) {
            containerView.findViewById<AvatarView>(R.id.provider_avatar)
                .setupAvailabilityBadge(providerAvailability, false)
        } else {
            containerView.findViewById<AvatarView>(R.id.provider_avatar).isStatusBadgeEnabled = false
        }
    }

    /**
     * Fills the customer row the same way as updateProvider, with two differences. The
     * availability badge does not require a customer participant, and a missing name yields an
     * empty string instead of a fallback label. It also drives the waiting-room label, which is
     * why updateLastConversation calls it again after conversations change.
     */
    private fun updateCustomer(appointmentCardModel: AppointmentCardModel) {
        val customerPermissions = appointmentCardModel.permissions.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_CUSTOMER
        }?.read ?: false

        val customerAvailabilityPermission = appointmentCardModel.permissions.firstOrNull {
            it.resourceCode == ResourceCode.APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS
        }?.read ?: false
        val customerAvailabilityEnabled = appointmentCardModel.serviceConfigModel.customerAvailabilityEnabled &&
                customerAvailabilityPermission


        val customer = appointmentCardModel.participants.firstOrNull {
            it.participantType == ParticipantType.CUSTOMER
        }
        val customerAvailabilityBadgeEnabled = customerAvailabilityEnabled &&
                !appointmentCardModel.isAppointmentArchived()

        // Both values are null when there is no customer participant.
        val customerAvailability = customer?.userAvailabilityStatus
        val customerAvailabilityReason = customer?.userAvailabilityReason

        if (!customerPermissions) {
            containerView.findViewById<TextView>(R.id.customer_name_tv).run {
                text = "*****"
                setTextColor(ContextCompat.getColor(context, R.color.hard_grey))
            }
            updateAvatar(
                avatar = ANONYMOUS_AVATAR_CUSTOMER,
                initials = "",
                gender = "UNKNOWN",
                target = containerView.findViewById(R.id.customer_avatar),
                showAvailability = customerAvailabilityBadgeEnabled,
                userAvailability = customerAvailability
            )
        } else {
            containerView.findViewById<TextView>(R.id.customer_name_tv).run {
                val name = customer?.userModel?.run {
                    formatName(
                        context.resources,
                        title,
                        firstName,
                        lastName,
                        middleName
                    )
                }.orEmpty()

                text = name
                setTextColor(ContextCompat.getColor(context, R.color.medium_black))
            }
            updateAvatar(
                avatar = customer?.userModel?.avatar.orEmpty(),
                initials = UserInfoHelper.getUserIconText(
                    customer?.userModel?.firstName.orEmpty(),
                    customer?.userModel?.lastName.orEmpty()
                ),
                gender = "UNKNOWN",
                target = containerView.findViewById(R.id.customer_avatar),
                showAvailability = customerAvailabilityBadgeEnabled,
                userAvailability = customerAvailability
            )
        }

        if (customerAvailabilityBadgeEnabled) {
            containerView.findViewById<AvatarView>(R.id.customer_avatar)
                .setupAvailabilityBadge(customerAvailability, false)
        } else {
            containerView.findViewById<AvatarView>(R.id.customer_avatar).isStatusBadgeEnabled = false
        }

        // The waiting-room label needs all three conditions: the badge enabled, at least one
        // PENDING conversation, and the customer's availability reason equal to IN_WAITING_ROOM.
        // For example, a PENDING conversation with a null reason keeps the label hidden.
        val inWaitingRoom = appointmentCardModel.conversations.firstOrNull {
            it.status == ConversationStatus.PENDING
        }
        val customerWaitingRoomEnter = customerAvailabilityBadgeEnabled &&
                inWaitingRoom != null &&
                customerAvailabilityReason == "IN_WAITING_ROOM"
        containerView.findViewById<View>(R.id.customer_availability_label_tv).run {
            visibility = if (customerWaitingRoomEnter) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Sets only the text; whether the service name is visible is decided by updateProvider's
     * permission check.
     */
    private fun updateService(appointmentCardWrapper: AppointmentCardWrapper) {
        containerView.findViewById<TextView>(R.id.service_name_tv).text =
            appointmentCardWrapper.appointmentCardModel.serviceName
    }

    /**
     * Fills the subject row. The subject group is made visible on every call, whatever the
     * permission.
     */
    private fun updateSubject(appointmentCardWrapper: AppointmentCardWrapper) {
        fun init(appointmentCardModel: AppointmentCardModel) {

            val subjectGroup = containerView.findViewById<Group>(R.id.subject_group)
            subjectGroup.visibility = View.VISIBLE

            // A missing APPOINTMENTS_SUBJECTS permission entry counts as no read access and masks
            // both the name and the avatar.
            val subjectPermissions = appointmentCardModel.permissions.firstOrNull {
                it.resourceCode == ResourceCode.APPOINTMENTS_SUBJECTS
            }?.read ?: false

            if (subjectPermissions) {
                val appointmentSubjectModel = appointmentCardModel.appointmentSubject

                containerView.findViewById<TextView>(R.id.subject_name_tv)
                    .apply {
                        val subjectUserModel = appointmentSubjectModel.userModel
                        val subjectExternalUserModel = appointmentSubjectModel.externalUser
                        // Name sources are tried in this order: a registered user with a non-empty
                        // id, the external user's name, the description cut to 30 characters, the
                        // external user's id, and finally an empty string. A 45-character
                        // description with no user and no external name shows its first 30
                        // characters.
                        when {
                            subjectUserModel != null &&
                                    !subjectUserModel.id.isNullOrEmpty() -> {
                                text = formatName(
                                    context.resources,
                                    subjectUserModel.title,
                                    subjectUserModel.firstName,
                                    subjectUserModel.lastName,
                                    subjectUserModel.middleName
                                )
                            }
                            !subjectExternalUserModel?.name.isNullOrEmpty() -> {
                                text = subjectExternalUserModel?.name
                            }
                            appointmentSubjectModel.description.isNotEmpty() -> {
                                text = appointmentSubjectModel.description
                                    .take(MAXIMUM_USER_DESCRIPTION_LENGTH)
                            }
                            !subjectExternalUserModel?.id.isNullOrEmpty() -> {
                                text = subjectExternalUserModel?.id
                            }
                            else -> {
                                text = ""
                            }
                        }
                        setTextColor(ContextCompat.getColor(context, R.color.medium_black))
                    }

                containerView.findViewById<AvatarView>(R.id.subject_avatar)
                    .apply {
                        val subjectUserModel = appointmentSubjectModel.userModel
                        // The avatar uses the same registered-user test as the name. Otherwise the
                        // subject marker makes updateAvatar pick a gender icon from the external
                        // user's gender, defaulting to UNKNOWN. Subject avatars never show
                        // availability.
                        if (subjectUserModel != null &&
                            !subjectUserModel.id.isNullOrEmpty()
                        ) {
                            updateAvatar(
                                avatar = subjectUserModel.avatar,
                                initials = UserInfoHelper.getUserIconText(
                                    subjectUserModel.firstName,
                                    subjectUserModel.lastName
                                ),
                                gender = subjectUserModel.gender,
                                target = this,
                                showAvailability = false
                            )
                        } else {
                            updateAvatar(
                                avatar = UNIDENTIFIED_AVATAR_SUBJECT,
                                initials = "",
                                gender = appointmentSubjectModel.externalUser?.gender
                                    ?: "UNKNOWN",
                                target = this,
                                showAvailability = false
                            )
                        }
                    }
            } else {
                // No permission: the name is masked in grey and the fixed anonymous subject icon
                // is used.
                containerView.findViewById<TextView>(R.id.subject_name_tv).run {
                    text = "*****"
                    setTextColor(ContextCompat.getColor(context, R.color.hard_grey))
                }

                updateAvatar(
                    avatar = ANONYMOUS_AVATAR_SUBJECT,
                    initials = "",
                    gender = "UNKNOWN",
                    target = containerView.findViewById(R.id.subject_avatar),
                    showAvailability = false
                )
            }
        }

        appointmentCardWrapper.appointmentCardModel.run(::init)
    }

    /**
     * Fills the schedule line, the calendar icon and the overdue badge. Reading the schedule needs
     * the APPOINTMENTS_SCHEDULE permission. For archived appointments only, it also needs
     * APPOINTMENTS_STATUS; open appointments skip the status check.
     */
    private fun updateSchedule(appointmentCardWrapper: AppointmentCardWrapper) {
        fun init(appointmentCardModel: AppointmentCardModel) {

            val schedule = appointmentCardModel.schedule

            val generalCalendarPermissionRead = if (appointmentCardModel.isAppointmentArchived()) {
                appointmentCardModel.permissions.firstOrNull {
                    it.resourceCode == ResourceCode.APPOINTMENTS_STATUS
                }?.read ?: false
            } else {
                true
            }

            // The Elvis operator binds tighter than &&, so this reads as the general check &&
            // (schedule read flag, or false when absent).
            val permissionRead = generalCalendarPermissionRead &&
                    appointmentCardModel.permissions.firstOrNull {
                        it.resourceCode == ResourceCode.APPOINTMENTS_SCHEDULE
                    }?.read ?: false

            // Cases are checked in order. First, an open walk-in ignores permissions entirely and
            // shows a queue text whose wording depends on whether the user is a clinician. Next
            // come readable schedules, and last the masked text.
            when {
                // walk-in appointment that is still open
                appointmentCardModel.scheduleType == ScheduleType.WALK_IN &&
                        !appointmentCardModel.isAppointmentArchived() -> {
                    containerView.findViewById<TextView>(R.id.schedule_tv).run {
                        text = context.getString(
                            if (userType == UserType.CLINICIAN) {
                                R.string.Appointment_View_Indicator_WalkInAppointment
                            } else {
                                R.string.Appointments_WalkInIndication_WaitingInQueue
                            }
                        )
                        setTextColor(ContextCompat.getColor(context, R.color.medium_black))
                        visibility = View.VISIBLE
                    }
                    containerView.findViewById<ImageView>(R.id.calendar_iv)
                        .setImageResource(R.drawable.ic_three_characters_plus_bg)
                }
                permissionRead -> {
                    containerView.findViewById<TextView>(R.id.schedule_tv).run {
                        // Archived cards show the closing time from completedTimestamp instead of
                        // the planned start and end. If the formatter returns an empty string, the
                        // line is hidden rather than left blank.
                        val formattedSchedule = if (appointmentCardModel.isAppointmentArchived()) {
                            val closedTimestamp =
                                appointmentCardModel.completedTimestamp.toLong()
                            closedTimestamp.getClosedTimeString(context)
                        } else {
                            formatSchedule(
                                context,
                                schedule.startTime.toLong(),
                                schedule.endTime.toLong()
                            )
                        }
                        text = formattedSchedule
                        setTextColor(ContextCompat.getColor(context, R.color.medium_black))
                        visibility = if (formattedSchedule.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    containerView.findViewById<ImageView>(R.id.calendar_iv).setImageResource(R.drawable.ic_schedule)
                }
                else -> {
                    containerView.findViewById<TextView>(R.id.schedule_tv).run {
                        text = HIDDEN_FIELD_PATTERN
                        setTextColor(ContextCompat.getColor(context, R.color.hard_grey))
                        visibility = View.VISIBLE
                    }
                    containerView.findViewById<ImageView>(R.id.calendar_iv).setImageResource(R.drawable.ic_schedule)
                }
            }

            /* Toggle overdue visibility only if calendar permission is read */
            containerView.findViewById<View>(R.id.overdue_badge).visibility = if (permissionRead) {
                // Overdue shows only when every condition holds: the schedule is readable, the
                // appointment is overdue and not archived, its scheduleType is SCHEDULED with no
                // successful conversation, and either the user is a clinician or the estimate
                // timestamp is exactly 0.0. Without estimate data the comparison is null == 0.0,
                // which is false, so non-clinicians then see no badge.
                if (appointmentCardModel.isOverdue() &&
                    !appointmentCardModel.isAppointmentArchived()
                ) {
                    if (appointmentCardModel.scheduleType == ScheduleType.SCHEDULED
                        && !appointmentCardModel.hasSuccessfulConversation()
                    ) {
                        if (userType == UserType.CLINICIAN
                            || appointmentCardWrapper.estimateTickData?.appointmentEstimatedTime?.estimatedTimestamp == 0.0
                        ) {
                            View.VISIBLE
                        } else View.GONE
                    } else View.GONE
                } else View.GONE
            } else View.GONE
        }

        appointmentCardWrapper.appointmentCardModel.run(::init)
    }

    /**
     * Shows the estimate badge built from the tick data's display message, then recomputes the
     * overdue badge. The overdue block repeats the rule in updateSchedule because the
     * EstimatedTime payload maps only to this updater, and the badge depends on the estimated
     * timestamp carried by the tick data.
     */
    private fun updateEstimatedTime(appointmentCardWrapper: AppointmentCardWrapper) {
        fun init(appointmentCardModel: AppointmentCardModel) {
            // estimate_in_badge is hidden on every call and never shown by this code.
            containerView.findViewById<TextView>(R.id.estimate_in_badge)
                .visibility = View.GONE

            val appointmentEstimatedTimeModel = appointmentCardWrapper.estimateTickData?.appointmentEstimatedTime
            // Null tick data and an empty message both make this true, as do ongoing or archived
            // appointments. So the else branch runs only when estimateTickData and its message are
            // present, which is what makes the !! below hold.
            if (appointmentEstimatedTimeModel?.displayMessage.isNullOrEmpty()
                || appointmentCardWrapper.appointmentCardModel.isOngoing()
                || appointmentCardWrapper.appointmentCardModel.isAppointmentArchived()
            ) {
                containerView.findViewById<TextView>(R.id.estimate_badge).visibility = View.GONE
            } else {
                val estimatedTime = appointmentCardWrapper.estimateTickData!!.appointmentEstimatedTime
                containerView.findViewById<TextView>(R.id.estimate_badge)
                    .run {
                        visibility = View.VISIBLE
                        // The locale comes from FemiLanguageManager and is used for any date
                        // pattern inside the message.
                        val currentLocale = FemiLanguageManager.getInstance(context)
                            .currentLocale
                        text = estimatedTime.run {
                            parseDisplayMessage(
                                display = displayMessage,
                                timestamp = estimatedTimestamp.toLong(),
                                locale = currentLocale
                            )
                        }
                        // An empty colour falls back to light_black. Otherwise the string must be
                        // in a form Color.parseColor accepts, such as #RRGGBB, or the call throws
                        // IllegalArgumentException.
                        if (estimatedTime.displayStyleColor.isEmpty()) {
                            setTextColor(ContextCompat.getColor(context, R.color.light_black))
                        } else {
                            setTextColor(Color.parseColor(estimatedTime.displayStyleColor))
                        }
                    }
            }

            val isProviderUser = userType == UserType.CLINICIAN
            val isPrebookedAppointment = appointmentCardWrapper.appointmentCardModel.scheduleType == ScheduleType.SCHEDULED
            // Null tick data makes this false, matching the check in updateSchedule.
            val isEqualsZeroInEstimateTickData = appointmentCardWrapper.estimateTickData
                ?.appointmentEstimatedTime
                ?.estimatedTimestamp == 0.0

            // Same permission rule as updateSchedule: the status permission matters only once the
            // appointment is archived.
            val generalCalendarPermissionRead = if (appointmentCardWrapper.appointmentCardModel.isAppointmentArchived()) {
                appointmentCardWrapper.appointmentCardModel.permissions.firstOrNull {
                    it.resourceCode == ResourceCode.APPOINTMENTS_STATUS
                }?.read ?: false
            } else {
                true
            }

            val permissionRead = generalCalendarPermissionRead &&
                    appointmentCardWrapper.appointmentCardModel.permissions.firstOrNull {
                        it.resourceCode == ResourceCode.APPOINTMENTS_SCHEDULE
                    }?.read ?: false

            containerView.findViewById<View>(R.id.overdue_badge).visibility = if (permissionRead) {
                if (appointmentCardWrapper.appointmentCardModel.isOverdue() &&
                    !appointmentCardWrapper.appointmentCardModel.isAppointmentArchived()
                ) {
                    if (isPrebookedAppointment &&
                        !appointmentCardWrapper.appointmentCardModel.hasSuccessfulConversation()
                    ) {
                        if (isProviderUser || isEqualsZeroInEstimateTickData) View.VISIBLE
                        else View.GONE
                    } else View.GONE
                } else View.GONE
            } else View.GONE

        }

        appointmentCardWrapper.appointmentCardModel.run(::init)
    }

    /**
     * Replaces estimatedTime placeholders one at a time and recurses until none remain.
     * MINUTES_LEFT becomes whole minutes until the timestamp, floored at one minute: 150,000 ms
     * ahead gives 2, and a timestamp already past gives 1. Any other placeholder uses its
     * parenthesised text as a SimpleDateFormat pattern: {estimatedTime (HH:mm)} with a timestamp
     * at 14:05 becomes 14:05.
     */
    private fun parseDisplayMessage(display: String, timestamp: Long, locale: Locale): String {
        val futureVariable: String? = FUTURE_REG.find(display)?.value
        val todayVariable: String? = TODAY_REG.find(display)?.value

        // The MINUTES_LEFT test must come first because FUTURE_REG also matches that placeholder.
        return if (!todayVariable.isNullOrEmpty()) {
            // max clamps differences below one minute, including negative ones, to 60,000 ms.
            // TimeUnit.convert truncates, so 119,999 ms gives 1.
            val diff: Long = max(timestamp - System.currentTimeMillis(), 60_000L)
            val minutes: String = TimeUnit
                .MINUTES
                .convert(diff, TimeUnit.MILLISECONDS)
                .toString()
            // Kotlin's replaceFirst with a String argument replaces literal text, so the braces
            // and parentheses in the placeholder need no escaping. Only the first occurrence
            // changes; the recursive call handles the rest.
            val replacedByMinute = display.replaceFirst(todayVariable, minutes)
            parseDisplayMessage(replacedByMinute, timestamp, locale)
        } else if (!futureVariable.isNullOrEmpty()) {
            // The placeholder always holds a parenthesised part because FUTURE_REG required one.
            // drop and dropLast remove the outer parentheses to leave the pattern.
            val timeVariable = TIME_FORMAT_REG.find(futureVariable)?.value?.drop(1)?.dropLast(1) ?: ""

            val replacedByTime: String =
                display.replaceFirst(futureVariable, parseTime(timestamp, timeVariable, locale))
            parseDisplayMessage(replacedByTime, timestamp, locale)
        } else {
            // No placeholder is left, so the message is returned as it stands, which ends the
            // recursion.
            display
        }
    }

    /**
     * Formats the epoch-millisecond timestamp with the given pattern and locale in the default
     * time zone. An invalid pattern makes the SimpleDateFormat constructor throw
     * IllegalArgumentException.
     */
    private fun parseTime(date: Long, timeFormat: String, locale: Locale): String {
        return SimpleDateFormat(timeFormat, locale).format(Date(date))
    }

    /**
     * Sets the closing-reason badge, the calendar icon and the card background from the status. On
     * a full bind it runs after updateSchedule, so its icon choice is what calendar_iv finally
     * shows.
     */
    private fun updateStatus(appointmentCardWrapper: AppointmentCardWrapper) {
        val appointmentCardModel = appointmentCardWrapper.appointmentCardModel
        val permissionRead =
            appointmentCardModel.permissions.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_STATUS }?.read ?: false
        val status = appointmentCardModel.status
        val isArchiveAppointment = appointmentCardModel.isAppointmentArchived()
        val context = containerView.context

        if (permissionRead) {
            // The three closing statuses get their own icon. Any other status falls back to the
            // walk-in or schedule icon, chosen by schedule type alone.
            val icon = when (status) {
                AppointmentStatus.COMPLETED -> R.drawable.icon_appointment_completed
                AppointmentStatus.CANCELED -> R.drawable.icon_appointment_cancelled
                AppointmentStatus.COULD_NOT_CONNECT -> R.drawable.icon_appointment_could_not_contact
                else -> if (appointmentCardModel.scheduleType == ScheduleType.WALK_IN) {
                    R.drawable.ic_three_characters_plus_bg
                } else {
                    R.drawable.ic_schedule
                }
            }

            // Only COMPLETED is green; every other status gets medium_red.
            val color = ContextCompat.getColor(
                context,
                if (status == AppointmentStatus.COMPLETED) R.color.medium_green else R.color.medium_red
            )

            // Statuses other than the three closing reasons map to an empty string resource, so
            // their badge text is empty.
            val message = when (status) {
                AppointmentStatus.COMPLETED -> R.string.Appointment_CloseReason_Completed
                AppointmentStatus.CANCELED -> R.string.Appointment_CloseReason_Canceled
                AppointmentStatus.COULD_NOT_CONNECT -> R.string.Appointment_CloseReason_CouldNotConnectWithParticipants
                else -> R.string.empty_string
            }

            // The icon is made visible here because the no-permission branch sets it INVISIBLE,
            // and the view may be recycled from such a card.
            containerView.findViewById<ImageView>(R.id.calendar_iv).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.calendar_iv)
                .setImageResource(icon)
            containerView.findViewById<TextView>(R.id.closed_badge)
                .setTextColor(color)
            containerView.findViewById<TextView>(R.id.closed_badge)
                .text = context.getString(message)
        } else {
            // INVISIBLE rather than GONE hides the icon while keeping its space in the layout.
            containerView.findViewById<ImageView>(R.id.calendar_iv).visibility = View.INVISIBLE
            containerView.findViewById<TextView>(R.id.closed_badge).run {
                text = HIDDEN_FIELD_PATTERN
                setTextColor(ContextCompat.getColor(context, R.color.hard_grey))
            }
        }
        // Badge visibility depends only on whether the appointment is archived, so archived cards
        // without status permission still show the masked badge.
        containerView.findViewById<View>(R.id.closed_badge).visibility = if (isArchiveAppointment) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Archived cards get the hard_white background. Open cards are reset to transparent so a
        // recycled view drops the archived colour.
        containerView.findViewById<ConstraintLayout>(R.id.card_layout_container).setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isArchiveAppointment) {
                    R.color.hard_white
                } else {
                    android.R.color.transparent
                }
            )
        )
    }

    /**
     * Shows a badge for the most recent conversation, then refreshes the customer row, whose
     * waiting-room label depends on the conversation list.
     */
    private fun updateLastConversation(appointmentCardWrapper: AppointmentCardWrapper) {
        fun init(appointmentCardModel: AppointmentCardModel) {
            val lastConversationView = containerView.findViewById<TextView>(R.id.conversation_badge)
            val conversationPermission =
                appointmentCardModel.permissions.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_CONVERSATION }?.read ?: false

            // Conversations with status CREATED are ignored. The latest start wins, and on equal
            // start values maxByOrNull keeps the first one in list order.
            val lastConversation =
                appointmentCardModel.conversations.filter { it.status != ConversationStatus.CREATED }
                    .maxByOrNull { it.start }

            if (lastConversation != null && conversationPermission) {
                lastConversationView.visibility = View.VISIBLE
                val context = containerView.context
                lastConversationView.text = lastConversation.formatDate(context)
                // A status without an entry in statusConversationIcon passes 0, which
                // setCompoundDrawablesRelativeWithIntrinsicBounds treats as no drawable, so the
                // badge shows the date text without an icon.
                val icon = statusConversationIcon[lastConversation.status] ?: 0
                lastConversationView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            } else {
                lastConversationView.visibility = View.GONE
            }
            updateCustomer(appointmentCardModel)
        }

        appointmentCardWrapper.appointmentCardModel.run(::init)
    }

    private fun updateAttachments(appointmentCardWrapper: AppointmentCardWrapper) {
        containerView.findViewById<ImageView>(R.id.attachments_ic)
            .visibility = if (appointmentCardWrapper.appointmentCardModel.hasAttachments()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Summary and prescription icons are hidden from patients regardless of the model's flags.
     */
    private fun updateSummary(appointmentCardWrapper: AppointmentCardWrapper) {
        containerView.findViewById<ImageView>(R.id.summary_ic)
            .visibility =
            if (appointmentCardWrapper.appointmentCardModel.hasSummary
                && userType != UserType.PATIENT
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Same rule as the summary icon: shown only when hasPrescriptions is true and the user is not
     * a patient.
     */
    private fun updatePrescriptions(appointmentCardWrapper: AppointmentCardWrapper) {
        containerView.findViewById<ImageView>(R.id.prescriptions_ic)
            .visibility = if (appointmentCardWrapper.appointmentCardModel.hasPrescriptions
            && userType != UserType.PATIENT
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Maps the exact uppercase strings MALE and FEMALE to their icons. Any other value, including
     * lowercase variants and UNKNOWN, gets the unknown-gender icon.
     */
    @DrawableRes
    private fun getGenderAnonymousAvatarDrawableResId(
        marker: String
    ): Int =
        when (marker) {
            "MALE" -> R.drawable.male_avatar_white_14
            "FEMALE" -> R.drawable.ic_female_avatar_white_14
            else -> R.drawable.ic_gender_unknown_white
        }

    /**
     * Draws one avatar from either an image address or a marker constant. Branches are ordered so
     * markers are caught before the non-empty test, which would otherwise hand a marker to Glide.
     * After the markers it prefers a loaded image, then initials, then a gender icon.
     * userAvailability defaults to null, which never counts as unavailable.
     */
    private fun updateAvatar(
        avatar: String,
        initials: String,
        gender: String,
        target: AvatarView,
        showAvailability: Boolean,
        userAvailability: Int? = null
    ) {
        // The first flag is true only when availability is shown and the status equals
        // UNAVAILABLE. The second is true only for a real image, meaning a non-empty string that
        // is not one of the four markers.
        target.setupAvailabilityImageEffect(
            showAvailability && (userAvailability == UserAvailabilityStatus.UNAVAILABLE),
            avatar.isNotEmpty() &&
                    !listOf(
                        ANONYMOUS_AVATAR_PROVIDER,
                        ANONYMOUS_AVATAR_CUSTOMER,
                        ANONYMOUS_AVATAR_SUBJECT,
                        UNIDENTIFIED_AVATAR_SUBJECT
                    ).contains(avatar)
        )

        when {
            // anonymous avatars with a fixed icon
            avatar == ANONYMOUS_AVATAR_PROVIDER -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.icon = R.drawable.ic_stethoscope_white_14
            }
            avatar == ANONYMOUS_AVATAR_CUSTOMER -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.icon = R.drawable.ic_stethoscope_white_14
            }
            avatar == ANONYMOUS_AVATAR_SUBJECT -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.icon = R.drawable.male_avatar_white_14
            }

            // anonymous avatars with gender avatar
            avatar == UNIDENTIFIED_AVATAR_SUBJECT -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.icon = getGenderAnonymousAvatarDrawableResId(gender)
            }

            // A real image: padding is removed and initials are cleared, so neither carries over
            // from a previous bind. Glide then loads the address into the inner image with a
            // circular crop.
            avatar.isNotEmpty() -> {
                target.run {
                    iconPadding = 0
                    setInitials("")
                    Glide.with(target)
                        .load(avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(target.image)
                }
            }

            // Initials are used only when there is no image. Provider and customer rows always
            // pass gender UNKNOWN, so if their initials are empty they fall through to the group
            // icon.
            initials.isNotEmpty() -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.setInitials(initials)
            }

            // Gender is compared as exact uppercase text; a value other than UNKNOWN, MALE or
            // FEMALE matches none of these branches, so no icon is set here.
            gender == "UNKNOWN" -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.icon = R.drawable.ic_group_white_14
            }

            gender == "MALE" -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.icon = R.drawable.male_avatar_white_14
            }

            gender == "FEMALE" -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding)
                        .toInt()
                target.icon = R.drawable.ic_female_avatar_white_14
            }
        }
    }
}

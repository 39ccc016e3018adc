/*
 * Binds one appointment card in the appointment list from an AppointmentCardWrapper. It fills in
 * the service, subject, schedule or estimated time, status, last call, attachments, missing-files
 * and group badges, and it hides fields the user's permissions don't allow. A full bind runs every
 * updater in payloadAction and attaches the click listener. A partial bind runs only the updaters
 * for the changed payloads, so each updater must fully reset the views it owns, because holders
 * are recycled. Schedule text can hold estimatedTime placeholders, which parseDisplayMessage fills
 * from the estimate timestamp and the current app locale.
 */
package com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityImageEffect
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.appointments.presentation.extension.hasAttachments
import com.elravia.telemed.components.appointments.presentation.extension.formatDate
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListAdapterPayloads
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.common.AvatarView
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.utils.formatSchedule
import com.elravia.telemed.components.utils.getClosedTimeString
import com.elravia.telemed.components.utils.UserInfoHelper
import com.elravia.telemed.components.utils.extentions.getGroupPositionTuple
import com.elravia.telemed.components.utils.extentions.hasSuccessfulConversation
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.components.utils.extentions.isOngoing
import com.elravia.telemed.components.utils.extentions.isOverdue
import com.elravia.telemed.components.utils.extentions.isVisibleMissingFiles
import com.elravia.telemed.core.language.FemiLanguageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * The listener is nullable, and a card click does nothing when none is given. All view lookups go
 * through containerView on each update instead of cached fields.
 */
class ClalitPatientCardViewHolder(
    containerView: View,
    private val listener: AppointmentListAdapter.Listener?
) : AppointmentCardViewHolder(containerView) {

    companion object {
        /**
         * Text shown in place of a subject, schedule or status the user has no read permission
         * for, always drawn in hard_grey.
         */
        const val HIDDEN_FIELD_PATTERN = "*****"
        /**
         * Subject descriptions longer than this are cut to the first 30 characters when used as
         * the display name.
         */
        const val MAXIMUM_USER_DESCRIPTION_LENGTH = 30

        //Doctor without photo
        const val ANONYMOUS_AVATAR_PROVIDER = "anonymous_avatar_provider"

        //Customer without photo
        const val ANONYMOUS_AVATAR_CUSTOMER = "anonymous_avatar_customer"

        //Patient without photo when user does not have permission to read the subject
        const val ANONYMOUS_AVATAR_SUBJECT = "anonymous_avatar_subject"

        //Patient avatar was not identified (external user or user is missing)
        const val UNIDENTIFIED_AVATAR_SUBJECT = "unidentified_avatar_subject"

        /**
         * Lazily matches any placeholder of the form {estimatedTime (format)}, including the
         * MINUTES_LEFT one.
         */
        val FUTURE_REG = """(\{estimatedTime \(.+?\)\})""".toRegex()
        /**
         * Matches only the {estimatedTime (MINUTES_LEFT)} placeholder, which is replaced by a
         * minute count rather than a formatted date.
         */
        val TODAY_REG = """(\{estimatedTime \(MINUTES_LEFT\)\})""".toRegex()
        /**
         * Greedy match of the parenthesized part of a placeholder, used to pull out the date
         * format between the brackets.
         */
        val TIME_FORMAT_REG = """\(.+\)""".toRegex()
    }

    // Label the layout gives the schedule title, restored when no estimated message is shown.
    private val defaultScheduleTitle: CharSequence =
        containerView.findViewById<TextView>(R.id.schedule_title_tv).text

    /**
     * mapOf keeps insertion order, so a full bind runs updateService through updateGroupInfoBadge
     * in this order, and updateSchedule runs twice because both Schedule and Ticks point to it.
     * updateEstimatedTime runs after updateSchedule, so its text and color win when both apply.
     */
    private val payloadAction: Map<AppointmentListAdapterPayloads, (AppointmentCardWrapper) -> Unit> = mapOf(
        AppointmentListAdapterPayloads.Service to ::updateService,
        AppointmentListAdapterPayloads.Subject to ::updateSubject,
        AppointmentListAdapterPayloads.Schedule to ::updateSchedule,
        AppointmentListAdapterPayloads.Ticks to ::updateSchedule,
        AppointmentListAdapterPayloads.EstimatedTime to ::updateEstimatedTime,
        AppointmentListAdapterPayloads.Status to ::updateStatus,
        AppointmentListAdapterPayloads.LastConversation to ::updateLastConversation,
        AppointmentListAdapterPayloads.Attachments to ::updateAttachments,
        AppointmentListAdapterPayloads.MissingFiles to ::updateMissingFiles,
        AppointmentListAdapterPayloads.GroupInfo to ::updateGroupInfoBadge
    )

    override fun bind(appointmentCardWrapper: AppointmentCardWrapper) {
        // Runs every updater so that each view is reset from this model, leaving nothing over from
        // the item this recycled holder showed before.
        payloadAction.values.forEach {
            it(appointmentCardWrapper)
        }

        // The listener is replaced on every full bind so that the click reports the model
        // currently shown and not a stale one.
        containerView.setOnClickListener {
            listener?.onOpenCardClicked(appointmentCardWrapper.appointmentCardModel)
        }
    }

    override fun bind(appointmentCardWrapper: AppointmentCardWrapper, payloads: List<AppointmentListAdapterPayloads>) {
        // An empty payload list means a full rebind, for example on a first bind or a change
        // without payload details.
        if (payloads.isEmpty()) {
            bind(appointmentCardWrapper)
        } else {
            // Payloads without an updater are skipped, and a payload repeated in the list runs its
            // updater again.
            payloads.mapNotNull { payloadAction[it] }.forEach { it(appointmentCardWrapper) }
        }
    }

    private fun updateMissingFiles(appointmentCardWrapper: AppointmentCardWrapper) {
        // The text and the icon are driven by the same flag, so they are always shown or hidden
        // together.
        val isVisibleMissingFiles = appointmentCardWrapper.appointmentCardModel.isVisibleMissingFiles()
        containerView.findViewById<View>(R.id.missing_files_tv).visibility =
            if (isVisibleMissingFiles) View.VISIBLE else View.GONE
        containerView.findViewById<View>(R.id.missing_files_ic).visibility =
            if (!isVisibleMissingFiles) View.GONE else View.VISIBLE
    }

    private fun updateGroupInfoBadge(appointmentCardWrapper: AppointmentCardWrapper) {
        val groupBadge = containerView.findViewById<TextView>(R.id.group_appointment_badge)
        val appointment = appointmentCardWrapper.appointmentCardModel
        appointment.group?.let { group ->
            val (groupPosition, groupCount) = appointment.getGroupPositionTuple()
            if (groupPosition != 0) {
                groupBadge.visibility = View.VISIBLE
                // The label is formatted from position and count, for example 2 and 3 fill the
                // string as the second of three appointments.
                groupBadge.text = containerView.resources.getString(
                    R.string.Appointments_AppointmentCard_GroupOfAppointments_Label_Mobile,
                    groupPosition,
                    groupCount
                )
            } else {
                groupBadge.visibility = View.GONE
            }
        } ?: run {
            groupBadge.visibility = View.GONE
        }
    }

    private fun updateService(appointmentCardWrapper: AppointmentCardWrapper) {
        containerView.findViewById<TextView>(R.id.service_name_tv)
            .text = appointmentCardWrapper.appointmentCardModel.serviceName
    }

    private fun updateSubject(appointmentCardWrapper: AppointmentCardWrapper) {
        val appointmentCardModel = appointmentCardWrapper.appointmentCardModel
        containerView.findViewById<Group>(R.id.subject_group).visibility = View.VISIBLE
        // A missing APPOINTMENTS_SUBJECTS permission entry counts as no read access.
        val canReadSubject = appointmentCardModel.permissions.find {
            it.resourceCode == ResourceCode.APPOINTMENTS_SUBJECTS
        }?.read ?: false

        if (canReadSubject) {
            val subject = appointmentCardModel.appointmentSubject
            val appointmentSubject = containerView.findViewById<TextView>(R.id.subject_name_tv)
            val userModel = subject.userModel
            // Name fallback order: a registered user with a non-empty id gets a formatted name,
            // then the external user's name, then the description cut to 30 characters, then the
            // external user's id, and otherwise an empty string.
            appointmentSubject.text = when {
                !userModel?.id.isNullOrEmpty() -> userModel?.let {
                    formatName(
                        appointmentSubject.context.resources,
                        it.title,
                        it.firstName,
                        it.lastName,
                        it.middleName
                    )
                } ?: ""

                !subject.externalUser?.name.isNullOrEmpty() -> subject.externalUser?.name

                subject.description.isNotEmpty() -> subject.description.take(MAXIMUM_USER_DESCRIPTION_LENGTH)
                subject.externalUser?.id?.isEmpty() == false -> subject.externalUser.id

                else -> ""
            }
            // The color is set on every bind because the no-permission branch turns the same view
            // grey.
            appointmentSubject.setTextColor(
                ContextCompat.getColor(
                    appointmentSubject.context,
                    R.color.medium_black
                )
            )

            // Registered users get their own avatar, initials and gender. Anyone else gets the
            // unidentified marker, which makes updateAvatar pick a gender icon, with "UNKNOWN"
            // when no external gender is set.
            if (!userModel?.id.isNullOrEmpty()) {
                userModel?.let {
                    updateAvatar(
                        it.avatar,
                        UserInfoHelper.getUserIconText(it.firstName, it.lastName),
                        it.gender, containerView.findViewById(R.id.subject_avatar),
                        false
                    )
                }
            } else {
                val gender = subject.externalUser?.gender ?: "UNKNOWN"
                updateAvatar(
                    UNIDENTIFIED_AVATAR_SUBJECT,
                    "",
                    gender, containerView.findViewById(R.id.subject_avatar),
                    false
                )
            }
        } else {
            val appointmentSubject = containerView.findViewById<TextView>(R.id.subject_name_tv)
            appointmentSubject.text = HIDDEN_FIELD_PATTERN
            appointmentSubject.setTextColor(
                ContextCompat.getColor(
                    appointmentSubject.context,
                    R.color.hard_grey
                )
            )
            // Without read access the avatar is always the anonymous subject icon, whatever the
            // real subject is.
            updateAvatar(ANONYMOUS_AVATAR_SUBJECT, "", "UNKNOWN", containerView.findViewById(R.id.subject_avatar), false)
        }
    }

    private fun updateSchedule(appointmentCardWrapper: AppointmentCardWrapper) {
        val appointmentCardModel = appointmentCardWrapper.appointmentCardModel
        val schedule = appointmentCardModel.schedule
        // For an archived card the date needs APPOINTMENTS_STATUS read access, while an active
        // card always passes. A missing permission entry yields false.
        val canReadArchiveAppointmentDate = (if (appointmentCardModel.isAppointmentArchived())
            appointmentCardModel.permissions.find {
                it.resourceCode == ResourceCode.APPOINTMENTS_STATUS
            }?.read else true) ?: false
        // The schedule is readable only when the check above passes and APPOINTMENTS_SCHEDULE is
        // also readable.
        val canReadAppointmentFiles = (if (canReadArchiveAppointmentDate)
            appointmentCardModel.permissions.find {
                it.resourceCode == ResourceCode.APPOINTMENTS_SCHEDULE
            }?.read else false) ?: false
        // True only when estimate tick data exists and carries a non-empty display message.
        val hasEstimatedTimeMessage = appointmentCardWrapper.estimateTickData?.appointmentEstimatedTime
            ?.displayMessage.isNullOrEmpty().not()

        // Walk-in appointments that are not archived show the waiting-in-queue text
        if (appointmentCardModel.scheduleType == ScheduleType.WALK_IN &&
            !appointmentCardModel.isAppointmentArchived()
        ) {
            // This branch does not check permissions, so a waiting walk-in shows the queue text
            // even to users who can't read the schedule.
            val appointmentSchedule = containerView.findViewById<TextView>(R.id.schedule_tv)
            appointmentSchedule.text =
                appointmentSchedule.context.getString(R.string.Appointments_WalkInIndication_WaitingInQueue)
            appointmentSchedule.setTextColor(
                ContextCompat.getColor(
                    appointmentSchedule.context,
                    R.color.medium_black
                )
            )
            val scheduleTitle = containerView.findViewById<View>(R.id.schedule_title_tv)
            scheduleTitle.visibility = View.GONE
        } else if (canReadAppointmentFiles) {
            val appointmentSchedule = containerView.findViewById<TextView>(R.id.schedule_tv)
            // Order matters: an archived card shows its close time, then an estimate message takes
            // priority over the planned time range.
            val scheduleText = when {
                appointmentCardModel.isAppointmentArchived() ->
                    appointmentCardModel.completedTimestamp.toLong().getClosedTimeString(
                        appointmentSchedule.context
                    )
                hasEstimatedTimeMessage -> appointmentCardWrapper.run {
                    // The non-null assertion relies on hasEstimatedTimeMessage, which is true only
                    // when estimateTickData is present.
                    estimateTickData!!.appointmentEstimatedTime.let {
                        parseDisplayMessage(
                            it.displayMessage,
                            it.estimatedTimestamp.toLong(),
                            FemiLanguageManager.getInstance(appointmentSchedule.context).currentLocale
                        )
                    }
                }
                else -> formatSchedule(
                    appointmentSchedule.context,
                    schedule.startTime.toLong(),
                    schedule.endTime.toLong()
                )
            }
            appointmentSchedule.text = scheduleText
            appointmentSchedule.setTextColor(
                ContextCompat.getColor(
                    appointmentSchedule.context,
                    R.color.medium_black
                )
            )
            // An empty result, for example a display message that is only whitespace-free empty
            // text after parsing, hides the line instead of leaving a blank row.
            appointmentSchedule.visibility = if (scheduleText.isEmpty()) View.GONE else View.VISIBLE
            val scheduleTitle = containerView.findViewById<View>(R.id.schedule_title_tv)
            scheduleTitle.visibility = if (appointmentCardModel.isAppointmentArchived())
                View.GONE else View.VISIBLE
            // When the estimate takes the main line, the planned start–end range moves into the
            // title view. Otherwise the layout's original label is put back, since a recycled
            // holder may still show a range there.
            if (hasEstimatedTimeMessage) {
                val appointmentScheduleTitle =
                    containerView.findViewById<TextView>(R.id.schedule_title_tv)
                appointmentScheduleTitle.text = formatSchedule(
                    containerView.context,
                    schedule.startTime.toLong(),
                    schedule.endTime.toLong()
                )
            } else {
                containerView.findViewById<TextView>(R.id.schedule_title_tv).text = defaultScheduleTitle
            }
        } else {
            // Without read access both the time and its title are hidden behind the placeholder.
            val appointmentSchedule = containerView.findViewById<TextView>(R.id.schedule_tv)
            appointmentSchedule.text = HIDDEN_FIELD_PATTERN
            appointmentSchedule.setTextColor(
                ContextCompat.getColor(
                    appointmentSchedule.context,
                    R.color.hard_grey
                )
            )
            val scheduleTitle = containerView.findViewById<View>(R.id.schedule_title_tv)
            scheduleTitle.visibility = View.GONE
        }

        // The overdue badge needs readable schedule data, an overdue, active, scheduled card with
        // no successful conversation, and estimate data that is present but empty. It stays hidden
        // when estimateTickData is null, because the null let result is not equal to true.
        val overdueBadge = containerView.findViewById<View>(R.id.overdue_badge)
        overdueBadge.visibility = if (
            canReadAppointmentFiles &&
            appointmentCardModel.isOverdue() &&
            !appointmentCardModel.isAppointmentArchived() &&
            appointmentCardModel.scheduleType == ScheduleType.SCHEDULED &&
            !appointmentCardModel.hasSuccessfulConversation() &&
            appointmentCardWrapper.estimateTickData?.appointmentEstimatedTime?.let {
                it.estimatedTimestamp == 0.0 && it.displayMessage.isEmpty()
            } == true
        )
            View.VISIBLE else View.GONE
    }

    /**
     * Redraws the estimate line on its own so that timer ticks don't need a full schedule update.
     * The schedule and title are shown only for cards that are not ongoing, not archived and have
     * APPOINTMENTS_SCHEDULE read access.
     */
    private fun updateEstimatedTime(appointmentCardWrapper: AppointmentCardWrapper) {
        // With no message this method changes no text and only recomputes the overdue badge below,
        // leaving the schedule line as updateSchedule set it.
        if (!appointmentCardWrapper.estimateTickData?.appointmentEstimatedTime?.displayMessage.isNullOrEmpty()) {
            appointmentCardWrapper.estimateTickData?.apply {
                if (
                    !appointmentCardWrapper.appointmentCardModel.isOngoing() &&
                    !appointmentCardWrapper.appointmentCardModel.isAppointmentArchived() &&
                    appointmentCardWrapper.appointmentCardModel.permissions.find {
                        it.resourceCode == ResourceCode.APPOINTMENTS_SCHEDULE
                    }?.read == true
                ) {
                    val scheduleTitle = containerView.findViewById<View>(R.id.schedule_title_tv)
                    scheduleTitle.visibility = View.VISIBLE
                    val appointmentScheduleTitle =
                        containerView.findViewById<TextView>(R.id.schedule_title_tv)
                    appointmentScheduleTitle.text = formatSchedule(
                        containerView.context,
                        appointmentCardWrapper.appointmentCardModel.schedule.startTime.toLong(),
                        appointmentCardWrapper.appointmentCardModel.schedule.endTime.toLong()
                    )

                    val appointmentSchedule = containerView.findViewById<TextView>(R.id.schedule_tv)
                    appointmentSchedule.visibility = View.VISIBLE

                    val currentLocale = FemiLanguageManager.getInstance(appointmentSchedule.context).currentLocale
                    appointmentSchedule.text = parseDisplayMessage(
                        appointmentEstimatedTime.displayMessage,
                        appointmentEstimatedTime.estimatedTimestamp.toLong(),
                        currentLocale
                    )
                    // A non-empty displayStyleColor must be a string Color.parseColor accepts,
                    // such as "#RRGGBB". An empty one falls back to the default text color.
                    val displayStyleColor = appointmentEstimatedTime.displayStyleColor
                    if (displayStyleColor.isEmpty()) {
                        appointmentSchedule.setTextColor(
                            ContextCompat.getColor(
                                appointmentSchedule.context,
                                R.color.medium_black
                            )
                        )
                    } else {
                        appointmentSchedule.setTextColor(Color.parseColor(displayStyleColor))
                    }
                }
            }
        }
        // Same overdue rule as in updateSchedule, written out inline, so the badge stays in step
        // whichever of the two payloads arrives.
        val overdueBadge = containerView.findViewById<View>(R.id.overdue_badge)
        overdueBadge.visibility = if (
            (
                if (appointmentCardWrapper.appointmentCardModel.isAppointmentArchived())
                    appointmentCardWrapper.appointmentCardModel.permissions.find {
                        it.resourceCode == ResourceCode.APPOINTMENTS_STATUS
                    }?.read
                else true
                ) == true &&
            (
                appointmentCardWrapper.appointmentCardModel.permissions.find {
                    it.resourceCode == ResourceCode.APPOINTMENTS_SCHEDULE
                }?.read
                ) == true &&
            appointmentCardWrapper.appointmentCardModel.isOverdue() &&
            !appointmentCardWrapper.appointmentCardModel.isAppointmentArchived() &&
            appointmentCardWrapper.appointmentCardModel.scheduleType == ScheduleType.SCHEDULED &&
            !appointmentCardWrapper.appointmentCardModel.hasSuccessfulConversation() &&
            appointmentCardWrapper.estimateTickData?.appointmentEstimatedTime?.let {
                it.estimatedTimestamp == 0.0 && it.displayMessage.isEmpty()
            } == true
        )
            View.VISIBLE else View.GONE
    }

    /**
     * Replaces placeholders one at a time and recurses on the result until none remain, so a
     * message with two tokens takes three calls. The MINUTES_LEFT token is checked first because
     * FUTURE_REG also matches it, and it must get a minute count rather than be used as a date
     * format.
     */
    private fun parseDisplayMessage(displayMessage: String, timestamp: Long, locale: Locale): String {
        val futureResult = FUTURE_REG.find(displayMessage)
        val futureTime = futureResult?.value
        val todayResult = TODAY_REG.find(displayMessage)
        val todayTime = todayResult?.value

        return when {
            !todayTime.isNullOrEmpty() ->
                parseDisplayMessage(
                    displayMessage.replaceFirst(
                        todayTime,
                        max(timestamp - System.currentTimeMillis(), 60_000L)
                            .run {
                                TimeUnit.MINUTES.convert(this, TimeUnit.MILLISECONDS).toString()
                            }
                    ),
                    timestamp,
                    locale
                )

            !futureTime.isNullOrEmpty() -> {
                // For the token {estimatedTime (HH:mm)} the parenthesized match is "(HH:mm)", and
                // dropping the first and last characters leaves the format "HH:mm".
                val pattern =
                    TIME_FORMAT_REG.find(futureTime)?.value?.drop(1)?.dropLast(1) ?: ""
                parseDisplayMessage(
                    displayMessage.replaceFirst(futureTime, parseTime(timestamp, pattern, locale)),
                    timestamp,
                    locale
                )
            }

            else -> displayMessage
        }
    }

    /**
     * Formats the timestamp in milliseconds with the given pattern and locale, using the device's
     * default time zone.
     */
    private fun parseTime(date: Long, timeFormat: String, locale: Locale): String {
        return SimpleDateFormat(timeFormat, locale)
            .format(Date(date))
    }

    private fun updateStatus(appointmentCardWrapper: AppointmentCardWrapper) {
        val appointmentCardModel = appointmentCardWrapper.appointmentCardModel
        // Status icon and reason text need APPOINTMENTS_STATUS read access. A missing permission
        // entry hides them.
        val canReadArchiveAppointmentDate =
            appointmentCardModel.permissions.find {
                it.resourceCode == ResourceCode.APPOINTMENTS_STATUS
            }?.read ?: false
        val status = appointmentCardModel.status
        val isClosed = appointmentCardModel.isAppointmentArchived()
        val context = containerView.context
        if (canReadArchiveAppointmentDate) {
            val scheduleIcon = when (status) {
                AppointmentStatus.COMPLETED -> R.drawable.icon_appointment_completed
                AppointmentStatus.COULD_NOT_CONNECT -> R.drawable.icon_appointment_could_not_contact
                AppointmentStatus.CANCELED -> R.drawable.icon_appointment_cancelled
                else -> R.drawable.ic_clock_schedule
            }
            // Only COMPLETED is green. Every other status, including still-open ones, gets red,
            // but the badge is only visible for archived cards.
            val closeStatusColor = ContextCompat.getColor(
                context,
                if (status == AppointmentStatus.COMPLETED) R.color.medium_green else R.color.medium_red
            )
            val closedBadgeText = when (status) {
                AppointmentStatus.COMPLETED -> R.string.Appointment_CloseReason_Completed
                AppointmentStatus.CANCELED -> R.string.Appointment_CloseReason_Canceled
                AppointmentStatus.COULD_NOT_CONNECT
                -> R.string.Appointment_CloseReason_CouldNotConnectWithParticipants
                else -> R.string.empty_string
            }
            containerView.findViewById<ImageView>(R.id.schedule_iv).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.schedule_iv).setImageResource(scheduleIcon)
            containerView.findViewById<TextView>(R.id.closed_badge).setTextColor(closeStatusColor)
            containerView.findViewById<TextView>(R.id.closed_badge).text = context.getString(closedBadgeText)
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift for
            // users without access.
            containerView.findViewById<ImageView>(R.id.schedule_iv).visibility = View.INVISIBLE
            containerView.findViewById<TextView>(R.id.closed_badge).text = HIDDEN_FIELD_PATTERN
            containerView.findViewById<TextView>(R.id.closed_badge)
                .setTextColor(ContextCompat.getColor(context, R.color.hard_grey))
        }
        val closedBadge = containerView.findViewById<View>(R.id.closed_badge)
        // Visibility depends only on whether the card is archived, so without permission an
        // archived card still shows the badge with the placeholder.
        closedBadge.visibility = if (!isClosed) View.GONE else View.VISIBLE

        val cardLayout = containerView.findViewById<ConstraintLayout>(R.id.card_layout_container)
        // The background is set in both cases so that a recycled holder doesn't keep the
        // closed-card tint.
        val color = if (isClosed) R.color.hard_white else android.R.color.transparent
        cardLayout.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    private fun updateLastConversation(appointmentCardWrapper: AppointmentCardWrapper) {
        val appointmentCardModel = appointmentCardWrapper.appointmentCardModel
        val conversationBadge = containerView.findViewById<TextView>(R.id.conversation_badge)
        val canReadCommunication = appointmentCardModel.permissions.find {
            it.resourceCode == ResourceCode.APPOINTMENTS_CONVERSATION
        }?.read ?: false
        // Conversations still in CREATED status are ignored, and the one with the latest start is
        // shown. An empty list or no read access hides the badge.
        val lastConversation = appointmentCardModel.conversations.filter {
            it.status != ConversationStatus.CREATED
        }.maxByOrNull { it.start }

        if (lastConversation != null && canReadCommunication) {
            conversationBadge.visibility = View.VISIBLE
            val context = containerView.context
            conversationBadge.text = lastConversation.formatDate(context)
            // A status with no entry in statusConversationIcon gives 0, which clears the start
            // drawable.
            val icon: Int? = statusConversationIcon[lastConversation.status]
            conversationBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
        } else {
            conversationBadge.visibility = View.GONE
        }
    }

    private fun updateAttachments(appointmentCardWrapper: AppointmentCardWrapper) {
        containerView.findViewById<ImageView>(R.id.attachments_ic).visibility = if (
            appointmentCardWrapper.appointmentCardModel.hasAttachments()
        )
            View.VISIBLE else View.GONE
    }

    /**
     * Maps the external user's gender string to an icon. Any value other than "MALE" or "FEMALE",
     * null included, gets the unknown-gender icon.
     */
    private fun getGenderAnonymousAvatarDrawableResId(gender: String?): Int {
        return when (gender) {
            "MALE" -> R.drawable.male_avatar_white_14
            "FEMALE" -> R.drawable.ic_female_avatar_white_14
            else -> R.drawable.ic_gender_unknown_white
        }
    }

    /**
     * Chooses between a fixed icon, a remote image, initials or a gender icon for an AvatarView.
     * The avatar string may be a marker constant from the companion or an image address for Glide.
     */
    private fun updateAvatar(
        avatar: String?,
        initials: String,
        gender: String?,
        target: AvatarView,
        showAvailability: Boolean,
        userAvailability: Int? = null
    ) {
        // The second flag is true only for a real image value, meaning non-empty and not one of
        // the four marker constants. The first flag can only be true when availability display is
        // requested, which no caller in this class does.
        target.setupAvailabilityImageEffect(
            showAvailability && userAvailability == UserAvailabilityStatus.UNAVAILABLE,
            !avatar.isNullOrEmpty() && !listOf(
                ANONYMOUS_AVATAR_PROVIDER,
                ANONYMOUS_AVATAR_CUSTOMER,
                ANONYMOUS_AVATAR_SUBJECT,
                UNIDENTIFIED_AVATAR_SUBJECT
            ).contains(avatar)
        )
        // Branch order decides the result: marker constants first, then a real image, then
        // initials, then gender. A null or empty avatar with empty initials and a gender other
        // than the three listed leaves the view unchanged.
        when {
            avatar == ANONYMOUS_AVATAR_PROVIDER -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setIcon(R.drawable.ic_stethoscope_white_14)
            }
            avatar == ANONYMOUS_AVATAR_CUSTOMER -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setIcon(R.drawable.ic_stethoscope_white_14)
            }
            avatar == ANONYMOUS_AVATAR_SUBJECT -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setIcon(R.drawable.male_avatar_white_14)
            }
            avatar == UNIDENTIFIED_AVATAR_SUBJECT -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setIcon(getGenderAnonymousAvatarDrawableResId(gender))
            }
            !avatar.isNullOrEmpty() -> {
                // A loaded photo fills the view without padding, and the initials are cleared so
                // they don't show over the image.
                target.iconPadding = 0
                target.setInitials("")
                Glide.with(target).load(avatar).apply(
                    RequestOptions.circleCropTransform()
                ).into(target.image)
            }
            initials.isNotEmpty() -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setInitials(initials)
            }
            gender == "UNKNOWN" -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setIcon(R.drawable.ic_group_white_14)
            }
            gender == "MALE" -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setIcon(R.drawable.male_avatar_white_14)
            }
            gender == "FEMALE" -> {
                target.iconPadding =
                    containerView.resources.getDimension(R.dimen.appointment_card_avatar_padding).toInt()
                target.setIcon(R.drawable.ic_female_avatar_white_14)
            }
        }
    }

    // Conversation status code to badge icon
    private val statusConversationIcon: Map<Int, Int> = mapOf(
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
}

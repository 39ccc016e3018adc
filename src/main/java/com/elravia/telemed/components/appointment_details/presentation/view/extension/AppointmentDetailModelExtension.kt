/*
 * Derives what the appointment details screen may show or allow, and which countdown stage an
 * appointment's start falls into. The permission checks combine closed status, the first role
 * entry for a resource code, and whether any conversation has reached one of four statuses. The
 * countdown code starts from a stage and an appointment start time in epoch milliseconds.
 * getUpcomingTickTimeModel then walks forward through the stages, rebuilding the model each step
 * through getStageEndTimestamp and getTickInterval, until the start no longer lies before that
 * stage's boundary. All boundaries are read from the device clock and the system default time zone
 * at call time, so results change as time passes.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.extension

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.UpcomingStage
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsConversationModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.model.CallTimeModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters

private fun AppointmentDetailsModel.getStartTimeMillis() = schedule.startTime

/**
 * CANCELED, COMPLETED and COULD_NOT_CONNECT all count as closed, and every permission check below
 * returns false for them first.
 */
fun AppointmentDetailsModel.isClosed(): Boolean = status == AppointmentStatus.CANCELED || status == AppointmentStatus.COMPLETED || status == AppointmentStatus.COULD_NOT_CONNECT

fun AppointmentDetailsModel.isScheduled(): Boolean = service.serviceConfig.scheduleType == ScheduleType.SCHEDULED

fun AppointmentDetailsModel.isWalkIn(): Boolean = service.serviceConfig.scheduleType == ScheduleType.WALK_IN

/**
 * Compares the current epoch milliseconds with the scheduled start, so a start exactly equal to
 * now is not in the future.
 */
fun AppointmentDetailsModel.isInFuture(): Boolean = System.currentTimeMillis() < getStartTimeMillis()

fun AppointmentDetailsModel.canModifySummary(): Boolean {
    if (isClosed()) return false
    // Only the first role entry with this resource code is consulted; a missing entry yields
    // false.
    val canCreateConversationFollowUp = permissions.roleResources.firstOrNull { role ->
        role.resourceCode == ResourceCode.APPOINTMENTS_SUMMARY
    }?.update ?: false

    // The update right alone is not enough: at least one conversation must be CONNECTING,
    // IN_PROGRESS, ENDED or DISCONNECTED. An existing summary grants access on its own.
    val conversationInProgressOrScheduledOrSubmittedOrInQueue =
        canCreateConversationFollowUp && this.conversations.any { it.status in listOf(ConversationStatus.CONNECTING, ConversationStatus.IN_PROGRESS, ConversationStatus.ENDED, ConversationStatus.DISCONNECTED) }
    return conversationInProgressOrScheduledOrSubmittedOrInQueue || hasSummary
}

fun AppointmentDetailsModel.canCreatePrescriptions(): Boolean {
    if (isClosed()) return false
    // Both the create and the update flags of the same first prescriptions role entry must be
    // true, together with a conversation in one of the four listed statuses.
    val canCreatePrescription = permissions.roleResources.firstOrNull { role ->
        role.resourceCode == ResourceCode.APPOINTMENTS_PRESCRIPTIONS
    }?.create ?: false
    val canUpdatePrescription = permissions.roleResources.firstOrNull { role ->
        role.resourceCode == ResourceCode.APPOINTMENTS_PRESCRIPTIONS
    }?.update ?: false

    val conversationInProgressOrScheduledOrSubmittedOrInQueue =
        canCreatePrescription && this.conversations.any { it.status in listOf(ConversationStatus.CONNECTING, ConversationStatus.IN_PROGRESS, ConversationStatus.ENDED, ConversationStatus.DISCONNECTED) }
    return canUpdatePrescription && conversationInProgressOrScheduledOrSubmittedOrInQueue
}

fun AppointmentDetailsModel.canUpdatePrescriptions(): Boolean {
    // Existing prescriptions keep this true even when canCreatePrescriptions is false, as long as
    // the appointment is not closed.
    return !isClosed() && (canCreatePrescriptions() || hasPrescriptions)
}

fun AppointmentDetailsModel.canDeletePrescriptions(): Boolean {
    if (isClosed()) return false
    // Mirrors canCreatePrescriptions but gates on the delete flag only.
    val canDeletePrescription = permissions.roleResources.firstOrNull { role ->
        role.resourceCode == ResourceCode.APPOINTMENTS_PRESCRIPTIONS
    }?.delete ?: false

    val conversationInProgressOrScheduledOrSubmittedOrInQueue =
        canDeletePrescription && this.conversations.any { it.status in listOf(ConversationStatus.CONNECTING, ConversationStatus.IN_PROGRESS, ConversationStatus.ENDED, ConversationStatus.DISCONNECTED) }
    return conversationInProgressOrScheduledOrSubmittedOrInQueue
}

fun AppointmentDetailsModel.isVisibleMissingFiles(): Boolean {
    // Shown only while file prerequisites are INCOMPLETE and the appointment is not archived.
    return filePrerequisiteStatus == FilePrerequisiteStatusEnum.INCOMPLETE && !isAppointmentArchived()
}

fun AppointmentDetailsModel.getLastConversation(): AppointmentDetailsConversationModel? {
    // CREATED conversations are ignored; among the rest the latest start wins, and with none left
    // the result is null.
    return conversations.filterNot {
        it.status == ConversationStatus.CREATED
    }.maxByOrNull { it.start }
}

fun AppointmentDetailsModel.getPendingConversation(): AppointmentDetailsConversationModel? {
    // Returns the first PENDING conversation in list order, or null.
    return conversations.firstOrNull {
        it.status == ConversationStatus.PENDING
    }
}

/**
 * Weeks are taken to begin on Monday for every week boundary below.
 */
private fun getFirstDayOfWeek(): DayOfWeek = DayOfWeek.MONDAY

/**
 * 0 = Someday
 * 1 = Next week
 * 2 = This week
 * 3 = Tomorrow
 * 4 = Today
 * 5 = Current hour
 * 6 = Now
 * 7 = Overdue
 */
fun getUpcomingTickTimeModel(stageStateModel: CallTimeModel): CallTimeModel {
    // Each true clause moves one stage forward and checks again, so the recursion ends at the
    // first stage whose boundary the start is not before, or at a stage with no clause here. Given
    // the numbering above, take an appointment tomorrow at 10:00 and stage SOMEDAY. It is before
    // the Someday start, then before next Monday, then before the day after tomorrow, so it moves
    // on to TOMORROW. It is not before tomorrow's midnight, so it stops at TOMORROW.
    return if (stageStateModel.stage == UpcomingStage.SOMEDAY && isBeforeSomeDay(stageStateModel.appointmentStartTimestamp) ||
        stageStateModel.stage == UpcomingStage.NEXT_WEEK && isBeforeNextWeek(stageStateModel.appointmentStartTimestamp) ||
        stageStateModel.stage == UpcomingStage.THIS_WEEK && isBeforeThisWeek(stageStateModel.appointmentStartTimestamp) ||
        stageStateModel.stage == UpcomingStage.TOMORROW && isBeforeTomorrow(stageStateModel.appointmentStartTimestamp) ||
        stageStateModel.stage == UpcomingStage.TODAY && isBeforeToday(stageStateModel.appointmentStartTimestamp) ||
        stageStateModel.stage == UpcomingStage.THIS_HOUR && isBeforeThisHour(stageStateModel.appointmentStartTimestamp) ||
        stageStateModel.stage == UpcomingStage.NOW && isBeforeNow(stageStateModel.appointmentStartTimestamp)
    ) {
        // The stage increases on every call, and OVERDUE has no clause, so the recursion always
        // terminates.
        getUpcomingTickTimeModel(getNextCallTickTimeModel(stageStateModel))
    } else {
        stageStateModel
    }
}

fun isBeforeSomeDay(appointmentStartTimeMillis: Long): Boolean {
    val someDayStart = getSomedayStart()
    // Converted in the system zone so it is compared on the same wall-clock basis as the boundary.
    val appointmentStart = toLocalDateTime(appointmentStartTimeMillis)

    return appointmentStart.isBefore(someDayStart)
}

fun isBeforeNextWeek(appointmentStartTimeMillis: Long): Boolean {
    val nextWeekStart = getNextWeekStart()
    val appointmentStart = toLocalDateTime(appointmentStartTimeMillis)

    return appointmentStart.isBefore(nextWeekStart)
}

fun isBeforeThisWeek(appointmentStartTimeMillis: Long): Boolean {
    val thisWeekStart = getThisWeekStart()
    val appointmentStart = toLocalDateTime(appointmentStartTimeMillis)

    return appointmentStart.isBefore(thisWeekStart)
}

fun isBeforeTomorrow(appointmentStartTimeMillis: Long): Boolean {
    val tomorrowStart = getTomorrowStart()
    val appointmentStart = toLocalDateTime(appointmentStartTimeMillis)

    return appointmentStart.isBefore(tomorrowStart)
}

fun isBeforeToday(appointmentStartTimeMillis: Long): Boolean {
    val todayStart = getTodayStart()
    val appointmentStart = toLocalDateTime(appointmentStartTimeMillis)

    return appointmentStart.isBefore(todayStart)
}

fun isBeforeThisHour(appointmentStartTimeMillis: Long): Boolean {
    val thisHourStart = getThisHourStart()
    val appointmentStart = toLocalDateTime(appointmentStartTimeMillis)

    return appointmentStart.isBefore(thisHourStart)
}

fun isBeforeNow(appointmentStartTimeMillis: Long): Boolean {
    val nowStart = getNowStart()
    val appointmentStart = toLocalDateTime(appointmentStartTimeMillis)

    return appointmentStart.isBefore(nowStart)
}

private fun toLocalDateTime(epochMillis: Long): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
}

private fun getSomedayStart(): LocalDateTime {
    // TemporalAdjusters.next is strictly after today, so on a Monday this jumps 7 days before the
    // added week. For example, a Wednesday gives the Monday 12 days later, and a Monday gives the
    // Monday 14 days later.
    return LocalDateTime.now().toLocalDate()
        .atStartOfDay()
        .with(TemporalAdjusters.next(getFirstDayOfWeek()))
        .plusWeeks(1)
}

private fun getSomedayEnd(): LocalDateTime {
    // Converting the largest epoch millisecond value gives SOMEDAY an end far beyond any real
    // appointment.
    val millis = Long.MAX_VALUE
    return toLocalDateTime(millis)
}

private fun getNextWeekStart(): LocalDateTime {
    return LocalDateTime.now().toLocalDate()
        .atStartOfDay()
        .with(TemporalAdjusters.next(getFirstDayOfWeek()))
}

private fun getNextWeekEnd(): LocalDateTime {
    // One second before the Monday that starts the Someday range.
    return LocalDateTime.now().toLocalDate()
        .atStartOfDay()
        .with(TemporalAdjusters.next(getFirstDayOfWeek()))
        .plusWeeks(1)
        .minusSeconds(1)
}

private fun getThisWeekStart(): LocalDateTime {
    // Midnight two days after today, which is also one second after getTomorrowEnd.
    return LocalDate.now().atStartOfDay().plusDays(2)
}

private fun getThisWeekEnd(): LocalDateTime {
    return LocalDate.now().atStartOfDay()
        .with(TemporalAdjusters.next(getFirstDayOfWeek()))
        .minusSeconds(1)
}

private fun getTomorrowStart(): LocalDateTime {
    return LocalDate.now().atStartOfDay().plusDays(1)
}

private fun getTomorrowEnd(): LocalDateTime {
    return LocalDate.now().atStartOfDay().plusDays(2).minusSeconds(1)
}

private fun getTodayStart(): LocalDateTime {
    // The TODAY stage holds only while the start is at least one hour after the current moment.
    return LocalDateTime.now().plusHours(1)
}

private fun getTodayEnd(): LocalDateTime {
    return LocalDate.now().atStartOfDay().plusDays(1).minusSeconds(1)
}

private fun getThisHourStart(): LocalDateTime {
    // THIS_HOUR is left once the start is earlier than the current moment.
    return LocalDateTime.now()
}

private fun getThisHourEnd(): LocalDateTime {
    return LocalDateTime.now().plusHours(1).minusSeconds(1)
}

private fun getNowStart(): LocalDateTime {
    // NOW is left once the start is more than three minutes in the past.
    return LocalDateTime.now().minusMinutes(3)
}

private fun getNowEnd(): LocalDateTime {
    return LocalDateTime.now().minusSeconds(1)
}

private fun getOverdueEnd(): LocalDateTime {
    return LocalDateTime.now().minusMinutes(3).minusSeconds(1)
}

/**
 * Stage integers outside the eight known stages raise IllegalStateException.
 */
fun getStageEndTimestamp(stage: Int): Long {
    return when (stage) {
        UpcomingStage.SOMEDAY -> getSomedayEnd().toMillis()
        UpcomingStage.NEXT_WEEK -> getNextWeekEnd().toMillis()
        UpcomingStage.THIS_WEEK -> getThisWeekEnd().toMillis()
        UpcomingStage.TOMORROW -> getTomorrowEnd().toMillis()
        UpcomingStage.TODAY -> getTodayEnd().toMillis()
        UpcomingStage.THIS_HOUR -> getThisHourEnd().toMillis()
        UpcomingStage.NOW -> getNowEnd().toMillis()
        UpcomingStage.OVERDUE -> getOverdueEnd().toMillis()
        else -> throw IllegalStateException("Unexpected upcoming stage")
    }
}

private fun LocalDateTime.toMillis(): Long {
    // Uses the same system zone as toLocalDateTime, so boundaries and appointment times convert
    // consistently.
    return atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

fun getTickInterval(stage: Int, stageEndTimestamp: Long): Long {
    return when (stage) {
        // THIS_HOUR ticks every minute, while OVERDUE effectively never ticks again.
        UpcomingStage.THIS_HOUR -> TimeUnit.MINUTES.toMillis(1)
        UpcomingStage.OVERDUE -> Long.MAX_VALUE
        UpcomingStage.SOMEDAY, UpcomingStage.NEXT_WEEK, UpcomingStage.THIS_WEEK, UpcomingStage.TOMORROW, UpcomingStage.TODAY, UpcomingStage.NOW -> {
            // abs keeps the interval positive when the given timestamp is already past.
            abs(stageEndTimestamp - System.currentTimeMillis())
        }
        else -> throw IllegalStateException("Unexpected upcoming stage")
    }
}

private fun getNextCallTickTimeModel(callTimeModel: CallTimeModel): CallTimeModel {
    // OVERDUE is terminal: the same model is returned, so no further stage exists.
    if (callTimeModel.stage == UpcomingStage.OVERDUE) return callTimeModel

    val nextStage = getNextStage(callTimeModel.stage)
    val stageEndTimestamp = getStageEndTimestamp(nextStage)
    val tickInterval = getTickInterval(nextStage, callTimeModel.appointmentStartTimestamp)

    // The appointment start is carried over unchanged, while the stage, its end and its tick
    // interval are recomputed for the new stage.
    return CallTimeModel(
        nextStage,
        callTimeModel.appointmentStartTimestamp,
        stageEndTimestamp,
        tickInterval
    )
}

fun isShowProviderAvailability(appointmentDetails: AppointmentDetails): Boolean {
    // The service must enable provider availability, the first matching role entry must grant
    // read, and the appointment must not be archived.
    if (!appointmentDetails.service.serviceConfig.providerAvailabilityEnabled) return false
    val isProviderAvailabilityViewable =
        appointmentDetails.permissions.roleResources.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS }?.read
            ?: false
    return isProviderAvailabilityViewable && !appointmentDetails.isAppointmentArchived()
}

private fun getNextStage(stage: Int): Int {
    // Advances by one integer step and holds at OVERDUE.
    return if (stage == UpcomingStage.OVERDUE) stage
    else stage + 1
}

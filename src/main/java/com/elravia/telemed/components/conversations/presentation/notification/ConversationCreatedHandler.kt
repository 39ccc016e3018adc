/*
 * Reacts to a push announcing a new conversation for an appointment. It reads the conversation and
 * appointment ids from the push attributes and loads the conversation through a use case from a
 * newly initialised ConversationPushComponent. It then either opens the call screen directly when
 * the process is in the foreground, or posts a full-screen, ringing call notification with Accept
 * and Decline actions. It also posts a CREATED status update through PushNotificationManager and
 * asks AppointmentPushComponent to refresh the appointment. Each push-scoped component is
 * initialised before use and reset in both its success and error callbacks. The notification id is
 * the conversation id, which lets ConversationUpdateHandler cancel it later.
 */
package com.elravia.telemed.components.conversations.presentation.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_push.domain.interactor.RefreshAppointmentByIdUseCase
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointments.data.model.ConversationUpdateApiModel
import com.elravia.telemed.components.appointments.presentation.model.ParticipantModel
import com.elravia.telemed.components.conversations.domain.interactor.FindConversationUseCase
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponent
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.notifications.data.PushNotificationManager
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationHandler
import com.elravia.telemed.components.session_restore.presentation.service.ConversationService
import com.elravia.telemed.components.utils.ArgumentProvider
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

/**
 * The injected Application serves as the Context for intents, resources, activity starts and
 * notifications throughout this class.
 */
class ConversationCreatedHandler @Inject constructor(
        private val conversationMapper: ConversationMapper,
        private val pushNotificationManager: PushNotificationManager,
        private val argumentProvider: ArgumentProvider,
        private val application: Application) : NotificationHandler {

    companion object {
        /**
         * Channel id shared by every call notification this class posts; on Android O and later,
         * sound and vibration come from the channel built in createNotificationChannel.
         */
        private const val CHANNEL_ID = "com.elravia.telemed.components_conversations"
        private val LOG = FemiLogger.getLogger(ConversationUpdateHandler::class.java)
    }

    /**
     * Both attributes are required. A missing key fails with IllegalStateException, and a
     * conversationId that is not a decimal integer fails earlier inside toInt with
     * NumberFormatException, so nothing is shown or posted for a malformed push. Example:
     * {conversationId="42", appointmentId="a1"} looks up conversation 42 and posts status 1 for
     * a1.
     */
    override fun handle(attributes: Map<String, String>) {
        val conversationId: Int? = attributes["conversationId"]?.toInt()
        if (null == conversationId) {
            throw IllegalStateException("conversation id should be type of Long")
        }
        val appointmentId: String? = attributes["appointmentId"]
        if (null == appointmentId) {
            throw IllegalStateException("appointment id should be type of String")
        }

        // The status message and appointment refresh below do not depend on the lookup's outcome;
        // they are issued even if the conversation cannot be found.
        showCallScreen(appointmentId, conversationId)
        // 1 is the "CREATED" conversation status
        pushNotificationManager.postNotificationMessage(ConversationUpdateApiModel(appointmentId,
                conversationId, 1))

        executeRefreshAppointmentByIdUseCase(appointmentId)
    }

    /**
     * Loads the conversation by id and picks how to ring: an activity start when the app is in the
     * foreground, otherwise a notification. The component is reset in both callbacks so its use
     * case is not reused across pushes; on error nothing is shown and the failure is only logged.
     */
    private fun showCallScreen(appointmentId: String, conversationId: Int) {
        FeatureProxyInjector.initConversationPushComponent()
        ConversationPushComponent.get().findConversationUseCase()
                .invoke(object : BaseSingleObserver<Conversation>() {
                    override fun onSuccess(data: Conversation) {
                        ConversationPushComponent.resetComponent()
                        val conversationModel = conversationMapper.map(data)
                        if (isAppInForeground()) {
                            // Starting an activity from the Application context requires
                            // FLAG_ACTIVITY_NEW_TASK, which createCallScreenIntent sets.
                            application.startActivity(createCallScreenIntent(application, appointmentId, conversationModel))
                        } else {
                            showNotification(appointmentId, conversationModel)
                        }
                    }

                    override fun onError(exception: Throwable) {
                        LOG.error("findConversation error: $exception")
                        exception.printStackTrace()
                        ConversationPushComponent.resetComponent()
                    }

                }, FindConversationUseCase.Params.getConversation(conversationId))
    }

    /**
     * STARTED or RESUMED on the process-wide lifecycle means at least one activity is visible;
     * once the last activity stops, the state drops below STARTED and this counts as background.
     */
    private fun isAppInForeground(): Boolean {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * Builds the incoming-call notification: tapping it or the full-screen intent opens the call
     * screen, while Accept and Decline send the same extras to ConversationService under two
     * different actions.
     */
    private fun showNotification(appointmentId: String, conversationModel: ConversationModel) {
        val callScreenPendingIntent: PendingIntent?

        val callScreenIntent = createCallScreenIntent(application, appointmentId, conversationModel)

        // FLAG_IMMUTABLE is only defined from API 23, so older devices get FLAG_UPDATE_CURRENT
        // alone; in both cases an existing matching PendingIntent has its extras replaced with
        // this call's conversation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callScreenPendingIntent = PendingIntent.getActivity(application, 0, callScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            callScreenPendingIntent = PendingIntent.getActivity(application, 0, callScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val conversationServiceIntent = Intent(application, ConversationService::class.java)
        conversationServiceIntent.putExtra("ConversationModelKey", conversationModel)
        conversationServiceIntent.putExtra("AppointmentIdKey", appointmentId)

        // The copies share the extras and differ only in action. Because PendingIntent matching
        // compares the action, the accept and decline PendingIntents stay distinct even though
        // both use request code 0.
        val acceptConversationServiceIntent = Intent(conversationServiceIntent)
        acceptConversationServiceIntent.action = "com.elravia.telemed.components.sessionrestore.ACCEPT_CONVERSATION"

        val declineConversationServiceIntent = Intent(conversationServiceIntent)
        declineConversationServiceIntent.action = "com.elravia.telemed.components.sessionrestore.DECLINE_CONVERSATION"

        val pendingAcceptIntent: PendingIntent
        val pendingDeclineIntent: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingAcceptIntent = PendingIntent.getService(application, 0, acceptConversationServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            pendingDeclineIntent = PendingIntent.getService(application, 0, declineConversationServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingAcceptIntent = PendingIntent.getService(application, 0, acceptConversationServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            pendingDeclineIntent = PendingIntent.getService(application, 0, declineConversationServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val calleeName = participantNameFromModel(conversationModel)

        val title = application.getString(R.string.callscreen_dr_calling, calleeName)

        createNotificationChannel(application)

        // Time left until the call deadline, with callDeadLineTimestamp read as milliseconds on
        // the same clock as System.currentTimeMillis. Example: a deadline 60,000 ms after now
        // gives timeOutAfter 60,000, after which setTimeoutAfter removes the notification.
        val timeOutAfter: Long = conversationModel.callDeadLineTimestamp.toLong() - System.currentTimeMillis()

        // Decline is added before Accept, so it is listed first. Ongoing keeps the user from
        // swiping the notification away, auto-cancel removes it when the content intent is tapped,
        // and the call category plus the full-screen intent let the system present it as an
        // incoming call.
        val notification = NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_status_bar)
                .setContentTitle(title)
                .setTimeoutAfter(timeOutAfter)
                .addAction(0, getActionText(R.string.General_Decline, R.color.medium_red, application), pendingDeclineIntent)
                .addAction(0, getActionText(R.string.General_Accept, R.color.hard_green, application), pendingAcceptIntent)
                .setAutoCancel(true)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentIntent(callScreenPendingIntent)
                .setFullScreenIntent(callScreenPendingIntent, true)
                .build()

        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or opened.
        // Using conversationId as the id means a repeated push for the same conversation replaces
        // this notification, and ConversationUpdateHandler cancels it by the same id.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
        NotificationManagerCompat.from(application).notify(conversationModel.conversationId, notification)

    }

    /**
     * Used by both the foreground path and the notification path, so both open the same activity
     * with the same extras. The activity class comes from ArgumentProvider, and the extra keys
     * match those put on the ConversationService intent.
     */
    private fun createCallScreenIntent(application: Application, appointmentId: String, conversationModel: ConversationModel): Intent {
        val intent = Intent(application, argumentProvider.conversationActivityClass)
        intent.action = "com.elravia.androidsdk.consultation.call_screen_action"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("ConversationModelKey", conversationModel)
        intent.putExtra("AppointmentIdKey", appointmentId)
        return intent
    }

    /**
     * Prefers callerName. Otherwise it formats the first participant's title and names. If neither
     * is available, the initial value is returned unchanged, so the title is still built.
     */
    private fun participantNameFromModel(conversationModel: ConversationModel): String {
        var name = ""
        if (conversationModel.callerName.isNotEmpty()) {
            name = conversationModel.callerName
        } else if (conversationModel.participants.isNotEmpty()) {
            val participantModel: ParticipantModel = conversationModel.participants[0]
            val userModel = participantModel.userModel
            name = formatName(application.resources, userModel.title,
                    userModel.firstName, userModel.lastName, userModel.middleName)
        }
        return name
    }

    /**
     * Colours the whole label by spanning 0 to length; below API 25 the label is returned without
     * a colour span.
     */
    private fun getActionText(@StringRes stringRes: Int, @ColorRes colorRes: Int, context: Context): Spannable {
        val span = SpannableString(context.getText(stringRes))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            span.setSpan(ForegroundColorSpan(context.getColor(colorRes)), 0, span.length, 0)
        }
        return span
    }

    /**
     * Channels exist only from API 26, so earlier versions skip this and NotificationCompat
     * ignores the channel id. The channel is created only when absent, so changes to the values
     * below reach only devices where it does not exist yet.
     */
    private fun createNotificationChannel(context: Context) {
        val name: CharSequence = context.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(CHANNEL_ID)
            if (null == channel) {
                val mChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
                mChannel.description = name.toString()
                mChannel.enableVibration(true)
                // Android vibration patterns alternate off and on durations, starting with off:
                // wait 1000 ms, then vibrate 500 ms.
                mChannel.vibrationPattern = longArrayOf(1000L, 500L)
                // Points at the bundled raw call sound by resource id; the attributes below play
                // it with ringtone usage.
                val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.call)
                val audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()
                mChannel.setSound(soundUri, audioAttributes)
                mChannel.importance = NotificationManager.IMPORTANCE_HIGH
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    /**
     * Refreshes the appointment after the push. Errors are dropped, and in either outcome the
     * appointment component is reset so the next call initialises it again.
     */
    private fun executeRefreshAppointmentByIdUseCase(appointmentId: String) {
        FeatureProxyInjector.initAppointmentPushComponent()
        AppointmentPushComponent.get().refreshAppointmentByIdUseCase()
                .execute(object : BaseCompletableObserver() {
                    override fun onComplete() {
                        AppointmentPushComponent.resetComponent()
                    }

                    override fun onError(exception: Throwable) {
                        AppointmentPushComponent.resetComponent()
                    }

                }, RefreshAppointmentByIdUseCase.Params.refresh(appointmentId))
    }
}

/*
 * Hosts the patient chat screen. onCreate initializes the feature components and update listeners
 * the chat needs. The intent's action, handled at a fresh start and on every new intent, then
 * decides which chat fragment is shown and whether the screen stays on. While resumed, the
 * activity listens for local upload-failure broadcasts and turns them into a permission dialog, or
 * into a snackbar plus a system notification. It also starts ConversationService when the app
 * process is in the foreground. onDestroy stops the listeners and resets each of the six
 * components that onCreate initialized.
 */
package com.elravia.telemed.patient.activities

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elravia.telemed.components.activities.LanguageActivity
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.jwt_token_update.presentation.di.component.JwtTokenUpdateComponent
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceUpdateComponent
import com.elravia.telemed.components.session_restore.presentation.service.ConversationService
import com.elravia.telemed.components.user_update.presentation.manager.UserAvailabilityUpdateManager
import com.elravia.telemed.components.user_update.presentation.manager.UserUpdateManager
import com.elravia.telemed.components.utils.ApiErrorHandlerGlobal
import com.elravia.telemed.components.utils.SnackbarManager
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory
import com.elravia.telemed.core.base.presentation.navigation.OnBackPressedHandler
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.BUNDLE_KEY
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatLoadingFragment
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.dialogs.MessageDialog
import javax.inject.Inject
import org.apache.log4j.Logger

class ChatActivity : LanguageActivity() {

    companion object {
        const val SHOW_CHAT_ACTION = "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT"
        const val CONVERSATION_ENDED_ACTION =
            "com.elravia.telemed.patient.activities.ChatActivity.CONVERSATION_ENDED"
        const val SHOW_CHAT_WITH_PRELOAD_ACTION =
            "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT_WITH_PRELOAD"
        const val SHOW_CHAT_DURING_CALL_FIRST_TIME_ACTION =
            "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT_DURING_CALL_FIRST_TIME"
        const val SHOW_CHAT_DURING_CALL_ACTION =
            "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT_DURING_CALL"

        /**
         * Looks first for the id as a direct string extra, and only then inside the bundle stored
         * under BUNDLE_KEY. For example, an intent with no direct extra but a bundle holding
         * appointmentId "a1" returns "a1". When neither place holds it, the result is null.
         */
        fun getAppointmentId(intent: Intent): String? {
            var appointmentId: String? = intent.getStringExtra(APPOINTMENT_ID_KEY)
            if (appointmentId == null) {
                val bundle = intent.getBundleExtra(BUNDLE_KEY)
                if (bundle != null) {
                    appointmentId = bundle.getString(APPOINTMENT_ID_KEY)
                }
            }
            return appointmentId
        }
    }

    private val logger: Logger = FemiLogger.getLogger(ChatActivity::class.java)

    @Inject
    lateinit var abstractFactory: InjectingViewModelFactory

    @Inject
    lateinit var userUpdateManager: UserUpdateManager
    @Inject
    lateinit var userAvailabilityUpdateManager: UserAvailabilityUpdateManager
    /**
     * Not injected. It is created in onCreate after the layout is set. The upload receiver uses
     * it, and that receiver is only registered later, in onResume.
     */
    lateinit var snackbarManager: SnackbarManager

    private lateinit var detailsNavigator: DetailsNavigator


    /**
     * Registered only between onResume and onPause, for the local "upload_failed" broadcast, so
     * upload failures only surface while this screen is in front.
     */
    private val uploadErrorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as 1, which falls into the generic failure branch. The value
            // -1 is ignored, and 824 shows the permissions dialog instead of the snackbar and
            // notification.
            val attempt = intent.getIntExtra("UploadWorker", 1)

            if (attempt != -1) {

                if (attempt == 824) {
                    this@ChatActivity.let {
                        MessageDialog.newInstance(
                            R.string.appointment_details_insufficient_permissions,
                            R.string.appointment_details_sorry_you_dont_have_permission_to_perform_this_action_please_contact_your_administrator_for_more_details
                        ).show(supportFragmentManager, MessageDialog.TAG)
                    }
                } else {
                    this@ChatActivity.let {
                        snackbarManager.createSnackbar(
                            R.string.mediaUpload_one_or_more_of_the_files_failed_to_upload,
                            R.string.video_consultation_got_it
                        ) { }
                            .show()

                        val notificationBuilder = Notification.Builder(applicationContext)
                        notificationBuilder.setContentTitle(
                            getString(R.string.mediaUpload_one_or_more_of_the_files_failed_to_upload)
                        )
                            .setLargeIcon(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.small_notification_err_icon
                                )
                            )
                            .setSmallIcon(R.drawable.ic_stat_cancel)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setStyle(
                                Notification.BigTextStyle().bigText(
                                    getString(
                                        R.string.mediaUpload_one_or_more_of_the_files_failed_to_upload
                                    )
                                )
                            )
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_HIGH)

                        // setColor exists only from API 21.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            notificationBuilder.setColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.red_notification
                                )
                            )
                        }

                        // From API 26 a notification must name a channel.
                        // createNotificationChannel makes sure the channel exists and returns its
                        // id.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationBuilder.setChannelId(createNotificationChannel())
                        }

                        // Create and show the notification
                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // A fixed id means each new failure notification replaces the previous one
                        // instead of stacking.
                        val id = 0
                        notificationManager?.notify(id, notificationBuilder.build())

                    }
                }
            }
        }

    }


    /**
     * Fragments hosted here get their view models from the injected factory, so this must not run
     * before ChatComponent injects abstractFactory in onCreate.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = abstractFactory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // These components are initialized before ChatComponent injects this activity and before
        // their managers are fetched further down. onDestroy resets each one.
        FeatureProxyInjector.initJwtTokenUpdateComponent()
        FeatureProxyInjector.initAppointmentPushComponent()
        FeatureProxyInjector.initAppointmentDetailsComponent()
        PatientFeatureProxyInjector.initFileManagerComponent()

        AppComponent.get().jwtUpdateHandler().startHandlingValidity()
        FeatureProxyInjector.initServiceUpdateComponent()

        PatientFeatureProxyInjector.initChatComponent()
        ChatComponent.get().inject(this)

        val errorHandler = AppComponent.get().globalErrorConsumer()
        detailsNavigator = AppointmentDetailsComponent.get().providesDetailsNavigator()
        // The layout must be set before the snackbar's root view is looked up and before any
        // fragment is placed in the container.
        setContentView(R.layout.chat_activity)

        val contextWrapper = this
        val lifecycle: Lifecycle = this.lifecycle

        ApiErrorHandlerGlobal(contextWrapper, lifecycle, errorHandler)
        AppComponent.get().jwtUpdateHandler().startHandlingValidity()

        // Each listener started here is stopped again in onDestroy.
        JwtTokenUpdateComponent.get().jwtTokenUpdateManager().startListening()
        ServiceUpdateComponent.get().serviceConfigUpdateManager().startListening()
        userUpdateManager.startListening()
        userAvailabilityUpdateManager.startListening()

        snackbarManager = SnackbarManager(this, findViewById(R.id.main_container_view))
        // On recreation the fragment manager restores the fragments itself, so the intent is only
        // handled on a fresh start. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    /**
     * Without an appointment id, no action is handled at all. An action that matches none of the
     * branches also changes nothing.
     */
    private fun handleIntent(intent: Intent) {
        val appointmentId = getAppointmentId(intent)
        if (appointmentId == null) {
            logger.warn("OnNewIntent bundle is null")
            return
        }
        when (intent?.action) {
            // Clears the current fragments and shows the chat parent fragment.
            SHOW_CHAT_ACTION -> {
                popAllFragments()
                supportFragmentManager.beginTransaction()
                    .replace(
                        getMainContainerId(),
                        ChatToolbarParentFragment.newInstance(),
                        ChatToolbarParentFragment.TAG
                    )
                    .commit()

            }
            // Shows the same screen as SHOW_CHAT, but also clears the keep-screen-on flag that the
            // during-call actions set.
            CONVERSATION_ENDED_ACTION -> {
                popAllFragments()
                supportFragmentManager.beginTransaction()
                    .replace(
                        getMainContainerId(),
                        ChatToolbarParentFragment.newInstance(),
                        ChatToolbarParentFragment.TAG
                    )
                    .commit()
                logger.debug("Conversation ended while user in chat")
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            // Shows a loading fragment instead of the chat parent. This is the only branch that
            // passes the appointment id on.
            SHOW_CHAT_WITH_PRELOAD_ACTION -> {
                popAllFragments()
                supportFragmentManager.beginTransaction()
                    .replace(
                        getMainContainerId(),
                        ChatLoadingFragment.newInstance(appointmentId),
                        ChatLoadingFragment.TAG
                    )
                    .commit()
            }
            // Rebuilds the chat during a call, slides it in, and keeps the screen on while the
            // call lasts.
            SHOW_CHAT_DURING_CALL_FIRST_TIME_ACTION -> {
                popAllFragments()
                supportFragmentManager.beginTransaction()
                    .replace(
                        getMainContainerId(),
                        ChatToolbarParentFragment.newInstance(),
                        ChatToolbarParentFragment.TAG
                    )
                    .commit()
                overridePendingTransition(
                    R.anim.from_left,
                    R.anim.to_right
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            // Leaves the current fragments in place. It only plays the slide animation and keeps
            // the screen on.
            SHOW_CHAT_DURING_CALL_ACTION -> {
                overridePendingTransition(
                    R.anim.from_left,
                    R.anim.to_right
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Removes the attached fragments one at a time. Each removal is committed at once with
     * commitNow, so the fragments list shrinks and the loop can end. Afterwards the back stack is
     * popped immediately, with no name and no flags.
     */
    private fun popAllFragments() {
        while (supportFragmentManager.fragments.isNotEmpty()) {
            supportFragmentManager.beginTransaction()
                .remove(supportFragmentManager.fragments.last())
                .commitNow()
        }

        supportFragmentManager.popBackStackImmediate(
            null,
            0
        )
    }

    /**
     * The listeners are stopped before the components that provide them are reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        userAvailabilityUpdateManager.stopListening()
        userUpdateManager.stopListening()
        ServiceUpdateComponent.get().serviceConfigUpdateManager().stopListening()
        JwtTokenUpdateComponent.get().jwtTokenUpdateManager().stopListening()

        ServiceUpdateComponent.resetComponent()
        AppointmentPushComponent.resetComponent()
        JwtTokenUpdateComponent.resetComponent()
        FileManagerComponent.resetComponent()
        AppointmentDetailsComponent.resetComponent()
        ChatComponent.resetComponent()
    }

    /**
     * setIntent keeps getIntent current, so the action check in onResume for the
     * ConversationService extra sees the newest intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        //organise broadcast for upload workers errors
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(uploadErrorReceiver, IntentFilter("com.femi.patient.upload_failed"))

        // Start the ConversationService if the app is in the foreground
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, and only its first entry is checked. An importance at
        // or below IMPORTANCE_FOREGROUND counts as foreground.
        val appProcesses = activityManager.runningAppProcesses
        if (appProcesses != null && appProcesses[0].importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            val intent = Intent(
                "com.elravia.telemed.components.sessionrestore.RESTORE_SESSION",
                null,
                this@ChatActivity,
                ConversationService::class.java
            )
            // True only when the current action is one of the two during-call actions. For
            // example, SHOW_CHAT_DURING_CALL gives true and SHOW_CHAT gives false.
            intent.putExtra("com.elravia.chatFromVideo",
                (this@ChatActivity.intent.action == SHOW_CHAT_DURING_CALL_ACTION || this@ChatActivity.intent.action == SHOW_CHAT_DURING_CALL_FIRST_TIME_ACTION))
            startService(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is never left registered after
        // this screen leaves the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadErrorReceiver)
    }

    /**
     * The back press goes only to the topmost BasicFragment, and only if it implements
     * OnBackPressedHandler. super is not called, so in every other case the back press does
     * nothing.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments.filterIsInstance<BasicFragment>()
        (fragments.lastOrNull() as? OnBackPressedHandler)?.onBackPressedHandle()
    }

    /**
     * The app name string serves as the channel id, name and description. The channel is created
     * only if it is absent, and the name is returned on every API level. The pattern {1000, 500}
     * waits 1000 ms and then vibrates for 500 ms.
     */
    private fun createNotificationChannel(): String {
        val name = getString(R.string.app__name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManagerCompat =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManagerCompat.getNotificationChannel(name) == null) {
                val channel = NotificationChannel(
                    name,
                    name,
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = name
                channel.enableVibration(true)
                channel.vibrationPattern = longArrayOf(1000, 500)
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                notificationManagerCompat.createNotificationChannel(channel)
            }
        }
        return name
    }

    /**
     * The id comes from the R class of the com.femi.patient.nunion package. It is the container
     * that every fragment transaction in handleIntent replaces.
     */
    fun getMainContainerId() = com.femi.patient.nunion.R.id.main_container_view
}

/*
 * Runs a patient's incoming call. It reads a ConversationModel and an appointment id from the
 * launching intent, cancels the notification keyed by the conversation id, and then shows either
 * the incoming-call fragment or the consultation step, depending on the intent action. The private
 * ViewState field records which screen is active; the show methods check it so a screen is not
 * shown twice, and onResume consults it. Fragments drive the rest through the Navigator callbacks
 * (selectNextFragment, showConsultation, backToChat, close, bringToFront). Lock-screen window
 * flags and the IncomingCallComponent are set up in onCreate and cleared in onDestroy.
 */
package com.elravia.telemed.patient.incoming_call.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.components.conversations.domain.model.ConversationInitiatorType
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.conversations.presentation.view.ConversationActivity
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.utils.ApiErrorHandlerGlobal
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.activities.FemiLanguageActivity
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.fragments.callscreen.CallScreenContract
import com.elravia.telemed.patient.fragments.callscreen.IncomingCallFragment
import com.elravia.telemed.patient.fragments.waitingroom.FemiNoPermissionsFragment
import com.elravia.telemed.patient.incoming_call.presentation.di.component.IncomingCallComponent
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.apache.log4j.Logger

class IncomingCallActivity : FemiLanguageActivity(), CallScreenContract.Navigator, ConversationActivity {

    companion object {

        /**
         * Bundle key for the caller name that backToChat passes to ChatActivity.
         */
        const val CALLER_NAME_KEY = "caller_name_key"

        /**
         * Bundle key for the consultation start time in epoch milliseconds, computed in
         * backToChat.
         */
        const val START_CONSULTATION_TS_KEY = "start_consultation_ts_key"

        /**
         * Intent action that onCreate answers by showing IncomingCallFragment and setting state to
         * CALL.
         */
        const val SHOW_CALL_SCREEN_ACTION = "com.elravia.androidsdk.consultation.call_screen_action"

        const val SHOW_CONSULTATION_ACTION = "com.elravia.androidsdk.consultation.consultation_action"

        /**
         * A freshly built Intent has flags 0, so adding REORDER_TO_FRONT here amounts to setting
         * it. The activity then comes forward instead of being stacked again.
         */
        private fun createBringToFrontIntent(context: Context): Intent {
            return Intent(context, IncomingCallActivity::class.java).apply {
                flags = flags + Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
    }

    private val LOG: Logger = FemiLogger.getLogger(IncomingCallActivity::class.java)

    /**
     * Injected in onCreate; getDefaultViewModelProviderFactory depends on it, so view models must
     * not be requested before the inject call.
     */
    @Inject
    lateinit var abstractFactory: InjectingViewModelFactory

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory
        = abstractFactory.create(this)

    /**
     * Both fields are assigned in onCreate only after the launched-from-history check; that path
     * finishes without setting them.
     */
    private lateinit var conversationModel: ConversationModel
    private lateinit var appointmentId: String

    private var state: ViewState =
        ViewState.INITIALIZING

    /**
     * Stays false until the first backToChat and then stays true; it decides between clearing the
     * task and reordering the existing chat.
     */
    private var chatOpened = false

    /**
     * These getters look fragments up by tag and must match the tags given to showFragment; each
     * returns null while its fragment is not attached.
     */
    private val noPermissionsFragment: FemiNoPermissionsFragment?
        get() = supportFragmentManager.findFragmentByTag("FemiNoPermissionsFragment") as FemiNoPermissionsFragment?

    private val consultationFragment: PatientConversationFragment?
        get() = supportFragmentManager.findFragmentByTag("PatientConversationFragment") as PatientConversationFragment?

    private val futureAppointmentCallFragment: FutureAppointmentCallFragment?
        get() = supportFragmentManager.findFragmentByTag("FutureAppointmentCallFragment") as FutureAppointmentCallFragment?

    override fun onNewIntent(intent: Intent) {
        // setIntent is not called, so `intent` still returns the launching intent; only the slide
        // transition is applied.
        super.onNewIntent(intent)

        overridePendingTransition(R.anim.from_right, R.anim.to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.call_screen_layout)

        // The component must be initialized before get() is called, and injection must finish
        // before any view model is created.
        PatientFeatureProxyInjector.initIncomingCallComponent()
        IncomingCallComponent.get().inject(this)

        unlockScreen()

        ApiErrorHandlerGlobal(this, lifecycle, AppComponent.get().globalErrorConsumer())

        // The bitmask test is true only when the activity was started from the recents list.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            // Launched from recents: hand over to LoginActivity instead of restoring the call.
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the task, so LoginActivity becomes its
            // root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            // Returns before the extras are read, so a history launch never touches the lateinit
            // fields.
            return
        }

        // Both extras are required; the !! operators throw if either is missing.
        conversationModel = intent.getParcelableExtra<ConversationModel>("ConversationModelKey")!!
        appointmentId = intent.getStringExtra("AppointmentIdKey")!!

        NotificationManagerCompat.from(this).cancel((conversationModel?.conversationId)!!)
        // On recreation savedInstanceState is non-null and the fragment manager restores
        // fragments, so nothing is shown again here. An action other than the two constants shows
        // nothing.
        if (savedInstanceState == null) when (intent?.action) {
            SHOW_CALL_SCREEN_ACTION -> {
                state = ViewState.CALL
                showIncomingCallFragment(conversationModel, appointmentId)
            }
            SHOW_CONSULTATION_ACTION -> {
                showConsultation()
            }
        }
    }

    /**
     * Finishes this activity and opens AppointmentListActivity as the root of a fresh task.
     */
    override fun conversationEnded() {
        finish()
        val intent = Intent(this, AppointmentListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onDestroy() {
        // Clears the window flags set by unlockScreen, then releases the component created in
        // onCreate.
        lockScreen()
        IncomingCallComponent.resetComponent()
        super.onDestroy()
    }

    private fun unlockScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    private fun lockScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()

        LOG.debug("State on resume $state")

        // Only the NO_PERMISSIONS, VIDEO and FEATURE_APPOINTMENT states act here, each when its
        // fragment is absent. For example, a denied permission sets NO_PERMISSIONS, and the next
        // resume shows FemiNoPermissionsFragment.
        when (state) {
            ViewState.NO_PERMISSIONS -> if (noPermissionsFragment == null) {
                showNoPermissionsFragment()
            }
            ViewState.VIDEO -> if (consultationFragment == null) {
                showConsultationFragment()
            }
            ViewState.FEATURE_APPOINTMENT -> if (futureAppointmentCallFragment == null) {
                showFutureAppointment()
            }
            else -> {
            }
        }
    }

    override fun finish() {
        // Marking FINISHED sends any later onResume to the empty else branch.
        state = ViewState.FINISHED
        super.finish()
    }

    /**
     * Opens ChatActivity during the call. The first time the task is cleared; afterwards the existing chat is reordered to front.
     */
    override fun backToChat(conversationTime: Long?, appointmentId: String?, callerName: String?) {

        Analytics.with(this).track("Button Clicked", Properties().putValue("Button Clicked", "Back to chat"))

        val intent = Intent(this, ChatActivity::class.java)
        // First call: the task is cleared and the FIRST_TIME action is used. Every later call only
        // reorders the existing ChatActivity to the front.
        if (!chatOpened) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.action = "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT_DURING_CALL_FIRST_TIME"
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.action = "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT_DURING_CALL"
        }

        val bundle = Bundle()
        bundle.putString("appointmentId", appointmentId)
        bundle.putString(CALLER_NAME_KEY, callerName)

        // conversationTime is taken as elapsed seconds. For 90, convDurationTs is 90000 ms and the
        // start is now minus 90000. For null, the start is now.
        val conversationStartedTs = conversationTime ?: 0L
        val convDurationTs =
            TimeUnit.SECONDS.toMillis(conversationStartedTs)
        val startConversationTs = System.currentTimeMillis() - convDurationTs
        bundle.putLong(START_CONSULTATION_TS_KEY, startConversationTs)
        intent.putExtra("bundle_extra_key", bundle)

        chatOpened = true
        startActivity(intent)
    }

    override fun selectNextFragment() {
        // Consent-dialer calls go to the future-appointment screen; every other initiator type
        // goes through the permission check.
        if (conversationModel.conversationInitiatorType == ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER) {
            showFutureAppointment()
        } else {
            showConsultation()
        }
    }

    private fun showFutureAppointment() {

        LOG.debug("Showing FutureAppointmentCallFragment")

        // Guards against stacking a second FutureAppointmentCallFragment when this is called
        // repeatedly.
        if (state == ViewState.FEATURE_APPOINTMENT) {
            LOG.warn("State is already FEATURE_APPOINTMENT")
            return
        }
        state = ViewState.FEATURE_APPOINTMENT

        showFragment(
            FutureAppointmentCallFragment.newInstance(
                appointmentId,
                conversationModel.conversationId,
            ),
            "FutureAppointmentCallFragment"
        )
    }

    override fun showConsultation() {

        // When permissions are missing, the request's outcome returns through
        // onPermissionRequestResult, which calls back into this method on success.
        val permissions = missingPermissions

        if (permissions.isEmpty()) {
            showConsultationFragment()
        } else {
            state = ViewState.REQUEST_PERMISSIONS
            requestPermissions(permissions, false)
        }
    }

    /**
     * Video consultation view.
     */
    private fun showConsultationFragment() {

        LOG.debug("Showing consultation fragment")

        if (state == ViewState.VIDEO) {
            LOG.warn("State is already VIDEO")
            return
        }
        state = ViewState.VIDEO

        // Reads the extras again into local values that shadow the fields. Only a VIDEO
        // conversation is shown; any other type, or a null model, finishes the activity.
        val conversationModel: ConversationModel? = intent.getParcelableExtra("ConversationModelKey")
        val appointmentId = intent.getStringExtra("AppointmentIdKey")!!
        val type = conversationModel?.type
        if (type == ConversationType.VIDEO) {
            showFragment(
                PatientConversationFragment.newInstance(appointmentId, conversationModel),
                "PatientConversationFragment"
            )
        } else {
            LOG.error("Unknown call type")
            finish()
        }
    }

    private fun showIncomingCallFragment(
        conversation: ConversationModel,
        appointmentId: String
    ) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // From API 27 the activity methods replace the deprecated window flags for turning the
        // screen on and showing over the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        LOG.debug("Showing incoming call fragment")

        // Replaces the R.id.content container directly instead of going through showFragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.content,
            IncomingCallFragment.newInstance(conversation, appointmentId),
            "IncomingCallFragment"
        ).commit()
    }

    private fun showNoPermissionsFragment() {

        LOG.debug("Showing no permission fragment")

        state = ViewState.NO_PERMISSIONS

        showFragment(FemiNoPermissionsFragment())
    }

    /**
     * A missed or declined call only finishes the activity and does not relaunch login.
     */
    override fun close() {
        LOG.debug("Consultation was missed or declined")
        finish(false)
    }

    private fun finish(needRelaunch: Boolean) {
        // runOnUiThread lets this be called from any thread. With needRelaunch, LoginActivity is
        // started in a new task after finishing.
        runOnUiThread {
            finish()
            if (needRelaunch) {
                val intent = Intent(applicationContext, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * Success re-runs showConsultation, which checks the missing permissions again; failure only
     * sets NO_PERMISSIONS for onResume to handle.
     */
    override fun onPermissionRequestResult(result: Boolean) {
        if (result) {
            showConsultation()
        } else {
            state = ViewState.NO_PERMISSIONS
        }
    }

    override fun goToSettings() {
        Toast.makeText(
            this,
            R.string.permissions_please_enable_missing_camera_microphone_permissions_in_settings,
            Toast.LENGTH_LONG
        ).show()
        // The toast tells the user which permissions to enable before the base class handles the
        // settings navigation.
        super.goToSettings()
    }

    override fun bringToFront() {
        // Skipped while the activity is already resumed, so a visible screen is not started again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            startActivity(createBringToFrontIntent(this))
        }
    }

    override fun isPermissionsRequired(): Boolean {
        // Always true for this screen, so the base class treats the camera and microphone
        // permissions as mandatory.
        return true
    }

    /**
     * Only INITIALIZING and CALL are set outside the show methods and callbacks;
     * FEATURE_APPOINTMENT marks the future-appointment screen.
     */
    private enum class ViewState {
        INITIALIZING,
        CALL,
        REQUEST_PERMISSIONS,
        NO_PERMISSIONS,
        VIDEO,
        FEATURE_APPOINTMENT,
        FINISHED
    }

}

/*
 * Shows an incoming call screen: it displays the other participant's name, rings and vibrates on
 * request, and passes accept, decline and mute actions to a CallScreenPresenter. Injection happens
 * in onAttach, so the session manager and model are ready when onViewCreated creates the presenter
 * and media player and registers a headset-plug receiver. The receiver switches the speakerphone
 * when a headset is plugged in or out. onDestroyView releases the player, unregisters the receiver
 * and destroys the presenter, undoing what onViewCreated set up.
 */
package com.elravia.telemed.patient.fragments.callscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.fragments.callscreen.di.CallScreenComponent
import com.elravia.telemed.patient.fragments.callscreen.di.DaggerCallScreenComponent
import com.elravia.telemed.patient.fragments.callscreen.di.SupportCallScreenModule
import com.elravia.telemed.patient.views.SwipeButton
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject

class IncomingCallFragment : BaseComponentFragment<CallScreenComponent>(), CallScreenContract.View, View.OnClickListener, View.OnKeyListener {

    companion object {
        private val LOG = FemiLogger.getLogger(IncomingCallFragment::class.java)
        /**
         * With repeat index 0 in startRinging, the device waits 1000 ms, vibrates 500 ms and
         * repeats until cancel.
         */
        private val vibrationPattern = longArrayOf(1000, 500) // off and on intervals in ms
        private const val CONVERSATION_MODEL_KEY: String = "ConversationModelKey"
        private const val APPOINTMENT_ID_KEY: String = "AppointmentIdKey"

        /**
         * Build instances only through this method: the lazy properties below use !! and throw if
         * either argument is missing.
         */
        fun newInstance(conversationModel: ConversationModel, appointmentId: String): IncomingCallFragment {
            val bundle = Bundle()
            bundle.putParcelable(CONVERSATION_MODEL_KEY, conversationModel)
            bundle.putString(APPOINTMENT_ID_KEY, appointmentId)

            return IncomingCallFragment().apply {
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var sessionManager: IJwtSessionManager

    @Inject
    lateinit var callScreenModel: CallScreenContract.Model

    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var presenter: CallScreenContract.Presenter
    private var headsetPlugReceiver: BroadcastReceiver? = null
    private var vibrator: Vibrator? = null
    /**
     * -1 means no headset state has been handled yet, so the first broadcast with 0 or 1 always
     * takes effect.
     */
    private var headsetState = -1

    /**
     * Lazy, so the bundle is read on first use; initComponent uses this for the conversation id.
     */
    private val conversationModel: ConversationModel by lazy {
        arguments?.getParcelable<ConversationModel>(CONVERSATION_MODEL_KEY)!!
    }

    private val appointmentId: String by lazy {
        arguments?.getString(APPOINTMENT_ID_KEY)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onViewCreated, so the injected fields are set when the presenter is built.
        getComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View = inflater.inflate(R.layout.fragment_incoming_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hosting activity must implement CallScreenContract.Navigator, or this cast throws.
        presenter = CallScreenPresenter(this@IncomingCallFragment, callScreenModel, activity as CallScreenContract.Navigator)
        mediaPlayer = MediaPlayer.create(activity, R.raw.call)
        // Looping keeps the ringtone playing until stopRinging pauses it.
        mediaPlayer.isLooping = true

        requireView().findViewById<FemiTextView>(R.id.doctor_calling_tv).text = getString(R.string.callscreen_dr_calling, getParticipantName())

        requireView().findViewById<SwipeButton>(R.id.accept_call_btn).listener = this
        requireView().findViewById<SwipeButton>(R.id.decline_call_btn).listener = this
        requireView().findViewById<FrameLayout>(R.id.root).setOnKeyListener(this)
        vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        setupHeadphonesListener()
    }

    override fun startRinging() {
        mediaPlayer.start()
        // API 26 and up use VibrationEffect; older versions use the long-array overload. In both,
        // repeat index 0 loops the pattern until vibrator.cancel().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
        } else {
            vibrator?.vibrate(vibrationPattern, 0)
        }
    }

    private fun setupHeadphonesListener() {
        LOG.debug("Registering receiver")
        headsetPlugReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The extra is 0 for unplugged and 1 for plugged; a missing extra yields -1 and
                // falls into the else branch.
                val state = intent.getIntExtra("state", -1)
                val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                // headsetState is stored only for 0 or 1. Example: with headsetState -1, a
                // broadcast of 0 turns the speaker on and stores 0, so a second 0 is ignored.
                if (headsetState == state) {
                    LOG.debug("State didn't change, doing nothing")
                } else when (state) {
                    0 -> {
                        LOG.debug("Headset unplugged")
                        audioManager?.isSpeakerphoneOn = true
                        headsetState = state
                    }
                    1 -> {
                        LOG.debug("Headset plugged in")
                        audioManager?.isSpeakerphoneOn = false
                        headsetState = state
                    }
                    else -> LOG.debug("Something wrong with headset")
                }
            }
        }
        // Registered on the activity, so unregisterReceiver in onDestroyView must pair with it.
        activity?.registerReceiver(headsetPlugReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
    }

    override fun stopRinging() {
        // Only pauses when playing, so calling this again after a click does nothing to the
        // player.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        vibrator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        // The root's key listener receives keys only while the view has focus, so focus is
        // requested on each resume.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        presenter.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player last set up in onViewCreated; after this, startRinging and
        // stopRinging must not be called.
        mediaPlayer.release()
        unregisterReceiver()
        presenter.onDestroy()
    }

    private fun getParticipantName(): String? {
        // Keeps participants other than the logged-in user. If none remain, for example when the
        // list holds only the current user, callerName is shown instead.
        val participants = conversationModel.participants.filter { participant ->
            participant.userModel.id != sessionManager.userId
        }
        return if (participants.firstOrNull() == null) {
            conversationModel.callerName
        } else {
            participants.first().userModel.run {
                formatName(resources, title, firstName, lastName, middleName)
            }
        }
    }

    private fun unregisterReceiver() {
        activity?.unregisterReceiver(headsetPlugReceiver)
    }

    /**
     * The module gets the conversation id from the fragment arguments, so arguments must be set
     * before the component is built.
     */
    override fun initComponent(): CallScreenComponent {
        return DaggerCallScreenComponent.builder()
                .appComponent(AppComponent.get())
                .conversationPushComponentApi(FeatureProxyInjector.initConversationPushComponent())
                .supportCallScreenModule(SupportCallScreenModule(conversationModel.conversationId))
                .build()
    }

    override fun onClick(view: View) {
        stopRinging()

        // Clearing both listeners makes the first swipe final, so a later swipe cannot accept or
        // decline a second time.
        requireView().findViewById<SwipeButton>(R.id.accept_call_btn).listener = null
        requireView().findViewById<SwipeButton>(R.id.decline_call_btn).listener = null

        when (view.id) {
            R.id.accept_call_btn -> {
                // Analytics is sent only for an accepted call, tagged with the conversation id.
                val properties = Properties().putValue("callID", conversationModel.conversationId)
                Analytics.with(activity).track("Call Started", properties)
                presenter.acceptCall()
            }
            R.id.decline_call_btn -> {
                presenter.declineCall()
            }
        }
    }

    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Volume-down and both mute keys mute the call. Returning false leaves the event
        // unconsumed, so the system still handles the key.
        if (keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyEvent.keyCode == KeyEvent.KEYCODE_MUTE || keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            presenter.mute()
        }
        return false
    }
}

/*
 * Holds two tests. The first follows one video call from the clinician's call until the patient
 * ends it. With Wi-Fi set as the active network, the ringing screen shows the caller and vibrates,
 * and a swipe accepts the call, which the server marks CONNECTING. The permission request is
 * answered and the consultation fragment appears. Server updates and pushes, device broadcasts and
 * a LiveSwitch client joining for the clinician then drive the screen's notes and the view model's
 * state. The chat is opened, and the call is ended. The second test uses
 * FragmentVideoLayoutManager on its own with plain RelativeLayouts.
 */
package com.elravia.telemed.patient.incoming_call

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.telephony.TelephonyManager
import android.os.Vibrator
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elravia.telemed.components.conversations.presentation.dialog.EndConversationDialog
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage
import com.elravia.telemed.components.video.ui.FragmentVideoLayoutManager
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import fm.liveswitch.AudioStream
import fm.liveswitch.Client
import fm.liveswitch.VideoStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(AppTestRunner::class)
class IncomingCallTest {

    @Test
    fun `a call made on the server rings, is accepted, runs and is ended by the patient`() {
        val host = CallHost()
        val connectivity = shadowOf(host.app.getSystemService(ConnectivityManager::class.java))
        // ShadowNetworkInfo.newInstance takes state, type, subtype, availability and connection;
        // Wi-Fi is set before the call so that the later switch to a mobile network is a change.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        val conversationId = host.clinicianCalls("5001")
        val activity = host.ringingScreen(conversationId)
        // The caller line must contain the clinician's display name from the seeded data.
        val calling = host.ringing(activity)!!.requireView().findViewById<TextView>(R.id.doctor_calling_tv).text.toString()
        assertTrue(calling, calling.contains("Noa Katz"))
        assertTrue(shadowOf(host.app.getSystemService(Vibrator::class.java)).isVibrating)

        host.swipe(activity, R.id.accept_call_btn)
        host.waitFor("the call accepted on the server") { host.status(conversationId) == "CONNECTING" }
        // The system asks for camera and microphone; the patient allows them.
        val request = host.waitFor("the permission request") { shadowOf(activity).lastRequestedPermission }
        shadowOf(host.app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val consultation = host.waitFor("the video consultation") {
            activity.supportFragmentManager.findFragmentByTag("PatientConversationFragment") as PatientConversationFragment?
        }
        val screen = consultation.requireView()
        // The mute button turning visible is taken as the sign that the local video and its
        // controls are up.
        host.waitFor("the local video and its controls") { screen.findViewById<View>(R.id.mute_btn).visibility == View.VISIBLE }

        // The clinician's side takes the call; the server tells the patient's app.
        host.clinician("mutation { updateConversation(input: {conversationId: $conversationId, status: IN_PROGRESS}) { status } }")
        host.push("eventCode" to "10001", "conversationId" to "$conversationId", "appointmentId" to "5001",
            "conversationStatus" to "IN_PROGRESS")
        // The clock must read from 00:01 to 00:09, so at least one second has been counted after
        // IN_PROGRESS and the check must pass within the first ten seconds.
        host.waitFor("the call's clock") { screen.findViewById<TextView>(R.id.time_spend_tv).text.matches(Regex("00:0[1-9]")) }

        // The server warns that the call runs too long (push event 9013).
        host.push("eventCode" to "9013", "conversationId" to "$conversationId", "appointmentId" to "5001", "secondsLeft" to "90")
        // The view model's event must be RunningTooLong with ttl 90, the secondsLeft sent in the
        // push, held as a Long.
        host.waitFor("the running too long event") {
            (consultation.viewModel.conversationEventLiveData.value as? VideoConversationViewModel.ConversationEvent.RunningTooLong)?.ttl == 90L
        }

        // The controls, and what the device tells the call.
        val state = consultation.viewModel.conversationViewStateLiveData
        screen.findViewById<View>(R.id.mute_btn).performClick()
        host.waitFor("muted") { state.value?.localState?.audioMuted }
        host.waitFor("the muted note") { shown(screen, R.string.video_consultation_consultation_muted) }
        screen.findViewById<View>(R.id.video_off_btn).performClick()
        host.waitFor("the camera off") { state.value?.localState?.videoMuted }
        // The camera switch is tapped with no check after it.
        screen.findViewById<View>(R.id.switch_btn).performClick()
        // OFFHOOK on the phone-state broadcast must show the on-hold layout, and IDLE afterwards
        // must set it to GONE.
        host.app.sendBroadcast(Intent("android.intent.action.PHONE_STATE")
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK))
        host.waitFor("on hold during a phone call") { screen.findViewById<View>(R.id.on_hold_layout).visibility == View.VISIBLE }
        host.app.sendBroadcast(Intent("android.intent.action.PHONE_STATE")
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        host.waitFor("off hold after it") { screen.findViewById<View>(R.id.on_hold_layout).visibility == View.GONE }
        // Level 10 on a scale of 100 with plugged 0 is 10 percent and unplugged; as a sticky
        // broadcast, it is also handed to receivers that register for ACTION_BATTERY_CHANGED
        // later.
        host.app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        host.waitFor("the low battery note") {
            shown(screen, R.string.video_consultation_please_charge_your_phone_to_insure_an_optimal_experience)
        }
        // The phone drops from Wi-Fi to a 2G network.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, true))
        host.app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        host.waitFor("the poor connection note") {
            shown(screen, R.string.video_consultation_please_move_to_a_better_connection_to_insure_an_optimal_experience)
        }
        // The clinician's video joins the conversation's channel, and the clinician mutes.
        val join = host.clinician("mutation { generateCallJoinParams(input: {conversationId: $conversationId, " +
                "deviceId: \"clinic\", instanceId: \"clinic-app\"}) { jwtRegister userId applicationId mediaGatewayUrl } }")
            .getJSONObject("generateCallJoinParams")
        // register(...).waitForResult() blocks until registration completes, and the first channel
        // it returns is used.
        val channel = Client(join.getString("mediaGatewayUrl"), join.getString("applicationId"), join.getString("userId"),
            "clinic", "clinic-app", arrayOf("participant"), "Public").register(join.getString("jwtRegister")).waitForResult()[0]
        // Opening an SFU upstream connection on that channel publishes the clinician's side, after
        // which the patient's screen must gain a remote view.
        channel.createSfuUpstreamConnection(AudioStream(null), VideoStream(null)).open()
        host.waitFor("the clinician's video") {
            // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches content descriptions, so a non-empty
            // list means a view described as "Remote video" was added.
            ArrayList<View>().also { screen.findViewsWithText(it, "Remote video", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.isNotEmpty()
        }
        // The AudioState message, with true as its last argument, is sent on the channel as text;
        // the patient's remoteState must then show audio muted.
        channel.sendMessage(LiveSwitchChannelMessage.AudioState("", "", "", true).toString())
        host.waitFor("the clinician muted") { state.value?.remoteState?.audioMuted }

        // To the chat during the call.
        screen.findViewById<View>(R.id.back_img).performClick()
        // nextStartedActivity removes each intent it returns, and takeIf keeps polling past
        // intents that have no component.
        val chat = host.waitFor("the chat") { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(ChatActivity.SHOW_CHAT_DURING_CALL_FIRST_TIME_ACTION, chat.action)
        // The appointment id arrives inside the bundle extra stored under "bundle_extra_key".
        assertEquals("5001", chat.getBundleExtra("bundle_extra_key")!!.getString("appointmentId"))

        screen.findViewById<View>(R.id.end_call_btn).performClick()
        val dialog = host.waitFor("the end dialog") {
            consultation.parentFragmentManager.fragments.firstOrNull { it is EndConversationDialog } as EndConversationDialog?
        }
        dialog.requireView().findViewById<View>(R.id.ok_btn).performClick()
        // Confirming in the end dialog must set the conversation to ENDED on the server.
        host.waitFor("the call ended on the server") { host.status(conversationId) == "ENDED" }
        host.waitFor("the main screen started") {
            // generateSequence takes started intents until none are left, and any() stops at the
            // first one for AppointmentListActivity; intents taken on a failed pass are not seen
            // again.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .any { it.component?.className == AppointmentListActivity::class.java.name }
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `once the call's views are all removed, with two remote videos added, the next remote video shows`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val remote = RelativeLayout(context)
        val local = RelativeLayout(context)
        // remote and local share one RelativeLayout parent; a separate RelativeLayout is the
        // manager's third argument.
        RelativeLayout(context).apply { addView(remote); addView(local) }
        val layout = FragmentVideoLayoutManager(remote, local, RelativeLayout(context))
        layout.addRemoteView(View(context), "clinician")
        layout.addRemoteView(View(context), "guest")
        // removeAllViews comes after two remote views have been added, so both must be cleared.
        layout.removeAllViews()
        val next = View(context)
        layout.addRemoteView(next, "clinician")
        // The next remote view must be remote's first child, so neither earlier view may still sit
        // ahead of it.
        assertSame(next, remote.getChildAt(0))
    }

    /**
     * The resource string is resolved with the root's context and looked for among the texts of
     * every view under root.
     */
    private fun shown(root: View, text: Int) = AppStart.texts(root, ArrayList()).contains(root.context.getString(text))
}

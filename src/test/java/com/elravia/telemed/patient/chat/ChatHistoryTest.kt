/*
 * Exercises the patient chat screen through ChatScreenTest, whose @Before signs in before each
 * test. It covers the history and live messages, the dating of old messages, resending the summary
 * PDF, the appointment gallery and the header shown on returning from a call. Messages reach the
 * app as packets posted through ChatResolvers to the test backend. Each step is followed by
 * AppStart.settle, so the adapter list and views reflect it before they are read.
 */
package com.elravia.telemed.patient.chat

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.backend.ChatResolvers
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatDataAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMessageAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatResendPdfAdapterModel
import com.elravia.telemed.backend.Views
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingHintAdapterModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.chat.presentation.view.gallery.AppointmentGalleryFragment
import com.elravia.telemed.patient.chat.presentation.view.gallery.GalleryImageViewerFragment
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter.AppointmentGalleryListAdapter
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment
import com.elravia.telemed.patient.fragments.appointments.details.AppointmentAllInfoFragment
import com.google.android.material.tabs.TabLayout
import android.widget.CheckBox
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(AppTestRunner::class)
class ChatHistoryTest : ChatScreenTest() {

    @Test
    fun `the chat shows its history, the waiting hint and a message the server adds`() {
        val activity = openChat("5001")

        // Only message items are compared here; the list also holds other kinds, checked next: a
        // data item first and the waiting hint last.
        val texts = items(activity).filterIsInstance<ChatMessageAdapterModel>().map { it.text }
        assertEquals(listOf("Hello, I have had a sore throat for three days.",
            "Hello Dana, I will call you shortly. Do you have a fever?", "Yes, 38.2 this morning."), texts)
        assertTrue(items(activity).first() is ChatDataAdapterModel)
        assertTrue(items(activity).last() is ChatWaitingHintAdapterModel)

        // A MESSAGE packet from participant 2001 into the appointment's room, which must appear as
        // the chat's last item after settling.
        ChatResolvers.post(TestHost.backend(), mapOf("roomId" to "room-5001", "participantId" to "2001", "type" to "MESSAGE",
            "messages" to listOf(mapOf("messageId" to "9001", "statuses" to listOf("SENT"), "attributes" to mapOf("text" to "Please rest.")))))
        AppStart.settle()

        assertEquals("Please rest.", (items(activity).last() as ChatMessageAdapterModel).text)

        // Two messages close together, both in before the screen takes the first: both show.
        for ((id, text) in listOf("9003" to "Drink warm tea.", "9004" to "Call me tomorrow.")) {
            ChatResolvers.post(TestHost.backend(), mapOf("roomId" to "room-5001", "participantId" to "2001", "type" to "MESSAGE",
                "messages" to listOf(mapOf("messageId" to id, "statuses" to listOf("SENT"), "attributes" to mapOf("text" to text)))))
        }
        // Waits on the clock before settling, so both packets are in before the screen renders.
        Thread.sleep(1000)
        AppStart.settle()
        // containsAll is used, so the order of the two close messages is not asserted.
        assertTrue(items(activity).filterIsInstance<ChatMessageAdapterModel>().map { it.text }.containsAll(listOf("Drink warm tea.", "Call me tomorrow.")))
    }

    @Test
    fun `a chat from a year ago in this week's number is dated with its year`() {
        val now = Calendar.getInstance()
        val packets = TestHost.backend().store().findAll("chatMessages", "roomId", "room-5001")
        val first = packets.minOf { (it["creationTimestamp"] as Number).toLong() }
        // Starts 364 days before the earliest message, about a year back, and moves one day at a
        // time from there.
        val then = Calendar.getInstance().apply { timeInMillis = first; add(Calendar.DAY_OF_YEAR, -364) }
        // Stops only when both conditions hold: an earlier calendar year and the same WEEK_OF_YEAR
        // as today. For example, if today falls in week 20, it stops on the latest day before the
        // start that lies in week 20 of an earlier year.
        while (then.get(Calendar.YEAR) == now.get(Calendar.YEAR) || then.get(Calendar.WEEK_OF_YEAR) != now.get(Calendar.WEEK_OF_YEAR)) {
            then.add(Calendar.DAY_OF_YEAR, -1)
        }
        // Every message moves back by the same offset, first minus then, so the earliest lands
        // exactly on then and the gaps between messages stay the same.
        for (packet in packets) packet["creationTimestamp"] = (packet["creationTimestamp"] as Number).toLong() - (first - then.timeInMillis)
        // The chat is opened only after the rewrite, so it loads the shifted history.
        val activity = openChat("5001")

        val list = chat(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Position 0 is the chat's first item, whose message_text view holds the date label.
        list.scrollToPosition(0)
        AppStart.settle()
        val date = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.message_text).text.toString()
        // The label is passed as the failure message, so a failing run shows what it read.
        assertTrue(date, date.contains(then.get(Calendar.YEAR).toString()))
    }

    @Test
    fun `the summary's PDF is sent again on request, and a refusal is reported`() {
        val activity = openChat("5001")
        ChatResolvers.post(TestHost.backend(), mapOf("roomId" to "room-5001", "participantId" to "2001", "type" to "ACTION_DIALOG",
            "messages" to listOf(mapOf("messageId" to "9002", "statuses" to listOf("SENT"),
                "attributes" to mapOf("text" to "Your summary is ready", "actionText" to "Send again", "actionType" to "RESEND_PDF")))))
        AppStart.settle()

        // Before any summary is stored for the appointment, the request must fail and the error
        // string must show on screen.
        resend(activity)
        assertTrue(texts(activity).contains(app.getString(R.string.symptoms_error_occurred_while_requesting_summary_please_try_again_later)))

        // Adds a summary to the appointment's stored summaries list, so the next request succeeds
        // and the sent-to-email string appears.
        Views.list(TestHost.backend().store().find("appointments", "appointmentId", "5001")["summaries"])
            .add(mutableMapOf("summaryId" to 1, "description" to "Rest and fluids"))
        resend(activity)
        assertTrue(texts(activity).contains(app.getString(R.string.notification_consultation_summary_was_sent_to_your_email)))
    }

    private fun resend(activity: ChatActivity) {
        // The position is looked up on each call. Scrolling to it first ensures a view holder is
        // bound there before it is fetched.
        val position = items(activity).indexOfFirst { it is ChatResendPdfAdapterModel }
        val list = chat(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(position)
        AppStart.settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.next_button_layout).performClick()
        AppStart.settle()
    }

    /**
     * Gathers texts from the whole window's view tree, so messages shown outside the chat fragment
     * are found too.
     */
    private fun texts(activity: ChatActivity) = AppStart.texts(activity.window.decorView, ArrayList())

    @Test
    fun `the appointment's gallery shows its files and opens one in the gallery viewer`() {
        val activity = openChat("5003")
        // A completed appointment has no waiting hint or waiting-room item, and that is no failure.
        val adapterModel = ViewModelProvider(chat(activity))[ChatAdapterViewModel::class.java]
        // Neither state may be an error, although this appointment has neither item.
        assertFalse(adapterModel.waitingHintAdapterItemViewState.value is DataViewState.Error)
        assertFalse(adapterModel.waitingRoomAdapterItemViewState.value is DataViewState.Error)
        // The toolbar's details toggle opens AppointmentAllInfoFragment; tab 1 of its bottom tab
        // layout holds the gallery.
        shown(activity).filterIsInstance<ChatToolbarParentFragment>().single().requireView()
            .findViewById<CheckBox>(R.id.toggle_details_btn).performClick()
        AppStart.settle()
        val details = shown(activity).filterIsInstance<AppointmentAllInfoFragment>().single()
        details.requireView().findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(1)!!.select()
        AppStart.settle()

        val gallery = details.childFragmentManager.fragments.filterIsInstance<AppointmentGalleryFragment>().single()
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.gallery_recycle_view)
        assertEquals(1, list.adapter!!.itemCount)
        // The first tap only downloads the file, so the viewer must still be absent; only the
        // second tap opens it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle()
        // downloaded where the app's first context keeps its files (the JVM's first test's folder)
        assertTrue((list.adapter as AppointmentGalleryListAdapter).currentList.single().isDownloaded)
        assertTrue(shown(activity).filterIsInstance<GalleryImageViewerFragment>().isEmpty())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle()
        assertEquals(1, shown(activity).filterIsInstance<GalleryImageViewerFragment>().size)
    }

    @Test
    fun `back from a call the chat shows the call's header, keeps the screen on and leads back to the call`() {
        // The extras set the chat up as after a call: appointment 5001, a caller name and a call
        // start 90 seconds back.
        val intent = Intent(app, ChatActivity::class.java)
            .setAction(ChatActivity.SHOW_CHAT_DURING_CALL_FIRST_TIME_ACTION)
            .putExtra("bundle_extra_key", Bundle().apply {
                putString("appointmentId", "5001")
                putString("caller_name_key", "Dr. Noa Katz")
                putLong("start_consultation_ts_key", System.currentTimeMillis() - 90_000)
            })
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        AppStart.settle()

        assertTrue(chat(activity).isAdded)
        // The window must carry the keep-screen-on flag in this mode.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val toolbar = shown(activity).filterIsInstance<ChatToolbarParentFragment>().single().requireView()
        // The back button is hidden while a call is running.
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.button_back).visibility)
        val header = toolbar.findViewById<TextView>(R.id.header)
        // the selected member of the appointment's group (the patient) names the call, in place of the caller
        assertTrue(header.text.toString(), header.text.startsWith("Dana Levi\n" + app.getString(R.string.video_consultation_touch_to_return_to_call)))

        // The header tap must start IncomingCallActivity with REORDER_TO_FRONT, which brings a
        // running instance forward rather than stacking a new one.
        header.performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(IncomingCallActivity::class.java.name, call.component!!.className)
        assertTrue(call.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
    }
}

package com.elravia.telemed.patient.chat

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.backend.ChatResolvers
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatDataAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMessageAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingHintAdapterModel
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ChatHistoryTest : ChatScreenTest() {

    @Test
    fun `the chat shows its history, the waiting hint and a message the server adds`() {
        val activity = openChat("5001")

        val texts = items(activity).filterIsInstance<ChatMessageAdapterModel>().map { it.text }
        assertEquals(listOf("Hello, I have had a sore throat for three days.",
            "Hello Dana, I will call you shortly. Do you have a fever?", "Yes, 38.2 this morning."), texts)
        assertTrue(items(activity).first() is ChatDataAdapterModel)
        assertTrue(items(activity).last() is ChatWaitingHintAdapterModel)

        ChatResolvers.post(TestHost.backend(), mapOf("roomId" to "room-5001", "participantId" to "2001", "type" to "MESSAGE",
            "messages" to listOf(mapOf("messageId" to "9001", "statuses" to listOf("SENT"), "attributes" to mapOf("text" to "Please rest.")))))
        AppStart.settle()

        assertEquals("Please rest.", (items(activity).last() as ChatMessageAdapterModel).text)
    }
}

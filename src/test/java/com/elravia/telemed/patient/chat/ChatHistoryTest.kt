package com.elravia.telemed.patient.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.backend.ChatResolvers
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.core.OrganizationSettings
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.FemiChatAdapter
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMessageAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingHintAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.dalog.AddFileBottomSheetFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByUriFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.ImageViewerFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.PdfViewFragment
import com.elravia.telemed.patient.chat.presentation.view.gallery.AppointmentGalleryFragment
import com.elravia.telemed.patient.chat.presentation.view.gallery.GalleryImageViewerFragment
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment
import com.elravia.telemed.patient.dialogs.MessageDialog
import com.elravia.telemed.patient.fragments.appointments.details.AppointmentAllInfoFragment
import com.elravia.telemed.backend.Views
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.tabs.TabLayout
import android.widget.CheckBox
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
        assertTrue(items(activity).last() is ChatWaitingHintAdapterModel)

        ChatResolvers.post(TestHost.backend(), mapOf("roomId" to "room-5001", "participantId" to "2001", "type" to "MESSAGE",
            "messages" to listOf(mapOf("messageId" to "9001", "statuses" to listOf("SENT"), "attributes" to mapOf("text" to "Please rest.")))))
        AppStart.settle()

        assertEquals("Please rest.", (items(activity).last() as ChatMessageAdapterModel).text)
    }

    @Test
    fun `the appointment's gallery shows its files and opens one in the gallery viewer`() {
        val activity = openChat("5003")
        shown(activity).filterIsInstance<ChatToolbarParentFragment>().single().requireView()
            .findViewById<CheckBox>(R.id.toggle_details_btn).performClick()
        AppStart.settle()
        val details = shown(activity).filterIsInstance<AppointmentAllInfoFragment>().single()
        details.requireView().findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(1)!!.select()
        AppStart.settle()

        val gallery = details.childFragmentManager.fragments.filterIsInstance<AppointmentGalleryFragment>().single()
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.gallery_recycle_view)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle()
        assertTrue(File(app.filesDir, "storage/media_cache/1_rash-photo.png").exists())
        assertTrue(shown(activity).filterIsInstance<GalleryImageViewerFragment>().isEmpty())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle()
        assertEquals(1, shown(activity).filterIsInstance<GalleryImageViewerFragment>().size)
    }
}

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
class ChatUploadTest : ChatScreenTest() {

    @Test
    fun `a picture and a PDF picked are sent with their captions, uploaded, shown in the chat and open in their viewers`() {
        val activity = openChat("5001")
        send(activity, picture("throat.png"), R.id.select_picture_lt, "My throat")

        val file = TestHost.backend().store().findAll("files", "appointmentId", "5001").single()
        assertEquals("My throat", file["comment"])
        assertEquals("image/png", file["mimeType"])
        assertEquals("My throat", items(activity).filterIsInstance<ChatMediaAdapterModel>().single().comment)

        send(activity, document("letter.pdf"), R.id.select_document_lt, "Referral letter")
        openMedia(activity, "Referral letter")
        val pdf = shown(activity).filterIsInstance<PdfViewFragment>().single()
        assertEquals(1, pdf.requireView().findViewById<PDFView>(R.id.pdf_view).pageCount)

        activity.onBackPressed()
        AppStart.settle()
        openMedia(activity, "My throat")
        assertEquals(1, shown(activity).filterIsInstance<ImageViewerFragment>().size)
    }
}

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
class ChatUploadLimitTest : ChatScreenTest() {

    @Test
    fun `a file over the organization's limit is refused`() {
        val limits = Views.list(Views.map(TestHost.backend().store().organization(300)["config"])["fileManagerConfig"])
        Views.list(Views.map(limits[0])["mimeTypeSettings"]).forEach { Views.map(it)["maxSizeBytes"] = 100 }
        val activity = openChat("5001")

        pickFromGallery(activity, picture("large.png"))

        assertEquals(1, shown(activity).filterIsInstance<MessageDialog>().size)
        assertTrue(shown(activity).filterIsInstance<EditCaptionByUriFragment>().isEmpty())
        assertTrue(TestHost.backend().store().findAll("files", "appointmentId", "5001").isEmpty())
    }
}

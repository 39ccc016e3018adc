package com.elravia.telemed.patient.chat

import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.dalog.ImageViewerFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.PdfViewFragment
import com.github.barteksc.pdfviewer.PDFView
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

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

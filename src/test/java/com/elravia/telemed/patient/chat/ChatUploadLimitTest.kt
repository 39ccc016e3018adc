/*
 * Lowers the size limits of organization 300's first file manager config to 100 bytes before the
 * chat opens, then checks two refusals. A text file picked through the document option closes the
 * add-file sheet and shows the incorrect-format text. A picture named large.png must then bring up
 * one MessageDialog and no caption editor, and appointment 5001 must be left with no stored file.
 */
package com.elravia.telemed.patient.chat

import androidx.core.content.FileProvider
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.dalog.AddFileBottomSheetFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByUriFragment
import com.elravia.telemed.patient.dialogs.MessageDialog
import com.elravia.telemed.backend.Views
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ChatUploadLimitTest : ChatScreenTest() {

    @Test
    fun `a file of a type the chat does not take, or over the organization's limit, is refused`() {
        // The config is read as nested maps and lists; only the first fileManagerConfig entry is
        // changed.
        val limits = Views.list(Views.map(TestHost.backend().store().organization(300)["config"])["fileManagerConfig"])
        // Every mimeTypeSettings entry in that config gets maxSizeBytes 100, so a picture of 100
        // bytes or more is over the limit whatever its type.
        Views.list(Views.map(limits[0])["mimeTypeSettings"]).forEach { Views.map(it)["maxSizeBytes"] = 100 }
        val activity = openChat("5001")

        // The parent folder is created before writeText, which would fail without it; the file's
        // .txt type is what the chat must refuse.
        val notes = File(app.filesDir, "gallery/notes.txt").apply { parentFile!!.mkdirs(); writeText("notes") }
        pickFromGallery(activity, FileProvider.getUriForFile(app, "com.femi.patient.nunion", notes), R.id.select_document_lt)
        // The add-file sheet must be gone, and the error text must be found among the texts of
        // every view in the window.
        assertTrue(shown(activity).filterIsInstance<AddFileBottomSheetFragment>().isEmpty())
        assertTrue(AppStart.texts(activity.window.decorView, ArrayList())
            .contains(app.getString(R.string.Media_MediaUpload_Customer_IncorrectFileFormat_body)))

        pickFromGallery(activity, picture("large.png"))
        assertEquals(1, shown(activity).filterIsInstance<MessageDialog>().size)
        assertTrue(shown(activity).filterIsInstance<EditCaptionByUriFragment>().isEmpty())
        assertTrue(TestHost.backend().store().findAll("files", "appointmentId", "5001").isEmpty())
    }
}

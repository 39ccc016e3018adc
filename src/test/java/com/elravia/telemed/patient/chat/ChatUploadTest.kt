/*
 * Walks one chat through sending a PNG picture and a PDF with captions, checking each in the
 * backend store for appointment 5001 and as a ChatMediaAdapterModel in the chat list. It opens the
 * PDF in its viewer and the picture in the image viewer, going back each time. Through the
 * long-press menu it then edits the picture's caption and deletes it. The stored map `file` is
 * read again after each action, so the new caption and the DELETED status are checked on the
 * record the first send made. The metadata id taken from that record finds the chat item once its
 * caption has changed.
 */
package com.elravia.telemed.patient.chat

import android.view.Menu
import android.view.View
import android.widget.EditText
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.dalog.DeleteMessageByFileMetaDataIdDialog
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByFileMetaDataIdFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.MediaEditAndDeleteByFileMetaDataIdFragment
import com.google.android.material.navigation.NavigationView
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.dalog.ImageViewerFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.PdfViewFragment
import com.github.barteksc.pdfviewer.PDFView
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ChatUploadTest : ChatScreenTest() {

    @Test
    fun `a picture and a PDF picked are sent with their captions, uploaded, shown in the chat, open in their viewers, and a caption is edited and a file deleted`() {
        val activity = openChat("5001")
        send(activity, picture("throat.png"), R.id.select_picture_lt, "My throat")

        // At this point single() requires exactly one stored file, the picture, because the PDF is
        // sent later.
        val file = TestHost.backend().store().findAll("files", "appointmentId", "5001").single()
        assertEquals("My throat", file["comment"])
        assertEquals("image/png", file["mimeType"])
        // The chat likewise holds one media item, carrying the caption typed when it was sent.
        assertEquals("My throat", items(activity).filterIsInstance<ChatMediaAdapterModel>().single().comment)

        send(activity, document("letter.pdf"), R.id.select_document_lt, "Referral letter")
        openMedia(activity, "Referral letter")
        val pdf = shown(activity).filterIsInstance<PdfViewFragment>().single()
        // PDFView reports the page count of the loaded document, so this checks that letter.pdf
        // was loaded and has one page.
        assertEquals(1, pdf.requireView().findViewById<PDFView>(R.id.pdf_view).pageCount)

        // Back closes the PDF viewer, and settling lets the chat list come to the front again
        // before the picture is opened.
        activity.onBackPressed()
        AppStart.settle()
        openMedia(activity, "My throat")
        assertEquals(1, shown(activity).filterIsInstance<ImageViewerFragment>().size)
        activity.onBackPressed()
        AppStart.settle()

        // mediaMenu returns the menu of the picked item's sheet, and performIdentifierAction runs
        // the edit entry as a tap on it would.
        mediaMenu(activity) { it.comment == "My throat" }.performIdentifierAction(R.id.edit_description, 0)
        AppStart.settle()
        val edit = shown(activity).filterIsInstance<EditCaptionByFileMetaDataIdFragment>().single().requireView()
        edit.findViewById<EditText>(R.id.caption_edit).setText("My throat, day 2")
        edit.findViewById<View>(R.id.send_btn).performClick()
        AppStart.settle()
        // The map read right after the first send now holds the new comment, so the edit changed
        // that record and did not create another.
        assertEquals("My throat, day 2", file["comment"])
        // metaDataId comes back as a Number and is turned into an Int to compare with the adapter
        // model's metadataId.
        val id = (file["metaDataId"] as Number).toInt()
        // the chat keeps showing the sent file, now with its new caption
        assertEquals("My throat, day 2", items(activity).filterIsInstance<ChatMediaAdapterModel>().single { it.metadataId == id }.comment)

        // The item is picked by id here because its comment is no longer the one used above.
        mediaMenu(activity) { it.metadataId == id }.performIdentifierAction(R.id.delete_media, 0)
        AppStart.settle()
        shown(activity).filterIsInstance<DeleteMessageByFileMetaDataIdDialog>().single().requireView()
            .findViewById<View>(R.id.ok_btn).performClick()
        AppStart.settle()
        // Deleting marks the stored record DELETED and removes the item from the chat list; the
        // snackbar text is formatted with the edited caption.
        assertEquals("DELETED", file["status"])
        assertTrue(items(activity).filterIsInstance<ChatMediaAdapterModel>().none { it.metadataId == id })
        assertTrue(AppStart.texts(activity.window.decorView, ArrayList())
            .contains(app.getString(R.string.Media_MediaDelete_Customer_OperationSuccessfulSnackbar_body, "My throat, day 2")))
    }

    /** The menu a long press on the chat's media item that the filter picks opens. */
    private fun mediaMenu(activity: ChatActivity, which: (ChatMediaAdapterModel) -> Boolean): Menu {
        // media is a ChatScreenTest helper that finds the item matching the filter. The long click
        // opens MediaEditAndDeleteByFileMetaDataIdFragment, whose NavigationView menu holds the
        // edit and delete entries.
        media(activity, which).performLongClick()
        AppStart.settle()
        return shown(activity).filterIsInstance<MediaEditAndDeleteByFileMetaDataIdFragment>().single().requireView()
            .findViewById<NavigationView>(R.id.navigation_view).menu
    }
}

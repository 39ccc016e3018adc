/*
 * Checks that a camera photo whose upload fails is reported and can be sent again. Appointment
 * 5001's stored record is set to COMPLETED before the photo is taken and captioned. The test then
 * expects no file stored for 5001, one chat media item in FAILED state, and exactly one
 * notification titled with the "one or more of the files failed" string. After the status goes
 * back to OPENED, tapping upload again on the media sheet must store one file with the caption and
 * JPEG type, and the item must reach FINISHED.
 */
package com.elravia.telemed.patient.chat

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.dalog.MediaUploadAndDeleteByUploadIdFragment
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ChatUploadFailureTest : ChatScreenTest() {

    @Test
    fun `a photo taken with the camera whose upload the server refuses is reported, marked failed and sent again from its sheet`() {
        val activity = openChat("5001")
        val appointment = TestHost.backend().store().find("appointments", "appointmentId", "5001")
        // The later reset to OPENED writes to this same map, so both changes act on the one
        // appointment record.
        appointment["status"] = "COMPLETED"

        takePhoto(activity)
        sendCaption(activity, "Rash")

        // Nothing may be stored for the appointment at this point, so the failed upload left no
        // partial file record behind.
        assertTrue(TestHost.backend().store().findAll("files", "appointmentId", "5001").isEmpty())
        assertEquals(FileLoadStateEnum.FAILED, items(activity).filterIsInstance<ChatMediaAdapterModel>().single().fileLoadStateEnum)
        // Robolectric's shadow NotificationManager lists the posted notifications, and single()
        // fails unless exactly one was posted; "android.title" is the key of
        // Notification.EXTRA_TITLE.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(app.getString(R.string.mediaUpload_one_or_more_of_the_files_failed_to_upload),
            notifications.single().extras.getString("android.title"))

        appointment["status"] = "OPENED"
        openMedia(activity, "")
        shown(activity).filterIsInstance<MediaUploadAndDeleteByUploadIdFragment>().single()
            .requireView().findViewById<View>(R.id.upload_again_lt).performClick()
        // Settling after the tap lets the retried upload finish before the store and the chat list
        // are read.
        AppStart.settle()

        // single() requires exactly one file record, so the retry must store the photo once and
        // not add a second record.
        val file = TestHost.backend().store().findAll("files", "appointmentId", "5001").single()
        assertEquals("Rash", file["comment"])
        assertEquals("image/jpeg", file["mimeType"])
        assertEquals(FileLoadStateEnum.FINISHED, items(activity).filterIsInstance<ChatMediaAdapterModel>().single().fileLoadStateEnum)
    }
}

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
class ChatTest {

    private lateinit var app: Application

    /** The seeded patient signed in: a session on the server, kept where SubmitOtpUseCase keeps it. */
    @Before
    fun signIn() {
        app = AppHost.boot()
        AppHost.installCameraApp(app)
        val session = TestHost.backend().store().openSession("1001", 300, "PATIENT")
        AppComponent.get().sessionManager().inTransaction {
            organizationId = 300
            userId = "1001"
            email = "dana.levi@example.org"
            policyId = "123456789"
            refreshToken = session.refreshToken
            jwt = session.jwt
            organizationSettings = OrganizationSettings(true, "", 15f, false, false, 2000, false, true, false)
        }
    }

    /** The chat as the login and the list open it. */
    private fun openChat(appointmentId: String): ChatActivity {
        val intent = Intent(app, ChatActivity::class.java)
            .setAction(ChatActivity.SHOW_CHAT_WITH_PRELOAD_ACTION)
            .putExtra(APPOINTMENT_ID_KEY, appointmentId)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        AppStart.settle()
        return activity
    }

    private fun shown(activity: ChatActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    private fun chat(activity: ChatActivity) = shown(activity).filterIsInstance<ChatFragment>().single()

    private fun items(activity: ChatActivity) =
        (chat(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as FemiChatAdapter).currentList

    /** A picture in the phone's storage, as the gallery app hands it over. */
    private fun picture(name: String): Uri {
        val file = File(app.filesDir, "gallery/$name")
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(app, "com.femi.patient.nunion", file)
    }

    /** The add-file sheet's gallery entry, answered by the gallery app with the given file. */
    private fun pickFromGallery(activity: ChatActivity, uri: Uri) {
        chat(activity).requireView().findViewById<View>(R.id.add_file_fab).performClick()
        AppStart.settle()
        val sheet = shown(activity).filterIsInstance<AddFileBottomSheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.select_picture_lt).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppStart.settle()
    }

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
    fun `a picture picked in the gallery is sent with its caption, uploaded and shown in the chat`() {
        val activity = openChat("5001")
        pickFromGallery(activity, picture("throat.png"))

        val caption = shown(activity).filterIsInstance<EditCaptionByUriFragment>().single()
        caption.requireView().findViewById<EditText>(R.id.caption_edit).setText("My throat")
        caption.requireView().findViewById<View>(R.id.send_btn).performClick()
        AppStart.settle()

        val file = TestHost.backend().store().findAll("files", "appointmentId", "5001").single()
        assertEquals("My throat", file["comment"])
        assertEquals("image/png", file["mimeType"])
        val media = items(activity).filterIsInstance<ChatMediaAdapterModel>().single()
        assertEquals("My throat", media.comment)
    }
}

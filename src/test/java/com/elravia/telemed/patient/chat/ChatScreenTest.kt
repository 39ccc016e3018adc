package com.elravia.telemed.patient.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.FemiChatAdapter
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.dalog.AddFileBottomSheetFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByUriFragment
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.host.TestHost
import java.io.File
import java.time.Duration
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The chat's screens from their start, against the stand-in backend. The app keeps its components
 * in static fields, so each class runs in its own JVM and the tests that pick files (the app's
 * FileProvider keeps its first files folder) each have a class of their own.
 */
abstract class ChatScreenTest {

    protected lateinit var app: Application

    /** The seeded patient signed in as the app's OTP step leaves the session. */
    @Before
    fun signIn() {
        app = AppHost.boot()
        AppHost.runWorkAtOnce(app)
        AppHost.installCameraApp(app)
        AppHost.signIn("1001")
    }

    /** The chat as the login and the list open it. */
    protected fun openChat(appointmentId: String): ChatActivity {
        val intent = Intent(app, ChatActivity::class.java)
            .setAction(ChatActivity.SHOW_CHAT_WITH_PRELOAD_ACTION)
            .putExtra(APPOINTMENT_ID_KEY, appointmentId)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        AppStart.settle()
        return activity
    }

    protected fun shown(activity: ChatActivity): List<Fragment> = shown(activity.supportFragmentManager.fragments)

    protected fun shown(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + shown(it.childFragmentManager.fragments) }

    protected fun chat(activity: ChatActivity) = shown(activity).filterIsInstance<ChatFragment>().single()

    protected fun items(activity: ChatActivity) =
        (chat(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as FemiChatAdapter).currentList

    /** A picture in the phone's storage, as the gallery app hands it over. */
    protected fun picture(name: String): Uri {
        val file = File(app.filesDir, "gallery/$name")
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(app, "com.femi.patient.nunion", file)
    }

    /** A one-page PDF document in the phone's storage. */
    protected fun document(name: String): Uri {
        val file = File(app.filesDir, "gallery/$name")
        file.parentFile!!.mkdirs()
        file.writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
        return FileProvider.getUriForFile(app, "com.femi.patient.nunion", file)
    }

    /** The add-file sheet's gallery (or document) entry, answered by the picker app with the given file. */
    protected fun pickFromGallery(activity: ChatActivity, uri: Uri, entry: Int = R.id.select_picture_lt) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        chat(activity).requireView().findViewById<View>(R.id.add_file_fab).performClick()
        AppStart.settle()
        val sheet = shown(activity).filterIsInstance<AddFileBottomSheetFragment>().single()
        sheet.requireView().findViewById<View>(entry).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppStart.settle()
    }

    protected fun send(activity: ChatActivity, uri: Uri, entry: Int, caption: String) {
        pickFromGallery(activity, uri, entry)
        sendCaption(activity, caption)
    }

    /** The add-file sheet's camera entry, answered by the camera app with a photo written where the app asked. */
    protected fun takePhoto(activity: ChatActivity) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        chat(activity).requireView().findViewById<View>(R.id.add_file_fab).performClick()
        AppStart.settle()
        shown(activity).filterIsInstance<AddFileBottomSheetFragment>().single().requireView()
            .findViewById<View>(R.id.take_picture_lt).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        app.contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        AppStart.settle()
    }

    /** The caption screen that follows a picked file: the caption typed and sent. */
    protected fun sendCaption(activity: ChatActivity, caption: String) {
        val captionScreen = shown(activity).filterIsInstance<EditCaptionByUriFragment>().single()
        captionScreen.requireView().findViewById<EditText>(R.id.caption_edit).setText(caption)
        captionScreen.requireView().findViewById<View>(R.id.send_btn).performClick()
        AppStart.settle()
    }

    /** Taps the chat's media item with the given caption (an upload not yet on the server has none). */
    protected fun openMedia(activity: ChatActivity, comment: String) {
        media(activity, comment).performClick()
        AppStart.settle()
    }

    /** The preview of the chat's media item with the given caption (or that the filter picks), scrolled into view. */
    protected fun media(activity: ChatActivity, comment: String): View = media(activity) { it.comment == comment }

    protected fun media(activity: ChatActivity, which: (ChatMediaAdapterModel) -> Boolean): View {
        val position = items(activity).indexOfFirst { it is ChatMediaAdapterModel && which(it) }
        assertTrue("no such media item in ${items(activity)}", position >= 0)
        val list = chat(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(position)
        AppStart.settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.preview_img)
    }

}

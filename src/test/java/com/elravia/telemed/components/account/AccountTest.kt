/*
 * Walks the patient through editing the account: a bad email refused before anything is sent, a
 * gallery picture, a save checked in the backend store, then a camera photo behind the camera
 * permission, which is discarded. Robolectric plays the other apps. The shadow package manager
 * registers activities that resolve the pick and capture intents, and the test delivers their
 * results itself with receiveResult. The form's dialogs live in the EditAccountFragment's child
 * fragment manager, so each dialog is looked up through the fragment in use.
 */
package com.elravia.telemed.components.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.elravia.telemed.core.utils.FemiLogger
import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModel
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.elravia.telemed.components.R
import com.elravia.telemed.components.account.AccountScreens.app
import com.elravia.telemed.components.account.AccountScreens.drawer
import com.elravia.telemed.components.account.AccountScreens.signIn
import com.elravia.telemed.components.account.AccountScreens.tap
import com.elravia.telemed.components.account.AccountScreens.texts
import com.elravia.telemed.components.account.AccountScreens.type
import com.elravia.telemed.components.account.AccountScreens.waitFor
import com.elravia.telemed.components.account.presentation.view.EditAccountFragment
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream
import com.elravia.telemed.patient.R as PR

@RunWith(AppTestRunner::class)
// A taller screen than Robolectric's 470dp: the list below the toolbar lays out the e-mail row the test reads.
@Config(qualifiers = "h640dp")
class AccountTest {

    private fun profile(): Map<*, *> = TestHost.backend().store().user("1001")["profile"] as Map<*, *>

    /** The app's log lines that tell of a failure. */
    private fun appLog() = File(FemiLogger.getFileName()).readLines().filter { it.contains("ERROR") || it.contains("Exception") }.takeLast(8)

    /**
     * Waits until the dialog with this tag has a view in the fragment's child fragment manager,
     * then returns that view. Calling requireView earlier would throw.
     */
    private fun dialog(fragment: Fragment, tag: String): View {
        waitFor(tag) { (fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun `the patient edits the account from the drawer, an invalid email refused, and the saved changes and picture come back`() {
        // signIn defaults to AppHost.boot() for the application.
        val main = signIn()
        val activity = main.get()
        drawer(activity, PR.id.nav_account)
        waitFor("the account", { texts(activity) }) { texts(activity).containsAll(listOf("Dana Levi", "dana.levi@example.org")) }

        tap(activity, R.id.edit_button)
        // single() fails unless exactly one edit fragment is showing.
        val edit = activity.supportFragmentManager.fragments.filterIsInstance<EditAccountFragment>().single()
        type(activity, R.id.given_name_et, "Danielle")
        type(activity, R.id.email_et, "not-an-email")
        tap(activity, R.id.save_btn)
        // tap settles the app, so the local error is already shown.
        assertTrue(texts(activity).contains(activity.getString(R.string.MyAccount_Details_Edit_InvalidEmailFormatError)))
        // The stored first name is unchanged because the refused form sent nothing.
        assertEquals("Dana", profile()["firstName"])

        // A picture from the gallery: the host's gallery app hands back a content uri.
        val picked = File(activity.filesDir, "gallery/picked.png").apply { parentFile!!.mkdirs() }
        // A 40x40 image is written as PNG, which ignores the quality value of 100.
        FileOutputStream(picked).use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The device's MIME table knows PNG (Robolectric's starts empty).
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // Registering an activity for this intent lets the app's lookup of the gallery intent find
        // one.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        tap(activity, R.id.load_pic_tv)
        dialog(edit, "ProfilePictureDialog").findViewById<View>(R.id.gallery_tv).performClick()
        // This is null if the app started nothing for a result, which would throw on the next
        // line.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // getUriForFile throws IllegalArgumentException unless the authority matches a configured
        // FileProvider whose paths include the file.
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(activity, "com.femi.patient.nunion", picked)))
        // On timeout, the message adds the recent error lines of the app's log.
        waitFor("the picked picture", { texts(activity) + appLog() }) { texts(activity).contains(activity.getString(R.string.MyAccount_Change_Avatar)) }

        type(activity, R.id.email_et, "danielle@example.org")
        tap(activity, R.id.save_btn)
        // The save is checked in the store the server updates.
        waitFor("the saved profile") { profile()["email"] == "danielle@example.org" }
        assertEquals("Danielle", profile()["firstName"])
        // The picked picture is stored as a PNG data URI.
        assertTrue(profile()["avatar"].toString().startsWith("data:image/png;base64,"))
        waitFor("the account screen with the saved values") { texts(activity).containsAll(listOf("Danielle Levi", "danielle@example.org")) }

        // A photo from the camera once the patient allows the camera; leaving unsaved asks first.
        tap(activity, R.id.edit_button)
        // A new edit fragment is created, separate from the first one.
        val again = activity.supportFragmentManager.fragments.filterIsInstance<EditAccountFragment>().single()
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        tap(activity, R.id.load_pic_tv)
        dialog(again, "ProfilePictureDialog").findViewById<View>(R.id.camera_tv).performClick()
        AppStart.settle()
        // Tapping the camera first asks for a permission, and only CAMERA is requested.
        val ask = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        // The test grants the permission through the shadow application, then calls
        // onRequestPermissionsResult itself with the request's own code.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppStart.settle()
        val shot = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The capture intent carries a content uri under the same provider authority used for the
        // gallery file.
        assertTrue(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.femi.patient.nunion/"))
        // The camera app writes the photo into the file behind the app's shared uri.
        val account = ViewModelProvider(again).get(AccountViewModel::class.java)
        // takePictureLiveData holds the file behind that uri, so writing to it acts as the
        // camera's photo.
        FileOutputStream(account.takePictureLiveData.value!!).use {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // There is no data intent: the app reads the photo from the file it passed as
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(shot.intent, android.app.Activity.RESULT_OK, null)
        waitFor("the photo", { appLog() }) { account.showPictureLiveData.value is AccountViewModel.PictureViewState.LoadedPicture }
        // This is the avatar stored by the first save, before any camera photo.
        val saved = profile()["avatar"]
        tap(activity, R.id.cancel_btn)
        // Cancelling with an unsaved photo opens the discard dialog, and discarding closes the
        // form.
        dialog(again, "DiscardChangesDialog").findViewById<View>(R.id.discard_tv).performClick()
        AppStart.settle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is EditAccountFragment })
        // The photo was never saved, so the stored avatar is unchanged.
        assertEquals(saved, profile()["avatar"])
    }
}

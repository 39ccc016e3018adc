package com.elravia.telemed.components.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.EditTextLayout
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.LoginOtpFragment
import com.elravia.telemed.components.views.PasswordLayout
import com.elravia.telemed.start.AppStart
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the login screens as a user does: the launcher or a link, typing, taps, the host's clock. */
object LoginScreens {

    /**
     * The launcher opens (or the given intent) after AppHost.boot(), which a test calls once: the
     * app keeps its components in static fields, so each test class runs one start in its JVM.
     */
    fun launch(intent: Intent? = null): LoginActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(LoginActivity::class.java, start).setup().get()
    }

    /** The login graph's screen on top. */
    fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** A dialog shown over the login screens. */
    fun dialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()

    /** Runs the main looper (moving its clock on) and lets the app's background work run, until done. */
    fun waitFor(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (!done()) {
            check(System.nanoTime() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    inline fun <reified T : Fragment> waitForScreen(activity: FragmentActivity): T {
        runCatching { waitFor(T::class.java.simpleName) { shown(activity) is T } }
            .onFailure { throw AssertionError("${T::class.java.simpleName} not shown: ${shown(activity)}", it) }
        return shown(activity) as T
    }

    fun type(activity: Activity, id: Int, text: String) {
        when (val view = activity.findViewById<View>(id)) {
            is EditTextLayout -> view.text = SpannableStringBuilder(text)
            is PasswordLayout -> view.findViewById<EditText>(R.id.password_edit).setText(text)
            else -> (view as EditText).setText(text)
        }
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    fun texts(activity: Activity): List<String> = AppStart.texts(activity.window.decorView, ArrayList())

    fun textShown(activity: Activity, res: Int): Boolean = texts(activity).contains(activity.getString(res))

    /** A patient's id, then the OTP, on the login screens. */
    fun enterIdAndOtp(activity: FragmentActivity, id: String, otp: String) {
        waitForScreen<LoginIdFragment>(activity)
        type(activity, R.id.edit_text_layout, id)
        tap(activity, R.id.submit)
        waitForScreen<LoginOtpFragment>(activity)
        type(activity, R.id.otp_edit_text_layout, otp)
        tap(activity, R.id.submit)
    }

    fun tapInDialog(activity: FragmentActivity, id: Int) {
        waitFor("a dialog") { dialog(activity)?.view != null }
        dialog(activity)!!.requireView().findViewById<View>(id).performClick()
    }

    /** The activity the app asked the host to start next, once it asks. */
    fun started(activity: Activity): Intent {
        var next: Intent? = null
        waitFor("an activity to start") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }
}

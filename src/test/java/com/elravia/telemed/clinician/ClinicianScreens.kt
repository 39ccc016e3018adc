package com.elravia.telemed.clinician

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.components.common.EditTextLayout
import com.elravia.telemed.components.login.LoginScreens
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.start.AppStart
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the clinician's app as a user does: the launcher, typing, taps, the host's clock. */
object ClinicianScreens {

    /** The launcher opens; AppHost.boot() has run (once a test class: the app keeps static components). */
    fun launch(): LoginActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Robolectric.buildActivity(LoginActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    /** The login graph's screen on top. */
    fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Every fragment under fm, the nested ones too. */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The row of a list under root that shows the text. */
    fun row(root: View?, text: String): View? {
        if (root is RecyclerView) return (0 until root.childCount).map { root.getChildAt(it) }
            .firstOrNull { AppStart.texts(it, ArrayList()).contains(text) }
        if (root is ViewGroup) return (0 until root.childCount).firstNotNullOfOrNull { row(root.getChildAt(it), text) }
        return null
    }

    /** The list's card of this service; the list shows the server's order, so it scrolls down until the card is laid out. */
    fun serviceCard(activity: Activity, service: String): View {
        fun card() = activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.service_name_tv)?.text == service } }
        waitFor("the $service card") { (card() != null).also { if (!it) activity.findViewById<RecyclerView>(R.id.recycler_view)?.scrollBy(0, 100) } }
        return card()!!
    }

    /** The appointment's details, once the list opened them. */
    fun details(activity: FragmentActivity): ParentAppointmentDetailsFragment? =
        all(activity.supportFragmentManager).filterIsInstance<ParentAppointmentDetailsFragment>().firstOrNull()

    /** The details' tabs, once their toggle opened them. */
    fun tabs(activity: FragmentActivity): View? =
        all(activity.supportFragmentManager).filterIsInstance<AppointmentTabsFragment>().firstOrNull()?.view

    /** Taps the list's only card and waits for the fetched appointment's details. */
    fun openOnlyCard(main: FragmentActivity) {
        fun list() = main.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the list's card") { texts(main).contains("1 results") && (list()?.childCount ?: 0) == 1 }
        tap(list()!!.getChildAt(0))
        waitFor("the fetched appointment") { details(main)?.view?.findViewById<View>(R.id.toggle_btn) != null }
    }

    /** Runs the main looper (moving its clock on) and the app's background work until done. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + 60_000_000_000L
        while (!done()) {
            check(System.nanoTime() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun tap(view: View) {
        check(view.isEnabled) { "$view is disabled" }
        view.performClick()
    }

    fun texts(activity: Activity): List<String> = AppStart.texts(activity.window.decorView, ArrayList())

    /** The activity the app asked the host to start next, once it asks. */
    fun started(activity: Activity): Intent {
        var next: Intent? = null
        waitFor("an activity to start") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    fun enterCredentials(activity: LoginActivity, password: String) {
        waitFor("the credentials screen") { activity.findViewById<View>(R.id.email_edit) != null }
        type(activity, R.id.email_edit, "clinician@example.org")
        type(activity, R.id.password_edit, password)
        tap(activity.findViewById(R.id.submit))
    }

    /** The clinician's main screen as the login starts it. */
    fun main(intent: Intent): ClinicianMainActivity =
        Robolectric.buildActivity(ClinicianMainActivity::class.java, intent).setup().get()

    /** User name, password, the OTP (and a new password if given) on the login screens; the main activity the login starts. */
    fun signIn(activity: LoginActivity, newPassword: String? = null): Intent {
        enterCredentials(activity, "Clinician1!")
        waitFor("the OTP screen") { activity.findViewById<View>(R.id.otp_edit_text_layout) != null }
        activity.findViewById<EditTextLayout>(R.id.otp_edit_text_layout).text = SpannableStringBuilder("333333")
        tap(activity.findViewById(R.id.submit))
        if (newPassword != null) {
            waitFor("the new password screen") { activity.findViewById<View>(R.id.new_password_et) != null }
            LoginScreens.type(activity, R.id.new_password_et, newPassword)
            LoginScreens.type(activity, R.id.new_password_confirm_et, newPassword)
            tap(activity.findViewById(R.id.save_btn))
        }
        return started(activity)
    }
}

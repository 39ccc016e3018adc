package com.elravia.telemed.components.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.EditTextLayout
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The account part's screens driven as a user does: login from the launcher, the drawer, taps. */
object AccountScreens {

    /** Runs the main looper and the app's background work until done (20 s at most); detail tells what was there instead. */
    fun waitFor(what: String, detail: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!done()) {
            check(System.nanoTime() < end) { "Timed out waiting for $what: ${detail()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The intent the activity asked the host to start next. */
    fun started(activity: Activity): Intent {
        var next: Intent? = null
        waitFor("an activity to start") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** Logs the seeded patient in by id and OTP on the booted host (in English unless booted otherwise) and opens the main activity it starts. */
    fun signIn(app: Application = AppHost.boot()): ActivityController<AppointmentListActivity> {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitFor("the id field") { login.findViewById<View>(R.id.edit_text_layout) != null }
        (login.findViewById<View>(R.id.edit_text_layout) as EditTextLayout).text = SpannableStringBuilder("123456789")
        login.findViewById<View>(R.id.submit).performClick()
        waitFor("the OTP field") { login.findViewById<View>(R.id.otp_edit_text_layout) != null }
        (login.findViewById<View>(R.id.otp_edit_text_layout) as EditTextLayout).text = SpannableStringBuilder("111111")
        login.findViewById<View>(R.id.submit).performClick()
        val main = Robolectric.buildActivity(AppointmentListActivity::class.java, started(login)).setup()
        AppStart.settle()
        return main
    }

    /** Picks an entry of the main activity's drawer. */
    fun drawer(activity: Activity, item: Int) {
        activity.findViewById<NavigationView>(com.elravia.telemed.patient.R.id.navigation_view).menu
            .performIdentifierAction(item, 0)
        AppStart.settle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppStart.settle()
    }

    /** Taps the row at this position of the list shown under this id. */
    fun tapRow(activity: Activity, list: Int, position: Int) {
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppStart.settle()
    }

    fun texts(activity: Activity): List<String> = AppStart.texts(activity.window.decorView, ArrayList()).map { it.trim() }

    fun app(): Application = ApplicationProvider.getApplicationContext()
}

package com.elravia.telemed.components.appointment_create_patient

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.view.AppointmentCreateFragment
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.host.TestHost
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.util.TimeZone

/**
 * The create-appointment screen for the seeded patient (user 1001), signed in as the app leaves
 * the session (AppHost.signIn), opened by the list's button, or alone through the main activity's
 * MainNavigator as that button does. One per test JVM (the app keeps static state).
 */
class CreateScreen {

    val store = TestHost.restartBackend().store()
    lateinit var activity: AppointmentListActivity
    lateinit var view: View
    private lateinit var controller: ActivityController<AppointmentListActivity>

    fun open(overList: Boolean = false): CreateScreen {
        AppHost.boot()
        AppHost.signIn("1001")
        // Unless over the list: created as on a restore (a state bundle), so the main activity
        // does not open its list first.
        controller = Robolectric.buildActivity(AppointmentListActivity::class.java)
        activity = (if (overList) controller.setup() else controller.setup(Bundle())).get()
        AppStart.settle()
        if (overList) activity.findViewById<View>(R.id.create_appointment_fab).performClick()
        else activity.mainNavigator.showCreateAppointmentFragment()
        AppStart.settle()
        view = fragment()!!.requireView()
        return this
    }

    /** The activity recreated as on a rotation: its fragments come back from its saved state. */
    fun recreate() {
        activity = controller.recreate().get()
        AppStart.settle()
        view = fragment()!!.requireView()
    }

    fun fragment() = activity.supportFragmentManager.fragments.filterIsInstance<AppointmentCreateFragment>().singleOrNull()

    inline fun <reified T> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    fun <T : View> find(id: Int): T = view.findViewById(id)

    fun click(id: Int, root: View = view) {
        root.findViewById<View>(id).performClick()
        AppStart.settle()
    }

    fun type(text: String) {
        find<EditText>(R.id.services_autocomplete_et).setText(text)
        AppStart.settle()
    }

    /** Types part of the name and taps the one service the list then shows, as a patient picks it. */
    fun pickService(typed: String) {
        type(typed)
        rows(find(R.id.services_autocomplete_rv)).single().performClick()
        AppStart.settle()
    }

    /** The service of contract 1 open on these days ("MONDAY", ...), in the device's time zone. */
    fun hours(days: List<String>, from: String, to: String) = synchronized(store) {
        store.find("operationHours", "contractId", 1).putAll(mapOf("timeZone" to TimeZone.getDefault().id,
            "weekly" to days.map { mapOf("dayOfWeek" to it, "from" to from, "to" to to) }))
    }

    fun appointments() = synchronized(store) { store.list("appointments").toList() }

    companion object {
        val DAYS = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")

        fun rows(list: RecyclerView): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1000, list.measuredHeight)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
    }
}

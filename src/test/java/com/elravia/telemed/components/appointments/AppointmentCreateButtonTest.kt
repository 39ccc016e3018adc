/*
 * Signs in patient 1001 and opens the list. It then checks that the create button is visible and
 * that clicking it adds the create fragment to the activity's fragment manager.
 */
package com.elravia.telemed.components.appointments

import android.view.View
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.view.AppointmentCreateFragment
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The list's button, shown when the patient may create an appointment, opens the create screen. */
@RunWith(AppTestRunner::class)
class AppointmentCreateButtonTest {

    @Test
    fun `the list's button opens the create screen`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()

        val button = activity.findViewById<View>(R.id.create_appointment_fab)
        // A visible button means the list found that this patient may create an appointment.
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // Settled again so the fragment transaction started by the click has run before the
        // manager is checked.
        AppStart.settle()
        // On failure, the message lists the fragments that are actually there.
        assertTrue(activity.supportFragmentManager.fragments.toString(),
            activity.supportFragmentManager.fragments.any { it is AppointmentCreateFragment })
    }
}

/*
 * Opens the create screen over the appointment list, picks a service by typing part of its name,
 * and submits it. The backend must then hold exactly one new OPENED appointment for user 1001 with
 * service 1 and only VIDEO allowed, the screen must close, and the list's adapter must show the
 * new appointment. A push token is registered before the submit and its pushes are delivered after
 * it, before the app settles.
 */
package com.elravia.telemed.components.appointment_create_patient

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CreateAppointmentTest {

    /** From the main screen: the created appointment is then in the list under the screen. */
    @Test
    fun `a patient creates an appointment for a service picked by typing and it reaches the server and the list`() {
        val screen = CreateScreen()
        // Open all day on every day, so the create is never refused as out of hours, whatever the
        // time the test runs.
        screen.hours(CreateScreen.DAYS, "00:00", "24:00")
        val before = screen.appointments().size
        // overList opens the screen through the list's button, so the list is underneath to check
        // afterwards.
        screen.open(overList = true)
        // Registered before the submit, so pushes the backend sends about the new appointment go
        // to this token.
        AppHost.newPushToken(TOKEN)
        // "gen" must leave exactly one row, "General practice", whose exact name then fills the
        // field.
        screen.pickService("gen")
        assertEquals("General practice", screen.find<EditText>(R.id.services_autocomplete_et).text.toString())
        assertTrue(screen.find<View>(R.id.submit_button).isEnabled)
        screen.click(R.id.submit_button)
        // Delivers the pushes queued for the token; the settle below lets the app handle them.
        AppHost.deliverPushes(TOKEN)
        AppStart.settle()

        // New appointments are appended, so dropping the earlier ones must leave exactly one.
        val created = screen.appointments().drop(before).single()
        assertEquals("OPENED", created["status"])
        assertEquals(mapOf("serviceId" to 1), created["service"])
        assertEquals(mapOf("userId" to "1001"), (created["subject"] as Map<*, *>)["user"])
        // The service offers video and phone: video is asked for.
        assertEquals(listOf("VIDEO"), created["allowedConversationTypes"])
        assertNull("the screen closes", screen.fragment())
        val list = screen.activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as AppointmentListAdapter
        // The store's appointmentId is turned into a string to compare it with the card model's
        // id.
        assertTrue(list.currentList.any { it.appointmentCardModel.id == created["appointmentId"].toString() })
    }

    companion object {
        const val TOKEN = "device-token-create"
    }
}

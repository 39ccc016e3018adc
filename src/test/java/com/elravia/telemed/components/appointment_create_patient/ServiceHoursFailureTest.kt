package com.elravia.telemed.components.appointment_create_patient

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

/** A class (and so a JVM) of its own, as CreateScreen asks; ServiceOutOfHoursTest has the hours that load. */
@RunWith(AppTestRunner::class)
class ServiceHoursFailureTest {

    @Test
    fun `hours that fail to load leave the services to pick from`() {
        val screen = CreateScreen()
        // Closed today and yesterday, so the create is refused as out of hours; the server cannot
        // read the hours of a later day, so the hours request then fails.
        screen.hours(listOf(LocalDate.now().dayOfWeek.plus(3).name), "noon", "20:00")
        screen.open().pickService("prac")
        screen.click(R.id.submit_button)

        assertNull(screen.shown<ServiceOutOfHoursDialog>())
        screen.type("prac")
        assertEquals(1, CreateScreen.rows(screen.find(R.id.services_autocomplete_rv)).size)
    }
}

/*
 * Serves upcoming enforced cards by delegating to the appointment card repository of
 * AppointmentListComponent, asking for the list under the "ENFORCED" key.
 */
package com.elravia.telemed.components.appointment_enforced.data.source

import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import io.reactivex.Flowable
import javax.inject.Inject

class MockEnforcedAppointmentDataStore @Inject constructor() : IEnforcedAppointmentDataStore {

    /**
     * The component is looked up through get() each time this method is called.
     */
    override fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCard>> =
        AppointmentListComponent.get().appointmentCardRepository()
            .flowAppointmentCardList("ENFORCED")
}

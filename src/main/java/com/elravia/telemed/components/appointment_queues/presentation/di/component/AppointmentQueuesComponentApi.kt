/*
 * Bindings that the appointment queues component exposes to components that depend on it.
 * AppointmentsHostScreenComponent lists this interface as a dependency, so only these seven
 * objects can be injected from the queues graph there. AppointmentQueuesComponent implements it,
 * and Dagger generates the provision methods.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.component

import com.elravia.telemed.components.appointment_queues.data.provider.AppointmentQueueCountProvider
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider
import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.components.appointment_queues.presentation.manager.QueueSwitchesManager
import com.elravia.telemed.components.appointment_queues.presentation.manager.WebSocketQueuesSizesUpdateManager
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory
import com.elravia.telemed.components.appointments.presentation.view.AppointmentsTabsNavigator
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentQueuesComponentApi {

    @Repository
    fun appointmentQueueRepository(): IAppointmentQueueRepository

    fun appointmentQueuesViewModelFactory(): AppointmentQueuesViewModelFactory

    fun appointmentCountProvider(): FilteredAppointmentCountProvider

    fun appointmentQueueCountProvider(): AppointmentQueueCountProvider

    fun appointmentsTabsNavigator(): AppointmentsTabsNavigator

    fun queueSwitchesManager(): QueueSwitchesManager

    fun enforcedQueueSizeUpdateManager(): WebSocketQueuesSizesUpdateManager
}

/*
 * Feeds upcoming appointment cards to a RecyclerView. Three setters store appointments, services
 * and a per-minute tick count, and each one calls buildNewData. backgroundMap then joins each
 * appointment to its service to make AppointmentCardWrapper items, which DefaultCardViewHolder
 * binds.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListAdapterPayloads
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentCardWrapperDiffUtilCallback
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder.AppointmentCardViewHolder
import com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder.DefaultCardViewHolder
import com.elravia.telemed.core.base.presentation.view.adapter.BaseBackgroundMapAdapter
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class UpcomingAppointmentListAdapter @Inject constructor() :
        BaseBackgroundMapAdapter<AppointmentCardWrapper, AppointmentCardViewHolder>(AppointmentCardWrapperDiffUtilCallback()) {

    /**
     * Each setter copies its input into a new list and swaps the reference, so a list that
     * backgroundMap is reading is never changed by a later call.
     */
    private var appointments = CopyOnWriteArrayList<AppointmentCardModel>()
    private var serviceModelList = CopyOnWriteArrayList<ServiceModel>()
    /**
     * Stays -1 until setTicks is called, and is copied into every wrapper.
     */
    private var perMinuteTicks = -1L
    var listener: AppointmentListAdapter.Listener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentCardViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.appointment_card_layout_v10, parent, false)
        return DefaultCardViewHolder(view, listener, 1)
    }

    override fun onBindViewHolder(holder: AppointmentCardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Each payload must be a List of AppointmentListAdapterPayloads; any other type throws
     * ClassCastException. The lists are flattened and de-duplicated, so repeated updates of one
     * kind bind once, and empty payloads bind with an empty list.
     */
    override fun onBindViewHolder(holder: AppointmentCardViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        item?.let {
            val payloads = payloads.flatMap { it as List<*> }.map { it as AppointmentListAdapterPayloads }
            holder.bind(it, payloads.distinct())
        }
    }

    fun setAppointmentsData(appointments: List<AppointmentCardModel>) {
        this.appointments = CopyOnWriteArrayList(appointments)
        buildNewData()
    }

    fun setServiceModelList(serviceModelList: List<ServiceModel>) {
        this.serviceModelList = CopyOnWriteArrayList(serviceModelList)
        buildNewData()
    }

    fun setTicks(ticks: Long) {
        perMinuteTicks = ticks
        buildNewData()
    }

    /**
     * Appointments with no matching service are dropped, and the first service with that id is
     * used; service ids 1, 2, 3 against services 1 and 3 give two cards.
     */
    override fun backgroundMap(): List<AppointmentCardWrapper> {
        // Read once so that filter and map use the same service list even if setServiceModelList
        // swaps it in the meantime.
        val services = serviceModelList
        return appointments
                .filter {
                    it.serviceId in services.map { it.id }
                }
                .map { appointment ->
                    val serviceModel = services.first { it.id == appointment.serviceId }
                    AppointmentCardWrapper(
                            appointmentCardModel = appointment,
                            serviceModelList = serviceModel,
                            estimateTickData = null,
                            perMinuteTicks = perMinuteTicks
                    )
                }
    }

    fun getAppointment(position: Int): AppointmentCardWrapper? {
        return getItem(position)
    }

    /**
     * Counts every stored appointment, including those backgroundMap drops, so it can exceed the
     * adapter's item count.
     */
    fun getRealSize() = appointments.size
}

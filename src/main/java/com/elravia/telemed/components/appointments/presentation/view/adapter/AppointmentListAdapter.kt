/*
 * Turns appointment, service, estimate and tick data into appointment cards for a RecyclerView,
 * with an optional loading row at the bottom. Each setter replaces one of four data sources and
 * then calls buildNewData. backgroundMap joins those sources into AppointmentCardWrapper items,
 * which getItem returns by position. getItemViewType picks the row layout, and onCreateViewHolder
 * inflates it and hands the listener to card holders. The two onBindViewHolder overloads do either
 * a full bind or a bind with a deduplicated payload list.
 */
package com.elravia.telemed.components.appointments.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_estimated_time.presentation.model.EstimateTickDataModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListAdapterPayloads
import com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder.AppointmentCardViewHolder
import com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder.ClalitPatientCardViewHolder
import com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder.DefaultCardViewHolder
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.Client
import com.elravia.telemed.core.ClientTypeProvider
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.presentation.view.adapter.BaseBackgroundMapAdapter

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

/**
 * Both providers are read on every getItemViewType call, and the user type is also fixed into each
 * DefaultCardViewHolder when it is created.
 */
class AppointmentListAdapter @Inject constructor(
        val userTypeProvider: UserTypeProvider,
        val clientTypeProvider: ClientTypeProvider
) : BaseBackgroundMapAdapter<AppointmentCardWrapper, RecyclerView.ViewHolder>(
        AppointmentCardWrapperDiffUtilCallback()
) {
    /**
     * Each setter replaces its list with a fresh copy rather than mutating it, and backgroundMap
     * reads whichever lists are current when it runs.
     */
    private var appointments: CopyOnWriteArrayList<AppointmentCardModel> = CopyOnWriteArrayList()
    private var estimates: CopyOnWriteArrayList<EstimateTickDataModel> = CopyOnWriteArrayList()
    private var serviceModelList: CopyOnWriteArrayList<ServiceModel> = CopyOnWriteArrayList()
    /**
     * Stays -1 until setTicks is first called, and is passed unchanged into every wrapper.
     */
    private var perMinuteTicks: Long = -1L
    private var isLoading: Boolean = false

    /**
     * Each card holder captures this value when it is created, so setting the listener later does
     * not reach holders that already exist.
     */
    var listener: Listener? = null

    /**
     * With isLoading true, the last position always gets the loading layout, whatever item sits
     * there. Otherwise a Clalit patient gets the Clalit card and everyone else the v10 card.
     * Example: with isLoading true and itemCount 5, position 4 is the loading row and positions 0
     * to 3 are cards.
     */
    override fun getItemViewType(position: Int): Int {
        return if(isLoading && position == itemCount - 1){
            R.layout.bottom_loading_item_layout
        }else if (clientTypeProvider.client == Client.Clalit && userTypeProvider.userType == UserType.PATIENT) {
            R.layout.appointment_card_layout_clalit
        } else {
            R.layout.appointment_card_layout_v10
        }
    }

    /**
     * The layout resource id doubles as the view type, so each branch inflates the id it matched,
     * and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.appointment_card_layout_clalit -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.appointment_card_layout_clalit, parent, false)

                viewHolder = ClalitPatientCardViewHolder(view, listener)
            }
            R.layout.appointment_card_layout_v10 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.appointment_card_layout_v10, parent, false)

                viewHolder = DefaultCardViewHolder(view, listener, userTypeProvider.userType)
            }
            R.layout.bottom_loading_item_layout -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.bottom_loading_item_layout, parent, false)
                viewHolder =  LoadingStateViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown view type")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row, and any holder that is not an AppointmentCardViewHolder, is left
        // unbound.
        when (getItemViewType(position)) {
            R.layout.appointment_card_layout_v10,
            R.layout.appointment_card_layout_clalit -> {
                getItem(position)?.let { appointmentCardWrapper ->
                    if (holder is AppointmentCardViewHolder) {
                        holder.bind(appointmentCardWrapper)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (getItemViewType(position)) {
            R.layout.appointment_card_layout_v10,
            R.layout.appointment_card_layout_clalit -> {
                getItem(position)?.let { appointmentCardWrapper ->
                    if (holder is AppointmentCardViewHolder) {
                        // Every payload must be a List whose items are
                        // AppointmentListAdapterPayloads, or the casts throw. The lists are
                        // flattened and duplicates dropped, so [[A, B], [B]] becomes [A, B]. An
                        // empty payloads list still goes to the payload bind, as an empty list,
                        // instead of the full bind.
                        val payloadList = payloads.flatMap { it as List<*> }
                                .map { it as AppointmentListAdapterPayloads }
                                .distinct()
                        holder.bind(appointmentCardWrapper, payloadList)
                    }
                }
            }
        }
    }

    fun setAppointmentsData(appointments: List<AppointmentCardModel>, isLoading: Boolean) {
        this.appointments = CopyOnWriteArrayList(appointments)
        this.buildNewData()
        // The flag is stored only when it changes, after the last row has been notified.
        if(this.isLoading != isLoading){
            // Notifying the last row makes RecyclerView re-query its view type on a later layout
            // pass, which reads the updated flag. That switches the row between card and loading
            // layout. With no items, nothing is notified.
            if (itemCount > 0) notifyItemChanged(itemCount - 1)
            this.isLoading = isLoading
        }
    }

    fun setEstimatesData(estimates: List<EstimateTickDataModel>) {
        this.estimates = CopyOnWriteArrayList(estimates)
        this.buildNewData()
    }

    fun setServiceModelList(serviceModelList: List<ServiceModel>) {
        this.serviceModelList = CopyOnWriteArrayList(serviceModelList)
        this.buildNewData()
    }

    fun setTicks(ticks: Long) {
        this.perMinuteTicks = ticks
        this.buildNewData()
    }

    // Appointments whose service is not in serviceModelList are left out.
    override fun backgroundMap(): List<AppointmentCardWrapper> {
        val mutableData: MutableList<AppointmentCardWrapper> = mutableListOf()

        appointments.forEach { appointmentCard ->
            val serviceModel = serviceModelList.firstOrNull { it.id == appointmentCard.serviceId }

            if (serviceModel != null) {
                // The first estimate with a matching appointmentId is used, or null if there is
                // none, and services with duplicate ids follow the same first-match rule. Example:
                // appointments with serviceId 1 and 2, and only service 1 known, give one wrapper,
                // kept in appointment order.
                val estimateModel = estimates.firstOrNull { it.appointmentEstimatedTime.appointmentId == appointmentCard.id }
                mutableData.add(AppointmentCardWrapper(appointmentCard, serviceModel, estimateModel, perMinuteTicks))
            }
        }

        return mutableData
    }

    /**
     * Card click callbacks, passed to both card view holder types.
     */
    interface Listener {
        fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel)
        fun onCloseCardClicked(appointmentCardModel: AppointmentCardModel)
        fun onCancelCardClicked(appointmentCardModel: AppointmentCardModel)
    }

}

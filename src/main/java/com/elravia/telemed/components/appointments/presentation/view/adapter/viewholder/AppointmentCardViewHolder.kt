/*
 * Base type for appointment card holders, letting the adapter bind either card layout through one
 * type. The adapter calls the first bind for a full bind and the second, with deduplicated
 * payloads, for partial updates.
 */
package com.elravia.telemed.components.appointments.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListAdapterPayloads

import kotlinx.android.extensions.LayoutContainer

abstract class AppointmentCardViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

    abstract fun bind(appointmentCardWrapper: AppointmentCardWrapper)

    abstract fun bind(appointmentCardWrapper: AppointmentCardWrapper, payloads: List<AppointmentListAdapterPayloads>)
}

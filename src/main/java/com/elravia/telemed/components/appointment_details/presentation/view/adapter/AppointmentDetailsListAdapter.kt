/*
 * Shows one appointment's details as a list of rows. updateData turns an AppointmentDetailsModel
 * into row models through AppointmentDetailsConverter, replaces the whole list and redraws it.
 * Each row is drawn by AppointmentDetailsViewHolder. A tap on a row reaches the listener only when
 * that row has extra data.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsItemModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel

import javax.inject.Inject

class AppointmentDetailsListAdapter @Inject constructor(val context: Context, val userType: Int) :
    RecyclerView.Adapter<AppointmentDetailsViewHolder>() {

    /**
     * Built once with the adapter's own context and userType, and reused on every updateData call.
     */
    private var appointmentDetailsConverter = AppointmentDetailsConverter(context, userType)

    private val items = mutableListOf<AppointmentDetailsItemModel>()

    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentDetailsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.appointment_details_item, parent, false)

        return AppointmentDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppointmentDetailsViewHolder, position: Int) {
        // The click lambda captures this item, so a tap reports the item bound here rather than
        // looking up the position again.
        val appointment = items[position]
        holder.bind(appointment)
        holder.containerView.setOnClickListener {
            // Rows without extra data ignore taps, and the holder hides their arrow. A null
            // listener also drops the tap.
            if (appointment.extraDataAvailable) {
                listener?.onItemClick(appointment)
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(appointmentDetailsModel: AppointmentDetailsModel) {
        items.clear()
        items.addAll(appointmentDetailsConverter.map(appointmentDetailsModel))
        // The whole list is replaced, so a full refresh is used rather than per-item change
        // notifications.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(appointmentDetailsItemModel: AppointmentDetailsItemModel)
    }
}

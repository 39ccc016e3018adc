/*
 * Binds a joined filter and service row onto the row's single checkbox. It puts the service name
 * in the label, enables the checkbox only for active filters, and checks it only when the filter
 * is both active and selected.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import kotlinx.android.extensions.LayoutContainer

class ServiceFilterViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTo(pair: Pair<ServiceFilterModel, ServiceModel>) {
        updateName(pair)
        updateCheckbox(pair)
    }

    private fun updateCheckbox(serviceFilterModel: Pair<ServiceFilterModel, ServiceModel>) {
        // The checkbox is looked up again on every bind rather than cached in the holder.
        val checkbox: CheckBox = containerView.findViewById(R.id.checkbox_cb)
        val first = serviceFilterModel.first
        checkbox.isEnabled = first.isActive
        // An inactive filter always shows unchecked, even if isSelected is true. For example,
        // isActive false and isSelected true gives an unchecked, disabled box.
        checkbox.isChecked = first.isActive && first.isSelected
    }

    private fun updateName(pair: Pair<ServiceFilterModel, ServiceModel>) {
        val cb: CheckBox = containerView.findViewById(R.id.checkbox_cb)
        val second = pair.second
        cb.text = second.name
    }
}

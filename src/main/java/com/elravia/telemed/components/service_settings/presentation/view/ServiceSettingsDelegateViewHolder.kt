/*
 * Binds one filter and service pair into an avatar, a title and an on/off switch. A full bind runs
 * all three updates, while a partial bind runs only the updates mapped to the payloads it
 * receives. Every update function takes the listener and the pair, so each fits the payloadAction
 * map, and each looks up its view by id on every call.
 */
package com.elravia.telemed.components.service_settings.presentation.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.buildAbbreviation
import com.elravia.telemed.components.common.AvatarView
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.utils.GlideApp
import kotlinx.android.extensions.LayoutContainer

class ServiceSettingsDelegateViewHolder(override val containerView : View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindTo(
        pair: Pair<ServiceFilterModel, ServiceModel>,
        listener: ServiceSettingsDelegateAdapter.Listener?
    ) {
        updateAvatar(listener, pair)
        updateTitle(listener, pair)
        updateToggleButton(listener, pair)
    }

    fun bindTo(
        pair: Pair<ServiceFilterModel, ServiceModel>,
        listener: ServiceSettingsDelegateAdapter.Listener?,
        payloads: List<Payload>
    ) {
        // An empty payload list means RecyclerView wants a full bind; otherwise a payload with no
        // entry in payloadAction does nothing.
        if (payloads.isEmpty()) {
            bindTo(pair, listener)
        } else {
            payloads.mapNotNull { payloadAction[it] }.forEach { it(listener, pair) }
        }
    }

    // Partial rebind: each change payload refreshes only the matching part of the item
    private val payloadAction: Map<Payload, (ServiceSettingsDelegateAdapter.Listener?, Pair<ServiceFilterModel, ServiceModel>) -> Unit> =
        mapOf(
            Payload.IsActive to ::updateToggleButton,
            Payload.Name to ::updateTitle,
            Payload.Logo to ::updateAvatar
        )

    private fun updateAvatar(
        action: ServiceSettingsDelegateAdapter.Listener?,
        item: Pair<ServiceFilterModel, ServiceModel>
    ) {
        // With a logo, initials and padding are cleared and the background made transparent, so
        // only the circle-cropped image shows.
        if (item.second.logo.isNotEmpty()) {
            containerView.findViewById<AvatarView>(R.id.avatar_av).apply {
                setIconPadding(0)
                setInitials("")
                setAvatarBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
            GlideApp.with(containerView.context)
                .load(item.second.logo)
                .transform(CircleCrop())
                .into(containerView.findViewById<AvatarView>(R.id.avatar_av).image)
        } else {
            // Without a logo, at most MAXIMUM_INITIALS_NUMBER letters built from the name are
            // shown on the primary color. A logo an earlier row showed, or still loads, is cleared.
            val initials = item.second.name.buildAbbreviation(MAXIMUM_INITIALS_NUMBER)
            containerView.findViewById<AvatarView>(R.id.avatar_av).apply {
                GlideApp.with(containerView.context).clear(image)
                setInitials(initials)
                setAvatarBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }
    }

    private fun updateTitle(
        action: ServiceSettingsDelegateAdapter.Listener?,
        item: Pair<ServiceFilterModel, ServiceModel>
    ) {
        val service = item.second
        containerView.findViewById<TextView>(R.id.title_tv).apply {
            this.text = service.name
        }
    }

    private fun updateToggleButton(
        action: ServiceSettingsDelegateAdapter.Listener?,
        item: Pair<ServiceFilterModel, ServiceModel>
    ) {
        // A recycled holder keeps its switch, so the listener is replaced on each bind to report
        // the current item.
        containerView.findViewById<SwitchCompat>(R.id.service_switch).apply {
            setOnCheckedChangeListener { _, isChecked ->
                action?.onItemCheckedChange(item.first, isChecked)
            }
            // The listener is already installed here, so a change made in code also reaches
            // onItemCheckedChange; the check skips assigning when the state already matches.
            if (isChecked != item.first.isActive) {
                isChecked = item.first.isActive
            }
        }
    }

    companion object {
        const val MAXIMUM_INITIALS_NUMBER = 2
    }
}

/*
 * Shows settings entries as rows with a title and an optional subtitle, and forwards a tapped
 * entry to the navigator. The list is replaced as a whole through setItems, which copies the given
 * entries and redraws every row.
 */
package com.elravia.telemed.components.fragments.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.utils.capitalizeEveryWord
import kotlinx.android.extensions.LayoutContainer

class SettingsAdapter(private val navigator: SettingsNavigator) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    /**
     * The adapter's own copy of the entries; the caller's list is not kept, so later changes to it
     * do not reach the adapter.
     */
    private val items = mutableListOf<SettingsItem>()

    inner class SettingsViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = items[position]

        holder.containerView.findViewById<FemiTextView>(R.id.title).text = holder.itemView.resources.getString(item.titleRes).capitalizeEveryWord()
        // The subtitle is read again on each bind, so for a LanguageSettingsItem it follows the
        // current language; the else branch hides the view so that a recycled row keeps no stale
        // subtitle.
        item.subTitleRes?.let {
            holder.containerView.findViewById<FemiTextView>(R.id.subTitle).text = holder.itemView.resources.getString(it)
            holder.containerView.findViewById<FemiTextView>(R.id.subTitle).visibility = View.VISIBLE
        } ?: run {
            holder.containerView.findViewById<FemiTextView>(R.id.subTitle).visibility = View.GONE
        }

        holder.itemView.setOnClickListener { navigator.onSettingsListItemSelected(item) }
    }

    fun setItems(newList: List<SettingsItem>) {
        items.clear()
        items.addAll(newList)
        // Every row is redrawn, because no diff between the old and the new list is computed.
        notifyDataSetChanged()
    }
}

/*
 * Binds a list of languages to rows and tracks which one is selected, marking it through the row's
 * selected state. The starting selection is the index of the given language code. A click moves
 * the selection, refreshes the old and new rows, and then calls the handler with the chosen
 * language.
 */
package com.elravia.telemed.components.fragments.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import kotlinx.android.extensions.LayoutContainer

class LanguageSettingsAdapter(val items: ArrayList<SupportedLanguage>,
                              currentLanguageCode: String,
                              private val clickHandler: (SupportedLanguage) -> Any) :
    RecyclerView.Adapter<LanguageSettingsAdapter.LanguageSettingsViewHolder>() {

    /**
     * Is -1 when no language matches the code, so no row starts selected, and getSelectedLanguage
     * throws until a row is clicked.
     */
    private var currentSelection = items.indexOfFirst { it.languageCode == currentLanguageCode }


    inner class LanguageSettingsViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageSettingsViewHolder {
        return LanguageSettingsViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LanguageSettingsViewHolder, position: Int) {
        val item = items[position]

        // Made invisible rather than gone, so the chevron still takes up its space in the shared
        // row layout.
        holder.containerView.findViewById<ImageView>(R.id.end_chevron).visibility = View.INVISIBLE
        holder.containerView.findViewById<FemiTextView>(R.id.title).text = holder.itemView.resources.getString(item.displayedNameRes)
        holder.containerView.findViewById<FemiTextView>(R.id.subTitle).visibility = View.GONE
        holder.itemView.isSelected = (position == currentSelection)
        holder.itemView.setOnClickListener {
            setSelection(position)
            clickHandler(item)
        }
    }

    /**
     * Refreshing both the old and the new position clears the old row's highlight and sets the new
     * one without rebinding the whole list.
     */
    private fun setSelection(position: Int) {
        val oldValue = currentSelection
        currentSelection = position
        notifyItemChanged(oldValue)
        notifyItemChanged(position)
    }

    fun getSelectedLanguage(): SupportedLanguage = items[currentSelection]



}

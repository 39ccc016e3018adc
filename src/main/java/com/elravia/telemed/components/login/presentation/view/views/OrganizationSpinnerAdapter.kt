/*
 * An ArrayAdapter that renders each OrganizationModel as an organization_item row, with both icons
 * hidden and the title set to the organization's name. The last row gets a bottom-rounded
 * background and every other row a middle one. updateItems replaces the whole list and notifies
 * observers, and registerSingleShotDataSetObserver lets a caller react to the next notification
 * just once.
 */
package com.elravia.telemed.components.login.presentation.view.views

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.model.OrganizationModel
import com.elravia.telemed.components.setBackground

/**
 * In charge of bind each item and render it on the Spinner.
 */
class OrganizationSpinnerAdapter(context: Context) :
    ArrayAdapter<OrganizationModel>(context, 0, ArrayList<OrganizationModel>()) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows come back with their old state, so the icon visibility, background and
        // title below are set again for every position.
        val v = convertView
            ?: layoutInflater.inflate(R.layout.organization_item, parent, false)
        v.findViewById<View>(R.id.left_icon_image_view).visibility = View.INVISIBLE
        v.findViewById<View>(R.id.right_icon_image_view).visibility = View.INVISIBLE

        v.setBackground(
            when (position) {
                // With 3 items, position 2 gets the bottom shape and positions 0 and 1 the middle
                // one, while a single item gets only the bottom shape.
                count - 1 -> R.drawable.round_spinner_item_bottom
                else -> R.drawable.round_spinner_item_middle
            }
        )
        val organization = getItem(position)
        v.findViewById<TextView>(R.id.org_title_tv).text = organization?.name
        return v
    }

    fun updateItems(organizations: List<OrganizationModel>) {
        super.clear()
        super.addAll(organizations)
        // This fires onChanged on every registered observer, including any single-shot observer
        // added by OrganizationSelector.
        notifyDataSetChanged()
    }

    fun registerSingleShotDataSetObserver(callback: () -> Unit) {
        registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                callback()
                // The observer unregisters itself after its first onChanged, so the callback runs
                // once; onInvalidated is not overridden and does not trigger it.
                unregisterDataSetObserver(this)
            }
        })
    }
}

/*
 * Renders each navigation item as one row of a diffed list. Each row carries a header that
 * combines its place in the list, the total count and a formatted person name. The selected item's
 * row is tinted and shows a check mark, while other rows use plain colors with the check mark
 * hidden. A tap on a row that is not selected goes to the callback passed in by the host. A tap on
 * the selected row is ignored.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.groups.adapter

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel
import com.elravia.telemed.components.utils.formatName
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.group_appt_sorting_item.view.*

class GroupNavigationAdapter(private val itemClickListener: (GroupNavigationItemModel) -> Unit) :
        ListAdapter<GroupNavigationItemModel, GroupNavigationAdapter.ViewHolder>(
                GroupNavigationDiffCallback()
        ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    // Passes the adapter position and total so the row can number itself. The third of five items
    // gets position 2 and itemCount 5.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.bind(getItem(position), position, itemCount, itemClickListener)

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.group_appt_sorting_item, parent, false)),
            LayoutContainer {

        override val containerView: View
            get() = itemView

        fun bind(
                model: GroupNavigationItemModel,
                position: Int,
                itemCount: Int,
                itemClickListener: (GroupNavigationItemModel) -> Unit
        ) {
            val outValue = TypedValue()
            // Resolves the theme's selectable background, the touch ripple, to a drawable resource
            // id.
            itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            // View.foreground can only be set from API 23 (M) up, so rows on older devices get no
            // ripple.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.foreground = ContextCompat.getDrawable(itemView.context, outValue.resourceId)
            }
            // Builds the display name from the item's title and its first, last and middle name
            // parts.
            val formatName = formatName(
                    containerView.option_title.resources,
                    model.title, model.firstName, model.lastName, model.middleName
            )
            // The header takes a 1-based index: position 2 of itemCount 5 is filled in as 3, 5 and
            // the formatted name.
            containerView.option_title.text = itemView.resources.getString(
                    R.string.Appointment_GroupNavigationBar_Header, position + 1, itemCount, formatName
            )
            // Both branches set the same four properties, so a recycled holder never keeps the
            // look of the row it showed before.
            if (model.isSelected) {
                setItemViewStateActive()
            } else {
                setItemViewStateInactive()
            }
            itemView.setOnClickListener {
                // A tap on the row that is already selected does nothing, so the callback, and
                // with it the host's dismissal, runs only for other rows.
                if (!model.isSelected) {
                    itemClickListener.invoke(model)
                }
            }
        }

        private fun setItemViewStateInactive() {
            containerView.option_parent.setBackgroundColor(getColor(R.color.light_white))
            containerView.option_title.setTextColor(getColor(R.color.medium_black))
            // Gives screen readers the "unselected" state even though the check icon is hidden.
            containerView.option_checked.contentDescription = containerView.option_checked.context.getString(R.string.MobileAccessibility_List_Unselected)
            containerView.option_checked.visibility = View.GONE
        }

        private fun setItemViewStateActive() {
            containerView.option_parent.setBackgroundColor(getColor(R.color.color_primary_12a))
            containerView.option_title.setTextColor(getColor(R.color.colorPrimary))
            containerView.option_checked.contentDescription = containerView.option_checked.context.getString(R.string.MobileAccessibility_List_Selected)
            // Tints the check icon with the same primary color as the title text.
            containerView.option_checked.setColorFilter(getColor(R.color.colorPrimary))
            containerView.option_checked.visibility = View.VISIBLE
        }

        @ColorInt
        private fun getColor(@ColorRes resId: Int) = ContextCompat.getColor(itemView.context, resId)
    }
}

/*
 * Renders sort options as RecyclerView rows: each SortingFilterModel becomes a localized title,
 * and a selected row gets the primary highlight plus a parenthesised order label. The adapter only
 * inflates and binds. Each bind attaches a click listener that hands the bound model to
 * ItemClickListener, so the caller decides the new selection and order and submits a fresh list.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.SortingTitleExt
import com.elravia.telemed.components.filters.domain.model.SortingType
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel

/**
 * As a ListAdapter, it takes updates through submitList, diffed with SortingOptionDiffCallback,
 * and getItem reads the list that was last applied.
 */
class SortingOptionsAdapter(private val itemClickListener: ItemClickListener) : ListAdapter<SortingFilterModel, SortingOptionsAdapter.OptionViewHolder>(SortingOptionDiffCallback()) {

    /**
     * Gets the tapped row's model exactly as it was bound; the adapter never changes selection
     * itself.
     */
    interface ItemClickListener {
        fun onItemClick(model: SortingFilterModel)
    }

    /**
     * Each holder inflates one appointment_sorting_item row and looks up its four views once, so
     * bind only sets text, colors and the listener.
     */
    class OptionViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.appointment_sorting_item, parent, false)) {

        private val optionParent: ConstraintLayout = itemView.findViewById(R.id.option_parent)
        private val optionTitle: TextView = itemView.findViewById(R.id.option_title)
        private val optionTitleExt: TextView = itemView.findViewById(R.id.option_title_sorting_ext)
        private val optionChecked: ImageView = itemView.findViewById(R.id.option_checked)

        /**
         * Rows are reused across positions, so bind has to overwrite everything an earlier item
         * may have set.
         */
        fun bind(filterModel: SortingFilterModel, itemClickListener: ItemClickListener) {
            val context = itemView.context
            // Both texts are cleared first: a title code outside 0 to 8 matches no branch, and an
            // unselected row sets no subtitle, so without this reset they would keep the previous
            // item's text.
            optionTitle.text = ""
            optionTitleExt.text = ""
            // title is an integer code, not text; each known code picks one string resource.
            when (filterModel.title) {
                0 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_Sorting_Priority))
                1 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Schedule))
                2 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Provider))
                3 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Customer))
                4 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Subject))
                5 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_LastConversationStatus))
                6 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Service))
                7 -> optionTitle.text = (context.getString(R.string.Appointments_AppointmentsList_Archived_SortOption_Title_CloseTime))
                8 -> optionTitle.text = (context.getString(R.string.Appointments_Sort_ETL))
            }

            // sortingType: 1 = ascending, 0 = descending; sortingTitleExt 1 shows the A-Z / Z-A subtitle
            if (!filterModel.isSelected) {
                setItemViewStateInactive()
            } else if (filterModel.sortingType == SortingType.ASC) {
                val sortingOrderTitle = context.getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_SortOrder_Ascending)
                val sortingOrderSubtitle = context.getString(R.string.General_A_Z)
                // With SortingTitleExt.AZ the subtitle is the short General_A_Z text in
                // parentheses; any other value shows the longer ascending tooltip text instead.
                optionTitleExt.text = if (filterModel.sortingTitleExt == SortingTitleExt.AZ) "($sortingOrderSubtitle)" else "($sortingOrderTitle)"
                setItemViewStateAsc()
            } else if (filterModel.sortingType == SortingType.DESC) {
                val sortingOrderTitle = context.getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_SortOrder_Descending)
                val sortingOrderSubtitle = context.getString(R.string.General_Z_A)
                // The same choice as the ascending branch, using the descending and Z-A strings.
                optionTitleExt.text = if (filterModel.sortingTitleExt == SortingTitleExt.AZ) "($sortingOrderSubtitle)" else "($sortingOrderTitle)"
                setItemViewStateDesc()
            }

            // The lambda captures this bind's model, so a tap reports the item as it was last
            // bound to this row.
            itemView.setOnClickListener { itemClickListener.onItemClick(filterModel) }
        }

        /**
         * Neutral look: light background, medium black text, and the check icon tinted white.
         */
        private fun setItemViewStateInactive() {
            optionParent.setBackgroundColor(getColor(R.color.light_white))
            optionTitle.setTextColor(getColor(R.color.medium_black))
            optionTitleExt.setTextColor(getColor(R.color.medium_black))
            optionChecked.contentDescription = optionChecked.context.getString(R.string.MobileAccessibility_List_Unselected)
            optionChecked.setColorFilter(Color.WHITE)
        }

        /**
         * Highlight for a selected row: primary-tinted background, primary text and icon tint, and
         * the Selected label; setItemViewStateDesc applies the same values.
         */
        private fun setItemViewStateAsc() {
            optionParent.setBackgroundColor(getColor(R.color.color_primary_12a))
            optionTitle.setTextColor(getColor(R.color.colorPrimary))
            optionTitleExt.setTextColor(getColor(R.color.colorPrimary))
            optionChecked.contentDescription = optionChecked.context.getString(R.string.MobileAccessibility_List_Selected)
            optionChecked.setColorFilter(getColor(R.color.colorPrimary))
        }

        private fun setItemViewStateDesc() {
            optionParent.setBackgroundColor(getColor(R.color.color_primary_12a))
            optionTitle.setTextColor(getColor(R.color.colorPrimary))
            optionTitleExt.setTextColor(getColor(R.color.colorPrimary))
            optionChecked.contentDescription = optionChecked.context.getString(R.string.MobileAccessibility_List_Selected)
            optionChecked.setColorFilter(getColor(R.color.colorPrimary))
        }

        /**
         * Resolves a color resource through the row's context, so configuration-specific color
         * resources apply.
         */
        private fun getColor(@ColorRes color: Int): Int {
            return ContextCompat.getColor(itemView.context, color)
        }
    }

    /**
     * There is only one row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OptionViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemClickListener)
    }
}

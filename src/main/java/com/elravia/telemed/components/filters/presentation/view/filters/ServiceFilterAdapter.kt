/*
 * Joins service filter entries with their services by id and shows the pairs sorted by service
 * name. Each setter replaces its own list, rebuilds the joined rows from both current lists and
 * dispatches a DiffUtil result, so the setters can be called in either order. A row appears only
 * once both a filter and a service with that id are present. Clicks on active rows report the
 * serviceId to listener.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.core.language.FemiLanguageManager
import javax.inject.Inject
import kotlin.comparisons.compareValues

class ServiceFilterAdapter @Inject constructor(private val languageManager: FemiLanguageManager) :
        RecyclerView.Adapter<ServiceFilterViewHolder>() {
    /**
     * Rows currently shown; only displayData replaces them, after the diff against them has been
     * computed.
     */
    private val data: MutableList<Pair<ServiceFilterModel, ServiceModel>> = ArrayList()

    /**
     * Public and mutable, but direct edits are not shown until the next setServiceData or
     * setFilterData call rebuilds the rows.
     */
    val filters: MutableList<ServiceFilterModel> = ArrayList()

    val services: MutableList<ServiceModel> = ArrayList()
    var listener: OnItemClickListener? = null

    fun setServiceData(services: List<ServiceModel>) {
        this.services.apply {
            clear()
            addAll(services)
        }
        displayData(buildNewData())
    }

    fun setFilterData(filters: List<ServiceFilterModel>) {
        this.filters.apply {
            clear()
            addAll(filters)
        }
        displayData(buildNewData())
    }

    private fun buildNewData(): List<Pair<ServiceFilterModel, ServiceModel>> {
        // Filters with no service of the same id are dropped, and if several services share an id
        // the first is used. Rows are ordered by lower-cased name in the current locale, so
        // "beta", "Alpha" become Alpha, beta. The sort is stable, so equal names keep the filter
        // order.
        return filters.mapNotNull { slotFilter: ServiceFilterModel ->
            services.find { service: ServiceModel ->
                service.id == slotFilter.serviceId
            }?.let { slot ->
                Pair(slotFilter, slot)
            }
        }.sortedWith(Comparator { o1, o2 ->
            compareValues(o1.second.name.toLowerCase(languageManager.currentLocale),
                    o2.second.name.toLowerCase(languageManager.currentLocale))
        })
    }

    private fun displayData(newData: List<Pair<ServiceFilterModel, ServiceModel>>) {
        // The diff is taken against the old contents of data, so it has to come before data is
        // cleared.
        val diffResult = DiffUtil.calculateDiff(ServiceFilterDiffUtil(oldList = data, newList = newData))
        diffResult.dispatchUpdatesTo(this)
        data.clear()
        data.addAll(newData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceFilterViewHolder =
            ServiceFilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.appointment_service_filter_item, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ServiceFilterViewHolder, position: Int) {
        val adaptedFilter = data[position]
        holder.bindTo(adaptedFilter)
        // Inactive rows get a null click listener, which also clears a listener left on a recycled
        // holder.
        if (adaptedFilter.first.isActive) {
            // listener is read when the click happens, so a later assignment or null takes effect
            // without rebinding.
            holder.containerView.setOnClickListener { listener?.onItemClick(adaptedFilter.first.serviceId) }
        } else {
            holder.containerView.setOnClickListener(null)
        }
    }

    class ServiceFilterDiffUtil(
            private var oldList: List<Pair<ServiceFilterModel, ServiceModel>>,
            private var newList: List<Pair<ServiceFilterModel, ServiceModel>>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * A row keeps its identity by serviceId alone, so a changed name or selection shows as an
         * update, not a move.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].first.serviceId == newList[newItemPosition].first.serviceId

        /**
         * Compares the filter's id, selection and active flag plus the service's name and logo;
         * any difference rebinds the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val (filter1, service1) = oldList[oldItemPosition]
            val (filter2, service2) = newList[newItemPosition]
            return filter1.serviceId == filter2.serviceId
                    && filter1.isSelected == filter2.isSelected
                    && filter1.isActive == filter2.isActive
                    && service1.name == service2.name
                    && service1.logo == service2.logo
        }
    }

    interface OnItemClickListener {
        fun onItemClick(serviceId: Int)
    }
}

/*
 * Shows one row per service filter whose serviceId matches a loaded service, sorted by service
 * name. Filters and services arrive separately; either setter replaces its own list, rebuilds the
 * joined pairs and applies them through displayData. DiffUtil compares the old and new pairs,
 * sends insertions, moves and change payloads to this adapter, and only then replaces the shown
 * list. The listener receives the new row count on every rebuild and is handed to each holder for
 * switch toggles.
 */
package com.elravia.telemed.components.service_settings.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.core.language.FemiLanguageManager
import javax.inject.Inject

class ServiceSettingsDelegateAdapter @Inject constructor(
    private val languageManager: FemiLanguageManager
) : RecyclerView.Adapter<ServiceSettingsDelegateViewHolder>() {

    /**
     * The list currently shown; getItemCount and both onBindViewHolder overloads index into it,
     * and only displayData changes it.
     */
    private val data = mutableListOf<Pair<ServiceFilterModel, ServiceModel>>()
    /**
     * Raw inputs: each setter replaces one of these and keeps the other, so a rebuild always joins
     * the latest filters with the latest services.
     */
    private val filters = mutableListOf<ServiceFilterModel>()
    private val services = mutableListOf<ServiceModel>()

    var listener: Listener? = null

    fun setServiceData(services: List<ServiceModel>) {
        this.services.clear()
        this.services.addAll(services)

        // Until filters are set the join is empty, so this reports size 0.
        displayData(buildNewData())
    }

    fun setFilterData(filters: List<ServiceFilterModel>) {
        this.filters.clear()
        this.filters.addAll(filters)

        displayData(buildNewData())
    }

    /**
     * Inner join on serviceId: filters [3, 5] with services [5] give one pair, and the first
     * service wins if two share an id. The sort lowercases names in the current locale, so "beta"
     * and "Alpha" become Alpha, beta.
     */
    private fun buildNewData(): List<Pair<ServiceFilterModel, ServiceModel>> {
        return filters.mapNotNull { filter ->
            services.firstOrNull { service ->
                service.id == filter.serviceId
            }?.let {
                Pair(filter, it)
            }
        }.sortedBy { pair -> pair.second.name.toLowerCase(languageManager.getCurrentLocale()) }
    }

    private fun displayData(newData: List<Pair<ServiceFilterModel, ServiceModel>>) {

        // Reported before the diff runs, with the new size rather than the one still on screen.
        listener?.onListSizeChange(newData.size)

        // oldList is the same mutable data list, so it has to keep its old contents until the diff
        // is computed; clearing it first would diff against an empty list.
        val result = DiffUtil.calculateDiff(
            ServiceFilterDiffUtil(
                oldList = data,
                newList = newData
            )
        )

        result.dispatchUpdatesTo(this)
        data.clear()
        data.addAll(newData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceSettingsDelegateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.appointment_service_settings_item, parent, false)
        return ServiceSettingsDelegateViewHolder(itemView)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ServiceSettingsDelegateViewHolder, position: Int) {
        holder.bindTo(data[position], listener)
    }

    override fun onBindViewHolder(
        holder: ServiceSettingsDelegateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = data[position]
        // Each payload from getChangePayload is a List<Payload>, and RecyclerView may merge
        // several for one position, so they are flattened and duplicates dropped.
        holder.bindTo(item, listener, payloads.flatMap { it as List<Payload> }.distinct())
    }

    interface OnItemClickListener {
        fun onItemClick(serviceId: Int)
    }

    interface Listener {
        fun onItemCheckedChange(item: ServiceFilterModel, isChecked: Boolean)

        fun onListSizeChange(size: Int)
    }

    class ServiceFilterDiffUtil(
        private var oldList: List<Pair<ServiceFilterModel, ServiceModel>>,
        private var newList: List<Pair<ServiceFilterModel, ServiceModel>>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Identity is the serviceId only, so a renamed service or toggled filter counts as a
         * change, not a remove plus insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].first.serviceId == newList[newItemPosition].first.serviceId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newFilter = newList[newItemPosition].first
            val oldFilter = oldList[oldItemPosition].first
            val oldService = oldList[oldItemPosition].second
            val newService = newList[newItemPosition].second

            return oldFilter.serviceId == newFilter.serviceId &&
                    oldFilter.isSelected == newFilter.isSelected &&
                    oldFilter.isActive == newFilter.isActive &&
                    oldService.name == newService.name &&
                    oldService.logo == newService.logo
        }

        /**
         * Called for pairs that are the same item but have different contents; it returns every
         * Payload whose predicate holds for the two positions.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): List<Payload> {
            return Payload.values().filter {
                it.predicate.invoke(oldItemPosition, newItemPosition, oldList, newList)
            }
        }
    }

}

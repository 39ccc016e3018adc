/*
 * List helpers for the service filter screens that return new lists built from copies and never
 * modify their inputs. They toggle one selection, merge a refreshed list into the current one, and
 * clear all selections.
 */
package com.elravia.telemed.components.filters.presentation.view.filters.extension

import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFiltersBottomSheetFragment
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment

/**
 * Flips isSelected on the entry whose serviceId matches; if several match, only the last is
 * replaced. The id must be present, or reading selectServiceFilter throws
 * UninitializedPropertyAccessException.
 */
fun ServiceFilterFragment.switchServiceSelection(
    currentServiceFilters: List<ServiceFilterModel>,
    clickedServiceId: Int
): List<ServiceFilterModel> {

    var position: Int = -1
    lateinit var selectServiceFilter: ServiceFilterModel
    currentServiceFilters.forEachIndexed { index: Int, serviceFilterModel: ServiceFilterModel ->
        if (serviceFilterModel.serviceId == clickedServiceId) {
            selectServiceFilter = serviceFilterModel.copy(isSelected = !serviceFilterModel.isSelected)
            position = index
        }
    }
    return currentServiceFilters.toMutableList().apply {
        this[position] = selectServiceFilter
    }
}

/**
 * Items are keyed by (serviceId, isActive). Kept old items retain their selection. Example: old
 * keys (1,true),(2,true) and new keys (2,true),(3,false) give old item 2, then new item 3.
 */
fun ServiceFilterFragment.getMergedServiceFilterItems(
    newList: List<ServiceFilterModel>,
    oldList: List<ServiceFilterModel>
): List<ServiceFilterModel> {
    val oldIds = oldList.map { it.serviceId to it.isActive }
    val newIds = newList.map { it.serviceId to it.isActive }

    val idsToAdd = newIds.toMutableList().apply { removeAll(oldIds) }
    val idsToRemove = oldIds.toMutableList().apply { removeAll(newIds) }

    val resultList = oldList.toMutableList()
    resultList.removeAll { idsToRemove.contains(it.serviceId to it.isActive) }
    val itemsToAdd = newList.toMutableList().apply { retainAll { idsToAdd.contains(it.serviceId to it.isActive) } }
    resultList.addAll(itemsToAdd)

    return resultList
}

/**
 * Clears every selection and keeps the other fields, like the bottom sheet overload below.
 */
fun ServiceFilterFragment.getResetData(oldItems: List<ServiceFilterModel>): List<ServiceFilterModel> {
    return oldItems.map { oldItem -> oldItem.copy(isSelected = false) }
}

fun AppointmentFiltersBottomSheetFragment.getResetData(oldItems: List<ServiceFilterModel>): List<ServiceFilterModel> {
    return oldItems.map { oldItem -> oldItem.copy(isSelected = false) }
}

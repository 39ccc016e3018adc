/*
 * Compares two ServiceFilter lists once, at construction, and exposes the result through isEquals.
 */
package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.domain.model.ServiceFilter

class ServiceFilterModelComparator(private val listFirst: List<ServiceFilter>, private val listSecond: List<ServiceFilter>) {
    var isEquals: Boolean = false
    init {
        build()
    }
    /**
     * The lists match only when their sizes agree and, position by position after sorting,
     * serviceId and isActive are equal; the selected flag and type are never compared.
     */
    private fun build()  {
        if (listFirst.size != listSecond.size) {
            isEquals = false
            return
        }
        // Sorting both lists by serviceId makes the check ignore order, so the lists [2, 1] and
        // [1, 2] with the same isActive values compare equal.
        val listAOrdered = listFirst.sortedBy { it.serviceId }
        val listBOrdered = listSecond.sortedBy { it.serviceId }
        for ((index, filterItem) in listAOrdered.withIndex()) {
            if (listBOrdered[index].serviceId != filterItem.serviceId) {
                isEquals = false
                return
            }
            if (listBOrdered[index].isActive != filterItem.isActive) {
                isEquals = false
                return
            }
        }
        isEquals = true
    }
}

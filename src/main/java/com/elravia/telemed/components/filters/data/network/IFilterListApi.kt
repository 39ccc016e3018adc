/*
 * Declares the two loads keyed by list type: services and service filter options, each returned as
 * an RxJava Single.
 */
package com.elravia.telemed.components.filters.data.network

import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel

import io.reactivex.Single

interface IFilterListApi {
    fun getServiceList(listType: String): Single<List<ServiceApiModel>>
    fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>>
}

/*
 * Declares a stream that emits one configuration update at a time for the given service ids.
 */
package com.elravia.telemed.components.service_update.data.network

import com.elravia.telemed.components.service_update.data.model.ServiceConfigUpdateApiModel

import io.reactivex.Flowable

interface IServiceUpdateApi {
    fun flowServiceConfigUpdate(serviceIds: List<Int>): Flowable<ServiceConfigUpdateApiModel>
}

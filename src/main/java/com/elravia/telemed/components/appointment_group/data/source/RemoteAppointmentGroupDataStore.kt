/*
 * Sends the three network-backed appointment-group operations to the injected IAppointmentGroupApi
 * unchanged. It adds no caching or mapping of its own.
 */
package com.elravia.telemed.components.appointment_group.data.source

import com.elravia.telemed.components.appointment_group.data.model.CurrentAppointmentInGroupUpdateApiModel
import com.elravia.telemed.components.appointment_group.data.network.IAppointmentGroupApi
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The Api qualifier on the constructor parameter picks which IAppointmentGroupApi binding is
 * injected.
 */
class RemoteAppointmentGroupDataStore @Inject constructor(
    @param:Api private val api: IAppointmentGroupApi
) : IAppointmentGroupDataStore {
    override fun updateAppointmentGroupCurrentAppointment(appointmentId: String): Single<AppointmentApiModel> {
        return api.updateAppointmentGroupCurrentAppointment(appointmentId)
    }

    override fun appointmentGroupCurrentAppointmentUpdate(
        userId: String,
        groupId: String
    ): Flowable<CurrentAppointmentInGroupUpdateApiModel> {
        return api.appointmentGroupCurrentAppointmentUpdate(userId, groupId)
    }

    /**
     * Matches the local store's signature but uses userId, which the cache version ignores.
     */
    override fun flowAppointmentGroupUpdate(userId: String, groupIds: List<String>): Flowable<AppointmentGroupApiModel> {
        return api.flowAppointmentGroupUpdate(userId, groupIds)
    }

    /**
     * Cache-only operation. It throws synchronously at the call, before any Flowable exists, so an
     * onError handler on a returned stream would never receive this exception.
     */
    override fun flowAppointmentGroupIds(): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * Saving is likewise local-only. It throws at the call instead of returning a failing Single,
     * so route saves through the local store.
     */
    override fun saveAppointmentGroup(group: AppointmentGroupApiModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }
}

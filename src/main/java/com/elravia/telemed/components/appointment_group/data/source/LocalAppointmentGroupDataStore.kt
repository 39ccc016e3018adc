/*
 * Serves appointment groups from the injected cache: streaming groups, listing known group ids and
 * saving a group all pass straight through to IAppointmentCache.
 */
package com.elravia.telemed.components.appointment_group.data.source

import com.elravia.telemed.components.appointments.data.cache.IAppointmentCache
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class LocalAppointmentGroupDataStore @Inject constructor(
    @param:Cache private val appointmentCache: IAppointmentCache
) : IAppointmentGroupDataStore {
    /**
     * The override may return Nothing in place of Single because Nothing is a subtype of it. The
     * call therefore throws at once rather than returning a failing Single, so callers must send
     * this operation to the remote store.
     */
    override fun updateAppointmentGroupCurrentAppointment(appointmentId: String): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun appointmentGroupCurrentAppointmentUpdate(
        userId: String,
        groupId: String
    ): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * userId is ignored here; only groupIds pick what the cache streams.
     */
    override fun flowAppointmentGroupUpdate(userId: String, groupIds: List<String>): Flowable<AppointmentGroupApiModel> {
        return appointmentCache.flowAppointmentsGroup(groupIds)
    }

    override fun flowAppointmentGroupIds(): Flowable<List<String>> {
        return appointmentCache.flowAppointmentGroupIds()
    }

    override fun saveAppointmentGroup(group: AppointmentGroupApiModel): Single<AppointmentGroupApiModel> {
        return appointmentCache.saveAppointmentGroup(group)
    }
}

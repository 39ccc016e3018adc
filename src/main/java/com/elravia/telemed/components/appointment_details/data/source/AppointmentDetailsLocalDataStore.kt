/*
 * Serves appointment-details reads from a cache: details once or as a stream, a file-metadata
 * stream, and permissions. Each call asks isAppointmentDetailsArchiveCache again whether to use
 * the archive cache or the regular one. The choice therefore follows that check at call time, not
 * at construction. The assignment writes are not served here.
 */
package com.elravia.telemed.components.appointment_details.data.source

import com.elravia.telemed.components.appointment_details.data.cache.IAppointmentDetailsCache
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsApiModel
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.utils.isAppointmentDetailsArchiveCache
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.cache.di.qualifier.CacheArchive

import dagger.Lazy

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Both caches arrive as Dagger Lazy, so neither is built until cache() first picks it, and later
 * get() calls return that same instance.
 */
class AppointmentDetailsLocalDataStore @Inject constructor(
    @Cache private val appointmentDetailsCacheProvider: Lazy<IAppointmentDetailsCache>,
    @CacheArchive private val appointmentDetailsArchiveCacheProvider: Lazy<IAppointmentDetailsCache>
) : IAppointmentDetailsDataStore {
    /**
     * Resolved on every call instead of being stored in a field, so a change in the archive check
     * takes effect on the next read. Streams opened earlier stay on the cache they started with.
     */
    private fun cache(): IAppointmentDetailsCache {
        return if (isAppointmentDetailsArchiveCache()) {
            appointmentDetailsArchiveCacheProvider.get()
        } else {
            appointmentDetailsCacheProvider.get()
        }
    }

    override fun getAppointmentDetails(id: String): Single<AppointmentDetailsApiModel> = cache().getAppointmentDetails(id)

    override fun flowAppointmentDetails(id: String): Flowable<Optional<AppointmentDetailsApiModel>> = cache().flowAppointmentDetails(id)

    override fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaDataApiModel>> = cache().flowFileMetaData(appointmentId)

    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> = cache().getPermissions(appointmentId)

    override fun assignToMe(
        appointmentId: String,
        userId: String
    ): Completable {
        // error() throws IllegalStateException as soon as this is called, so the caller gets an
        // exception instead of a failing Completable. The remote store implements these writes.
        error("Operation not supported")
    }

    override fun assignToGroup(appointmentId: String): Completable {
        error("Operation not supported")
    }
}

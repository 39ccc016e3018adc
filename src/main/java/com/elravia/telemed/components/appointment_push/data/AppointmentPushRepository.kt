/*
 * Keeps locally stored appointments in step with the server when an appointment changes. A fetched
 * or edited appointment is saved to the local store. Then the sorted id list for the session's
 * current queue type is fetched remotely with that type's filter and overwrites the stored ids.
 * Filter data comes from the filter repository and is mapped back to API form before each remote
 * list or count request.
 */
package com.elravia.telemed.components.appointment_push.data

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointment_push.data.source.AppointmentPushDataStoreFactory
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.connection.exception.ApiException

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

class AppointmentPushRepository @Inject constructor(
    private val factory: AppointmentPushDataStoreFactory,
    @Repository private val filterListRepository: IFilterListRepository,
    private val fullAppointmentFilterApiModelMapper: FullAppointmentFilterApiModelMapper,
    private val appointmentApiModelMapper: AppointmentApiModelMapper,
    private val sessionManager: IJwtSessionManager
) : IAppointmentPushRepository {

    /**
     * Converts the domain appointment back to its API model and runs the same save-and-refresh
     * chain as a remote fetch, emitting the ids returned by the local save.
     */
    override fun updateAppointment(appointment: Appointment): Single<List<String>> {
        return updateFullAppointmentInfo(
            appointmentApiModelMapper.reverse(
                appointment
            )
        )
    }

    /**
     * Syncs one appointment and drops the result. A permission-denied ApiException removes the
     * local copy, and any other error is swallowed so the Completable still completes.
     */
    override fun updateAppointmentById(appointmentId: String): Completable {
        return getAppointmentById(appointmentId)
            .ignoreElement()
            .onErrorResumeNext {
                // 824: permission denied, the appointment is no longer available to this user
                if (it is ApiException && it.errorCode == ErrorCodes.ERROR_PERMISSION_DENIED) {
                    factory.localDataStore()
                        .deleteAppointmentById(appointmentId)
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * The remote model is saved and the id list refreshed before mapping, so the emitted domain
     * appointment is already stored locally. A failure anywhere in that chain fails the whole
     * Single.
     */
    override fun getAppointmentById(appointmentId: String): Single<Appointment> {
        return factory.remoteDataStore()
            .getAppointmentById(appointmentId)
            .flatMap { appointmentApiModel ->
                updateFullAppointmentInfo(appointmentApiModel)
                    .map { appointmentApiModel }
            }
            .map {
                appointmentApiModelMapper.map(it)
            }
    }

    /**
     * The appointment is saved under its own listType, but the id list is refetched and
     * overwritten for the session's current type, which may differ. The ids from the save step are
     * what is emitted, not the refreshed list.
     */
    private fun updateFullAppointmentInfo(appointmentApiModel: AppointmentApiModel): Single<List<String>> {
        return saveAppointmentInfo(appointmentApiModel)
            .flatMap { savedAppointmentIds ->
                val currentListType =
                    sessionManager.queueEnforcementTypeSubject.value ?: "UNENFORCED"
                getAppointmentIdList(currentListType)
                    .flatMap { idList ->
                        factory.localDataStore()
                            .overwriteAppointmentIds(currentListType, idList)
                            .toSingle { savedAppointmentIds }
                    }
            }
    }

    private fun getAppointmentIdList(listType: String): Single<List<SortedAppointmentIdApiModel>> {
        return filterListRepository.getFullAppointmentFilterData(listType)
            .map { fullAppointmentFilterApiModelMapper.reverse(it) }
            .flatMap { fullAppointmentFilterApiModel ->
                factory.remoteDataStore()
                    .getAppointmentIdList(fullAppointmentFilterApiModel)
            }
    }

    /**
     * Counts use whatever store the factory's retrieveDataStore returns, unlike the id list, which
     * always goes to the remote store.
     */
    override fun getAppointmentCount(listType: String): Single<Int> {
        return filterListRepository.getFullAppointmentFilterData(listType)
            .map { fullAppointmentFilterApiModelMapper.reverse(it) }
            .flatMap { fullAppointmentFilterApiModel ->
                factory.retrieveDataStore()
                    .getAppointmentCardListCount(fullAppointmentFilterApiModel)
            }
    }

    private fun saveAppointmentInfo(appointmentApiModel: AppointmentApiModel): Single<List<String>> {
        return factory.localDataStore().saveAppointmentApiModels(
            appointmentApiModel.listType,
            listOf(appointmentApiModel)
        )
    }

    override fun getNearestAppointmentId(): Maybe<String> {
        return factory.remoteDataStore().getNearestAppointmentId()
    }
}

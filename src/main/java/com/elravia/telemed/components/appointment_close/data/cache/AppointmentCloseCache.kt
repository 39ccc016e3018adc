/*
 * Reads an appointment's closing data from the local database and maps the stored entity to
 * AppointmentClosingDataApiModel, either once or as a stream that queries again on change. Both
 * paths run the same DAO query through roomQueryFactory and the same entity mapper, so they give
 * the same result shape.
 */
package com.elravia.telemed.components.appointment_close.data.cache

import com.elravia.telemed.components.appointment_close.data.mapper.AppointmentClosingDataEntityMapper
import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataApiModel
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AppointmentCloseCache @Inject constructor(
        private val database: AppointmentDatabase,
        private val roomQueryFactory: RoomQueryFactory,
        private val appointmentClosingDataEntityMapper: AppointmentClosingDataEntityMapper
) : IAppointmentCloseCache {

    override fun getAppointmentClosingDataById(appointmentId: String): Single<AppointmentClosingDataApiModel> {
        return roomQueryFactory
                .createSingle { database.appointmentDao().getAppointmentClosingData(appointmentId) }
                .map(appointmentClosingDataEntityMapper::map)
    }

    /**
     * The two change signals are mapped to Unit so that their types match for merge.
     * distinctUntilChanged at the end skips a result equal to the previous one, judged by equals,
     * such as after a conversation update that leaves the closing data as it was.
     */
    override fun flowAppointmentClosingDataById(appointmentId: String): Flowable<AppointmentClosingDataApiModel> {
        // Reload the closing data whenever the appointment or its conversations change
        return Flowable.merge(
                database.appointmentDao().flowAppointmentIdById(appointmentId).map { Unit },
                database.conversationDao().flowConversationIdsByAppointmentId(appointmentId).map { Unit}
        )
                .switchMapSingle {
                    // Each change signal starts a fresh query. switchMapSingle drops a query that
                    // is still pending when a newer signal arrives, so only the latest read
                    // reaches the mapper.
                    roomQueryFactory.createSingle {
                        database.appointmentDao().getAppointmentClosingData(appointmentId)
                    }
                }
                .map(appointmentClosingDataEntityMapper::map)
                .distinctUntilChanged()
    }

}

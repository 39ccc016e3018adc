/*
 * Fetches the consent message for one appointment from the remote data store and turns it into the
 * domain model. The factory supplies the store, the store returns the API model, and the mapper
 * converts it. The result is exposed through the domain repository interface.
 */
package com.elravia.telemed.components.feature_consent_message.data

import com.elravia.telemed.components.feature_consent_message.data.mapper.FutureAppointmentConsentMessageApiModelMapper
import com.elravia.telemed.components.feature_consent_message.data.source.FutureAppointmentConsentMessageFactory
import com.elravia.telemed.components.feature_consent_message.domain.model.FutureAppointmentConsentMessage
import com.elravia.telemed.components.feature_consent_message.domain.repository.IFutureAppointmentConsentMessageRepository

import io.reactivex.Single

import javax.inject.Inject

class FutureAppointmentConsentMessageRepository @Inject constructor(
    private val futureAppointmentConsentMessageFactory: FutureAppointmentConsentMessageFactory,
    private val futureAppointmentConsentMessageApiModelMapper: FutureAppointmentConsentMessageApiModelMapper
) : IFutureAppointmentConsentMessageRepository {

    /**
     * An error from the remote store's Single skips the map step and reaches the subscriber as it
     * is.
     */
    override fun getFutureAppointmentConsentMessage(appointmentId: String): Single<FutureAppointmentConsentMessage> =
        futureAppointmentConsentMessageFactory.remoteDataStore()
            .getFutureAppointmentConsentMessage(appointmentId)
            .map(futureAppointmentConsentMessageApiModelMapper::map)
}

/*
 * Feature-scoped holder that is given the data store qualified with @RemoteDataStore through
 * injection and returns that same instance to callers.
 */
package com.elravia.telemed.components.feature_consent_message.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class FutureAppointmentConsentMessageFactory @Inject constructor(@RemoteDataStore private val remoteDataStore: IFutureAppointmentConsentMessageDataStore) {

    fun remoteDataStore(): IFutureAppointmentConsentMessageDataStore = remoteDataStore
}

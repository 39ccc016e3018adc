/*
 * Tells Dagger which concrete classes stand behind the consent-message feature's interfaces: the
 * network API, the remote data store and the repository. Each is bound under its own qualifier and
 * the per-feature scope. Any class in the same component that asks for one of these interfaces
 * with the matching qualifier gets the concrete implementation, reused for the life of that
 * feature component.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.di.module

import com.elravia.telemed.components.feature_consent_message.data.FutureAppointmentConsentMessageRepository
import com.elravia.telemed.components.feature_consent_message.data.network.FutureAppointmentConsentMessageApi
import com.elravia.telemed.components.feature_consent_message.data.network.IFutureAppointmentConsentMessageApi
import com.elravia.telemed.components.feature_consent_message.data.source.FutureAppointmentConsentMessageFactory
import com.elravia.telemed.components.feature_consent_message.data.source.IFutureAppointmentConsentMessageDataStore
import com.elravia.telemed.components.feature_consent_message.data.source.RemoteFutureAppointmentConsentMessageDataStore
import com.elravia.telemed.components.feature_consent_message.domain.repository.IFutureAppointmentConsentMessageRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface FutureAppointmentConsentMessageModule {

    @Binds
    @Api
    @PerFeature
    fun bindApi(api: FutureAppointmentConsentMessageApi): IFutureAppointmentConsentMessageApi

    @Binds
    @RemoteDataStore
    @PerFeature
    fun bindRemoteDataStore(dataStore: RemoteFutureAppointmentConsentMessageDataStore): IFutureAppointmentConsentMessageDataStore

    @Binds
    @Repository
    @PerFeature
    fun bindRepository(repository: FutureAppointmentConsentMessageRepository): IFutureAppointmentConsentMessageRepository

    @PerFeature
    fun bindStoreFactory(factory: FutureAppointmentConsentMessageFactory): FutureAppointmentConsentMessageFactory

}

/*
 * Dagger bindings for the participant feature. Each Binds method maps a concrete class to its
 * interface under a qualifier and is scoped PerFeature, so one instance lives for each component.
 * The qualifiers must match those at the injection sites, such as the factory's LocalDataStore and
 * RemoteDataStore parameters and the Cache parameter of LocalParticipantDataStore.
 */
package com.elravia.telemed.components.participant.presentation.di.module

import com.elravia.telemed.components.participant.data.ParticipantRepository
import com.elravia.telemed.components.participant.data.cache.IParticipantCache
import com.elravia.telemed.components.participant.data.cache.ParticipantCache
import com.elravia.telemed.components.participant.data.source.IParticipantDataStore
import com.elravia.telemed.components.participant.data.source.LocalParticipantDataStore
import com.elravia.telemed.components.participant.data.source.ParticipantDataStoreFactory
import com.elravia.telemed.components.participant.data.source.RemoteParticipantDataStore
import com.elravia.telemed.components.participant.domain.repository.IParticipantRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
interface ParticipantModule {

    /**
     * Bound under Repository, so consumers must request IParticipantRepository with that
     * qualifier.
     */
    @Binds
    @PerFeature
    @Repository
    fun bindParticipantRepository(participantRepository: ParticipantRepository): IParticipantRepository

    /**
     * Also satisfies the Cache-qualified participantCache method in ParticipantComponentApi.
     */
    @Binds
    @PerFeature
    @Cache
    fun bindParticipantCache(participantCache: ParticipantCache): IParticipantCache

    /**
     * Both data stores bind the same interface, so without the LocalDataStore and RemoteDataStore
     * qualifiers Dagger would report a duplicate binding.
     */
    @Binds
    @PerFeature
    @LocalDataStore
    fun bindLocalParticipantDataStore(participantDataStore: LocalParticipantDataStore): IParticipantDataStore

    @Binds
    @PerFeature
    @RemoteDataStore
    fun bindRemoteParticipantDataStore(participantDataStore: RemoteParticipantDataStore): IParticipantDataStore

    @PerFeature
    fun bindParticipantDataStoreFactory(participantDataStoreFactory: ParticipantDataStoreFactory): ParticipantDataStoreFactory
}

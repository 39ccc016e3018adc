/*
 * Wires the enforced-appointment data layer into Dagger: the repository interface is bound to
 * EnforcedAppointmentRepository, and the local, remote and mock data-store qualifiers are all
 * bound to MockEnforcedAppointmentDataStore. Every binding here carries the PerFeature scope, so
 * its instance lives as long as the feature component that installs the module.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.di.module

import com.elravia.telemed.components.appointment_enforced.data.EnforcedAppointmentRepository
import com.elravia.telemed.components.appointment_enforced.data.source.EnforcedAppointmentDataStoreFactory
import com.elravia.telemed.components.appointment_enforced.data.source.IEnforcedAppointmentDataStore
import com.elravia.telemed.components.appointment_enforced.data.source.MockEnforcedAppointmentDataStore
import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
interface EnforcedAppointmentModule {

    /**
     * Re-exposes the factory under the MockDataStore qualifier; the qualified key differs from the
     * plain one, so Dagger treats them as two separate keys.
     */
    @MockDataStore
    @PerFeature
    @Binds
    fun enforcedAppointmentDataStoreFactory(factory: EnforcedAppointmentDataStoreFactory): EnforcedAppointmentDataStoreFactory

    @Repository
    @PerFeature
    @Binds
    fun bindEnforcedAppointmentRepository(enforcedAppointmentRepository: EnforcedAppointmentRepository): IEnforcedAppointmentRepository


    //DATA STORE
    @LocalDataStore
    @PerFeature
    @Binds
    fun bindLocalEnforcedAppointmentDataStore(mockEnforcedAppointmentDataStore: MockEnforcedAppointmentDataStore): IEnforcedAppointmentDataStore

    /**
     * Remote, like local and mock, resolves to the mock store, so none of the three qualifiers
     * reaches a different implementation.
     */
    @RemoteDataStore
    @PerFeature
    @Binds
    fun bindRemoteEnforcedAppointmentDataStore(mockEnforcedAppointmentDataStore: MockEnforcedAppointmentDataStore): IEnforcedAppointmentDataStore

    @MockDataStore
    @PerFeature
    @Binds
    fun bindMockEnforcedAppointmentDataStore(mockEnforcedAppointmentDataStore: MockEnforcedAppointmentDataStore): IEnforcedAppointmentDataStore

}

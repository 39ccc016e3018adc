/*
 * Wires the appointment-details feature's data layer into Dagger. Each abstract @Binds method maps
 * an implementation to the interface that consumers inject, and the companion object builds the
 * two objects that need explicit construction. The local and remote data stores bind to the same
 * interface, and so do the two caches, so qualifier annotations are what keep those bindings
 * apart. An injection point must carry the matching qualifier to receive a given implementation.
 * Every binding here carries @PerFeature, so a component with that scope keeps one instance of
 * each and hands it to every consumer.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.module

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_details.data.AppointmentDetailsRepository
import com.elravia.telemed.components.appointment_details.data.cache.AppointmentDetailsArchiveCache
import com.elravia.telemed.components.appointment_details.data.cache.AppointmentDetailsCache
import com.elravia.telemed.components.appointment_details.data.cache.IAppointmentDetailsCache
import com.elravia.telemed.components.appointment_details.data.network.AppointmentDetailsApi
import com.elravia.telemed.components.appointment_details.data.network.IAppointmentDetailsApi
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsDataStoreFactory
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsLocalDataStore
import com.elravia.telemed.components.appointment_details.data.source.AppointmentDetailsRemoteDataStore
import com.elravia.telemed.components.appointment_details.data.source.IAppointmentDetailsDataStore
import com.elravia.telemed.components.appointment_details.data.source.prescriptions.IPrescriptionApi
import com.elravia.telemed.components.appointment_details.data.source.prescriptions.PrescriptionApi
import com.elravia.telemed.components.appointment_details.data.source.summaries.ISummaryApi
import com.elravia.telemed.components.appointment_details.data.source.summaries.SummaryApi
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.cache.di.qualifier.CacheArchive
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlin.jvm.JvmStatic

@Module
abstract class AppointmentDetailsModule {

    @PerFeature
    @Binds
    @Repository
    abstract fun provideIAppointmentDetailsRepository(appointmentDetailsRepository: AppointmentDetailsRepository): IAppointmentDetailsRepository

    /**
     * Unlike the prescription and summary APIs below, this binding has no qualifier, so it is
     * injected by plain interface type.
     */
    @PerFeature
    @Binds
    abstract fun bindAppointmentDetailsApi(api: AppointmentDetailsApi): IAppointmentDetailsApi

    @PerFeature
    abstract fun provideAppointmentDetailsDataStoreFactory(factory: AppointmentDetailsDataStoreFactory): AppointmentDetailsDataStoreFactory

    @PerFeature
    @Binds
    @LocalDataStore
    abstract fun provideLocalAppointmentDetailsDataStore(dataStore: AppointmentDetailsLocalDataStore): IAppointmentDetailsDataStore

    @PerFeature
    @Binds
    @RemoteDataStore
    abstract fun provideRemoteAppointmentDetailsDataStore(dataStore: AppointmentDetailsRemoteDataStore): IAppointmentDetailsDataStore

    @PerFeature
    @Binds
    @Cache
    abstract fun bindDetailsCache(cache: AppointmentDetailsCache): IAppointmentDetailsCache

    @PerFeature
    @Binds
    @CacheArchive
    abstract fun bindDetailsArchiveCache(cache: AppointmentDetailsArchiveCache): IAppointmentDetailsCache

    @PerFeature
    @Binds
    @Api
    abstract fun providePrescriptionApi(prescriptionsApi: PrescriptionApi): IPrescriptionApi

    @PerFeature
    @Binds
    @Api
    abstract fun provideSummariesApi(summariesApi: SummaryApi): ISummaryApi

    @Module
    companion object {
        @PerFeature
        @Provides
        @JvmStatic
        fun providesDetailsNavigator(context: Context): DetailsNavigator {
            // The Context comes from the graph, so which Context is passed depends on the
            // component that installs this module.
            return DetailsNavigator(context)
        }

        /**
         * The name separates this Boolean LiveData from any other MutableLiveData<Boolean>
         * binding. The scope gives every injector in the feature the same instance, so a value set
         * in one place reaches observers elsewhere. It starts without a value, so observers
         * receive nothing until one is set.
         */
        @PerFeature
        @Provides
        @Named("DetailsAfterCallLiveData")
        @JvmStatic
        fun providesShowDetailsAfterCallLiveData(): MutableLiveData<Boolean> = MutableLiveData()
    }
}

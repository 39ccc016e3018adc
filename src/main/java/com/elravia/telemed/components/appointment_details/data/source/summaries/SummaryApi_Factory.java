/*
 * Builds SummaryApi instances from four providers: an ApolloOperationFactory, live and archive
 * IAppointmentDetailsCache providers, and a SummaryEntityMapper. On each call, get obtains the
 * operation factory and the mapper eagerly. It hands over the two caches as DoubleCheck lazies,
 * which defers their creation until SummaryApi first reads them. create and the constructor only
 * store providers, so no dependency is resolved before get runs.
 */
package com.elravia.telemed.components.appointment_details.data.source.summaries;

import com.elravia.telemed.components.appointment_details.data.cache.IAppointmentDetailsCache;
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SummaryApi_Factory implements Factory<SummaryApi> {
  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  private final Provider<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider;

  private final Provider<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider;

  private final Provider<SummaryEntityMapper> summaryEntityMapperProvider;

  public SummaryApi_Factory(
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider,
      Provider<SummaryEntityMapper> summaryEntityMapperProvider) {
    this.operationFactoryProvider = operationFactoryProvider;
    this.appointmentDetailsCacheLiveProvider = appointmentDetailsCacheLiveProvider;
    this.appointmentDetailsCacheArchiveProvider = appointmentDetailsCacheArchiveProvider;
    this.summaryEntityMapperProvider = summaryEntityMapperProvider;
  }

  @Override
  public SummaryApi get() {
    // Each call builds fresh Lazy wrappers, so two SummaryApi instances never share one Lazy.
    // Whether they end up with the same cache object depends on what the underlying provider
    // returns, not on this factory.
    return newInstance(
        operationFactoryProvider.get(),
        DoubleCheck.lazy(appointmentDetailsCacheLiveProvider),
        DoubleCheck.lazy(appointmentDetailsCacheArchiveProvider),
        summaryEntityMapperProvider.get());
  }

  public static SummaryApi_Factory create(
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider,
      Provider<SummaryEntityMapper> summaryEntityMapperProvider) {
    return new SummaryApi_Factory(
        operationFactoryProvider,
        appointmentDetailsCacheLiveProvider,
        appointmentDetailsCacheArchiveProvider,
        summaryEntityMapperProvider);
  }

  /**
   * Arguments are passed to the constructor by position. The live and archive caches have the same
   * type, so the compiler cannot catch them being swapped, and their order here must match
   * SummaryApi's constructor.
   */
  public static SummaryApi newInstance(
      ApolloOperationFactory operationFactory,
      Lazy<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider,
      Lazy<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider,
      SummaryEntityMapper summaryEntityMapper) {
    return new SummaryApi(
        operationFactory,
        appointmentDetailsCacheLiveProvider,
        appointmentDetailsCacheArchiveProvider,
        summaryEntityMapper);
  }
}

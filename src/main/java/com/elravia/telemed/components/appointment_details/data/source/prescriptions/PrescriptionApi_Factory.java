/*
 * Builds PrescriptionApi instances for Dagger's object graph from three providers: an
 * ApolloOperationFactory and two IAppointmentDetailsCache providers, one for the live cache and
 * one for the archive cache. The static create method and the constructor only store the
 * providers. get resolves the operation factory at once but wraps each cache provider in a
 * DoubleCheck lazy, so a cache is obtained only when PrescriptionApi first asks for it, and that
 * Lazy then keeps returning the same object. newInstance is the one place the PrescriptionApi
 * constructor is called, and get reaches it too.
 */
package com.elravia.telemed.components.appointment_details.data.source.prescriptions;

import com.elravia.telemed.components.appointment_details.data.cache.IAppointmentDetailsCache;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PrescriptionApi_Factory implements Factory<PrescriptionApi> {
  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  private final Provider<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider;

  /**
   * The live and archive caches share the type IAppointmentDetailsCache, so only their position
   * tells them apart. Swapping the two providers anywhere would still compile but would feed each
   * cache into the other's constructor slot.
   */
  private final Provider<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider;

  public PrescriptionApi_Factory(
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider) {
    this.operationFactoryProvider = operationFactoryProvider;
    this.appointmentDetailsCacheLiveProvider = appointmentDetailsCacheLiveProvider;
    this.appointmentDetailsCacheArchiveProvider = appointmentDetailsCacheArchiveProvider;
  }

  @Override
  public PrescriptionApi get() {
    return newInstance(
        operationFactoryProvider.get(),
        DoubleCheck.lazy(appointmentDetailsCacheLiveProvider),
        DoubleCheck.lazy(appointmentDetailsCacheArchiveProvider));
  }

  public static PrescriptionApi_Factory create(
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider,
      Provider<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider) {
    return new PrescriptionApi_Factory(
        operationFactoryProvider,
        appointmentDetailsCacheLiveProvider,
        appointmentDetailsCacheArchiveProvider);
  }

  public static PrescriptionApi newInstance(
      ApolloOperationFactory operationFactory,
      Lazy<IAppointmentDetailsCache> appointmentDetailsCacheLiveProvider,
      Lazy<IAppointmentDetailsCache> appointmentDetailsCacheArchiveProvider) {
    return new PrescriptionApi(
        operationFactory, appointmentDetailsCacheLiveProvider, appointmentDetailsCacheArchiveProvider);
  }
}

/*
 * Builds ReportInstallDataStoreFactory from two IReportInstallDataStore providers, one for the
 * remote store and one for the local store. get() resolves both, remote first, and passes them to
 * newInstance in that order, which calls the constructor. Both parameters have the same type, so
 * only their position in create, the constructor and newInstance keeps remote and local apart.
 */
package com.elravia.telemed.components.install_report.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInstallDataStoreFactory_Factory
    implements Factory<ReportInstallDataStoreFactory> {
  private final Provider<IReportInstallDataStore> remoteDataStoreProvider;

  private final Provider<IReportInstallDataStore> localDataStoreProvider;

  public ReportInstallDataStoreFactory_Factory(
      Provider<IReportInstallDataStore> remoteDataStoreProvider,
      Provider<IReportInstallDataStore> localDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public ReportInstallDataStoreFactory get() {
    // Swapping these two arguments would still compile, because both are IReportInstallDataStore,
    // but the local store would then arrive where the remote one is expected.
    return newInstance(
        remoteDataStoreProvider.get(), localDataStoreProvider.get());
  }

  public static ReportInstallDataStoreFactory_Factory create(
      Provider<IReportInstallDataStore> remoteDataStoreProvider,
      Provider<IReportInstallDataStore> localDataStoreProvider) {
    return new ReportInstallDataStoreFactory_Factory(remoteDataStoreProvider, localDataStoreProvider);
  }

  /** Proxies {@link ReportInstallDataStoreFactory#ReportInstallDataStoreFactory}. */
  public static ReportInstallDataStoreFactory newInstance(
      IReportInstallDataStore remoteDataStore, IReportInstallDataStore localDataStore) {
    return new ReportInstallDataStoreFactory(remoteDataStore, localDataStore);
  }
}

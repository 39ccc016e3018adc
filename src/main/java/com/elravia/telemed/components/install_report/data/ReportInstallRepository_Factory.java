/*
 * Creates ReportInstallRepository instances from a Provider of ReportInstallDataStoreFactory.
 * get() resolves the data store factory and passes it through newInstance to the repository
 * constructor. create is the entry point DaggerReportInstallComponent uses when it wires the
 * graph.
 */
package com.elravia.telemed.components.install_report.data;

import com.elravia.telemed.components.install_report.data.source.ReportInstallDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInstallRepository_Factory
    implements Factory<ReportInstallRepository> {
  private final Provider<ReportInstallDataStoreFactory> dataStoreFactoryProvider;

  public ReportInstallRepository_Factory(
      Provider<ReportInstallDataStoreFactory> dataStoreFactoryProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
  }

  @Override
  public ReportInstallRepository get() {
    // A new repository comes back on every call. DaggerReportInstallComponent gets a single shared
    // repository only by wrapping this factory in DoubleCheck.
    return newInstance(dataStoreFactoryProvider.get());
  }

  public static ReportInstallRepository_Factory create(
      Provider<ReportInstallDataStoreFactory> dataStoreFactoryProvider) {
    return new ReportInstallRepository_Factory(dataStoreFactoryProvider);
  }

  /** Proxies {@link ReportInstallRepository#ReportInstallRepository}. */
  public static ReportInstallRepository newInstance(
      ReportInstallDataStoreFactory dataStoreFactory) {
    return new ReportInstallRepository(dataStoreFactory);
  }
}

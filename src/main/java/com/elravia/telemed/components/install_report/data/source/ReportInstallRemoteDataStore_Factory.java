/*
 * Creates ReportInstallRemoteDataStore objects that wrap an IReportInstallApi taken from a
 * Provider. get() resolves the API and passes it through newInstance to the constructor.
 * DaggerReportInstallComponent feeds this factory the DoubleCheck-cached API provider, so any
 * remote store it builds uses that same API object.
 */
package com.elravia.telemed.components.install_report.data.source;

import com.elravia.telemed.components.install_report.data.network.IReportInstallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInstallRemoteDataStore_Factory
    implements Factory<ReportInstallRemoteDataStore> {
  private final Provider<IReportInstallApi> apiProvider;

  public ReportInstallRemoteDataStore_Factory(Provider<IReportInstallApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportInstallRemoteDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static ReportInstallRemoteDataStore_Factory create(
      Provider<IReportInstallApi> apiProvider) {
    return new ReportInstallRemoteDataStore_Factory(apiProvider);
  }

  /** Proxies {@link ReportInstallRemoteDataStore#ReportInstallRemoteDataStore}. */
  public static ReportInstallRemoteDataStore newInstance(IReportInstallApi api) {
    return new ReportInstallRemoteDataStore(api);
  }
}

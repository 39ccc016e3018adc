/*
 * Creates ReportInstallLocalDataStore objects backed by SharedPreferences obtained from a
 * Provider. get() resolves the preferences on every call and passes them through newInstance to
 * the constructor. In DaggerReportInstallComponent the preferences come from
 * AppComponentApi.sharedPreferences(), and the resulting store is cached behind DoubleCheck as the
 * local IReportInstallDataStore.
 */
package com.elravia.telemed.components.install_report.data.source;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInstallLocalDataStore_Factory
    implements Factory<ReportInstallLocalDataStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReportInstallLocalDataStore_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReportInstallLocalDataStore get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ReportInstallLocalDataStore_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReportInstallLocalDataStore_Factory(sharedPreferencesProvider);
  }

  /** Proxies {@link ReportInstallLocalDataStore#ReportInstallLocalDataStore}. */
  public static ReportInstallLocalDataStore newInstance(
      SharedPreferences sharedPreferences) {
    return new ReportInstallLocalDataStore(sharedPreferences);
  }
}

/*
 * Creates ReportInstallApi objects around an ICoroutineApolloOperationRunner taken from a
 * Provider. get() resolves the runner on every call and passes it to newInstance, which invokes
 * the constructor. In DaggerReportInstallComponent the runner is read from AppComponentApi, and
 * this factory's output is cached behind DoubleCheck as the IReportInstallApi binding.
 */
package com.elravia.telemed.components.install_report.data.network;

import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInstallApi_Factory implements Factory<ReportInstallApi> {
  private final Provider<ICoroutineApolloOperationRunner> operationRunnerProvider;

  public ReportInstallApi_Factory(
      Provider<ICoroutineApolloOperationRunner> operationRunnerProvider) {
    this.operationRunnerProvider = operationRunnerProvider;
  }

  @Override
  public ReportInstallApi get() {
    return newInstance(operationRunnerProvider.get());
  }

  public static ReportInstallApi_Factory create(
      Provider<ICoroutineApolloOperationRunner> operationRunnerProvider) {
    return new ReportInstallApi_Factory(operationRunnerProvider);
  }

  /** Proxies {@link ReportInstallApi#ReportInstallApi}. */
  public static ReportInstallApi newInstance(ICoroutineApolloOperationRunner operationRunner) {
    return new ReportInstallApi(operationRunner);
  }
}

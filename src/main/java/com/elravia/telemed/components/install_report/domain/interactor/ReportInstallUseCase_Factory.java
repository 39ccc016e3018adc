/*
 * Creates ReportInstallUseCase objects from a repository and a dispatchers provider, each taken
 * from its own Provider. get() resolves both providers on every call and passes them, repository
 * first, to newInstance, which calls the constructor. No instance is cached here, so any sharing
 * of repository or dispatchers comes from the providers supplied to create.
 */
package com.elravia.telemed.components.install_report.domain.interactor;

import com.elravia.telemed.components.install_report.domain.repository.IReportInstallRepository;
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportInstallUseCase_Factory implements Factory<ReportInstallUseCase> {
  private final Provider<IReportInstallRepository> reportInstallRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ReportInstallUseCase_Factory(
      Provider<IReportInstallRepository> reportInstallRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.reportInstallRepositoryProvider = reportInstallRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReportInstallUseCase get() {
    // Providers are resolved in argument order, repository before dispatchers, and each call
    // yields a new use case.
    return newInstance(reportInstallRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static ReportInstallUseCase_Factory create(
      Provider<IReportInstallRepository> reportInstallRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ReportInstallUseCase_Factory(reportInstallRepositoryProvider, dispatchersProvider);
  }

  public static ReportInstallUseCase newInstance(IReportInstallRepository reportInstallRepository,
      DispatchersProvider dispatchersProvider) {
    // The constructor call is the only place the two dependencies meet, and no null check is made
    // on either.
    return new ReportInstallUseCase(reportInstallRepository, dispatchersProvider);
  }
}

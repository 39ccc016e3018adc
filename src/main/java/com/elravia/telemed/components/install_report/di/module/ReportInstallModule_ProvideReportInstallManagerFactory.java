/*
 * Builds a ReportInstallManager for injection by passing a ReportInstallUseCase, taken from its
 * provider, to the static provideReportInstallManager on ReportInstallModule itself rather than on
 * its companion. get() resolves the provider on every call and stores nothing. The static method
 * serves callers that already hold a use case.
 */
package com.elravia.telemed.components.install_report.di.module;

import com.elravia.telemed.components.install_report.domain.interactor.ReportInstallUseCase;
import com.elravia.telemed.components.install_report.presentation.manager.ReportInstallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportInstallModule_ProvideReportInstallManagerFactory implements Factory<ReportInstallManager> {
  private final Provider<ReportInstallUseCase> reportInstallUseCaseProvider;

  public ReportInstallModule_ProvideReportInstallManagerFactory(
      Provider<ReportInstallUseCase> reportInstallUseCaseProvider) {
    this.reportInstallUseCaseProvider = reportInstallUseCaseProvider;
  }

  @Override
  public ReportInstallManager get() {
    return provideReportInstallManager(reportInstallUseCaseProvider.get());
  }

  public static ReportInstallModule_ProvideReportInstallManagerFactory create(
      Provider<ReportInstallUseCase> reportInstallUseCaseProvider) {
    return new ReportInstallModule_ProvideReportInstallManagerFactory(reportInstallUseCaseProvider);
  }

  public static ReportInstallManager provideReportInstallManager(
      ReportInstallUseCase reportInstallUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(ReportInstallModule.provideReportInstallManager(reportInstallUseCase));
  }
}

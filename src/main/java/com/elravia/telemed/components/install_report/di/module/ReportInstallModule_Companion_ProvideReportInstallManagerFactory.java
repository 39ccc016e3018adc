/*
 * Builds a ReportInstallManager for dependency injection by taking a ReportInstallUseCase from its
 * provider and passing it to the companion object's provideReportInstallManager. get() asks the
 * provider for a use case on every call and caches nothing itself. The static
 * provideReportInstallManager lets a caller that already holds a use case skip the provider.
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
public final class ReportInstallModule_Companion_ProvideReportInstallManagerFactory implements Factory<ReportInstallManager> {
  private final Provider<ReportInstallUseCase> reportInstallUseCaseProvider;

  public ReportInstallModule_Companion_ProvideReportInstallManagerFactory(
      Provider<ReportInstallUseCase> reportInstallUseCaseProvider) {
    this.reportInstallUseCaseProvider = reportInstallUseCaseProvider;
  }

  @Override
  public ReportInstallManager get() {
    // The provider is read on each call, so whether the use case is shared depends only on that
    // provider.
    return provideReportInstallManager(reportInstallUseCaseProvider.get());
  }

  public static ReportInstallModule_Companion_ProvideReportInstallManagerFactory create(
      Provider<ReportInstallUseCase> reportInstallUseCaseProvider) {
    return new ReportInstallModule_Companion_ProvideReportInstallManagerFactory(reportInstallUseCaseProvider);
  }

  public static ReportInstallManager provideReportInstallManager(
      ReportInstallUseCase reportInstallUseCase) {
    // Throws NullPointerException if the companion method returns null, so a null manager fails
    // here and is never handed on.
    return Preconditions.checkNotNullFromProvides(ReportInstallModule.Companion.provideReportInstallManager(reportInstallUseCase));
  }
}

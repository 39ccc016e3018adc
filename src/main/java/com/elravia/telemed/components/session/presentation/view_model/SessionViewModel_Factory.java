/*
 * Creates SessionViewModel instances from providers of three use cases: download session
 * permissions, get session permissions and get dynamic permissions. The constructor or the static
 * create stores the providers in final fields. get resolves all three and hands them to
 * newInstance, which calls the SessionViewModel constructor, so a caller that already holds the
 * use cases can call newInstance directly.
 */
package com.elravia.telemed.components.session.presentation.view_model;

import com.elravia.telemed.components.session.domain.interactor.DownloadSessionPermissionsUseCase;
import com.elravia.telemed.components.session.domain.interactor.GetDynamicPermissionsUseCase;
import com.elravia.telemed.components.session.domain.interactor.GetSessionPermissionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewModel_Factory implements
    Factory<SessionViewModel> {
  private final Provider<DownloadSessionPermissionsUseCase>
      downloadSessionPermissionsUseCaseProvider;

  private final Provider<GetSessionPermissionsUseCase> getSessionPermissionsUseCaseProvider;

  private final Provider<GetDynamicPermissionsUseCase> getDynamicPermissionsUseCaseProvider;

  public SessionViewModel_Factory(
      Provider<DownloadSessionPermissionsUseCase> downloadSessionPermissionsUseCaseProvider,
      Provider<GetSessionPermissionsUseCase> getSessionPermissionsUseCaseProvider,
      Provider<GetDynamicPermissionsUseCase> getDynamicPermissionsUseCaseProvider) {
    this.downloadSessionPermissionsUseCaseProvider = downloadSessionPermissionsUseCaseProvider;
    this.getSessionPermissionsUseCaseProvider = getSessionPermissionsUseCaseProvider;
    this.getDynamicPermissionsUseCaseProvider = getDynamicPermissionsUseCaseProvider;
  }

  /**
   * Each call asks the providers in turn (download, then session, then dynamic) because Java
   * evaluates arguments left to right, and it returns a new SessionViewModel. If a provider
   * throws, no view model is built and the later providers are not asked.
   */
  @Override
  public SessionViewModel get() {
    return newInstance(downloadSessionPermissionsUseCaseProvider.get(), getSessionPermissionsUseCaseProvider.get(), getDynamicPermissionsUseCaseProvider.get());
  }

  public static SessionViewModel_Factory create(
      Provider<DownloadSessionPermissionsUseCase> downloadSessionPermissionsUseCaseProvider,
      Provider<GetSessionPermissionsUseCase> getSessionPermissionsUseCaseProvider,
      Provider<GetDynamicPermissionsUseCase> getDynamicPermissionsUseCaseProvider) {
    return new SessionViewModel_Factory(downloadSessionPermissionsUseCaseProvider, getSessionPermissionsUseCaseProvider, getDynamicPermissionsUseCaseProvider);
  }

  /**
   * The use cases reach the constructor in exactly this parameter order, so any change to the
   * SessionViewModel constructor's signature has to be mirrored here.
   */
  public static SessionViewModel newInstance(
      DownloadSessionPermissionsUseCase downloadSessionPermissionsUseCase,
      GetSessionPermissionsUseCase getSessionPermissionsUseCase,
      GetDynamicPermissionsUseCase getDynamicPermissionsUseCase) {
    return new SessionViewModel(downloadSessionPermissionsUseCase, getSessionPermissionsUseCase, getDynamicPermissionsUseCase);
  }
}

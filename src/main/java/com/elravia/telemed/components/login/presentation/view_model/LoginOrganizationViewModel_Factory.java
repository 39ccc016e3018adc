/*
 * Supplies LoginOrganizationViewModel objects from three stored providers: LoginContext,
 * GetOrganizationListUseCase and OrganizationMapper. The constructor and create only keep the
 * providers. get resolves all three in that order and hands them to newInstance, which calls the
 * view model constructor directly.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.GetOrganizationListUseCase;
import com.elravia.telemed.components.login.presentation.mapper.OrganizationMapper;
import com.elravia.telemed.components.login.presentation.model.LoginContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOrganizationViewModel_Factory implements Factory<LoginOrganizationViewModel> {
  /**
   * Each provider field is final and set once, so a factory keeps the same sources for its whole
   * life.
   */
  private final Provider<LoginContext> loginContextProvider;

  private final Provider<GetOrganizationListUseCase> getOrganizationListUseCaseProvider;

  private final Provider<OrganizationMapper> organizationMapperProvider;

  public LoginOrganizationViewModel_Factory(Provider<LoginContext> loginContextProvider,
      Provider<GetOrganizationListUseCase> getOrganizationListUseCaseProvider,
      Provider<OrganizationMapper> organizationMapperProvider) {
    this.loginContextProvider = loginContextProvider;
    this.getOrganizationListUseCaseProvider = getOrganizationListUseCaseProvider;
    this.organizationMapperProvider = organizationMapperProvider;
  }

  @Override
  public LoginOrganizationViewModel get() {
    // Nothing is cached here. Every call asks each provider again and returns a new view model,
    // although the dependencies inside it may be shared if their providers are scoped.
    return newInstance(loginContextProvider.get(), getOrganizationListUseCaseProvider.get(), organizationMapperProvider.get());
  }

  public static LoginOrganizationViewModel_Factory create(
      Provider<LoginContext> loginContextProvider,
      Provider<GetOrganizationListUseCase> getOrganizationListUseCaseProvider,
      Provider<OrganizationMapper> organizationMapperProvider) {
    return new LoginOrganizationViewModel_Factory(loginContextProvider, getOrganizationListUseCaseProvider, organizationMapperProvider);
  }

  public static LoginOrganizationViewModel newInstance(LoginContext loginContext,
      GetOrganizationListUseCase getOrganizationListUseCase, OrganizationMapper organizationMapper) {
    return new LoginOrganizationViewModel(loginContext, getOrganizationListUseCase, organizationMapper);
  }
}

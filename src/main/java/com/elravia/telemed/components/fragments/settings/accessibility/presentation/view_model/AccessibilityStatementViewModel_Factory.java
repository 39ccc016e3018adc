/*
 * Builds AccessibilityStatementViewModel objects from a Provider of
 * GetAccessibilityStatementUseCase. get() asks the provider for a use case and hands it to
 * newInstance, which calls the view model constructor. create wraps a provider in a new factory,
 * and newInstance serves callers that already hold a use case.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model;

import com.elravia.telemed.components.fragments.settings.accessibility.domain.interactor.GetAccessibilityStatementUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessibilityStatementViewModel_Factory
    implements Factory<AccessibilityStatementViewModel> {
  private final Provider<GetAccessibilityStatementUseCase> getAccessibilityStatementUseCaseProvider;

  public AccessibilityStatementViewModel_Factory(
      Provider<GetAccessibilityStatementUseCase> getAccessibilityStatementUseCaseProvider) {
    this.getAccessibilityStatementUseCaseProvider = getAccessibilityStatementUseCaseProvider;
  }

  @Override
  public AccessibilityStatementViewModel get() {
    // Each call constructs a new view model. Whether the use case is shared between view models
    // depends only on how the provider passed to create was bound.
    return newInstance(getAccessibilityStatementUseCaseProvider.get());
  }

  public static AccessibilityStatementViewModel_Factory create(
      Provider<GetAccessibilityStatementUseCase> getAccessibilityStatementUseCaseProvider) {
    return new AccessibilityStatementViewModel_Factory(getAccessibilityStatementUseCaseProvider);
  }

  public static AccessibilityStatementViewModel newInstance(
      GetAccessibilityStatementUseCase getAccessibilityStatementUseCase) {
    return new AccessibilityStatementViewModel(getAccessibilityStatementUseCase);
  }
}

/*
 * Fills the four injectable fields of an AccountFragment: three detail-subject delegates from the
 * appointment-details adapter package and the account navigator. injectMembers calls get() once on
 * each held provider in a fixed order (gender delegate, header delegate, subject delegate,
 * navigator). It hands each value to a static inject method that assigns one field, and each of
 * those methods can also be called on its own. The fields are written directly, so they must stay
 * visible to this package, and injection must finish before the fragment reads them.
 */
package com.elravia.telemed.components.account.presentation.view;

import com.elravia.telemed.components.account.presentation.AccountNavigator;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectGenderDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectHeaderDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<DetailSubjectGenderDelegate> detailSubjectGenderDelegateProvider;

  private final Provider<DetailSubjectHeaderDelegate> detailSubjectHeaderDelegateProvider;

  private final Provider<DetailSubjectDelegate> detailSubjectDelegateProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  public AccountFragment_MembersInjector(
      Provider<DetailSubjectGenderDelegate> detailSubjectGenderDelegateProvider,
      Provider<DetailSubjectHeaderDelegate> detailSubjectHeaderDelegateProvider,
      Provider<DetailSubjectDelegate> detailSubjectDelegateProvider,
      Provider<AccountNavigator> accountNavigatorProvider) {
    this.detailSubjectGenderDelegateProvider = detailSubjectGenderDelegateProvider;
    this.detailSubjectHeaderDelegateProvider = detailSubjectHeaderDelegateProvider;
    this.detailSubjectDelegateProvider = detailSubjectDelegateProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<DetailSubjectGenderDelegate> detailSubjectGenderDelegateProvider,
      Provider<DetailSubjectHeaderDelegate> detailSubjectHeaderDelegateProvider,
      Provider<DetailSubjectDelegate> detailSubjectDelegateProvider,
      Provider<AccountNavigator> accountNavigatorProvider) {
    // Only stores the providers. None of them is called until injectMembers runs.
    return new AccountFragment_MembersInjector(detailSubjectGenderDelegateProvider, detailSubjectHeaderDelegateProvider, detailSubjectDelegateProvider, accountNavigatorProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Values are fetched on every injection, so injecting two fragments asks each provider twice.
    // Whether the same object comes back depends on how that provider is scoped.
    injectDetailSubjectGenderDelegate(instance, detailSubjectGenderDelegateProvider.get());
    injectDetailSubjectHeaderDelegate(instance, detailSubjectHeaderDelegateProvider.get());
    injectDetailSubjectDelegate(instance, detailSubjectDelegateProvider.get());
    injectAccountNavigator(instance, accountNavigatorProvider.get());
  }

  public static void injectDetailSubjectGenderDelegate(AccountFragment instance,
      DetailSubjectGenderDelegate detailSubjectGenderDelegate) {
    // A plain field write with no null check: whatever the provider returned lands on the fragment
    // as is.
    instance.detailSubjectGenderDelegate = detailSubjectGenderDelegate;
  }

  public static void injectDetailSubjectHeaderDelegate(AccountFragment instance,
      DetailSubjectHeaderDelegate detailSubjectHeaderDelegate) {
    instance.detailSubjectHeaderDelegate = detailSubjectHeaderDelegate;
  }

  public static void injectDetailSubjectDelegate(AccountFragment instance,
      DetailSubjectDelegate detailSubjectDelegate) {
    instance.detailSubjectDelegate = detailSubjectDelegate;
  }

  public static void injectAccountNavigator(AccountFragment instance,
      AccountNavigator accountNavigator) {
    instance.accountNavigator = accountNavigator;
  }
}

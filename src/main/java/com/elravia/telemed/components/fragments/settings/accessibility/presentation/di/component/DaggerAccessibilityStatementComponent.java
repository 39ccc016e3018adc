/*
 * Builds the object graph for the accessibility statement screen on top of a parent
 * AppComponentApi. Six small adapters pull shared services from the parent. A chain of factories
 * then turns them into the API, the remote data store, the data store factory, the repository, the
 * use case and the view model, ending in a view-model factory keyed by ViewModel class. Most links
 * are wrapped in DoubleCheck, so each holds one instance for the life of this component object.
 * The use case is unscoped, but its only consumer here is the scoped view model, so in practice it
 * is built once. Instances come only from Builder, which insists on the parent, and initialize()
 * wires every provider before any accessor can run.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.fragments.settings.AccessibilityStatementFragment;
import com.elravia.telemed.components.fragments.settings.accessibility.data.AccessibilityStatementRepository;
import com.elravia.telemed.components.fragments.settings.accessibility.data.AccessibilityStatementRepository_Factory;
import com.elravia.telemed.components.fragments.settings.accessibility.data.network.AccessibilityStatementApi;
import com.elravia.telemed.components.fragments.settings.accessibility.data.network.AccessibilityStatementApi_Factory;
import com.elravia.telemed.components.fragments.settings.accessibility.data.network.IAccessibilityStatementApi;
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.AccessibilityStatementDataStoreFactory;
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.AccessibilityStatementDataStoreFactory_Factory;
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.AccessibilityStatementRemoteDataStore;
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.AccessibilityStatementRemoteDataStore_Factory;
import com.elravia.telemed.components.fragments.settings.accessibility.data.source.IAccessibilityStatementDataStore;
import com.elravia.telemed.components.fragments.settings.accessibility.domain.interactor.GetAccessibilityStatementUseCase;
import com.elravia.telemed.components.fragments.settings.accessibility.domain.interactor.GetAccessibilityStatementUseCase_Factory;
import com.elravia.telemed.components.fragments.settings.accessibility.domain.repository.IAccessibilityStatementRepository;
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModel;
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModelFactory;
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModelFactory_Factory;
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model.AccessibilityStatementViewModel_Factory;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.language.FemiLanguageManager;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAccessibilityStatementComponent extends AccessibilityStatementComponent {
  /**
   * Top of the chain, and what accessibilityStatementViewModelFactory() returns. It is scoped, so
   * repeated calls yield the same factory.
   */
  private Provider<AccessibilityStatementViewModelFactory>
      accessibilityStatementViewModelFactoryProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<FemiLanguageManager> femiLanguageManagerProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  /**
   * Interface-typed view of the scoped API. The remote data store receives this one, not the
   * unscoped concrete provider, so all stores share one API object.
   */
  private Provider<IAccessibilityStatementApi> provideAccessibilityStatementApiProvider;

  private Provider<AccessibilityStatementRemoteDataStore> accessibilityStatementRemoteDataStoreProvider;

  /**
   * Scoped data store under the interface type. It is used only by the data store factory's
   * provider.
   */
  private Provider<IAccessibilityStatementDataStore> provideAccessibilityStatementDataStoreProvider;

  private Provider<AccessibilityStatementDataStoreFactory> accessibilityStatementDataStoreFactoryProvider;

  private Provider<AccessibilityStatementApi> accessibilityStatementApiProvider;

  private Provider<AccessibilityStatementRepository> accessibilityStatementRepositoryProvider;

  /**
   * Scoped repository. The use case and the public repository accessor both read it, so they see
   * the same instance.
   */
  private Provider<IAccessibilityStatementRepository> provideAccessibilityStatementRepositoryProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<GetAccessibilityStatementUseCase> getAccessibilityStatementUseCaseProvider;

  private Provider<AccessibilityStatementViewModel> accessibilityStatementViewModelProvider;

  /**
   * Single-entry map from AccessibilityStatementViewModel.class to its scoped provider, which the
   * view-model factory uses to look view models up by class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModel> provideAccessibilityStatementViewModelProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked the parent for null.
   */
  private DaggerAccessibilityStatementComponent(
      AppComponentApi appComponentApi) {

    initialize(appComponentApi);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields it is given at that moment.
   * Creating a consumer before its dependency would capture null and fail on first get(). The
   * unchecked warnings come from the raw Provider casts below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApi) {
    // These adapters do not cache: each get() calls the parent's getter again, so any scoping of
    // these services is the parent's.
    this.workThreadExecutorProvider =
        new AppComponentApiWorkThreadExecutor(appComponentApi);
    this.UIExecutionThreadProvider =
        new AppComponentApiUIExecutionThread(appComponentApi);
    this.apolloOperationFactoryProvider =
        new AppComponentApiApolloOperationFactory(appComponentApi);
    this.sessionManagerProvider = new AppComponentApiSessionManager(appComponentApi);
    this.femiLanguageManagerProvider =
        new AppComponentApiFemiLanguageManager(appComponentApi);
    this.userTypeProvider = new AppComponentApiUserTypeProvider(appComponentApi);
    // Unscoped. Every get() would build a new API from the four parent services, which is why
    // consumers use the DoubleCheck wrapper below.
    this.accessibilityStatementApiProvider =
        AccessibilityStatementApi_Factory.create(
            apolloOperationFactoryProvider,
            sessionManagerProvider,
            femiLanguageManagerProvider,
            userTypeProvider);
    // DoubleCheck keeps the first result and returns it on later calls, using locking so
    // concurrent first calls still produce one instance. The raw cast lets a provider of the
    // concrete class fill a field typed with the interface, which invariant generics would
    // otherwise reject.
    this.provideAccessibilityStatementApiProvider =
        DoubleCheck.provider((Provider) accessibilityStatementApiProvider);
    this.accessibilityStatementRemoteDataStoreProvider =
        AccessibilityStatementRemoteDataStore_Factory.create(
            provideAccessibilityStatementApiProvider);
    // Same cast-and-scope step, exposing the single remote store as
    // IAccessibilityStatementDataStore.
    this.provideAccessibilityStatementDataStoreProvider =
        DoubleCheck.provider((Provider) accessibilityStatementRemoteDataStoreProvider);
    // Scoped directly, with no cast, because the factory's own type is what consumers ask for.
    this.accessibilityStatementDataStoreFactoryProvider =
        DoubleCheck.provider(
            AccessibilityStatementDataStoreFactory_Factory.create(
                provideAccessibilityStatementDataStoreProvider));
    this.accessibilityStatementRepositoryProvider =
        AccessibilityStatementRepository_Factory.create(
            accessibilityStatementDataStoreFactoryProvider);
    // Scoped under the repository interface. Without DoubleCheck, the accessor and the use case
    // would each get a separate repository.
    this.provideAccessibilityStatementRepositoryProvider =
        DoubleCheck.provider((Provider) accessibilityStatementRepositoryProvider);
    // Argument order follows GetAccessibilityStatementUseCase_Factory.create: executor, scheduler,
    // repository, language manager. The language manager is the same adapter the API uses.
    this.getAccessibilityStatementUseCaseProvider =
        GetAccessibilityStatementUseCase_Factory.create(
            workThreadExecutorProvider,
            UIExecutionThreadProvider,
            provideAccessibilityStatementRepositoryProvider,
            femiLanguageManagerProvider);
    this.accessibilityStatementViewModelProvider =
        AccessibilityStatementViewModel_Factory.create(getAccessibilityStatementUseCaseProvider);
    // Scoping the view model means the map always hands out one instance per component. A view
    // model requested twice through the factory is the same object.
    this.provideAccessibilityStatementViewModelProvider =
        DoubleCheck.provider((Provider) accessibilityStatementViewModelProvider);
    // The capacity of 1 matches the single put; a second view model would need both the count and
    // another put.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(AccessibilityStatementViewModel.class, provideAccessibilityStatementViewModelProvider)
            .build();
    // The raw cast bridges the map's declared type to the parameter type that
    // AccessibilityStatementViewModelFactory_Factory expects.
    this.accessibilityStatementViewModelFactoryProvider =
        DoubleCheck.provider(
            AccessibilityStatementViewModelFactory_Factory.create(
                (Provider) mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * First call builds the whole chain down to the API; later calls return the cached factory.
   */
  @Override
  public AccessibilityStatementViewModelFactory accessibilityStatementViewModelFactory() {
    return accessibilityStatementViewModelFactoryProvider.get();
  }

  /**
   * Returns the same repository instance the use case received, so state kept in it is visible on
   * both paths.
   */
  @Override
  public IAccessibilityStatementRepository accessibilityStatementRepository() {
    return provideAccessibilityStatementRepositoryProvider.get();
  }

  /**
   * Performs no member injection; the fragment is left unchanged.
   */
  @Override
  public void inject(AccessibilityStatementFragment fragment) {
    // Nothing to do
  }

  /**
   * Adapts the parent's workThreadExecutor() getter to a Provider. A null from the parent throws
   * here instead of passing into the graph.
   */
  private static class AppComponentApiWorkThreadExecutor
      implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentApiWorkThreadExecutor(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  /**
   * Adapter for the parent's userTypeProvider(); on null it throws the same way, and it is called
   * on every get().
   */
  private static class AppComponentApiUserTypeProvider
      implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }

  /**
   * Adapter for the parent's sessionManager(), used only by the API factory.
   */
  private static class AppComponentApiSessionManager
      implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiSessionManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  /**
   * Adapter for the parent's femiLanguageManager(), shared by the API factory and the use case
   * factory.
   */
  private static class AppComponentApiFemiLanguageManager
      implements Provider<FemiLanguageManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiFemiLanguageManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public FemiLanguageManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.femiLanguageManager());
    }
  }

  /**
   * Adapter for the parent's apolloOperationFactory(), used only by the API factory.
   */
  private static class AppComponentApiApolloOperationFactory
      implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApolloOperationFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  /**
   * Adapter for the parent's UIExecutionThread() getter, which supplies the UIThreadScheduler
   * type.
   */
  private static class AppComponentApiUIExecutionThread
      implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUIExecutionThread(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * Collects the one required dependency. Without calling appComponentApi(...), build() fails.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // A null parent is rejected immediately with a NullPointerException, not later at build
      // time.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public AccessibilityStatementComponent build() {
      // Throws IllegalStateException if appComponentApi(...) was never called, naming
      // AppComponentApi in the message.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerAccessibilityStatementComponent(appComponentApi);
    }
  }
}

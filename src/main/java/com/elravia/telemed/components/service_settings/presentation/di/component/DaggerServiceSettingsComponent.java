/*
 * Wires the service settings screens: it takes four parent component APIs through a builder,
 * creates a chain of providers once in initialize, and uses them to build view models and fill
 * fields of two fragments. Thread executors and the availability repository come from the parent
 * APIs. Each of the two view models is memoized with DoubleCheck and placed in a class-keyed map,
 * and that map feeds one memoized ServiceSettingsViewModelFactory. Both fragments receive that
 * same factory, while their adapters are created fresh for each injection.
 */
package com.elravia.telemed.components.service_settings.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi;
import com.elravia.telemed.components.appointments.domain.interactor.CompareServiceFilterListUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.CompareServiceFilterListUseCase_Factory;
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceOperationViewModel;
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceOperationViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi;
import com.elravia.telemed.components.filters.presentation.mapper.ServiceFilterItemMapper_Factory;
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterAdapter;
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment_MembersInjector;
import com.elravia.telemed.components.service_settings.domain.interactor.UpdateServicesAvailabilityUseCase;
import com.elravia.telemed.components.service_settings.domain.interactor.UpdateServicesAvailabilityUseCase_Factory;
import com.elravia.telemed.components.service_settings.presentation.view.ServiceSettingsDelegateAdapter;
import com.elravia.telemed.components.service_settings.presentation.view.ServiceSettingsDialogFragment;
import com.elravia.telemed.components.service_settings.presentation.view.ServiceSettingsDialogFragment_MembersInjector;
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModel;
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory;
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory_Factory;
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModel_Factory;
import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository;
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceAvailabilityUpdateComponentApi;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The provider fields are not final because they are assigned in initialize, a separate method
 * from the constructor, and Java only allows final fields to be assigned in a constructor or
 * initializer.
 */
public final class DaggerServiceSettingsComponent extends ServiceSettingsComponent {
  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  /**
   * Holds the UI scheduler provider; its capitalized name matches the UIExecutionThread accessor
   * on AppComponentApi that it reads.
   */
  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private final AppointmentFiltersComponentApi appointmentFiltersComponentApi;

  private Provider<IServiceAvailabilityUpdateRepository> serviceAvailabilityUpdateRepositoryProvider;

  private final AppComponentApi appComponentApi;

  private Provider<UpdateServicesAvailabilityUseCase> updateServicesAvailabilityUseCaseProvider;

  /**
   * Memoized wrapper over serviceSettingsViewModelProvider, typed as Provider<ViewModel> so it can
   * be stored as a value in the view model map.
   */
  private Provider<ViewModel> provideServiceSettingsViewModelProvider;

  /**
   * Unscoped: each get builds a new ServiceSettingsViewModel, and only the wrapper above caches
   * one.
   */
  private Provider<ServiceSettingsViewModel> serviceSettingsViewModelProvider;

  private Provider<CompareServiceFilterListUseCase> compareServiceFilterListUseCaseProvider;

  private Provider<ViewModel> provideServiceOperationViewModelProvider;

  private Provider<ServiceOperationViewModel> serviceOperationViewModelProvider;

  private Provider<ServiceSettingsViewModelFactory> serviceSettingsViewModelFactoryProvider;

  /**
   * Class-to-provider map given to the view model factory; its keys are the two view model classes
   * registered in initialize.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Only the two APIs read by the injection methods are kept as fields; the other two parameters
   * are only passed on to initialize.
   */
  private DaggerServiceSettingsComponent(AppComponentApi appComponentApiParam,
      AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      AppointmentQueuesComponentApi appointmentQueuesComponentApi,
      ServiceAvailabilityUpdateComponentApi serviceAvailabilityUpdateComponentApiParam) {

    this.appComponentApi = appComponentApiParam;
    this.appointmentFiltersComponentApi = appointmentFiltersComponentApiParam;
    // Every provider is created here, so the component is fully wired before build returns and
    // nothing is wired lazily later.
    initialize(appComponentApiParam, appointmentFiltersComponentApiParam, appointmentQueuesComponentApi, serviceAvailabilityUpdateComponentApiParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * A new adapter is built on each call, so each injected ServiceFilterFragment gets its own;
   * checkNotNullFromComponent throws NullPointerException if the parent returns null from
   * femiLanguageManager.
   */
  private ServiceFilterAdapter serviceFilterAdapter() {
    return new ServiceFilterAdapter(Preconditions.checkNotNullFromComponent(appComponentApi.femiLanguageManager()));
  }

  /**
   * Same pattern for the dialog's delegate adapter: one fresh instance per injection, built on the
   * same language manager accessor.
   */
  private ServiceSettingsDelegateAdapter serviceSettingsDelegateAdapter() {
    return new ServiceSettingsDelegateAdapter(Preconditions.checkNotNullFromComponent(appComponentApi.femiLanguageManager()));
  }

  /**
   * The unchecked warning comes from the raw Provider casts that let typed view model providers be
   * stored as Provider<ViewModel> for the map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      final AppointmentQueuesComponentApi appointmentQueuesComponentApi,
      final ServiceAvailabilityUpdateComponentApi serviceAvailabilityUpdateComponentApiParam) {

    // These adapters defer to the parent API on each get, so the parent's own binding decides
    // whether the executor or scheduler instance is shared.
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIExecutionThreadProvider(appComponentApiParam);
    this.serviceAvailabilityUpdateRepositoryProvider = new ServiceAvailabilityUpdateRepositoryProvider(serviceAvailabilityUpdateComponentApiParam);
    // The use case provider is unscoped, so each view model creation gets a new use case built
    // from the same three providers.
    this.updateServicesAvailabilityUseCaseProvider = UpdateServicesAvailabilityUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, serviceAvailabilityUpdateRepositoryProvider);
    this.serviceSettingsViewModelProvider = ServiceSettingsViewModel_Factory.create(updateServicesAvailabilityUseCaseProvider, ServiceFilterItemMapper_Factory.create());
    // After the first get, DoubleCheck returns the same ServiceSettingsViewModel to every caller
    // of this provider for as long as this component lives.
    this.provideServiceSettingsViewModelProvider = DoubleCheck.provider((Provider) serviceSettingsViewModelProvider);
    // Reuses the executor and scheduler providers; this use case is built without a repository.
    this.compareServiceFilterListUseCaseProvider = CompareServiceFilterListUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
    this.serviceOperationViewModelProvider = ServiceOperationViewModel_Factory.create(compareServiceFilterListUseCaseProvider, ServiceFilterItemMapper_Factory.create());
    this.provideServiceOperationViewModelProvider = DoubleCheck.provider((Provider) serviceOperationViewModelProvider);
    // builder(2) is given the entry count, which matches the two put calls below; a view model
    // class can be looked up through the factory only if it is put here.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
        .put(ServiceSettingsViewModel.class, provideServiceSettingsViewModelProvider)
        .put(ServiceOperationViewModel.class, provideServiceOperationViewModelProvider)
        .build();
    // The factory is memoized as well, so provideServiceSettingsViewModelFactory and both
    // injection methods hand out one and the same ServiceSettingsViewModelFactory; the first of
    // them to run creates it.
    this.serviceSettingsViewModelFactoryProvider = DoubleCheck.provider(ServiceSettingsViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public ServiceSettingsViewModelFactory provideServiceSettingsViewModelFactory() {
    return serviceSettingsViewModelFactoryProvider.get();
  }

  @Override
  public void inject(ServiceFilterFragment serviceFilterFragment) {
    injectServiceFilterFragment(serviceFilterFragment);
  }

  @Override
  public void inject(ServiceSettingsDialogFragment serviceSettingsDialogFragment) {
    injectServiceSettingsDialogFragment(serviceSettingsDialogFragment);
  }

  private ServiceFilterFragment injectServiceFilterFragment(
      ServiceFilterFragment instance) {
    // Each parent dependency is null-checked at injection time, so a parent that returns null
    // fails here with NullPointerException instead of leaving a null field in the fragment.
    ServiceFilterFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponentApi.analytics()));
    ServiceFilterFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.appointmentFiltersNavigator()));
    ServiceFilterFragment_MembersInjector.injectFilterViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.filterViewModelFactory()));
    // This is the shared factory instance, not a new one, so this fragment and the dialog resolve
    // view models through the same memoized map.
    ServiceFilterFragment_MembersInjector.injectServiceSettingsViewModelFactory(instance, serviceSettingsViewModelFactoryProvider.get());
    ServiceFilterFragment_MembersInjector.injectServiceFilterAdapter(instance, serviceFilterAdapter());
    // The inject override ignores this return value; only the field writes above matter.
    return instance;
  }

  private ServiceSettingsDialogFragment injectServiceSettingsDialogFragment(
      ServiceSettingsDialogFragment instance) {
    ServiceSettingsDialogFragment_MembersInjector.injectServiceSettingsDelegateAdapter(instance, serviceSettingsDelegateAdapter());
    ServiceSettingsDialogFragment_MembersInjector.injectServiceSettingsViewModelFactory(instance, serviceSettingsViewModelFactoryProvider.get());
    // Unlike the settings factory, the filter view model factory is fetched from the filters API
    // on each injection, so its sharing is up to that component.
    ServiceSettingsDialogFragment_MembersInjector.injectFilterViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.filterViewModelFactory()));
    // The session manager is injected only into the dialog, not into ServiceFilterFragment.
    ServiceSettingsDialogFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager()));
    return instance;
  }

  /**
   * Collects the four parent APIs; each setter rejects null at once through checkNotNull and may
   * be called again to replace an earlier value.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    private AppointmentQueuesComponentApi appointmentQueuesComponentApi;

    private ServiceAvailabilityUpdateComponentApi serviceAvailabilityUpdateComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentFiltersComponentApi(
        AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
      this.appointmentFiltersComponentApi = Preconditions.checkNotNull(appointmentFiltersComponentApi);
      return this;
    }

    public Builder appointmentQueuesComponentApi(
        AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
      this.appointmentQueuesComponentApi = Preconditions.checkNotNull(appointmentQueuesComponentApi);
      return this;
    }

    public Builder serviceAvailabilityUpdateComponentApi(
        ServiceAvailabilityUpdateComponentApi serviceAvailabilityUpdateComponentApi) {
      this.serviceAvailabilityUpdateComponentApi = Preconditions.checkNotNull(serviceAvailabilityUpdateComponentApi);
      return this;
    }

    /**
     * Each requirement check throws IllegalStateException naming the API class whose setter was
     * never called, so all four setters must be called, appointmentQueuesComponentApi included,
     * before a component can be built.
     */
    public ServiceSettingsComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentFiltersComponentApi, AppointmentFiltersComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentQueuesComponentApi, AppointmentQueuesComponentApi.class);
      Preconditions.checkBuilderRequirement(serviceAvailabilityUpdateComponentApi, ServiceAvailabilityUpdateComponentApi.class);
      return new DaggerServiceSettingsComponent(appComponentApi, appointmentFiltersComponentApi, appointmentQueuesComponentApi, serviceAvailabilityUpdateComponentApi);
    }
  }

  /**
   * These forwarding providers read from a parent API on every get instead of capturing a value
   * once; being static, they hold no reference to the outer component.
   */
  private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  /**
   * Same forwarding pattern for the UI scheduler, read through the UIExecutionThread accessor.
   */
  private static class UIExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * Brings the repository from the service availability update API into this graph; its null check
   * also runs on every get.
   */
  private static class ServiceAvailabilityUpdateRepositoryProvider implements Provider<IServiceAvailabilityUpdateRepository> {
    private final ServiceAvailabilityUpdateComponentApi serviceAvailabilityUpdateComponentApi;

    ServiceAvailabilityUpdateRepositoryProvider(
        ServiceAvailabilityUpdateComponentApi serviceAvailabilityUpdateComponentApi) {
      this.serviceAvailabilityUpdateComponentApi = serviceAvailabilityUpdateComponentApi;
    }

    @Override
    public IServiceAvailabilityUpdateRepository get() {
      return Preconditions.checkNotNullFromComponent(serviceAvailabilityUpdateComponentApi.serviceAvailabilityUpdateRepository());
    }
  }
}

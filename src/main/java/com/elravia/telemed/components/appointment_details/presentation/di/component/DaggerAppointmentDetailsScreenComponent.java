/*
 * Wires the appointment details screen's objects from three parent APIs. Builder collects the app,
 * appointment list and appointment details APIs, build() checks that all three are set, and the
 * constructor keeps them and calls initialize(). initialize() chains Provider objects from parent
 * adapters through use cases and mappers to the view model. None of these providers caches its
 * result except the screen view-model factory, which DoubleCheck holds per component. inject()
 * fills a fragment's fields partly from the parents, asked on each call, and partly from that
 * cached factory.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_details.domain.interactor.FlowAppointmentDetailsUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowAppointmentDetailsUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentDetailsUseCase;
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentDetailsUseCase_Factory;
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsConversationMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsParticipantMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsParticipantMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsPermissionMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsScheduleMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsServiceMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsServiceMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsUserMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsUserMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsUserProfileMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailsFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsScreenViewModelFactory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsScreenViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel_Factory;
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ExternalUserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ServiceConfigSnapshotMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppointmentDetailsScreenComponent extends AppointmentDetailsScreenComponent {
  /**
   * Parent APIs are kept as fields because injectAppointmentDetailsFragment asks them for
   * analytics, navigators, factories and the user type provider on every injection, not only
   * during initialize().
   */
  private final AppComponentApi appComponentApi;

  private final AppointmentDetailsComponentApi appointmentDetailsComponentApi;

  private final AppointmentListComponentApi appointmentListComponentApi;

  /**
   * Provider fields are assigned once in initialize() and never reassigned; each later factory
   * holds the provider objects passed to it, not these fields.
   */
  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<IAppointmentDetailsRepository> appointmentDetailsRepositoryProvider;

  private Provider<GetAppointmentDetailsUseCase> getAppointmentDetailsUseCaseProvider;

  private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

  private Provider<FlowAppointmentDetailsUseCase> flowAppointmentDetailsUseCaseProvider;

  private Provider<AppointmentDetailsParticipantMapper> appointmentDetailsParticipantMapperProvider;

  private Provider<AppointmentDetailsUserMapper> appointmentDetailsUserMapperProvider;

  private Provider<AppointmentSubjectMapper> appointmentSubjectMapperProvider;

  private Provider<AppointmentDetailsServiceMapper> appointmentDetailsServiceMapperProvider;

  private Provider<AppointmentPartialGroupModelMapper> appointmentPartialGroupModelMapperProvider;

  private Provider<AppointmentGroupMapper> appointmentGroupMapperProvider;

  private Provider<AppointmentDetailsMapper> appointmentDetailsMapperProvider;

  private Provider<AppointmentDetailsViewModel> appointmentDetailsViewModelProvider;

  /**
   * Maps a view-model class to the provider that builds it; it holds one entry, for
   * AppointmentDetailsViewModel, and feeds the screen view-model factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentDetailsScreenViewModelFactory> appointmentDetailsScreenViewModelFactoryProvider;

  /**
   * Reached only through Builder.build(), which has already checked that none of the three
   * arguments is null.
   */
  private DaggerAppointmentDetailsScreenComponent(AppComponentApi appComponentApiParam,
      AppointmentListComponentApi appointmentListComponentApiParam,
      AppointmentDetailsComponentApi appointmentDetailsComponentApiParam) {
    this.appointmentDetailsComponentApi = appointmentDetailsComponentApiParam;
    this.appComponentApi = appComponentApiParam;
    this.appointmentListComponentApi = appointmentListComponentApiParam;
    // initialize() runs inside the constructor, so every provider field is set before any accessor
    // or inject() call can read it.
    initialize(appComponentApiParam, appointmentListComponentApiParam, appointmentDetailsComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentListComponentApi appointmentListComponentApiParam,
      final AppointmentDetailsComponentApi appointmentDetailsComponentApiParam) {
    // Order matters throughout: each create() call captures the provider objects passed at that
    // moment, so a field assigned later would be passed as null; for example, the get-details use
    // case needs the executor, UI scheduler and repository providers built just before it.
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIThreadSchedulerProvider(appComponentApiParam);
    this.appointmentDetailsRepositoryProvider = new AppointmentDetailsRepositoryProvider(appointmentDetailsComponentApiParam);
    // Both use cases share the same work executor and repository providers; this one is given the
    // UI scheduler, while the flow use case below takes the IO scheduler instead.
    this.getAppointmentDetailsUseCaseProvider = GetAppointmentDetailsUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, appointmentDetailsRepositoryProvider);
    this.IOExecutionThreadProvider = new IOWorkThreadSchedulerProvider(appComponentApiParam);
    this.flowAppointmentDetailsUseCaseProvider = FlowAppointmentDetailsUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, appointmentDetailsRepositoryProvider);
    // User mapper must be built before the participant mapper, which takes it; its profile mapper
    // factory is created inline because nothing else here needs it.
    this.appointmentDetailsUserMapperProvider = AppointmentDetailsUserMapper_Factory.create(AppointmentDetailsUserProfileMapper_Factory.create());
    this.appointmentDetailsParticipantMapperProvider = AppointmentDetailsParticipantMapper_Factory.create(appointmentDetailsUserMapperProvider);
    // Subject mapper provider feeds both the partial group mapper and the details mapper; it is
    // not wrapped in DoubleCheck, so nothing here caches the mapper it returns.
    this.appointmentSubjectMapperProvider = AppointmentSubjectMapper_Factory.create(UserMapper_Factory.create(), ExternalUserMapper_Factory.create());
    this.appointmentDetailsServiceMapperProvider = AppointmentDetailsServiceMapper_Factory.create(FilesPrerequisitesConfigMapper_Factory.create());
    this.appointmentPartialGroupModelMapperProvider = AppointmentPartialGroupModelMapper_Factory.create(appointmentSubjectMapperProvider);
    this.appointmentGroupMapperProvider = AppointmentGroupMapper_Factory.create(appointmentPartialGroupModelMapperProvider);
    // Arguments go to AppointmentDetailsMapper_Factory.create() by position: schedule,
    // participant, subject, service, permission, conversation, service-config snapshot and group
    // mappers, eight in all, and their order must match that factory's parameters.
    this.appointmentDetailsMapperProvider = AppointmentDetailsMapper_Factory.create(AppointmentDetailsScheduleMapper_Factory.create(), appointmentDetailsParticipantMapperProvider, appointmentSubjectMapperProvider, appointmentDetailsServiceMapperProvider, AppointmentDetailsPermissionMapper_Factory.create(), AppointmentDetailsConversationMapper_Factory.create(), ServiceConfigSnapshotMapper_Factory.create(), appointmentGroupMapperProvider);
    // View model receives the two use cases and the details mapper; this provider is not cached,
    // so each get() on it builds a new view model.
    this.appointmentDetailsViewModelProvider = AppointmentDetailsViewModel_Factory.create(getAppointmentDetailsUseCaseProvider, flowAppointmentDetailsUseCaseProvider, appointmentDetailsMapperProvider);
    // builder(1) sizes the map for its single entry, so adding another view model means raising
    // the count and adding a put. The raw Provider cast bridges
    // Provider<AppointmentDetailsViewModel> to Provider<ViewModel>, which is why initialize()
    // suppresses unchecked warnings.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AppointmentDetailsViewModel.class, ((Provider) (appointmentDetailsViewModelProvider))).build();
    // DoubleCheck memoizes the factory: the first get() builds it from the map provider and later
    // calls return that same object, so the accessor below and each fragment injection share one
    // factory for the component's lifetime.
    this.appointmentDetailsScreenViewModelFactoryProvider = DoubleCheck.provider(AppointmentDetailsScreenViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public AppointmentDetailsScreenViewModelFactory appointmentDetailsScreenViewModelFactory() {
    // Returns the cached factory, building it on first use.
    return appointmentDetailsScreenViewModelFactoryProvider.get();
  }

  @Override
  public void inject(AppointmentDetailsFragment appointmentDetailsFragment) {
    injectAppointmentDetailsFragment(appointmentDetailsFragment);
  }

  /**
   * Each call asks the parent APIs afresh; checkNotNullFromComponent throws NullPointerException
   * if a parent returns null, leaving the fragment partly injected. The details view-model factory
   * comes from the details API, while the screen view-model factory is this component's cached
   * one.
   */
  private AppointmentDetailsFragment injectAppointmentDetailsFragment(
      AppointmentDetailsFragment instance) {
    // The base-class field is set first, then the fragment's own fields.
    BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.appointmentDetailsViewModelFactory()));
    AppointmentDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponentApi.analytics()));
    AppointmentDetailsFragment_MembersInjector.injectDetailsNavigator(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.providesDetailsNavigator()));
    AppointmentDetailsFragment_MembersInjector.injectDetailsScreenViewModelFactory(instance, appointmentDetailsScreenViewModelFactoryProvider.get());
    AppointmentDetailsFragment_MembersInjector.injectAppointmentListViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentListComponentApi.provideViewModelFactory()));
    AppointmentDetailsFragment_MembersInjector.injectMainNavigator(instance, Preconditions.checkNotNullFromComponent(appComponentApi.mainNavigator()));
    AppointmentDetailsFragment_MembersInjector.injectUserTypeProvider(instance, Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider()));
    return instance;
  }

  /**
   * Collects the three required parent APIs; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentListComponentApi appointmentListComponentApi;

    private AppointmentDetailsComponentApi appointmentDetailsComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Null is rejected at once with NullPointerException rather than at build().
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentListComponentApi(
        AppointmentListComponentApi appointmentListComponentApi) {
      this.appointmentListComponentApi = Preconditions.checkNotNull(appointmentListComponentApi);
      return this;
    }

    public Builder appointmentDetailsComponentApi(
        AppointmentDetailsComponentApi appointmentDetailsComponentApi) {
      this.appointmentDetailsComponentApi = Preconditions.checkNotNull(appointmentDetailsComponentApi);
      return this;
    }

    public AppointmentDetailsScreenComponent build() {
      // A missing API raises IllegalStateException naming its class; the checks run in this order
      // before any object is created.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentListComponentApi, AppointmentListComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentDetailsComponentApi, AppointmentDetailsComponentApi.class);
      return new DaggerAppointmentDetailsScreenComponent(appComponentApi, appointmentListComponentApi, appointmentDetailsComponentApi);
    }
  }

  /**
   * Adapter that asks the app API for the work executor on every get() without caching it; a null
   * result throws NullPointerException.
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
   * Same pattern for the UI scheduler, read from the app API's UIExecutionThread().
   */
  private static class UIThreadSchedulerProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * Same on-demand pattern for the repository, which comes from the details API rather than the
   * app API.
   */
  private static class AppointmentDetailsRepositoryProvider implements Provider<IAppointmentDetailsRepository> {
    private final AppointmentDetailsComponentApi appointmentDetailsComponentApi;

    AppointmentDetailsRepositoryProvider(
        AppointmentDetailsComponentApi appointmentDetailsComponentApi) {
      this.appointmentDetailsComponentApi = appointmentDetailsComponentApi;
    }

    @Override
    public IAppointmentDetailsRepository get() {
      return Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.appointmentDetailsRepository());
    }
  }

  /**
   * Same pattern for the IO scheduler, which only the flow use case receives.
   */
  private static class IOWorkThreadSchedulerProvider implements Provider<IOWorkThreadScheduler> {
    private final AppComponentApi appComponentApi;

    IOWorkThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IOWorkThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
    }
  }
}

/*
 * Wires the appointments host screen by assembling a view-model factory from a one-entry map of
 * view-model providers and injecting three dependencies into AppointmentsHostFragment. The Builder
 * collects three component APIs, rejecting nulls and missing values, and passes them to the
 * private constructor, which runs initialize once to build the provider chain. The push API feeds
 * the appointment-count use case into AppointmentCountViewModel2, which is cached and registered
 * in the map. The queues API is kept as a field and is asked for its view-model factory and tabs
 * navigator at each injection.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentCountUseCase;
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.appointment_queues.presentation.view.AppointmentsHostFragment;
import com.elravia.telemed.components.appointment_queues.presentation.view.AppointmentsHostFragment_MembersInjector;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel2;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel2_Factory;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentsHostScreenViewModelFactory;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentsHostScreenViewModelFactory_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppointmentsHostScreenComponent extends AppointmentsHostScreenComponent {
  /**
   * Kept because inject reads it on every call. The push API is needed only while initialize
   * builds its provider, so it is not stored.
   */
  private final AppointmentQueuesComponentApi appointmentQueuesComponentApi;

  private Provider<GetAppointmentCountUseCase> getAppointmentCountUseCaseProvider;

  private Provider<AppointmentCountViewModel2> appointmentCountViewModel2Provider;

  private Provider<ViewModel> provideAppointmentCountViewModel2Provider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentsHostScreenViewModelFactory>
      appointmentsHostScreenViewModelFactoryProvider;

  /**
   * Private so that instances come only through Builder.build, which has already checked all three
   * arguments.
   */
  private DaggerAppointmentsHostScreenComponent(
      AppComponentApi appComponentApi,
      AppointmentQueuesComponentApi appointmentQueuesComponentApiParam,
      AppointmentPushComponentApi appointmentPushComponentApiParam) {
    this.appointmentQueuesComponentApi = appointmentQueuesComponentApiParam;
    initialize(appComponentApi, appointmentQueuesComponentApiParam, appointmentPushComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider wraps the one assigned just before it, so moving a step up
   * would hand a still-null field to the next factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final AppComponentApi appComponentApi,
      final AppointmentQueuesComponentApi appointmentQueuesComponentApiParam,
      final AppointmentPushComponentApi appointmentPushComponentApiParam) {
    this.getAppointmentCountUseCaseProvider =
        new com_elravia_telemed_components_appointment_push_presentation_di_component_AppointmentPushComponentApi_getAppointmentCountUseCase(
            appointmentPushComponentApiParam);
    this.appointmentCountViewModel2Provider =
        AppointmentCountViewModel2_Factory.create(getAppointmentCountUseCaseProvider);
    // The raw cast lets a provider of AppointmentCountViewModel2 stand in as a provider of
    // ViewModel for the map. DoubleCheck makes it return the same view model on every get.
    this.provideAppointmentCountViewModel2Provider =
        DoubleCheck.provider((Provider) appointmentCountViewModel2Provider);
    // builder(1) sizes the map for its single entry. The map links a view-model class to its
    // provider, so a lookup of AppointmentCountViewModel2 reaches the cached instance.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(AppointmentCountViewModel2.class, provideAppointmentCountViewModel2Provider)
            .build();
    // Also cached, so the accessor below and every fragment injection share one view-model factory
    // per component.
    this.appointmentsHostScreenViewModelFactoryProvider =
        DoubleCheck.provider(
            AppointmentsHostScreenViewModelFactory_Factory.create(
                mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public AppointmentsHostScreenViewModelFactory appointmentsHostScreenViewModelFactory() {
    return appointmentsHostScreenViewModelFactoryProvider.get();
  }

  @Override
  public void inject(AppointmentsHostFragment appointmentsHostFragment) {
    injectAppointmentsHostFragment(appointmentsHostFragment);
  }

  /**
   * Each call asks the queues API again for its view-model factory and tabs navigator.
   * checkNotNullFromComponent throws if that API returns null, rather than injecting the null.
   */
  private AppointmentsHostFragment injectAppointmentsHostFragment(
      AppointmentsHostFragment instance) {
    AppointmentsHostFragment_MembersInjector.injectAppointmentQueuesViewModelFactory(
        instance,
        Preconditions.checkNotNullFromComponent(
            appointmentQueuesComponentApi.appointmentQueuesViewModelFactory()));
    AppointmentsHostFragment_MembersInjector.injectAppointmentsHostScreenViewModelFactory(
        instance, appointmentsHostScreenViewModelFactoryProvider.get());
    AppointmentsHostFragment_MembersInjector.injectTabsNavigator(
        instance,
        Preconditions.checkNotNullFromComponent(
            appointmentQueuesComponentApi.appointmentsTabsNavigator()));
    return instance;
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentQueuesComponentApi appointmentQueuesComponentApi;

    private AppointmentPushComponentApi appointmentPushComponentApi;

    private Builder() {}

    /**
     * Each setter rejects null at once, so build can fail only when a setter was never called.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentQueuesComponentApi(
        AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
      this.appointmentQueuesComponentApi = Preconditions.checkNotNull(appointmentQueuesComponentApi);
      return this;
    }

    public Builder appointmentPushComponentApi(
        AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
      return this;
    }

    /**
     * Each required API must be set first. A missing one makes checkBuilderRequirement throw
     * IllegalStateException naming that class.
     */
    public AppointmentsHostScreenComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(
          appointmentQueuesComponentApi, AppointmentQueuesComponentApi.class);
      Preconditions.checkBuilderRequirement(
          appointmentPushComponentApi, AppointmentPushComponentApi.class);
      return new DaggerAppointmentsHostScreenComponent(appComponentApi, appointmentQueuesComponentApi, appointmentPushComponentApi);
    }
  }

  /**
   * Adapts the push API's getAppointmentCountUseCase method into a Provider. It holds no cache, so
   * each get calls the API again and fails fast on a null result.
   */
  private static class com_elravia_telemed_components_appointment_push_presentation_di_component_AppointmentPushComponentApi_getAppointmentCountUseCase implements Provider<GetAppointmentCountUseCase> {
    private final AppointmentPushComponentApi appointmentPushComponentApi;

    com_elravia_telemed_components_appointment_push_presentation_di_component_AppointmentPushComponentApi_getAppointmentCountUseCase(AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi=appointmentPushComponentApi;
    }

    @Override
    public GetAppointmentCountUseCase get() {
      return Preconditions.checkNotNullFromComponent(appointmentPushComponentApi.getAppointmentCountUseCase());
    }
  }
}

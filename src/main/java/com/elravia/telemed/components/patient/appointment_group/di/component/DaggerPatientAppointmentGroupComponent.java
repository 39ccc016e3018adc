/*
 * Assembles what the patient navigation view model needs from four upstream component APIs. The
 * builder collects and checks them, the constructor passes them to initialize, and initialize
 * links small lookup providers into three use-case factories and then into one view-model factory.
 * Only provideAssistanceFactories is exposed; it maps PatientNavigationViewModel.class to that
 * factory so callers can find it by view-model class. The provider classes below call their
 * upstream API only inside get(), not when constructed, so a null from an upstream API shows up
 * only when a dependency is actually requested.
 */
package com.elravia.telemed.components.patient.appointment_group.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi;
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowAppointmentGroupUpdatesUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowAppointmentGroupUpdatesUseCase_Factory;
import com.elravia.telemed.components.appointment_group.domain.interactor.GetPatientAppointmentNavigationDetailsUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.GetPatientAppointmentNavigationDetailsUseCase_Factory;
import com.elravia.telemed.components.appointment_group.domain.interactor.NavigateAppointmentGroupUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.NavigateAppointmentGroupUseCase_Factory;
import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository;
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponentApi;
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel;
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel_Factory;
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel_Factory_Impl;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per dependency; every field is assigned once in initialize, called from the
 * constructor, and only read afterwards.
 */
public final class DaggerPatientAppointmentGroupComponent extends PatientAppointmentGroupComponent {
  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  /**
   * Shared with workThreadExecutorProvider by all three use-case factories, so the use cases draw
   * on the same upstream scheduler source.
   */
  private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

  private Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider;

  private Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  /**
   * Provider of the assisted view-model factory; it comes from InstanceFactory, so its get()
   * returns the same wrapper object on every call.
   */
  private Provider<PatientNavigationViewModel.Factory> factoryProvider;

  private Provider<NavigateAppointmentGroupUseCase> navigateAppointmentGroupUseCaseProvider;

  private Provider<GetPatientAppointmentNavigationDetailsUseCase> getPatientAppointmentNavigationDetailsUseCaseProvider;

  private Provider<FlowAppointmentGroupUpdatesUseCase> flowAppointmentGroupUpdatesUseCaseProvider;

  /**
   * Kept as the concrete factory type because its get takes a SavedStateHandle, which a plain
   * Provider cannot accept; factoryProvider wraps it.
   */
  private PatientNavigationViewModel_Factory patientNavigationViewModelProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that none of
   * the four APIs is null.
   */
  private DaggerPatientAppointmentGroupComponent(AppComponentApi appComponentApiParam,
      AppointmentGroupComponentApi appointmentGroupComponentApiParam,
      AppointmentDetailsComponentApi appointmentDetailsComponentApiParam,
      AppointmentPushComponentApi appointmentPushComponentApiParam) {

    initialize(appComponentApiParam, appointmentGroupComponentApiParam, appointmentDetailsComponentApiParam, appointmentPushComponentApiParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentGroupComponentApi appointmentGroupComponentApiParam,
      final AppointmentDetailsComponentApi appointmentDetailsComponentApiParam,
      final AppointmentPushComponentApi appointmentPushComponentApiParam) {
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.IOExecutionThreadProvider = new IOExecutionThreadSchedulerProvider(appComponentApiParam);
    this.groupAppointmentRepositoryProvider = new GroupAppointmentRepositoryProvider(appointmentGroupComponentApiParam);
    this.appointmentPushRepositoryProvider = new AppointmentPushRepositoryProvider(appointmentPushComponentApiParam);
    // The four providers above must be assigned before this call because create receives the
    // current field values; moving an assignment below its first use would pass null into the
    // factory.
    this.navigateAppointmentGroupUseCaseProvider = NavigateAppointmentGroupUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, groupAppointmentRepositoryProvider, appointmentPushRepositoryProvider);
    this.getPatientAppointmentNavigationDetailsUseCaseProvider = GetPatientAppointmentNavigationDetailsUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, groupAppointmentRepositoryProvider, appointmentPushRepositoryProvider);
    // Needed only by the updates use case, so it is created just before that factory, and it must
    // stay above the next line for the same reason.
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
    this.flowAppointmentGroupUpdatesUseCaseProvider = FlowAppointmentGroupUpdatesUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, sessionManagerProvider, groupAppointmentRepositoryProvider);
    // Argument order matches the view model's use-case parameters that follow the
    // SavedStateHandle.
    this.patientNavigationViewModelProvider = PatientNavigationViewModel_Factory.create(navigateAppointmentGroupUseCaseProvider, getPatientAppointmentNavigationDetailsUseCaseProvider, flowAppointmentGroupUpdatesUseCaseProvider);
    this.factoryProvider = PatientNavigationViewModel_Factory_Impl.create(patientNavigationViewModelProvider);
  }

  @Override
  public Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> provideAssistanceFactories() {
    // Builds a new immutable one-entry map on every call, so put on it throws
    // UnsupportedOperationException; the value is the single adapter from factoryProvider, so
    // repeated calls share one factory object.
    return Collections.<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>singletonMap(PatientNavigationViewModel.class, factoryProvider.get());
  }

  /**
   * Each of these small providers keeps a reference to an upstream API and asks it again on every
   * get(), so this component caches nothing itself.
   */
  private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      // checkNotNullFromComponent throws a NullPointerException when the upstream method returns
      // null, so null is never passed into a use-case factory.
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  private static class IOExecutionThreadSchedulerProvider implements Provider<IOWorkThreadScheduler> {
    private final AppComponentApi appComponentApi;

    IOExecutionThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IOWorkThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
    }
  }

  private static class GroupAppointmentRepositoryProvider implements Provider<IGroupAppointmentRepository> {
    private final AppointmentGroupComponentApi appointmentGroupComponentApi;

    GroupAppointmentRepositoryProvider(AppointmentGroupComponentApi appointmentGroupComponentApi) {
      this.appointmentGroupComponentApi = appointmentGroupComponentApi;
    }

    @Override
    public IGroupAppointmentRepository get() {
      return Preconditions.checkNotNullFromComponent(appointmentGroupComponentApi.groupAppointmentRepository());
    }
  }

  private static class AppointmentPushRepositoryProvider implements Provider<IAppointmentPushRepository> {
    private final AppointmentPushComponentApi appointmentPushComponentApi;

    AppointmentPushRepositoryProvider(AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = appointmentPushComponentApi;
    }

    @Override
    public IAppointmentPushRepository get() {
      return Preconditions.checkNotNullFromComponent(appointmentPushComponentApi.appointmentPushRepository());
    }
  }

  private static class SessionManagerProvider implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    SessionManagerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  /**
   * Collects the four upstream APIs; a setter may be called more than once, and the last value
   * wins.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentGroupComponentApi appointmentGroupComponentApi;

    private AppointmentDetailsComponentApi appointmentDetailsComponentApi;

    private AppointmentPushComponentApi appointmentPushComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Rejects null at the call site with a NullPointerException, so build() only has to detect
      // setters that were never called.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentGroupComponentApi(AppointmentGroupComponentApi appointmentGroupComponentApi) {
      this.appointmentGroupComponentApi = Preconditions.checkNotNull(appointmentGroupComponentApi);
      return this;
    }

    public Builder appointmentDetailsComponentApi(AppointmentDetailsComponentApi appointmentDetailsComponentApi) {
      this.appointmentDetailsComponentApi = Preconditions.checkNotNull(appointmentDetailsComponentApi);
      return this;
    }

    public Builder appointmentPushComponentApi(AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
      return this;
    }

    public PatientAppointmentGroupComponent build() {
      // Throws IllegalStateException naming the missing type when its setter was never called; for
      // example, omitting appointmentPushComponentApi fails on the fourth check even when the
      // other three are set.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentGroupComponentApi, AppointmentGroupComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentDetailsComponentApi, AppointmentDetailsComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentPushComponentApi, AppointmentPushComponentApi.class);
      // The builder keeps its fields, so calling build() twice yields two separate components over
      // the same upstream APIs.
      return new DaggerPatientAppointmentGroupComponent(appComponentApi, appointmentGroupComponentApi, appointmentDetailsComponentApi, appointmentPushComponentApi);
    }
  }
}

/*
 * Dependency-injection component that supplies IncomingCallActivity with its view-model factory.
 * Its Builder takes two parent component interfaces. At construction, initialize wires a provider
 * chain once: the appointment-group map is read from PatientAppointmentGroupComponentApi, passed
 * through IncomingCallModule's companion method and memoized, then wrapped in an
 * InjectingViewModelFactory that this component caches. inject pulls that factory from the chain
 * and writes it into the activity. build throws unless both parent interfaces have been set.
 */
package com.elravia.telemed.patient.incoming_call.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponentApi;
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory;
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory;
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory_Factory;
import com.elravia.telemed.patient.incoming_call.presentation.di.module.IncomingCallModule;
import com.elravia.telemed.patient.incoming_call.presentation.di.module.IncomingCallModule_Companion_ProvideAssistanceFactoriesFactory;
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity;
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerIncomingCallComponent extends IncomingCallComponent {
  /**
   * Adapter over the parent interface; it asks the parent for the map again on every get.
   */
  private Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> provideAssistanceFactoriesProvider;

  /**
   * Memoized result of the module's map method; this is the only provider the view-model factory
   * reads from.
   */
  private Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> provideAssistanceFactoriesProvider2;

  /**
   * Cached InjectingViewModelFactory that is handed to every injected activity.
   */
  private Provider<InjectingViewModelFactory> injectingViewModelFactoryProvider;

  private DaggerIncomingCallComponent(AppComponentApi appComponentApi,
      PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApiParam) {

    // Wiring happens here, before any inject call, so the fields below are never null once the
    // component exists.
    initialize(appComponentApi, patientAppointmentGroupComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApi,
      final PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApiParam) {
    // The order of these three lines matters: each provider takes the one assigned just before it,
    // so reordering them would pass a null provider into a factory.
    this.provideAssistanceFactoriesProvider = new ProvideAssistanceFactoriesProvider(patientAppointmentGroupComponentApiParam);
    // DoubleCheck locks and memoizes, so the parent map is fetched and passed through the module
    // method once per component, even if several threads inject at once.
    this.provideAssistanceFactoriesProvider2 = DoubleCheck.provider(IncomingCallModule_Companion_ProvideAssistanceFactoriesFactory.create(provideAssistanceFactoriesProvider));
    // SingleCheck caches the first factory it builds without locking, so a race could build more
    // than one; every such factory still gets the same memoized map.
    this.injectingViewModelFactoryProvider = SingleCheck.provider(InjectingViewModelFactory_Factory.create(provideAssistanceFactoriesProvider2));
  }

  @Override
  public void inject(IncomingCallActivity incomingCallActivity) {
    injectIncomingCallActivity(incomingCallActivity);
  }

  private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
    // The first get here runs the whole chain. A null map from the parent interface therefore
    // fails with NullPointerException at this point, not at build time.
    IncomingCallActivity_MembersInjector.injectAbstractFactory(instance, injectingViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Lets PatientAppointmentGroupComponentApi act as a Provider at the start of the chain.
   */
  private static class ProvideAssistanceFactoriesProvider implements Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> {
    private final PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi;

    ProvideAssistanceFactoriesProvider(PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi) {
      this.patientAppointmentGroupComponentApi = patientAppointmentGroupComponentApi;
    }

    @Override
    public Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> get() {
      // A null from the parent interface throws NullPointerException here instead of travelling
      // into the module method.
      return Preconditions.checkNotNullFromComponent(patientAppointmentGroupComponentApi.provideAssistanceFactories());
    }
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder incomingCallModule(IncomingCallModule incomingCallModule) {
      Preconditions.checkNotNull(incomingCallModule);
      return this;
    }

    /**
     * Null is rejected at once with NullPointerException, and the builder is returned for
     * chaining; calling a setter twice keeps the last value.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder patientAppointmentGroupComponentApi(PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi) {
      this.patientAppointmentGroupComponentApi = Preconditions.checkNotNull(patientAppointmentGroupComponentApi);
      return this;
    }

    public IncomingCallComponent build() {
      // Checks run in this order, so when both interfaces are missing only AppComponentApi is
      // named in the IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(patientAppointmentGroupComponentApi, PatientAppointmentGroupComponentApi.class);
      return new DaggerIncomingCallComponent(appComponentApi, patientAppointmentGroupComponentApi);
    }
  }
}

/*
 * Supplies the navigators for the appointment all-info screen from two parent component
 * interfaces. A builder collects both dependencies. It rejects nulls as they are set and checks at
 * build time that each was provided; only then is the component created with both. The details
 * navigator is fetched from the appointment-details interface on each call. A new tabs navigator
 * is built around the application interface's context on each call, so neither value is cached
 * here.
 */
package com.elravia.telemed.patient.fragments.appointments.details.di;

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi;
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator;
import com.elravia.telemed.components.appointment_details.presentation.navigation.TabsNavigator;
import com.elravia.telemed.components.di.component.AppComponentApi;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerAppointmentAllInfoFragmentScreenComponent
    extends AppointmentAllInfoFragmentScreenComponent {
  private final AppointmentDetailsComponentApi appointmentDetailsComponentApi;

  private final AppComponentApi appComponentApi;

  private DaggerAppointmentAllInfoFragmentScreenComponent(
      AppComponentApi appComponentApiParam,
      AppointmentDetailsComponentApi appointmentDetailsComponentApiParam) {
    this.appointmentDetailsComponentApi = appointmentDetailsComponentApiParam;
    this.appComponentApi = appComponentApiParam;
  }

  /**
   * Entry point; both setter methods must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DetailsNavigator providesDetailsNavigator() {
    // Throws if the parent interface returns null instead of passing null on.
    return Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.providesDetailsNavigator());
  }

  @Override
  public TabsNavigator provideTabsNavigator() {
    // Each call returns a distinct instance that wraps the same context.
    return new TabsNavigator(Preconditions.checkNotNullFromComponent(appComponentApi.context()));
  }

  public static final class Builder {
    private AppointmentDetailsComponentApi appointmentDetailsComponentApi;

    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appointmentDetailsComponentApi(
        AppointmentDetailsComponentApi appointmentDetailsComponentApi) {
      // A null argument fails here at once rather than later in build.
      this.appointmentDetailsComponentApi = Preconditions.checkNotNull(appointmentDetailsComponentApi);
      return this;
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public AppointmentAllInfoFragmentScreenComponent build() {
      // Throws IllegalStateException naming the missing interface if its setter was never called.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentDetailsComponentApi, AppointmentDetailsComponentApi.class);
      return new DaggerAppointmentAllInfoFragmentScreenComponent(appComponentApi, appointmentDetailsComponentApi);
    }
  }
}

/*
 * Builds PatientNavigationViewModel instances that need a SavedStateHandle known only at creation
 * time, combining it with three use cases drawn from injected providers.
 */
package com.elravia.telemed.components.patient.appointment_group.view_model;

import androidx.lifecycle.SavedStateHandle;

import com.elravia.telemed.components.appointment_group.domain.interactor.FlowAppointmentGroupUpdatesUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.GetPatientAppointmentNavigationDetailsUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.NavigateAppointmentGroupUseCase;

import javax.inject.Provider;

public final class PatientNavigationViewModel_Factory {
  private final Provider<NavigateAppointmentGroupUseCase> navigateAppointmentGroupUseCaseProvider;

  private final Provider<GetPatientAppointmentNavigationDetailsUseCase> getPatientAppointmentNavigationDetailsUseCaseProvider;

  private final Provider<FlowAppointmentGroupUpdatesUseCase> flowAppointmentGroupUpdatesUseCaseProvider;

  /**
   * Stores the providers without calling them; no use case is obtained until get runs.
   */
  public PatientNavigationViewModel_Factory(
      Provider<NavigateAppointmentGroupUseCase> navigateAppointmentGroupUseCaseProvider,
      Provider<GetPatientAppointmentNavigationDetailsUseCase> getPatientAppointmentNavigationDetailsUseCaseProvider,
      Provider<FlowAppointmentGroupUpdatesUseCase> flowAppointmentGroupUpdatesUseCaseProvider) {
    this.navigateAppointmentGroupUseCaseProvider = navigateAppointmentGroupUseCaseProvider;
    this.getPatientAppointmentNavigationDetailsUseCaseProvider = getPatientAppointmentNavigationDetailsUseCaseProvider;
    this.flowAppointmentGroupUpdatesUseCaseProvider = flowAppointmentGroupUpdatesUseCaseProvider;
  }

  /**
   * Calls each of the three providers at this moment, in argument order, and passes the handle
   * through unchanged, so each view model gets whatever the providers return for that call.
   */
  public PatientNavigationViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, navigateAppointmentGroupUseCaseProvider.get(), getPatientAppointmentNavigationDetailsUseCaseProvider.get(), flowAppointmentGroupUpdatesUseCaseProvider.get());
  }

  /**
   * Static entry point used by the component's initialize; it does the same as the public
   * constructor.
   */
  public static PatientNavigationViewModel_Factory create(
      Provider<NavigateAppointmentGroupUseCase> navigateAppointmentGroupUseCaseProvider,
      Provider<GetPatientAppointmentNavigationDetailsUseCase> getPatientAppointmentNavigationDetailsUseCaseProvider,
      Provider<FlowAppointmentGroupUpdatesUseCase> flowAppointmentGroupUpdatesUseCaseProvider) {
    return new PatientNavigationViewModel_Factory(navigateAppointmentGroupUseCaseProvider, getPatientAppointmentNavigationDetailsUseCaseProvider, flowAppointmentGroupUpdatesUseCaseProvider);
  }

  /**
   * Skips the providers entirely: the caller supplies ready use-case instances, which lets a view
   * model be built directly with chosen objects.
   */
  public static PatientNavigationViewModel newInstance(SavedStateHandle savedStateHandle,
      NavigateAppointmentGroupUseCase navigateAppointmentGroupUseCase,
      GetPatientAppointmentNavigationDetailsUseCase getPatientAppointmentNavigationDetailsUseCase,
      FlowAppointmentGroupUpdatesUseCase flowAppointmentGroupUpdatesUseCase) {
    return new PatientNavigationViewModel(savedStateHandle, navigateAppointmentGroupUseCase, getPatientAppointmentNavigationDetailsUseCase, flowAppointmentGroupUpdatesUseCase);
  }
}

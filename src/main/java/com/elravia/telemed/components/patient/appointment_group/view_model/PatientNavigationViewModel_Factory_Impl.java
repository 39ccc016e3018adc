/*
 * Adapts PatientNavigationViewModel_Factory to the PatientNavigationViewModel.Factory interface by
 * forwarding create(handle) to the delegate's get(handle).
 */
package com.elravia.telemed.components.patient.appointment_group.view_model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PatientNavigationViewModel_Factory_Impl implements PatientNavigationViewModel.Factory {
  private final PatientNavigationViewModel_Factory delegateFactory;

  PatientNavigationViewModel_Factory_Impl(PatientNavigationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PatientNavigationViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<PatientNavigationViewModel.Factory> create(
      PatientNavigationViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one adapter, so every get() on the returned provider yields that same
    // object.
    return InstanceFactory.create(new PatientNavigationViewModel_Factory_Impl(delegateFactory));
  }
}

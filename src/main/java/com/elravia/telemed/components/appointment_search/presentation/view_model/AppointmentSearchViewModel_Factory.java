/*
 * Dagger Factory for AppointmentSearchViewModel, which needs a model mapper plus use cases for
 * getting and saving an appointment search. The constructor only stores the three providers. Each
 * get() resolves all of them and passes the results to newInstance, so every call produces a
 * separate view model. create() is a static equivalent of the constructor, and newInstance takes
 * ready-made objects and skips the providers entirely.
 */
package com.elravia.telemed.components.appointment_search.presentation.view_model;

import com.elravia.telemed.components.appointment_search.domain.interactor.GetAppointmentSearchUseCase;
import com.elravia.telemed.components.appointment_search.domain.interactor.SaveAppointmentSearchUseCase;
import com.elravia.telemed.components.appointment_search.presentation.mapper.AppointmentSearchModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentSearchViewModel_Factory implements Factory<AppointmentSearchViewModel> {
  private final Provider<AppointmentSearchModelMapper> appointmentSearchModelMapperProvider;

  private final Provider<GetAppointmentSearchUseCase> getAppointmentSearchUseCaseProvider;

  private final Provider<SaveAppointmentSearchUseCase> saveAppointmentSearchUseCaseProvider;

  public AppointmentSearchViewModel_Factory(
      Provider<AppointmentSearchModelMapper> appointmentSearchModelMapperProvider,
      Provider<GetAppointmentSearchUseCase> getAppointmentSearchUseCaseProvider,
      Provider<SaveAppointmentSearchUseCase> saveAppointmentSearchUseCaseProvider) {
    this.appointmentSearchModelMapperProvider = appointmentSearchModelMapperProvider;
    this.getAppointmentSearchUseCaseProvider = getAppointmentSearchUseCaseProvider;
    this.saveAppointmentSearchUseCaseProvider = saveAppointmentSearchUseCaseProvider;
  }

  @Override
  public AppointmentSearchViewModel get() {
    // Providers are resolved in constructor-parameter order: mapper, get use case, save use case.
    // If any provider throws, no view model is built and the exception reaches the caller.
    return newInstance(appointmentSearchModelMapperProvider.get(), getAppointmentSearchUseCaseProvider.get(), saveAppointmentSearchUseCaseProvider.get());
  }

  public static AppointmentSearchViewModel_Factory create(
      Provider<AppointmentSearchModelMapper> appointmentSearchModelMapperProvider,
      Provider<GetAppointmentSearchUseCase> getAppointmentSearchUseCaseProvider,
      Provider<SaveAppointmentSearchUseCase> saveAppointmentSearchUseCaseProvider) {
    return new AppointmentSearchViewModel_Factory(appointmentSearchModelMapperProvider, getAppointmentSearchUseCaseProvider, saveAppointmentSearchUseCaseProvider);
  }

  /**
   * Argument order must match the AppointmentSearchViewModel constructor. The three parameters
   * have distinct types, so swapping two of them would fail to compile rather than silently
   * miswire.
   */
  public static AppointmentSearchViewModel newInstance(
      AppointmentSearchModelMapper appointmentSearchModelMapper,
      GetAppointmentSearchUseCase getAppointmentSearchUseCase,
      SaveAppointmentSearchUseCase saveAppointmentSearchUseCase) {
    return new AppointmentSearchViewModel(appointmentSearchModelMapper, getAppointmentSearchUseCase, saveAppointmentSearchUseCase);
  }
}

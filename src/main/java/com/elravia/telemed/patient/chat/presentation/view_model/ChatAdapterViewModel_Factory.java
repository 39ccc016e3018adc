/*
 * Creates ChatAdapterViewModel objects from nine Provider fields, seven use cases and two mappers.
 * Construction and create only keep the providers. get pulls one value from each and passes them
 * to newInstance, which alone calls the view model constructor. Nothing is cached, so every get
 * yields a new view model, while the dependencies inside it may or may not be shared, depending on
 * how each Provider is bound.
 */
package com.elravia.telemed.patient.chat.presentation.view_model;

import com.elravia.telemed.components.appointment_crud.presentation.mapper.AppointmentMapper;
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.AppointmentEstimatedTimeModelMapper;
import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.BuildCancelAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingHintAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingRoomAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.FlowChatHistoryAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.FlowNewChatAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.UpdatePDFMessageRunningStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As Dagger's Factory contract requires, each call to get returns a ChatAdapterViewModel; this
 * factory holds only final provider fields and no per-call state.
 */
public final class ChatAdapterViewModel_Factory implements Factory<ChatAdapterViewModel> {
  private final Provider<BuildWaitingRoomAdapterItemUseCase> buildWaitingRoomAdapterItemUseCaseProvider;

  private final Provider<BuildWaitingHintAdapterItemUseCase> buildWaitingHintAdapterItemUseCaseProvider;

  private final Provider<BuildCancelAdapterItemUseCase> buildCancelAdapterItemUseCaseProvider;

  private final Provider<FlowChatHistoryAdapterItemUseCase> flowChatHistoryAdapterItemUseCaseProvider;

  private final Provider<UpdatePDFMessageRunningStatusUseCase> updatePDFMessageRunningStatusUseCaseProvider;

  private final Provider<FlowNewChatAdapterItemUseCase> flowNewChatAdapterItemUseCaseProvider;

  private final Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider;

  /**
   * The two mappers come after the seven use cases in every parameter list here and are resolved
   * last.
   */
  private final Provider<AppointmentEstimatedTimeModelMapper> appointmentEstimatedTimeModelMapperProvider;

  private final Provider<AppointmentMapper> appointmentMapperProvider;

  /**
   * Stores the nine providers untouched and defers resolving them to get, so a provider that is
   * null or would fail only shows up as an exception on the first get.
   */
  public ChatAdapterViewModel_Factory(
      Provider<BuildWaitingRoomAdapterItemUseCase> buildWaitingRoomAdapterItemUseCaseProvider,
      Provider<BuildWaitingHintAdapterItemUseCase> buildWaitingHintAdapterItemUseCaseProvider,
      Provider<BuildCancelAdapterItemUseCase> buildCancelAdapterItemUseCaseProvider,
      Provider<FlowChatHistoryAdapterItemUseCase> flowChatHistoryAdapterItemUseCaseProvider,
      Provider<UpdatePDFMessageRunningStatusUseCase> updatePDFMessageRunningStatusUseCaseProvider,
      Provider<FlowNewChatAdapterItemUseCase> flowNewChatAdapterItemUseCaseProvider,
      Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider,
      Provider<AppointmentEstimatedTimeModelMapper> appointmentEstimatedTimeModelMapperProvider,
      Provider<AppointmentMapper> appointmentMapperProvider) {
    // One assignment per parameter, in the same order as the declarations above.
    this.buildWaitingRoomAdapterItemUseCaseProvider = buildWaitingRoomAdapterItemUseCaseProvider;
    this.buildWaitingHintAdapterItemUseCaseProvider = buildWaitingHintAdapterItemUseCaseProvider;
    this.buildCancelAdapterItemUseCaseProvider = buildCancelAdapterItemUseCaseProvider;
    this.flowChatHistoryAdapterItemUseCaseProvider = flowChatHistoryAdapterItemUseCaseProvider;
    this.updatePDFMessageRunningStatusUseCaseProvider = updatePDFMessageRunningStatusUseCaseProvider;
    this.flowNewChatAdapterItemUseCaseProvider = flowNewChatAdapterItemUseCaseProvider;
    this.flowGalleryAdapterItemUseCaseProvider = flowGalleryAdapterItemUseCaseProvider;
    this.appointmentEstimatedTimeModelMapperProvider = appointmentEstimatedTimeModelMapperProvider;
    this.appointmentMapperProvider = appointmentMapperProvider;
  }

  @Override
  public ChatAdapterViewModel get() {
    // Arguments are evaluated left to right, so the seven use case providers are queried before
    // the two mapper providers. Example: a Provider that always returns one shared object gives
    // the view models from two get calls that same object, while one that returns a new object per
    // call gives each view model its own; this class does not decide which.
    return newInstance(buildWaitingRoomAdapterItemUseCaseProvider.get(), buildWaitingHintAdapterItemUseCaseProvider.get(), buildCancelAdapterItemUseCaseProvider.get(), flowChatHistoryAdapterItemUseCaseProvider.get(), updatePDFMessageRunningStatusUseCaseProvider.get(), flowNewChatAdapterItemUseCaseProvider.get(), flowGalleryAdapterItemUseCaseProvider.get(), appointmentEstimatedTimeModelMapperProvider.get(), appointmentMapperProvider.get());
  }

  /**
   * Static form of the constructor, taking the same nine providers in the same order; it wraps
   * them in a new factory each time it is called.
   */
  public static ChatAdapterViewModel_Factory create(
      Provider<BuildWaitingRoomAdapterItemUseCase> buildWaitingRoomAdapterItemUseCaseProvider,
      Provider<BuildWaitingHintAdapterItemUseCase> buildWaitingHintAdapterItemUseCaseProvider,
      Provider<BuildCancelAdapterItemUseCase> buildCancelAdapterItemUseCaseProvider,
      Provider<FlowChatHistoryAdapterItemUseCase> flowChatHistoryAdapterItemUseCaseProvider,
      Provider<UpdatePDFMessageRunningStatusUseCase> updatePDFMessageRunningStatusUseCaseProvider,
      Provider<FlowNewChatAdapterItemUseCase> flowNewChatAdapterItemUseCaseProvider,
      Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider,
      Provider<AppointmentEstimatedTimeModelMapper> appointmentEstimatedTimeModelMapperProvider,
      Provider<AppointmentMapper> appointmentMapperProvider) {
    return new ChatAdapterViewModel_Factory(buildWaitingRoomAdapterItemUseCaseProvider, buildWaitingHintAdapterItemUseCaseProvider, buildCancelAdapterItemUseCaseProvider, flowChatHistoryAdapterItemUseCaseProvider, updatePDFMessageRunningStatusUseCaseProvider, flowNewChatAdapterItemUseCaseProvider, flowGalleryAdapterItemUseCaseProvider, appointmentEstimatedTimeModelMapperProvider, appointmentMapperProvider);
  }

  /**
   * Works without providers for callers that already hold the nine dependencies. get also routes
   * through here, so this is the only constructor call to change.
   */
  public static ChatAdapterViewModel newInstance(
      BuildWaitingRoomAdapterItemUseCase buildWaitingRoomAdapterItemUseCase,
      BuildWaitingHintAdapterItemUseCase buildWaitingHintAdapterItemUseCase,
      BuildCancelAdapterItemUseCase buildCancelAdapterItemUseCase,
      FlowChatHistoryAdapterItemUseCase flowChatHistoryAdapterItemUseCase,
      UpdatePDFMessageRunningStatusUseCase updatePDFMessageRunningStatusUseCase,
      FlowNewChatAdapterItemUseCase flowNewChatAdapterItemUseCase,
      FlowGalleryAdapterItemUseCase flowGalleryAdapterItemUseCase,
      AppointmentEstimatedTimeModelMapper appointmentEstimatedTimeModelMapper,
      AppointmentMapper appointmentMapper) {
    // Parameter order must line up with the ChatAdapterViewModel constructor. Adding or moving a
    // dependency there requires matching edits to this call, get, create, the constructor and the
    // fields.
    return new ChatAdapterViewModel(buildWaitingRoomAdapterItemUseCase, buildWaitingHintAdapterItemUseCase, buildCancelAdapterItemUseCase, flowChatHistoryAdapterItemUseCase, updatePDFMessageRunningStatusUseCase, flowNewChatAdapterItemUseCase, flowGalleryAdapterItemUseCase, appointmentEstimatedTimeModelMapper, appointmentMapper);
  }
}

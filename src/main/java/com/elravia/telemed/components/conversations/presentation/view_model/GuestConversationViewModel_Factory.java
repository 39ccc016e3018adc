/*
 * Assembles a GuestConversationViewModel from fourteen dependencies, mostly use cases, plus a
 * Segment Analytics client and a GuestCallModelMapper. create stores one Provider per dependency
 * without resolving any of them. Each get call then resolves every Provider and forwards the
 * results by position to newInstance, which calls the view model constructor. Because providers
 * are resolved again on every get, whether two view models share a dependency depends on how each
 * provider is bound, not on this class.
 */
package com.elravia.telemed.components.conversations.presentation.view_model;

import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowVideoLayoutUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.InitGuestLiveSwitchVideoManagerUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.StartConsultationTimerUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.StopLiveSwitchUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchCameraUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalAudioUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalVideoUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchOnHoldUseCase;
import com.elravia.telemed.components.conversations.presentation.mapper.GuestCallModelMapper;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuestConversationViewModel_Factory implements Factory<GuestConversationViewModel> {
  // Each field holds a Provider rather than the object, so nothing is created or looked up until
  // get runs; all fourteen fields are final and set once by the constructor.
  private final Provider<SwitchCameraUseCase> switchCameraUseCaseProvider;

  private final Provider<SwitchLocalAudioUseCase> switchLocalAudioUseCaseProvider;

  private final Provider<SwitchLocalVideoUseCase> switchLocalVideoUseCaseProvider;

  private final Provider<SwitchOnHoldUseCase> switchOnHoldUseCaseProvider;

  // The stopVideo name is paired with the StopLiveSwitchUseCase type in the field, constructor,
  // create and newInstance, so a rename has to follow all four places.
  private final Provider<StopLiveSwitchUseCase> stopVideoUseCaseProvider;

  // The type, not the field name, decides which initializer is injected here:
  // InitGuestLiveSwitchVideoManagerUseCase.
  private final Provider<InitGuestLiveSwitchVideoManagerUseCase> initLiveSwitchVideoManagerUseCaseProvider;

  private final Provider<FlowBatteryStateUseCase> flowBatteryStateUseCaseProvider;

  private final Provider<FlowConnectionQualityUseCase> flowConnectionQualityUseCaseProvider;

  private final Provider<FlowPhoneStateUseCase> flowPhoneStateUseCaseProvider;

  private final Provider<FlowVideoLayoutUseCase> flowVideoLayoutUseCaseProvider;

  private final Provider<StartConsultationTimerUseCase> startConsultationTimerUseCaseProvider;

  private final Provider<FlowLiveSwitchViewsUseCase> flowLiveSwitchViewsProvider;

  // The Segment Analytics client is passed straight through to the view model; this factory calls
  // nothing on it.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GuestCallModelMapper> guestCallModelMapperProvider;

  // All fourteen parameter types are distinct, so a wrong argument order here or in create fails
  // to compile rather than routing a dependency to the wrong slot.
  public GuestConversationViewModel_Factory(Provider<SwitchCameraUseCase> switchCameraUseCaseProvider,
      Provider<SwitchLocalAudioUseCase> switchLocalAudioUseCaseProvider,
      Provider<SwitchLocalVideoUseCase> switchLocalVideoUseCaseProvider,
      Provider<SwitchOnHoldUseCase> switchOnHoldUseCaseProvider,
      Provider<StopLiveSwitchUseCase> stopVideoUseCaseProvider,
      Provider<InitGuestLiveSwitchVideoManagerUseCase> initLiveSwitchVideoManagerUseCaseProvider,
      Provider<FlowBatteryStateUseCase> flowBatteryStateUseCaseProvider,
      Provider<FlowConnectionQualityUseCase> flowConnectionQualityUseCaseProvider,
      Provider<FlowPhoneStateUseCase> flowPhoneStateUseCaseProvider,
      Provider<FlowVideoLayoutUseCase> flowVideoLayoutUseCaseProvider,
      Provider<StartConsultationTimerUseCase> startConsultationTimerUseCaseProvider,
      Provider<FlowLiveSwitchViewsUseCase> flowLiveSwitchViewsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GuestCallModelMapper> guestCallModelMapperProvider) {
    // Assignments only: no validation is done, so a null provider surfaces only when get calls it.
    this.switchCameraUseCaseProvider = switchCameraUseCaseProvider;
    this.switchLocalAudioUseCaseProvider = switchLocalAudioUseCaseProvider;
    this.switchLocalVideoUseCaseProvider = switchLocalVideoUseCaseProvider;
    this.switchOnHoldUseCaseProvider = switchOnHoldUseCaseProvider;
    this.stopVideoUseCaseProvider = stopVideoUseCaseProvider;
    this.initLiveSwitchVideoManagerUseCaseProvider = initLiveSwitchVideoManagerUseCaseProvider;
    this.flowBatteryStateUseCaseProvider = flowBatteryStateUseCaseProvider;
    this.flowConnectionQualityUseCaseProvider = flowConnectionQualityUseCaseProvider;
    this.flowPhoneStateUseCaseProvider = flowPhoneStateUseCaseProvider;
    this.flowVideoLayoutUseCaseProvider = flowVideoLayoutUseCaseProvider;
    this.startConsultationTimerUseCaseProvider = startConsultationTimerUseCaseProvider;
    this.flowLiveSwitchViewsProvider = flowLiveSwitchViewsProvider;
    this.analyticsProvider = analyticsProvider;
    this.guestCallModelMapperProvider = guestCallModelMapperProvider;
  }

  @Override
  public GuestConversationViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order,
    // camera switch first and mapper last; if one throws, the later ones are not called and no
    // view model is built.
    return newInstance(switchCameraUseCaseProvider.get(), switchLocalAudioUseCaseProvider.get(), switchLocalVideoUseCaseProvider.get(), switchOnHoldUseCaseProvider.get(), stopVideoUseCaseProvider.get(), initLiveSwitchVideoManagerUseCaseProvider.get(), flowBatteryStateUseCaseProvider.get(), flowConnectionQualityUseCaseProvider.get(), flowPhoneStateUseCaseProvider.get(), flowVideoLayoutUseCaseProvider.get(), startConsultationTimerUseCaseProvider.get(), flowLiveSwitchViewsProvider.get(), analyticsProvider.get(), guestCallModelMapperProvider.get());
  }

  // Static entry point for building this factory; it forwards the fourteen providers to the
  // constructor untouched.
  public static GuestConversationViewModel_Factory create(
      Provider<SwitchCameraUseCase> switchCameraUseCaseProvider,
      Provider<SwitchLocalAudioUseCase> switchLocalAudioUseCaseProvider,
      Provider<SwitchLocalVideoUseCase> switchLocalVideoUseCaseProvider,
      Provider<SwitchOnHoldUseCase> switchOnHoldUseCaseProvider,
      Provider<StopLiveSwitchUseCase> stopVideoUseCaseProvider,
      Provider<InitGuestLiveSwitchVideoManagerUseCase> initLiveSwitchVideoManagerUseCaseProvider,
      Provider<FlowBatteryStateUseCase> flowBatteryStateUseCaseProvider,
      Provider<FlowConnectionQualityUseCase> flowConnectionQualityUseCaseProvider,
      Provider<FlowPhoneStateUseCase> flowPhoneStateUseCaseProvider,
      Provider<FlowVideoLayoutUseCase> flowVideoLayoutUseCaseProvider,
      Provider<StartConsultationTimerUseCase> startConsultationTimerUseCaseProvider,
      Provider<FlowLiveSwitchViewsUseCase> flowLiveSwitchViewsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GuestCallModelMapper> guestCallModelMapperProvider) {
    return new GuestConversationViewModel_Factory(switchCameraUseCaseProvider, switchLocalAudioUseCaseProvider, switchLocalVideoUseCaseProvider, switchOnHoldUseCaseProvider, stopVideoUseCaseProvider, initLiveSwitchVideoManagerUseCaseProvider, flowBatteryStateUseCaseProvider, flowConnectionQualityUseCaseProvider, flowPhoneStateUseCaseProvider, flowVideoLayoutUseCaseProvider, startConsultationTimerUseCaseProvider, flowLiveSwitchViewsProvider, analyticsProvider, guestCallModelMapperProvider);
  }

  // Builds the view model from already-resolved dependencies, for callers holding the objects
  // rather than providers; no checks run here, so whatever the constructor accepts passes through.
  public static GuestConversationViewModel newInstance(SwitchCameraUseCase switchCameraUseCase,
      SwitchLocalAudioUseCase switchLocalAudioUseCase,
      SwitchLocalVideoUseCase switchLocalVideoUseCase, SwitchOnHoldUseCase switchOnHoldUseCase,
      StopLiveSwitchUseCase stopVideoUseCase,
      InitGuestLiveSwitchVideoManagerUseCase initLiveSwitchVideoManagerUseCase,
      FlowBatteryStateUseCase flowBatteryStateUseCase,
      FlowConnectionQualityUseCase flowConnectionQualityUseCase,
      FlowPhoneStateUseCase flowPhoneStateUseCase,
      FlowVideoLayoutUseCase flowVideoLayoutUseCase,
      StartConsultationTimerUseCase startConsultationTimerUseCase,
      FlowLiveSwitchViewsUseCase flowLiveSwitchViews, Analytics analytics,
      GuestCallModelMapper guestCallModelMapper) {
    return new GuestConversationViewModel(switchCameraUseCase, switchLocalAudioUseCase, switchLocalVideoUseCase, switchOnHoldUseCase, stopVideoUseCase, initLiveSwitchVideoManagerUseCase, flowBatteryStateUseCase, flowConnectionQualityUseCase, flowPhoneStateUseCase, flowVideoLayoutUseCase, startConsultationTimerUseCase, flowLiveSwitchViews, analytics, guestCallModelMapper);
  }
}

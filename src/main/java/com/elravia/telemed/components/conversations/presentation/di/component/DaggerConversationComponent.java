/*
 * Builds the object graph for the conversation screens from two inputs: the parent
 * AppComponentApi, which supplies app-wide services, and a SupportConversationsModule, which
 * supplies the LiveSwitchVideoManager. Builder collects both inputs, and the constructor calls
 * initialize once to chain the providers from mappers, cache and data stores through the
 * repository and the use cases up to three ViewModels and one ViewModel factory. The public
 * methods then hand out the factory and the repository, or fill fields on three fragments and one
 * dialog. Providers wrapped in DoubleCheck keep one instance per component, so every use case and
 * ViewModel built here shares the repository, the data store factory and the video manager, while
 * the other providers build a new object on each get().
 */
package com.elravia.telemed.components.conversations.presentation.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationStatusHistoryApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper_Factory;
import com.elravia.telemed.components.conversations.data.ConversationRepository;
import com.elravia.telemed.components.conversations.data.ConversationRepository_Factory;
import com.elravia.telemed.components.conversations.data.cache.ConversationCache;
import com.elravia.telemed.components.conversations.data.cache.ConversationCache_Factory;
import com.elravia.telemed.components.conversations.data.cache.IConversationCache;
import com.elravia.telemed.components.conversations.data.mapper.ApiCallJoinParamsMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.AppointmentCallDetailsMapper;
import com.elravia.telemed.components.conversations.data.mapper.AppointmentCallDetailsMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.ConversationInitiatorMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.ConversationStatusMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper;
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentParticipantMapper;
import com.elravia.telemed.components.conversations.data.mapper.FragmentParticipantMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentUserMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.InviteParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory;
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory_Factory;
import com.elravia.telemed.components.conversations.data.source.IConversationDataStore;
import com.elravia.telemed.components.conversations.data.source.LocalConversationDataStore;
import com.elravia.telemed.components.conversations.data.source.LocalConversationDataStore_Factory;
import com.elravia.telemed.components.conversations.data.source.RemoteConversationDataStore;
import com.elravia.telemed.components.conversations.data.source.RemoteConversationDataStore_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.CancelConversationDisconnectUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.CancelConversationDisconnectUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.ConfirmJoinConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.ConfirmJoinConversationUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.EndConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.EndConversationUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FindConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FindConversationUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowConversationRunningTooLongUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowConversationRunningTooLongUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowRemoteParticipantConnectedUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowRemoteParticipantConnectedUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowVideoLayoutUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowVideoLayoutUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.GenerateCallJoinParamsUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.GenerateCallJoinParamsUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.InitLiveSwitchSIPUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.InitLiveSwitchSIPUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.InitLiveSwitchVideoManagerUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.InitLiveSwitchVideoManagerUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.InviteParticipantUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.InviteParticipantUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.SipConfirmConversationJoinUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SipConfirmConversationJoinUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.StartConsultationTimerUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.StartConsultationTimerUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.StopLiveSwitchUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.StopLiveSwitchUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchCameraUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchCameraUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalAudioUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalAudioUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalVideoUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalVideoUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchOnHoldUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SwitchOnHoldUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository;
import com.elravia.telemed.components.conversations.presentation.di.module.SupportConversationsModule;
import com.elravia.telemed.components.conversations.presentation.di.module.SupportConversationsModule_ProvideLiveSwitchVideoManagerFactory;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationStatusHistoryMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.mapper.InviteParticipantModelMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.view.InviteParticipantDialog;
import com.elravia.telemed.components.conversations.presentation.view.InviteParticipantDialog_MembersInjector;
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment;
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment_MembersInjector;
import com.elravia.telemed.components.conversations.presentation.view.SipConversationFragment;
import com.elravia.telemed.components.conversations.presentation.view.SipConversationFragment_MembersInjector;
import com.elravia.telemed.components.conversations.presentation.view.VideoConversationFragment;
import com.elravia.telemed.components.conversations.presentation.view.VideoConversationFragment_MembersInjector;
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory;
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory_Factory;
import com.elravia.telemed.components.conversations.presentation.view_model.InviteParticipantViewModel;
import com.elravia.telemed.components.conversations.presentation.view_model.InviteParticipantViewModel_Factory;
import com.elravia.telemed.components.conversations.presentation.view_model.SipConversationViewModel;
import com.elravia.telemed.components.conversations.presentation.view_model.SipConversationViewModel_Factory;
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel;
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.notifications.data.INotificationManager;
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.BatteryLevelProvider;
import com.elravia.telemed.core.base.data.previder.BatteryLevelProvider_Factory;
import com.elravia.telemed.core.base.data.previder.ConnectionQualityProvider;
import com.elravia.telemed.core.base.data.previder.ConnectionQualityProvider_Factory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.data.previder.PhoneStateProvider;
import com.elravia.telemed.core.base.data.previder.PhoneStateProvider_Factory;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;
import com.segment.analytics.Analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Concrete ConversationComponent: it is created only through Builder, and every field it holds is
 * a Provider assigned in initialize. Fragments and the dialog get their dependencies from it by
 * calling inject, and the component's accessor methods only call get() on those providers.
 */
public final class DaggerConversationComponent extends ConversationComponent {
  /**
   * Kept beyond construction because the inject helpers read userTypeProvider() and
   * sessionManager() straight from the parent, not through the provider fields.
   */
  private final AppComponentApi appComponentApi;

  /**
   * Each Provider field below is written once in initialize and only read afterwards. Those set
   * from an AppComponentApi adapter forward every get() to the parent; those set from a _Factory
   * create a new object per get() unless they are wrapped in DoubleCheck.
   */
  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  /**
   * Unscoped provider: it builds a new ConversationCache from the database and the entity mapper
   * on each get(), so it is used only through the DoubleCheck wrapper below.
   */
  private Provider<ConversationCache> conversationCacheProvider;

  private Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  /**
   * Scoped IConversationCache view of conversationCacheProvider: the first get() builds the cache
   * and later calls return that same object for the life of this component.
   */
  private Provider<IConversationCache> bindConversationCacheProvider;

  private Provider<LocalConversationDataStore> localConversationDataStoreProvider;

  /**
   * Scoped local store, held as its interface type so that ConversationDataStoreFactory takes it
   * side by side with the remote store in bindRemoteConversationDataStoreProvider.
   */
  private Provider<IConversationDataStore> bindLocalConversationDataStoreProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<FragmentParticipantMapper> fragmentParticipantMapperProvider;

  private Provider<FragmentConversationMapper> fragmentConversationMapperProvider;

  private Provider<INotificationManager> notificationManagerProvider;

  private Provider<RemoteConversationDataStore> remoteConversationDataStoreProvider;

  /**
   * Scoped remote store, with the same interface type as the local one. Only the field name and
   * the factory argument position tell the two stores apart, so swapping them would compile but
   * route calls to the wrong source.
   */
  private Provider<IConversationDataStore> bindRemoteConversationDataStoreProvider;

  private Provider<NetworkProvider> networkProvider;

  /**
   * Scoped factory that receives both stores and the NetworkProvider, so each repository built
   * here reaches the same two store instances through it.
   */
  private Provider<ConversationDataStoreFactory> conversationDataStoreFactoryProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentCallDetailsMapper> appointmentCallDetailsMapperProvider;

  private Provider<ConversationRepository> conversationRepositoryProvider;

  /**
   * Scoped repository under its interface type. It is passed to nearly every use case and is also
   * returned by conversationRepository(), so all of them act on one repository object.
   */
  private Provider<IConversationRepository> bindConversationsRepositoryProvider;

  private Provider<ConfirmJoinConversationUseCase> confirmJoinConversationUseCaseProvider;

  private Provider<Context> contextProvider;

  /**
   * Scoped video manager from SupportConversationsModule. Camera, audio, video, hold, stop, init
   * and the view and layout flows all get this one instance, so state that one use case changes is
   * what the others see.
   */
  private Provider<LiveSwitchVideoManager> provideLiveSwitchVideoManagerProvider;

  private Provider<EndConversationUseCase> endConversationUseCaseProvider;

  private Provider<SwitchCameraUseCase> switchCameraUseCaseProvider;

  private Provider<ConversationUpdatesUseCase> conversationUpdatesUseCaseProvider;

  private Provider<FindConversationUseCase> findConversationUseCaseProvider;

  private Provider<SwitchLocalAudioUseCase> switchLocalAudioUseCaseProvider;

  private Provider<SwitchLocalVideoUseCase> switchLocalVideoUseCaseProvider;

  private Provider<FlowConversationRunningTooLongUseCase> flowConversationRunningTooLongUseCaseProvider;

  private Provider<CancelConversationDisconnectUseCase> cancelConversationDisconnectUseCaseProvider;

  private Provider<SwitchOnHoldUseCase> switchOnHoldUseCaseProvider;

  private Provider<StopLiveSwitchUseCase> stopLiveSwitchUseCaseProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<InitLiveSwitchVideoManagerUseCase> initLiveSwitchVideoManagerUseCaseProvider;

  private Provider<GenerateCallJoinParamsUseCase> generateCallJoinParamsUseCaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<BatteryLevelProvider> batteryLevelProvider;

  private Provider<FlowBatteryStateUseCase> flowBatteryStateUseCaseProvider;

  private Provider<ConnectionQualityProvider> connectionQualityProvider;

  private Provider<FlowConnectionQualityUseCase> flowConnectionQualityUseCaseProvider;

  private Provider<PhoneStateProvider> phoneStateProvider;

  private Provider<FlowPhoneStateUseCase> flowPhoneStateUseCaseProvider;

  private Provider<StartConsultationTimerUseCase> startConsultationTimerUseCaseProvider;

  private Provider<FlowLiveSwitchViewsUseCase> flowLiveSwitchViewsUseCaseProvider;

  private Provider<FlowVideoLayoutUseCase> flowVideoLayoutUseCaseProvider;

  private Provider<FlowRemoteParticipantConnectedUseCase> flowRemoteParticipantConnectedUseCaseProvider;

  private Provider<ParticipantMapper> participantMapperProvider;

  private Provider<ConversationMapper> conversationMapperProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  /**
   * Unscoped: each get() builds a new VideoConversationViewModel, together with new instances of
   * its unscoped use cases.
   */
  private Provider<VideoConversationViewModel> videoConversationViewModelProvider;

  private Provider<DeclineConversationUseCase> declineConversationUseCaseProvider;

  private Provider<InitLiveSwitchSIPUseCase> initLiveSwitchSIPUseCaseProvider;

  private Provider<SipConfirmConversationJoinUseCase> sipConfirmConversationJoinUseCaseProvider;

  private Provider<SipConversationViewModel> sipConversationViewModelProvider;

  private Provider<InviteParticipantUseCase> inviteParticipantUseCaseProvider;

  private Provider<InviteParticipantViewModel> inviteParticipantViewModelProvider;

  /**
   * InviteParticipantViewModel wrapped in DoubleCheck, so unlike the other two ViewModels in the
   * map it is created once and reused for the whole component.
   */
  private Provider<ViewModel> bindInviteParticipantViewModelProvider;

  /**
   * Maps each ViewModel class to the provider that builds it. ConversationViewModelFactory
   * receives this map and looks up the requested class in it.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Scoped, so fragments and the dialog injected by this component all receive the same factory
   * object.
   */
  private Provider<ConversationViewModelFactory> conversationViewModelFactoryProvider;

  private DaggerConversationComponent(SupportConversationsModule supportConversationsModuleParam,
      AppComponentApi appComponentApiParam) {
    // Stored before initialize runs. initialize itself only uses the parameter, but the inject
    // helpers later read this field.
    this.appComponentApi = appComponentApiParam;
    // Must run in the constructor: all Provider fields stay null until it has finished, and any
    // accessor or inject call before then would fail.
    initialize(supportConversationsModuleParam, appComponentApiParam);
  }

  /**
   * Entry point for creating the component; the chain must supply appComponentApi before build(),
   * while the module may be left out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider casts that hand a provider of an
   * implementation class to a slot that expects its interface or ViewModel.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SupportConversationsModule supportConversationsModuleParam,
      final AppComponentApi appComponentApiParam) {
    // Adapters to the parent component come first. Each later _Factory.create keeps the Provider
    // reference it is given, so every provider must be assigned before any line that passes it;
    // passing a field that is still null would keep that null.
    this.workThreadExecutorProvider = new AppComponentApiWorkThreadExecutor(appComponentApiParam);
    this.UIExecutionThreadProvider = new AppComponentApiUIExecutionThread(appComponentApiParam);
    this.sessionManagerProvider = new AppComponentApiSessionManager(appComponentApiParam);
    // The database is forwarded from the parent, and each get() asks the parent again, so this
    // component never holds its own copy.
    this.appointmentDatabaseProvider = new AppComponentApiAppointmentDatabase(appComponentApiParam);
    // Entity mappers build bottom-up: a fresh user entity mapper factory feeds the participant
    // mapper, which in turn feeds the conversation entity mapper on the next line.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    this.conversationEntityMapperProvider = ConversationEntityMapper_Factory.create(participantEntityMapperProvider);
    // Both inputs were assigned on the lines above, which is why the cache comes after the
    // database adapter and the entity mappers.
    this.conversationCacheProvider = ConversationCache_Factory.create(appointmentDatabaseProvider, conversationEntityMapperProvider);
    // The raw cast lets the ConversationCache provider be stored as a provider of
    // IConversationCache; DoubleCheck then holds the first instance built.
    this.bindConversationCacheProvider = DoubleCheck.provider((Provider) conversationCacheProvider);
    // The local store depends on the scoped cache, not on the unscoped one, so every local store
    // built here shares a single cache.
    this.localConversationDataStoreProvider = LocalConversationDataStore_Factory.create(bindConversationCacheProvider);
    this.bindLocalConversationDataStoreProvider = DoubleCheck.provider((Provider) localConversationDataStoreProvider);
    this.apolloOperationFactoryProvider = new AppComponentApiApolloOperationFactory(appComponentApiParam);
    // The fragment mappers used by the remote store follow the same order: the user mapper goes
    // into the participant mapper, and that goes into the conversation mapper on the next line.
    this.fragmentParticipantMapperProvider = FragmentParticipantMapper_Factory.create(FragmentUserMapper_Factory.create());
    this.fragmentConversationMapperProvider = FragmentConversationMapper_Factory.create(fragmentParticipantMapperProvider, ConversationStatusMapper_Factory.create(), ConversationInitiatorMapper_Factory.create());
    this.notificationManagerProvider = new AppComponentApiNotificationManager(appComponentApiParam);
    // ConversationStatusMapper_Factory.create() is called here and again on the line above, giving
    // each consumer its own status mapper provider. Both feed the remote store together with the
    // operation factory and the notification manager from the parent.
    this.remoteConversationDataStoreProvider = RemoteConversationDataStore_Factory.create(apolloOperationFactoryProvider, fragmentConversationMapperProvider, ConversationStatusMapper_Factory.create(), notificationManagerProvider);
    // Wrapping the remote store in DoubleCheck means every data store factory built from it reuses
    // the first remote store it gets.
    this.bindRemoteConversationDataStoreProvider = DoubleCheck.provider((Provider) remoteConversationDataStoreProvider);
    this.networkProvider = new AppComponentApiNetworkProvider(appComponentApiParam);
    // The network provider must exist before this line. The data store factory receives the local
    // store, the remote store and network access in that order and is itself scoped.
    this.conversationDataStoreFactoryProvider = DoubleCheck.provider(ConversationDataStoreFactory_Factory.create(bindLocalConversationDataStoreProvider, bindRemoteConversationDataStoreProvider, networkProvider));
    // Mappers for the API models: the user mapper goes into the participant mapper, which goes
    // into the conversation mapper on the next line. The call details mapper in turn wraps the
    // conversation mapper.
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    this.appointmentCallDetailsMapperProvider = AppointmentCallDetailsMapper_Factory.create(conversationApiModelMapperProvider);
    // The repository combines the scoped data store factory with four mappers. Two of them, the
    // join params and invite participant mappers, get fresh factory providers built here and are
    // not shared with any other field.
    this.conversationRepositoryProvider = ConversationRepository_Factory.create(conversationDataStoreFactoryProvider, conversationApiModelMapperProvider, appointmentCallDetailsMapperProvider, ApiCallJoinParamsMapper_Factory.create(), InviteParticipantApiModelMapper_Factory.create());
    // From here on use cases take this scoped provider, so none of them ever sees a second
    // repository.
    this.bindConversationsRepositoryProvider = DoubleCheck.provider((Provider) conversationRepositoryProvider);
    // Most use cases take the worker executor and the UI scheduler as their first two arguments;
    // this one also takes the session manager before the repository.
    this.confirmJoinConversationUseCaseProvider = ConfirmJoinConversationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, sessionManagerProvider, bindConversationsRepositoryProvider);
    this.contextProvider = new AppComponentApiContext(appComponentApiParam);
    // The video manager needs a Context and the network provider, so both are assigned first.
    // DoubleCheck keeps the module from being asked more than once per component.
    this.provideLiveSwitchVideoManagerProvider = DoubleCheck.provider(SupportConversationsModule_ProvideLiveSwitchVideoManagerFactory.create(supportConversationsModuleParam, contextProvider, networkProvider));
    // Ending a conversation touches both the repository and the video manager, so this is the
    // first use case that needs both scoped providers.
    this.endConversationUseCaseProvider = EndConversationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider, provideLiveSwitchVideoManagerProvider);
    // Camera, audio, video, hold and stop use cases receive only the executors and the shared
    // video manager, not the repository.
    this.switchCameraUseCaseProvider = SwitchCameraUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    // Conversation updates also receive the network provider, the same forwarded instance the data
    // store factory uses.
    this.conversationUpdatesUseCaseProvider = ConversationUpdatesUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider, networkProvider);
    this.findConversationUseCaseProvider = FindConversationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider);
    this.switchLocalAudioUseCaseProvider = SwitchLocalAudioUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.switchLocalVideoUseCaseProvider = SwitchLocalVideoUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    // Running-too-long and cancel-disconnect both go only through the repository.
    this.flowConversationRunningTooLongUseCaseProvider = FlowConversationRunningTooLongUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider);
    this.cancelConversationDisconnectUseCaseProvider = CancelConversationDisconnectUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider);
    this.switchOnHoldUseCaseProvider = SwitchOnHoldUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.stopLiveSwitchUseCaseProvider = StopLiveSwitchUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.resourcesProvider = new AppComponentApiResources(appComponentApiParam);
    // Initialising the video manager takes six dependencies, so the Resources adapter on the line
    // above has to be assigned first.
    this.initLiveSwitchVideoManagerUseCaseProvider = InitLiveSwitchVideoManagerUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, sessionManagerProvider, bindConversationsRepositoryProvider, provideLiveSwitchVideoManagerProvider, resourcesProvider);
    this.generateCallJoinParamsUseCaseProvider = GenerateCallJoinParamsUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, sessionManagerProvider, bindConversationsRepositoryProvider);
    // The battery, connection quality and phone state providers each wrap the Application
    // forwarded from the parent. They are unscoped, so each flow use case builds its own provider
    // object.
    this.applicationProvider = new AppComponentApiApplication(appComponentApiParam);
    this.batteryLevelProvider = BatteryLevelProvider_Factory.create(applicationProvider);
    this.flowBatteryStateUseCaseProvider = FlowBatteryStateUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, batteryLevelProvider);
    this.connectionQualityProvider = ConnectionQualityProvider_Factory.create(applicationProvider);
    this.flowConnectionQualityUseCaseProvider = FlowConnectionQualityUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, connectionQualityProvider);
    this.phoneStateProvider = PhoneStateProvider_Factory.create(applicationProvider);
    this.flowPhoneStateUseCaseProvider = FlowPhoneStateUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, phoneStateProvider);
    // The consultation timer takes only the two executors, with no repository or video manager.
    this.startConsultationTimerUseCaseProvider = StartConsultationTimerUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
    // Views, layout and remote-participant flows all observe the shared video manager instance.
    this.flowLiveSwitchViewsUseCaseProvider = FlowLiveSwitchViewsUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.flowVideoLayoutUseCaseProvider = FlowVideoLayoutUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.flowRemoteParticipantConnectedUseCaseProvider = FlowRemoteParticipantConnectedUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    // Presentation mappers for the video ViewModel: the user mapper goes into the participant
    // mapper, which goes together with a status history mapper into ConversationMapper.
    this.participantMapperProvider = ParticipantMapper_Factory.create(UserMapper_Factory.create());
    this.conversationMapperProvider = ConversationMapper_Factory.create(participantMapperProvider, ConversationStatusHistoryMapper_Factory.create());
    // Analytics and the user type come from the parent. The video ViewModel uses both, while the
    // SIP ViewModel uses only analytics.
    this.analyticsProvider = new AppComponentApiAnalytics(appComponentApiParam);
    this.userTypeProvider = new AppComponentApiUserTypeProvider(appComponentApiParam);
    // The video ViewModel takes 23 providers, and every one must already be assigned, so this line
    // has to stay after all of them. Argument order must match the factory's parameter order;
    // several share a type and would not be caught if swapped.
    this.videoConversationViewModelProvider = VideoConversationViewModel_Factory.create(confirmJoinConversationUseCaseProvider, endConversationUseCaseProvider, switchCameraUseCaseProvider, conversationUpdatesUseCaseProvider, findConversationUseCaseProvider, switchLocalAudioUseCaseProvider, switchLocalVideoUseCaseProvider, flowConversationRunningTooLongUseCaseProvider, cancelConversationDisconnectUseCaseProvider, switchOnHoldUseCaseProvider, stopLiveSwitchUseCaseProvider, initLiveSwitchVideoManagerUseCaseProvider, generateCallJoinParamsUseCaseProvider, flowBatteryStateUseCaseProvider, flowConnectionQualityUseCaseProvider, flowPhoneStateUseCaseProvider, startConsultationTimerUseCaseProvider, flowLiveSwitchViewsUseCaseProvider, flowVideoLayoutUseCaseProvider, flowRemoteParticipantConnectedUseCaseProvider, conversationMapperProvider, analyticsProvider, userTypeProvider);
    // Decline, SIP init and SIP join confirmation appear only in the SIP ViewModel below. SIP init
    // gets the session manager, the repository and the shared video manager.
    this.declineConversationUseCaseProvider = DeclineConversationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider);
    this.initLiveSwitchSIPUseCaseProvider = InitLiveSwitchSIPUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, sessionManagerProvider, bindConversationsRepositoryProvider, provideLiveSwitchVideoManagerProvider);
    this.sipConfirmConversationJoinUseCaseProvider = SipConfirmConversationJoinUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider);
    // The SIP ViewModel takes 16 providers, a subset of the video ViewModel's use cases plus the
    // three SIP-specific ones created just above.
    this.sipConversationViewModelProvider = SipConversationViewModel_Factory.create(endConversationUseCaseProvider, conversationUpdatesUseCaseProvider, switchLocalAudioUseCaseProvider, flowConversationRunningTooLongUseCaseProvider, cancelConversationDisconnectUseCaseProvider, switchOnHoldUseCaseProvider, declineConversationUseCaseProvider, initLiveSwitchSIPUseCaseProvider, generateCallJoinParamsUseCaseProvider, sipConfirmConversationJoinUseCaseProvider, stopLiveSwitchUseCaseProvider, flowBatteryStateUseCaseProvider, flowConnectionQualityUseCaseProvider, flowPhoneStateUseCaseProvider, flowLiveSwitchViewsUseCaseProvider, analyticsProvider);
    this.inviteParticipantUseCaseProvider = InviteParticipantUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider);
    this.inviteParticipantViewModelProvider = InviteParticipantViewModel_Factory.create(inviteParticipantUseCaseProvider, InviteParticipantModelMapper_Factory.create());
    this.bindInviteParticipantViewModelProvider = DoubleCheck.provider((Provider) inviteParticipantViewModelProvider);
    // Capacity 3 matches the three put calls; a ViewModel added here also needs the count raised.
    // The video and SIP entries are unscoped providers, so each lookup through them builds a new
    // ViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(VideoConversationViewModel.class, (Provider) videoConversationViewModelProvider).put(SipConversationViewModel.class, (Provider) sipConversationViewModelProvider).put(InviteParticipantViewModel.class, bindInviteParticipantViewModelProvider).build();
    // Must be the last step, because the factory captures the finished map provider.
    this.conversationViewModelFactoryProvider = DoubleCheck.provider(ConversationViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Returns the scoped factory, so every caller gets the same instance that inject hands to
   * fragments and the dialog.
   */
  @Override
  public ConversationViewModelFactory provideConversationViewModelFactory() {
    return conversationViewModelFactoryProvider.get();
  }

  /**
   * Gives callers outside this component the same repository instance that every use case here
   * works with.
   */
  @Override
  public IConversationRepository conversationRepository() {
    return bindConversationsRepositoryProvider.get();
  }

  /**
   * Each inject overload forwards to a private helper that sets the target's fields and returns
   * it; the returned value is not used here.
   */
  @Override
  public void inject(VideoConversationFragment videoConversationFragment) {
    injectVideoConversationFragment(videoConversationFragment);
  }

  /**
   * SIP fragments receive only the shared ViewModel factory.
   */
  @Override
  public void inject(SipConversationFragment sipConversationFragment) {
    injectSipConversationFragment(sipConversationFragment);
  }

  /**
   * The patient fragment receives the factory and the parent's session manager.
   */
  @Override
  public void inject(PatientConversationFragment patientConversationFragment) {
    injectPatientConversationFragment(patientConversationFragment);
  }

  /**
   * The invite dialog receives the same shared factory as the fragments, which also holds the
   * scoped invite ViewModel.
   */
  @Override
  public void inject(InviteParticipantDialog inviteParticipantDialog) {
    injectInviteParticipantDialog(inviteParticipantDialog);
  }

  private VideoConversationFragment injectVideoConversationFragment(
      VideoConversationFragment instance) {
    // Sets the scoped factory first, then the user type provider read directly from the parent.
    VideoConversationFragment_MembersInjector.injectFactory(instance, conversationViewModelFactoryProvider.get());
    // checkNotNullFromComponent throws a NullPointerException if the parent returns null, so the
    // fragment never receives a null provider.
    VideoConversationFragment_MembersInjector.injectUserTypeProvider(instance, Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider()));
    return instance;
  }

  private SipConversationFragment injectSipConversationFragment(SipConversationFragment instance) {
    // Only the factory field is set for this fragment.
    SipConversationFragment_MembersInjector.injectFactory(instance, conversationViewModelFactoryProvider.get());
    return instance;
  }

  private PatientConversationFragment injectPatientConversationFragment(
      PatientConversationFragment instance) {
    // The factory comes from the scoped provider; the session manager comes straight from the
    // parent.
    PatientConversationFragment_MembersInjector.injectFactory(instance, conversationViewModelFactoryProvider.get());
    // A null session manager from the parent stops the injection with a NullPointerException
    // before the fragment gets a null field.
    PatientConversationFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager()));
    return instance;
  }

  private InviteParticipantDialog injectInviteParticipantDialog(InviteParticipantDialog instance) {
    // Uses the same factory instance as every fragment injected by this component.
    InviteParticipantDialog_MembersInjector.injectFactory(instance, conversationViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for one component. Each build() call creates a new component with its own
   * scoped instances, even when the same inputs are used.
   */
  public static final class Builder {
    /**
     * Optional: if it is still null at build time, a new SupportConversationsModule is created.
     */
    private SupportConversationsModule supportConversationsModule;

    /**
     * Required input: build() fails if it was never set.
     */
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder supportConversationsModule(SupportConversationsModule supportConversationsModule) {
      // Rejects null right away with a NullPointerException, so a null module can never reach the
      // default in build().
      this.supportConversationsModule = Preconditions.checkNotNull(supportConversationsModule);
      return this;
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Also rejects null at once. Calling this setter again replaces the earlier value.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    /**
     * Checks inputs in order: it fills the missing module with a default, then fails if
     * appComponentApi was never set.
     */
    public ConversationComponent build() {
      if (supportConversationsModule == null) {
        // The default module is created here, so building two components without setting one gives
        // each its own module and therefore its own video manager.
        this.supportConversationsModule = new SupportConversationsModule();
      }
      // Throws IllegalStateException naming AppComponentApi when the setter was never called.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerConversationComponent(supportConversationsModule, appComponentApi);
    }
  }

  /**
   * Forwards each get() to the parent's workThreadExecutor(). Most use cases in this component get
   * this executor as their first argument.
   */
  private static class AppComponentApiWorkThreadExecutor implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentApiWorkThreadExecutor(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      // Fails with a NullPointerException if the parent returns null, so use cases never receive a
      // null executor.
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  /**
   * Adapter for the parent's UI scheduler, passed as the second argument to most use cases above.
   */
  private static class AppComponentApiUIExecutionThread implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUIExecutionThread(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      // Null from the parent is rejected here on every call, because nothing is cached.
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * Forwards to the parent's session manager. Four use cases get it through this adapter, while
   * the patient fragment reads the parent directly.
   */
  private static class AppComponentApiSessionManager implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiSessionManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  /**
   * Forwards the parent's appointment database; ConversationCache_Factory is the only consumer in
   * this component.
   */
  private static class AppComponentApiAppointmentDatabase implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppComponentApiAppointmentDatabase(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  /**
   * Forwards the parent's operation factory to the remote conversation data store.
   */
  private static class AppComponentApiApolloOperationFactory implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApolloOperationFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  /**
   * Forwards the parent's notification manager; it is used only by the remote data store.
   */
  private static class AppComponentApiNotificationManager implements Provider<INotificationManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNotificationManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public INotificationManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.notificationManager());
    }
  }

  /**
   * Forwards the parent's network provider. Three consumers share it: the data store factory, the
   * video manager provider and the conversation updates use case.
   */
  private static class AppComponentApiNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  /**
   * Supplies the Context that the module needs to create the shared video manager.
   */
  private static class AppComponentApiContext implements Provider<Context> {
    private final AppComponentApi appComponentApi;

    AppComponentApiContext(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.context());
    }
  }

  /**
   * Supplies Resources, used only by the video manager init use case.
   */
  private static class AppComponentApiResources implements Provider<Resources> {
    private final AppComponentApi appComponentApi;

    AppComponentApiResources(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.resources());
    }
  }

  /**
   * Supplies the Application that the battery, connection quality and phone state providers each
   * wrap.
   */
  private static class AppComponentApiApplication implements Provider<Application> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApplication(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.application());
    }
  }

  /**
   * Forwards the parent's Analytics instance to the video and SIP ViewModels.
   */
  private static class AppComponentApiAnalytics implements Provider<Analytics> {
    private final AppComponentApi appComponentApi;

    AppComponentApiAnalytics(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.analytics());
    }
  }

  /**
   * Forwards the parent's UserTypeProvider to the video ViewModel. The video fragment does not use
   * this adapter and asks the parent itself.
   */
  private static class AppComponentApiUserTypeProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      // Like the other adapters, it calls the parent again on every get() and rejects a null
      // result with a NullPointerException.
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }
}

/*
 * Builds the object graph for the guest video call screen with Dagger and gives GuestCallFragment
 * one view-model factory. Outside objects come from an AppComponentApi: the database, the Apollo
 * operation factory, executors, analytics, the application and the context.
 * SupportConversationsModule supplies the LiveSwitchVideoManager. initialize wires the providers
 * in dependency order: mappers, then cache, then the local and remote data stores, then the
 * conversation repository, then the use cases, then two view models keyed by class in a map that
 * feeds ConversationViewModelFactory. Providers wrapped in DoubleCheck keep one instance per
 * component, so all use cases that take the video manager share the same one. Nothing is built
 * during initialize; objects appear only on a provider's first get().
 */
package com.elravia.telemed.components.conversations.presentation.di.component;

import android.app.Application;
import android.content.Context;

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
import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.FlowVideoLayoutUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.FlowVideoLayoutUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.InitGuestLiveSwitchVideoManagerUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.InitGuestLiveSwitchVideoManagerUseCase_Factory;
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
import com.elravia.telemed.components.conversations.presentation.mapper.GuestCallModelMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.view.GuestCallFragment;
import com.elravia.telemed.components.conversations.presentation.view.GuestCallFragment_MembersInjector;
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory;
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory_Factory;
import com.elravia.telemed.components.conversations.presentation.view_model.GuestCallViewModel;
import com.elravia.telemed.components.conversations.presentation.view_model.GuestCallViewModel_Factory;
import com.elravia.telemed.components.conversations.presentation.view_model.GuestConversationViewModel;
import com.elravia.telemed.components.conversations.presentation.view_model.GuestConversationViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.notifications.data.INotificationManager;
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager;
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
 * Only Builder.build can create this component, because the constructor is private. Each component
 * instance owns its own memoized objects, so two components give two video managers, two
 * repositories and two view-model factories.
 */
public final class DaggerGuestCallComponent extends GuestCallComponent {
  /**
   * Every use case factory below takes the work-thread executor first and this scheduler second.
   * The provider behind it asks AppComponentApi again on each get() and caches nothing.
   */
  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private Provider<ConversationCache> conversationCacheProvider;

  /**
   * The same ConversationCache, typed as IConversationCache and wrapped in DoubleCheck. The local
   * data store therefore always sees one cache per component, even though
   * conversationCacheProvider by itself makes a new cache on every get().
   */
  private Provider<IConversationCache> bindConversationCacheProvider;

  private Provider<LocalConversationDataStore> localConversationDataStoreProvider;

  private Provider<IConversationDataStore> bindLocalConversationDataStoreProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<FragmentParticipantMapper> fragmentParticipantMapperProvider;

  private Provider<FragmentConversationMapper> fragmentConversationMapperProvider;

  private Provider<INotificationManager> notificationManagerProvider;

  private Provider<RemoteConversationDataStore> remoteConversationDataStoreProvider;

  private Provider<IConversationDataStore> bindRemoteConversationDataStoreProvider;

  /**
   * Memoized, so the repository always receives the same ConversationDataStoreFactory. That
   * factory holds the memoized local store, the memoized remote store and the NetworkProvider.
   */
  private Provider<ConversationDataStoreFactory> conversationDataStoreFactoryProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentCallDetailsMapper> appointmentCallDetailsMapperProvider;

  private Provider<ConversationRepository> conversationRepositoryProvider;

  /**
   * One repository per component, exposed through the domain interface.
   * InitGuestLiveSwitchVideoManagerUseCase is the only use case wired to it.
   */
  private Provider<IConversationRepository> bindConversationsRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ConnectionQualityProvider> connectionQualityProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  /**
   * Memoized video manager. Eight use cases receive this provider: camera, local audio, local
   * video, on hold, stop, guest init, video layout and live switch views. They all act on the same
   * manager instance.
   */
  private Provider<LiveSwitchVideoManager> provideLiveSwitchVideoManagerProvider;

  private Provider<SwitchCameraUseCase> switchCameraUseCaseProvider;

  private Provider<SwitchLocalAudioUseCase> switchLocalAudioUseCaseProvider;

  private Provider<SwitchLocalVideoUseCase> switchLocalVideoUseCaseProvider;

  private Provider<SwitchOnHoldUseCase> switchOnHoldUseCaseProvider;

  private Provider<StopLiveSwitchUseCase> stopLiveSwitchUseCaseProvider;

  private Provider<InitGuestLiveSwitchVideoManagerUseCase> initGuestLiveSwitchVideoManagerUseCaseProvider;

  private Provider<BatteryLevelProvider> batteryLevelProvider;

  private Provider<FlowBatteryStateUseCase> flowBatteryStateUseCaseProvider;

  private Provider<FlowConnectionQualityUseCase> flowConnectionQualityUseCaseProvider;

  private Provider<PhoneStateProvider> phoneStateProvider;

  private Provider<FlowPhoneStateUseCase> flowPhoneStateUseCaseProvider;

  private Provider<FlowVideoLayoutUseCase> flowVideoLayoutUseCaseProvider;

  private Provider<StartConsultationTimerUseCase> startConsultationTimerUseCaseProvider;

  private Provider<FlowLiveSwitchViewsUseCase> flowLiveSwitchViewsUseCaseProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<GuestConversationViewModel> guestConversationViewModelProvider;

  /**
   * DoubleCheck over the unscoped GuestConversationViewModel factory. The map entry for that class
   * therefore yields the same view model on every get() for the life of the component.
   */
  private Provider<ViewModel> bindGuestConversationViewModelProvider;

  /**
   * GuestCallViewModel's factory takes no dependencies. This DoubleCheck likewise pins it to one
   * instance per component.
   */
  private Provider<ViewModel> bindGuestCallViewModelProvider;

  /**
   * Class-to-provider map with exactly two keys, GuestConversationViewModel and
   * GuestCallViewModel. The map stores providers, not view models, so a view model is built only
   * when its provider from the map is called.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ConversationViewModelFactory> conversationViewModelFactoryProvider;

  /**
   * Assigned in initialize just before conversationApiModelMapperProvider, which captures it. It
   * is unscoped, so each get() makes a new participant mapper with a new user mapper inside.
   */
  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  /**
   * The lambda asks AppComponentApi again on every get() and keeps no copy. If the upstream
   * component returns null, checkNotNullFromComponent throws NullPointerException right away
   * instead of passing null to a consumer. The other get...Provider helpers below work the same
   * way.
   */
  private Provider<AppointmentDatabase> getAppointmentDatabaseProvider(
      AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
  }

  private Provider<Context> getContextProvider(AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.context());
  }

  /**
   * NetworkProvider has two consumers here: the module method that makes the video manager and
   * ConversationDataStoreFactory.
   */
  private Provider<NetworkProvider> getNetworkProvider(AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
  }

  private Provider<WorkThreadExecutor> getWorkThreadExecutorProvider(
      AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
  }

  private Provider<ApolloOperationFactory> getApolloOperationFactoryProvider(
      AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
  }

  private Provider<INotificationManager> getINotificationManagerProvider(
      AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.notificationManager());
  }

  private Provider<UIThreadScheduler> getUIThreadSchedulerProvider(
      AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
  }

  private Provider<Analytics> getAnalyticsProvider(AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.analytics());
  }

  /**
   * Application feeds the battery, connection quality and phone state providers. Context, by
   * contrast, feeds only the video manager module.
   */
  private Provider<Application> getApplicationProvider(AppComponentApi appComponentApi) {
    return () -> Preconditions.checkNotNullFromComponent(appComponentApi.application());
  }

  /**
   * All wiring is done by initialize. Builder.build has already made sure that neither argument is
   * null.
   */
  private DaggerGuestCallComponent(
      SupportConversationsModule supportConversationsModuleParam,
      AppComponentApi appComponentApiParam) {
    initialize(supportConversationsModuleParam, appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() captures the provider fields it is passed at that moment. A field
   * must therefore be assigned before any statement that hands it on. For example, moving the
   * networkProvider assignment below the video manager statement would pass null into the module
   * factory.
   */
  private void initialize(final SupportConversationsModule supportConversationsModuleParam,
      final AppComponentApi appComponentApiParam) {
    this.workThreadExecutorProvider = getWorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = getUIThreadSchedulerProvider(appComponentApiParam);
    this.contextProvider = getContextProvider(appComponentApiParam);
    this.networkProvider = getNetworkProvider(appComponentApiParam);
    // The module factory gets the module instance plus the context and network providers. Under
    // DoubleCheck, the first get() calls the module method and every later get() returns that same
    // manager.
    this.provideLiveSwitchVideoManagerProvider = DoubleCheck.provider(SupportConversationsModule_ProvideLiveSwitchVideoManagerFactory.create(supportConversationsModuleParam, contextProvider, networkProvider));
    // Each use case provider is unscoped, so every get() builds a new use case. All of them still
    // share the one memoized video manager.
    this.switchCameraUseCaseProvider = SwitchCameraUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.switchLocalAudioUseCaseProvider = SwitchLocalAudioUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.switchLocalVideoUseCaseProvider = SwitchLocalVideoUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.switchOnHoldUseCaseProvider = SwitchOnHoldUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.stopLiveSwitchUseCaseProvider = StopLiveSwitchUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.applicationProvider = getApplicationProvider(appComponentApiParam);
    this.appointmentDatabaseProvider = getAppointmentDatabaseProvider(appComponentApiParam);
    // The entity mappers are unscoped: each ParticipantEntityMapper gets a new UserEntityMapper,
    // and each ConversationEntityMapper gets a new participant mapper.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    this.conversationEntityMapperProvider = ConversationEntityMapper_Factory.create(participantEntityMapperProvider);
    this.conversationCacheProvider = ConversationCache_Factory.create(appointmentDatabaseProvider, conversationEntityMapperProvider);
    // The raw Provider cast lets a provider of the concrete ConversationCache serve where
    // Provider<IConversationCache> is needed. The other bind fields use the same pattern for their
    // interfaces and for ViewModel.
    this.bindConversationCacheProvider = DoubleCheck.provider((Provider) conversationCacheProvider);
    this.localConversationDataStoreProvider = LocalConversationDataStore_Factory.create(bindConversationCacheProvider);
    this.bindLocalConversationDataStoreProvider = DoubleCheck.provider((Provider) localConversationDataStoreProvider);
    this.apolloOperationFactoryProvider = getApolloOperationFactoryProvider(appComponentApiParam);
    this.fragmentParticipantMapperProvider = FragmentParticipantMapper_Factory.create(FragmentUserMapper_Factory.create());
    // FragmentConversationMapper takes the participant mapper plus new, unscoped status and
    // initiator mappers.
    this.fragmentConversationMapperProvider = FragmentConversationMapper_Factory.create(fragmentParticipantMapperProvider, ConversationStatusMapper_Factory.create(), ConversationInitiatorMapper_Factory.create());
    this.notificationManagerProvider = getINotificationManagerProvider(appComponentApiParam);
    // The remote store gets its own new ConversationStatusMapper, separate from the one inside the
    // fragment mapper, along with the Apollo factory and the notification manager.
    this.remoteConversationDataStoreProvider = RemoteConversationDataStore_Factory.create(apolloOperationFactoryProvider, fragmentConversationMapperProvider, ConversationStatusMapper_Factory.create(), notificationManagerProvider);
    this.bindRemoteConversationDataStoreProvider = DoubleCheck.provider((Provider) remoteConversationDataStoreProvider);
    // The local and remote stores are both memoized, so this memoized factory always holds the
    // same two stores.
    this.conversationDataStoreFactoryProvider = DoubleCheck.provider(ConversationDataStoreFactory_Factory.create(bindLocalConversationDataStoreProvider, bindRemoteConversationDataStoreProvider, networkProvider));
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    this.appointmentCallDetailsMapperProvider = AppointmentCallDetailsMapper_Factory.create(conversationApiModelMapperProvider);
    // The repository takes the store factory and two api-model mappers. It also takes the
    // join-params and invite-participant mappers, which are created inline with no scope.
    this.conversationRepositoryProvider = ConversationRepository_Factory.create(conversationDataStoreFactoryProvider, conversationApiModelMapperProvider, appointmentCallDetailsMapperProvider, ApiCallJoinParamsMapper_Factory.create(), InviteParticipantApiModelMapper_Factory.create());
    this.bindConversationsRepositoryProvider = DoubleCheck.provider((Provider) conversationRepositoryProvider);
    // This is the only use case that needs both the repository and the video manager.
    this.initGuestLiveSwitchVideoManagerUseCaseProvider = InitGuestLiveSwitchVideoManagerUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindConversationsRepositoryProvider, provideLiveSwitchVideoManagerProvider);
    // The battery, connection quality and phone state providers are unscoped. Each use case built
    // from them gets a new one, created from the Application.
    this.batteryLevelProvider = BatteryLevelProvider_Factory.create(applicationProvider);
    this.flowBatteryStateUseCaseProvider = FlowBatteryStateUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, batteryLevelProvider);
    this.connectionQualityProvider = ConnectionQualityProvider_Factory.create(applicationProvider);
    this.flowConnectionQualityUseCaseProvider = FlowConnectionQualityUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, connectionQualityProvider);
    this.phoneStateProvider = PhoneStateProvider_Factory.create(applicationProvider);
    this.flowPhoneStateUseCaseProvider = FlowPhoneStateUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, phoneStateProvider);
    this.flowVideoLayoutUseCaseProvider = FlowVideoLayoutUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    // This use case takes only the two threading providers; it needs no video manager or data
    // provider.
    this.startConsultationTimerUseCaseProvider = StartConsultationTimerUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
    this.flowLiveSwitchViewsUseCaseProvider = FlowLiveSwitchViewsUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideLiveSwitchVideoManagerProvider);
    this.analyticsProvider = getAnalyticsProvider(appComponentApiParam);
    // Fourteen positional dependencies, matching GuestConversationViewModel_Factory.create: the
    // twelve use cases above, then analytics, then a new GuestCallModelMapper. Reordering
    // arguments of the same provider type would compile but swap dependencies.
    this.guestConversationViewModelProvider = GuestConversationViewModel_Factory.create(switchCameraUseCaseProvider, switchLocalAudioUseCaseProvider, switchLocalVideoUseCaseProvider, switchOnHoldUseCaseProvider, stopLiveSwitchUseCaseProvider, initGuestLiveSwitchVideoManagerUseCaseProvider, flowBatteryStateUseCaseProvider, flowConnectionQualityUseCaseProvider, flowPhoneStateUseCaseProvider, flowVideoLayoutUseCaseProvider, startConsultationTimerUseCaseProvider, flowLiveSwitchViewsUseCaseProvider, analyticsProvider, GuestCallModelMapper_Factory.create());
    this.bindGuestConversationViewModelProvider = DoubleCheck.provider((Provider) guestConversationViewModelProvider);
    this.bindGuestCallViewModelProvider = DoubleCheck.provider((Provider) GuestCallViewModel_Factory.create());
    // builder(2) sizes the map for its two entries. Each key is the view-model class and each
    // value is the memoized provider, cast to Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(GuestConversationViewModel.class, (Provider) bindGuestConversationViewModelProvider).put(GuestCallViewModel.class, (Provider) bindGuestCallViewModelProvider).build();
    // Memoized, so conversationViewModelFactory() and every inject() share one
    // ConversationViewModelFactory and therefore one map.
    this.conversationViewModelFactoryProvider = DoubleCheck.provider(ConversationViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public ConversationViewModelFactory conversationViewModelFactory() {
    return conversationViewModelFactoryProvider.get();
  }

  @Override
  public void inject(GuestCallFragment fragment) {
    injectGuestCallFragment(fragment);
  }

  /**
   * The fragment receives the same factory instance that conversationViewModelFactory() returns.
   */
  private GuestCallFragment injectGuestCallFragment(GuestCallFragment instance) {
    GuestCallFragment_MembersInjector.injectFactory(instance, conversationViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs for the component. Only appComponentApi must be set before build().
   */
  public static final class Builder {
    private SupportConversationsModule supportConversationsModule;

    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder supportConversationsModule(
        SupportConversationsModule supportConversationsModule) {
      // checkNotNull throws NullPointerException at once, so a null module can never be stored.
      // Leaving the module unset is allowed, and build() then supplies a default.
      this.supportConversationsModule = Preconditions.checkNotNull(supportConversationsModule);
      return this;
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // A null argument fails here with NullPointerException. If the setter is never called,
      // build() fails instead.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    /**
     * Example: builder().appComponentApi(api).build() succeeds and uses a new default
     * SupportConversationsModule. builder().build() throws IllegalStateException from
     * checkBuilderRequirement, because AppComponentApi has no default.
     */
    public GuestCallComponent build() {
      if (supportConversationsModule == null) {
        this.supportConversationsModule = new SupportConversationsModule();
      }
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerGuestCallComponent(supportConversationsModule, appComponentApi);
    }
  }
}

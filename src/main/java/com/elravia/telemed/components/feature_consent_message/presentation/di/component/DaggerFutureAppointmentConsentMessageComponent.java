/*
 * Wires the future-appointment consent-message feature from two parent components. The app
 * component supplies threading, Apollo and network objects, and the conversation component
 * supplies the conversation repository. initialize builds a chain of providers from the API
 * through the remote data store, the data-store factory and the repository to the load use case.
 * Three conversation use cases join that chain in the view model, which is registered in a
 * class-keyed map read by the view-model factory. Callers must set both parent APIs on the Builder
 * before build, and they then read the repository or the view-model factory through the two
 * overridden methods.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.interactor.UpdateConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.UpdateConversationUseCase_Factory;
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository;
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponentApi;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationUpdateMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.feature_consent_message.data.FutureAppointmentConsentMessageRepository;
import com.elravia.telemed.components.feature_consent_message.data.FutureAppointmentConsentMessageRepository_Factory;
import com.elravia.telemed.components.feature_consent_message.data.mapper.FutureAppointmentConsentMessageApiModelMapper_Factory;
import com.elravia.telemed.components.feature_consent_message.data.mapper.graph_ql.GetFutureAppointmentConsentMessageMapper;
import com.elravia.telemed.components.feature_consent_message.data.mapper.graph_ql.GetFutureAppointmentConsentMessageMapper_Factory;
import com.elravia.telemed.components.feature_consent_message.data.mapper.graph_ql.LocaleMapper_Factory;
import com.elravia.telemed.components.feature_consent_message.data.network.FutureAppointmentConsentMessageApi;
import com.elravia.telemed.components.feature_consent_message.data.network.FutureAppointmentConsentMessageApi_Factory;
import com.elravia.telemed.components.feature_consent_message.data.network.IFutureAppointmentConsentMessageApi;
import com.elravia.telemed.components.feature_consent_message.data.source.FutureAppointmentConsentMessageFactory;
import com.elravia.telemed.components.feature_consent_message.data.source.FutureAppointmentConsentMessageFactory_Factory;
import com.elravia.telemed.components.feature_consent_message.data.source.IFutureAppointmentConsentMessageDataStore;
import com.elravia.telemed.components.feature_consent_message.data.source.RemoteFutureAppointmentConsentMessageDataStore;
import com.elravia.telemed.components.feature_consent_message.data.source.RemoteFutureAppointmentConsentMessageDataStore_Factory;
import com.elravia.telemed.components.feature_consent_message.domain.interactor.LoadFutureAppointmentConsentMessages;
import com.elravia.telemed.components.feature_consent_message.domain.interactor.LoadFutureAppointmentConsentMessages_Factory;
import com.elravia.telemed.components.feature_consent_message.domain.repository.IFutureAppointmentConsentMessageRepository;
import com.elravia.telemed.components.feature_consent_message.presentation.mapper.FutureAppointmentConsentMessageMapper_Factory;
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModel;
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModelFactory;
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModelFactory_Factory;
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModel_Factory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerFutureAppointmentConsentMessageComponent extends FutureAppointmentConsentMessageComponent {
  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<GetFutureAppointmentConsentMessageMapper> getFutureAppointmentConsentMessageMapperProvider;

  private Provider<FutureAppointmentConsentMessageApi> futureAppointmentConsentMessageApiProvider;

  private Provider<IFutureAppointmentConsentMessageApi> bindApiProvider;

  private Provider<RemoteFutureAppointmentConsentMessageDataStore> remoteFutureAppointmentConsentMessageDataStoreProvider;

  private Provider<IFutureAppointmentConsentMessageDataStore> bindRemoteDataStoreProvider;

  private Provider<FutureAppointmentConsentMessageFactory> futureAppointmentConsentMessageFactoryProvider;

  private Provider<FutureAppointmentConsentMessageRepository> futureAppointmentConsentMessageRepositoryProvider;

  private Provider<IFutureAppointmentConsentMessageRepository> bindRepositoryProvider;

  private Provider<IConversationRepository> conversationRepositoryProvider;

  private Provider<DeclineConversationUseCase> declineConversationUseCaseProvider;

  private Provider<UpdateConversationUseCase> updateConversationUseCaseProvider;

  private Provider<ConversationUpdatesUseCase> conversationUpdatesUseCaseProvider;

  private Provider<LoadFutureAppointmentConsentMessages> loadFutureAppointmentConsentMessagesProvider;

  private Provider<FutureAppointmentConsentMessageViewModel> futureAppointmentConsentMessageViewModelProvider;

  private Provider<ViewModel> bindViewModelProvider;

  /**
   * Maps each ViewModel class to the provider that creates it; it holds only the
   * FutureAppointmentConsentMessageViewModel entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<FutureAppointmentConsentMessageViewModelFactory> futureAppointmentConsentMessageViewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, after both parents have been checked as
   * non-null.
   */
  private DaggerFutureAppointmentConsentMessageComponent(AppComponentApi appComponentApiParam,
      ConversationComponentApi conversationComponentApiParam) {

    initialize(appComponentApiParam, conversationComponentApiParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned strictly in dependency order, because each create call captures the
   * provider objects passed to it. Reordering lines so that a field is used before it is assigned
   * would hand a null provider to the next factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final ConversationComponentApi conversationComponentApiParam) {
    // These four adapters call the app component on every get and cache nothing, so any sharing is
    // decided by the app component itself.
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);

    this.UIExecutionThreadProvider = new UiThreadSchedulerProvider(appComponentApiParam);

    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);

    this.networkProvider = new NetworkProviderProvider(appComponentApiParam);

    // Unscoped, so each API built receives a new mapper, which in turn gets a new locale mapper.
    this.getFutureAppointmentConsentMessageMapperProvider = GetFutureAppointmentConsentMessageMapper_Factory.create(LocaleMapper_Factory.create());

    this.futureAppointmentConsentMessageApiProvider = FutureAppointmentConsentMessageApi_Factory.create(networkProvider, apolloOperationFactoryProvider, getFutureAppointmentConsentMessageMapperProvider);

    // DoubleCheck keeps the first API it builds and returns it afterwards, making the API a single
    // instance for this component. The raw cast lets a provider of the concrete class serve as a
    // provider of its interface.
    this.bindApiProvider = DoubleCheck.provider((Provider) futureAppointmentConsentMessageApiProvider);

    this.remoteFutureAppointmentConsentMessageDataStoreProvider = RemoteFutureAppointmentConsentMessageDataStore_Factory.create(bindApiProvider);

    // Caches the remote data store in the same way, so every consumer in this component sees one
    // store built on the one cached API.
    this.bindRemoteDataStoreProvider = DoubleCheck.provider((Provider) remoteFutureAppointmentConsentMessageDataStoreProvider);

    // This factory is cached directly, without an interface binding in between.
    this.futureAppointmentConsentMessageFactoryProvider = DoubleCheck.provider(FutureAppointmentConsentMessageFactory_Factory.create(bindRemoteDataStoreProvider));

    // Each repository get creates a new API-model mapper, but the cached factory stays shared.
    this.futureAppointmentConsentMessageRepositoryProvider = FutureAppointmentConsentMessageRepository_Factory.create(futureAppointmentConsentMessageFactoryProvider, FutureAppointmentConsentMessageApiModelMapper_Factory.create());

    // Cached, so futureAppointmentConsentMessageRepository and the load use case both receive the
    // same repository instance.
    this.bindRepositoryProvider = DoubleCheck.provider((Provider) futureAppointmentConsentMessageRepositoryProvider);

    // Delegates to the conversation component on each get, with no local caching.
    this.conversationRepositoryProvider = new ConversationRepositoryProvider(conversationComponentApiParam);

    // The conversation use cases are unscoped and share the executor, the scheduler and the
    // conversation repository. Only the updates use case also takes networkProvider.
    this.declineConversationUseCaseProvider = DeclineConversationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, conversationRepositoryProvider);

    this.updateConversationUseCaseProvider = UpdateConversationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, conversationRepositoryProvider);

    this.conversationUpdatesUseCaseProvider = ConversationUpdatesUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, conversationRepositoryProvider, networkProvider);

    // The load use case reads through the cached repository binding, not the raw factory.
    this.loadFutureAppointmentConsentMessagesProvider = LoadFutureAppointmentConsentMessages_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindRepositoryProvider);

    // Argument order follows the view model constructor: decline, update, updates and load use
    // cases, then the consent-message mapper and the conversation update mapper, both created
    // fresh.
    this.futureAppointmentConsentMessageViewModelProvider = FutureAppointmentConsentMessageViewModel_Factory.create(declineConversationUseCaseProvider, updateConversationUseCaseProvider, conversationUpdatesUseCaseProvider, loadFutureAppointmentConsentMessagesProvider, FutureAppointmentConsentMessageMapper_Factory.create(), ConversationUpdateMapper_Factory.create());

    // Because of DoubleCheck, every lookup through the map below returns the same view model
    // instance for the life of this component.
    this.bindViewModelProvider = DoubleCheck.provider((Provider) futureAppointmentConsentMessageViewModelProvider);

    // The builder is sized for one entry; adding another ViewModel here means adding another put.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(FutureAppointmentConsentMessageViewModel.class, bindViewModelProvider)
        .build();

    // The view-model factory is cached too, so repeated calls return one factory that holds the
    // same map.
    this.futureAppointmentConsentMessageViewModelFactoryProvider = DoubleCheck.provider(FutureAppointmentConsentMessageViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

  }

  /**
   * Returns the cached repository, so repeated calls yield the same object.
   */
  @Override
  public IFutureAppointmentConsentMessageRepository futureAppointmentConsentMessageRepository() {
    return bindRepositoryProvider.get();
  }

  @Override
  public FutureAppointmentConsentMessageViewModelFactory futureAppointmentConsentMessageViewModelFactory(
      ) {
    return futureAppointmentConsentMessageViewModelFactoryProvider.get();
  }

  /**
   * Collects the two parent component APIs that initialize needs before the graph can be built.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private ConversationComponentApi conversationComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Rejects null immediately, so a missing parent is reported at the setter and not later
      // inside a provider.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder conversationComponentApi(ConversationComponentApi conversationComponentApi) {
      this.conversationComponentApi = Preconditions.checkNotNull(conversationComponentApi);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called, so
     * partial graphs are never built.
     */
    public FutureAppointmentConsentMessageComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(conversationComponentApi, ConversationComponentApi.class);
      return new DaggerFutureAppointmentConsentMessageComponent(appComponentApi, conversationComponentApi);
    }
  }

  /**
   * Adapts one app-component accessor to a Provider. checkNotNullFromComponent throws if the
   * parent returns null, and the same pattern repeats in the adapters below.
   */
  private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  /**
   * Reads the UI scheduler through the parent's UIExecutionThread accessor; the field holding this
   * adapter is also named UIExecutionThreadProvider.
   */
  private static class UiThreadSchedulerProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UiThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * Supplies the Apollo operation factory that the API uses to build its GraphQL calls.
   */
  private static class ApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  /**
   * Its result goes to both the API and the conversation updates use case.
   */
  private static class NetworkProviderProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    NetworkProviderProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  /**
   * The only adapter reading the conversation component; the three conversation use cases all
   * share it.
   */
  private static class ConversationRepositoryProvider implements Provider<IConversationRepository> {
    private final ConversationComponentApi conversationComponentApi;

    ConversationRepositoryProvider(ConversationComponentApi conversationComponentApi) {
      this.conversationComponentApi = conversationComponentApi;
    }

    @Override
    public IConversationRepository get() {
      return Preconditions.checkNotNullFromComponent(conversationComponentApi.conversationRepository());
    }
  }
}

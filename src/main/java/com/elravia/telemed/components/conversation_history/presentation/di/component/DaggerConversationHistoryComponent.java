/*
 * Wires the conversation history screen for Dagger: it builds a chain of providers from the parent
 * AppComponentApi down to view model factories, then injects them into
 * ConversationHistoryFragment. Data runs from the database to the live and archive caches, then to
 * the local data store, the data store factory, the repository, the use case and finally the view
 * model. The view model reaches the fragment only through a single-entry map handed to two view
 * model factories. Links wrapped in DoubleCheck hold one instance per component, while the other
 * links build a new object on each get. Builder has to receive the AppComponentApi before build.
 */
package com.elravia.telemed.components.conversation_history.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory;
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory_Factory;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.ConversationCardRelationMapper_Factory;
import com.elravia.telemed.components.conversation_history.data.ConversationHistoryRepository;
import com.elravia.telemed.components.conversation_history.data.ConversationHistoryRepository_Factory;
import com.elravia.telemed.components.conversation_history.data.cache.ConversationHistoryArchiveCache;
import com.elravia.telemed.components.conversation_history.data.cache.ConversationHistoryArchiveCache_Factory;
import com.elravia.telemed.components.conversation_history.data.cache.ConversationHistoryCache;
import com.elravia.telemed.components.conversation_history.data.cache.ConversationHistoryCache_Factory;
import com.elravia.telemed.components.conversation_history.data.cache.IConversationHistoryCache;
import com.elravia.telemed.components.conversation_history.data.mapper.ConversationCardApiModelMapper_Factory;
import com.elravia.telemed.components.conversation_history.data.source.ConversationHistoryDataStoreFactory;
import com.elravia.telemed.components.conversation_history.data.source.ConversationHistoryDataStoreFactory_Factory;
import com.elravia.telemed.components.conversation_history.data.source.IConversationHistoryDataStore;
import com.elravia.telemed.components.conversation_history.data.source.LocalConversationHistoryDataStore;
import com.elravia.telemed.components.conversation_history.data.source.LocalConversationHistoryDataStore_Factory;
import com.elravia.telemed.components.conversation_history.domain.interactor.GetConversationHistoriesUseCase;
import com.elravia.telemed.components.conversation_history.domain.interactor.GetConversationHistoriesUseCase_Factory;
import com.elravia.telemed.components.conversation_history.domain.repository.IConversationHistoryRepository;
import com.elravia.telemed.components.conversation_history.presentation.mapper.ConversationCardModelMapper_Factory;
import com.elravia.telemed.components.conversation_history.presentation.view.ConversationHistoryFragment;
import com.elravia.telemed.components.conversation_history.presentation.view.ConversationHistoryFragment_MembersInjector;
import com.elravia.telemed.components.conversation_history.presentation.view.ConversationHistoryListAdapter;
import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModel;
import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModelFactory;
import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModelFactory_Factory;
import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerConversationHistoryComponent implements ConversationHistoryComponent {
  /**
   * Kept after construction because injection reads analytics and the language manager from it on
   * every inject call.
   */
  private final AppComponentApi appComponentApi;

  /**
   * These fields are not final because initialize, not the constructor's field initializers,
   * assigns each provider; the shown code sets each of them only once.
   */
  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ConversationHistoryCache> conversationHistoryCacheProvider;

  private Provider<ConversationHistoryArchiveCache> conversationHistoryArchiveCacheProvider;

  private Provider<LocalConversationHistoryDataStore> localConversationHistoryDataStoreProvider;

  private Provider<IConversationHistoryDataStore> bindLocalConversationCardsDataStoreProvider;

  private Provider<ConversationHistoryDataStoreFactory> conversationHistoryDataStoreFactoryProvider;

  private Provider<IConversationHistoryCache> bindConversationsCacheProvider;

  private Provider<IConversationHistoryCache> bindConversationsArchiveCacheProvider;

  private Provider<ConversationHistoryRepository> conversationHistoryRepositoryProvider;

  private Provider<IConversationHistoryRepository> bindConversationsRepositoryProvider;

  private Provider<GetConversationHistoriesUseCase> getConversationHistoriesUseCaseProvider;

  private Provider<ConversationHistoryViewModel> conversationHistoryViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentDetailsViewModelFactory> appointmentDetailsViewModelFactoryProvider;

  private Provider<ConversationHistoryViewModelFactory> conversationHistoryViewModelFactoryProvider;

  /**
   * initialize has to run before any inject call, since every provider field stays null until
   * then.
   */
  private DaggerConversationHistoryComponent(AppComponentApi appComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam) {
    // These three adapters read from the parent component on each get and none of them caches, so
    // any scoping is up to the parent.
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIExecutionThreadProvider(appComponentApiParam);
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    // Order matters: each create call captures the current field value, so a provider has to be
    // assigned before a later line passes it on, or the later factory would hold null.
    this.conversationHistoryCacheProvider = ConversationHistoryCache_Factory.create(appointmentDatabaseProvider, ConversationCardRelationMapper_Factory.create());
    // DoubleCheck makes the cache a per-component singleton, and the raw cast lets a Provider of
    // the concrete cache serve as a Provider of IConversationHistoryCache.
    this.bindConversationsCacheProvider = DoubleCheck.provider((Provider) conversationHistoryCacheProvider);
    // The archive cache gets its own mapper factory and its own DoubleCheck, so it stays a
    // separate instance from the live cache even though both use the same database provider.
    this.conversationHistoryArchiveCacheProvider = ConversationHistoryArchiveCache_Factory.create(appointmentDatabaseProvider, ConversationCardRelationMapper_Factory.create());
    this.bindConversationsArchiveCacheProvider = DoubleCheck.provider((Provider) conversationHistoryArchiveCacheProvider);
    // Argument order decides which cache the data store treats as live and which as archived; both
    // have the same type, so a swap would still compile.
    this.localConversationHistoryDataStoreProvider = LocalConversationHistoryDataStore_Factory.create(bindConversationsCacheProvider, bindConversationsArchiveCacheProvider);
    this.bindLocalConversationCardsDataStoreProvider = DoubleCheck.provider((Provider) localConversationHistoryDataStoreProvider);
    // The data store factory is scoped too, so it and the data store it holds are shared by
    // everything in this component.
    this.conversationHistoryDataStoreFactoryProvider = DoubleCheck.provider(ConversationHistoryDataStoreFactory_Factory.create((Provider) bindLocalConversationCardsDataStoreProvider));
    // The repository factory itself is unscoped; the next line adds the DoubleCheck that makes the
    // bound IConversationHistoryRepository a single instance.
    this.conversationHistoryRepositoryProvider = ConversationHistoryRepository_Factory.create((Provider) conversationHistoryDataStoreFactoryProvider, ConversationCardApiModelMapper_Factory.create());
    this.bindConversationsRepositoryProvider = DoubleCheck.provider((Provider) conversationHistoryRepositoryProvider);
    // The use case and the view model are not wrapped, so each get yields a new use case and a new
    // view model, while the repository under them is shared.
    this.getConversationHistoriesUseCaseProvider = GetConversationHistoriesUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, (Provider) bindConversationsRepositoryProvider);
    this.conversationHistoryViewModelProvider = ConversationHistoryViewModel_Factory.create(getConversationHistoriesUseCaseProvider, ConversationCardModelMapper_Factory.create());
    // The map has exactly one entry, keyed by ConversationHistoryViewModel.class; no other view
    // model class has an entry in it.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(ConversationHistoryViewModel.class, (Provider) conversationHistoryViewModelProvider).build();
    // Both view model factories are scoped and read the same map, so they hand out the same view
    // model provider.
    this.appointmentDetailsViewModelFactoryProvider = DoubleCheck.provider(AppointmentDetailsViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.conversationHistoryViewModelFactoryProvider = DoubleCheck.provider(ConversationHistoryViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(ConversationHistoryFragment conversationHistoryFragment) {
    injectConversationHistoryFragment(conversationHistoryFragment);
  }

  /**
   * The steps follow the class hierarchy: the base fragment's details view model factory is set
   * first, then the conversation history fields. Analytics and the adapter's language manager are
   * fetched from the parent component at each injection, and a null from it throws a
   * NullPointerException instead of leaving a field empty.
   */
  private ConversationHistoryFragment injectConversationHistoryFragment(ConversationHistoryFragment instance) {
    BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, appointmentDetailsViewModelFactoryProvider.get());
    ConversationHistoryFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponentApi.analytics()));
    ConversationHistoryFragment_MembersInjector.injectViewModelFactory(instance, conversationHistoryViewModelFactoryProvider.get());
    ConversationHistoryFragment_MembersInjector.injectConversationHistoryListAdapter(instance, conversationHistoryListAdapter());
    return instance;
  }

  /**
   * Nothing is cached here: each inject call builds a new adapter for the fragment.
   */
  private ConversationHistoryListAdapter conversationHistoryListAdapter() {
    return new ConversationHistoryListAdapter(Preconditions.checkNotNullFromComponent(appComponentApi.femiLanguageManager()));
  }

  /**
   * Adapts AppComponentApi.workThreadExecutor to a Provider, so the factories in initialize can
   * take it like any other dependency.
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
   * Follows the same pattern as WorkThreadExecutorProvider, here for the UI-thread scheduler; a
   * null from the parent fails at get time.
   */
  private static class UIExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * Both caches read the database through this one adapter, so they share whatever database the
   * parent returns.
   */
  private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  /**
   * Holds the single required dependency until build; this is the only way to create the
   * component, since its constructor is private.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    /**
     * Rejects null right away with a NullPointerException; calling it again replaces the earlier
     * value.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponentApi was never set, so a missing parent fails
     * here and not later inside a provider.
     */
    public ConversationHistoryComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerConversationHistoryComponent(appComponentApi);
    }
  }
}

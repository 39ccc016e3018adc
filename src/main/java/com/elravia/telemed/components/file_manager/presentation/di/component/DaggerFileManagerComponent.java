/*
 * Wires the file-manager feature's object graph for Dagger, drawing every platform and core
 * dependency from an AppComponentApi passed in through the Builder. The constructor runs
 * initialize once, which chains providers from network and database access through API, cache,
 * data stores and repository up to the metadata view model and its factory. Wrapped singletons are
 * cached per component instance, so every accessor method below returns the same repository, file
 * manager and view-model factory each time. The upload-limits use case is the exception: each call
 * assembles a fresh one.
 */
package com.elravia.telemed.components.file_manager.presentation.di.component;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.FileMetaDataFragmentMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.file_manager.data.FileManagerRepository;
import com.elravia.telemed.components.file_manager.data.FileManagerRepository_Factory;
import com.elravia.telemed.components.file_manager.data.cache.FileManagerCache;
import com.elravia.telemed.components.file_manager.data.cache.FileManagerCache_Factory;
import com.elravia.telemed.components.file_manager.data.cache.IFileManagerCache;
import com.elravia.telemed.components.file_manager.data.cache.mapper.DownloadFileEntityMapper_Factory;
import com.elravia.telemed.components.file_manager.data.cache.mapper.UploadFileEntityMapper_Factory;
import com.elravia.telemed.components.file_manager.data.mapper.DownloadFileApiModelMapper_Factory;
import com.elravia.telemed.components.file_manager.data.mapper.UploadFileApiModelMapper_Factory;
import com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper.AttachmentsApiMapper_Factory;
import com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper.GetUploadFileSizeLimitQueryDataMapper_Factory;
import com.elravia.telemed.components.file_manager.data.network.FileManagerApi;
import com.elravia.telemed.components.file_manager.data.network.FileManagerApi_Factory;
import com.elravia.telemed.components.file_manager.data.network.IFileManagerApi;
import com.elravia.telemed.components.file_manager.data.source.FileManagerDataStoreFactory;
import com.elravia.telemed.components.file_manager.data.source.FileManagerDataStoreFactory_Factory;
import com.elravia.telemed.components.file_manager.data.source.FileManagerLocalDataStore;
import com.elravia.telemed.components.file_manager.data.source.FileManagerLocalDataStore_Factory;
import com.elravia.telemed.components.file_manager.data.source.FileManagerRemoteDataStore;
import com.elravia.telemed.components.file_manager.data.source.FileManagerRemoteDataStore_Factory;
import com.elravia.telemed.components.file_manager.data.source.IFileManagerDataStore;
import com.elravia.telemed.components.file_manager.data.utils.FileManager;
import com.elravia.telemed.components.file_manager.data.utils.FileManager_Factory;
import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.components.file_manager.domain.interactor.GetUploadLimitsUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.ListenFileMetaDataByAppointmentIdUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.ListenFileMetaDataByAppointmentIdUseCase_Factory;
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper_Factory;
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModel;
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModelFactory;
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModelFactory_Factory;
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModel_Factory;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerFileManagerComponent extends FileManagerComponent {
    /**
     * Kept after construction because getUploadLimitsUseCase reads the executor, scheduler and
     * content resolver straight from it on every call instead of going through the adapter
     * providers.
     */
    private final AppComponentApi appComponentApi;

    private Provider<NetworkProvider> networkProvider;

    private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

    /**
     * Unwrapped factory provider: each get() builds a new API object, so consumers reach it only
     * through the cached bindFileManagerApiProvider.
     */
    private Provider<FileManagerApi> fileManagerApiProvider;

    /**
     * Cached wrapper exposing the single FileManagerApi instance under its interface type; the
     * remote data store receives this one, not the raw factory.
     */
    private Provider<IFileManagerApi> bindFileManagerApiProvider;

    private Provider<FileManagerRemoteDataStore> fileManagerRemoteDataStoreProvider;

    private Provider<IFileManagerDataStore> bindFileManagerRemoteDataStoreProvider;

    private Provider<AppointmentDatabase> appointmentDatabaseProvider;

    private Provider<RoomQueryFactory> roomQueryFactoryProvider;

    private Provider<FileManagerCache> fileManagerCacheProvider;

    private Provider<IFileManagerCache> bindFileManagerCacheProvider;

    private Provider<FileManagerLocalDataStore> fileManagerLocalDataStoreProvider;

    private Provider<IFileManagerDataStore> bindFileManagerLocalDataStoreProvider;

    /**
     * Left uncached, but its only consumer is the cached repository, which asks for it once when
     * that repository is first built.
     */
    private Provider<FileManagerDataStoreFactory> fileManagerDataStoreFactoryProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<ContentResolver> contentResolverProvider;

    private Provider<FileManager> fileManagerProvider;

    private Provider<Context> contextProvider;

    private Provider<IFileManager> bindFileManagerProvider;

    private Provider<FileManagerRepository> fileManagerRepositoryProvider;

    private Provider<IFileManagerRepository> bindFileManagerRepositoryProvider;

    private Provider<WorkThreadExecutor> workThreadExecutorProvider;

    /**
     * Supplies the IO scheduler that the metadata use case is constructed with; the field name
     * matches the parent's IOExecutionThread accessor, not the type.
     */
    private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

    private Provider<ListenFileMetaDataByAppointmentIdUseCase> listenFileMetaDataByAppointmentIdUseCaseProvider;

    private Provider<FileMetaDataViewModel> fileMetaDataViewModelProvider;

    /**
     * Cached wrapper around the view-model factory provider, so every lookup through the map
     * yields the same FileMetaDataViewModel for the lifetime of this component.
     */
    private Provider<ViewModel> provideAttachmentsViewModelProvider;

    /**
     * Map from view-model class to its provider, consumed by FileMetaDataViewModelFactory; it
     * holds exactly one entry, for FileMetaDataViewModel.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<FileMetaDataViewModelFactory> fileMetaDataViewModelFactoryProvider;

    /**
     * Only the Builder can call this, which guarantees appComponentApiParam has already been
     * checked as non-null.
     */
    private DaggerFileManagerComponent(AppComponentApi appComponentApiParam) {
        this.appComponentApi = appComponentApiParam;
        initialize(appComponentApiParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each create call reads the provider fields at that moment, so a
     * field passed before its own assignment would be handed over as null. The raw Provider casts
     * let a cached provider of a concrete class be stored in a field typed by its interface.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentApi appComponentApiParam) {
        this.networkProvider = new NetworkProviderProvider(appComponentApiParam);
        this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
        // The three mapper providers are created inline and left uncached, so each new
        // FileManagerApi gets fresh mapper instances; since the API itself is cached, that happens
        // once.
        this.fileManagerApiProvider = FileManagerApi_Factory.create(this.networkProvider, apolloOperationFactoryProvider, GetUploadFileSizeLimitQueryDataMapper_Factory.create(), AttachmentsApiMapper_Factory.create(), FileMetaDataFragmentMapper_Factory.create());
        this.bindFileManagerApiProvider = DoubleCheck.provider((Provider) fileManagerApiProvider);
        this.fileManagerRemoteDataStoreProvider = FileManagerRemoteDataStore_Factory.create(bindFileManagerApiProvider);
        this.bindFileManagerRemoteDataStoreProvider = DoubleCheck.provider((Provider) fileManagerRemoteDataStoreProvider);
        this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
        this.roomQueryFactoryProvider = new RoomQueryFactoryProvider(appComponentApiParam);
        // The cache depends on the parent's appointment database and Room query factory plus three
        // fresh entity mappers; it is cached on the next line, so the database is requested from
        // the parent only on first use.
        this.fileManagerCacheProvider = FileManagerCache_Factory.create(appointmentDatabaseProvider, UploadFileEntityMapper_Factory.create(), DownloadFileEntityMapper_Factory.create(), FileMetaDataEntityMapper_Factory.create(), roomQueryFactoryProvider);
        this.bindFileManagerCacheProvider = DoubleCheck.provider((Provider) fileManagerCacheProvider);
        this.fileManagerLocalDataStoreProvider = FileManagerLocalDataStore_Factory.create(bindFileManagerCacheProvider);
        this.bindFileManagerLocalDataStoreProvider = DoubleCheck.provider((Provider) fileManagerLocalDataStoreProvider);
        // Receives both the cached remote and local stores, so the repository's data-store factory
        // chooses between two shared instances rather than building new ones.
        this.fileManagerDataStoreFactoryProvider = FileManagerDataStoreFactory_Factory.create(bindFileManagerRemoteDataStoreProvider, bindFileManagerLocalDataStoreProvider);
        this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponentApiParam);
        this.contentResolverProvider = new ContentResolverProvider(appComponentApiParam);
        this.contextProvider = new ContextProvider(appComponentApiParam);
        // FileManager is built from shared preferences, the content resolver and the context, all
        // pulled lazily from the parent through the adapter classes below.
        this.fileManagerProvider = FileManager_Factory.create(sharedPreferencesProvider, contentResolverProvider, contextProvider);
        this.bindFileManagerProvider = DoubleCheck.provider((Provider) fileManagerProvider);
        // The repository depends on the data-store factory, three API-model mappers and the cached
        // file manager; caching it on the next line makes it the single repository shared by the
        // use cases and by the fileManagerRepository accessor.
        this.fileManagerRepositoryProvider = FileManagerRepository_Factory.create(fileManagerDataStoreFactoryProvider, FileMetaDataApiModelMapper_Factory.create(), UploadFileApiModelMapper_Factory.create(), DownloadFileApiModelMapper_Factory.create(), bindFileManagerProvider);
        this.bindFileManagerRepositoryProvider = DoubleCheck.provider((Provider) fileManagerRepositoryProvider);
        this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
        this.IOExecutionThreadProvider = new IOWorkThreadSchedulerProvider(appComponentApiParam);

        // Left uncached: a new use case is built only when a new FileMetaDataViewModel is created,
        // which the wrapper on the line after the next limits to once per component.
        this.listenFileMetaDataByAppointmentIdUseCaseProvider = ListenFileMetaDataByAppointmentIdUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindFileManagerRepositoryProvider);
        this.fileMetaDataViewModelProvider = FileMetaDataViewModel_Factory.create(listenFileMetaDataByAppointmentIdUseCaseProvider, FileMetaDataMapper_Factory.create());

        this.provideAttachmentsViewModelProvider = DoubleCheck.provider((Provider) fileMetaDataViewModelProvider);
        // builder(1) sizes the map for its single entry; adding another view model means raising
        // this count and adding a put for it.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
                .put(FileMetaDataViewModel.class, provideAttachmentsViewModelProvider)
                .build();
        // The factory is cached, so fileMetaDataViewModelFactory always returns the same instance
        // holding the same view-model map.
        this.fileMetaDataViewModelFactoryProvider = DoubleCheck.provider(FileMetaDataViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public IFileManagerRepository fileManagerRepository() {
        return bindFileManagerRepositoryProvider.get();
    }

    @Override
    public GetUploadLimitsUseCase getUploadLimitsUseCase() {
        return new GetUploadLimitsUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()),
                Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread()),
                bindFileManagerRepositoryProvider.get(),
                Preconditions.checkNotNullFromComponent(appComponentApi.contentResolver()),
                bindFileManagerProvider.get());
    }

    @Override
    public FileMetaDataViewModelFactory fileMetaDataViewModelFactory() {
        return fileMetaDataViewModelFactoryProvider.get();
    }

    @Override
    public IFileManager fileManager() {
        return bindFileManagerProvider.get();
    }

    /**
     * Collects the one required dependency; build may be called more than once, and each call
     * yields an independent component with its own cached singletons.
     */
    public static final class Builder {
        private AppComponentApi appComponentApi;

        private Builder() {
        }

        public Builder appComponentApi(AppComponentApi appComponentApi) {
            // Rejects null immediately with NullPointerException, so a missing parent is caught
            // here rather than inside a later provider call.
            this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
            return this;
        }

        /**
         * Throws IllegalStateException if appComponentApi was never set, before any providers are
         * wired.
         */
        public FileManagerComponent build() {
            Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
            return new DaggerFileManagerComponent(appComponentApi);
        }
    }

    /**
     * Adapts the parent's networkProvider accessor to a Provider; it caches nothing, so every
     * get() asks the parent again and the parent decides whether the instance is shared.
     */
    private static class NetworkProviderProvider implements Provider<NetworkProvider> {
        private final AppComponentApi appComponentApi;

        NetworkProviderProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public NetworkProvider get() {
            // A null from the parent becomes a NullPointerException here, at the point of use,
            // rather than a null passed deeper into the API.
            return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
        }
    }

    /**
     * Feeds FileManagerApi with the Apollo operation factory from the parent, fetched anew on
     * every get().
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
     * Only the cached FileManagerCache asks this provider, so the parent's database accessor is
     * reached once per component.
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
     * Paired with the database provider when building the cache; same lazy, uncached lookup.
     */
    private static class RoomQueryFactoryProvider implements Provider<RoomQueryFactory> {
        private final AppComponentApi appComponentApi;

        RoomQueryFactoryProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public RoomQueryFactory get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
        }
    }

    /**
     * Used only to build FileManager; a null from the parent fails at that construction.
     */
    private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
        private final AppComponentApi appComponentApi;

        SharedPreferencesProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.sharedPreferences());
        }
    }

    /**
     * Serves FileManager construction; getUploadLimitsUseCase bypasses this adapter and calls the
     * parent's contentResolver accessor directly.
     */
    private static class ContentResolverProvider implements Provider<ContentResolver> {
        private final AppComponentApi appComponentApi;

        ContentResolverProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ContentResolver get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.contentResolver());
        }
    }

    /**
     * Supplies the context to FileManager at its single cached construction.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponentApi appComponentApi;

        ContextProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.context());
        }
    }

    /**
     * Used by the metadata use case; getUploadLimitsUseCase reads the same parent accessor
     * directly instead.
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
     * Wraps the parent's IOExecutionThread accessor, whose result is typed IOWorkThreadScheduler,
     * for the metadata use case.
     */
    private static class IOWorkThreadSchedulerProvider implements Provider<IOWorkThreadScheduler> {
        private final AppComponentApi appComponentApi;

        IOWorkThreadSchedulerProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IOWorkThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
        }
    }
}

/*
 * Builds and holds the object graph for service configuration updates from three upstream
 * component interfaces, and exposes one ServiceConfigUpdateManager and one
 * IServiceUpdateRepository per component instance. The Builder collects the upstream interfaces
 * and checks that all three are present. The constructor then wires every provider once in
 * initialize; objects are created lazily on first get(). Data comes from an Apollo-based API and a
 * Room-backed cache, each wrapped in a data store, and both stores feed a data store factory that
 * feeds the repository. The repository backs a flow use case, which the manager combines with two
 * appointment refresh use cases and a user type provider.
 */
package com.elravia.telemed.components.service_update.presentation.di.component;

import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository;
import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshApptsBelongToServiceUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshApptsBelongToServiceUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshUpcomingApptsBelongToServiceUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshUpcomingApptsBelongToServiceUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository;
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.service_update.data.ServiceUpdateRepository;
import com.elravia.telemed.components.service_update.data.ServiceUpdateRepository_Factory;
import com.elravia.telemed.components.service_update.data.cache.IServiceUpdateCache;
import com.elravia.telemed.components.service_update.data.cache.ServiceUpdateCache;
import com.elravia.telemed.components.service_update.data.cache.ServiceUpdateCache_Factory;
import com.elravia.telemed.components.service_update.data.network.IServiceUpdateApi;
import com.elravia.telemed.components.service_update.data.network.ServiceUpdateApi;
import com.elravia.telemed.components.service_update.data.network.ServiceUpdateApi_Factory;
import com.elravia.telemed.components.service_update.data.source.IServiceUpdateDataStore;
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateDataStoreFactory;
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateDataStoreFactory_Factory;
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateLocalDataStore;
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateLocalDataStore_Factory;
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateRemoteDataStore;
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateRemoteDataStore_Factory;
import com.elravia.telemed.components.service_update.domain.interactor.FlowServiceConfigUpdateUseCase;
import com.elravia.telemed.components.service_update.domain.interactor.FlowServiceConfigUpdateUseCase_Factory;
import com.elravia.telemed.components.service_update.domain.repository.IServiceUpdateRepository;
import com.elravia.telemed.components.service_update.presentation.manager.ServiceConfigUpdateManager;
import com.elravia.telemed.components.service_update.presentation.manager.ServiceConfigUpdateManager_Factory;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

/**
 * Covers the raw Provider casts in initialize, where a provider of a concrete class is rebound as
 * a provider of its interface.
 */
@SuppressWarnings("unchecked")
public final class DaggerServiceUpdateComponent extends ServiceUpdateComponent {

    /**
     * Adapter that asks AppComponentApi for the database on every get(); nothing is cached at this
     * level.
     */
    private Provider<AppointmentDatabase> appointmentDatabaseProvider;

    private Provider<RoomQueryFactory> roomQueryFactoryProvider;

    /**
     * Unscoped, so each get() builds a new ServiceUpdateCache. It is read only through
     * bindServiceUpdateCacheProvider, which keeps a single instance.
     */
    private Provider<ServiceUpdateCache> serviceUpdateCacheProvider;

    /**
     * Single-instance view of the cache, typed as the interface; the local data store receives
     * this provider, not the concrete one.
     */
    private Provider<IServiceUpdateCache> bindServiceUpdateCacheProvider;

    private Provider<ServiceUpdateLocalDataStore> serviceUpdateLocalDataStoreProvider;

    /**
     * Both bind...DataStoreProvider fields share the IServiceUpdateDataStore type. They are kept
     * apart only by which field is passed in which position to the data store factory, so swapping
     * them at that call would swap local and remote without a compile error.
     */
    private Provider<IServiceUpdateDataStore> bindServiceUpdateLocalDataStoreProvider;

    private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

    private Provider<ServiceUpdateApi> serviceUpdateApiProvider;

    private Provider<IServiceUpdateApi> bindServiceUpdateApiProvider;

    private Provider<ServiceUpdateRemoteDataStore> serviceUpdateRemoteDataStoreProvider;

    private Provider<IServiceUpdateDataStore> bindServiceUpdateRemoteDataStoreProvider;

    private Provider<ServiceUpdateDataStoreFactory> serviceUpdateDataStoreFactoryProvider;

    private Provider<ServiceUpdateRepository> serviceUpdateRepositoryProvider;

    /**
     * Shared by serviceUpdateRepository() and the flow use case, so both work with the same
     * repository instance.
     */
    private Provider<IServiceUpdateRepository> bindServiceUpdateRepositoryProvider;

    private Provider<SocketThreadExecutor> socketThreadExecutorProvider;

    /**
     * Supplies the UI scheduler to all three use cases built in initialize.
     */
    private Provider<UIThreadScheduler> UIExecutionThreadProvider;

    private Provider<FlowServiceConfigUpdateUseCase> flowServiceConfigUpdateUseCaseProvider;

    private Provider<WorkThreadExecutor> workThreadExecutorProvider;

    private Provider<IAppointmentCardRepository> appointmentCardRepositoryProvider;

    private Provider<RefreshApptsBelongToServiceUseCase> refreshApptsBelongToServiceUseCaseProvider;

    private Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider;

    private Provider<RefreshUpcomingApptsBelongToServiceUseCase>
            refreshUpcomingApptsBelongToServiceUseCaseProvider;

    private Provider<UserTypeProvider> userTypeProvider;

    /**
     * Scoped: the manager, and the use cases it depends on, are built once, on the first
     * serviceConfigUpdateManager() call.
     */
    private Provider<ServiceConfigUpdateManager> serviceConfigUpdateManagerProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected missing
     * dependencies.
     */
    private DaggerServiceUpdateComponent(AppComponentApi appComponentApiParam,
            AppointmentListComponentApi appointmentListComponentApiParam,
            UpcomingAppointmentComponentApi upcomingAppointmentComponentApiParam) {

        initialize(appComponentApiParam, appointmentListComponentApiParam,
                upcomingAppointmentComponentApiParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every provider field in dependency order. Each factory keeps the provider object it
     * is handed, so a field must be set before any later statement passes it. A field passed while
     * still null would leave that factory without a provider, and it would fail on its first
     * get().
     */
    private void initialize(final AppComponentApi appComponentApiParam,
            final AppointmentListComponentApi appointmentListComponentApiParam,
            final UpcomingAppointmentComponentApi upcomingAppointmentComponentApiParam) {

        this.appointmentDatabaseProvider = new AppComponentAppointmentDatabaseProvider(
                appComponentApiParam);

        this.roomQueryFactoryProvider = new AppComponentRoomQueryFactoryProvider(appComponentApiParam);

        // The mapper takes no inputs, so its factory is created inline rather than kept in a
        // field.
        this.serviceUpdateCacheProvider = ServiceUpdateCache_Factory.create(
                appointmentDatabaseProvider, roomQueryFactoryProvider,
                ServiceConfigEmbeddedMapper_Factory.create());


        // A Provider<ServiceUpdateCache> cannot be assigned to Provider<IServiceUpdateCache> under
        // Java generics, so the raw type is wrapped. DoubleCheck memoizes: the first get() builds
        // the cache from the database, query factory and mapper, and every later get() on this
        // component returns that same object.
        this.bindServiceUpdateCacheProvider = DoubleCheck.provider((Provider) serviceUpdateCacheProvider);

        this.serviceUpdateLocalDataStoreProvider = ServiceUpdateLocalDataStore_Factory.create(
                bindServiceUpdateCacheProvider);


        // Same pattern: one local data store per component, built around the single cache.
        this.bindServiceUpdateLocalDataStoreProvider = DoubleCheck.provider((Provider) 
                serviceUpdateLocalDataStoreProvider);

        this.apolloOperationFactoryProvider = new AppComponentApolloOperationFactoryProvider(
                appComponentApiParam);

        this.serviceUpdateApiProvider = ServiceUpdateApi_Factory.create(apolloOperationFactoryProvider);


        // One ServiceUpdateApi per component, built from the Apollo operation factory fetched on
        // first use.
        this.bindServiceUpdateApiProvider = DoubleCheck.provider((Provider) serviceUpdateApiProvider);

        this.serviceUpdateRemoteDataStoreProvider = ServiceUpdateRemoteDataStore_Factory.create(
                bindServiceUpdateApiProvider);


        this.bindServiceUpdateRemoteDataStoreProvider = DoubleCheck.provider((Provider) 
                serviceUpdateRemoteDataStoreProvider);

        // Not scoped itself, but it is reached only through the scoped repository, so one factory
        // is built per component.
        this.serviceUpdateDataStoreFactoryProvider = ServiceUpdateDataStoreFactory_Factory.create(
                bindServiceUpdateLocalDataStoreProvider, bindServiceUpdateRemoteDataStoreProvider);


        this.serviceUpdateRepositoryProvider = ServiceUpdateRepository_Factory.create(
                serviceUpdateDataStoreFactoryProvider, ServiceConfigApiModelMapper_Factory.create());


        // Memoized like the cache, so the repository and its data store factory are created once.
        this.bindServiceUpdateRepositoryProvider = DoubleCheck.provider((Provider) 
                serviceUpdateRepositoryProvider);

        this.socketThreadExecutorProvider = new AppComponentSocketThreadExecutorProvider(
                appComponentApiParam);

        this.UIExecutionThreadProvider = new AppComponentUIExecutionThreadProvider(
                appComponentApiParam);

        // Unscoped: each get() makes a new use case around the single repository, with the socket
        // executor and UI scheduler as its other arguments.
        this.flowServiceConfigUpdateUseCaseProvider = FlowServiceConfigUpdateUseCase_Factory.create(
                bindServiceUpdateRepositoryProvider, socketThreadExecutorProvider,
                UIExecutionThreadProvider);

        this.workThreadExecutorProvider = new AppComponentWorkThreadExecutorProvider(
                appComponentApiParam);

        this.appointmentCardRepositoryProvider =
                new AppointmentListComponentAppointmentCardRepositoryProvider(
                        appointmentListComponentApiParam);

        // Both refresh use cases share the work executor and UI scheduler providers. Only the
        // repository differs, and each repository is taken from a different upstream component.
        this.refreshApptsBelongToServiceUseCaseProvider = RefreshApptsBelongToServiceUseCase_Factory.create(
                workThreadExecutorProvider, UIExecutionThreadProvider,
                appointmentCardRepositoryProvider);

        this.upcomingAppointmentRepositoryProvider =
                new UpcomingAppointmentComponentUpcomingAppointmentRepositoryProvider(
                        upcomingAppointmentComponentApiParam);

        this.refreshUpcomingApptsBelongToServiceUseCaseProvider =
                RefreshUpcomingApptsBelongToServiceUseCase_Factory.create(workThreadExecutorProvider,
                        UIExecutionThreadProvider, upcomingAppointmentRepositoryProvider);

        this.userTypeProvider = new AppComponentUserTypeProvider(appComponentApiParam);

        // Outermost scoped binding. Because of this DoubleCheck, the three use cases and the user
        // type provider are requested once, when the first manager is built, and then reused for
        // the life of the component.
        this.serviceConfigUpdateManagerProvider = DoubleCheck.provider(
                ServiceConfigUpdateManager_Factory.create(flowServiceConfigUpdateUseCaseProvider,
                        refreshApptsBelongToServiceUseCaseProvider,
                        refreshUpcomingApptsBelongToServiceUseCaseProvider, userTypeProvider));
    }


    /**
     * Returns the same manager on every call to this component; a component built from a new
     * Builder gets its own.
     */
    @Override
    public ServiceConfigUpdateManager serviceConfigUpdateManager() {
        return this.serviceConfigUpdateManagerProvider.get();
    }

    /**
     * Returns the same repository object that the manager's flow use case was given.
     */
    @Override
    public IServiceUpdateRepository serviceUpdateRepository() {
        return this.bindServiceUpdateRepositoryProvider.get();
    }

    /**
     * Each adapter forwards get() to one upstream accessor on every call, without caching.
     * checkNotNullFromComponent throws NullPointerException if the upstream returns null, so a
     * missing upstream binding fails at first use, not at build().
     */
    private static class AppComponentApolloOperationFactoryProvider
            implements Provider<ApolloOperationFactory> {

        private final AppComponentApi appComponentApi;

        AppComponentApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ApolloOperationFactory get() {
            return checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
        }
    }

    /**
     * Read only by FlowServiceConfigUpdateUseCase; a fresh lookup happens for each use case built.
     */
    private static class AppComponentSocketThreadExecutorProvider
            implements Provider<SocketThreadExecutor> {

        private final AppComponentApi appComponentApi;

        AppComponentSocketThreadExecutorProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public SocketThreadExecutor get() {
            return checkNotNullFromComponent(appComponentApi.socketThreadExecutor());
        }
    }

    /**
     * Shared by both refresh use cases.
     */
    private static class AppComponentWorkThreadExecutorProvider
            implements Provider<WorkThreadExecutor> {

        private final AppComponentApi appComponentApi;

        AppComponentWorkThreadExecutorProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public WorkThreadExecutor get() {
            return checkNotNullFromComponent(appComponentApi.workThreadExecutor());
        }
    }

    /**
     * Forwards to the accessor on AppComponentApi that returns the UI scheduler.
     */
    private static class AppComponentUIExecutionThreadProvider
            implements Provider<UIThreadScheduler> {

        private final AppComponentApi appComponentApi;

        AppComponentUIExecutionThreadProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UIThreadScheduler get() {
            return checkNotNullFromComponent(appComponentApi.UIExecutionThread());
        }
    }

    /**
     * Only the cache needs this, and because the cache is scoped, it is fetched once per
     * component.
     */
    private static class AppComponentRoomQueryFactoryProvider
            implements Provider<RoomQueryFactory> {

        private final AppComponentApi appComponentApi;

        AppComponentRoomQueryFactoryProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public RoomQueryFactory get() {
            return checkNotNullFromComponent(appComponentApi.roomQueryFactory());
        }
    }

    /**
     * Also used only by the scoped cache, so the database is requested once per component.
     */
    private static class AppComponentAppointmentDatabaseProvider
            implements Provider<AppointmentDatabase> {

        private final AppComponentApi appComponentApi;

        AppComponentAppointmentDatabaseProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public AppointmentDatabase get() {
            return checkNotNullFromComponent(appComponentApi.appointmentDatabase());
        }
    }

    /**
     * Looked up once, when the scoped manager is first built.
     */
    private static class AppComponentUserTypeProvider
            implements Provider<UserTypeProvider> {

        private final AppComponentApi appComponentApi;

        AppComponentUserTypeProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UserTypeProvider get() {
            return checkNotNullFromComponent(appComponentApi.userTypeProvider());
        }
    }

    /**
     * Reads from the appointment list component rather than AppComponentApi, and feeds
     * RefreshApptsBelongToServiceUseCase.
     */
    private static class AppointmentListComponentAppointmentCardRepositoryProvider
            implements Provider<IAppointmentCardRepository> {

        private final AppointmentListComponentApi appointmentListComponentApi;

        AppointmentListComponentAppointmentCardRepositoryProvider(
                AppointmentListComponentApi appointmentListComponentApi) {

            this.appointmentListComponentApi = appointmentListComponentApi;
        }

        @Override
        public IAppointmentCardRepository get() {
            return checkNotNullFromComponent(
                    appointmentListComponentApi.appointmentCardRepository());
        }
    }


    /**
     * Feeds RefreshUpcomingApptsBelongToServiceUseCase from the upcoming appointment component.
     */
    private static class UpcomingAppointmentComponentUpcomingAppointmentRepositoryProvider
            implements Provider<IUpcomingAppointmentRepository> {

        private final UpcomingAppointmentComponentApi upcomingAppointmentComponentApi;

        UpcomingAppointmentComponentUpcomingAppointmentRepositoryProvider(
                UpcomingAppointmentComponentApi upcomingAppointmentComponentApi) {

            this.upcomingAppointmentComponentApi = upcomingAppointmentComponentApi;
        }

        @Override
        public IUpcomingAppointmentRepository get() {
            return checkNotNullFromComponent(
                    upcomingAppointmentComponentApi.upcomingAppointmentRepository());
        }
    }

    /**
     * Collects the three upstream interfaces in any order. A setter may be called again, and the
     * last value wins.
     */
    public static final class Builder {

        private AppComponentApi appComponentApi;

        private AppointmentListComponentApi appointmentListComponentApi;

        private UpcomingAppointmentComponentApi upcomingAppointmentComponentApi;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException at once, so a null never reaches build().
         */
        public Builder appComponentApi(AppComponentApi appComponentApi) {
            this.appComponentApi = checkNotNull(appComponentApi);
            return this;
        }

        public Builder appointmentListComponentApi(
                AppointmentListComponentApi appointmentListComponentApi) {

            // Same null rejection as appComponentApi.
            this.appointmentListComponentApi = checkNotNull(appointmentListComponentApi);
            return this;
        }

        public Builder upcomingAppointmentComponentApi(
                UpcomingAppointmentComponentApi upcomingAppointmentComponentApi) {

            // Same null rejection as appComponentApi.
            this.upcomingAppointmentComponentApi = checkNotNull(upcomingAppointmentComponentApi);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when a setter was never called. For
         * example, setting only appComponentApi fails at the second check. Each successful call
         * returns a new, independent component with its own scoped instances.
         */
        public ServiceUpdateComponent build() {
            checkBuilderRequirement(appComponentApi, AppComponentApi.class);
            checkBuilderRequirement(appointmentListComponentApi, AppointmentListComponentApi.class);
            checkBuilderRequirement(upcomingAppointmentComponentApi,
                    UpcomingAppointmentComponentApi.class);
            return new DaggerServiceUpdateComponent(appComponentApi, appointmentListComponentApi,
                    upcomingAppointmentComponentApi);
        }
    }
}

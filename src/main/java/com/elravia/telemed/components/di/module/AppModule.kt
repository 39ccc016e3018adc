/*
 * Builds the app-wide Dagger object graph: Android handles, one thread executor per kind of work,
 * the Room appointment database, a shared OkHttpClient, two Apollo clients, the JWT refresh
 * handler, operation runners and notification managers. The server and websocket endpoints are
 * read from SharedPreferences and passed to the Apollo clients, Retrofit, the media downloader and
 * the websocket wrapper. Every network client is built on the one OkHttpClient, which carries the
 * session manager. The socket Apollo client is injected through a Provider, so it is only built
 * when a consumer first calls get(). From then on, its JWT header holds the token present at that
 * moment.
 */
package com.elravia.telemed.components.di.module

import android.app.Application
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.room.Room
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionConnectionParams
import com.apollographql.apollo.subscription.SubscriptionTransport
import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.file_manager.data.network.retrofit.RetrofitLoader
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.notifications.data.INotificationManager
import com.elravia.telemed.components.notifications.data.PushNotificationManager
import com.elravia.telemed.components.utils.ArgumentProvider
import com.elravia.telemed.core.ClientTypeProvider
import com.elravia.telemed.core.GlobalErrorConsumer
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.SessionManager
import com.elravia.telemed.core.SessionManagerDelegate
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import com.elravia.telemed.core.base.data.executor.apollo.ApolloJobExecutor
import com.elravia.telemed.core.base.data.executor.http.OkHttpJobExecutor
import com.elravia.telemed.core.base.data.executor.jwt_update.JwtUpdateJobThreadExecutor
import com.elravia.telemed.core.base.data.executor.room.RoomJobExecutor
import com.elravia.telemed.core.base.data.executor.socket.SocketJobExecutor
import com.elravia.telemed.core.base.data.executor.work.WorkJobExecutor
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProviderImpl
import com.elravia.telemed.core.base.domain.executor.apollo.ApolloThreadExecutor
import com.elravia.telemed.core.base.domain.executor.jwt_update.JwtUpdateThreadExecutor
import com.elravia.telemed.core.base.domain.executor.okhttp.OkHttpThreadExecutor
import com.elravia.telemed.core.base.domain.executor.room.RoomThreadExecutor
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.core.base.presentation.scheduler.ui.UIJobScheduler
import com.elravia.telemed.core.base.presentation.scheduler.work.IOJobSchedulerIO
import com.elravia.telemed.core.connection.FemiApolloClient
import com.elravia.telemed.core.connection.NoConnectionInterceptor
import com.elravia.telemed.core.connection.HeaderKeys
import com.elravia.telemed.core.connection.subscriptions.ISubscriptionsWebSocket
import com.elravia.telemed.core.connection.subscriptions.SubscriptionsWebSocketWrapper
import com.elravia.telemed.core.download.MediaDownloader
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.network.CoroutineApolloOperationRunner
import com.elravia.telemed.core.network.CoroutineOperationRunner
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner
import com.elravia.telemed.core.network.JwtUpdateHandler
import com.elravia.telemed.core.network.NetworkAwareCoroutineOperationRunner
import com.elravia.telemed.core.network.NetworkAwareOperationRunner
import com.elravia.telemed.core.network.SocketLifecycleManager
import com.elravia.telemed.core.socket.SocketEventHandler
import com.elravia.telemed.core.socket.UmmanuSubscriptionTransport
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.segment.analytics.Analytics
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
class AppModule(private val myApp: Application, private val applicationId: String, private val client: String) {

    @Provides
    @Singleton
    @Named("applicationId")
    fun provideApplicationId(): String {
        return applicationId
    }

    @Provides
    @Singleton
    @Named("client")
    fun provideClientName(): String {
        return client
    }

    /**
     * Built from the "client" string bound just above, so it always sees the name passed to the
     * module constructor.
     */
    @Provides
    @Singleton
    fun provideClientTypeProvider(@Named("client") clientName: String) =
        ClientTypeProvider(clientName)

    /**
     * Hands out the application context, not an activity context. Singletons that keep it
     * therefore cannot hold an activity alive.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = myApp.applicationContext

    @Provides
    @Singleton
    fun provideApplication(): Application = myApp

    @Provides
    @Singleton
    fun provideContentResolver(): ContentResolver = myApp.contentResolver

    @Provides
    @Singleton
    fun provideUserTypeProvider() =
        UserTypeProvider()

    @Provides
    @Singleton
    fun provideArgumentProvider() = ArgumentProvider()

    // Thread Executors
    @Provides
    @Singleton
    fun provideWorkThreadExecutor(): WorkThreadExecutor = WorkJobExecutor()

    /**
     * UI and IO schedulers are bound by their interface types, so consumers can swap them without
     * knowing the implementations.
     */
    @Provides
    @Singleton
    fun provideMainExecutionThread(): UIThreadScheduler = UIJobScheduler()

    @Provides
    @Singleton
    fun provideIOExecutionThread(): IOWorkThreadScheduler = IOJobSchedulerIO()

    @Provides
    @Singleton
    fun provideRoomThreadExecutor(): RoomThreadExecutor = RoomJobExecutor()

    @Provides
    @Singleton
    fun provideSocketThreadExecutor(): SocketThreadExecutor = SocketJobExecutor()

    @Provides
    @Singleton
    fun provideApolloThreadExecutor(): ApolloThreadExecutor = ApolloJobExecutor()

    @Provides
    @Singleton
    fun provideOkHttpThreadExecutor(): OkHttpThreadExecutor = OkHttpJobExecutor()

    @Provides
    @Singleton
    fun provideJwtUpdateThreadExecutor(): JwtUpdateThreadExecutor =
        JwtUpdateJobThreadExecutor()


    /**
     * Queries and transactions both run on the one Room executor. fallbackToDestructiveMigration
     * means a schema version change with no migration drops and recreates the tables, losing the
     * cached data instead of crashing.
     */
    @Provides
    @Singleton
    fun provideAppointmentDatabase(roomThreadExecutor: RoomThreadExecutor): AppointmentDatabase {
        return Room.databaseBuilder(
            myApp,
            AppointmentDatabase::class.java, "appointment_db"
        )
            .setTransactionExecutor(roomThreadExecutor)
            .setQueryExecutor(roomThreadExecutor)
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The executors are passed in the order work first, then room, which differs from this
     * method's parameter order.
     */
    @Provides
    @Singleton
    fun provideRoomQueryFactory(
        roomThreadExecutor: RoomThreadExecutor,
        workThreadExecutor: WorkThreadExecutor
    ) = RoomQueryFactory(workThreadExecutor, roomThreadExecutor)

    /**
     * Not scoped, so each injection asks the language manager for a freshly wrapped context.
     * Resources therefore follow the language current at injection time, not at app start.
     */
    @Provides
    fun provideResources(context: Context, femiLanguageManager: FemiLanguageManager): Resources = femiLanguageManager.getCurrentContextWrapper(
        context
    ).resources

    /**
     * This private preference file also holds the endpoint keys read by provideServerUrl and
     * provideWsUrl.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences = myApp.getSharedPreferences(
        "com.elravia.androidsdk.PREFERENCE_FILE_KEY",
        Context.MODE_PRIVATE
    )

    /**
     * Bound as IJwtSessionManager, so consumers get the JWT-aware interface. The OkHttpClient, the
     * JWT handler and the socket client all share this one instance.
     */
    @Provides
    @Singleton
    fun provideSessionManager(
        context: Context,
        userTypeProvider: UserTypeProvider,
        sessionManagerDelegate: SessionManagerDelegate
    ): IJwtSessionManager {

        return SessionManager(
            context,
            userTypeProvider,
            sessionManagerDelegate
        )
    }

    /**
     * The language manager keeps its own instance via getInstance; Dagger only exposes it to the
     * graph.
     */
    @Provides
    @Singleton
    fun provideLanguageManager(): FemiLanguageManager {
        return FemiLanguageManager.getInstance(myApp.applicationContext)
    }

    /**
     * Analytics.with returns the analytics library's shared instance for this context.
     */
    @Provides
    @Singleton
    fun provideAnalytics(context: Context) = Analytics.with(context)

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun provideNetworkProvider(): NetworkProvider = NetworkProvider(myApp)

    @Provides
    @Singleton
    fun provideSocketLifecycleManager(): SocketLifecycleManager = SocketLifecycleManager(myApp)

    /**
     * Starts from the client configured by FemiApolloClient (session manager, executor, assets).
     * newBuilder copies that configuration and appends NoConnectionInterceptor after the
     * interceptors already present. Every client below reuses this result.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        sessionManager: IJwtSessionManager,
        okHttpThreadExecutor: OkHttpThreadExecutor,
        context: Context
    ): OkHttpClient = FemiApolloClient.getOkHttpClient(
        sessionManager,
        okHttpThreadExecutor,
        context.assets
    ).newBuilder().addInterceptor(NoConnectionInterceptor(context)).build()

    /**
     * Unscoped, so preferences are read on every injection. A missing key gives "", and the elvis
     * covers a null returned through the platform type. Singletons that take this value keep
     * whatever it was when they were first built.
     */
    @Provides
    @Named("ServerUrl")
    fun provideServerUrl(sharedPref: SharedPreferences): String {
        return sharedPref.getString(
            "com.elravia.androidsdk.endpoint_key",
            ""
        ) ?: ""
    }

    /**
     * Same as the server URL: read on every injection, falling back to "" when the websocket key
     * is absent.
     */
    @Provides
    @Named("wsUrl")
    fun provideWsUrl(sharedPref: SharedPreferences): String {
        return sharedPref.getString(
            "com.elravia.androidsdk.ws_key",
            ""
        ) ?: ""
    }

    /**
     * The plain HTTP Apollo client, with calls dispatched on the Apollo executor. Only the JWT
     * handler, the operation factory and the coroutine runner use it, through the "Apollo"
     * qualifier.
     */
    @Provides
    @Singleton
    @Named("Apollo")
    fun provideApolloClient(
        okHttpClient: OkHttpClient,
        @Named("ServerUrl") serverURL: String,
        apolloThreadExecutor: ApolloThreadExecutor
    ): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(serverURL)
            .okHttpClient(okHttpClient)
            .dispatcher(apolloThreadExecutor)
            .build()
    }

    /**
     * The socket handler depends on JwtUpdateHandler. That handler uses the plain "Apollo" client,
     * not the socket client, so the chain does not loop back through the websocket.
     */
    @Provides
    @Singleton
    fun provideSocketEventHandler(
        workThreadExecutor: WorkThreadExecutor,
        jwtUpdateHandler: JwtUpdateHandler,
        networkProvider: NetworkProvider,
        socketLifecycleManager: SocketLifecycleManager
        ): SocketEventHandler {
        return SocketEventHandler(
            workThreadExecutor,
            jwtUpdateHandler,
            networkProvider,
            socketLifecycleManager
        )
    }

    /**
     * The first parameter is an ApolloClient instance despite its name. Token updates are run on
     * their own JWT executor.
     */
    @Provides
    @Singleton
    fun provideJwtUpdateHandler(
        @Named("Apollo") apolloClientFactory: ApolloClient,
        sessionManager: IJwtSessionManager,
        globalErrorConsumer: GlobalErrorConsumer,
        jwtUpdateThreadExecutor: JwtUpdateThreadExecutor
    ): JwtUpdateHandler {
        return JwtUpdateHandler(
            apolloClientFactory,
            sessionManager,
            globalErrorConsumer,
            jwtUpdateThreadExecutor
        )
    }

    /**
     * Builds websocket transports for the wsUrl value captured at creation, on the shared
     * OkHttpClient. Socket events go to the singleton SocketEventHandler.
     */
    @Provides
    @Singleton
    fun provideSubscriptionTransportFactory(
        okHttpClient: OkHttpClient,
        @Named("wsUrl") webSocketURL: String,
        socketEventHandler: SocketEventHandler
    ): SubscriptionTransport.Factory {
        return UmmanuSubscriptionTransport.Factory(
            webSocketURL,
            okHttpClient,
            socketEventHandler
        )
    }

    @Provides
    @Singleton
    @Named("SocketApollo")
    fun provideSocketApolloClient(
        okHttpClient: OkHttpClient,
        @Named("ServerUrl") serverURL: String,
        subscriptionTransportFactory: SubscriptionTransport.Factory,
        sessionManager: IJwtSessionManager,
        apolloThreadExecutor: ApolloThreadExecutor
    ): ApolloClient {
        // The map starts empty. With no JWT stored, the connection params carry an empty headers
        // map.
        val headers: MutableMap<String, String> = mutableMapOf()
        // For example, a stored token "abc" gives headers[JWT_HEADER] = JWT_CONTENT + "abc". The
        // header is fixed at build time and does not change with later tokens.
        sessionManager.jwt?.let {
            headers[HeaderKeys.JWT_HEADER] = HeaderKeys.JWT_CONTENT + it
        }
        return ApolloClient.builder()
            .serverUrl(serverURL)
            .okHttpClient(okHttpClient)
            .dispatcher(apolloThreadExecutor)
            .subscriptionConnectionParams(SubscriptionConnectionParams(mapOf(HeaderKeys.HEADERS to headers)))
            .subscriptionTransportFactory(subscriptionTransportFactory)
            .build()
    }

    /**
     * Retrofit requires a base URL ending in a slash, so one is added only when missing. "api"
     * becomes "api/", while "api/" is left as it is.
     */
    @Provides
    @Singleton
    fun provideRetrofitLoader(
        @Named("ServerUrl") serverURL: String,
        okHttpClient: OkHttpClient
    ): RetrofitLoader {
        return RetrofitLoader(
            if (!serverURL.endsWith("/")) "$serverURL/" else serverURL,
            okHttpClient
        )
    }

    /**
     * The socket client comes in as a Provider, so building the factory does not build the socket
     * client or read the JWT. That waits until the factory first calls get().
     */
    @Provides
    @Singleton
    fun provideApolloOperationFactory(
        @Named("Apollo") apolloClient: ApolloClient,
        @Named("SocketApollo") apolloClientSockets: Provider<ApolloClient>,
        sessionManager: IJwtSessionManager,
        globalErrorConsumer: GlobalErrorConsumer,
        socketEventHandler: SocketEventHandler,
        jwtUpdateHandler: JwtUpdateHandler,
        socketThreadExecutor: SocketThreadExecutor,
        workThreadExecutor: WorkThreadExecutor
    ): ApolloOperationFactory {
        return ApolloOperationFactory(
            apolloClient,
            apolloClientSockets,
            sessionManager,
            globalErrorConsumer,
            socketEventHandler,
            jwtUpdateHandler,
            socketThreadExecutor,
            workThreadExecutor
        )
    }

    @Provides
    @Singleton
    @CoroutineOperationRunner
    fun provideCoroutineApolloOperationRunner(
        @Named("Apollo") apolloClient: ApolloClient,
        @Named("SocketApollo") apolloClientSockets: Provider<ApolloClient>,
        sessionManager: IJwtSessionManager,
        globalErrorConsumer: GlobalErrorConsumer,
        socketEventHandler: SocketEventHandler,
        jwtUpdateHandler: JwtUpdateHandler,
        socketThreadExecutor: SocketThreadExecutor,
        workThreadExecutor: WorkThreadExecutor
    ): ICoroutineApolloOperationRunner {
        return CoroutineApolloOperationRunner(
            apolloClient,
            apolloClientSockets,
            sessionManager,
            globalErrorConsumer,
            socketEventHandler,
            jwtUpdateHandler,
            socketThreadExecutor,
            workThreadExecutor
        )
    }

    @Provides
    @Singleton
    @NetworkAwareCoroutineOperationRunner
    fun provideNetworkAwareApolloOperationRunner(
        @CoroutineOperationRunner coroutineApolloOperationRunner: ICoroutineApolloOperationRunner,
        networkProvider: NetworkProvider
    ): ICoroutineApolloOperationRunner {
        return NetworkAwareOperationRunner(
            coroutineApolloOperationRunner,
            networkProvider
        )
    }

    /**
     * A single consumer is shared by the JWT handler, the operation factory and the runners, so
     * they all report errors to one place.
     */
    @Provides
    @Singleton
    fun provideGlobalErrorConsumer(): GlobalErrorConsumer {
        return GlobalErrorConsumer()
    }

    /**
     * Receives the server URL as stored, without the trailing-slash step applied for Retrofit.
     */
    @Provides
    @Singleton
    fun provideMediaDownloader(
        @Named("ServerUrl") serverURL: String
    ): MediaDownloader {
        return MediaDownloader(serverURL)
    }

    /**
     * A separate websocket wrapper on the shared OkHttpClient. It takes the session manager itself
     * rather than a header captured at build time.
     */
    @Provides
    @Singleton
    fun provideSubscriptionsWebSocketWrapper(
        sessionManager: IJwtSessionManager,
        okHttpClient: OkHttpClient,
        @Named("wsUrl") wsUrl: String
    ): ISubscriptionsWebSocket {
        return SubscriptionsWebSocketWrapper(
            sessionManager,
            okHttpClient,
            wsUrl
        )
    }

    /**
     * Uses the network-aware runner, not the bare coroutine runner. Results are delivered through
     * the UI scheduler.
     */
    @Provides
    @Singleton
    fun providePushNotificationManager(
        operationFactory: ApolloOperationFactory,
        @NetworkAwareCoroutineOperationRunner coroutineApolloOperationRunner: ICoroutineApolloOperationRunner,
        sharedPreferences: SharedPreferences,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler
    ): PushNotificationManager {
        return PushNotificationManager(
            operationFactory,
            coroutineApolloOperationRunner,
            sharedPreferences,
            workThreadExecutor,
            scheduler
        )
    }

    /**
     * Returns the same singleton already bound above. Injecting PushNotificationManager or
     * INotificationManager yields one object.
     */
    @Provides
    @Singleton
    fun provideNotificationManager(
        pushNotificationManager: PushNotificationManager
    ): INotificationManager {
        return pushNotificationManager
    }

    /**
     * Built with the application context from provideContext.
     */
    @Provides
    @Singleton
    fun providesLoginNavigator(context: Context): MainNavigator {
        return MainNavigator(context)
    }

    /**
     * The implementation is chosen here, so tests can replace the dispatchers by binding another
     * DispatchersProvider.
     */
    @Provides
    @Singleton
    fun provideCoroutineDispatchersProvider(): DispatchersProvider {
        return DispatchersProviderImpl()
    }

    @Provides
    @Singleton
    fun provideSystemNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}

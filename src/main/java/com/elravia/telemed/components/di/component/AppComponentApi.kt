/*
 * Declares the objects that the app-wide Dagger component hands out to code outside it. These
 * include Android system services, storage, networking and GraphQL helpers, thread executors and
 * schedulers, notification managers, analytics and coroutine dispatchers. AppComponent extends
 * this interface, and Dagger generates each accessor from the AppModule bindings. initAndGet
 * returns the graph typed as this interface, so callers reach dependencies only through these
 * methods. A dependency missing here cannot be obtained by such callers, even if the module can
 * build it.
 */
package com.elravia.telemed.components.di.component

import android.app.Application
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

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
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.executor.apollo.ApolloThreadExecutor
import com.elravia.telemed.core.base.domain.executor.jwt_update.JwtUpdateThreadExecutor
import com.elravia.telemed.core.base.domain.executor.okhttp.OkHttpThreadExecutor
import com.elravia.telemed.core.base.domain.executor.room.RoomThreadExecutor
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.core.connection.subscriptions.ISubscriptionsWebSocket
import com.elravia.telemed.core.download.MediaDownloader
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner
import com.elravia.telemed.core.network.JwtUpdateHandler
import com.elravia.telemed.core.network.NetworkAwareCoroutineOperationRunner
import com.elravia.telemed.core.network.SocketLifecycleManager
import com.google.gson.Gson
import com.segment.analytics.Analytics

import javax.inject.Named

import okhttp3.OkHttpClient

interface AppComponentApi {

    /**
     * context and application are exposed separately, so consumers can ask for either type without
     * casting.
     */
    fun context(): Context

    fun application(): Application

    fun resources(): Resources

    fun contentResolver(): ContentResolver

    fun sessionManager(): IJwtSessionManager

    fun networkProvider(): NetworkProvider

    fun sharedPreferences(): SharedPreferences

    /**
     * Room, socket, OkHttp, work, JWT-update and Apollo each get their own executor type, so work
     * can be routed to a specific pool by injection type.
     */
    fun roomThreadExecutor(): RoomThreadExecutor

    fun roomQueryFactory(): RoomQueryFactory

    fun socketThreadExecutor(): SocketThreadExecutor

    fun okhttpThreadExecutor(): OkHttpThreadExecutor

    fun workThreadExecutor(): WorkThreadExecutor

    fun jwtUpdateThreadExecutor(): JwtUpdateThreadExecutor

    fun appointmentDatabase(): AppointmentDatabase

    /**
     * The UI scheduler and the IO scheduler are separate types. Callers pick observe-on and
     * subscribe-on threads by requesting one or the other.
     */
    fun UIExecutionThread(): UIThreadScheduler

    fun IOExecutionThread(): IOWorkThreadScheduler

    fun gson(): Gson

    fun globalErrorConsumer(): GlobalErrorConsumer

    fun apolloThreadExecutor(): ApolloThreadExecutor

    fun apolloOperationFactory(): ApolloOperationFactory

    fun femiLanguageManager(): FemiLanguageManager

    fun okHttpClient(): OkHttpClient

    fun retrofitLoader(): RetrofitLoader

    fun mediaDownloader(): MediaDownloader

    fun mainNavigator(): MainNavigator

    fun userTypeProvider(): UserTypeProvider

    fun clientTypeProvider(): ClientTypeProvider

    /**
     * Named is needed because String is a common type. Anyone requesting the application id must
     * use the same qualifier name, or Dagger cannot match the binding.
     */
    @Named("applicationId")
    fun applicationId(): String

    /**
     * This is the app's own notification interface. The Android system NotificationManager is
     * exposed separately by the next method.
     */
    fun notificationManager(): INotificationManager

    fun provideAndroidNotificationManager(): NotificationManager

    fun pushNotificationManager(): PushNotificationManager

    fun subscriptionsWebSocketWrapper(): ISubscriptionsWebSocket

    fun argumentProvider(): ArgumentProvider

    fun socketLifecycleManager(): SocketLifecycleManager

    fun jwtUpdateHandler(): JwtUpdateHandler

    fun analytics(): Analytics

    /**
     * The runner is exposed with this annotation attached. A consumer must request it with the
     * same annotation to receive this binding.
     */
    @NetworkAwareCoroutineOperationRunner
    fun provideCoroutineApolloOperationRunner(): ICoroutineApolloOperationRunner

    /**
     * Provides the coroutine dispatchers that go with the coroutine operation runner above.
     */
    fun provideCoroutineDispatchersProvider(): DispatchersProvider
}

/*
 * Logs the user out in a fixed order: push-token unregistration and server logout, then clearing
 * the local session, cancelling every shown notification, rotating the Firebase messaging token
 * and wiping the appointment database. Only the two remote blocks are wrapped in runCatching. A
 * failure in session logout, in notification cancelling or in the database steps propagates to the
 * caller.
 */
package com.elravia.telemed.components.login.domain.interactor

import android.app.NotificationManager

import com.elravia.telemed.components.appointment_search.data.cache.entity.AppointmentSearchEntity
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.components.notifications.data.PushNotificationManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.NoParamsCoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

class LogoutUseCase @Inject constructor(
        @Repository private val loginRepository: ILoginRepository,
        private val sessionManager: IJwtSessionManager,
        private val notificationManager: NotificationManager,
        private val pushNotificationManager: PushNotificationManager,
        private val appointmentDatabase: AppointmentDatabase,
        dispatchersProvider: DispatchersProvider
) : NoParamsCoroutineUseCase<Unit>(dispatchersProvider.default) {

    override suspend fun execute() {
        // Remote failures are ignored so the local logout always happens
        runCatching {
            // Both remote calls share one runCatching, so if unregistering throws, the server
            // logout is skipped as well.
            pushNotificationManager.unregisterPushTokenAsync()
            loginRepository.logout()
        }
        sessionManager.logout()

        notificationManager.cancelAll()

        // Drop the current FCM token and request a new one
        runCatching {
            FirebaseMessaging.getInstance().deleteToken().await()
            FirebaseMessaging.getInstance().token.await()
        }

        // clearAllTables removes every row from every table of the Room database. The two inserts
        // afterwards reseed the search table with one entry each for UNENFORCED and ARCHIVE, each
        // with an empty second value.
        appointmentDatabase.clearAllTables()
        appointmentDatabase.appointmentSearchDao().insert(AppointmentSearchEntity("UNENFORCED", ""))
        appointmentDatabase.appointmentSearchDao().insert(AppointmentSearchEntity("ARCHIVE", ""))
    }

}

/*
 * Runs as a WorkManager job that either registers a push token with the backend or deletes the
 * Firebase token and requests a new one. The companion functions put an action, and for updates a
 * token, into the input Data. They enqueue one unique job that needs a network connection. doWork
 * first records the token as pending in SharedPreferences and requires a logged-in session. It
 * then sends the mutation synchronously. On success the token moves from the pending key to
 * PUSH_TOKEN_KEY. A false result or an exception asks WorkManager to retry.
 */
package com.elravia.telemed.components.OLD_CORE

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.elravia.telemed.apollo.RegisterPushTokenMutation
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.utils.FemiLogger
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import org.apache.log4j.Logger

class PushTokenUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        private val LOG: Logger = FemiLogger.getLogger(PushTokenUpdateWorker::class.java)

        /**
         * These keys and action values exist only inside the job's input Data.
         */
        private const val TOKEN = "com.elravia.androidsdk.api.TOKEN"
        private const val ACTION = "com.elravia.androidsdk.api.ACTION"
        private const val ACTION_UPDATE = "com.elravia.androidsdk.api.UPDATE_TOKEN"
        private const val ACTION_DELETE_AND_REFRESH =
            "com.elravia.androidsdk.firebase.DELETE_N_REFRESH"

        fun scheduleUpdate(token: String) {
            val data = workDataOf(
                ACTION to ACTION_UPDATE,
                TOKEN to token
            )

            schedule(data)
        }

        fun scheduleDeleteAndRefresh() {
            val data = workDataOf(
                ACTION to ACTION_DELETE_AND_REFRESH
            )

            schedule(data)
        }

        /**
         * Both actions share the unique name "PushTokenUpdateWorker" with REPLACE. A new call
         * cancels an unfinished earlier job, so after an update followed by a delete-and-refresh,
         * only the latter runs.
         */
        private fun schedule(inputData: Data) {
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val request = OneTimeWorkRequestBuilder<PushTokenUpdateWorker>()
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance()
                .beginUniqueWork(
                    "PushTokenUpdateWorker", ExistingWorkPolicy.REPLACE, request)
                .enqueue()
        }

    }

    val apolloOperationFactory: ApolloOperationFactory =
        AppComponent.get().apolloOperationFactory()
    val sharedPreferences: SharedPreferences = AppComponent.get().sharedPreferences()
    val sessionManager: IJwtSessionManager = AppComponent.get().sessionManager()

    /**
     * Reading back the data written by scheduleUpdate gives both TOKEN and ACTION_UPDATE, so the
     * update branch is taken.
     */
    override fun doWork(): Result {
        LOG.debug("PushTokenUpdateWorker started")
        // Work whose input has no TOKEN entry ends as failure here, before any preference is
        // written, unless it asks to delete and refresh the token.
        val token = inputData.getString(TOKEN)
            ?: return if (inputData.getString(ACTION) == ACTION_DELETE_AND_REFRESH) {
                deleteAndRefresh()
            } else {
                Result.failure()
            }

        // The token is saved as pending before the login check, so a token that arrives while
        // logged out is not lost.
        sharedPreferences.edit {
            putString(PENDING_PUSH_TOKEN_KEY, token)
        }

        // Logged out ends in failure rather than retry. The job stops, and the token stays under
        // the pending key.
        if (!sessionManager.isLoggedIn) {
            return Result.failure()
        }

        // Keeps the token pending and asks WorkManager to retry later
        fun failureFunction(): Result {
            LOG.debug("Cannot register push token.")
            sharedPreferences.edit {
                putString(PENDING_PUSH_TOKEN_KEY, token)
            }
            return Result.retry()
        }

        // A delete-and-refresh request that also carries a token is handled in the second branch.
        // Any other action with a token succeeds without contacting the server, and its token
        // stays pending.
        return when (inputData.getString(ACTION)) {
            ACTION_UPDATE -> {
                try {
                    // blockingGet is used because doWork already runs on a WorkManager background
                    // thread.
                    val data = apolloOperationFactory.createMutation(
                        RegisterPushTokenMutation.builder()
                            .pushToken(token)
                            .build()
                    ).blockingGet()
                    val success = data.registerPushToken().success()
                    LOG.debug("New push token registered: $success")
                    if (success) {
                        // The confirmed token and the removal of the pending one go in a single
                        // edit, so they are saved together.
                        sharedPreferences.edit {
                            putString(PUSH_TOKEN_KEY, token)
                            remove(PENDING_PUSH_TOKEN_KEY)
                        }
                        Result.success()
                    } else {
                        failureFunction()
                    }
                } catch (ex: Exception) {
                    // Any exception, such as a network error, is treated like a false result and
                    // leads to a retry.
                    failureFunction()
                }
            }
            ACTION_DELETE_AND_REFRESH -> {
                deleteAndRefresh()
            }
            else -> {
                Result.success()
            }
        }
    }

    private fun deleteAndRefresh(): Result {
        LOG.debug("Trying to delete instanceId and request new one")
        return try {
            // Deletes the current Firebase registration token and then asks for a new one; success
            // is returned once both calls return.
            FirebaseMessaging.getInstance().deleteToken()
            FirebaseMessaging.getInstance().token
            Result.success()
        } catch (ex: IOException) {
            ex.printStackTrace()
            LOG.debug("Error while updating InstanceID token: " + ex.message)
            // An IOException ends the job as failure, with no retry.
            Result.failure()
        }
    }
}

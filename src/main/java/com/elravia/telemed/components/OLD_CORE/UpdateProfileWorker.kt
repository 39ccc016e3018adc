/*
 * Sends the device's current app language and time zone to the server as a profile update in a
 * background WorkManager job. schedule enqueues one unique job that needs a network connection.
 * doWork reads the locale and time zone id, builds an UpdateUserInput and blocks on the mutation.
 * It then maps the outcome to a WorkManager result.
 */
package com.elravia.telemed.components.OLD_CORE

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elravia.telemed.apollo.UpdateProfileMutation
import com.elravia.telemed.apollo.type.UpdateUserInput
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.utils.FemiLogger
import java.util.TimeZone
import org.apache.log4j.Logger

class UpdateProfileWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        private val LOG: Logger = FemiLogger.getLogger(UpdateProfileWorker::class.java)

        fun schedule() {

            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val request = OneTimeWorkRequestBuilder<UpdateProfileWorker>()
                .setConstraints(constraints)
                .build()

            // The unique name with REPLACE means a new schedule call cancels an unfinished earlier
            // job, so only one update is queued at a time.
            WorkManager.getInstance()
                .beginUniqueWork(
                    "UpdateProfileWorker", ExistingWorkPolicy.REPLACE, request)
                .enqueue()
        }

    }

    val apolloOperationFactory: ApolloOperationFactory =
        AppComponent.get().apolloOperationFactory()

    override fun doWork(): Result {

        val locale = FemiLanguageManager.getInstance(applicationContext).currentLanguage
        // This is the system default zone id, in the region/city form such as "Europe/Berlin".
        val timeZone = TimeZone.getDefault().id

        LOG.debug("Started update profile job. Locale: $locale " +
                " timeZone: $timeZone")

        val updateUser = UpdateUserInput.builder()
            .locale(locale)
            .timezone(timeZone)
            .build()

        // ignoreElement turns the mutation into a Completable. Its blockingGet returns the error,
        // or null when it completes, instead of throwing.
        val error: Throwable? = apolloOperationFactory.createMutation(UpdateProfileMutation.builder()
            .identity(updateUser)
            .build())
            .ignoreElement()
            .blockingGet()

        // A failed update returns failure, not retry, so nothing is sent again until schedule is
        // called again.
        return if (error == null) {
            LOG.debug("Succeeded update profile")
            Result.success()
        } else {
            LOG.debug("update profile failure $error")
            Result.failure()
        }
    }
}

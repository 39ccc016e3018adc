/*
 * Creates prescriptions in the background with WorkManager, running the worker once per
 * prescription. schedule serializes each prescription to JSON and puts it in the work input next
 * to the appointment id, then chains the requests in list order and enqueues the chain. doWork
 * reads that input back and blocks on the repository's create call. Every run ends in success, so
 * a failed creation is not retried and does not stop later links in the chain.
 */
package com.elravia.telemed.components.appointments.domain.worker

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.google.gson.Gson

class CreatePrescriptionWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        private const val APPOINTMENT_ID = "appointment_id"
        private const val PRESCRIPTION = "prescription"

        fun schedule(appointmentId: String, prescriptions: List<Prescription>) {
            val workManager = WorkManager.getInstance()
            var workContinuation: WorkContinuation? = null

            prescriptions.forEachIndexed { index, prescription ->

                val data = Data.Builder()
                    .putString(APPOINTMENT_ID, appointmentId)
                    .putString(PRESCRIPTION, prescription.serializeToJson())
                    .build()
                val workRequest =
                    OneTimeWorkRequest.Builder(CreatePrescriptionWorker::class.java).setInputData(data)
                        .build()
                // The first request starts the chain with beginWith and each later one is appended
                // with then, so creations run one after another in list order. With an empty list,
                // workContinuation stays null and nothing is enqueued.
                workContinuation = if (index == 0) {
                    workManager.beginWith(workRequest)
                } else {
                    workContinuation?.then(workRequest)
                }
            }

            workContinuation?.enqueue()
        }

        private fun Prescription.serializeToJson(): String? {
            return Gson().toJson(this)
        }

        private fun String.deserializeFromJson(): Prescription {
            return Gson().fromJson(this, Prescription::class.java)
        }
    }

    override fun doWork(): Result {
        return try {
            // The repository is looked up at run time from AppointmentDetailsComponent rather than
            // injected into the worker.
            val prescriptionsRepository = AppointmentDetailsComponent.get().prescriptionsRepository()
            val appointmentId = inputData.getString(APPOINTMENT_ID)
            val prescriptionData = inputData.getString(PRESCRIPTION)?.deserializeFromJson()

            // blockingGet makes the synchronous doWork wait for creation. A missing id or
            // prescription makes !! throw, and that error, like any other, ends in the catch
            // below.
            prescriptionsRepository.createPrescription(
                appointmentId!!,
                prescriptionData!!
            )
                .blockingGet()
            Result.success()
        } catch (e: Exception) {
            // Failures are reported as success so the chain is not retried
            Result.success()
        }
    }
}

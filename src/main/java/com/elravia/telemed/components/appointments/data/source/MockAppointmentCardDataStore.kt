/*
 * Serves generated appointment data in place of a real appointment card store, building each
 * appointment from random choices plus users and files read from bundled JSON assets. The paging
 * calls wait a random zero to two seconds, then produce up to the requested count of new
 * appointments, numbering them from a running counter until it reaches a randomly chosen total
 * between 100 and 399. clearDatabase, after its own delay, picks a new total and resets the
 * counter, so paging starts over from id zero. The list, count and save calls for cached card
 * lists throw IllegalStateException instead of returning data. Permissions come from fixed lists.
 */
package com.elravia.telemed.components.appointments.data.source

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AnamnesisApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentSubjectApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.DiagnosticApiModel
import com.elravia.telemed.components.appointments.data.model.DrugApiModel
import com.elravia.telemed.components.appointments.data.model.ExternalUserApiModel
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesConfigApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.data.model.OrgNodeApiModel
import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import com.elravia.telemed.components.appointments.data.model.PredictiveDialerConfigApiModel
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.data.model.RashApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.data.model.ScheduleApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceConfigSnapshotApiModel
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.data.model.UserProfileApiModel
import com.elravia.telemed.components.appointments.data.model.VitalsApiModel
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum
import com.elravia.telemed.core.base.data.previder.AssetsDataProvider
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.random.Random

/**
 * Both constructor parameters are used only by the property initializers below, which read three
 * JSON assets under mocks/ once, while the instance is being built; malformed JSON makes Gson
 * throw during construction rather than on a later call.
 */
class MockAppointmentCardDataStore @Inject constructor(dataProvider: AssetsDataProvider, gson: Gson)
    : IAppointmentCardDataStore {

    /**
     * Declared to return Nothing, so any call ends in IllegalStateException; the next function
     * behaves the same way.
     */
    override fun refreshAppointmentsBelongToService(serviceId: Int): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun refreshAppointmentsBelongToUser(userId: String): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * Throws as soon as it is called instead of returning a failed Completable, so the error
     * reaches the caller before any subscriber exists; the three methods after it behave the same
     * way.
     */
    override fun saveAppointmentList(listType: String, appointments: List<AppointmentApiModel>): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun overwriteSortedAppointmentIdList(
            listType: String,
            sortedAppointmentIdApiModelList: List<SortedAppointmentIdApiModel>
    ): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCardApiModel>> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun getAppointmentCardListCount(listType: String): Single<Int> {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * listType is ignored. Random.nextLong(3) yields 0, 1 or 2, so the reset waits up to two
     * seconds; because initElements defers its work, the counter and total change only when the
     * timer fires, not when clearDatabase is called.
     */
    override fun clearDatabase(listType: String): Completable {
        return Completable.timer(Random.nextLong(3), TimeUnit.SECONDS)
                .andThen(initElements())
    }

    /**
     * Running appointment counter: createAppointment reads it for the next id and increments it,
     * loadNextElements stops adding once it equals totalSize, and initElements sets it back to
     * zero.
     */
    private var id = 0.toLong()

    /**
     * Upper limit on how many appointments are produced before a reset; nextLong(100, 400)
     * excludes 400, so the value lies in 100..399.
     */
    private var totalSize = Random.nextLong(100, 400)

    /**
     * Each file from the asset gets a status picked uniformly from FileStatusEnum once here, so a
     * given file keeps the same status for the life of this instance, however often
     * createAttachments returns it.
     */
    private val mockFiles = gson.fromJson(dataProvider.getRawData("mocks/files_mock_data.json"),
            Array<MockAppCardFileMetaData>::class.java).toList()
            .map { mockFileMetaData: MockAppCardFileMetaData ->
                FileMetaDataApiModel(
                        mockFileMetaData.meta_data_id,
                        mockFileMetaData.mime_type,
                        mockFileMetaData.name,
                        mockFileMetaData.thumbnail,
                        mockFileMetaData.download_route,
                        mockFileMetaData.size,
                        mockFileMetaData.comment,
                        FileStatusEnum.values()[Random.nextInt(FileStatusEnum.values().size)])
            }

    /**
     * Patient and clinician records stay in their raw asset form and go through userMapper each
     * time one is picked, so every pick yields a new UserApiModel with a fresh avatar choice.
     */
    private val mockPatients = gson.fromJson(dataProvider.getRawData("mocks/patients_mock_data.json"),
            Array<MockAppCardUser>::class.java).toList()

    private val mockClinicians = gson.fromJson(dataProvider.getRawData("mocks/cliniacian_mock_data.json"),
            Array<MockAppCardUser>::class.java).toList()

    /**
     * Picked at random for both the name and the description of each generated service.
     */
    private val mockServiceNames = listOf("Pediatrics", "Pediatrics general", "Ukho gorlo noc",
            "Cardiology", "Oncology", "Geology", "Asfdkpasdlogy")

    /**
     * Only nextPageCount shapes the result; appointmentCount, the filter and listType are not
     * read. loadNextElements is called while the chain is built, but its Single.defer body runs
     * after the 0 to 2 second timer, so the page is generated at that moment from the current
     * counter.
     */
    override fun getNextAppointmentCardList(nextPageCount: Int, appointmentCount: Int, fullAppointmentFilterApiModel: FullAppointmentFilterApiModel, listType: String): Single<List<AppointmentApiModel>> {
        return Completable.timer(Random.nextLong(3), TimeUnit.SECONDS)
                .andThen(loadNextElements(nextPageCount))
    }

    /**
     * Returns the same ten entries for every appointmentId; they differ only in the first number
     * and share the same five flags.
     */
    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        return Single.just(listOf(
                RoleResourcesApiModel(6, false, true, true, false, false),
                RoleResourcesApiModel(15, false, true, true, false, false),
                RoleResourcesApiModel(10, false, true, true, false, false),
                RoleResourcesApiModel(7, false, true, true, false, false),
                RoleResourcesApiModel(11, false, true, true, false, false),
                RoleResourcesApiModel(13, false, true, true, false, false),
                RoleResourcesApiModel(8, false, true, true, false, false),
                RoleResourcesApiModel(12, false, true, true, false, false),
                RoleResourcesApiModel(9, false, true, true, false, false),
                RoleResourcesApiModel(14, false, true, true, false, false)))
    }

    /**
     * Behaves exactly like getNextAppointmentCardList, so search pages and normal pages consume
     * ids from one shared counter and stop at the same total.
     */
    override fun getNextSearchAppointmentCardList(nextPageCount: Int, appointmentCount: Int, fullAppointmentFilterApiModel: FullAppointmentFilterApiModel, listType: String): Single<List<AppointmentApiModel>> {
        return Completable.timer(Random.nextLong(3), TimeUnit.SECONDS)
                .andThen(loadNextElements(nextPageCount))
    }

    /**
     * Builds the API user from a raw record; profileMapper is read only when this lambda runs,
     * which is after construction has finished, so its later declaration does not matter.
     */
    val userMapper: (MockAppCardUser) -> UserApiModel = {
        UserApiModel(
                it.user_id,
                it.user_type,
                profileMapper(it.profile)
        )
    }

    /**
     * Copies the profile fields in constructor order, filling the second argument and the last two
     * with empty strings and the three flags with true.
     */
    val profileMapper: (MockAppCardProfile) -> UserProfileApiModel = {
        UserProfileApiModel(
                it.phone_number,
                "",
                it.sip_phone_number,
                it.first_name,
                it.last_name,
                it.middle_name,
                it.title,
                it.date_of_birth,
                it.email,
                it.gender,
                if (Random.nextBoolean()) {
                    // The avatar is kept or dropped with equal chance on every mapping, so the
                    // same person can appear with and without one across appointments.
                    it.avatar
                } else {
                    null
                },
                true,
                true,
                true,
                it.policy_id,
                "",
                ""
        )
    }

    /**
     * Doing the reset inside Completable.defer ties it to subscription: behind the timer in
     * clearDatabase, it runs only if the caller subscribes and the timer completes.
     */
    private fun initElements(): Completable {
        return Completable.defer {
            totalSize = Random.nextLong(100, 400)
            id = 0
            Completable.complete()
        }
    }

    /**
     * Example: with totalSize 150, id at 140 and nextPageCount 20, the first ten iterations add
     * appointments 140 to 149, the rest add nothing, and a list of ten is returned; once id equals
     * totalSize every later page is empty until clearDatabase resets it.
     */
    private fun loadNextElements(nextPageCount: Int): Single<List<AppointmentApiModel>> {
        return Single.defer {
            val list = mutableListOf<AppointmentApiModel>()
            for (i in 0 until nextPageCount) {
                // The loop always runs nextPageCount times; this check alone is what caps the
                // output at totalSize.
                if (id != totalSize) {
                    list.add(createAppointment())
                }
            }
            Single.just(list)
        }
    }

    /**
     * Returns two participants: the first is always a clinician, and the second is a clinician
     * when c2c is true and a patient otherwise. Each gets its own random first number in 0..99,
     * and the fourth argument is 0 for the first and 2 for the second.
     */
    private fun createParticipants(c2c: Boolean): List<ParticipantApiModel> {
        return listOf(
                ParticipantApiModel(
                        userMapper(mockClinicians.random()),
                        Random.nextInt(100),
                        0,
                        0,
                        "ACTIVE",
                ),
                ParticipantApiModel(
                        userMapper(
                                if (c2c) {
                                    mockClinicians.random()
                                } else {
                                    mockPatients.random()
                                }
                        ),
                        Random.nextInt(100),
                        0,
                        2,
                        "ACTIVE",
                )
        )
    }

    /**
     * The patient here is drawn separately from the one in createParticipants, so the subject and
     * the participant can be different people; the label number is in 0..999.
     */
    private fun createSubject(): AppointmentSubjectApiModel {
        return AppointmentSubjectApiModel(
                Random.nextInt(100),
                userMapper(mockPatients.random()),
                ExternalUserApiModel("", "", ""),
                "Random subjects # ${Random.nextInt(1000)}"
        )
    }

    /**
     * Half the time one random file, otherwise an empty list; random() throws
     * NoSuchElementException if the files asset parsed to an empty list.
     */
    private fun createAttachments(): List<FileMetaDataApiModel> {
        return if (Random.nextBoolean()) {
            listOf(mockFiles.random())
        } else {
            emptyList()
        }
    }

    /**
     * Half the time a single fixed prescription, otherwise an empty list.
     */
    private fun createPrescription(): List<PrescriptionApiModel> {
        return if (Random.nextBoolean()) {
            listOf(
                    PrescriptionApiModel(
                            1,
                            DrugApiModel("", ""),
                            "aspirine",
                            "dose",
                            1,
                            10,
                            1,
                            20,
                            2,
                            "hehe mda",
                            0

                    )
            )
        } else {
            emptyList()
        }
    }

    /**
     * Half the time a single summary with fixed text, empty vitals, anamnesis and rash strings,
     * and one diagnostic with a null first field; otherwise an empty list.
     */
    private fun createSummaries(): List<SummaryApiModel> {
        return if (Random.nextBoolean()) {
            listOf(
                    SummaryApiModel(
                            1,
                            "sasd",
                            "sadads",
                            "asdasd",
                            VitalsApiModel(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                            ),
                            AnamnesisApiModel(
                                    "",
                                    "",
                                    "",
                                    ""
                            ),
                            RashApiModel(
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""),
                            listOf(
                                    DiagnosticApiModel(
                                            null,
                                            1,
                                            "",
                                            ""
                                    )
                            )
                    )
            )
        } else {
            emptyList()
        }
    }

    /**
     * nextInt(4) gives 0..3: 0 moves the start to yesterday, 1 keeps the current time, 2 moves it
     * to tomorrow and 3 to three days ahead. The end is the start plus 300000 ms, so every slot
     * lasts five minutes, with both values as epoch milliseconds in doubles.
     */
    private fun createSchedule(): ScheduleApiModel {
        val calendar = Calendar.getInstance()

        when (Random.nextInt(4)) {
            0 -> calendar.add(Calendar.DAY_OF_YEAR, -1)
            2 -> calendar.add(Calendar.DAY_OF_YEAR, 1)
            3 -> calendar.add(Calendar.DAY_OF_YEAR, 3)
        }
        return ScheduleApiModel(
                calendar.timeInMillis.toDouble(),
                calendar.timeInMillis.toDouble() + 5 * 60 * 1000,
                0
        )
    }

    /**
     * Draws its own day offset by the same rule as createSchedule, so the conversation times need
     * not match the schedule, and appId is not read. Its participants come from a new
     * createParticipants call, so they may differ from the appointment's own participant list,
     * while c2c keeps the same clinician-or-patient choice for the second one.
     */
    private fun createConversations(c2c: Boolean, appId: String): List<ConversationApiModel> {
        val calendar = Calendar.getInstance()

        when (Random.nextInt(4)) {
            0 -> calendar.add(Calendar.DAY_OF_YEAR, -1)
            2 -> calendar.add(Calendar.DAY_OF_YEAR, 1)
            3 -> calendar.add(Calendar.DAY_OF_YEAR, 3)
        }

        return listOf(
                ConversationApiModel(
                        1,
                        "",
                        0,
                        calendar.timeInMillis.toDouble(),
                        (calendar.timeInMillis + 5 * 60 * 1000).toDouble(),
                        createParticipants(c2c),
                        Random.nextInt(0, 2),
                        emptyList(),
                        0f,
                        "Doctor",
                        0
                )
        )
    }

    /**
     * Called once per item from loadNextElements, and each call advances the shared counter by
     * one.
     */
    private fun createAppointment(): AppointmentApiModel {
        val c2c = Random.nextBoolean()
        // appId takes the counter before the increment and conversationId the value after it: with
        // id at 4, appId is "4", id becomes 5 and conversationId is "10".
        val appId = "${id++}"
        val conversationId = "${id * 2}"
        val cancellationReasonCodes = listOf(1, 0)
        val service = createSubject()
        val participants = createParticipants(c2c)
        val conversations = createConversations(c2c, appId)
        val attributes = AppointmentAttributesApiModel("", 0.0)
        val attachments = createAttachments()
        val schedule = createSchedule()
        val summaries = createSummaries()
        val prescriptions = createPrescription()
        // Name and description are picked independently, so they may differ; the providing unit,
        // service config, dialer config and file prerequisites are the same for every appointment.
        val serviceInfo = ServiceApiModel(
                id = Random.nextInt(100),
                name = mockServiceNames.random(),
                description = mockServiceNames.random(),
                logo = "",
                conversationTypes = emptyList(),
                providingUnit = listOf(OrgNodeApiModel("Example Org", 1, 1)),
                configApiModel = ServiceConfigApiModel(
                    10.0,
                    10.0,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    "UNENFORCED",
                    1,
                    true,
                    true,
                    false
                ),
                predictiveDialerConfigApiModel = PredictiveDialerConfigApiModel(
                    enabled = true,
                    triggerMethod = "EXPECTED_TIME",
                    fetchMethod = "PENDING_APPOINTMENTS_ONLY",
                    providerState = "ON_APPOINTMENT",
                    maxUnansweredVideoCalls = 0.0.toInt(),
                    unansweredVideoCallTimeOut = 0.0.toInt(),
                    maxUnansweredPhoneCalls = 0.0.toInt(),
                    unansweredPhoneCallTimeOut = 0.0.toInt(),
                    waitingRoomMaxWaitTarget = 0.0.toInt(),
                    switchVideoToPhone = false
                ),
                filesPrerequisitesConfigApiModel = FilesPrerequisitesConfigApiModel(
                    enabled = true,
                    model = FilesPrerequisitesModelEnum.MINIMUM_UPLOADED_FILES,
                    cancellationEnabled = false,
                    cancellationMethod = CancellationMethodEnum.HOURS_72_FROM_CREATION,
                    attributes = FilesPrerequisitesAttributesApiModel(
                        minimumUploadedFiles = 3,
                        notificationMessageEn = "Mock en",
                        notificationMessageHe = "Mock he"
                    )
                )
        )
        // Nine fixed entries attached to each appointment, separate from the ten returned by
        // getPermissions; the entries numbered 10 and 11 have their third argument false, while
        // the rest pass true for every flag.
        val permissions = listOf(RoleResourcesApiModel(2, true, true, true, true, true),
                RoleResourcesApiModel(8, true, true, true, true, true),
                RoleResourcesApiModel(7, true, true, true, true, true),
                RoleResourcesApiModel(12, true, true, true, true, true),
                RoleResourcesApiModel(6, true, true, true, true, true),
                RoleResourcesApiModel(10, true, false, true, true, true),
                RoleResourcesApiModel(11, true, false, true, true, true),
                RoleResourcesApiModel(13, true, true, true, true, true),
                RoleResourcesApiModel(14, true, true, true, true, true))

        val serviceConfigSnapshotApiModel = ServiceConfigSnapshotApiModel(
                "SUMMARY_DEFAULT",
                "PRESCRIPTION_DEFAULT"
        )

        // Every generated appointment reports COMPLETE, whatever attachments it received.
        val filePrerequisiteStatus = FilePrerequisiteStatusEnum.COMPLETE

        val group = AppointmentGroupApiModel("groupId", "current Appointment id", emptyList())

        // listType is always "UNENFORCED" here, not the list type passed to the paging call, and
        // the timestamps are fixed values that do not follow the generated schedule.
        return AppointmentApiModel(
                appId,
                conversationId,
                0,
                cancellationReasonCodes,
                service,
                participants,
                conversations,
                attributes,
                attachments,
                schedule,
                summaries,
                prescriptions,
                permissions,
                10,
                serviceInfo,
                statusChangeTimestamp = 10.0,
                completedTimestamp = 10.0,
                listType = "UNENFORCED",
                serviceConfigSnapshotApiModel = serviceConfigSnapshotApiModel,
                priority = 0,
                createdTimestamp = 0.0,
                reopenedTimestamp = 0.0,
                filePrerequisiteStatus = filePrerequisiteStatus,
                group = group,
                chatRoomId = "chatRoomId test"
        )
    }
}

/*
 * Generates randomized appointment data for IAppointmentApi from bundled JSON assets and random
 * values. The init block parses file metadata, patients and clinicians once with Gson. Each
 * getAppointments call waits a random delay, then initElements resets the shared counters
 * totalSize and id, and loadNextElements builds a page. Each page item comes from
 * createAppointment, which combines the smaller builders. Those builders draw random users,
 * schedules, attachments, summaries and prescriptions. The order matters: id must be reset before
 * the page loop reads and increments it.
 */
package com.elravia.telemed.components.appointments.data.network

import com.elravia.telemed.components.appointments.data.model.AnamnesisApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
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
import com.elravia.telemed.components.appointments.data.source.MockAppCardFileMetaData
import com.elravia.telemed.components.appointments.data.source.MockAppCardProfile
import com.elravia.telemed.components.appointments.data.source.MockAppCardUser
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum
import com.elravia.telemed.core.base.data.previder.AssetsDataProvider
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.random.Random

/**
 * The constructor parameters are read only in the init block, so the provider and Gson instance
 * are not kept as fields.
 */
class MockAppointmentApi @Inject constructor(
    dataProvider: AssetsDataProvider,
    gson: Gson
): IAppointmentApi {
    /**
     * Each entry gets a FileStatusEnum rolled once at construction, so a file keeps the same
     * status across every appointment that reuses it.
     */
    private lateinit var mockFiles: List<FileMetaDataApiModel>
    private lateinit var mockPatients: List<MockAppCardUser>
    private lateinit var mockClinicians: List<MockAppCardUser>
    private lateinit var mockServiceNames: List<String>

    /**
     * Upper bound on how many appointments the current getAppointments call may build;
     * initElements sets it to a value from 100 to 399.
     */
    private var totalSize = 0
    /**
     * Counter for the next appointment id; initElements resets it and createAppointment increments
     * it once per appointment.
     */
    private var id = 0

    init {
        // Gson parses each asset as a JSON array; a file that is missing or malformed makes the
        // constructor throw, so the instance is never created.
        mockFiles = gson.fromJson(
            dataProvider.getRawData("mocks/files_mock_data.json"),
            Array<MockAppCardFileMetaData>::class.java
        ).toList().map {
            // Random.nextInt(size) returns 0 to size-1, so every enum constant can be picked; with
            // three constants the index is 0, 1 or 2.
            FileMetaDataApiModel(
                it.meta_data_id, it.mime_type, it.name, it.thumbnail, it.download_route, it.size,
                it.comment, FileStatusEnum.values()[Random.nextInt(FileStatusEnum.values().size)]
            )
        }
        // Later code picks from this list with List.random(), which throws NoSuchElementException
        // if the asset holds an empty array.
        mockPatients = gson.fromJson(
            dataProvider.getRawData("mocks/patients_mock_data.json"),
            Array<MockAppCardUser>::class.java
        ).toList()
        // Also used with random(), so an empty clinician list would make every createParticipants
        // call throw.
        mockClinicians = gson.fromJson(
            dataProvider.getRawData("mocks/cliniacian_mock_data.json"),
            Array<MockAppCardUser>::class.java
        ).toList()
        // The service builder in createAppointment draws both of its name fields independently
        // from this list, so the two names can differ.
        mockServiceNames = listOf(
            "Pediatrics",
            "Pediatrics general",
            "Ukho gorlo noc",
            "Cardiology",
            "Oncology",
            "Geology",
            "Asfdkpasdlogy"
        )
    }


    /**
     * The result depends only on nextPageCount. The timer waits 0 to 4 whole seconds, because
     * nextLong(5) excludes 5. Since initElements runs on every call, each call restarts numbering
     * at "0".
     */
    override fun getAppointments(
        nextPageCount: Int,
        appointmentCount: Int,
        fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
        listType: String,
        ): Single<List<AppointmentApiModel>> =
        Completable.timer(Random.nextLong(5), TimeUnit.SECONDS).andThen(initElements())
            .andThen(loadNextElements(nextPageCount))


    /**
     * Deferring runs the reset at subscription time, after the timer. Calling getAppointments
     * without subscribing therefore does not touch totalSize or id.
     */
    private fun initElements(): Completable = Completable.defer {
        totalSize = Random.nextInt(100, 400)
        id = 0
        Completable.complete()
    }

    /**
     * Deferring makes the loop read id only after initElements has reset it in the same chain.
     */
    private fun loadNextElements(
        nextPageCount: Int
    ): Single<List<AppointmentApiModel>> = Single.defer {
        val items = arrayListOf<AppointmentApiModel>()
        // The loop runs nextPageCount times and adds an item only while id differs from totalSize.
        // Because totalSize is at least 100 and id starts at 0, a page of 20 always yields ids "0"
        // through "19". A count of 0 or less yields an empty list.
        for (i in 0 until nextPageCount) {
            if (id != totalSize) {
                items.add(createAppointment())
            }
        }
        Single.just(items)
    }

    /**
     * The first participant is always a clinician with participantType 1. The second, participantType 0, is a
     * clinician when c2c is true and a patient otherwise.
     */
    private fun createParticipants(c2c: Boolean): List<ParticipantApiModel> = listOf(
        ParticipantApiModel(
            userMapper(mockClinicians.random()),
            serviceId = Random.nextInt(100),
            participantType = 1,
            userAvailabilityStatus = 0,
            userAvailabilityReason = "ACTIVE",
        ),
        ParticipantApiModel(
            userMapper(
                (if (c2c) mockClinicians else mockPatients).random()
            ),
            serviceId = Random.nextInt(100),
            participantType = 0,
            userAvailabilityStatus = 2,
            userAvailabilityReason = "ACTIVE",
        )
    )

    /**
     * Builds a subject with a random id from 0 to 99, a random patient, an external user of empty
     * strings, and a title number from 0 to 999.
     */
    private fun createSubject() = AppointmentSubjectApiModel(
        Random.nextInt(100),
        userMapper(mockPatients.random()),
        ExternalUserApiModel("", "", ""),
        "Random subjects # ${Random.nextInt(1000)}"
    )

    /**
     * A coin flip chooses either one file shared from mockFiles or no attachments.
     */
    private fun createAttachments() =
        if (Random.nextBoolean()) listOf(mockFiles.random()) else emptyList()

    /**
     * A coin flip chooses either a single fixed prescription or none.
     */
    private fun createPrescription() = if (Random.nextBoolean()) listOf(
        PrescriptionApiModel(
            1,
            DrugApiModel("", ""),
            "aspirine", "dose", 1, 10, 1, 10, 1,
            "hehe mda", 0
        )
    ) else emptyList()

    /**
     * A coin flip chooses either a single fixed summary with empty vitals, anamnesis and rash
     * fields, or none.
     */
    private fun createSummaries() = if (Random.nextBoolean()) listOf(
        SummaryApiModel(
            1, "sdds", "sdsd", "sdsdsd",
            VitalsApiModel("", "", "", "", "", "", "", ""),
            AnamnesisApiModel("", "", "", ""),
            RashApiModel("", "", "", "", ""),
            listOf(DiagnosticApiModel(null, 1, "", ""))
        )
    ) else emptyList()


    private fun createSchedule(): ScheduleApiModel {
        val calendar = Calendar.getInstance()
        // The type from 0 to 3 moves the start by -1, 0, +1 or +3 days from the current time. The
        // end is always 300000 ms (5 minutes) later, so a start of 1000000 ms gives an end of
        // 1300000 ms.
        val type = Random.nextInt(0, 4)
        when (type) {
            0 -> calendar.add(Calendar.DAY_OF_YEAR, -1)
            1 -> {
            }
            2 -> calendar.add(Calendar.DAY_OF_YEAR, 1)
            3 -> calendar.add(Calendar.DAY_OF_YEAR, 3)
        }
        return ScheduleApiModel(
            calendar.timeInMillis.toDouble(), calendar.timeInMillis.toDouble() + (5 * 60 * 1000), 0
        )
    }


    /**
     * Each invocation rolls again whether to keep the avatar, so the same user can come out with
     * or without one in different places.
     */
    val profileMapper: (MockAppCardProfile) -> UserProfileApiModel = {
        val case: Boolean = Random.nextBoolean()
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
            if (case) it.avatar else null,
            true,
            true,
            true,
           it.policy_id,
            "",
            ""
        )
    }

    /**
     * Properties initialize in declaration order after the init block above, so init must not call
     * this mapper or profileMapper.
     */
    val userMapper: (MockAppCardUser) -> UserApiModel = {
        UserApiModel(
            it.user_id,
            it.user_type,
            profileMapper(it.profile)
        )
    }

    /**
     * The day offset is rolled separately from createSchedule, and createParticipants picks new
     * users. The conversation's time and people can therefore differ from the appointment's own
     * schedule and participants; only the c2c choice is shared.
     */
    private fun createConversations(c2c: Boolean, appId: String): List<ConversationApiModel> {
        val calendar = Calendar.getInstance()
        val type = Random.nextInt(0, 4)
        when (type) {
            0 -> calendar.add(Calendar.DAY_OF_YEAR, -1)
            1 -> {
            }
            2 -> calendar.add(Calendar.DAY_OF_YEAR, 1)
            3 -> calendar.add(Calendar.DAY_OF_YEAR, 3)
        }
        return listOf(
            ConversationApiModel(
                1, "",
                0,
                calendar.timeInMillis.toDouble(),
                (calendar.timeInMillis + (5 * 60 * 1000)).toDouble(),
                createParticipants(c2c),
                Random.nextInt(0, 2),
                emptyList(),
                0.0f,
                "Doctor",
                0
            )
        )
    }


    private fun createAppointment() = run {
        // A single c2c value is passed to both the participants and the conversations, so both
        // lists use the same clinician-or-patient choice for the second participant.
        val c2c = Random.nextBoolean()
        // The post-increment takes the old value. On the first appointment appId is "0", and id
        // becomes 1 before the next line reads it.
        val appId = "${id++}"
        // This reads id after the increment, so the first appointment gets "2", the second "4",
        // and so on.
        val serceName = "${id * 2}"

        AppointmentApiModel(
            appId,
            serceName,
            0,
            listOf(1, 0),
            createSubject(),
            createParticipants(c2c),
            createConversations(c2c, appId),
            AppointmentAttributesApiModel("", 0.0),
            createAttachments(),
            createSchedule(),
            createSummaries(),
            createPrescription(),
            listOf(
                RoleResourcesApiModel(2, true, true, true, true, true),
                RoleResourcesApiModel(8, true, true, true, true, true),
                RoleResourcesApiModel(7, true, true, true, true, true),
                RoleResourcesApiModel(12, true, true, true, true, true),
                RoleResourcesApiModel(6, true, true, true, true, true),
                RoleResourcesApiModel(10, true, false, true, true, true),
                RoleResourcesApiModel(11, true, false, true, true, true),
                RoleResourcesApiModel(13, true, true, true, true, true),
                RoleResourcesApiModel(14, true, true, true, true, true),
                ),
            10L,
            ServiceApiModel(
                Random.nextInt(100),
                mockServiceNames.random(),
                mockServiceNames.random(),
                "",
                emptyList(),
                listOf(OrgNodeApiModel("Yuneet", 1, 1)),
                ServiceConfigApiModel(
                    100.0,
                    100.0,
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
                    false,
                    false,
                    "UNENFORCED",
                    1,
                    true,
                    true,
                    false
                ),
                PredictiveDialerConfigApiModel(
                    true, "EXPECTED_TIME",
                    "PENDING_APPOINTMENTS_ONLY", "ON_APPOINTMENT",
                    0, 0, 0, 0, 0, false
                ),
                FilesPrerequisitesConfigApiModel(
                    true,
                    FilesPrerequisitesModelEnum.MINIMUM_UPLOADED_FILES,
                    false,
                    CancellationMethodEnum.HOURS_72_FROM_CREATION,
                    FilesPrerequisitesAttributesApiModel(
                        3, "Mock en", "Mock he"
                    )
                )
            ),
            1000 * 1000.toDouble(),
            1000 * 1000.toDouble(),
            "UNENFORCED",
            ServiceConfigSnapshotApiModel(
                "SUMMARY_DEFAULT", "PRESCRIPTION_DEFAULT"
            ),
            0,
            0.0,
            0.0,
            FilePrerequisiteStatusEnum.COMPLETE,
            AppointmentGroupApiModel("groupId",
            "current Appointment id",
                listOf()),
            "char room id test"
        )
     }
}

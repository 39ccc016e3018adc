/*
 * Supplies fixed, built-in filter options for three list types, selected by the exact strings
 * "ENFORCED", "UNENFORCED" and "ARCHIVE". Every option list and date filter is built once when the
 * store is constructed, and no method here writes to any field afterwards, so call order does not
 * matter. Each working getter sends its list type through a private lookup helper and wraps the
 * result in Single.just. The schedule, assignee and sort lookups also ask UserTypeProvider whether
 * the user is a patient or a clinician. Every save, update, clear and flow method, and both
 * service getters, throw IllegalStateException when called.
 */
package com.elravia.telemed.components.filters.data.source

import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.components.filters.data.model.AssigneeFilterApiModel
import com.elravia.telemed.components.filters.data.model.CloseReasonFilterApiModel
import com.elravia.telemed.components.filters.data.model.ConversationFilterApiModel
import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.components.filters.data.model.ScheduleFilterApiModel
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel
import com.elravia.telemed.components.filters.data.model.StateFilterApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum
import com.elravia.telemed.components.filters.domain.model.AppointmentState
import com.elravia.telemed.components.filters.domain.model.AssignedToTitle
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.UserType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The only dependency is userTypeProvider. The schedule, assignee and sort lookups read it on
 * every call, so the user type at call time decides which list comes back, not the user type at
 * construction.
 */
class FilterListDefaultDataStore @Inject constructor(
        private val userTypeProvider: UserTypeProvider) : IFilterListDataStore {


    /**
     * Holds the seven conversation statuses in a fixed order, all unselected. The enforced and
     * archive lists below hold the same statuses in the same order and differ only in their
     * listType string.
     */
    private val conversationUnenforcedStatusOptionsList = listOf(
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.ENDED,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.UNANSWERED,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.DISCONNECTED,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.IN_PROGRESS,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.CONNECTING,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.DECLINED,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.NO_CONVERSATION,
                    selected = false,
                    listType = "UNENFORCED"
            )
    )
    /**
     * Returned by getConversationStatusFilterData for "ENFORCED". It matches the unenforced list
     * entry for entry except for the listType tag.
     */
    private val conversationEnforcedStatusOptionsList: List<ConversationFilterApiModel> = listOf(
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.ENDED,
                    selected = false,
                    listType = "ENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.UNANSWERED,
                    selected = false,
                    listType = "ENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.DISCONNECTED,
                    selected = false,
                    listType = "ENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.IN_PROGRESS,
                    selected = false,
                    listType = "ENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.CONNECTING,
                    selected = false,
                    listType = "ENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.DECLINED,
                    selected = false,
                    listType = "ENFORCED"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.NO_CONVERSATION,
                    selected = false,
                    listType = "ENFORCED"
            )
    )
    /**
     * Returned for "ARCHIVE". The archive list keeps all seven statuses, unlike the state filter,
     * which has none for the archive list.
     */
    private val conversationArchiveStatusOptionsList: List<ConversationFilterApiModel> = listOf(
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.ENDED,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.UNANSWERED,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.DISCONNECTED,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.IN_PROGRESS,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.CONNECTING,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.DECLINED,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            ConversationFilterApiModel(
                    conversationStatus = ConversationStatus.NO_CONVERSATION,
                    selected = false,
                    listType = "ARCHIVE"
            )
    )
    /**
     * Holds the appointment state choices UPCOMING, OVERDUE and ONGOING for the unenforced list,
     * none of them selected.
     */
    private val stateUnenforcedFilterOptions = listOf(
            StateFilterApiModel(
                    appointmentState = AppointmentState.UPCOMING,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            StateFilterApiModel(
                    appointmentState = AppointmentState.OVERDUE,
                    selected = false,
                    listType = "UNENFORCED"
            ),
            StateFilterApiModel(
                    appointmentState = AppointmentState.ONGOING,
                    selected = false,
                    listType = "UNENFORCED"
            )
    )
    /**
     * Same three states tagged "ENFORCED"; getStateFilterData returns this list for that list
     * type.
     */
    private val stateEnforcedFilterOptions = listOf(
            StateFilterApiModel(
                    appointmentState = AppointmentState.UPCOMING,
                    selected = false,
                    listType = "ENFORCED"
            ),
            StateFilterApiModel(
                    appointmentState = AppointmentState.OVERDUE,
                    selected = false,
                    listType = "ENFORCED"
            ),
            StateFilterApiModel(
                    appointmentState = AppointmentState.ONGOING,
                    selected = false,
                    listType = "ENFORCED"
            )
    )
    // no filter for state in Archive list
    private val stateArchiveFilterOptions = emptyList<StateFilterApiModel>()
    /**
     * Patient sort options for the unenforced list: six entries whose first argument runs from 1
     * to 6. Only the first entry has its boolean set to true, and only that entry has a non-zero
     * second argument.
     */
    private var patientUnenforcedSortFilterModelList = listOf(
            SortingFilterApiModel(1, 1, 0, true, "UNENFORCED"),
            SortingFilterApiModel(2, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(3, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(4, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(5, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(6, 0, 0, false, "UNENFORCED")
    )
    /**
     * Clinician sort options for the unenforced list: seven entries whose first argument runs from
     * 0 to 6. Only the first entry carries true.
     */
    private var clinicianUnenforcedSortFilterModelList = listOf(
            SortingFilterApiModel(0, 0, 0, true, "UNENFORCED"),
            SortingFilterApiModel(1, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(2, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(3, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(4, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(5, 0, 0, false, "UNENFORCED"),
            SortingFilterApiModel(6, 0, 0, false, "UNENFORCED")
    )
    /**
     * Copies the clinician unenforced sort options entry for entry, tagged "ENFORCED".
     */
    private var clinicianEnforcedSortFilterModelList = listOf(
            SortingFilterApiModel(0, 0, 0, true, "ENFORCED"),
            SortingFilterApiModel(1, 0, 0, false, "ENFORCED"),
            SortingFilterApiModel(2, 0, 0, false, "ENFORCED"),
            SortingFilterApiModel(3, 0, 0, false, "ENFORCED"),
            SortingFilterApiModel(4, 0, 0, false, "ENFORCED"),
            SortingFilterApiModel(5, 0, 0, false, "ENFORCED"),
            SortingFilterApiModel(6, 0, 0, false, "ENFORCED")
    )
    /**
     * getSortOptionModelList hands this archive sort list to both patients and clinicians. It
     * starts with first argument 7, which carries true, followed by 2 to 6, and it has no 0 or 1
     * entry.
     */
    private val sortArchiveFilterModelList: List<SortingFilterApiModel> = listOf(
            SortingFilterApiModel(7, 0, 0, true, "ARCHIVE"),
            SortingFilterApiModel(2, 0, 0, false, "ARCHIVE"),
            SortingFilterApiModel(3, 0, 0, false, "ARCHIVE"),
            SortingFilterApiModel(4, 0, 0, false, "ARCHIVE"),
            SortingFilterApiModel(5, 0, 0, false, "ARCHIVE"),
            SortingFilterApiModel(6, 0, 0, false, "ARCHIVE")
    )
    /**
     * Patients get no assignee options. getAssigneeList returns this empty list for a patient
     * whatever list type is passed.
     */
    private val patientAssigneeFilterList: List<AssigneeFilterApiModel> = emptyList()
    /**
     * Clinician assignee choices for the unenforced list: assigned to me and assigned to group,
     * both unselected.
     */
    private val clinicianUnenforcedAssigneesList = listOf(
            AssigneeFilterApiModel(
                    title = AssignedToTitle.ASSIGNED_TO_ME,
                    isSelected = false,
                    listType = "UNENFORCED"
            ),

            AssigneeFilterApiModel(
                    title = AssignedToTitle.ASSIGNED_TO_GROUP,
                    isSelected = false,
                    listType = "UNENFORCED"
            )
    )
    /**
     * Same two assignee choices tagged "ENFORCED".
     */
    private val clinicianEnforcedAssigneeFilterList: List<AssigneeFilterApiModel> = listOf(
            AssigneeFilterApiModel(
                    title = AssignedToTitle.ASSIGNED_TO_ME,
                    isSelected = false,
                    listType = "ENFORCED"
            ),
            AssigneeFilterApiModel(
                    title = AssignedToTitle.ASSIGNED_TO_GROUP,
                    isSelected = false,
                    listType = "ENFORCED"
            ))
    /**
     * Same two assignee choices tagged "ARCHIVE", so clinicians can filter archived items by
     * assignee as well.
     */
    private val clinicianArchiveAssigneeFilterList: List<AssigneeFilterApiModel> = listOf(
            AssigneeFilterApiModel(
                    title = AssignedToTitle.ASSIGNED_TO_ME,
                    isSelected = false,
                    listType = "ARCHIVE"
            ),
            AssigneeFilterApiModel(
                    title = AssignedToTitle.ASSIGNED_TO_GROUP,
                    isSelected = false,
                    listType = "ARCHIVE"
            )
    )
    /**
     * Default date filter for the unenforced list. Both bounds are DatesFilter.DEFAULT_DATE, and
     * the field comes from DatesFilter.getDefaultDatesFilterField, called with the same list type
     * string once at construction.
     */
    private val filterUnenforcedDate = DatesFilterApiModel(
            dateFromMilliseconds = DatesFilter.DEFAULT_DATE,
            dateToMilliseconds = DatesFilter.DEFAULT_DATE,
            dateFilterField = DatesFilter.getDefaultDatesFilterField("UNENFORCED"),
            listType = "UNENFORCED"
    )
    /**
     * Enforced counterpart. Its date field is resolved for "ENFORCED", so it can differ from the
     * unenforced one.
     */
    private val filterEnforcedDate = DatesFilterApiModel(
            dateFromMilliseconds = DatesFilter.DEFAULT_DATE,
            dateToMilliseconds = DatesFilter.DEFAULT_DATE,
            dateFilterField = DatesFilter.getDefaultDatesFilterField("ENFORCED"),
            listType = "ENFORCED"
    )
    /**
     * Archive counterpart, built the same way with "ARCHIVE".
     */
    private val filterArchiveDate = DatesFilterApiModel(
            dateFromMilliseconds = DatesFilter.DEFAULT_DATE,
            dateToMilliseconds = DatesFilter.DEFAULT_DATE,
            dateFilterField = DatesFilter.getDefaultDatesFilterField("ARCHIVE"),
            listType = "ARCHIVE"
    )
    /**
     * Clinicians get no schedule options. getScheduleFilterData returns this same empty list for
     * all three list types when the user is a clinician.
     */
    private val clinicianScheduleFilterOptions = emptyList<ScheduleFilterApiModel>()
    /**
     * Patient schedule choices for the unenforced list: SCHEDULED and WALK_IN, both unselected.
     */
    private val patientUnenforcedScheduleFilterOptions = listOf(
            ScheduleFilterApiModel(
                    appointmentSchedule = ScheduleType.SCHEDULED,
                    selected = false,
                    listType = "UNENFORCED"),
            ScheduleFilterApiModel(
                    appointmentSchedule = ScheduleType.WALK_IN,
                    selected = false,
                    listType = "UNENFORCED")
    )
    /**
     * Same two schedule choices tagged "ARCHIVE" for patients.
     */
    private val patientArchiveScheduleFilterOptions = listOf(
            ScheduleFilterApiModel(
                    appointmentSchedule = ScheduleType.SCHEDULED,
                    selected = false,
                    listType = "ARCHIVE"),
            ScheduleFilterApiModel(
                    appointmentSchedule = ScheduleType.WALK_IN,
                    selected = false,
                    listType = "ARCHIVE")
    )

    /**
     * Outside the archive list there are no close-reason options, so this list is empty.
     */
    private val closeUnenforcedReasonFilterOptions = emptyList<CloseReasonFilterApiModel>()
    /**
     * Archive close-reason options: three entries with integer reason codes, kept in the listed
     * order 2, 4, 3 rather than sorted.
     */
    private val closeArchiveReasonFilterOptions = listOf(
            CloseReasonFilterApiModel(
                    appointmentCloseReason = 2,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            CloseReasonFilterApiModel(
                    appointmentCloseReason = 4,
                    selected = false,
                    listType = "ARCHIVE"
            ),
            CloseReasonFilterApiModel(
                    appointmentCloseReason = 3,
                    selected = false,
                    listType = "ARCHIVE"
            ))

    /**
     * Group filter choices YES and NO for the unenforced list, both unselected.
     */
    private val unenforcedAppointmentGroupFilters = listOf(
            AppointmentGroupFilterApiModel(
                    appointmentGroupFilterEnum = AppointmentGroupFilterEnum.YES,
                    isSelected = false,
                    listType = "UNENFORCED"),
            AppointmentGroupFilterApiModel(
                    appointmentGroupFilterEnum = AppointmentGroupFilterEnum.NO,
                    isSelected = false,
                    listType = "UNENFORCED"))

    /**
     * Same YES and NO pair tagged "ENFORCED".
     */
    private val enforcedAppointmentGroupFilters = listOf(
            AppointmentGroupFilterApiModel(
                    appointmentGroupFilterEnum = AppointmentGroupFilterEnum.YES,
                    isSelected = false,
                    listType = "ENFORCED"),
            AppointmentGroupFilterApiModel(
                    appointmentGroupFilterEnum = AppointmentGroupFilterEnum.NO,
                    isSelected = false,
                    listType = "ENFORCED"))

    /**
     * Same YES and NO pair tagged "ARCHIVE".
     */
    private val archiveAppointmentGroupFilters = listOf(
            AppointmentGroupFilterApiModel(
                    appointmentGroupFilterEnum = AppointmentGroupFilterEnum.YES,
                    isSelected = false,
                    listType = "ARCHIVE"),
            AppointmentGroupFilterApiModel(
                    appointmentGroupFilterEnum = AppointmentGroupFilterEnum.NO,
                    isSelected = false,
                    listType = "ARCHIVE"))


    /**
     * Maps a list type to its status list by exact, case-sensitive string equality. Any other
     * value, such as lowercase "archive", reaches the else branch and throws
     * IllegalStateException.
     */
    private fun getConversationStatusFilterData(listType: String): List<ConversationFilterApiModel> {
        return when {
            listType == "ENFORCED" -> {
                conversationEnforcedStatusOptionsList
            }
            listType == "UNENFORCED" -> {
                conversationUnenforcedStatusOptionsList
            }
            listType == "ARCHIVE" -> {
                conversationArchiveStatusOptionsList
            }

            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    // user type 0 is a patient, 1 is a clinician
    private fun getScheduleFilterData(listType: String): List<ScheduleFilterApiModel> {
        // Branches are tried top to bottom, and each one calls getUserType again. A patient with
        // "UNENFORCED" gets two options. A clinician with any of the three types gets the same
        // empty list. A patient with "ENFORCED", or any unknown type, matches no branch and
        // throws.
        return when {
            userTypeProvider.getUserType() == UserType.PATIENT && listType == "UNENFORCED" -> {
                patientUnenforcedScheduleFilterOptions
            }
            userTypeProvider.getUserType() == UserType.PATIENT && listType == "ARCHIVE" -> {
                patientArchiveScheduleFilterOptions
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "UNENFORCED" -> {
                clinicianScheduleFilterOptions
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "ENFORCED" -> {
                clinicianScheduleFilterOptions
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "ARCHIVE" -> {
                clinicianScheduleFilterOptions
            }
            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    /**
     * Returns the archive list of three reasons for "ARCHIVE", the empty list for the other two
     * known types, and throws for anything else.
     */
    private fun getCloseReasonFilterData(listType: String): List<CloseReasonFilterApiModel> {
        return when {
            listType == "ENFORCED" -> {
                closeUnenforcedReasonFilterOptions
            }
            listType == "UNENFORCED" -> {
                closeUnenforcedReasonFilterOptions
            }
            listType == "ARCHIVE" -> {
                closeArchiveReasonFilterOptions
            }

            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    /**
     * Returns one of the three date filters built at construction, so repeated calls with the same
     * list type give back the same instance.
     */
    private fun getFilterDate(listType: String): DatesFilterApiModel {
        return when {
            listType == "ENFORCED" -> {
                filterEnforcedDate
            }
            listType == "UNENFORCED" -> {
                filterUnenforcedDate
            }
            listType == "ARCHIVE" -> {
                filterArchiveDate
            }
            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    /**
     * "ARCHIVE" is accepted here and yields an empty list rather than an exception. Only unknown
     * list types throw.
     */
    private fun getStateFilterData(listType: String): List<StateFilterApiModel> {
        return when {
            listType == "ENFORCED" -> {
                stateEnforcedFilterOptions
            }
            listType == "UNENFORCED" -> {
                stateUnenforcedFilterOptions
            }
            listType == "ARCHIVE" -> {
                stateArchiveFilterOptions
            }

            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    /**
     * The patient branch comes first and does not check listType, so a patient gets the empty list
     * even for an unknown type. A clinician needs one of the three exact strings, or the call
     * throws.
     */
    private fun getAssigneeList(listType: String): List<AssigneeFilterApiModel> {
        return when {
            userTypeProvider.getUserType() == UserType.PATIENT -> {
                patientAssigneeFilterList
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "ARCHIVE" -> {
                clinicianArchiveAssigneeFilterList
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "UNENFORCED" -> {
                clinicianUnenforcedAssigneesList
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "ENFORCED" -> {
                clinicianEnforcedAssigneeFilterList
            }
            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    /**
     * A patient with "UNENFORCED" gets six entries starting at 1, and a clinician with
     * "UNENFORCED" or "ENFORCED" gets seven starting at 0. Both user types share the archive list
     * for "ARCHIVE". A patient with "ENFORCED" throws.
     */
    private fun getSortOptionModelList(listType: String): List<SortingFilterApiModel> {
        return when {
            userTypeProvider.getUserType() == UserType.PATIENT && listType == "UNENFORCED" -> {
                patientUnenforcedSortFilterModelList
            }
            userTypeProvider.getUserType() == UserType.PATIENT && listType == "ARCHIVE" -> {
                sortArchiveFilterModelList
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "UNENFORCED" -> {
                clinicianUnenforcedSortFilterModelList
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "ENFORCED" -> {
                clinicianEnforcedSortFilterModelList
            }
            userTypeProvider.getUserType() == UserType.CLINICIAN && listType == "ARCHIVE" -> {
                sortArchiveFilterModelList
            }
            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    /**
     * Uses a when with a subject instead of equality checks, but matches the same three exact
     * strings and throws on anything else.
     */
    private fun getAppointmentGroupFilters(listType: String): List<AppointmentGroupFilterApiModel> {
        return when (listType) {
            "ENFORCED" -> {
                enforcedAppointmentGroupFilters
            }
            "UNENFORCED" -> {
                unenforcedAppointmentGroupFilters
            }
            "ARCHIVE" -> {
                archiveAppointmentGroupFilters
            }
            else -> throw IllegalStateException("Unsupported operation")
        }

    }

    /**
     * Kotlin evaluates the argument before Single.just runs, so an unsupported list type throws
     * from this call itself and does not reach a subscriber as an error. Every subscriber receives
     * the same list instance.
     */
    override fun getAssignedFilterList(listType: String): Single<List<AssigneeFilterApiModel>> {
        return Single.just(
                getAssigneeList(listType = listType))
    }

    /**
     * Throws at call time instead of returning a failed Completable, so the caller gets the
     * exception directly, before any subscription.
     */
    override fun saveServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * The store has nowhere to write assignee choices, so this always throws
     * IllegalStateException.
     */
    override fun saveAssignedFilterList(data: List<AssigneeFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Known list types yield three reasons for archive and none otherwise. Unknown types throw
     * while the Single is being built.
     */
    override fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterApiModel>> {
        return Single.just(
                getCloseReasonFilterData(listType = listType))
    }

    /**
     * There is no observable close-reason stream; the call throws right away.
     */
    override fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Close-reason selections cannot be stored here; the call throws.
     */
    override fun saveCloseReasonFilterList(data: List<CloseReasonFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Wraps the date filter in Optional.of, so for the three known list types the Optional is
     * always present.
     */
    override fun getDatesFilter(listType: String): Single<Optional<DatesFilterApiModel>> {
        return Single.just(Optional.of(getFilterDate(listType = listType)))
    }

    /**
     * Date filters cannot be saved; any call throws IllegalStateException.
     */
    override fun saveDatesFilter(data: DatesFilterApiModel): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * No service options are held here, so even reading them throws rather than emitting an empty
     * list.
     */
    override fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Throws for every list type, like the other service methods.
     */
    override fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * listType is nullable here, but the method never reads it and throws for every input.
     */
    override fun flowServiceList(listType: String?): Flowable<List<ServiceApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Neither argument is used; the call throws before returning a Single.
     */
    override fun updateServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Single<List<ServiceFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Throws like the other service getters instead of returning an empty list.
     */
    override fun getServiceList(listType: String): Single<List<ServiceApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Service data cannot be stored; the call throws.
     */
    override fun saveServiceList(data: List<ServiceApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * For "ARCHIVE" this emits an empty list, and unknown types throw synchronously.
     */
    override fun getStateFilterList(listType: String): Single<List<StateFilterApiModel>> {
        return Single.just(getStateFilterData(listType))
    }

    /**
     * State selections cannot be saved; the call throws.
     */
    override fun saveStateFilterList(data: List<StateFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * All three known list types produce seven unselected statuses.
     */
    override fun getStatusFilterList(listType: String): Single<List<ConversationFilterApiModel>> {
        return Single.just(getConversationStatusFilterData(listType))
    }

    /**
     * Status selections cannot be saved; any call throws.
     */
    override fun saveStatusFilterList(data: List<ConversationFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * The result depends on the user type read at call time. See getSortOptionModelList for which
     * pairs are accepted.
     */
    override fun getSortingFilterList(listType: String): Single<List<SortingFilterApiModel>> {
        return Single.just(getSortOptionModelList(listType))
    }

    /**
     * Sorting choices cannot be stored; the call throws.
     */
    override fun saveSortingFilterList(data: List<SortingFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Both listType and defaultSortingFilters are ignored; the call throws before building a
     * Completable.
     */
    override fun clearAllFilters(listType: String, defaultSortingFilters: List<SortingFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * A clinician gets an empty list for every known type, while a patient gets two options or an
     * exception depending on the list type.
     */
    override fun getScheduleFilterList(listType: String): Single<List<ScheduleFilterApiModel>> {
        return Single.just(getScheduleFilterData(listType = listType))
    }

    /**
     * Schedule selections cannot be saved; the call throws.
     */
    override fun saveScheduleFilterList(data: List<ScheduleFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * No assignee stream exists; use getAssignedFilterList for a one-time read.
     */
    override fun flowAssignedFilterList(listType: String): Flowable<List<AssigneeFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * No date stream exists; getDatesFilter is the only way to read dates from this store.
     */
    override fun flowDatesFilter(listType: String): Flowable<Optional<DatesFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Throws for every list type; getStateFilterList covers one-time reads.
     */
    override fun flowStateFilterList(listType: String): Flowable<List<StateFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Throws for every list type; getStatusFilterList covers one-time reads.
     */
    override fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Throws for every list type; getSortingFilterList covers one-time reads.
     */
    override fun flowSortingFilterList(listType: String): Flowable<List<SortingFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Throws for every list type; getScheduleFilterList covers one-time reads.
     */
    override fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Emits the YES and NO pair for any of the three known types. Other strings throw before the
     * Single exists.
     */
    override fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilterApiModel>> {
        return Single.just(getAppointmentGroupFilters(listType))
    }

    /**
     * Group filter selections cannot be saved; the call throws IllegalStateException.
     */
    override fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

}

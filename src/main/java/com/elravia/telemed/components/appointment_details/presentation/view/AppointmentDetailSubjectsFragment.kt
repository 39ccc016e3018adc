/*
 * Shows one section of an appointment's details as a vertical list of rows, with the section
 * chosen by the type argument. newInstance stores the type and an entity ID in the arguments, and
 * setArguments parses them back. onAttach injects the row delegates, and onViewCreated gets an
 * activity-scoped view model, builds the adapter and subscribes to its view states. A load is
 * started either through showAppointment or, for patients, at once with the ID held by the
 * navigation view model. Each non-error state is turned into row models by buildList and replaces
 * the adapter contents, while onShow sets a toolbar title that matches the type.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsItemType
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.AppointmentUserType
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectAppointmentStatusModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectArticleModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectHeaderModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectScheduleModel
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectType
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailsSubjectGenderModel
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectArticleDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectClosedStatusDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectGenderDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectHeaderDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectScheduleDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.extension.isShowProviderAvailability
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailSubjectsViewModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.components.utils.getAgeForBirthdate
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.presentation.view.adapter.DelegationAdapter
import javax.inject.Inject

/**
 * Must be created through newInstance, or be given equivalent arguments, before showAppointment or
 * onShow run, because both read the lateinit type.
 */
class AppointmentDetailSubjectsFragment : BaseDetailsFragment() {

    /**
     * ID of the person within the appointment; only the PARTICIPANT and REGARDING loads use it,
     * and every other type loads by appointment ID alone.
     */
    private lateinit var entityId: String
    /**
     * Selects both the load started in showAppointment and the toolbar title in onShow; it is set
     * in setArguments.
     */
    private lateinit var type: AppointmentDetailsItemType

    /**
     * Built in setupUI and refilled in full by buildList on every non-error view state.
     */
    private lateinit var delegateAdapter: DelegationAdapter
    /**
     * These delegates and userTypeProvider are filled by injection in onAttach and are first read
     * in setupUI and onViewCreated.
     */
    @Inject
    lateinit var detailSubjectArticleDelegate: DetailSubjectArticleDelegate
    @Inject
    lateinit var detailSubjectClosedStatusDelegate: DetailSubjectClosedStatusDelegate
    @Inject
    lateinit var detailSubjectGenderDelegate: DetailSubjectGenderDelegate
    @Inject
    lateinit var detailSubjectDelegate: DetailSubjectDelegate
    @Inject
    lateinit var detailSubjectHeaderDelegate: DetailSubjectHeaderDelegate

    @Inject
    lateinit var detailSubjectScheduleDelegate: DetailSubjectScheduleDelegate

    @Inject
    lateinit var userTypeProvider: UserTypeProvider

    /**
     * Scoped to the activity rather than the fragment, so it and its view state stream outlive
     * this view; onDestroyView undoes the registrations made on it.
     */
    private lateinit var viewModel: AppointmentDetailSubjectsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before onViewCreated, because setupUI and the user-type
        // check read the injected lateinit fields; if getComponent() returns null nothing is
        // injected and those reads throw.
        getComponent()?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_appointment_detail_subjects,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using requireActivity() as the store means every fragment in this activity that asks for
        // this class with the same factory shares one instance.
        viewModel = ViewModelProviders.of(
            requireActivity(),
            detailsViewModelFactory
        )[AppointmentDetailSubjectsViewModel::class.java]
        // The view model observes the fragment's own lifecycle, not the view's; the registration
        // is removed again in onDestroyView.
        lifecycle.addObserver(viewModel)

        // setupUI must run before subscribing, because LiveData may deliver its latest value at
        // once and buildList then needs delegateAdapter to be initialised.
        setupUI()
        subscribeForDetailsViewState()
        // Only patients start a load here, using the appointment ID held by the shared
        // PatientNavigationViewModel; for other user types the load waits for showAppointment to
        // be called. If the navigation state has no data yet, orEmpty passes an empty string
        // instead of null.
        if (userTypeProvider.userType == UserType.PATIENT)
            showAppointment(
                ViewModelProviders.of(
                    requireActivity(),
                    detailsViewModelFactory
                )[PatientNavigationViewModel::class.java]
                    .navigationViewState.value?.data.orEmpty()
            )
    }

    override fun showLoading(isLoading: Boolean) {
    }

    override fun showAppointment(appointmentId: String) {
        // Each branch starts a view model load whose result arrives later through
        // subjectsViewStates; PARTICIPANT and REGARDING also pass entityId to pick the person
        // within the appointment.
        when (type) {
            AppointmentDetailsItemType.SERVICE -> {
                viewModel.loadServiceDetails(appointmentId)
            }
            AppointmentDetailsItemType.PROVIDER -> {
                viewModel.flowProviderDetails(appointmentId)
            }
            AppointmentDetailsItemType.PARTICIPANT -> {
                viewModel.flowParticipantDetails(
                    entityId,
                    appointmentId
                )
            }
            AppointmentDetailsItemType.REGARDING -> {
                viewModel.flowRegardingDetails(
                    entityId,
                    appointmentId
                )
            }
            AppointmentDetailsItemType.SCHEDULE -> {
                viewModel.loadScheduleDetails(appointmentId)
            }
            AppointmentDetailsItemType.APPOINTMENT_ID -> {
                viewModel.loadAppointmentId(appointmentId)
            }
        }
    }

    private fun setupUI() {
        // The six delegates together have to cover every model class that buildList adds to rows.
        delegateAdapter = DelegationAdapter().apply {
            addDelegate(detailSubjectDelegate)
            addDelegate(detailSubjectHeaderDelegate)
            addDelegate(detailSubjectArticleDelegate)
            addDelegate(detailSubjectScheduleDelegate)
            addDelegate(detailSubjectGenderDelegate)
            addDelegate(detailSubjectClosedStatusDelegate)
        }
        // subjects_rv must exist in fragment_appointment_detail_subjects, since requireView()
        // returns the layout inflated in onCreateView.
        requireView().findViewById<RecyclerView>(R.id.subjects_rv).apply {
            setDividerItemDecoration(R.drawable.appointment_details_row_divider)
            adapter = delegateAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun subscribeForDetailsViewState() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view subscribes again.
        viewModel.subjectsViewStates.observe(viewLifecycleOwner, Observer {
            setDetailsViewState(it)
        })
    }

    private fun setDetailsViewState(viewState: AppointmentDetailSubjectsViewModel.ViewState) {
        // Error states are handled apart; any other state goes to buildList, which replaces the
        // whole list.
        when (viewState) {
            is AppointmentDetailSubjectsViewModel.ViewState.NoInternetError -> {
                showNoInternetMessage()
            }
            is AppointmentDetailSubjectsViewModel.ViewState.UnexpectedError -> {
                showDetailsLoadErrorMessage()
            }
            else -> {
                buildList(viewState)
            }
        }
    }

    private fun showNoInternetMessage() {
    }

    private fun showDetailsLoadErrorMessage() {
    }

    private fun buildList(viewState: AppointmentDetailSubjectsViewModel.ViewState) {
        // Rows are rebuilt from scratch for every state, so nothing from a previous state is kept;
        // a state class not matched below leaves rows empty and clears the list.
        val rows: MutableList<Any> = mutableListOf()
        when (viewState) {
            is AppointmentDetailSubjectsViewModel.ViewState.LoadServiceViewState -> {
                // Service always gives three rows (name, providing unit and description), all
                // under the one readPermissionGranted flag.
                rows.add(
                    DetailSubjectModel(
                        DetailSubjectType.SERVICE_NAME,
                        viewState.serviceDetails.name,
                        viewState.serviceDetails.readPermissionGranted
                    )
                )
                rows.add(
                    DetailSubjectModel(
                        DetailSubjectType.PROVIDING_UNIT,
                        viewState.serviceDetails.unitName,
                        viewState.serviceDetails.readPermissionGranted
                    )
                )
                rows.add(
                    DetailSubjectArticleModel(
                        viewState.serviceDetails.description,
                        viewState.serviceDetails.readPermissionGranted
                    )
                )
            }
            is AppointmentDetailSubjectsViewModel.ViewState.LoadScheduleViewState -> {
                rows.add(
                    DetailSubjectScheduleModel(
                        viewState.scheduleDetails.startTime,
                        viewState.scheduleDetails.endTime,
                        viewState.scheduleDetails.status,
                        viewState.scheduleDetails.scheduleType,
                        viewState.scheduleDetails.readSchedulePermissionGranted
                    )
                )
                // The status row appears only for a finished appointment with a positive
                // timestamp: COMPLETED with completedTimestamp 5 gives two rows, while CANCELED
                // with 0, or any other status, gives only the schedule row.
                if ((viewState.scheduleDetails.appointmentStatus == AppointmentStatus.COMPLETED
                        || viewState.scheduleDetails.appointmentStatus == AppointmentStatus.COULD_NOT_CONNECT
                        || viewState.scheduleDetails.appointmentStatus == AppointmentStatus.CANCELED)
                    && viewState.scheduleDetails.completedTimestamp > 0) {
                    rows.add(
                        DetailSubjectAppointmentStatusModel(
                            viewState.scheduleDetails.completedTimestamp,
                            viewState.scheduleDetails.appointmentStatus,
                            viewState.scheduleDetails.readStatusPermissionGranted
                        )
                    )
                }
            }
            is AppointmentDetailSubjectsViewModel.ViewState.LoadRegardingViewState -> {
                // Regarding always adds header, gender, ID and description; the header gets null
                // and false where the participant branch passes the availability status and the
                // waiting-room flag.
                rows.add(
                    DetailSubjectHeaderModel(
                        AppointmentUserType.REGARDING, viewState.regardingDetails.firstName,
                        viewState.regardingDetails.lastName, viewState.regardingDetails.middleName,
                        viewState.regardingDetails.title, viewState.regardingDetails.avatarUrl,
                        viewState.regardingDetails.gender, viewState.regardingDetails.readPermissionGranted,
                        null, false
                    )
                )
                rows.add(
                    DetailsSubjectGenderModel(
                        viewState.regardingDetails.gender, viewState.regardingDetails.readPermissionGranted
                    )
                )
                rows.add(
                    DetailSubjectModel(
                        DetailSubjectType.ID, viewState.regardingDetails.id,
                        viewState.regardingDetails.readPermissionGranted
                    )
                )
                // Age is a derived row, computed from birthDate through getAgeForBirthdate, and is
                // skipped entirely when birthDate is null.
                viewState.regardingDetails.birthDate?.apply {
                    rows.add(
                        DetailSubjectModel(
                            DetailSubjectType.AGE,
                            this.getAgeForBirthdate(requireContext()),
                            viewState.regardingDetails.readPermissionGranted
                        )
                    )
                }
                rows.add(
                    DetailSubjectArticleModel(
                        viewState.regardingDetails.description,
                        viewState.regardingDetails.readPermissionGranted
                    )
                )
            }
            is AppointmentDetailSubjectsViewModel.ViewState.LoadParticipantViewState -> {
                // For a participant only the header is unconditional; each later row is added only
                // when its field is non-null, so a participant with just a name shows a single
                // row.
                rows.add(
                    DetailSubjectHeaderModel(
                        AppointmentUserType.PARTICIPANT, viewState.participantDetails.firstName,
                        viewState.participantDetails.lastName, viewState.participantDetails.middleName,
                        viewState.participantDetails.title, viewState.participantDetails.avatarUrl,
                        viewState.participantDetails.gender, viewState.participantDetails.readPermissionGranted,
                        viewState.participantDetails.userAvailabilityStatus,
                        viewState.participantDetails.showInWaitingRoom
                    )
                )
                viewState.participantDetails.gender?.apply {
                    rows.add(
                        DetailsSubjectGenderModel(
                            this,
                            viewState.participantDetails.readPermissionGranted
                        )
                    )
                }
                viewState.participantDetails.id?.apply {
                    rows.add(
                        DetailSubjectModel(
                            DetailSubjectType.ID,
                            this,
                            viewState.participantDetails.readPermissionGranted
                        )
                    )
                }
                viewState.participantDetails.birthDate?.apply {
                    rows.add(
                        DetailSubjectModel(
                            DetailSubjectType.AGE,
                            this.getAgeForBirthdate(requireContext()),
                            viewState.participantDetails.readPermissionGranted
                        )
                    )
                }
                viewState.participantDetails.phone?.apply {
                    rows.add(
                        DetailSubjectModel(
                            DetailSubjectType.PHONE,
                            this, viewState.participantDetails.readPermissionGranted
                        )
                    )
                }
                // Email is dropped both when null and when empty, because "" becomes null through
                // ifEmpty and the apply block is skipped; phone has no such check, so an empty
                // phone still gets a row.
                viewState.participantDetails.email?.ifEmpty { null }?.apply {
                    rows.add(
                        DetailSubjectModel(
                            DetailSubjectType.EMAIL,
                            this,
                            viewState.participantDetails.readPermissionGranted
                        )
                    )
                }
            }
            is AppointmentDetailSubjectsViewModel.ViewState.LoadProviderViewState -> {
                // participant type 1 is the provider
                val provider = viewState.appointmentDetails.participants.find {
                    // find returns the first provider participant; if there is none, provider is
                    // null and the header falls back to the providers-group string as first name,
                    // with empty strings for the other name parts and the avatar.
                    it.participantType == ParticipantType.PROVIDER
                }
                // The provider case gives exactly one header row, with gender always null.
                // Availability is passed only when isShowProviderAvailability allows it and a
                // provider was found; otherwise null is passed.
                rows.add(
                    DetailSubjectHeaderModel(
                        AppointmentUserType.PROVIDER,
                        provider?.user?.profile?.firstName
                            ?: requireContext().getString(R.string.General_ProvidersGroup),
                        provider?.user?.profile?.lastName ?: "",
                        provider?.user?.profile?.middleName ?: "",
                        provider?.user?.profile?.title ?: "",
                        provider?.user?.profile?.avatar ?: "",
                        null,
                        viewState.appointmentDetails.permissions.roleResources.find {
                            // Read permission comes from the role resource for
                            // APPOINTMENTS_PROVIDER rather than from a per-subject flag, and
                            // defaults to false when no such resource exists.
                            it.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER
                        }?.read ?: false,
                        if (isShowProviderAvailability(viewState.appointmentDetails) && provider != null) provider.userAvailabilityStatus else null,
                        false
                    )
                )

            }
            is AppointmentDetailSubjectsViewModel.ViewState.LoadAppointmentIdViewState -> {
                // Shows the external ID from the loaded details, not the appointmentId that was
                // passed to loadAppointmentId.
                rows.add(
                    DetailSubjectModel(
                        DetailSubjectType.APPOINTMENT_ID,
                        viewState.appointmentIdDetails.externalId,
                        viewState.appointmentIdDetails.readPermissionGranted
                    )
                )
            }
        }
        // notifyDataSetChanged rebinds every row, which matches the full replacement of the item
        // list.
        delegateAdapter.setItems(rows)
        delegateAdapter.notifyDataSetChanged()
    }

    override fun onShow(backFromStack: Boolean) {
        // when is used as an expression here, so adding an AppointmentDetailsItemType constant
        // forces a new title branch; showAppointment also needs a matching load branch.
        val titleRes = when (type) {
            AppointmentDetailsItemType.SERVICE -> {
                R.string.Appointment_View_Details_Service_Title
            }
            AppointmentDetailsItemType.PROVIDER -> {
                R.string.Appointment_View_Details_Provider_Title
            }
            AppointmentDetailsItemType.PARTICIPANT -> {
                R.string.Appointment_View_Details_Customer_Title
            }
            AppointmentDetailsItemType.REGARDING -> {
                R.string.Appointment_Details_Patient_Title
            }
            AppointmentDetailsItemType.SCHEDULE -> {
                R.string.Appointment_View_Details_Schedule_Title
            }
            AppointmentDetailsItemType.APPOINTMENT_ID -> {
                R.string.Appointment_View_Details_AppointmentID_Title
            }
        }
        val title = getString(titleRes)
        // When nested in a parent fragment, that parent sets the title, and otherwise the activity
        // does; whichever hosts this fragment must implement IToolbarController or the cast throws
        // ClassCastException.
        if (parentFragment == null) {
            (activity as IToolbarController).setToolbarTitle(title)
        } else {
            (parentFragment as IToolbarController).setToolbarTitle(title)
        }
    }

    override fun onDestroyView() {
        // Removing the state observer and the lifecycle registration before super keeps them
        // paired with onViewCreated, because the activity-scoped view model outlives this view.
        viewModel.subjectsViewStates.removeObservers(viewLifecycleOwner)
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    companion object {
        val TAG = AppointmentDetailSubjectsFragment::class.java.name
        private const val TYPE_KEY = "type"
        private const val ENTITY_ID_KEY = "entity_id"
        /**
         * Stores the enum in its string form, and setArguments turns it back with valueOf, so the
         * two must stay in agreement.
         */
        fun newInstance(type: AppointmentDetailsItemType, entityId: String): AppointmentDetailSubjectsFragment {
            return AppointmentDetailSubjectsFragment().apply {
                arguments = bundleOf(
                    TYPE_KEY to type.toString(),
                    ENTITY_ID_KEY to entityId
                )
            }
        }

    }


    /**
     * Parses the arguments as soon as they are attached, so type and entityId are ready before any
     * lifecycle callback reads them. A bundle whose type string matches no constant, including a
     * missing key read as "", makes valueOf throw IllegalArgumentException, and a null bundle
     * leaves both fields uninitialised.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.run {
            type = AppointmentDetailsItemType.valueOf(getString(TYPE_KEY, ""))
            entityId = getString(ENTITY_ID_KEY, "")
        }
    }
}

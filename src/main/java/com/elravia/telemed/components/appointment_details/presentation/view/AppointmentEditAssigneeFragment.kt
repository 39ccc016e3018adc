/*
 * Shows a screen for moving an appointment's assignee between the current user ("ME") and the
 * provider group ("GROUP"). Both view models are taken from the activity scope, so their state is
 * shared with other fragments of the same activity, and the fragment only reacts to their
 * LiveData. showAppointment asks for provider details. The resulting LoadProviderViewState draws
 * the avatar and name, and it seeds both the radio group and the view model's current selection.
 * Radio changes post a new selection, and every current or new selection update recomputes whether
 * Save is enabled. Save sends the appointment id to the view model; success pops the back stack,
 * while an error shows a snackbar.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.elravia.telemed.components.R
import com.elravia.telemed.components.SnackBarStringHandler
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.extension.isShowProviderAvailability
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailSubjectsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.EditAssigneeViewModel
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityBadge
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityImageEffect
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.utils.UserInfoHelper
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_appointment_edit_assignee.*

import org.apache.log4j.Logger

class AppointmentEditAssigneeFragment : BaseDetailsFragment(), SnackBarStringHandler {

    /**
     * Set only by component?.inject in onAttach; if component is null nothing is injected, and
     * closeFragment would throw on this uninitialized lateinit.
     */
    @Inject
    lateinit var detailsNavigator: DetailsNavigator

    /**
     * Assigned in onActivityCreated; every subscribe and listener below relies on this having run
     * first.
     */
    private lateinit var editAssigneeViewModel: EditAssigneeViewModel
    private lateinit var appointmentDetailSubjectsViewModel: AppointmentDetailSubjectsViewModel

    /**
     * Points back at this fragment (set in setupUI), so displayError ends in displaySnackBar
     * below.
     */
    private lateinit var snackBarHandler: SnackBarStringHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component?.inject(this)
    }

    companion object {
        val TAG: String = AppointmentEditAssigneeFragment::class.java.simpleName
        val logger: Logger = FemiLogger.getLogger(AppointmentEditAssigneeFragment::class.java)

        @JvmStatic
        fun newInstance() = AppointmentEditAssigneeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_appointment_edit_assignee, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to requireActivity(), so every fragment of this activity using the same factory
        // gets these same instances, and their LiveData values outlive this fragment's view.
        editAssigneeViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(EditAssigneeViewModel::class.java)
        appointmentDetailSubjectsViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(AppointmentDetailSubjectsViewModel::class.java)
        // Registers the view models for this fragment's lifecycle events; onDestroyView removes
        // them, keeping add and remove paired each time the view is recreated.
        lifecycle.addObserver(editAssigneeViewModel)
        lifecycle.addObserver(appointmentDetailSubjectsViewModel)

        // Runs before the subscriptions so the listeners exist before any observed value can check
        // a radio button or toggle Save.
        setupUI()
        subscribeToNewAssigneeViewState()
        subscribeToCurrentAssigneeViewState()
        subscribeToSaveAssigneeViewState()
        subscribeToLoadingViewState()
        subscribeToDetailsViewState()
    }

    /**
     * Only starts the load; the result arrives later through subjectsViewStates and
     * setDetailsViewState.
     */
    override fun showAppointment(appointmentId: String) {
        appointmentDetailSubjectsViewModel.flowProviderDetails(appointmentId)
    }

    override fun displaySnackBar(message: String) {
        Snackbar.make(
            edit_assignee_parent,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers were registered with the fragment itself as owner, which outlives its
        // view; removing them here stops a recreated view from adding a second set that would also
        // touch the old synthetic views.
        appointmentDetailSubjectsViewModel.subjectsViewStates.removeObservers(this)
        lifecycle.removeObserver(appointmentDetailSubjectsViewModel)

        editAssigneeViewModel.loadingViewState.removeObservers(this)
        editAssigneeViewModel.saveAssigneeViewState.removeObservers(this)
        editAssigneeViewModel.newAssigneeViewState.removeObservers(this)
        editAssigneeViewModel.currentAssigneeViewState.removeObservers(this)
        lifecycle.removeObserver(editAssigneeViewModel)
    }

    private fun subscribeToNewAssigneeViewState() {
        editAssigneeViewModel.newAssigneeViewState
            .observe(
                this@AppointmentEditAssigneeFragment,
                Observer { stateNew ->
                    proceedNewAssigneeViewState(stateNew = stateNew)
                })
    }

    /**
     * The state's content is ignored; any new selection only re-evaluates the Save button.
     */
    private fun proceedNewAssigneeViewState(stateNew: EditAssigneeViewModel.NewAssigneeViewState) {
        setupSaveButtonStatus()
    }

    private fun subscribeToCurrentAssigneeViewState() {
        editAssigneeViewModel.currentAssigneeViewState
            .observe(
                this@AppointmentEditAssigneeFragment,
                Observer { state ->
                    proceedCurrentAssigneeViewState()
                })
    }

    private fun proceedCurrentAssigneeViewState() {
        setupSaveButtonStatus()
    }

    private fun subscribeToSaveAssigneeViewState() {
        editAssigneeViewModel.saveAssigneeViewState
            .observe(
                this@AppointmentEditAssigneeFragment,
                Observer { stateNew ->
                    proceedSaveAssigneeViewState(state = stateNew)
                })
    }

    /**
     * Success closes the screen; an error whose message is null shows nothing.
     */
    private fun proceedSaveAssigneeViewState(state: EditAssigneeViewModel.SaveAssigneeViewState) {
        when (state) {
            is EditAssigneeViewModel.SaveAssigneeViewState.StateSuccess -> {
                closeFragment()
            }
            is EditAssigneeViewModel.SaveAssigneeViewState.StateError -> {
                state.err.message?.let { displayError(it) }
            }
        }
    }

    private fun subscribeToLoadingViewState() {
        editAssigneeViewModel.loadingViewState
            .observe(
                this@AppointmentEditAssigneeFragment,
                Observer { viewState ->
                    proceedLoadingViewState(viewState)
                }
            )
    }

    private fun proceedLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        when (viewState) {
            is BaseViewModel.LoadingViewState.ShowError -> {
                // TODO: handle Error
            }

            is BaseViewModel.LoadingViewState.ShowLoading -> {
                // ShowLoading carries the flag itself, so one state type both shows and hides the
                // indicator.
                if (viewState.show) {
                    startProgress()
                } else {
                    stopProgress()
                }
            }
        }
    }

    private fun subscribeToDetailsViewState() {
        appointmentDetailSubjectsViewModel.subjectsViewStates
            .observe(
                this@AppointmentEditAssigneeFragment,
                Observer { viewState ->
                    setDetailsViewState(viewState)
                }
            )
    }

    private fun setDetailsViewState(viewState: AppointmentDetailSubjectsViewModel.ViewState) {
        // Only LoadProviderViewState is handled; any other subject state leaves the screen
        // unchanged.
        when (viewState) {
            is AppointmentDetailSubjectsViewModel.ViewState.LoadProviderViewState -> {
                setupProviderData(viewState.appointmentDetails)
            }
        }
    }

    private fun setupProviderData(appointmentDetails: AppointmentDetails) {
        // The defaults describe the group: with no provider participant, the name stays the group
        // label and the avatar URL stays empty. The avatar then shows the group icon, and the
        // GROUP radio is checked.
        var providerName: String = requireContext().getString(R.string.General_ProvidersGroup)
        var providerAvatarUrl: String = ""
        var providerFirstName: String? = ""
        var providerLastName: String? = ""
        var providerAvailabilityStatus: Int? = null

        // Participant type 1 is the provider
        val provider =
            appointmentDetails.participants.find { it.participantType == ParticipantType.PROVIDER }
        provider?.let {
            providerName = formatName(
                resources,
                it.user.profile.title,
                it.user.profile.firstName,
                it.user.profile.lastName,
                it.user.profile.middleName
            )
            // A null avatar becomes "" so setupAvatar falls back to initials instead of loading an
            // image.
            providerAvatarUrl = it.user.profile.avatar ?: ""
            providerFirstName = it.user.profile.firstName
            providerLastName = it.user.profile.lastName
            // The status is passed only when isShowProviderAvailability allows it; null makes
            // setupAvatar hide the badge.
            providerAvailabilityStatus =
                (if (isShowProviderAvailability(appointmentDetails)) it.userAvailabilityStatus else null)
        }

        setupAvatar(
            providerName = providerName,
            avatarUrl = providerAvatarUrl,
            firstName = providerFirstName,
            lastName = providerLastName,
            userAvailabilityStatus = providerAvailabilityStatus
        )
        // Which radio is checked is decided by comparing this name with the group label, so a
        // provider's formatted name decides between ME and GROUP.
        setCurrentAssigneeSelection(providerName = providerName)
        edit_assignee_name.text = providerName
    }

    private fun setupUI() {
        snackBarHandler = this@AppointmentEditAssigneeFragment
        edit_assignee_radio_group.setOnCheckedChangeListener { _, checkedId ->
            processAssigneeSelection(checkedId = checkedId)
        }
        edit_assignee_cancel_btn.setOnClickListener { closeFragment() }
        edit_assignee_save_btn.setOnClickListener {
            // With no appointment id present, pressing Save does nothing.
            getAppointmentId().ifPresent {
                editAssigneeViewModel.updateAssignee(appointmentId = it)
            }
        }
        // An empty listener makes the root clickable, so taps on blank areas are consumed here
        // instead of reaching views underneath.
        edit_assignee_parent.setOnClickListener { }
    }

    private fun setupAvatar(
        providerName: String,
        avatarUrl: String,
        firstName: String?,
        lastName: String?,
        userAvailabilityStatus: Int?
    ) {

        // There are three exclusive avatar cases. A non-empty URL is loaded circle-cropped with no
        // padding, and the group label gets the padded group icon. Any other name gets initials
        // from the first and last names.
        if (avatarUrl.isNotEmpty()) {
            edit_assignee_avatar.setIconPadding(0)
            // Loads through the application context, so the request is not tied to this fragment's
            // lifecycle.
            GlideApp.with(requireContext().applicationContext)
                .load(avatarUrl)
                .transform(CircleCrop())
                .into(edit_assignee_avatar.image)
        } else if (providerName == getString(R.string.General_ProvidersGroup)) {
            edit_assignee_avatar.setIconPadding(24)
            edit_assignee_avatar.setIcon(R.drawable.ic_group_white_14)
        } else {
            val iconText = UserInfoHelper.getUserIconText(firstName, lastName)
            edit_assignee_avatar.setInitials(iconText)
        }
        // Only status 1 gets the offline image effect. The badge below is shown for any non-null
        // status.
        val shouldShowOfflineEffect = userAvailabilityStatus == UserAvailabilityStatus.UNAVAILABLE
        // The second argument tells the effect whether a real photo is shown, as opposed to an
        // icon or initials.
        edit_assignee_avatar.setupAvailabilityImageEffect(
            shouldShowOfflineEffect,
            avatarUrl.isNotEmpty()
        )
        // No status means no badge at all, covering both a missing provider and hidden
        // availability.
        if (userAvailabilityStatus == null) {
            edit_assignee_avatar.setStatusBadgeEnabled(false)
        } else {
            edit_assignee_avatar.setupAvailabilityBadge(userAvailabilityStatus, true)
        }
    }

    private fun processAssigneeSelection(@IdRes checkedId: Int) {
        // Only the two radio ids are expected; any other id, including the -1 that
        // RadioGroup.clearCheck reports, throws.
        when (checkedId) {
            R.id.edit_assignee_radio_to_me -> {
                // postValue delivers on the main thread later, and several quick posts before
                // delivery collapse into the last value.
                editAssigneeViewModel.newAssigneeViewState.postValue(
                    EditAssigneeViewModel.NewAssigneeViewState.AssigneeState("ME")
                )
            }

            R.id.edit_assignee_radio_to_group -> {
                editAssigneeViewModel.newAssigneeViewState.postValue(
                    EditAssigneeViewModel.NewAssigneeViewState.AssigneeState("GROUP")
                )
            }

            else -> {
                throw  IllegalStateException("Incorrect AssignmentType")
            }
        }
    }

    private fun setCurrentAssigneeSelection(providerName: String) {
        // check() fires the listener from setupUI when the checked button actually changes, which
        // also posts the same choice as the new selection.
        if (providerName == getString(R.string.General_ProvidersGroup)) {
            edit_assignee_radio_group.check(R.id.edit_assignee_radio_to_group)
            editAssigneeViewModel.updateAssigneeStates("GROUP")
        } else {
            edit_assignee_radio_group.check(R.id.edit_assignee_radio_to_me)
            editAssigneeViewModel.updateAssigneeStates("ME")
        }
    }

    private fun setupSaveButtonStatus() {
        // Save is enabled only when the new choice differs from the current one. For example, with
        // current GROUP, picking ME enables it, and picking GROUP again disables it.
        edit_assignee_save_btn.isEnabled =
            editAssigneeViewModel.getGetCurrentSelection() != editAssigneeViewModel.getGetNewSelection()
    }

    private fun closeFragment() {
        // Used both by Cancel and after a successful save.
        detailsNavigator.popBackStack()
    }

    private fun displayError(err: String) {
        snackBarHandler.displaySnackBar(err)
    }

    private fun startProgress() {
        // Driven by loadingViewState; the showLoading override below does nothing.
        edit_assignee_load_indicator.visibility = View.VISIBLE
    }

    private fun stopProgress() {
        edit_assignee_load_indicator.visibility = View.GONE
    }

    override fun showLoading(isLoading: Boolean) {
    }

}

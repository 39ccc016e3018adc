/*
 * Runs the patient screen where a service contract is picked from a filterable list and an
 * appointment request is submitted, with CreateAppointmentViewModel holding the screen state. The
 * fragment is injected in onAttach, gets the activity-scoped view model in onActivityCreated,
 * wires widgets and LiveData observers in setupUI, then requests the contracts with the progress
 * state on. Typing in the service field asks the view model to filter and validate. Filtered
 * lists, validation results, selections, loading flags, operation hours and create outcomes come
 * back on separate LiveData streams, whose observers update the list, buttons, dialogs and
 * navigation. Those observers are removed again in onDestroyView.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.R
import com.elravia.telemed.components.SnackBarHandler
import com.elravia.telemed.components.appointment_create_patient.presentation.di.component.AppointmentCreateComponent
import com.elravia.telemed.components.appointment_create_patient.presentation.model.CalendarModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.ContractModel
import com.elravia.telemed.components.appointment_create_patient.presentation.view.AppointmentCreateServiceListAdapter.OnItemClickListener
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog.ServiceOutOfHoursDialogListener
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.AppointmentCreateViewModelFactory
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.CreateAppointmentViewState.CreateDiscardAppointmentViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.CreateAppointmentViewState.CreateErrorAppointmentViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.CreateAppointmentViewState.CreateErrorMoreThanOneAppointmentViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.CreateAppointmentViewState.CreateErrorQueueIsFullAppointmentViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.CreateAppointmentViewState.CreateErrorServiceOutOfHoursAppointmentViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.CreateAppointmentViewState.CreateSuccessAppointmentViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.SelectedServiceViewState.SelectedService
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.ServiceValidateViewState.ServiceValidateValueViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.ServicesDataViewState
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel.ServicesDataViewState.ServicesDataLoadedViewState
import com.elravia.telemed.components.common.AccessibleProgressBar
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.common.UmmanuRecyclerView
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.dialogs.DiscardAppointmentDialog
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel.LoadingViewState.ShowError
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel.LoadingViewState.ShowLoading
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.apache.log4j.Logger

/**
 * The fragment is also its own SnackBarHandler, so success messages are shown on this screen's
 * parent layout.
 */
class AppointmentCreateFragment : BaseComponentFragment<AppointmentCreateComponent>(), SnackBarHandler {

    companion object {

        val TAG: String = AppointmentCreateFragment::class.java.simpleName
        val logger: Logger = FemiLogger.getLogger(AppointmentCreateFragment::class.java)

        /**
         * Builds the fragment with an empty argument bundle, so arguments is never null even
         * though nothing is read from it.
         */
        @JvmStatic
        fun newInstance(): AppointmentCreateFragment {
            return AppointmentCreateFragment().apply {
                arguments = bundleOf()
            }
        }
    }

    /**
     * Set by inject in onAttach and used once in onActivityCreated to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: AppointmentCreateViewModelFactory

    /**
     * Used to leave the screen after a successful create, a confirmed discard, or a tap on the
     * back button.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Assigned to this fragment in setupUI and used by setCreateAppointmentViewState to show the
     * success message.
     */
    private lateinit var snackBarHandler: SnackBarHandler
    private lateinit var onItemClickListener: OnItemClickListener
    private lateinit var adapter: AppointmentCreateServiceListAdapter

    /**
     * Taken from requireActivity() scope, so the instance and its LiveData values outlive this
     * fragment's view and are shared with any other fragment of the same activity that asks the
     * same provider for it.
     */
    private lateinit var createAppointmentViewModel: CreateAppointmentViewModel
    override fun initComponent(): AppointmentCreateComponent {
        return AppointmentCreateComponent.get()
    }

    override fun onAttach(context: Context) {
        // The proxy injector is called before the component is fetched, and injection runs right
        // after super.onAttach, so both injected fields are set before onActivityCreated reads
        // them.
        FeatureProxyInjector.initAppointmentCreateComponent()
        super.onAttach(context)
        initComponent().inject(this)
    }

    override fun onDetach() {
        // Pairs with the set-up in onAttach, so a later attach builds the component again instead
        // of reusing this one.
        super.onDetach()
        AppointmentCreateComponent.resetComponent()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_appointment_create, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must be assigned before setupUI, whose listeners and observers all read
        // createAppointmentViewModel.
        createAppointmentViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CreateAppointmentViewModel::class.java)

        setupUI()
        // CreateAppointmentViewModel is a lifecycle observer, so it gets this fragment's lifecycle
        // events until onDestroyView removes it.
        lifecycle.addObserver(createAppointmentViewModel)
        // Runs last, so the loading and filtered-list observers already exist when the contract
        // request starts.
        getPatientServiceContracts()
    }

    private fun setupUI() {
        // Routes displaySnackBar through the interface field rather than calling it directly.
        snackBarHandler = this
        setupAdapter()
        ViewCompat.setAccessibilityHeading(requireView().findViewById(R.id.header), true)
        // Marks the header as an accessibility heading and sends a focus event, so screen readers
        // start reading from it.
        requireView().findViewById<FemiTextView>(R.id.header).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Fires for every change, including setText calls made by selection, cancel and outside
        // taps. Picking a contract writes its serviceName, which filters the list and validates
        // the name again.
        requireView().findViewById<EditText>(R.id.services_autocomplete_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                createAppointmentViewModel.parseServiceList(s)
                createAppointmentViewModel.validateServiceName(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Text runs right to left only when the current language code equals "he". Every other
        // language runs left to right.
        requireView().findViewById<EditText>(R.id.services_autocomplete_et).setTextDirection(if (FemiLanguageManager.getInstance(requireContext()).currentLanguage == "he") View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR)
        // Gaining focus shows the list. Losing focus does nothing here, so the outside-tap, cancel
        // and item-click handlers hide it themselves.
        requireView().findViewById<EditText>(R.id.services_autocomplete_et).onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showServiceList()
            }
        }

        // A tap on the background keeps only text that exactly matches a contract name. With a
        // contract named "Dermatology", typed "Derm" is cleared and the service frame is disabled,
        // while "Dermatology" stays as it is.
        requireView().findViewById<ConstraintLayout>(R.id.appointment_create_parent).setOnClickListener {
            val isServiceFilled = isServiceFilled()
            if (!isServiceFilled) {
                requireView().findViewById<EditText>(R.id.services_autocomplete_et).setText("")
                requireView().findViewById<View>(R.id.service_frame_view).isEnabled = false
            }
            hideServiceList()
            requireView().findViewById<EditText>(R.id.services_autocomplete_et).clearFocus()
        }
        requireView().findViewById<UmmanuRecyclerView>(R.id.services_autocomplete_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Only the start of a drag hides the keyboard, so scrolling the list shows
                    // more results. Idle and settling states are ignored.
                    RecyclerView.SCROLL_STATE_DRAGGING -> hideKeyboardFrom(requireContext(), requireView().findViewById(R.id.appointment_create_parent))
                }
            }
        })
        // Clearing the text goes through the text watcher, so validation runs again and its
        // observer resets the cancel and dropdown icons. Hiding the button here only takes effect
        // at once.
        requireView().findViewById<ImageView>(R.id.services_autocomplete_cancel_btn).setOnClickListener {
            requireView().findViewById<EditText>(R.id.services_autocomplete_et).setText("")
            requireView().findViewById<View>(R.id.service_frame_view).isEnabled = false
            requireView().findViewById<EditText>(R.id.services_autocomplete_et).clearFocus()
            hideServiceList()
            it.visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.back_button).setOnClickListener {
            mainNavigator.popBackStack()
        }
        requireView().findViewById<FemiButton>(R.id.submit_button).setOnClickListener {
            // Sends the selected contract's contractId, or -1 when getSelectedContractModel
            // returns null.
            createAppointmentViewModel.createAppointment(
                    createAppointmentViewModel.getSelectedContractModel()?.let { it.contractId }
                            ?: -1)
        }
        requireView().findViewById<FemiButton>(R.id.discard_button).setOnClickListener {
            // The dialog is not opened here. A discard state is posted so it reaches the same
            // observer as the other create outcomes, on the main thread after this handler
            // returns.
            createAppointmentViewModel.createAppointmentViewState.postValue(CreateDiscardAppointmentViewState())
        }
        // Subscriptions come after setupAdapter, because the filtered-list observer calls
        // adapter.submitList.
        subscribeToCreateAppointmentViewState()
        subscribeToFilteredServicesDataViewState()
        subscribeToLoadingViewState()
        subscribeToServiceValidateViewState()
        subscribeToSelectedServiceViewState()
        subscribeToOperationHoursViewState()
    }

    private fun setupAdapter() {
        // A click posts a SelectedService instead of writing the text directly, and
        // setSelectedService then fills the field. After that the list is hidden, focus is dropped
        // and the keyboard is closed.
        onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(service: ContractModel) {
                createAppointmentViewModel.selectedServiceViewState.postValue(SelectedService(service))
                hideServiceList()
                requireView().findViewById<EditText>(R.id.services_autocomplete_et).clearFocus()
                hideKeyboardFrom(requireContext(), requireView().findViewById(R.id.appointment_create_parent))
            }
        }
        adapter = AppointmentCreateServiceListAdapter()
        adapter.listener = onItemClickListener
        requireView().findViewById<UmmanuRecyclerView>(R.id.services_autocomplete_rv).adapter = adapter
        requireView().findViewById<UmmanuRecyclerView>(R.id.services_autocomplete_rv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Exactly one of the cancel and dropdown icons is visible. Empty or valid text shows the
     * dropdown. Non-empty text that fails validation, such as "Derm", shows the cancel button
     * instead.
     */
    private fun setInputFieldButtonsVisibility(serviceNameIsEmpty: Boolean, serviceNameIsValid: Boolean) {
        if (serviceNameIsEmpty || serviceNameIsValid) {
            requireView().findViewById<ImageView>(R.id.services_autocomplete_cancel_btn).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.services_autocomplete_dropdown_btn).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.services_autocomplete_cancel_btn).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.services_autocomplete_dropdown_btn).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers were registered with the fragment as owner. These and the lifecycle
        // observer added in onActivityCreated are removed when the view goes.
        createAppointmentViewModel.servicesDataViewState.removeObservers(this)
        createAppointmentViewModel.filteredServicesDataViewState.removeObservers(this)
        createAppointmentViewModel.serviceValidateViewState.removeObservers(this)
        createAppointmentViewModel.selectedServiceViewState.removeObservers(this)
        createAppointmentViewModel.operationHoursViewState.removeObservers(this)
        createAppointmentViewModel.loadingViewState.removeObservers(this)
        createAppointmentViewModel.createAppointmentViewState.removeObservers(this)
        lifecycle.removeObserver(createAppointmentViewModel)
    }

    private fun subscribeToServiceValidateViewState() {
        createAppointmentViewModel.serviceValidateViewState.observe(this, Observer {
            setValidateViewState(it)
        })
    }

    /**
     * Only ServiceValidateValueViewState is handled. Submit is enabled just when the name is
     * valid, and the check icon is white when valid and light_black otherwise. A null or empty
     * field counts as empty for the icon choice.
     */
    private fun setValidateViewState(viewState: CreateAppointmentViewModel.ServiceValidateViewState) {
        if (viewState is ServiceValidateValueViewState) {
            val isValid = viewState.isValid
            requireView().findViewById<FemiButton>(R.id.submit_button).isEnabled = isValid
            requireView().findViewById<ImageView>(R.id.imv_check).setColorFilter(if (isValid) Color.WHITE else requireContext().resources.getColor(R.color.light_black), PorterDuff.Mode.SRC_IN)
            val serviceInputValue = requireView().findViewById<EditText>(R.id.services_autocomplete_et).text
            setInputFieldButtonsVisibility(serviceInputValue == null || serviceInputValue.isEmpty(), isValid)
        }
    }

    private fun subscribeToSelectedServiceViewState() {
        createAppointmentViewModel.selectedServiceViewState.observe(this, Observer {
            setSelectedService(it)
        })
    }

    private fun setSelectedService(viewState: CreateAppointmentViewModel.SelectedServiceViewState) {
        // setText here fires the text watcher, so the list is filtered and the name validated
        // against the chosen contract. The service frame is enabled only on this path.
        if (viewState is SelectedService) {
            val contract = viewState.contract
            requireView().findViewById<EditText>(R.id.services_autocomplete_et).setText(contract.serviceName)
            requireView().findViewById<View>(R.id.service_frame_view).isEnabled = true
        }
    }

    private fun subscribeToOperationHoursViewState() {
        createAppointmentViewModel.operationHoursViewState.observe(this, Observer {
            setOperationHoursViewState(it)
        })
    }

    /**
     * Reached after a create failed as out of hours: that state calls getOperationHours, whose
     * Data result opens this dialog. data must be non-null, because !! throws otherwise, and
     * fragmentManager must exist, so the fragment must still be attached.
     */
    private fun setOperationHoursViewState(viewState: DataViewState<CalendarModel>) {
        if (viewState is DataViewState.Data) {
            val calendarModelList = viewState.data!!
            val dialog = ServiceOutOfHoursDialog(calendarModelList)
            dialog.setListener(object : ServiceOutOfHoursDialogListener {
                // Discard only closes the dialog and leaves the user on this screen.
                override fun onDiscard() = dialog.dismiss()
            })
            dialog.show(fragmentManager!!, "ServiceOutOfHoursDialog")
        }
    }

    private fun subscribeToLoadingViewState() {
        createAppointmentViewModel.loadingViewState.observe(this, Observer {
            setLoadingViewState(it)
        })
    }

    /**
     * ShowLoading(true) starts progress, and ShowLoading(false) or ShowError stops it. Any other
     * loading state is ignored.
     */
    private fun setLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        if (viewState is ShowLoading) {
            if (viewState.show) {
                startProgress()
            } else {
                stopProgress()
            }
        } else if (viewState is ShowError) {
            stopProgress()
        }
    }

    /**
     * Locks the form while a request runs by hiding the tappable state of submit, the check icon,
     * the text field and the service frame. Back and discard stay active.
     */
    private fun startProgress() {
        requireView().findViewById<AccessibleProgressBar>(R.id.appointment_create_load_indicator).visibility = View.VISIBLE
        requireView().findViewById<FemiButton>(R.id.submit_button).isEnabled = false
        requireView().findViewById<ImageView>(R.id.imv_check).setColorFilter(requireContext().resources.getColor(R.color.light_black), PorterDuff.Mode.SRC_IN)
        setInputsEnabledStatus(false)
        requireView().findViewById<View>(R.id.service_frame_view).isEnabled = false
    }

    private fun stopProgress() {
        requireView().findViewById<AccessibleProgressBar>(R.id.appointment_create_load_indicator).visibility = View.GONE
        // Submit and the check icon are not re-enabled directly. Validating the current text again
        // posts a new validation state, and setValidateViewState sets them from that result.
        createAppointmentViewModel.validateServiceName(requireView().findViewById<EditText>(R.id.services_autocomplete_et).text)
        // The field is enabled again only when at least one contract is loaded, so with zero
        // contracts it stays disabled. The service frame stays as startProgress left it.
        setInputsEnabledStatus(createAppointmentViewModel.getContractModels().isNotEmpty())
    }

    private fun subscribeToFilteredServicesDataViewState() {
        createAppointmentViewModel.filteredServicesDataViewState.observe(this, Observer {
            setFilteredServiceDataViewState(it)
        })
    }

    /**
     * Each loaded list also ends the progress state, because stopProgress is called after
     * submitList.
     */
    private fun setFilteredServiceDataViewState(viewState: ServicesDataViewState) {
        if (viewState is ServicesDataLoadedViewState) {
            val serviceItems = viewState.serviceItems
            // Sorts case-insensitively, giving "allergy", "Cardio", "dental" rather than the plain
            // order "Cardio", "allergy", "dental".
            val result = serviceItems.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.serviceName })
            adapter.submitList(result)
            stopProgress()
        }
        // Runs for every state, not only loaded ones, and reopens the list while the text is
        // non-empty and matches no contract name exactly.
        val inputText = requireView().findViewById<EditText>(R.id.services_autocomplete_et).text
        val hasInputTextAndIsNotFilled = inputText.isNotEmpty() && !isServiceFilled()
        if (hasInputTextAndIsNotFilled) {
            showServiceList()
        }
    }

    /**
     * True only when the field text equals some contract's serviceName exactly, case included, so
     * "dermatology" does not match "Dermatology". With no contracts loaded it is always false.
     */
    private fun isServiceFilled(): Boolean {
        val result = createAppointmentViewModel.getContractModels()
                .filter { (it.serviceName == requireView().findViewById<EditText>(R.id.services_autocomplete_et).text.toString()) }
        return result.isNotEmpty()
    }

    private fun hideServiceList() {
        // The list and its divider are always shown and hidden together.
        requireView().findViewById<UmmanuRecyclerView>(R.id.services_autocomplete_rv).visibility = View.GONE
        requireView().findViewById<View>(R.id.services_autocomplete_divider).visibility = View.GONE
    }

    private fun showServiceList() {
        requireView().findViewById<UmmanuRecyclerView>(R.id.services_autocomplete_rv).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.services_autocomplete_divider).visibility = View.VISIBLE
    }

    private fun subscribeToCreateAppointmentViewState() {
        createAppointmentViewModel.createAppointmentViewState.observe(this, Observer {
            setCreateAppointmentViewState(it)
        })
    }

    /**
     * Success shows a snackbar and leaves the screen. Discard asks for confirmation and leaves
     * only if confirmed. The three error states open non-cancelable dialogs that share one tag.
     * Out of hours asks for the contract's hours, which the operation-hours observer then shows.
     * Any other state is ignored.
     */
    private fun setCreateAppointmentViewState(viewState: CreateAppointmentViewModel.CreateAppointmentViewState) {
        if (viewState is CreateSuccessAppointmentViewState) {
            snackBarHandler.displaySnackBar(R.string.Appointments_Create_Success_Snackbar_Text)
            mainNavigator.popBackStack()
        } else if (viewState is CreateDiscardAppointmentViewState) {
            val discard = DiscardAppointmentDialog()
            discard.setListener {
                discard.dismiss()
                mainNavigator.popBackStack()
            }
            discard.show(fragmentManager!!, "DiscardDialog")
        } else if (viewState is CreateErrorAppointmentViewState) {
            // The generic error and the more-than-one error share a title resource and differ only
            // in the body text.
            val errorDialog = MessageDialog.Builder(R.string.Appointments_Create_MoreThan1Appt_Alert_Title, R.string.Appointments_Create_Fail_Alert_Body)
                    .setCloseButtonResId(R.string.General_Close)
                    .setCloseButtonTextAllCaps(false)
                    .setCancelable(false)
                    .build()
            errorDialog.show(fragmentManager!!, MessageDialog.TAG)
        } else if (viewState is CreateErrorMoreThanOneAppointmentViewState) {
            val errorDialog = MessageDialog.Builder(R.string.Appointments_Create_MoreThan1Appt_Alert_Title, R.string.Appointments_Create_MoreThan1Appt_Alert_Alert_Body)
                    .setCloseButtonResId(R.string.General_Close)
                    .setCloseButtonTextAllCaps(false)
                    .setCancelable(false)
                    .build()
            errorDialog.show(fragmentManager!!, MessageDialog.TAG)
        } else if (viewState is CreateErrorQueueIsFullAppointmentViewState) {
            // Unlike the other two error dialogs, no close button text is set here, so the
            // builder's own button settings apply.
            val errorDialog = MessageDialog.Builder(R.string.Appointments_Create_FullQueue_Dialog_Title, R.string.Appointments_Create_FullQueue_Dialog_Body)
                    .setCancelable(false)
                    .build()
            errorDialog.show(fragmentManager!!, MessageDialog.TAG)
        } else if (viewState is CreateErrorServiceOutOfHoursAppointmentViewState) {
            createAppointmentViewModel.getOperationHours(viewState.contractId)
        }
    }

    /**
     * Progress starts right after the request and ends through stopProgress, when
     * ShowLoading(false), ShowError or a loaded filtered list arrives.
     */
    private fun getPatientServiceContracts() {
        createAppointmentViewModel.getContracts()
        startProgress()
    }

    private fun setInputsEnabledStatus(isEnabled: Boolean) {
        // Only the text field is toggled. The service frame and submit button are set elsewhere.
        requireView().findViewById<EditText>(R.id.services_autocomplete_et).isEnabled = isEnabled
    }

    override fun displaySnackBar(resId: Int) {
        // Anchored to the parent layout and shown for the short duration.
        Snackbar.make(requireView().findViewById(R.id.appointment_create_parent), resId, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Any view attached to the window can be passed, since only its window token is used. Flags 0
     * hides the keyboard without conditions.
     */
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

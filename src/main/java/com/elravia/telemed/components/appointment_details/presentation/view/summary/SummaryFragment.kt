/*
 * Shows an appointment's summary as an editable list and saves the edits back. When the
 * appointment details load, the fragment requests the summary. The summary then passes through
 * summaryAdapterViewModel, which turns it into row models that are submitted to the RecyclerView
 * adapter. Row edits go through SummaryListener into summaryAdapterViewModel. saveSummary merges
 * those edits into the summary held by summaryDropdownViewModel, then creates or updates it.
 * Summary observers are added once per view, and the listener is attached only between onResume
 * and onPause.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.summary.SummaryModel
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.extension.canModifySummary
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.SummaryAdapter
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.SummaryHorizontalViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.SummaryVerticalViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.diagnostic_adapter.SummaryDiagnosticViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.field_adapter.SummaryFieldViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryAdapterViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryDropdownViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.elravia.telemed.core.base.presentation.view_model.DataViewState

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.summary_fragment.*

class SummaryFragment : BaseDetailsFragment() {

    // Filled by inject in onAttach and used for the two summary view models scoped to this
    // fragment.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Assigned in onAttach; any access before that throws because it is lateinit.
    lateinit var summaryAdapterViewModel: SummaryAdapterViewModel

    private lateinit var appointmentDetailsViewModel: AppointmentDetailsViewModel
    private lateinit var summaryDropdownViewModel: SummaryDropdownViewModel
    // Scoped to the activity, so its close events are shared with whatever else in the same
    // activity uses this view model.
    private lateinit var closeViewModel: AppointmentCloseViewModel

    // Built in setupUI, but given to the adapter only while the fragment is resumed.
    private var summaryListener: SummaryListener? = null

    // True once the summary observers are registered for the current view; reset when the view is
    // destroyed.
    private var summaryObserversAdded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appointmentDetailsComponent: AppointmentDetailsComponent =
                AppointmentDetailsComponent.get()

        // Must run before the ViewModelProviders calls below, because they read the injected
        // viewModelFactory.
        appointmentDetailsComponent.inject(this)

        summaryDropdownViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SummaryDropdownViewModel::class.java)

        summaryAdapterViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SummaryAdapterViewModel::class.java)

        appointmentDetailsViewModel = ViewModelProviders.of(this, detailsViewModelFactory)
            .get(AppointmentDetailsViewModel::class.java)

        // Uses requireActivity instead of this, so the close state outlives this fragment.
        closeViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
            .get(AppointmentCloseViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.summary_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set up first, because every observer that reaches setData casts
        // summary_rv.adapter.
        setupUI(view)
        subscribeToAppointmentViewStates()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The old observers ended with the old view lifecycle, so a recreated view must register
        // them again against its new viewLifecycleOwner.
        summaryObserversAdded = false
    }

    // Loading state is not shown by this fragment.
    override fun showLoading(isLoading: Boolean) {
        // We don't do anything here
    }

    // The result arrives through appointmentViewStates, which subscribeToAppointmentViewStates
    // observes.
    override fun showAppointment(appointmentId: String) {

        appointmentDetailsViewModel.loadAppointment(appointmentId)

    }

    private fun setupUI(view: View) {

        val linearLayoutManager = LinearLayoutManager(summary_rv.context)
        val summaryAdapter = SummaryAdapter()
        // The divider decoration is added only when this drawable resolves.
        val dividerDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.appointment_card_divider)

        summary_rv.adapter = summaryAdapter
        summary_rv.layoutManager = linearLayoutManager

        if (dividerDrawable != null) {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

            dividerItemDecoration.setDrawable(dividerDrawable)
            summary_rv.addItemDecoration(dividerItemDecoration)

        }

        // Every callback forwards to summaryAdapterViewModel. Add and delete also pass whether the
        // current appointment allows editing.
        summaryListener = object: SummaryListener {
            override fun onSummaryClick(titleResId: Int) {

                summaryAdapterViewModel.toggleSummary(titleResId)

            }

            override fun onAddClick(summaryTitle: Int) {

                summaryAdapterViewModel.addDiagnostic(summaryTitle, canModifySummary())

            }

            override fun onDeleteClick(summaryTitle: Int, diagnosticId: Int) {

                summaryAdapterViewModel.deleteDiagnostic(summaryTitle, diagnosticId, canModifySummary())

            }

            // Diagnostic rows report changes by diagnostic id; the overload below reports field
            // rows by model and section title.
            override fun onItemChange(diagnosticId: Int, description: String, note: String) {

                summaryAdapterViewModel.setDiagnosticItemModel(diagnosticId, description, note)

            }

            override fun onItemChange(fieldItemModel: FieldItemModel, summaryTitle: Int) {

                summaryAdapterViewModel.setFieldItemModel(fieldItemModel, summaryTitle)

            }

        }

    }

    private fun subscribeToAppointmentViewStates() {

        appointmentDetailsViewModel.appointmentViewStates.observe(viewLifecycleOwner, Observer { appointmentViewState ->

            if (appointmentViewState is AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState) {

                // Without this guard, every success emission would register another set of
                // observers, so each list update and save would run several times.
                if (!summaryObserversAdded) {
                    summaryObserversAdded = true
                    subscribeToSummaryListViewState()
                    subscribeToSummaryItemModelListViewState()
                    subscribeToEnsureDialogEventViewStates()
                    subscribeToCloseFailureNavigationViewStates()
                }

                // Runs on every success emission, so a reload also refetches the summary.
                summaryDropdownViewModel.getSummary(appointmentViewState.appointmentDetailsModel.appointmentId)

            }

        })

    }

    private fun subscribeToEnsureDialogEventViewStates() {

        closeViewModel.ensureDialogEventViewState.observe(viewLifecycleOwner, Observer {

            // An ensure-dialog event saves pending edits, but only when the summary can be
            // modified.
            if (canModifySummary()) {

                saveSummary()

            }

        })

    }

    private fun subscribeToCloseFailureNavigationViewStates() {

        closeViewModel.failureNavigationViewState.observe(viewLifecycleOwner, Observer { viewState ->

            setCloseFailureNavigationViewState(viewState)

        })

    }

    private fun setCloseFailureNavigationViewState(viewState: AppointmentCloseViewModel.CloseViewState?) {

        // A Fail with reason 1 is cleared by posting null. The later null emission fails the type
        // check and does nothing. Other states are left as they are.
        if (viewState is AppointmentCloseViewModel.CloseViewState.Fail && viewState.reason == 1) {

            closeViewModel.failureNavigationViewState.postValue(null)

        }

    }

    private fun subscribeToSummaryListViewState() {

        summaryDropdownViewModel.summaryViewState.observe(viewLifecycleOwner, Observer { viewState ->

            setSummaryViewState(viewState)

        })

    }

    private fun setSummaryViewState(viewState: DataViewState<SummaryModel>) {

        // Data and Error are forwarded the same way, so both require non-null data. Any other
        // state is ignored. Edit permission and template type are read from the current details
        // state.
        when (viewState) {

            is DataViewState.Data -> summaryAdapterViewModel.postSummaryModel(viewState.data!!, canModifySummary(), getTemplateType())
            is DataViewState.Error -> summaryAdapterViewModel.postSummaryModel(viewState.data!!, canModifySummary(), getTemplateType())

        }

    }

    private fun subscribeToSummaryItemModelListViewState() {

        // Each emission replaces the adapter's whole list through setData.
        summaryAdapterViewModel.summaryItemModelViewState.observe(viewLifecycleOwner, Observer { viewState ->

            setSummaryItemModelListViewState(viewState)

        })

    }

    private fun setSummaryItemModelListViewState(data: List<SummaryItemModel>) {

        setData(data)

    }

    override fun onResume() {
        super.onResume()

        // The adapter gets the listener only while resumed, so edits are not forwarded to view
        // models when the fragment is not in the foreground.
        addSummaryAdapterListener()

    }

    override fun onPause() {
        super.onPause()

        // Saving happens before the listener is removed, so edits made up to this point are kept
        // when the screen pauses.
        if (canModifySummary()) {

            saveSummary()

        }

        removeSummaryAdapterListener()

    }

    // Falls back to "SUMMARY_DEFAULT" in these cases: the details have not loaded successfully,
    // the snapshot is missing, or the snapshot's template type is null.
    private fun getTemplateType(): String {

        var templateType = "SUMMARY_DEFAULT"

        val value = appointmentDetailsViewModel.appointmentViewStates.value

        val loadSuccessViewState = value as? AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState

        val summaryTemplateType = loadSuccessViewState?.appointmentDetailsModel?.serviceConfigSnapshot?.summaryTemplateType

        if (summaryTemplateType != null) {

            templateType = summaryTemplateType

        }

        return templateType

    }

    // Returns false in two cases: the latest details state is not a load success, or no state
    // exists yet.
    private fun canModifySummary(): Boolean {

        val value = appointmentDetailsViewModel.appointmentViewStates.value

        val loadSuccessViewState = value as? AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState

        return loadSuccessViewState?.appointmentDetailsModel?.canModifySummary() ?: false

    }

    private fun saveSummary() {

        // Null until a summary has been loaded; in that case nothing is saved.
        val summaryModel: SummaryModel? = summaryDropdownViewModel.getSummaryModel()

        if (summaryModel != null) {

            // Combines the loaded summary with the row edits held by summaryAdapterViewModel.
            val newSummaryModel: SummaryModel =
                    summaryAdapterViewModel.getSummaryModel(summaryModel)

            // Nothing is saved when no appointment id is present. A positive summaryId means the
            // summary already exists and is updated. A summaryId of 0 or below, for example 0,
            // creates a new one.
            getAppointmentId().ifPresent { appointmentId: String ->
                if (newSummaryModel.summaryId > 0) {

                    summaryDropdownViewModel.updateSummary(
                            appointmentId,
                            newSummaryModel
                    )

                } else {

                    summaryDropdownViewModel.createSummary(
                            appointmentId,
                            newSummaryModel
                    )

                }
            }

        }

    }

    // Relies on setupUI having installed a SummaryAdapter; any other adapter would make this cast
    // throw.
    private fun setData(data: List<SummaryItemModel>) {

        (summary_rv.adapter as SummaryAdapter).submitList(data)

    }

    private fun addSummaryAdapterListener() {

        (summary_rv.adapter as SummaryAdapter).summaryListener = (summaryListener)

    }

    // Clearing the listener stops the adapter from reporting clicks and edits while the fragment
    // is paused.
    private fun removeSummaryAdapterListener() {

        (summary_rv.adapter as SummaryAdapter).summaryListener = (null)

    }

    // One object implements every row type's callback interface, so a single listener serves
    // vertical, horizontal, diagnostic and field rows.
    interface SummaryListener: SummaryVerticalViewHolder.OnSummaryClickListener,
            SummaryHorizontalViewHolder.OnSummaryClickListener,
            SummaryDiagnosticViewHolder.OnDiagnosticClickListener,
            SummaryFieldViewHolder.OnSummaryFieldListener

    companion object {

        /**
         * Takes no arguments; the appointment is supplied later through showAppointment.
         */
        @JvmStatic
        fun newInstance(): SummaryFragment = SummaryFragment()

    }

}

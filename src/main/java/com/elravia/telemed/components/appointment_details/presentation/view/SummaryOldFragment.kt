/*
 * Shows an editable summary and referral form for one appointment and keeps the typed text in the
 * shared view model's formData. showAppointment passes the id to that view model's init, and its
 * summary info LiveData then sets both fields, decides whether they can be edited and asks the
 * dropdown view model for a summary length limit. Text edits flow back into formData through
 * RxBinding subscriptions held in a CompositeDisposable that is created for each view and disposed
 * in onDestroyView. A close failure from the activity-scoped close view model outlines the summary
 * in red until the field regains focus.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_details.data.model.SummaryInfoApiModel
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.view_model.SummaryViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryDropdownViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_consultation_summary.*

class SummaryOldFragment : BaseDetailsFragment() {

    companion object {
        const val TAG = "SummaryOldFragment"

        @JvmStatic
        fun newInstance() = SummaryOldFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    // Resolved from the parent fragment's store, so the parent and its other children that ask for
    // it there get this same instance and its formData.
    lateinit var viewModel: SummaryViewModel
    private lateinit var summaryDropdownViewModel: SummaryDropdownViewModel
    private lateinit var closeViewModel: AppointmentCloseViewModel
    // Nullable so that onViewCreated can dispose of a leftover set before it builds a new one.
    private var subscriptions: CompositeDisposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppointmentDetailsComponent.get().inject(this)
        // parentFragment!! throws if this fragment is not nested in another fragment.
        viewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(SummaryViewModel::class.java)
        summaryDropdownViewModel = ViewModelProviders.of(this, viewModelFactory).get(SummaryDropdownViewModel::class.java)
        closeViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(AppointmentCloseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_consultation_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disposing the previous set stops duplicate text subscriptions when the view is
        // recreated, and setupUI must run after the new set exists or the null-safe adds are
        // skipped.
        subscriptions?.dispose()
        subscriptions = CompositeDisposable()
        setupUI()
        subscribeToCloseFailureNavigationViewStates()
        subscribeToMaxSummaryLengthViewStates()

        viewModel.summaryInfoLiveData.observe(viewLifecycleOwner) {
            val firstSummary = it.summaries.firstOrNull()
            // With no summaries 0 is passed; with a first description of 120 characters, 120 is
            // passed, and the resulting view state sets the field's length filter.
            summaryDropdownViewModel.getMaxSummaryLength(firstSummary?.description?.length ?: 0)
            setSummaryInfo(it)
        }

        closeViewModel.ensureDialogEventViewState.observe(viewLifecycleOwner) {
            // The close dialog event and onPause both call onNavigate.
            viewModel.onNavigate()
        }

    }

    override fun showAppointment(appointmentId: String) {
        viewModel.init(appointmentId)
    }

    private fun setupUI() {
        content.setOnClickListener {
            it.hideKeyboard()
        }

        summary_te.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setSummaryDescriptionError(false)
            }
        }

        // skipInitialValue drops the text emitted at subscribe time, so only later changes reach
        // formData, and nothing is stored while formData is null.
        subscriptions?.add(RxTextView.textChanges(summary_te)
                .skipInitialValue()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe({ summary ->
                    viewModel.formData?.summary = summary?.toString()
                }, {}))


        subscriptions?.add(RxTextView.textChanges(referrals_te)
                .skipInitialValue()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe({ summary ->
                    viewModel.formData?.referral = summary?.toString()
                }, {}))

    }

    private fun subscribeToMaxSummaryLengthViewStates() {
        summaryDropdownViewModel.maxSummaryLengthViewState.observe(viewLifecycleOwner) {
            setupMaxSummaryLength(it)
        }
    }

    private fun setupMaxSummaryLength(maxSummaryLength: Int) {
        // Assigning a new array replaces all existing filters on the field, so this length limit
        // is the only one left.
        summary_te.filters = arrayOf(InputFilter.LengthFilter(maxSummaryLength))
    }

    private fun subscribeToCloseFailureNavigationViewStates() {
        closeViewModel.failureNavigationViewState.observe(viewLifecycleOwner) {
            setCloseFailureNavigationViewState(it)
        }
    }

    private fun setCloseFailureNavigationViewState(viewState: AppointmentCloseViewModel.CloseViewState?) {
        if (viewState is AppointmentCloseViewModel.CloseViewState.Fail) {
            // Only reason 1 is handled; posting null clears the state so that LiveData does not
            // send the same failure again when an observer is attached later.
            if (viewState.reason == 1) {
                setSummaryDescriptionError(true)
                closeViewModel.failureNavigationViewState.postValue(null)
            }
        }
    }

    private fun setSummaryDescriptionError(errorEnabled: Boolean) {
        if (errorEnabled) {
            summary_te.setBackgroundResource(R.drawable.round_edit_text_red)
        } else {
            summary_te.setBackgroundResource(R.drawable.editor_field_bg)
        }
    }

    override fun showLoading(isLoading: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Checking isDisposed first avoids a second dispose call, and onViewCreated still replaces
        // the set on the next view.
        if (subscriptions?.isDisposed == false) {
            subscriptions?.dispose()
        }
    }

    override fun onPause() {
        super.onPause()
        content.hideKeyboard()
        viewModel.onNavigate()
    }

    private fun setSummaryInfo(summaryInfoApiModel: SummaryInfoApiModel) {
        val isSummaryEnabled = viewModel.canModifySummary(summaryInfoApiModel)
        summary_te.isEnabled = isSummaryEnabled
        // Hints appear only when editing is allowed, and the referrals field follows the same
        // flag.
        summary_te.hint = if (isSummaryEnabled) getString(R.string.SummaryAndPrescriptions_Placeholder_Summary) else null

        referrals_te.isEnabled = isSummaryEnabled
        referrals_te.hint = if (isSummaryEnabled) getString(R.string.SummaryAndPrescriptions_Placeholder_Referrals) else null

        // setText fires textChanges after the skipped initial value, so the same text is written
        // back into formData.
        summary_te.setText(viewModel.formData?.summary)
        referrals_te.setText(viewModel.formData?.referral)
        content.visibility = View.VISIBLE
        // Loading ends only here, because showLoading does nothing.
        progressBar.visibility = View.GONE
    }
}

/*
 * Shows an appointment's prescriptions as pages of a ViewPager and lets the user add, delete and
 * clear them and pick a drug for them. Form data and permissions come from
 * OldPrescriptionsViewModel, which is scoped to the parent fragment. AppointmentCloseViewModel is
 * scoped to the activity, and its close failures make this fragment jump to the first invalid
 * page. The adapter calls back through its Listener for deletes, clears, drug search, paging and
 * scrolls. Scrolling collapses the bottom panel, and a repeating CountDownTimer, started in
 * onResume and cancelled in onPause, expands the panel again once scrolling stops.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.old

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel.CloseViewState
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view_model.FormPrescription
import com.elravia.telemed.components.appointment_details.presentation.view_model.OldPrescriptionsViewModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.common.AccessibleProgressBar
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.dialogs.AcceptDeclineDialog
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.components.login_old.ResizeElementAnimation
import com.elravia.telemed.components.search.presentation.SearchActivity
import com.elravia.telemed.core.utils.FemiLogger
import org.apache.log4j.Logger

class PrescriptionsOldFragment : BaseDetailsFragment(),PrescriptionViewPagerAdapter.Listener {

    companion object {

        /**
         * Upper bound on prescriptions: at this count the validity observer keeps the add button
         * disabled, whatever the validity value is.
         */
        private const val MAX_PRESCRIPTIONS_COUNT = 10
        /**
         * Ties the activity launched by startSearch to the result handled in onActivityResult.
         */
        const val DRUG_SEARCH_REQUEST_CODE = 17

        @JvmStatic
        val TAG: String = PrescriptionsOldFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = PrescriptionsOldFragment()
    }

    private val logger: Logger = FemiLogger.getLogger(PrescriptionsOldFragment::class.java)
    private lateinit var closeViewModel: AppointmentCloseViewModel
    private lateinit var viewModelOld : OldPrescriptionsViewModel
    private lateinit var viewPagerAdapter: PrescriptionViewPagerAdapter

    /**
     * Repeating timer that polls whether the bottom panel should be restored; it is null while the
     * fragment is paused.
     */
    private var countDownTimer : CountDownTimer? = null
    /**
     * Time in ms of the latest scroll that passed onScroll's check. A value of 0 means no scroll
     * yet, which the timer treats as nothing to restore.
     */
    private var lastScrollTime : Long = 0
    /**
     * Full panel height in pixels, read in onViewCreated; it is the start or end value of the
     * resize animations.
     */
    private var bottomPanelHeight = 0
    /**
     * True while the panel is collapsed; it guards slideDown and slideUp so each runs once per
     * transition.
     */
    private var bottomHidden = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before the two lookups below that pass detailsViewModelFactory.
        AppointmentDetailsComponent.get().inject(this)
        // The close view model comes from the activity, so its state is shared beyond this
        // fragment, while the prescriptions view model comes from the parent fragment. The
        // non-null assertion makes attaching without a parent fragment throw.
        closeViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(AppointmentCloseViewModel::class.java)
        viewModelOld = ViewModelProviders.of(parentFragment!!, detailsViewModelFactory).get(OldPrescriptionsViewModel::class.java)
        viewPagerAdapter = PrescriptionViewPagerAdapter(context,this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prescriptions_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomPanelHeight = resources.getDimensionPixelSize(R.dimen.prescription_bottom_size)
        requireView().findViewById<ViewPager>(R.id.prescriptions_viewpager).apply {
            adapter = viewPagerAdapter
        }

        subscribeToCloseFailureNavigationViewStates()

        requireView().findViewById<FemiButton>(R.id.add_prescription).setOnClickListener {
            //add new empty prescription
            viewModelOld.formData.addEmptyPrescription()
            // After adding, the pager jumps to the new last page and the add button is disabled.
            // The validity observer below enables it again once the form is valid and under the
            // limit.
            viewPagerAdapter.notifyDataSetChanged()
            requireView().findViewById<ViewPager>(R.id.prescriptions_viewpager).currentItem = viewPagerAdapter.count - 1
            requireView().findViewById<FemiButton>(R.id.add_prescription).isEnabled = false
        }

        viewModelOld.formData.prescriptionsLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewPagerAdapter.update(it)
            }
        })

        viewModelOld.formData.prescriptionsValidityLiveData.observe(viewLifecycleOwner, Observer {
            // Example: with 10 prescriptions the button stays off even when the form is valid;
            // with 3 prescriptions and a null validity value it is enabled.
            if (viewModelOld.formData.formPrescription.size >= MAX_PRESCRIPTIONS_COUNT) {
                view?.findViewById<FemiButton>(R.id.add_prescription)?.isEnabled = false
            } else {
                view?.findViewById<FemiButton>(R.id.add_prescription)?.isEnabled = it ?: true
            }
        })

        viewModelOld.prescriptionsInfoLiveData.observe(viewLifecycleOwner, Observer {
            val canAddPrescriptions = viewModelOld.canAddPrescriptions(it)
            val canUpdatePrescriptions = viewModelOld.canUpdatePrescriptions(it)
            // deleting is allowed only for appointment statuses 0 and 1 with a conversation in status 0, 7, 5 or 3
            val canDelete = (it.permissionsMap.canDelete && (it.appointmentStatus == AppointmentStatus.OPENED || it.appointmentStatus == AppointmentStatus.ONGOING))
                    && it.conversationsStatuses.any { status -> status in  listOf(ConversationStatus.CONNECTING, ConversationStatus.IN_PROGRESS, ConversationStatus.ENDED, ConversationStatus.DISCONNECTED) }
            // The panel holding the add button is shown only when adding is allowed. The pager and
            // spinner swap here, so content appears once the first permissions info arrives.
            requireView().findViewById<LinearLayout>(R.id.bottom_panel).visibility = if (canAddPrescriptions) View.VISIBLE else View.GONE
            viewPagerAdapter.enable(canUpdatePrescriptions)
            viewPagerAdapter.enableDelete(canDelete)

            requireView().findViewById<ViewPager>(R.id.prescriptions_viewpager).visibility = View.VISIBLE
            requireView().findViewById<AccessibleProgressBar>(R.id.progressBar).visibility = View.GONE
        })

        // Any event from the close dialog is forwarded as onNavigate, just as onPause does.
        closeViewModel.ensureDialogEventViewState.observe(viewLifecycleOwner, Observer {
            viewModelOld.onNavigate()
        })

    }

    override fun showAppointment(appointmentId: String) {
        viewModelOld.init(appointmentId)
    }

    private fun subscribeToCloseFailureNavigationViewStates() {
        closeViewModel.failureNavigationViewState.observe(viewLifecycleOwner, Observer {
            setCloseFailureNavigationViewState(it)
        })
    }

    private fun setCloseFailureNavigationViewState(viewState: CloseViewState?) {
        // Only a Fail state with reason 2 is acted on. After highlighting, the state is reset to
        // null so the same failure is not handled again when the LiveData is observed anew.
        when (viewState) {
            is CloseViewState.Fail -> if (viewState.reason == 2) {
                //show error
                highlightInvalidFields()
                closeViewModel.failureNavigationViewState.postValue(null)
            }
        }
    }

    private fun highlightInvalidFields() {
        // Picks the first invalid prescription page; if all pages are valid, indexOfFirst returns
        // -1 and page 0 is used. Example: with pages valid, invalid, valid, the pager moves to
        // page 1 and validates it.
        var index = viewPagerAdapter.list().indexOfFirst { !it.isValid() }
        if (index == -1) index = 0
        requireView().findViewById<ViewPager>(R.id.prescriptions_viewpager).currentItem = index
        viewPagerAdapter.validateItemOnPosition(index)
    }

    override fun showLoading(isLoading: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DRUG_SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The result is written to the adapter's current page, if there is one. When the extra
            // is missing, a DrugModel made of two empty strings is set instead, so the page's drug
            // is replaced either way.
            val drugSearchResult = data?.getParcelableExtra<DrugModel?>("SEARCH_RESULT")
            viewPagerAdapter.currentItem?.setDrug(drugSearchResult ?: DrugModel("", ""))
        }
    }

    override fun deletePrescription(prescription: FormPrescription) {
        val title = getString(R.string.SummaryAndPrescriptions_Prescription_Dialog_DeletePrescriptionTitle)
        val message = getString(R.string.SummaryAndPrescriptions_Prescription_Dialog_DeletePrescriptionBody)
        val acceptBtnName = getString(R.string.General_Delete)
        val declineBtnName = getString(R.string.dialog_cancel)
        val dialog = AcceptDeclineDialog
                .newInstance(title, message, acceptBtnName, declineBtnName)
        dialog.listener = { accepted ->
            if (accepted) {
                // Runs only after the user accepts: the view model deletes the delegate, the form
                // drops the entry, and then the adapter redraws. Declining changes nothing.
                viewModelOld.deletePrescription(prescription.delegate)
                viewModelOld.formData.removePrescription(prescription)
                viewPagerAdapter.notifyDataSetChanged()
            }
        }
        dialog.show(childFragmentManager, MessageDialog.TAG)
    }

    override fun clearPrescription(prescription: FormPrescription) {
        // Unlike deletePrescription, this asks for no confirmation and leaves the form's list
        // unchanged.
        viewModelOld.deletePrescription(prescription.delegate)
    }

    override fun startSearch() {
        // The result returns to onActivityResult under DRUG_SEARCH_REQUEST_CODE.
        startActivityForResult(SearchActivity.createStartIntent(requireContext(),"com.elravia.telemed.clinician.activities.search.drug_search", null), DRUG_SEARCH_REQUEST_CODE)
    }

    override fun navigateTo(position: Int) {
        view?.findViewById<ViewPager>(R.id.prescriptions_viewpager)?.currentItem = position
    }

    override fun onResume() {
        super.onResume()
        startCounter()
    }

    override fun onPause() {
        super.onPause()
        // Pausing counts as navigating away for the view model.
        viewModelOld.onNavigate()
        // Stopping the timer here means no slideUp runs while paused. The scroll state is kept
        // so a panel collapsed by scrolling slides back up once onResume restarts the timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startCounter() {
        // Runs for 24 h (86,400,000 ms) with a tick every 600 ms (0.01 × 60,000). onFinish starts
        // a fresh timer, so polling continues for as long as the fragment stays resumed.
        countDownTimer = object : CountDownTimer((1000 * 60 * 60 * 24).toLong(),0.01.times(1000 * 60).toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Restores the panel once 1,800 ms (0.03 × 60,000) have passed since the last
                // scroll. With 600 ms ticks, that happens 1.8 to 2.4 s after scrolling stops.
                if(bottomHidden && lastScrollTime != 0.toLong() && System.currentTimeMillis()-lastScrollTime >= 0.03.times(1000 * 60).toLong()) {
                    logger.debug("Call slide up from counter")
                    slideUp()
                }
            }

            override fun onFinish() {
                startCounter()
            }
        }
        countDownTimer?.start()
    }
    override fun onScroll() {
        // Every qualifying scroll refreshes lastScrollTime, so the timer always counts from the
        // latest scroll. Scrolls are ignored when the panel is GONE, which happens when adding is
        // not allowed, or when the fragment is not added.
        if(view?.findViewById<LinearLayout>(R.id.bottom_panel)?.visibility != View.GONE && isAdded) {
            lastScrollTime = System.currentTimeMillis()
            slideDown()
        }
    }

    private fun slideDown() {
        // Collapses the panel from bottomPanelHeight to 0 over 200 ms; further scrolls do nothing
        // while it is already hidden.
        if(!bottomHidden && view?.findViewById<LinearLayout>(R.id.bottom_panel)?.visibility != View.GONE && isAdded) {
            bottomHidden = true
            logger.debug("Slide down")
            val resizeElementAnimation = ResizeElementAnimation(view?.findViewById(R.id.bottom_panel),
                    bottomPanelHeight, 0, false)
            resizeElementAnimation.duration = 200
            view?.findViewById<LinearLayout>(R.id.bottom_panel)?.startAnimation(resizeElementAnimation)
        }
    }

    private fun slideUp() {
        // Mirror of slideDown, growing the panel from 0 back to bottomPanelHeight; it is reached
        // only from the timer.
        if(bottomHidden && view?.findViewById<LinearLayout>(R.id.bottom_panel)?.visibility != View.GONE && isAdded) {
            bottomHidden = false
            logger.debug("Slide up")
            val resizeElementAnimation = ResizeElementAnimation(view?.findViewById(R.id.bottom_panel),
                    0, bottomPanelHeight, false)
            resizeElementAnimation.duration = 200
            view?.findViewById<LinearLayout>(R.id.bottom_panel)?.startAnimation(resizeElementAnimation)
        }
    }
}

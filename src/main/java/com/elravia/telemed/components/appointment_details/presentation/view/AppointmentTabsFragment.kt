/*
 * Hosts an appointment's detail screens behind a bottom navigation bar, swapping one child
 * fragment at a time into R.id.container through a TabsNavigator. onViewCreated gets the view
 * models, wires the bar, registers the inner navigator with detailsNavigator and shows the details
 * fragment first. Each successful appointment load recomputes which tabs are visible from role
 * permissions and service config. It also re-subscribes to close failures from an activity-scoped
 * view model, so a failure can move the user to the tab that caused it. Selecting a tab picks the
 * old or new summary and prescriptions screens from the template types, slides in a direction set
 * by menu order, and updates the parent's toolbar title.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.ICallView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel.CloseViewState
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.navigation.TabsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryFragment
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.PrescriptionsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.old.PrescriptionsOldFragment
import com.elravia.telemed.components.appointment_details.presentation.view.summary.SummaryFragment
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState
import com.elravia.telemed.components.appointment_details.presentation.view_model.SummaryViewModel
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.conversation_history.presentation.view.ConversationHistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

class AppointmentTabsFragment : BaseDetailsFragment(), BottomNavigationView.OnNavigationItemSelectedListener {

  companion object {

    const val TAG = "AppointmentTabsFragment"

    @JvmStatic
    fun newInstance() = AppointmentTabsFragment()
  }

  @Inject
  lateinit var detailsNavigator: DetailsNavigator

  private lateinit var newDetailsViewModel: AppointmentDetailsViewModel
  /**
   * Scoped to the activity in onViewCreated, so its failure state outlives this fragment's view
   * and is shared with other users of the same activity.
   */
  private lateinit var closeViewModel: AppointmentCloseViewModel
  /**
   * Owns the tab content; created in onAttach but bound to the child fragment manager and
   * container only in onViewCreated.
   */
  private lateinit var innerNavigator: TabsNavigator
  private lateinit var summaryViewModel: SummaryViewModel

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The back-press mode depends only on whether the hosting context implements ICallView.
    backPressMode = if (context is ICallView) "POP_BACK_STACK" else "DELEGATE_EVENT_TO_PARENT_HANDLER"
    innerNavigator = TabsNavigator(context)
    // Injection fills detailsNavigator, which onViewCreated and onDestroyView both use; nothing is
    // injected when component is null.
    component?.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_appointment_tabs, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    summaryViewModel = ViewModelProviders.of(this, detailsViewModelFactory).get(SummaryViewModel::class.java)
    newDetailsViewModel = getViewModel(this, AppointmentDetailsViewModel::class.java, detailsViewModelFactory)
    // Unlike the two view models above, this one comes from the activity's store rather than this
    // fragment's.
    closeViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(AppointmentCloseViewModel::class.java)

    setupUI()

    // The navigator is initialised before it is registered and before the first replaceFragment
    // call below.
    innerNavigator.init(childFragmentManager, R.id.container)
    detailsNavigator.addNavigator(innerNavigator)

    // The initial content is the details screen, matching the action_details tab.
    innerNavigator.replaceFragment(AppointmentDetailsFragment.newInstance())

    subscribeToAppointmentViewStates()
  }

  override fun showAppointment(appointmentId: String) {
    newDetailsViewModel.loadAppointment(appointmentId)
    // Switches to the details tab only if it is currently visible, so other tabs' visibility is
    // left as the last load set it.
    navigateToTabIfVisible(R.id.action_details)
  }

  private fun setupUI() {
    setupBottomNavigationBar()
  }

  private fun subscribeToAppointmentViewStates() {
    newDetailsViewModel.appointmentViewStates
      .observe(viewLifecycleOwner, Observer {
        // Other states are ignored, so the bar keeps the visibility from the previous successful
        // load.
        if (it is DetailsLoadSuccessViewState) {
          // Called on every successful load; the removal at the start of that method keeps
          // observers from piling up.
          subscribeToCloseFailureNavigationViewStates()
          updateBottomNavigationBarItemVisibility(it.appointmentDetailsModel)
        }
      })
  }

  private fun subscribeToCloseFailureNavigationViewStates() {
    // LiveData hands its current value to each new observer. The value held before observing is
    // kept, and only that same instance is skipped by identity. For example, a stale Fail with
    // reason 2 will not jump to prescriptions again, while a newly posted Fail is still handled
    // even if it is equal.
    closeViewModel.failureNavigationViewState.removeObservers(viewLifecycleOwner)
    val replayedViewState = closeViewModel.failureNavigationViewState.value
    closeViewModel.failureNavigationViewState
      .observe(viewLifecycleOwner, Observer {
        if (it !== replayedViewState) setCloseFailureNavigationViewState(it)
      })
  }

  private fun setCloseFailureNavigationViewState(viewState: CloseViewState) {
    // Any state other than Fail causes no navigation.
    if (viewState is CloseViewState.Fail) {
      openFailingTab(viewState)
    }
  }


  private fun openFailingTab(viewState: CloseViewState.Fail) {
    // Reason 1 leads to the summary tab, reason 2 to the prescriptions tab
    when (viewState.reason) {
      1 -> navigateToTabIfVisible(R.id.action_summary)
      2 -> navigateToTabIfVisible(R.id.action_prescriptions)
    }
  }

  private fun navigateToTabIfVisible(tabId: Int) {
    val menu = requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
    // A failure pointing at a hidden tab leaves the current tab selected.
    if (menu.findItem(tabId).isVisible) {
      requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tabId
    }
  }

  private fun updateBottomNavigationBarItemVisibility(appointmentDetailsModel: AppointmentDetailsModel) {
    // Role resource codes: 10 conversations, 11 files, 13 prescriptions, 14 summary
    val details =
      appointmentDetailsModel.permissions.roleResources.find {
        ResourceCode.APPOINTMENTS_CONVERSATION == it.resourceCode
      }?.read ?: false

    val files =
      (appointmentDetailsModel.permissions.roleResources.find {
        ResourceCode.APPOINTMENTS_FILES == it.resourceCode
      }?.read ?: false) && appointmentDetailsModel.service.serviceConfig.fileUploadsEnabled

    // hasPrescriptions forces the tab visible. Otherwise both read access and prescriptionsEnabled
    // are needed; for example, read true with prescriptionsEnabled false hides it.
    val prescriptions =
      if (appointmentDetailsModel.hasPrescriptions) true else
        (appointmentDetailsModel.permissions.roleResources.find {
          ResourceCode.APPOINTMENTS_PRESCRIPTIONS == it.resourceCode
        }?.read ?: false) && appointmentDetailsModel.service.serviceConfig.prescriptionsEnabled

    val summary =
      if (appointmentDetailsModel.hasSummary) true else
        (appointmentDetailsModel.permissions.roleResources.find {
          ResourceCode.APPOINTMENTS_SUMMARY == it.resourceCode
        }?.read ?: false) && appointmentDetailsModel.service.serviceConfig.summaryEnabled

    // The details tab is always shown, whatever the permissions.
    updateBottomNavigationBarItemVisibility(R.id.action_details, true)
    updateBottomNavigationBarItemVisibility(R.id.action_conversations, details)
    updateBottomNavigationBarItemVisibility(R.id.action_files, files)
    updateBottomNavigationBarItemVisibility(R.id.action_prescriptions, prescriptions)
    updateBottomNavigationBarItemVisibility(R.id.action_summary, summary)
  }

  private fun updateBottomNavigationBarItemVisibility(itemId: Int, isVisible: Boolean) {
    requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
      .menu.findItem(itemId).isVisible = isVisible
  }

  private fun getActionBar(): ActionBar? {
    // Returns null when detached or when the host is not an AppCompatActivity, and in that case
    // elevation is left untouched.
    return if (activity != null && activity is AppCompatActivity)
      (activity as AppCompatActivity).supportActionBar else null
  }

  private fun enableActionBarElevation(isEnable: Boolean) {
    val actionBar = getActionBar()
    // The elevation comes from a dimension resource in pixels while enabled and is 0 while
    // disabled.
    actionBar?.elevation = if (isEnable) resources.getDimension(R.dimen.actionbar_elevation) else 0f
  }

  override fun showLoading(isLoading: Boolean) {
  }

  /**
   * Refreshes the parent's toolbar title from whichever tab is currently selected, for example
   * when returning from the back stack.
   */
  override fun onShow(backFromStack: Boolean) {
    updateTitle(
      requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        .menu.findItem(requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    )
  }

  private fun updateTitle(item: MenuItem) {
    // The parent fragment must implement IToolbarController or the cast below throws; an item id
    // outside the five tabs throws IllegalStateException.
    val titleResId = when (item.itemId) {
      R.id.action_details -> R.string.appointmentDetails_details_tab_title
      R.id.action_conversations -> R.string.Appointment_Tabs_Details_Conversations
      R.id.action_files -> R.string.appointmentDetails_files_tab_title
      R.id.action_prescriptions -> R.string.appointment_details_tab_prescriptions
      R.id.action_summary -> R.string.appointment_details_tab_summary
      else -> throw IllegalStateException("Unexpected action id: " + item.itemId)
    }

    (parentFragment as IToolbarController).setToolbarTitle(getString(titleResId))
  }

  override fun onResume() {
    super.onResume()
    // The elevation is on only between onResume and onPause.
    enableActionBarElevation(true)
  }

  override fun onPause() {
    super.onPause()
    enableActionBarElevation(false)
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    val newId = item.itemId
    val oldId = requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    // Re-tapping the selected tab returns false, which leaves the current fragment in place
    // without rebuilding it.
    if (newId == oldId) {
      return false
    }

    // selectedItemId still holds the previous tab here, so this is the tab being left.
    val oldItem: MenuItem = requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
      .menu
      .findItem(requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)

    // This is null until a successful load, which makes both template types null and selects the
    // old fragments.
    val serviceConfigSnapshotModel =
      (newDetailsViewModel.appointmentViewStates.value as? DetailsLoadSuccessViewState)?.appointmentDetailsModel?.serviceConfigSnapshot

    val summaryType = serviceConfigSnapshotModel?.summaryTemplateType
    val prescriptionsType = serviceConfigSnapshotModel?.prescriptionTemplateType

    // A missing type or SUMMARY_DEFAULT uses SummaryOldFragment; any other value uses
    // SummaryFragment.
    val useSummaryOld = summaryType == null ||
        summaryType == "SUMMARY_DEFAULT"

    val useOldPrescriptions = prescriptionsType == null ||
        prescriptionsType == "PRESCRIPTION_DEFAULT"

    val newFragment =
      when (item.itemId) {
        R.id.action_details -> AppointmentDetailsFragment.newInstance()
        R.id.action_conversations -> ConversationHistoryFragment.newInstance()
        R.id.action_files -> DetailsGalleryFragment.newInstance()
        R.id.action_prescriptions -> if (useOldPrescriptions) PrescriptionsOldFragment.newInstance() else PrescriptionsFragment.newInstance()
        R.id.action_summary -> if (useSummaryOld) SummaryOldFragment.newInstance() else SummaryFragment.newInstance()
        else -> throw IllegalStateException("Unknown menu item")
      }

    // Moving to a tab with a lower menu order uses the end animations, and any other move uses the
    // start animations.
    val (enter, exit) =
      if (oldItem.order > item.order)
        Pair(R.anim.slide_enter_end_animation, R.anim.slide_exit_end_animation)
      else Pair(R.anim.slide_enter_start_animation, R.anim.slide_exit_start_animation)

    innerNavigator.replaceFragmentWithAnimations(newFragment, enter, exit)

    // The title follows the new item, not the old one.
    updateTitle(item)
    return true
  }


  private fun setupBottomNavigationBar() {
    requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener(this)

    // The bar's first child is taken as the menu view, and each item's largeLabel padding is
    // zeroed. Nothing happens if that child is not a ViewGroup or an item has no largeLabel.
    val bottomNavigationMenuView = requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).getChildAt(0) as? ViewGroup

    bottomNavigationMenuView?.apply {
      repeat(childCount) { index ->
        getChildAt(index).findViewById<View>(R.id.largeLabel)?.setPadding(0, 0, 0, 0)
      }
    }
  }

  override fun onDestroyView() {
    // Undoes the addNavigator call made in onViewCreated, before the child fragment manager's
    // views go away.
    detailsNavigator.clearChildNavigators()
    newDetailsViewModel.appointmentViewStates.removeObservers(this)
    super.onDestroyView()
  }

}

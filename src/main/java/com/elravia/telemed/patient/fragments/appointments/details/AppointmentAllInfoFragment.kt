/*
 * Hosts a two-tab appointment screen where a bottom TabLayout swaps a child container between a
 * details fragment and a gallery fragment through an inner tabs navigator registered on an outer
 * details navigator. Both navigators come from a screen component built in onAttach and reset in
 * onDetach, so they are only usable between those two calls. A navigation view state from the
 * activity-scoped navigation view model switches back to the details tab and asks the shared
 * details view model to load data for its string. Each successful load then shows or hides the
 * files tab and its missing-files marker. A back-stack listener on the outer navigator sets the
 * parent's chat toolbar icons and the toolbar title from whichever fragment is on top.
 */
package com.elravia.telemed.patient.fragments.appointments.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.navigation.TabsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailSubjectsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.appointment_details.presentation.view.extension.isVisibleMissingFiles
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.core.base.presentation.navigation.OnBackPressedHandler
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.gallery.AppointmentGalleryFragment
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.fragments.appointments.details.di.AppointmentAllInfoFragmentScreenComponent
import com.google.android.material.tabs.TabLayout
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import kotlinx.android.synthetic.main.fragment_appointment_all_info.*

class AppointmentAllInfoFragment : BasicFragment(), OnBackPressedHandler {

    companion object {
        val TAG: String = AppointmentAllInfoFragment::class.java.simpleName

        fun newInstance(): AppointmentAllInfoFragment {
            return AppointmentAllInfoFragment()
        }

        /**
         * Tab indexes must follow the tab order in bottom_tab_layout;
         * setupToolbarTitleByTabPosition throws for any other value.
         */
        private const val DETAILS_TAB_POSITION = 0
        private const val FILES_TAB_POSITION = 1
    }

    // The outer navigator holds innerNavigator and the back-stack listener; both are added in
    // onViewCreated and removed again in onDestroyView.
    private lateinit var detailsNavigator: DetailsNavigator
    // Bound to childFragmentManager and R.id.container in onViewCreated; every tab switch replaces
    // the child fragment through it.
    private lateinit var innerNavigator: TabsNavigator

    private val navigationViewModel: PatientNavigationViewModel by activityViewModels()
    private lateinit var navigationObserver: Observer<LoadingDataViewState<String>>
    // Fetched with requireActivity() as owner, so the instance is shared with the activity and
    // other fragments using the same store.
    private lateinit var detailsViewModel: AppointmentDetailsViewModel

    // Kept as a field so that the same listener instance can be removed in onDestroyView.
    private lateinit var backStackChangedListener: FragmentManager.OnBackStackChangedListener

    override var backPressMode: String = "EVENT_HANDLED_BY_THIS_FRAGMENT"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component must be initialised before get() is called; because onDetach resets it,
        // each new attach builds a fresh component and fresh navigators.
        PatientFeatureProxyInjector.initAppointmentAllInfoFragmentScreenComponent()
        detailsNavigator = AppointmentAllInfoFragmentScreenComponent.get().providesDetailsNavigator()
        innerNavigator = AppointmentAllInfoFragmentScreenComponent.get().provideTabsNavigator()
    }

    override fun onDetach() {
        AppointmentAllInfoFragmentScreenComponent.resetComponent()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_all_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops back-stack callbacks from touching bottom_tab_layout after
        // this view is gone.
        detailsNavigator.removeOnBackStackChangedListener(backStackChangedListener)
        // Drops innerNavigator from the outer navigator, because it is bound to this view's child
        // fragment manager.
        detailsNavigator.clearChildNavigators()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory: ViewModelProvider.Factory =
            AppointmentDetailsComponent.get().appointmentDetailsViewModelFactory()
        detailsViewModel = getViewModel(requireActivity(), AppointmentDetailsViewModel::class.java, viewModelFactory)

        // init must run before addNavigator and before the first replaceFragment at the end of
        // this method.
        innerNavigator.init(childFragmentManager, R.id.container)
        detailsNavigator.addNavigator(innerNavigator)

        subscribeToAppointmentViewStates()
        subscribeToNavigationViewState()

        bottom_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Logs a button-click analytics event, swaps the child fragment and then sets the
            // title; a position other than 0 or 1 swaps nothing, and the title call then throws.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    DETAILS_TAB_POSITION -> {
                        Analytics.with(context).track(
                            "Button Clicked",
                            Properties().putValue("button name", "Details")
                        )
                        showDetails()
                    }
                    FILES_TAB_POSITION -> {
                        Analytics.with(context).track(
                            "Button Clicked",
                            Properties().putValue("button name", "Media")
                        )
                        showMedia()
                    }
                }
                setupToolbarTitleByTabPosition(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Runs on every back-stack change of the outer navigator. With the subjects or
        // edit-assignee fragment on top, the group appointment icon is hidden. Back on this
        // fragment, the group and details icons are shown again and the title is reapplied for the
        // selected tab. Any other top fragment changes nothing.
        backStackChangedListener = FragmentManager.OnBackStackChangedListener {
            when (detailsNavigator.getTopFragment()) {
                is AppointmentDetailSubjectsFragment, is AppointmentEditAssigneeFragment -> {
                    // Only applies inside ChatActivity and when the parent implements
                    // IChatToolbarIcons; otherwise the safe casts make it a no-op.
                    if (activity is ChatActivity) {
                        ((parentFragment as? IChatToolbarIcons))?.setGroupAppointmentVisibility(false)
                    }
                }
                is AppointmentAllInfoFragment -> {
                    if (activity is ChatActivity) {
                        ((parentFragment as? IChatToolbarIcons))?.setGroupAppointmentVisibility(true)
                        ((parentFragment as? IChatToolbarIcons))?.setDetailsVisibility(true)
                    }
                    setupToolbarTitleByTabPosition()
                }
            }
        }
        detailsNavigator.addOnBackStackChangedListener(backStackChangedListener)
        // The details fragment is the starting child and is placed without animation.
        val fragment = AppointmentDetailsFragment.newInstance()
        innerNavigator.replaceFragment(fragment)
    }

    // The default is read at call time from the current selection. TabLayout reports -1 when no
    // tab is selected, and that value reaches the error branch and throws IllegalStateException.
    private fun setupToolbarTitleByTabPosition(
        position: Int = bottom_tab_layout.selectedTabPosition
    ) {
        when (position) {
            DETAILS_TAB_POSITION -> {
                (parentFragment as? IToolbarController)?.setToolbarTitle(getString(R.string.Appointment_Tabs_Details_Title))
            }
            FILES_TAB_POSITION -> {
                (parentFragment as? IToolbarController)?.setToolbarTitle(getString(R.string.Appointment_Tabs_Files_Title))
            }
            else -> error("Unknown tab position")
        }
    }

    private fun subscribeToNavigationViewState() {
        // This observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        navigationObserver = Observer {
            setNavigationViewState(it)
        }
        navigationViewModel.navigationViewState.observe(viewLifecycleOwner, navigationObserver)
    }

    override fun onDestroy() {
        // Removes the observer added in onViewCreated, if it is still registered.
        navigationViewModel.navigationViewState.removeObserver(navigationObserver)
        super.onDestroy()
    }

    private fun setNavigationViewState(loadingDataViewState: LoadingDataViewState<String>) {
        when (loadingDataViewState) {
            is LoadingDataViewState.Loading -> {
                // Nothing to show
            }
            is LoadingDataViewState.Data -> {
                // select() fires onTabSelected, which replaces the child with the details fragment
                // and logs analytics. The check skips this when details is already selected, so no
                // duplicate replace or event happens.
                if (bottom_tab_layout.selectedTabPosition != DETAILS_TAB_POSITION) {
                    bottom_tab_layout.getTabAt(DETAILS_TAB_POSITION)?.select()
                }
                // A Data state must carry a non-null string here, otherwise the !! throws
                // NullPointerException.
                detailsViewModel.flowAppointmentDetails(loadingDataViewState.data!!)
            }
            is LoadingDataViewState.Error -> {
                // Errors are not handled here
            }
        }
    }

    private fun subscribeToAppointmentViewStates() {
        // Only successful detail loads update the tab bar; every other view state is ignored here.
        detailsViewModel.appointmentViewStates
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState -> {
                        updateBottomNavigationBarItemVisibility(state.appointmentDetailsModel)
                    }
                    else -> {}
                }
            }
    }

    // Updates both the files tab slot and the missing-files marker on that tab from the same
    // model.
    private fun updateBottomNavigationBarItemVisibility(appointmentDetailsModel: AppointmentDetailsModel) {
        updateBottomNavigationBarItemVisibility(
            FILES_TAB_POSITION,
            isShowFiles(appointmentDetailsModel)
        )
        updateMissingFiles(appointmentDetailsModel)
    }

    // Both conditions must hold: the first role resource with code APPOINTMENTS_FILES must have
    // read set to true, and the service must have file uploads enabled. For example, read true
    // with fileUploadsEnabled false gives false. No matching resource yields null, and null ==
    // true is false.
    private fun isShowFiles(appointmentDetailsModel: AppointmentDetailsModel): Boolean {
        return appointmentDetailsModel.permissions.roleResources
            .firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_FILES }
            ?.read == true && appointmentDetailsModel.service.serviceConfig.fileUploadsEnabled
    }

    // By default this takes the view model's cached appointmentDetails at call time; a null model
    // hides the marker.
    private fun updateMissingFiles(appointmentDetailsModel: AppointmentDetailsModel? = detailsViewModel.appointmentDetails) {
        val isVisibleMissingFiles =
            appointmentDetailsModel?.isVisibleMissingFiles() ?: false
        val mediaTabItem = bottom_tab_layout.getTabAt(FILES_TAB_POSITION)
        // The marker lives in the tab's custom view; if the tab, the custom view or the image is
        // missing, nothing changes.
        mediaTabItem?.customView?.findViewById<ImageView>(R.id.details_item_image_little_tv)
            ?.run {
                visibility = if (!isVisibleMissingFiles) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
    }

    private fun updateBottomNavigationBarItemVisibility(tabPosition: Int, isVisible: Boolean) {
        // Expects the TabLayout's first child to be a ViewGroup holding the tab views in position
        // order; any other child type makes the cast throw ClassCastException.
        val navigationView = bottom_tab_layout.getChildAt(0) as ViewGroup

        // INVISIBLE rather than GONE keeps the hidden tab's slot, so the other tabs keep their
        // places.
        navigationView.getChildAt(tabPosition)?.visibility =
            if (!isVisible) View.INVISIBLE else View.VISIBLE

        // Disabling the hidden tab view stops it from responding to taps while it is invisible.
        navigationView.getChildAt(tabPosition)?.isEnabled = isVisible
    }

    private fun showDetails() {
        val fragment = AppointmentDetailsFragment.newInstance()
        // Details uses the end animation pair, while showMedia uses the start pair.
        innerNavigator.replaceFragmentWithAnimations(
            fragment,
            R.anim.slide_enter_end_animation,
            R.anim.slide_exit_end_animation
        )
    }

    private fun showMedia() {
        // A new gallery fragment is created on each switch to the files tab, replacing the current
        // child.
        innerNavigator.replaceFragmentWithAnimations(
            AppointmentGalleryFragment(),
            R.anim.slide_enter_start_animation,
            R.anim.slide_exit_start_animation
        )
    }

    // Sets the dimension value as elevation when enabled and 0 otherwise.
    private fun enableActionBarElevation(isEnable: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.elevation = if (isEnable) {
            resources.getDimension(R.dimen.actionbar_elevation)
        } else {
            0f
        }
    }

    // Elevation is set here and cleared in onPause, so it only applies while this fragment is
    // resumed.
    override fun onResume() {
        super.onResume()
        enableActionBarElevation(true)
    }

    override fun onPause() {
        super.onPause()
        enableActionBarElevation(false)
    }

    override fun onShow(backFromStack: Boolean) {
        // Mark the view as important for accessibility again when returning from the back stack
        if (backFromStack) {
            view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    // Unchecks the details toggle in the parent ChatToolbarParentFragment's view; with any other
    // parent, or without a view, nothing happens.
    override fun onBackPressedHandle() {
        (parentFragment as? ChatToolbarParentFragment)?.let { chatFragment ->
            chatFragment.view?.let {
                it.findViewById<AppCompatCheckBox>(R.id.toggle_details_btn)?.isChecked = false
            }
        }
    }
}

package com.elravia.telemed.clinician

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.R
import com.elravia.telemed.components.activities.IToolbarActivity
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.FetchedAppointmentViewState
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.UnfetchAppointmentViewState
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.view.DrawerLocker
import com.elravia.telemed.components.appointments.presentation.view.OnAppointmentClickListener
import com.elravia.telemed.components.availability_calendar.presentation.view.CalendarFragment
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.patient.dialogs.SignOutDialog
import com.google.android.material.navigation.NavigationView

/**
 * Clinician main screen. MainNavigator drives one container: the queues (the tabs of the list and
 * the enforced queue), the archive and the details of an appointment; the drawer opens them, the
 * service settings, the availability calendar and the sign-out. The appointment the clinician fetched opens in its details.
 */
class ClinicianMainActivity : AppCompatActivity(), OnAppointmentClickListener, DrawerLocker,
    IToolbarController, IToolbarActivity {

    lateinit var mainNavigator: MainNavigator

    override val toolbarView: Toolbar
        get() = findViewById(R.id.my_toolbar)

    private val drawerLayout: DrawerLayout
        get() = findViewById(R.id.drawer_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which re-attaches restored fragments that read these components.
        FeatureProxyInjector.initAppointmentListComponent()
        FeatureProxyInjector.initAppointmentGroupComponent()
        FeatureProxyInjector.initAppointmentFetchingComponent()
        // The app's navigator, the one the fragments it hosts inject.
        mainNavigator = AppComponent.get().mainNavigator()
        mainNavigator.init(supportFragmentManager, R.id.main_container_view)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clinician_main)
        setSupportActionBar(toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Home opens the drawer: the hamburger, as on the patient's main screen.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.hamburger_white_24)
        supportActionBar?.setHomeActionContentDescription(R.string.Patient_Menu_Open)

        // The server's pushes to the clinician: its queue switches, queue sizes and services'
        // availability.
        FeatureProxyInjector.initAppointmentQueuesComponent().apply {
            queueSwitchesManager().startListening()
            enforcedQueueSizeUpdateManager().startListening()
        }
        FeatureProxyInjector.initServiceAvailabilityUpdateComponent().serviceAvailabilityUpdateManager().startListening()

        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener { item ->
            // The screen's title on the bar; the service settings dialog and the sign-out leave the screen beneath.
            if (item.itemId != R.id.nav_service_settings && item.itemId != R.id.logout) supportActionBar?.title = item.title
            when (item.itemId) {
                R.id.nav_appointments -> mainNavigator.showAppointmentTabs()
                R.id.nav_archive -> mainNavigator.showArchiveAppointmentList(false)
                R.id.nav_service_settings -> mainNavigator.showServiceSettings()
                R.id.nav_availability_calendar -> mainNavigator.replaceFragment(CalendarFragment.newInstance())
                // Confirmed as on the patient's screens; the login screen ends the session.
                R.id.logout -> SignOutDialog().apply {
                    setListener { startActivity(LoginActivity.createLogoutIntent(this@ClinicianMainActivity)) }
                }.show(supportFragmentManager, "signOut")
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }

        // Fetching (from the list or the enforced queue) sets the clinician's current
        // appointment; each one set opens in its details.
        val appointmentFetchingViewModel = ViewModelProviders.of(
            this,
            AppointmentFetchingComponent.get().appointmentFetchingViewModelFactory()
        ).get(AppointmentFetchingViewModel::class.java)
        appointmentFetchingViewModel.fetchedAppointmentViewStates.observe(this) { state ->
            if (state is FetchedAppointmentViewState.FetchedAppointment) {
                mainNavigator.showParentDetailsFragment(
                    state.appointment.appointmentId, state.appointment.service.id, false
                )
            }
        }
        // Released (from the details' back or the time-out), it leaves for the queue.
        appointmentFetchingViewModel.unfetchViewStates.observe(this) { state ->
            if (state is UnfetchAppointmentViewState.UnfetchAppointmentSuccess) mainNavigator.popBackStack()
        }
        appointmentFetchingViewModel.flowFetchingAppointment()

        if (savedInstanceState == null) {
            setTitle(R.string.Patient_Menu_Appointments)
            mainNavigator.showAppointmentTabs()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home opens the drawer while it is unlocked; a screen that locks it handles home itself.
        if (item.itemId == android.R.id.home &&
            drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED
        ) {
            drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (!mainNavigator.onHandleBackPressed()) {
            super.onBackPressed()
        }
    }

    /** A card of the archive opens its details, read-only. */
    override fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel) {
        mainNavigator.showParentDetailsFragment(appointmentCardModel.id, appointmentCardModel.serviceId, true)
    }

    override fun setDrawerLocked(locked: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }
}

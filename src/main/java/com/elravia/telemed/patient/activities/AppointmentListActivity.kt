package com.elravia.telemed.patient.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.OLD_CORE.UpdateProfileWorker
import com.elravia.telemed.components.account.presentation.AccountNavigator
import com.elravia.telemed.components.activities.IToolbarActivity
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponent
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.view.DrawerLocker
import com.elravia.telemed.components.appointments.presentation.view.OnAppointmentClickListener
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.fragments.settings.AccessibilityStatementItem
import com.elravia.telemed.components.fragments.settings.ChangeLanguageFragment
import com.elravia.telemed.components.fragments.settings.LanguageSettingsItem
import com.elravia.telemed.components.fragments.settings.SettingsActivity
import com.elravia.telemed.components.fragments.settings.SettingsFragment
import com.elravia.telemed.components.fragments.settings.SettingsItem
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModel
import com.elravia.telemed.components.fragments.settings.SettingsViewModel
import com.elravia.telemed.components.fragments.settings.SupportedLanguage
import com.elravia.telemed.components.fragments.settings.TermsAndConditionSettingsItem
import com.elravia.telemed.components.session.presentation.di.component.SessionComponent
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModel
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModel
import com.elravia.telemed.components.utils.ApiErrorHandlerGlobal
import com.elravia.telemed.components.utils.ArgumentProvider
import com.elravia.telemed.core.language.FemiLanguageHelper
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.BuildConfig
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.fragments.TermsFragment
import com.elravia.telemed.patient.presentation.di.component.AppointmentListActivityComponent
import com.google.android.material.navigation.NavigationView
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject

/**
 * Patient main screen. MainNavigator and AccountNavigator drive one container; the drawer opens
 * the appointment list, the archive and the account (unless the organization's settings hide them)
 * and the settings, and the menu holds the logout item that ActionBarActivity handles.
 */
class AppointmentListActivity : ActionBarActivity(), OnAppointmentClickListener, SettingsActivity,
    DrawerLocker, IToolbarActivity {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var argumentProvider: ArgumentProvider

    override val toolbarView: Toolbar
        get() = findViewById(R.id.my_toolbar)

    private val drawerLayout: DrawerLayout
        get() = findViewById(R.id.drawer_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which re-attaches restored fragments: the list fragment reads
        // these components with get().
        FeatureProxyInjector.initAppointmentListComponent()
        FeatureProxyInjector.initAppointmentGroupComponent()
        PatientFeatureProxyInjector.initAppointmentListActivityComponent()
        FeatureProxyInjector.initSessionComponent()
        AppointmentListActivityComponent.get().inject(this)
        mainNavigator.init(supportFragmentManager, R.id.main_container_view)
        accountNavigator.init(supportFragmentManager, R.id.main_container_view)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_list)

        // Built here on the main thread, which its builder requires: the handler's sign-out
        // (an 829 on the token refresh's thread) reuses it.
        Analytics.with(this)
        ApiErrorHandlerGlobal(this, lifecycle, AppComponent.get().globalErrorConsumer())
        AppComponent.get().jwtUpdateHandler().startHandlingValidity()
        ViewModelProviders.of(this, SessionComponent.get().sessionViewModelFactory()).get(SessionViewModel::class.java).downloadSessionPermissions()
        // The signed-in user from the server into the local table the account screen reads.
        ViewModelProviders.of(this, FeatureProxyInjector.initUserUpdateComponent().userUpdateViewModelFactory()).get(UserUpdateViewModel::class.java).getMyUser()
        // The estimated times of the cached appointments, from the server into the table whose ticks the list's cards show.
        ViewModelProviders.of(this, FeatureProxyInjector.initAppointmentEstimatedTimeComponent().estimatedTimeViewModelFactory()).get(AppointmentEstimatedTimeViewModel::class.java).flowAppointmentsEstimatedTimeWebSocket()

        setSupportActionBar(toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.hamburger_white_24)
        updateNavIconContentDescription(true)

        ViewModelProviders.of(this).get(SettingsViewModel::class.java).initialize(
            LanguageSettingsItem(
                R.string.Settings_Language_Title,
                R.string.Settings_Language_Title,
                FemiLanguageManager.getInstance(this).currentLanguage,
                arrayListOf(
                    SupportedLanguage(FemiLanguageHelper.LANGUAGE_ENGLISH, R.string.Settings_Language_English),
                    SupportedLanguage(FemiLanguageHelper.LANGUAGE_HEBREW, R.string.Settings_Language_Hebrew),
                    SupportedLanguage(FemiLanguageHelper.LANGUAGE_ARABIC, R.string.Settings_Language_Arabic),
                    SupportedLanguage(FemiLanguageHelper.LANGUAGE_RUSSIAN, R.string.Settings_Language_Russian),
                    SupportedLanguage(FemiLanguageHelper.LANGUAGE_FRENCH, R.string.Settings_Language_French)
                )
            ),
            TermsAndConditionSettingsItem(
                R.string.Authentication_Tos_Label_TermsAndConditions,
                R.string.Authentication_Tos_Label_TermsAndConditions
            ),
            AccessibilityStatementItem(
                R.string.Settings_AccessibilityStatement_Title,
                R.string.Settings_AccessibilityStatement_Title
            )
        )

        // The organization's settings may hide the archive and the account.
        val organizationSettings = AppComponent.get().sessionManager().organizationSettings
        findViewById<NavigationView>(R.id.navigation_view).menu.run {
            findItem(R.id.nav_archive).isVisible = !organizationSettings.hideArchive
            findItem(R.id.nav_account).isVisible = organizationSettings.isMyAccountFeatureEnabled
        }
        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener { item ->
            // The bar's own title: once a screen (settings) has set it, the bar ignores the activity's.
            supportActionBar?.title = item.title
            when (item.itemId) {
                R.id.nav_appointments -> mainNavigator.showAppointmentList(true)
                R.id.nav_archive -> mainNavigator.showArchiveAppointmentList(false)
                R.id.nav_account -> accountNavigator.showAccountFragment()
                // The primary navigation fragment: back pops its child screens (onBackPressed).
                R.id.nav_settings -> mainNavigator.replaceFragment(SettingsFragment.newInstance(R.string.Patient_Menu_Settings), asPrimary = true)
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }

        // On recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            setTitle(R.string.Patient_Menu_Appointments)
            mainNavigator.showAppointmentList(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.appointment_list_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home opens the drawer while it is unlocked. A screen that locks it shows a back arrow
        // and handles home in its own onOptionsItemSelected, so false passes it on to the
        // fragments.
        if (item.itemId == android.R.id.home) {
            if (drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                return false
            }
            drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (!mainNavigator.onHandleBackPressed()) {
            // FemiLanguageActivity ignores back, so the primary screen's child screens (the
            // settings' language list, terms and statement) are popped here, as their Up pops them.
            if (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.popBackStackImmediate() != true) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Opens the details activity on the card's appointment (SHOW_CHAT: the list already holds it).
     */
    override fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel) {
        val intent = Intent(this, argumentProvider.detailsActivity)
        intent.action = ChatActivity.SHOW_CHAT_ACTION
        intent.putExtra(APPOINTMENT_ID_KEY, appointmentCardModel.id)
        startActivity(intent)
    }

    override fun setDrawerLocked(locked: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    override fun enableDrawer(enabled: Boolean) {
        setDrawerLocked(!enabled)
    }

    override fun updateNavIconContentDescription(isHam: Boolean) {
        supportActionBar?.setHomeActionContentDescription(
            if (isHam) R.string.Patient_Menu_Open else androidx.appcompat.R.string.abc_action_bar_up_description
        )
    }

    override fun createChangeLanguageFragment(): Fragment = ChangeLanguageFragment.newInstance()

    override fun createTermsAndConditionsFragment(needAccept: Boolean, withToolbar: Boolean): Fragment =
        TermsFragment.newInstance()

    /**
     * The language manager calls this activity back as a LanguageListener, which recreates it.
     */
    override fun onChangeLanguageOptionSelected(languageCode: String) {
        FemiLanguageManager.getInstance(this).setCurrentLanguage(this, languageCode)
        UpdateProfileWorker.schedule()
    }

    override fun updateItemTitle(item: SettingsItem) {
        updateRootTitle(getString(item.screenTitleRes))
    }

    override fun updateRootTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun requestHeaderAccessibilityFocus() {
        toolbarView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    override fun publishAnalyticsEvent(name: String, propName: String?, propValue: String?) {
        val properties = Properties()
        propName?.let { properties.putValue(it, propValue) }
        Analytics.with(this).track(name, properties)
    }

    override fun getAppId(): String = BuildConfig.APPLICATION_ID

    /**
     * The camera permission the edit-account screen asked for: once allowed, it takes the picture.
     */
    override fun onPermissionRequestResult(pIsPermissionAllowed: Boolean) {
        if (pIsPermissionAllowed) accountNavigator.editAccountFragment()?.onCameraPermissionGranted()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppointmentListActivityComponent.resetComponent()
        SessionComponent.resetComponent()
        AppointmentGroupComponent.resetComponent()
        AppointmentListComponent.resetComponent()
    }
}

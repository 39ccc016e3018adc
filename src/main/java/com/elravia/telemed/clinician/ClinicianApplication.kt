package com.elravia.telemed.clinician

import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.core.FemiApplication
import com.elravia.telemed.core.UserType

/**
 * The clinician's app: the shared library with user type 1. Its one activity after the login,
 * ClinicianMainActivity, hosts the queues, the archive, the details and the service settings.
 */
class ClinicianApplication : FemiApplication() {

    override fun onCreate() {
        // Must run first: every AppComponent.get() call below depends on initAppComponent.
        FeatureProxyInjector.initAppComponent(this, "com.femi.patient.nunion", "nuni")
        FeatureProxyInjector.initFileManagerComponent()
        AppComponent.get().userTypeProvider().setUserType(UserType.CLINICIAN)
        AppComponent.get().argumentProvider().mainActivityClass = ClinicianMainActivity::class.java
        AppComponent.get().argumentProvider().detailsActivity = ClinicianMainActivity::class.java
        // The clinician's call screen; this app registers no guest room screen.
        AppComponent.get().argumentProvider().conversationActivityClass = ClinicianCallActivity::class.java
        AppComponent.get().argumentProvider().guestRoomActivity = null
        super.onCreate()
    }
}

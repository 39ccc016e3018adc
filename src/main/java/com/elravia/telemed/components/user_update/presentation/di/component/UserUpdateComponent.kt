/*
 * Builds the feature-scoped Dagger graph for user updates from four upstream component APIs and
 * the two feature modules. The companion holder keeps one shared instance of it. Callers get it
 * through initAndGet, which counts each call and builds the graph only when none exists yet.
 * resetComponent also resets the session-restore component before clearing this one.
 */
package com.elravia.telemed.components.user_update.presentation.di.component

import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponentApi
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.session_restore.presentation.di.SessionRestoreComponent
import com.elravia.telemed.components.session_restore.presentation.di.SessionRestoreComponentApi
import com.elravia.telemed.components.user_update.presentation.di.module.UserUpdateModule
import com.elravia.telemed.components.user_update.presentation.di.module.UserUpdateViewModelModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentListComponentApi::class,
        UpcomingAppointmentComponentApi::class,
        SessionRestoreComponentApi::class
    ],
    modules = [
        UserUpdateModule::class,
        UserUpdateViewModelModule::class
    ]
)
abstract class UserUpdateComponent : UserUpdateComponentApi {

    companion object : BaseDaggerComponentHolder<UserUpdateComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentListComponentApi: AppointmentListComponentApi,
            upcomingAppointmentComponentApi: UpcomingAppointmentComponentApi,
            sessionRestoreComponentApi: SessionRestoreComponentApi
        ): UserUpdateComponentApi {
            // The count is bumped on every call, including calls that find the component already
            // built.
            super.incrementInstancesCount()
            // This is double-checked locking. The outer check avoids taking the lock once the
            // graph exists. The inner check, inside synchronized, stops two threads that both
            // passed the outer check from each building a graph. Once a component exists, the
            // dependency arguments of later calls are not used.
            if (component == null) {
                synchronized(UserUpdateComponent::class.java) {
                    if (component == null) {
                        component = DaggerUserUpdateComponent.builder()
                            .appComponentApi(appComponentApi)
                            .appointmentListComponentApi(appointmentListComponentApi)
                            .upcomingAppointmentComponentApi(upcomingAppointmentComponentApi)
                            .sessionRestoreComponentApi(sessionRestoreComponentApi)
                            .build()
                    }
                }
            }
            // The result is returned as UserUpdateComponentApi, so callers see only the exposed
            // accessors and not the Dagger builder type.
            return component!!
        }

        override fun resetComponent() {
            // The session-restore component is reset first, and then this holder's own state is
            // reset through super.
            SessionRestoreComponent.resetComponent()
            super.resetComponent()
        }

    }
}

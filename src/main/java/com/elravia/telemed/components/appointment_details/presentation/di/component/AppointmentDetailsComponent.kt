/*
 * Builds and caches one feature-scoped Dagger component for appointment details, assembled from
 * seven upstream component APIs and four modules. Callers get it through the companion's
 * initAndGet, which bumps the holder's instance count on every call but builds the component only
 * on the first call. Later calls return the cached instance and ignore the arguments passed in.
 * Fragments then call the inject overload matching their type. resetComponent resets the six
 * upstream feature components before running the base holder's reset.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.component

import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponent
import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi
import com.elravia.telemed.components.appointment_details.presentation.di.module.AppointmentDetailsModule
import com.elravia.telemed.components.appointment_details.presentation.di.module.AppointmentDetailsViewModuleModule
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentCallFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailSubjectsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.SummaryOldFragment
import com.elravia.telemed.components.appointment_details.presentation.view.groups.GroupNavigationBottomSheetFragment
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.PrescriptionsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.old.PrescriptionsOldFragment
import com.elravia.telemed.components.appointment_details.presentation.view.summary.SummaryFragment
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponent
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponentApi
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi
import com.elravia.telemed.components.appointments.presentation.di.module.PrescriptionsModule
import com.elravia.telemed.components.appointments.presentation.di.module.SummaryModule
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponent
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponentApi
import com.elravia.telemed.components.conversations.presentation.view.BaseConversationFragment
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

/**
 * Bindings marked PerFeature in the listed modules are created once per component instance, so
 * they are shared until the cached component is replaced.
 */
@PerFeature 
@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentListComponentApi::class,
        AppointmentFiltersComponentApi::class,
        ConversationPushComponentApi::class,
        AppointmentPushComponentApi::class,
        AppointmentCloseComponentApi::class,
        AppointmentGroupComponentApi::class
    ],
    modules = [
        AppointmentDetailsModule::class,
        SummaryModule::class,
        PrescriptionsModule::class,
        AppointmentDetailsViewModuleModule::class
    ]
)
/**
 * Implementing the Api interface lets this component act as the AppointmentDetailsComponentApi
 * dependency of other components, such as the screen component; Dagger generates
 * DaggerAppointmentDetailsComponent from this declaration.
 */
abstract class AppointmentDetailsComponent : AppointmentDetailsComponentApi {

    /**
     * Dagger resolves members injection by the static parameter type, so a subclass passed as one
     * of these types gets only the fields declared on that type and its supertypes.
     */
    abstract fun inject(fragment: AppointmentCallFragment)
    abstract fun inject(fragment: AppointmentDetailSubjectsFragment)
    abstract fun inject(fragment: AppointmentEditAssigneeFragment)
    abstract fun inject(fragment: AppointmentTabsFragment)
    abstract fun inject(fragment: BaseDetailsFragment)
    abstract fun inject(fragment: ParentAppointmentDetailsFragment)
    abstract fun inject(oldFragment: SummaryOldFragment)
    abstract fun inject(fragment: GroupNavigationBottomSheetFragment)
    abstract fun inject(fragment: PrescriptionsFragment)
    abstract fun inject(oldFragment: PrescriptionsOldFragment)
    abstract fun inject(fragment: SummaryFragment)
    /**
     * A fragment from the conversations package is also injected here, so it receives this
     * feature's bindings, including the PerFeature-scoped ones.
     */
    abstract fun inject(fragment: BaseConversationFragment)

    /**
     * The companion extends the holder, so the cached component and the instance counter are kept
     * in the holder and shared by every caller of this class.
     */
    companion object : BaseDaggerComponentHolder<AppointmentDetailsComponent>() {
        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentListComponentApi: AppointmentListComponentApi,
            appointmentFiltersComponentApi: AppointmentFiltersComponentApi,
            conversationPushComponentApi: ConversationPushComponentApi,
            appointmentPushComponentApi: AppointmentPushComponentApi,
            appointmentCloseComponentApi: AppointmentCloseComponentApi,
            appointmentGroupComponentApi: AppointmentGroupComponentApi
        ): AppointmentDetailsComponentApi {
            // The count goes up even when the component already exists, so each call counts as one
            // more user of the component.
            super.incrementInstancesCount()
            // Double-checked locking: the outer test skips the lock once the component exists, and
            // the inner test stops a second thread that waited on the lock from building another
            // instance.
            if (component == null) {
                synchronized(AppointmentDetailsComponent::class.java) {
                    if (component == null) {
                        component =
                            DaggerAppointmentDetailsComponent.builder()
                                .appComponentApi(appComponentApi)
                                .appointmentListComponentApi(appointmentListComponentApi)
                                .appointmentFiltersComponentApi(appointmentFiltersComponentApi)
                                .conversationPushComponentApi(conversationPushComponentApi)
                                .appointmentPushComponentApi(appointmentPushComponentApi)
                                .appointmentCloseComponentApi(appointmentCloseComponentApi)
                                .appointmentGroupComponentApi(appointmentGroupComponentApi)
                                .build()
                    }
                }
            }
            // The return type is the Api interface, so callers see only the exposed bindings; the
            // inject overloads are reachable only through the concrete type.
            return component!!
        }

        // The upstream components are reset before this one's own reset in the base holder.
        override fun resetComponent() {
            AppointmentListComponent.resetComponent()
            AppointmentFiltersComponent.resetComponent()
            ConversationPushComponent.resetComponent()
            AppointmentPushComponent.resetComponent()
            AppointmentCloseComponent.resetComponent()
            AppointmentGroupComponent.resetComponent()
            super.resetComponent()
        }
    }
}

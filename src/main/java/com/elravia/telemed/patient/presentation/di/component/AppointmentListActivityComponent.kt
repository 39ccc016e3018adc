package com.elravia.telemed.patient.presentation.di.component

import com.elravia.telemed.components.account.presentation.di.AccountComponent
import com.elravia.telemed.components.account.presentation.di.AccountComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.patient.activities.AppointmentListActivity
import dagger.Component

/**
 * Injects the patient main screen: its navigators come from the app graph (MainNavigator) and the
 * account graph (AccountNavigator), so the fragments it hosts drive the same instances.
 */
@PerFeature
@Component(dependencies = [AppComponentApi::class, AccountComponentApi::class])
abstract class AppointmentListActivityComponent {

    abstract fun inject(appointmentListActivity: AppointmentListActivity)

    companion object : BaseDaggerComponentHolder<AppointmentListActivityComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            accountComponentApi: AccountComponentApi
        ): AppointmentListActivityComponent {
            incrementInstancesCount()
            if (component == null) {
                synchronized(AppointmentListActivityComponent::class.java) {
                    if (component == null) {
                        component = DaggerAppointmentListActivityComponent.builder()
                            .appComponentApi(appComponentApi)
                            .accountComponentApi(accountComponentApi)
                            .build()
                    }
                }
            }
            return component!!
        }

        // Also resets the account component this one was built from.
        override fun resetComponent() {
            AccountComponent.resetComponent()
            super.resetComponent()
        }
    }
}

/*
 * Builds the Dagger graph for the account feature from the app, file manager and user update
 * component APIs, and keeps one shared instance in the companion holder. initAndGet tallies every
 * caller but builds the component only when none exists yet. resetComponent resets the user update
 * and file manager components before running the base reset.
 */
package com.elravia.telemed.components.account.presentation.di

import com.elravia.telemed.components.account.presentation.di.module.AccountModule
import com.elravia.telemed.components.account.presentation.di.module.AccountViewModelModule
import com.elravia.telemed.components.account.presentation.view.AccountFragment
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponent
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(dependencies = [AppComponentApi::class, FileManagerComponentApi::class, UserUpdateComponentApi::class],
    modules = [AccountModule::class, AccountViewModelModule::class])
abstract class AccountComponent : AccountComponentApi {

    abstract fun inject(accountFragment: AccountFragment)

    companion object : BaseDaggerComponentHolder<AccountComponent>() {

        fun initAndGet(appComponentApi: AppComponentApi,
                       fileManagerComponentApi: FileManagerComponentApi,
                       userUpdateComponentApi: UserUpdateComponentApi)
                : AccountComponent {
            // The count rises on every call, including calls that return the cached component.
            incrementInstancesCount()
            // Double-checked locking: the outer check skips the lock once the component is built,
            // and the inner check stops two threads that both passed the outer one from building
            // twice.
            if (component == null) {
                synchronized(AccountComponent::class.java) {
                    if (component == null) {
                        component = DaggerAccountComponent.builder()
                            .appComponentApi(appComponentApi)
                            .fileManagerComponentApi(fileManagerComponentApi)
                            .userUpdateComponentApi(userUpdateComponentApi)
                            .build()
                    }
                }
            }
            // This is non-null because the block above assigns it whenever it was null.
            return component!!
        }

        // The two dependency components are reset before the base reset of this feature's holder.
        override fun resetComponent() {
            UserUpdateComponent.resetComponent()
            FileManagerComponent.resetComponent()
            super.resetComponent()
        }
    }
}

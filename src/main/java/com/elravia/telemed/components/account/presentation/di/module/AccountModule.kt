/*
 * Supplies the Dagger graph with one AccountNavigator per feature scope, built from the injected
 * Context. The companion object holds the static provider because the module class is abstract.
 */
package com.elravia.telemed.components.account.presentation.di.module

import android.content.Context
import com.elravia.telemed.components.account.presentation.AccountNavigator
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class AccountModule {
    @Module
    companion object {
        @PerFeature
        @Provides
        @JvmStatic
        fun providesAccountNavigator(context: Context): AccountNavigator =
            AccountNavigator(context)
    }
}

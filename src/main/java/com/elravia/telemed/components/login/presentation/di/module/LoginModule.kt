/*
 * Supplies the login feature's data-layer bindings: two plain values, a built-in organization id
 * and the app's version name, plus qualified interface bindings for the data store, network API
 * and repository. Each is scoped to PerFeature, so one instance serves the whole component.
 */
package com.elravia.telemed.components.login.presentation.di.module

import android.content.Context
import com.elravia.telemed.components.BuildConfig
import com.elravia.telemed.components.login.data.LoginRepository
import com.elravia.telemed.components.login.data.network.ILoginApi
import com.elravia.telemed.components.login.data.network.LoginApi
import com.elravia.telemed.components.login.data.source.ILoginDataStore
import com.elravia.telemed.components.login.data.source.LoginRemoteDataStore
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.core.utils.LoginBlocker
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class LoginModule {
    /**
     * The static provides methods sit in the companion because the module itself is abstract to
     * allow Binds methods.
     */
    @Module
    companion object {
        @PerFeature
        @Provides
        @Named("BuiltInOrganizationId")
        fun provideBuiltInOrgId(): Int {
            return BuildConfig.ORGANIZATION_ID
        }

        @PerFeature
        @Provides
        @Named("VersionName")
        fun provideVersionName(context: Context): String {
            // Flags 0 asks for no optional package data; only the current package's versionName is
            // read.
            return context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName
        }
    }

    /**
     * Injection sites must carry the same RemoteDataStore qualifier to receive
     * LoginRemoteDataStore, because an unqualified ILoginDataStore request does not match this
     * binding.
     */
    @PerFeature
    @Binds
    @RemoteDataStore
    abstract fun provideLoginRemoteDataStore(dataStore: LoginRemoteDataStore): ILoginDataStore

    @PerFeature
    @Binds
    @Api
    abstract fun provideILoginApi(clinicianLoginApi: LoginApi): ILoginApi

    @PerFeature
    @Binds
    @Repository
    abstract fun provideILoginRepository(loginDataRepository: LoginRepository): ILoginRepository

    @PerFeature
    abstract fun provideLoginBlocker(loginBlocker: LoginBlocker): LoginBlocker
}

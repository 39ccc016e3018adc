/*
 * Forwards each version check to the API instance selected by the @Api qualifier, changing neither
 * the arguments nor the result, and lets exceptions through unchanged.
 */
package com.elravia.telemed.components.version_check.data.source

import com.elravia.telemed.components.version_check.data.network.IVersionCheckApi
import com.elravia.telemed.components.version_check.domain.model.VersionCheck
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import javax.inject.Inject

class RemoteVersionCheckDataStore @Inject constructor(
    @Api private val versionCheckApi: @JvmSuppressWildcards IVersionCheckApi
) : IVersionCheckDataStore {

    override suspend fun getVersionCheck(
        version: String,
        userType: Int
    ): VersionCheck = versionCheckApi.checkVersion(version, userType)
}

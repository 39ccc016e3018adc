/*
 * Runs the GraphQL version-check query through a network-aware Apollo operation runner and turns
 * the reply into a VersionCheck domain object. The query carries the app version, the Android
 * platform and a client type taken from the user type that userTypeProvider reports.
 */
package com.elravia.telemed.components.version_check.data.network

import com.elravia.telemed.apollo.PerformVersionCheckQuery
import com.elravia.telemed.apollo.type.Platform
import com.elravia.telemed.apollo.type.PlatformClientType
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.version_check.domain.model.VersionCheck
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner
import com.elravia.telemed.core.network.NetworkAwareCoroutineOperationRunner

import javax.inject.Inject

class VersionCheckApi @Inject constructor(
    networkProvider: NetworkProvider,
    @NetworkAwareCoroutineOperationRunner
    private val operationRunner: @JvmSuppressWildcards ICoroutineApolloOperationRunner,
    private val userTypeProvider: UserTypeProvider
) : BaseApi(networkProvider),
    IVersionCheckApi {

    override suspend fun checkVersion(
        version: String,
        userType: Int
    ): VersionCheck {
        // User type 0 is the patient app; everything else reports as clinician
        val query = PerformVersionCheckQuery.builder()
            .clientType(
                if (userTypeProvider.getUserType() == UserType.PATIENT) PlatformClientType.PATIENT
                else PlatformClientType.CLINICIAN
            )
            .platform(Platform.ANDROID)
            .version(version).build()

        // The cast expects the runner to return this query's Data; any other result throws
        // ClassCastException, and failures from the runner propagate out of this suspend call.
        val data = operationRunner.runQuery(query) as PerformVersionCheckQuery.Data

        // needsUpdate comes from isNewVersionAvailable and forceUpdate comes only from
        // hasBreakingChanges.
        return VersionCheck(
            needsUpdate = data.clientVersionUpdates.isNewVersionAvailable(),
            forceUpdate = data.clientVersionUpdates.hasBreakingChanges()
        )
    }
}

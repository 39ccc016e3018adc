/*
 * Serves version checks to the domain layer by passing the app version and user type straight to
 * the remote data store, with no caching or fallback source.
 */
package com.elravia.telemed.components.version_check.data

import com.elravia.telemed.components.version_check.data.source.RemoteVersionCheckDataStore
import com.elravia.telemed.components.version_check.domain.model.VersionCheck
import com.elravia.telemed.components.version_check.domain.repository.IVersionCheckRepository

import javax.inject.Inject

class VersionCheckRepository @Inject constructor(
    private val remoteDataStore: RemoteVersionCheckDataStore
) : IVersionCheckRepository {
    /**
     * Any exception from the data store reaches the caller unchanged.
     */
    override suspend fun getVersionCheck(
        version: String,
        userType: Int
    ): VersionCheck = remoteDataStore.getVersionCheck(version, userType)
}

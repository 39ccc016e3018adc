/*
 * Abstraction for a source that answers version checks; RemoteVersionCheckDataStore implements it.
 */
package com.elravia.telemed.components.version_check.data.source

import com.elravia.telemed.components.version_check.domain.model.VersionCheck

interface IVersionCheckDataStore {
    suspend fun getVersionCheck(
        version: String,
        userType: Int
    ): VersionCheck
}

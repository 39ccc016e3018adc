/*
 * Network contract: ask whether an app version needs an update.
 */
package com.elravia.telemed.components.version_check.data.network

import com.elravia.telemed.components.version_check.domain.model.VersionCheck

interface IVersionCheckApi {
    suspend fun checkVersion(version: String, userType: Int): VersionCheck
}

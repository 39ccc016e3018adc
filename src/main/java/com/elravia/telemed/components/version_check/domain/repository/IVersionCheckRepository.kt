/*
 * Contract for loading a VersionCheck for a version string and an integer user type, suspending
 * until the result is ready.
 */
package com.elravia.telemed.components.version_check.domain.repository

import com.elravia.telemed.components.version_check.domain.model.VersionCheck

interface IVersionCheckRepository {
    suspend fun getVersionCheck(version: String, userType: Int): VersionCheck
}

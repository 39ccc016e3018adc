/*
 * Lists what the version-check component hands out: the IVersionCheckRepository binding that
 * carries the Repository qualifier, which VersionCheckModule supplies.
 */
package com.elravia.telemed.components.version_check.presentation.di.component

import com.elravia.telemed.components.version_check.domain.repository.IVersionCheckRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface VersionCheckComponentApi {
    @Repository
    fun versionCheckRepository(): IVersionCheckRepository
}

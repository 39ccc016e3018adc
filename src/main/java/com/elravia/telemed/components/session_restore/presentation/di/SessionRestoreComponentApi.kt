/*
 * Exposes the feature's @Repository-qualified session-restore repository so that components
 * depending on this API can obtain it.
 */
package com.elravia.telemed.components.session_restore.presentation.di

import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface SessionRestoreComponentApi {

    @Repository
    fun sessionRestoreRepository(): ISessionRestoreRepository

}

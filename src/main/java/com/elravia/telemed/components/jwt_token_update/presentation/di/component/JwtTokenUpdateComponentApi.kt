/*
 * Lists what other code can obtain from this feature's component: the repository under the
 * Repository qualifier and the token-update manager.
 */
package com.elravia.telemed.components.jwt_token_update.presentation.di.component

import com.elravia.telemed.components.jwt_token_update.domain.repository.IJwtTokenUpdateRepository
import com.elravia.telemed.components.jwt_token_update.presentation.manager.JwtTokenUpdateManager
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface JwtTokenUpdateComponentApi {
    @Repository
    fun jwtTokenUpdateRepository(): IJwtTokenUpdateRepository
    fun jwtTokenUpdateManager(): JwtTokenUpdateManager
}

/*
 * Declares the session-restore data operations: load the current active conversation and check the
 * session, completing without a value.
 */
package com.elravia.telemed.components.session_restore.domain

import com.elravia.telemed.components.session_restore.domain.model.ActiveConversation

import io.reactivex.Completable
import io.reactivex.Single

interface ISessionRestoreRepository {

    fun activeConversation(): Single<ActiveConversation>

    fun checkSession(): Completable
}

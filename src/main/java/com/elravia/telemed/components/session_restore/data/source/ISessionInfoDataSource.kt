/*
 * Declares the session queries: a check that only reports success or failure, and a lookup of the
 * active conversation's ids.
 */
package com.elravia.telemed.components.session_restore.data.source

import com.elravia.telemed.components.session_restore.data.model.ActiveConversationApiModel

import io.reactivex.Completable
import io.reactivex.Single

interface ISessionInfoDataSource {

    fun activeConversation(): Single<ActiveConversationApiModel>

    fun checkSession(): Completable
}

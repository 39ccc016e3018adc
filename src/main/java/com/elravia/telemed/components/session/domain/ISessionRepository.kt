/*
 * Domain-level access to session permissions, exposed as domain Permission models.
 */
package com.elravia.telemed.components.session.domain

import com.elravia.telemed.components.session.domain.model.Permission

import io.reactivex.Completable
import io.reactivex.Single

interface ISessionRepository {

    fun downloadPermissions(): Completable

    fun getLocalPermissions(): Single<List<Permission>>

    fun getDynamicPermissions(): Single<Permission>
}

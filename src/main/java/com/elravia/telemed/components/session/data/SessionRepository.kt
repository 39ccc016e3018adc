/*
 * Exposes session permissions to the domain layer through a local and a remote data store obtained
 * from the factory. Both reads convert PermissionApiModel results into domain Permission values on
 * the way out. downloadPermissions instead moves the remote list into the local store with no
 * conversion.
 */
package com.elravia.telemed.components.session.data

import com.elravia.telemed.components.session.data.mapper.PermissionApiModelMapper
import com.elravia.telemed.components.session.data.source.SessionDataStoreFactory
import com.elravia.telemed.components.session.domain.ISessionRepository
import com.elravia.telemed.components.session.domain.model.Permission

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SessionRepository @Inject constructor(private val factory: SessionDataStoreFactory,
                                            private val permissionApiModelMapper: PermissionApiModelMapper) : ISessionRepository {

    override fun getLocalPermissions(): Single<List<Permission>> = factory.localDataStore().getLocalPermissions()
            .map { permissionApiModelMapper.map(it) }

    override fun getDynamicPermissions(): Single<Permission> = factory.remoteDataStore().fetchDynamicPermissions()
            .map { permissionApiModelMapper.map(it) }

    /**
     * Completes only after the fetched list has been saved locally; if the fetch fails, the save
     * never runs and the Completable errors.
     */
    override fun downloadPermissions(): Completable = factory.remoteDataStore().fetchPermissions()
            .flatMapCompletable{
                factory.localDataStore().savePermissions(it)
            }
}

/*
 * Participant data store that holds the cache bound under the Cache qualifier and declares no
 * methods of its own.
 */
package com.elravia.telemed.components.participant.data.source

import com.elravia.telemed.components.participant.data.cache.IParticipantCache
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import javax.inject.Inject

class LocalParticipantDataStore @Inject constructor(
    @Cache private val cache: IParticipantCache
) : IParticipantDataStore

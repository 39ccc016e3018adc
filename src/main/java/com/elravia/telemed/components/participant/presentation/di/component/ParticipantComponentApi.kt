/*
 * Exposes the participant cache to other components under the Cache qualifier, which matches the
 * module's binding.
 */
package com.elravia.telemed.components.participant.presentation.di.component

import com.elravia.telemed.components.participant.data.cache.IParticipantCache
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

interface ParticipantComponentApi {
    @Cache
    fun participantCache(): IParticipantCache
}

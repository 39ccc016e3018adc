/*
 * Remote participant data store; it takes no dependencies and declares no members.
 */
package com.elravia.telemed.components.participant.data.source

import javax.inject.Inject

class RemoteParticipantDataStore @Inject constructor() : IParticipantDataStore

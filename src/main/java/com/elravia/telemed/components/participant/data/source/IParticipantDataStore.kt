/*
 * Common type for the local and remote participant data stores; it declares no members.
 */
package com.elravia.telemed.components.participant.data.source

interface IParticipantDataStore

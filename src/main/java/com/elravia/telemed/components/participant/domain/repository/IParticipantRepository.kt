/*
 * Domain contract for the participant repository; it declares no members.
 */
package com.elravia.telemed.components.participant.domain.repository

interface IParticipantRepository

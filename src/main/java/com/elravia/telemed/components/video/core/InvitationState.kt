/*
 * Enumerates invitation states, each a plain constant with no attached data.
 */
package com.elravia.telemed.components.video.core

enum class InvitationState {
  Unknown,
  Pending,
  Proceeding,
  Sent,
  Cancelled,
  Cancelling,
  Rejected,
  Accepted,
  NotFound,
  Busy,
  NoResponse,
  Invalid,
  AlreadyInvited
}

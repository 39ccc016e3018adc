/*
 * Groups a user's id, type, permission strings and MockAppCardProfile.
 */
package com.elravia.telemed.components.appointments.data.source

data class MockAppCardUser(val permissions: List<String>,
                  val profile: MockAppCardProfile,
                  val user_id: String,
                  val user_type: Int)

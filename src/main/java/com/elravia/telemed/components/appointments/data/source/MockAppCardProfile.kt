/*
 * Holds a profile's name, contact and title fields as an immutable data class. Only date_of_birth
 * and policy_id are nullable, so every other field needs a non-null string.
 */
package com.elravia.telemed.components.appointments.data.source

data class MockAppCardProfile(val avatar: String,
                              val email: String,
                              val first_name: String,
                              val middle_name: String,
                              val gender: String,
                              val last_name: String,
                              val phone_number: String,
                              val sip_phone_number: String,
                              val title: String,
                              val date_of_birth: String?,
                              val policy_id: String?)

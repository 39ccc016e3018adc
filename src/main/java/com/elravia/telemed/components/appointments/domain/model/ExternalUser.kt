/*
 * Holds an external user's string id, name and gender, none of them nullable.
 */
package com.elravia.telemed.components.appointments.domain.model

data class ExternalUser(val id: String, val name: String, val gender:String)

/*
 * Immutable value with a service's name, unit name, description and a read-permission flag.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class ServiceDetails(val name: String,
                          val unitName: String,
                          val description: String,
                          val readPermissionGranted: Boolean)

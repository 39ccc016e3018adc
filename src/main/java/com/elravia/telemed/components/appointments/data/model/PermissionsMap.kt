/*
 * Four create, read, update and delete flags; a no-argument instance grants nothing.
 */
package com.elravia.telemed.components.appointments.data.model

/**
 * Every flag defaults to false, so callers set only the rights they grant.
 */
data class PermissionsMap (
        val canCreate: Boolean = false,
        val canRead: Boolean = false,
        val canUpdate: Boolean = false,
        val canDelete: Boolean = false
)

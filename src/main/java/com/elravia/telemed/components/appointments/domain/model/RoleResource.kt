/*
 * Pairs an Int resource code with five independent permission flags: create, read, update, delete
 * and assign.
 */
package com.elravia.telemed.components.appointments.domain.model

data class RoleResource(val resourceCode: Int,
                        val create: Boolean,
                        val read: Boolean,
                        val update: Boolean,
                        val delete: Boolean,
                        val assign: Boolean)

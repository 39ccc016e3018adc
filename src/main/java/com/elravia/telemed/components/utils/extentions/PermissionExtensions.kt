/*
 * Looks up permission flags for a resource code in a role's resource list, using the first entry
 * with that code and treating a missing code as not permitted.
 */
package com.elravia.telemed.components.utils.extentions

import com.elravia.telemed.components.appointments.domain.model.RoleResource

/**
 * Returns null when no entry has the code.
 */
fun List<RoleResource>.resource(code: Int) = find { it.resourceCode == code }

fun List<RoleResource>.create(code: Int) = find { it.resourceCode == code }?.create
    ?: false

fun List<RoleResource>.read(code: Int) = find { it.resourceCode == code }?.read
    ?: false

fun List<RoleResource>.update(code: Int) = find { it.resourceCode == code }?.update
    ?: false

fun List<RoleResource>.delete(code: Int) = find { it.resourceCode == code }?.delete
    ?: false

fun List<RoleResource>.assign(code: Int) = find { it.resourceCode == code }?.assign
    ?: false

/**
 * True only when the entry allows both read and update; each check runs its own lookup.
 */
fun List<RoleResource>.readAndUpdate(code: Int) =
    read(code) && update(code)

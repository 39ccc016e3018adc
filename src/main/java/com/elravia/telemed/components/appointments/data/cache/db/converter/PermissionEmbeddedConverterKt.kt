/*
 * Encodes booleans as "t" or "f", and only "t" reads back as true.
 */
@file:JvmName("PermissionEmbeddedConverterKt")

package com.elravia.telemed.components.appointments.data.cache.db.converter

internal fun Boolean.toDB() = if (this) "t" else "f"

internal fun String.fromDB() = this == "t"

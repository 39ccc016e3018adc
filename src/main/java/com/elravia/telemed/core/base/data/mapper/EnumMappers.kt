/*
 * Maps an enum constant to the constant of another enum class that has the same name.
 */
package com.elravia.telemed.core.base.data.mapper

import kotlin.reflect.KClass

infix fun <T: Enum<*>, R: Enum<*>> T.mapTo(enumClazz: KClass<R>): R {
    // Matching is by name only; if the target enum has no constant with that name, error throws
    // IllegalStateException.
    return enumClazz.java.enumConstants?.firstOrNull {
        it.name == name
    } ?: error("Cant find $name constant for $enumClazz")
}

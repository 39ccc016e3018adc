/*
 * Declares a two-way mapping between two types; the list overloads apply the single-item mapping
 * to each element and keep their order.
 */
package com.elravia.telemed.core.base.data.mapper

abstract class BaseMapper<From, To> {

    abstract fun map(from: From): To

    abstract fun reverse(to: To): From

    open fun map(from: List<From>): List<To> {
        return from.map { map(it) }
    }

    open fun reverse(to: List<To>): List<From> {
        return to.map { reverse(it) }
    }
}

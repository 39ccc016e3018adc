/*
 * Defines a two-way conversion between two types; the list forms convert each element in order, so
 * an empty list gives an empty list.
 */
package com.elravia.telemed.core.base.data.mapper

abstract class BaseConverter<From, To> {

    abstract fun convert(from: From): To

    abstract fun reverseConvert(to: To): From

    open fun convert(from: List<From>): List<To> {
        return from.map { convert(it) }
    }

    open fun reverseConvert(to: List<To>): List<From> {
        return to.map { reverseConvert(it) }
    }
}

package com.elravia.telemed.core

import com.elravia.telemed.core.base.data.mapper.BaseMapper

/**
 * Returns an [Optional] containing a non-null value mapped using the provided [mapper] if this value
 * is present, otherwise an empty [Optional].
 * @see [Optional.map]
 */
fun <From, To> Optional<From>.map(mapper: BaseMapper<From, To>): Optional<To> {
    // The mapper runs only when a value is present. An empty Optional passes through without
    // calling it.
    return if (isPresent) {
        Optional.of(mapper.map(get()))
    } else {
        Optional.empty()
    }
}

/**
 * Returns a value from a Optional if a value is present, otherwise returns null.
 */
fun <T> Optional<T>.getOrNull(): T? {
    // Bridges Optional to Kotlin nullables, so callers can use ?. and ?:.
    return if (isPresent) {
        get()
    } else {
        null
    }
}

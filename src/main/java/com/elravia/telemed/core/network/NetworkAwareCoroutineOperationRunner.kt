package com.elravia.telemed.core.network

import javax.inject.Qualifier

/**
 * Marks the coroutine Apollo operation runner that checks the network before each operation.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class NetworkAwareCoroutineOperationRunner

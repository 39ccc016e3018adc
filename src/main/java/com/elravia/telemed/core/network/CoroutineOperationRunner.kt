package com.elravia.telemed.core.network

import javax.inject.Qualifier

/**
 * Marks the plain coroutine Apollo operation runner apart from the network-aware one.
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
annotation class CoroutineOperationRunner

/*
 * Defines a javax.inject qualifier, kept at runtime, so injection can pick this binding over
 * others of equal type.
 */
package com.elravia.telemed.core.base.data.source.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class MockDataStore

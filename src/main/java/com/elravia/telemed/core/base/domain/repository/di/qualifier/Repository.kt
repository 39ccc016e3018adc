/*
 * Declares a runtime-retained javax.inject qualifier, so a marked injection point matches only a
 * binding that carries the same mark.
 */
package com.elravia.telemed.core.base.domain.repository.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class Repository

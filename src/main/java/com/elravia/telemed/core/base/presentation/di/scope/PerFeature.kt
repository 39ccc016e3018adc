package com.elravia.telemed.core.base.presentation.di.scope

import javax.inject.Scope

/**
 * A scoping annotation for Dagger to annotate dependencies only need to live as long as a single
 * feature, which may (or may not) be split into multiple screens.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFeature

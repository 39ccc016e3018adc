/*
 * Dagger map-key annotation whose KClass value becomes the key of a multibound map entry, one per
 * Fragment type.
 */
package com.elravia.telemed.core.base.presentation.di.module

import androidx.fragment.app.Fragment
import dagger.MapKey
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class FragmentKey(val value: KClass<out Fragment>)

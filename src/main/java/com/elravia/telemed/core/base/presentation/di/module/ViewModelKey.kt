/*
 * Dagger map-key annotation whose KClass value becomes the Class key that
 * InjectingViewModelFactory uses to look up ViewModel factories.
 */
package com.elravia.telemed.core.base.presentation.di.module

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/*
 * Builds a ViewModel from a SavedStateHandle; InjectingViewModelFactory looks up these factories
 * by ViewModel class.
 */
package com.elravia.telemed.core.base.presentation.di.module

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface AssistedSavedStateViewModelFactory<T : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): T
}

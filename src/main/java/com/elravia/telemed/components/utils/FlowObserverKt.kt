/*
 * Wraps a flow and a suspending collector in a FlowObserver bound to a lifecycle owner; the second
 * variant supplies a collector that does nothing.
 */
package com.elravia.telemed.components.utils

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.observeOnLifecycle(lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit): FlowObserver<T> =
    FlowObserver(lifecycleOwner, this, collector)

fun <T> Flow<T>.observeInLifecycle(lifecycleOwner: LifecycleOwner): FlowObserver<T> =
    FlowObserver(lifecycleOwner, this) {}

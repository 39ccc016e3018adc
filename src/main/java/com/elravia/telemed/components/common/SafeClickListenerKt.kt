/*
 * Attaches a SafeClickListener with its default 500 ms interval as the view's click listener.
 */
@file:JvmName("SafeClickListenerKt")

package com.elravia.telemed.components.common

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/*
 * The fraction of the width a SwipeButton drag must pass to succeed.
 */
@file:JvmName("SwipeButtonKt")

package com.elravia.telemed.patient.views

internal const val SWIPE_THRESHOLD = 0.85f

/*
 * An accessibility delegate base that calls onInitialized once, on its first node-info request and
 * before the default node info is filled. The flag is per instance, so one delegate shared by
 * several views fires only for the first. info is never passed to onInitialized.
 */
package com.elravia.telemed.components.utils

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

abstract class ExtendedAccessibilityDelegate : AccessibilityDelegateCompat() {

    private var initialized = false

    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
        if (!initialized) {
            initialized = true
            onInitialized(host)
        }
        super.onInitializeAccessibilityNodeInfo(host, info)
    }

    open fun onInitialized(host: View? = null, info: AccessibilityNodeInfoCompat? = null) {}
}

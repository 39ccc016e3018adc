package com.elravia.telemed.testing

import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until value() gives something (not null, not false). */
fun <T> waitFor(what: String, timeoutMs: Long = 15000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        val result = value()
        if (result != null && result != false) return result
        if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
        Thread.sleep(50)
    }
}

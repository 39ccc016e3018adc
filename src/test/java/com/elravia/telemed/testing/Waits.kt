package com.elravia.telemed.testing

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock moving on with real time as a device's does, until value() gives something (not null, not false). */
fun <T> waitFor(what: String, timeoutMs: Long = 60000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val result = value()
        if (result != null && result != false) return result
        if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
        Thread.sleep(50)
    }
}

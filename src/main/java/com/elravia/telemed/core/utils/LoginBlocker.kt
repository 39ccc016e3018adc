/*
 * Persists the moment a login block ends and answers whether the block is still in force.
 * onUserBlocked keeps the end time in memory and in SharedPreferences. Reading unblockTime clears
 * the value lazily once that time has passed.
 */
package com.elravia.telemed.core.utils

import android.content.SharedPreferences

import java.util.Locale

import javax.inject.Inject

class LoginBlocker @Inject constructor(private val preferences: SharedPreferences){
    private val logger  =  FemiLogger.getLogger(LoginBlocker::class.java)

    companion object {
        private const val KEY_BLOCKING_TIME = "last.bocked.time"
        const val MAX_BLOCK_SECONDS = 60
    }

    var unblockTime = preferences.getLong(KEY_BLOCKING_TIME, 0L)
        get() {
            // Example: with 1000 stored and the clock at 1500, the field and the preference are
            // removed and 0 is returned. isUserBlocked() then turns false without any timer.
            if (field != 0L && System.currentTimeMillis()>=field) {
                logger.debug("Cleared blocking time")
                field = 0L
                preferences.edit().run {
                    remove(KEY_BLOCKING_TIME)
                    apply()
                }
            }
            return field
        }
        private set

    fun onUserBlocked(timeBlocked: Long) {
        unblockTime = timeBlocked
        logger.debug( "User was blocked till ${TimeUtils.getTimeHMS(timeBlocked, Locale.getDefault())}. Local time ${TimeUtils.getCurrentTimeHMS(Locale.getDefault())}")
        preferences.edit().run {
            putLong(KEY_BLOCKING_TIME, timeBlocked)
            apply()
        }
    }

    fun isUserBlocked() = unblockTime != 0L
}

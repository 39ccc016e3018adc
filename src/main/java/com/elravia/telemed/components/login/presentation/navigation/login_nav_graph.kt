/*
 * Hands out integer ids for login navigation destinations and actions from one shared counter, and
 * defines fixed argument key strings. The outer object takes id 1; each nested object draws its
 * next run of values when the JVM first initializes it.
 */
package com.elravia.telemed.components.login.presentation.navigation

import androidx.annotation.IdRes

object login_nav_graph {
    /**
     * Shared counter behind every id below; each read-and-increment claims one value, so no two
     * ids are equal.
     */
    @IdRes
    private var inc = 1 // this should not be accessed directly

    @IdRes
    val id = inc++

    object arg {
        // Compile-time constants; the counter does not affect them.
        const val appointmentId = "appointmentId"
        const val token = "resetPasswordToken"
        const val organizationId = "orgId"
        const val language = "lang"
    }

    object destination {
        /**
         * Numbering depends on which nested object is touched first. If destination is first,
         * splash gets 2 and action ids start after its 15 values. If action is first, it claims 2
         * through 13 and splash gets 14.
         */
        @IdRes
        val splash = inc++
        @IdRes
        val home = inc++
        @IdRes
        val organization = inc++
        @IdRes
        val credentials = inc++
        @IdRes
        val otp = inc++
        @IdRes
        val password_recovery = inc++
        @IdRes
        val new_password = inc++
        @IdRes
        val block = inc++
        @IdRes
        val reset_password = inc++
        @IdRes
        val languages_dialog = inc++
        @IdRes
        val terms_and_conditions = inc++
        @IdRes
        val endpoint_selection_dialog = inc++

        @IdRes
        val main_activity = inc++
        @IdRes
        val details_activity = inc++
        @IdRes
        val guest_activity = inc++
    }

    object action {
        /**
         * These ids come from the same counter, so they never collide with destination ids.
         */
        @IdRes
        val to_home = inc++
        @IdRes
        val to_credentials = inc++
        @IdRes
        val to_languages = inc++
        @IdRes
        val to_endpoint_selection = inc++
        @IdRes
        val to_block = inc++
        @IdRes
        val to_otp = inc++
        @IdRes
        val to_password_recovery = inc++
        @IdRes
        val to_new_password = inc++
        @IdRes
        val to_terms_and_conditions = inc++

        @IdRes
        val to_main_activity = inc++
        @IdRes
        val to_details_activity = inc++
        @IdRes
        val to_guest_activity = inc++
    }
}

/*
 * Injectable holder for Activity classes assigned by callers; reading a lateinit field before it
 * is set throws, while guestRoomActivity may stay null.
 */
package com.elravia.telemed.components.utils

import android.app.Activity

import javax.inject.Inject

class ArgumentProvider @Inject constructor() {

    var guestRoomActivity: Class<out Activity>? = null
    lateinit var conversationActivityClass : Class<out Activity>
    lateinit var mainActivityClass : Class<out Activity>
    lateinit var detailsActivity : Class<out Activity>

}

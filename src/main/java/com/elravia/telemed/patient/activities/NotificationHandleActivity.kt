/*
 * Routes intents that open the app. A VIEW intent from a link is copied and forwarded to
 * LoginActivity in a fresh task. Any other intent is handled as a push notification tap and goes
 * to the first screen in a fixed order that the application reports as at least CREATED, or to
 * LoginActivity if none is. onCreate and onNewIntent run the same dispatch, and onNewIntent first
 * swaps in the new intent.
 */
package com.elravia.telemed.patient.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.core.FemiApplication
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity

class NotificationHandleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(Intent.ACTION_VIEW == intent.action) {
            handleDynamicLink()
        } else {
            handlePushNotificationNavigation()
        }
    }

    private fun handleDynamicLink() {
        // Copying the incoming intent keeps its action, data and extras, so LoginActivity receives
        // the link unchanged. CLEAR_TASK together with NEW_TASK removes the activities already in
        // the task.
        val intent = Intent(intent)
        intent.setClass(this@NotificationHandleActivity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun handlePushNotificationNavigation() {
        val intent = Intent()
        val application = (application as FemiApplication)

        val targetClass: Class<*>

        // Checks run top-down, so an incoming call wins over chat and chat wins over the
        // appointment list. Only the call case clears the task. The other cases rely on
        // REORDER_TO_FRONT to bring an existing instance forward.
        when {
            application.getState(IncomingCallActivity::class.java).isAtLeast(Lifecycle.State.CREATED) -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                targetClass = IncomingCallActivity::class.java
            }
            application.getState(ChatActivity::class.java).isAtLeast(Lifecycle.State.CREATED) -> {
                targetClass = ChatActivity::class.java
            }
            application.getState(AppointmentListActivity::class.java).isAtLeast(Lifecycle.State.CREATED) -> {
                targetClass = AppointmentListActivity::class.java
            }
            else -> {
                targetClass = LoginActivity::class.java
            }
        }

        intent.setClass(applicationContext, targetClass)

        // Only the bundle under this key is carried over. If the source intent has none, null is
        // put under the key.
        intent.putExtra("bundle_extra_key", this.intent.getBundleExtra("bundle_extra_key"))
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        // Finishes itself after forwarding so it does not stay beneath the target screen.
        finish()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // The stored intent is replaced before dispatching because both handlers read the
        // activity's intent rather than newIntent.
        setIntent(newIntent)

        if(Intent.ACTION_VIEW == intent.action) {
            handleDynamicLink()
        } else {
            handlePushNotificationNavigation()
        }
    }
}

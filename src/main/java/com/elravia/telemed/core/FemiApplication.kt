package com.elravia.telemed.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonParser

/**
 * Base Application of the apps. It keeps the lifecycle state of each activity class, so code
 * outside an activity can ask whether a screen is alive.
 */
open class FemiApplication : Application() {

    private val activityStates = mutableMapOf<Class<*>, Lifecycle.State>()

    override fun onCreate() {
        super.onCreate()
        seedEndpoints()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStates[activity.javaClass] = Lifecycle.State.CREATED
            }

            override fun onActivityStarted(activity: Activity) {
                activityStates[activity.javaClass] = Lifecycle.State.STARTED
            }

            override fun onActivityResumed(activity: Activity) {
                activityStates[activity.javaClass] = Lifecycle.State.RESUMED
            }

            override fun onActivityPaused(activity: Activity) {
                activityStates[activity.javaClass] = Lifecycle.State.STARTED
            }

            override fun onActivityStopped(activity: Activity) {
                activityStates[activity.javaClass] = Lifecycle.State.CREATED
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStates[activity.javaClass] = Lifecycle.State.DESTROYED
            }
        })
    }

    /**
     * Until an endpoint is chosen (EndPointSelectionDialog), the server and WebSocket URLs are the
     * first entry of the asset alternative.endpoints.json that the dialog offers.
     */
    private fun seedEndpoints() {
        val pref = getSharedPreferences("com.elravia.androidsdk.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        if (!pref.getString("com.elravia.androidsdk.endpoint_key", "").isNullOrEmpty()) {
            return
        }
        val first = assets.open("alternative.endpoints.json").bufferedReader().use {
            JsonParser.parseReader(it).asJsonArray[0].asJsonObject
        }
        pref.edit().putString("com.elravia.androidsdk.endpoint_key", first["url"].asString)
            .putString("com.elravia.androidsdk.ws_key", first["ws"].asString).apply()
    }

    /**
     * An activity class that was never created reads as DESTROYED.
     */
    fun getState(activityClass: Class<*>): Lifecycle.State {
        return activityStates[activityClass] ?: Lifecycle.State.DESTROYED
    }
}

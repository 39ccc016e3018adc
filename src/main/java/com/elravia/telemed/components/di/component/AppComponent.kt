/*
 * Builds the app-wide Dagger graph lazily and keeps a single instance in a static field.
 * initAndGet creates the graph from the application and two strings on first use. get returns it
 * and throws if initAndGet has not run yet. resetComponent clears the field so the next initAndGet
 * builds a new graph.
 */
package com.elravia.telemed.components.di.component

import android.app.Application

import com.elravia.telemed.components.di.module.AppModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class
    ]
)
abstract class AppComponent : AppComponentApi {

    /**
     * After this call, get throws until initAndGet runs again.
     */
    fun resetComponent() {
        appComponent = null
    }

    companion object {

        /**
         * Volatile makes a write from one thread visible to the unlocked null check in other
         * threads.
         */
        @Volatile
        private var appComponent: AppComponent? = null

        fun initAndGet(
            myApp: Application,
            applicationId: String,
            client: String
        ): AppComponentApi {
            // Double-checked locking: the fast path skips the lock once the graph exists, and the
            // second check inside the lock stops two threads from both building it.
            return appComponent ?: synchronized(AppComponent::class.java) {
                    // Once a graph exists, later calls ignore their arguments and return the first
                    // graph.
                    appComponent ?: DaggerAppComponent.builder()
                        .appModule(AppModule(myApp, applicationId, client))
                        .build()
                        .also {
                            appComponent = it
                        }
                }
        }

        @JvmStatic
        fun get(): AppComponent {
            return appComponent
                ?: throw IllegalStateException("You must call 'initAndGet()' method")
        }
    }

}

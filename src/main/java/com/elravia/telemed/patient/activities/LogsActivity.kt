/*
 * Hosts the logger screen: onCreate sets up the logger component, takes its navigator, binds it to
 * this activity's fragment container and shows the logger fragment for a fixed string, and
 * onDestroy resets the component so the next launch builds a fresh one.
 */
package com.elravia.telemed.patient.activities

import android.os.Bundle

import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.logging.presentation.di.component.LoggerComponent
import com.elravia.telemed.components.logging.presentation.navigator.LoggerNavigator
import com.elravia.telemed.patient.R

class LogsActivity : FemiLanguageActivity() {

    lateinit var navigator: LoggerNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logs)
        // Runs before LoggerComponent.get() on the next line, so the component exists when it is
        // read.
        FeatureProxyInjector.initLoggerComponent()
        navigator = LoggerComponent.get().loggerNavigator()
        navigator.init(supportFragmentManager, R.id.fragment_container)
        navigator.showLoggerFragment("com.femi.patient.nunion")
    }

    override fun onDestroy() {
        // Reset comes before super.onDestroy().
        LoggerComponent.resetComponent()
        super.onDestroy()
    }

    /**
     * Does not call super, so the default back handling is skipped and the activity closes
     * directly.
     */
    override fun onBackPressed() {
        finish()
    }
}

/*
 * Public face of the logging component, exposing only its LoggerNavigator to other components.
 */
package com.elravia.telemed.components.logging.presentation.di.component

import com.elravia.telemed.components.logging.presentation.navigator.LoggerNavigator

interface LoggerComponentApi {
    fun loggerNavigator(): LoggerNavigator
}

/*
 * Opens the logger screen by adding a LoggerFragment built with the given authority, with no
 * transition animation, through the helpers inherited from BaseNavigator.
 */
package com.elravia.telemed.components.logging.presentation.navigator

import android.content.Context
import com.elravia.telemed.components.logging.presentation.view.LoggerFragment
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator.AnimationMode
import javax.inject.Inject

class LoggerNavigator @Inject constructor(context: Context) : BaseNavigator(context) {

    fun showLoggerFragment(authority: String) {
        addFragment(LoggerFragment.newInstance(authority) , AnimationMode.NONE)
    }

}

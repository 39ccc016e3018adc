/*
 * Adds nothing to BaseNavigator; its injectable constructor lets dependency injection supply the
 * Context.
 */
package com.elravia.telemed.components.appointment_details.presentation.navigation

import android.content.Context
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator
import javax.inject.Inject

class TabsNavigator @Inject constructor(context: Context) : BaseNavigator(context)

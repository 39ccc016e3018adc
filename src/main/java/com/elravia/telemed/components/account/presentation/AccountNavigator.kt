/*
 * Moves between the account screen and its edit screen using BaseNavigator's fragment operations,
 * and uses the edit screen's presence, looked up by class name, to decide whether to add another.
 */
package com.elravia.telemed.components.account.presentation

import android.content.Context
import com.elravia.telemed.components.account.presentation.view.AccountFragment
import com.elravia.telemed.components.account.presentation.view.EditAccountFragment
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator.AnimationMode

class AccountNavigator(context: Context) : BaseNavigator(context) {

    fun showAccountFragment() {
        replaceFragment(AccountFragment.newInstance())
    }

    fun showEditAccountFragment() {
        // This guard stops a second EditAccountFragment from being added while one is already
        // found by name.
        if (!isOnEditStage()) {
            addFragment(EditAccountFragment.newInstance(), AnimationMode.HORIZONTAL)
        }
    }

    fun editAccountFragment(): EditAccountFragment? {
        val fragment = getFragmentByName(EditAccountFragment::class.java.name)
        // The safe cast yields null when no fragment is found or the found one has another type.
        return fragment as? EditAccountFragment
    }

    fun isOnEditStage() = editAccountFragment() != null
}

/*
 * Exposes the account navigator and view-model factory that the account Dagger component provides
 * to its users.
 */
package com.elravia.telemed.components.account.presentation.di

import com.elravia.telemed.components.account.presentation.AccountNavigator
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModelFactory

interface AccountComponentApi {

    fun accountNavigator(): AccountNavigator

    fun accountViewModelFactory(): AccountViewModelFactory

}

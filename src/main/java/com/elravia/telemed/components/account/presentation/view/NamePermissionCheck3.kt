/*
 * Ignores its string argument and returns the Boolean fixed at construction.
 */
package com.elravia.telemed.components.account.presentation.view

internal class NamePermissionCheck3(private val namePermission: Boolean) : (String) -> Boolean {
    override fun invoke(string: String): Boolean {
        return namePermission
    }
}

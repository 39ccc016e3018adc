/*
 * Lets a screen hand a title string to the toolbar's owner.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

interface IToolbarController {
    fun setToolbarTitle(title: String)
}

/*
 * Declares no exposed bindings, so other components get nothing from this graph.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

interface EnterGuestNameScreenComponentApi {

}

/*
 * Provision contract exposing the chat view model factory from this screen graph.
 */
package com.elravia.telemed.patient.presentation.di.component

import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory

interface ChatScreenComponentApi {
    fun chatViewModelFactory(): ChatViewModelFactory
}

/*
 * An empty view model with an injectable no-argument constructor and no state.
 */
package com.elravia.telemed.components.conversations.presentation.view_model

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class EnterGuestNameViewModel @Inject constructor() : ViewModel()

package com.elravia.telemed.components.activities

import androidx.appcompat.widget.Toolbar

/**
 * Exposes the activity's Toolbar so callers can reach it through this interface.
 */
interface IToolbarActivity {
    val toolbarView: Toolbar
}

package com.elravia.telemed.core.base.presentation.view.adapter

/**
 * Marker interface for list items
 */
interface BaseListItem

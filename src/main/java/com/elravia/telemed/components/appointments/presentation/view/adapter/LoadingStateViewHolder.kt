/*
 * Holds the bottom loading row. It binds no data and only exposes containerView.
 */
package com.elravia.telemed.components.appointments.presentation.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class LoadingStateViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

/*
 * Holds a row view with no state of its own. The adapter looks up the title view on each bind.
 */
package com.elravia.telemed.components.search.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view)

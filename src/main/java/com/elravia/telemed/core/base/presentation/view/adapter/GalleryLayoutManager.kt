package com.elravia.telemed.core.base.presentation.view.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid of spanCount columns; with one column it lays items out as a vertical list.
 */
class GalleryLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount)

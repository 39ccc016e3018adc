/*
 * Tells DiffUtil how to match gallery items, using the id for identity and equals for content.
 */
package com.elravia.telemed.components.chat.presentation.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel

class DetailsGalleryDiffUtilCallback : DiffUtil.ItemCallback<GalleryItemModel>() {

    override fun areItemsTheSame(oldItem: GalleryItemModel, newItem: GalleryItemModel): Boolean {
        // Matching ids mark the same item even if its other fields changed.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GalleryItemModel, newItem: GalleryItemModel): Boolean {
        // A false result here makes the adapter rebind that row.
        return oldItem == newItem
    }
}

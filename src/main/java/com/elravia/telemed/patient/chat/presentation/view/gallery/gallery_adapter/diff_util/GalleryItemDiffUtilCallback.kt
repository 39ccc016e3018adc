/*
 * Lets a RecyclerView diff match gallery rows by id, compare their whole models, and send
 * partial-update payloads instead of full rebinds where it can.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter.diff_util

import androidx.recyclerview.widget.DiffUtil
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel

class GalleryItemDiffUtilCallback : DiffUtil.ItemCallback<GalleryItemModel>() {

    override fun areItemsTheSame(oldItem: GalleryItemModel, newItem: GalleryItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GalleryItemModel, newItem: GalleryItemModel): Boolean {
        // Uses the model's equals, so any differing field marks the row changed and leads DiffUtil
        // on to getChangePayload.
        return oldItem == newItem
    }

    // Every payload whose predicate reports a change; none means a full rebind.
    override fun getChangePayload(oldItem: GalleryItemModel, newItem: GalleryItemModel): Any? {
        return GalleryAdapterPayloads.values().filter { it.predicate.invoke(oldItem, newItem) }.ifEmpty { null }
    }
}

/*
 * Shows a list of GalleryItemModel entries as rows inflated from view_media_item, and gives each
 * row's DetailsGalleryViewHolder the model and the shared click listener. ListAdapter diffs each
 * submitted list with DetailsGalleryDiffUtilCallback on its own, so callers supply data through
 * submitList and never notify changes by hand.
 */
package com.elravia.telemed.components.chat.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.R
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel

class DetailsGalleryAdapter constructor(
    private val listener: OnItemClickListener
) : ListAdapter<GalleryItemModel,DetailsGalleryViewHolder>(DetailsGalleryDiffUtilCallback()){

    /**
     * Receives the model of the tapped row, and one instance is shared by every bound holder.
     */
    interface OnItemClickListener {
        fun onItemClick(galleryItemModel: GalleryItemModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsGalleryViewHolder {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_media_item, parent, false)
        return DetailsGalleryViewHolder(
            itemView
        )
    }

    override fun onBindViewHolder(holder: DetailsGalleryViewHolder, position: Int) {
        val galleryItemModel = getItem(position)
        holder.bind(galleryItemModel, listener)
    }

    override fun onViewRecycled(holder: DetailsGalleryViewHolder) {
        super.onViewRecycled(holder)
    }
}

/*
 * Backs a RecyclerView of gallery tiles, inflating view_media_item for each row and handing the
 * item and the click listener to AppointmentGalleryViewHolder. Diffing runs through ListAdapter
 * with GalleryItemDiffUtilCallback. Partial updates arrive as payloads and are routed to the
 * holder's payload-aware bind. Recycling a row lets the holder release its PDF view and pending
 * timer.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter.diff_util.GalleryAdapterPayloads
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter.diff_util.GalleryItemDiffUtilCallback

class AppointmentGalleryListAdapter(private val listener: OnItemClickListener)
    : ListAdapter<GalleryItemModel, AppointmentGalleryViewHolder>(GalleryItemDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentGalleryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_media_item, parent, false)
        return AppointmentGalleryViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppointmentGalleryViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onBindViewHolder(holder: AppointmentGalleryViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind of every part of the tile.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Every payload entry must be a List of GalleryAdapterPayloads, or the casts throw.
            // Batched payloads are flattened and de-duplicated, so each kind of update runs once
            // per bind.
            holder.bind(getItem(position), listener, payloads.flatMap { it as List<*> }.map { it as GalleryAdapterPayloads }.distinct())
        }
    }

    override fun onViewRecycled(holder: AppointmentGalleryViewHolder) {
        super.onViewRecycled(holder)
        // Lets the holder dispose its long-click timer and recycle its PDF preview before the view
        // is reused.
        holder.recycle()
    }

    /**
     * Callbacks the holder wires to tile clicks, long clicks and failed downloads of uploaded
     * files.
     */
    interface OnItemClickListener {
        fun onItemClick(galleryItemModel: GalleryItemModel)
        fun onDownloadError(galleryItemModel: GalleryItemModel)
        fun onLongClick(galleryItemModel: GalleryItemModel): Boolean
    }
}

/*
 * Defines the kinds of change that can be detected between an old and a new GalleryItemModel. Each
 * constant holds a predicate that returns true when its own group of fields differs.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter.diff_util

import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel

enum class GalleryAdapterPayloads(val predicate: (GalleryItemModel, GalleryItemModel) -> Boolean) {

    GalleyProgress({ oldItem: GalleryItemModel, newItem: GalleryItemModel ->
        oldItem.progress != newItem.progress
    }),

    GalleyUpdatePreview({ oldItem: GalleryItemModel, newItem: GalleryItemModel ->
        (oldItem.mimeType != newItem.mimeType
                || oldItem.thumbnail != newItem.thumbnail
                || oldItem.localUri != newItem.localUri)
    }),

    /**
     * Like GalleyUpdatePreview, this also checks localUri, so a changed localUri makes both
     * predicates true.
     */
    GalleyFileState({ oldItem: GalleryItemModel, newItem: GalleryItemModel ->
        (oldItem.fileLoadStateEnum != newItem.fileLoadStateEnum
                || oldItem.fileStatusEnum != newItem.fileStatusEnum
                || oldItem.localUri != newItem.localUri)
    }),

    GalleyComment({ oldItem: GalleryItemModel, newItem: GalleryItemModel ->
        oldItem.comment != newItem.comment
    })
}

/*
 * Names the kinds of partial change a chat item can have, each with a predicate over the old and
 * new item that is true when its fields differ. Items are cast with as?, so for two non-media
 * models every field compares null to null and each predicate is false.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.diff_util

import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel

enum class ChatAdapterPayloads(val predicate: (oldItem: BaseChatModel, newItem: BaseChatModel) -> Boolean) {
    MediaProgress({ oldItem, newItem -> (oldItem as? ChatMediaAdapterModel)?.progress != (newItem as? ChatMediaAdapterModel)?.progress }),
    /**
     * Thumbnail and local file URI changes count here too, and a URI change also matches
     * MediaFileState, so one update can carry both payloads.
     */
    MediaMimeType({ oldItem, newItem -> (oldItem as? ChatMediaAdapterModel)?.mimeType != (newItem as? ChatMediaAdapterModel)?.mimeType
            || (oldItem as? ChatMediaAdapterModel)?.thumbnail != (newItem as? ChatMediaAdapterModel)?.thumbnail
            || (oldItem as? ChatMediaAdapterModel)?.localFileUri != (newItem as? ChatMediaAdapterModel)?.localFileUri }),
    MediaFileState({ oldItem, newItem -> (oldItem as? ChatMediaAdapterModel)?.fileLoadStateEnum != (newItem as? ChatMediaAdapterModel)?.fileLoadStateEnum ||
                (oldItem as? ChatMediaAdapterModel)?.fileStatusEnum != (newItem as? ChatMediaAdapterModel)?.fileStatusEnum ||
                (oldItem as? ChatMediaAdapterModel)?.localFileUri != (newItem as? ChatMediaAdapterModel)?.localFileUri
    }),
    /**
     * A change to the name alone also yields this payload.
     */
    MediaComment({ oldItem, newItem -> (oldItem as? ChatMediaAdapterModel)?.comment != (newItem as? ChatMediaAdapterModel)?.comment || (oldItem as? ChatMediaAdapterModel)?.name != (newItem as? ChatMediaAdapterModel)?.name })
}

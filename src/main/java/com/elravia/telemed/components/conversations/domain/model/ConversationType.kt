/*
 * IntDef annotation limiting conversation type Ints to VIDEO (0) and AUDIO_EXTERNAL (1); since it
 * is source-retained, only lint enforces it.
 */
package com.elravia.telemed.components.conversations.domain.model

import androidx.annotation.IntDef

@IntDef(
        ConversationType.VIDEO,
        ConversationType.AUDIO_EXTERNAL
)
@Retention(AnnotationRetention.SOURCE)
annotation class ConversationType {
    companion object {
        const val VIDEO = 0
        const val AUDIO_EXTERNAL = 1
    }
}

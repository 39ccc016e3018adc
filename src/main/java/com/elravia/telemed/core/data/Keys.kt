/*
 * Fetches three key strings through native calls; native-lib loads when Keys is first used.
 */
package com.elravia.telemed.core.data

object Keys {
    external fun segmentIoKey(): String

    external fun algoliaSearchApiKey(): String

    external fun algoliaSearchApplicationId(): String

    init {
        System.loadLibrary("native-lib")
    }
}

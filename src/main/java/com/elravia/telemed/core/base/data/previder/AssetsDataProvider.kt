/*
 * Reads a named asset file into one string; the reader is closed even if reading fails.
 */
package com.elravia.telemed.core.base.data.previder

import android.content.Context

import javax.inject.Inject

class AssetsDataProvider @Inject constructor(val context: Context) {

    fun getRawData(name: String): String {
        context.assets.open(name).bufferedReader().use {
            return it.readText()
        }
    }
}

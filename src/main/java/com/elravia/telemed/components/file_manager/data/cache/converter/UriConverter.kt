/*
 * Lets Room store an Android Uri as its string form and parse it back with Uri.parse on read.
 */
package com.elravia.telemed.components.file_manager.data.cache.converter

import android.net.Uri
import androidx.room.TypeConverter

class UriConverter {

    @TypeConverter
    fun from(uri: Uri): String = uri.toString()

    @TypeConverter
    fun to(input: String): Uri = Uri.parse(input)
}

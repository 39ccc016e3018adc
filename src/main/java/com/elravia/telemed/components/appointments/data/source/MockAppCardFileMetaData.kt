/*
 * Holds one file's metadata, including route, type, status, thumbnail and size, as an immutable
 * data class. The snake_case property names are kept as they stand.
 */
package com.elravia.telemed.components.appointments.data.source

data class MockAppCardFileMetaData(val comment: String,
                                   val download_route: String,
                                   val meta_data_id: Int,
                                   val mime_type: String,
                                   val name: String,
                                   val status: String,
                                   val thumbnail: String,
                                   val size: Int)

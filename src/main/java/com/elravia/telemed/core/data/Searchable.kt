/*
 * Requires implementers to be Parcelable and to expose a string id and name.
 */
package com.elravia.telemed.core.data

import android.os.Parcelable

interface Searchable : Parcelable {
   val id: String
   val name: String
}

/*
 * Removes a leading base64 data-URI prefix from an image string when one of the listed prefixes
 * matches.
 */
package com.elravia.telemed.patient.utils

private val IGNORED_PREFIXES = arrayOf(
        "base64,",
        "data:;base64,",
        "data:image/png;base64,",
        "data:image/jpeg;base64,")

fun getBase64ImageString(imageString: String): String {
    for (prefix in IGNORED_PREFIXES) {
        if (imageString.startsWith(prefix)) {
            // Only the first matching prefix is stripped, and only once.
            return imageString.substring(prefix.length)
        }
    }
    return imageString
}

/*
 * Capitalizes the first letter of each space-separated word, returning an empty string for null
 * input.
 */
package com.elravia.telemed.components.utils

fun capitalizeWords(input: String?): String {
    if (input == null) return ""
    var words = input.split(" ".toRegex())
    // Drop trailing empty pieces left by the split
    val nonEmptyIdx = words.indexOfLast { it.isNotEmpty() }
    if (nonEmptyIdx < 0) {
        words = emptyList()
    } else {
        words = words.take(nonEmptyIdx + 1)
    }
    // Each kept word is followed by one space, so the result ends with a space, and empty pieces
    // from repeated spaces are skipped: "ab  cd " becomes "Ab Cd ".
    return buildString {
        for (word in words) {
            if (word.isEmpty()) continue
            append(word.substring(0, 1).toUpperCase() + word.substring(1))
            append(" ")
        }
    }
}

fun String.capitalizeEveryWord(): String = capitalizeWords(this)

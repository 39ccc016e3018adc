/*
 * Input filter that inserts the separator so that every groupSize characters are followed by one
 * separator.
 */
package com.elravia.telemed.components.common

import android.text.InputFilter
import android.text.Spanned

/**
 * Automatically add spaces in entries number
 * base on groups and maximum of digit
 */
class SpacesInputFilter (
        private val groupSize: Int,
        private val space: Char,
        private val max: Int = -1) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Past the maximum length, the input is left unchanged
        if (max != -1 && dest.toString().trim().length > max) return null
        // A single typed character at a group boundary gets the separator in front of it; with
        // groupSize 4 and dest "1234", 4 % 5 == 4, so typing "5" gives "1234 5".
        if (source.length == 1 && spaceNeeded(dest.length) && source[0] != space) return StringBuilder().append(space).append(source)
        // When the whole source is inserted, as in a paste, a separator goes before each character
        // that lands on a boundary.
        if (start == 0 && source.length == end) {
            var result = StringBuilder()
            for (s in source) {
                if (spaceNeeded(dest.length + result.length) && s != space) {
                    result.append(space)
                }
                result.append(s)
            }
            return result.toString()
        }
        return null
    }

    /**
     * Separator positions are groupSize, 2·groupSize+1 and so on; with groupSize 4 they are 4, 9
     * and 14.
     */
    private fun spaceNeeded(length: Int): Boolean {
        return length % (groupSize + 1) == groupSize
    }
}

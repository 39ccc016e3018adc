/*
 * An assignee filter entry with an integer title, a selection flag and a list type.
 * DEFAULT_SELECTION is false.
 */
package com.elravia.telemed.components.filters.domain.model

class Assignee(val title: Int, val isSelected: Boolean, val listType: String) {

    companion object {
        const val DEFAULT_SELECTION = false
    }
}

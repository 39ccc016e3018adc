/*
 * A delegate for a subject name that has the fragment call invalidateSubjectName each time the
 * name is assigned.
 */
package com.elravia.telemed.components.conversations.presentation.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SubjectNameObservable(initialValue: String,
                                     private val fragment: PatientConversationFragment) : ObservableProperty<String>(initialValue) {
    /**
     * This runs on every assignment, even if the value is unchanged, because ObservableProperty
     * does not compare values.
     */
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        fragment.invalidateSubjectName()
    }
}

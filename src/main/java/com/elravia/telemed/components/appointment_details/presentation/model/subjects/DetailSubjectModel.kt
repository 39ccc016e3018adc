/*
 * Pairs a DetailSubjectType with display text; as a plain class, its equality compares references.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

class DetailSubjectModel(val type: DetailSubjectType, val text: String, override var readPermissionGranted: Boolean = true) : BaseSubjectModel(readPermissionGranted)

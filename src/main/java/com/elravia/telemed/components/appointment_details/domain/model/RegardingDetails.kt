/*
 * Immutable value with a person's name parts, title, id, gender, avatar URL, description and
 * read-permission flag.
 */
package com.elravia.telemed.components.appointment_details.domain.model

import java.util.Date

/**
 * Data-class equality compares all ten fields, and birthDate is the only nullable one.
 */
data class RegardingDetails(val firstName: String,
                            val lastName: String,
                            val middleName: String,
                            val title: String,
                            val id: String,
                            val gender: String,
                            val avatarUrl: String,
                            val birthDate: Date?,
                            val description: String,
                            val readPermissionGranted: Boolean)

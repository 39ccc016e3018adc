/*
 * Immutable value holding a user's profile fields, all of them non-null, with birthDate kept as a
 * java.util.Date rather than text.
 */
package com.elravia.telemed.components.account.data

import java.util.Date

/**
 * As a data class, equality, hashCode and copy use all thirteen constructor fields.
 */
data class Account(val avatarUrl: String,
                   val firstName: String,
                   val lastName: String,
                   val middleName: String,
                   val title: String,
                   val gender: String,
                   val id: String,
                   val birthDate: Date,
                   val phone: String,
                   val additionalPhone: String,
                   val address: String,
                   val email: String,
                   val profile: String)

/*
 * Holds title strings as constants; SOURCE retention drops the annotation after compilation,
 * leaving only these strings.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class Title {
	companion object {
		const val MR = "MR"
		const val MS = "MS"
		const val DR = "DR"
		const val PROFESSOR = "PROFESSOR"
	}
}

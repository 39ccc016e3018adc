/*
 * Groups summary template names as string constants under a source-only annotation, which the
 * compiler drops, so nothing checks values against them.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SummaryTemplateType {
	companion object {
		const val SUMMARY_DEFAULT = "SUMMARY_DEFAULT"
		const val CLALIT_PEDIATRICS = "CLALIT_PEDIATRICS"
		const val CLALIT_FAMILY_MEDICINE = "CLALIT_FAMILY_MEDICINE"
		const val CLALIT_DERMATOLOGY = "CLALIT_DERMATOLOGY"
	}
}

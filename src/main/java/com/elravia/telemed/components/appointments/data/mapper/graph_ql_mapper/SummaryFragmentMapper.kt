/*
 * Flattens a possibly null SummaryFragment from the GraphQL response into a SummaryApiModel with
 * nested vitals, anamnesis and rash models and a diagnostics list. Every nullable step is guarded
 * with safe calls, so a null fragment or a missing sub-fragment still produces a fully populated
 * model: summaryId falls back to 0, text fields fall back to empty strings, and diagnostics fall
 * back to an empty list.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.fragment.SummaryFragment
import com.elravia.telemed.components.appointments.data.model.AnamnesisApiModel
import com.elravia.telemed.components.appointments.data.model.DiagnosticApiModel
import com.elravia.telemed.components.appointments.data.model.RashApiModel
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.components.appointments.data.model.VitalsApiModel

/**
 * The argument order must match the SummaryApiModel, VitalsApiModel, AnamnesisApiModel and
 * RashApiModel constructors, since values are passed by position.
 */
fun map(from: SummaryFragment?) =
    SummaryApiModel(
        from?.summaryId() ?: 0,
        from?.authorId() ?: "",
        from?.description() ?: "",
        from?.referral() ?: "",
        VitalsApiModel(
            from?.vitals()?.fragments()?.vitalsFragment()?.height() ?: "",
            from?.vitals()?.fragments()?.vitalsFragment()?.weight() ?: "",
            from?.vitals()?.fragments()?.vitalsFragment()?.fever() ?: "",
            from?.vitals()?.fragments()?.vitalsFragment()?.bloodPressure() ?: "",
            from?.vitals()?.fragments()?.vitalsFragment()?.pulse() ?: "",
            from?.vitals()?.fragments()?.vitalsFragment()?.other() ?: "",
            from?.vitals()?.fragments()?.vitalsFragment()?.allergy() ?: "",
            from?.vitals()?.fragments()?.vitalsFragment()?.additionalSensitivity() ?: ""
        ),
        AnamnesisApiModel(
            from?.anamnesis()?.fragments()?.anamnesisFragment()?.backgroundDiseases() ?: "",
            from?.anamnesis()?.fragments()?.anamnesisFragment()?.previousHospitalizations() ?: "",
            from?.anamnesis()?.fragments()?.anamnesisFragment()?.generalState() ?: "",
            from?.anamnesis()?.fragments()?.anamnesisFragment()?.consultReasonsAndGeneralComplaints() ?: ""
        ),
        RashApiModel(
            from?.rash()?.fragments()?.rashFragment()?.affectedBodyArea() ?: "",
            from?.rash()?.fragments()?.rashFragment()?.mainAffectedAreas() ?: "",
            from?.rash()?.fragments()?.rashFragment()?.mainPrimaryLesions() ?: "",
            from?.rash()?.fragments()?.rashFragment()?.secondaryLesions() ?: "",
            from?.rash()?.fragments()?.rashFragment()?.notes() ?: ""
        ),
        from?.diagnostics()?.map {
            // Inside this block from is already known to be non-null, so each diagnostic copies
            // the summary's own id directly. Its first argument is always null, and missing
            // description or note text becomes an empty string.
            DiagnosticApiModel(
                null,
                from.summaryId(),
                it.fragments().diagnosticFragment().description() ?: "",
                it.fragments().diagnosticFragment().note() ?: ""
            )
        } ?: emptyList()
    )

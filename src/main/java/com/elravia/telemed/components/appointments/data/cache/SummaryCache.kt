/*
 * Stores and reads the summaries of one appointment in the appointment Room database, using
 * mappers that turn API models into entities and relation rows back into API models. Saving maps
 * the models and flattens their diagnostics. It also builds one appointment-to-summary link row
 * per summary, then inserts summaries, diagnostics and links, in that order, inside a Completable
 * made by the query factory. Reads go through the summary DAO's relation queries by appointment
 * id. They map each emitted list back to API models, either as a stream or once.
 */
package com.elravia.telemed.components.appointments.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.DiagnosticEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class SummaryCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val summaryEntityMapper: SummaryEntityMapper,
    private val summaryRelationMapper: SummaryRelationMapper,
    private val diagnosticEntityMapper: DiagnosticEntityMapper,
    private val roomQueryFactory: RoomQueryFactory
) : ISummaryCache {

    override fun saveSummaries(
        appointmentId: String,
        summaryApiModels: List<SummaryApiModel>
    ): Completable {
        val summaries = summaryEntityMapper.reverse(summaryApiModels)
        // Diagnostics of every summary are merged into one list, so an empty input gives empty
        // summary, diagnostic and link lists.
        val diagnostics =
            diagnosticEntityMapper.reverse(summaryApiModels.map { it.diagnosticApiModels }.flatten())
        // Each link pairs the given appointment id with one summary id; two summaries give two
        // rows that share appointmentId.
        val appointmentSummaries = summaries.map { AppointmentSummaryEntity(appointmentId, it.summaryId) }
        return roomQueryFactory.createCompletable {
            database.summaryDao().insert(summaries)
            database.summaryDao().insertDiagnostics(diagnostics)
            database.appointmentSummaryDao().insert(appointmentSummaries)
        }
    }

    override fun flowSummaries(appointmentId: String): Flowable<List<SummaryApiModel>> {
        // Every emission of the DAO stream is mapped as a whole list, so each change to the
        // relation query yields a freshly mapped list.
        return database.summaryDao().flowSummaryRelationsByApptId(appointmentId)
            .map { summaryRelationMapper.map(it) }
    }

    override fun getSummaries(appointmentId: String): Single<List<SummaryApiModel>> {
        return database.summaryDao().getSummaryRelationsByApptId(appointmentId)
            .map { summaryRelationMapper.map(it) }
    }

}

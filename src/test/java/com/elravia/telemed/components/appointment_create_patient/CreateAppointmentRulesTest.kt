/*
 * Unit-level checks of two pieces behind appointment creation: turning a service's time slots into
 * per-day opening hours for the out-of-hours dialog, and mapping an API contract's conversation
 * types to integer codes and back. Times are built in the device's time zone, so the expected
 * hours hold in any zone.
 */
package com.elravia.telemed.components.appointment_create_patient

import com.elravia.telemed.apollo.GetContractsWhereActionIsAllowedQuery.Contract
import com.elravia.telemed.apollo.GetContractsWhereActionIsAllowedQuery.Service
import com.elravia.telemed.apollo.type.ConversationType
import com.elravia.telemed.components.appointment_create_patient.data.extension.getApolloConversationType
import com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper.ContractMapper
import com.elravia.telemed.components.appointment_create_patient.data.model.ContractApiModel
import com.elravia.telemed.components.appointment_create_patient.presentation.extension.getParseOutOfHoursList
import com.elravia.telemed.components.appointment_create_patient.presentation.model.CalendarModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.OutOfHoursItemModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.TimeSlotModel
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(AppTestRunner::class)
class CreateAppointmentRulesTest {

    /**
     * Local December 2026 time as epoch milliseconds in a Double, the form TimeSlotModel takes
     * here.
     */
    private fun at(day: Int, hour: Int) =
        LocalDateTime.of(2026, 12, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toDouble()

    @Test
    fun `operation hours are listed by day and a slot over several days is split at midnight`() {
        // 18 December 2026 is a Friday.
        val slots = listOf(TimeSlotModel(at(18, 8), at(18, 12)), TimeSlotModel(at(18, 18), at(21, 8)))
        // A slot from Friday 18:00 to Monday 08:00 becomes Friday 18:00–23:59, Saturday and Sunday
        // 00:00–23:59 and Monday 00:00–08:00; Friday's earlier slot is listed before it on the
        // same day.
        val days = ServiceOutOfHoursDialog(CalendarModel(slots)).getParseOutOfHoursList(slots)
        assertEquals(listOf(
            OutOfHoursItemModel("Friday", listOf("08:00" to "12:00", "18:00" to "23:59")),
            OutOfHoursItemModel("Saturday", listOf("00:00" to "23:59")),
            OutOfHoursItemModel("Sunday", listOf("00:00" to "23:59")),
            OutOfHoursItemModel("Monday", listOf("00:00" to "08:00"))
        ), days)
    }

    @Test
    fun `a contract's conversation types become codes that map back to the API's types`() {
        val mapper = ContractMapper()
        // Contract id 7, service id 3 named "Skin", types AUDIO_EXTERNAL then VIDEO; the mapper
        // keeps their order as codes 1 and 0.
        val contract = mapper.apply(Contract("Contract", 7, Service("Service", 3, "Skin", listOf(ConversationType.AUDIO_EXTERNAL, ConversationType.VIDEO))))
        assertEquals(ContractApiModel(7, 3, "Skin", listOf(1, 0)), contract)
        // Each code maps back to its API type, so codes and types round-trip in order.
        assertEquals(listOf(ConversationType.AUDIO_EXTERNAL, ConversationType.VIDEO), contract.conversationTypes.map { getApolloConversationType(it) })
        // What the server leaves out becomes 0, an empty name and no types.
        assertEquals(ContractApiModel(0, 0, "", emptyList()), mapper.apply(Contract("Contract", null, Service("Service", null, null, null))))
    }
}

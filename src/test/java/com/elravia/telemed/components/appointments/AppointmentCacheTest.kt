/*
 * Checks what the appointment database keeps after the list loads from the test backend and what
 * its clear removes. Each test boots the app, sometimes signs in and opens the list, then reads
 * the database through its DAOs or raw SQL.
 */
package com.elravia.telemed.components.appointments

import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kotlin.concurrent.thread

/** The list's cache: what it keeps of the server's appointments, groups and permissions, and what it clears. */
@RunWith(AppTestRunner::class)
class AppointmentCacheTest {

    @Test
    fun `a cached card keeps the assign right the server denied`() {
        // Starts from a restarted backend before booting, so the server data the list caches is
        // the backend's own rather than what an earlier test left behind.
        TestHost.restartBackend()
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        val card = (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as AppointmentListAdapter)
            .currentList.first { it.appointmentCardModel.id == "5001" }.appointmentCardModel
        // The card holds exactly one permission entry, and its assign flag is false.
        assertEquals(listOf(false), card.permissions.map { it.assign })
    }

    @Test
    fun `the cache reads back every group asked for together`() {
        TestHost.restartBackend()
        AppHost.boot()
        AppHost.signIn("1001")
        Robolectric.buildActivity(AppointmentListActivity::class.java).setup()
        AppStart.settle()
        // Both group ids are asked for in one call, and blockingFirst takes the flow's first
        // emission.
        val groups = AppComponent.get().appointmentDatabase().appointmentGroupDao()
            .flowAppointmentsGroup(listOf("group-1", "g-1")).blockingFirst()
        // Sorted, because only the set of groups returned is checked, not their order.
        assertEquals(listOf("g-1", "group-1"), groups.map { it.appointmentGroupEntity.groupId }.sorted())
    }

    @Test
    fun `clearing the cached file metadata empties its table`() {
        AppHost.boot()
        val database = AppComponent.get().appointmentDatabase()
        // The row is written with raw SQL, so the delete below has something to remove without
        // going through the DAO.
        database.openHelper.writableDatabase.execSQL("INSERT INTO file_meta_data (file_meta_data_id, mime_type, name, " +
            "download_route, status, size) VALUES (9001, 'text/plain', 'a.txt', 'files/9001', 'UPLOADED', 1)")
        // The delete runs on another thread and is joined before the count, so the count sees it.
        // Room refuses main-thread queries unless its database allows them.
        thread { database.cardListDao().deleteFileMetaData() }.join()
        assertEquals(0, database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM file_meta_data").use { it.moveToFirst(); it.getInt(0) })
    }

    @Test
    fun `opening the list keeps only the session permissions the server sent`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val db = AppComponent.get().appointmentDatabase().openHelper.writableDatabase
        // INSERT OR REPLACE makes sure a row 999 exists before the list opens, whatever the table
        // held.
        db.execSQL("INSERT OR REPLACE INTO session_permission (id, role_resources) VALUES (999, '')")
        Robolectric.buildActivity(AppointmentListActivity::class.java).setup()
        AppStart.settle()
        // The cursor is read row by row until moveToNext returns false.
        val ids = db.query("SELECT id FROM session_permission").use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }
        // Only 300 is left, so opening the list replaced the table's rows with the server's and
        // dropped 999.
        assertEquals(listOf(300), ids)
    }
}

/*
 * Gives Room access to conversation-status filter rows per list type, with Single, plain and
 * Flowable reads plus a read of selected rows only. It has an upsert keyed on conversation status
 * and list type, a transactional unselect-all and a list-type-scoped delete.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.ConversationFilterEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ConversationStatusFilterDao {

    @Query("SELECT * FROM filter_conversation_status WHERE list_type = :listType")
    fun getConversationFilterEntitiesSingle(listType: String): Single<List<ConversationFilterEntity>>

    @Query("SELECT * FROM filter_conversation_status WHERE list_type = :listType")
    fun getConversationFilterEntities(listType: String): List<ConversationFilterEntity>

    /**
     * Room re-runs this query and emits a fresh list whenever filter_conversation_status changes.
     */
    @Query("SELECT * FROM filter_conversation_status WHERE list_type = :listType")
    fun flowConversationFilterEntities(listType: String): Flowable<List<ConversationFilterEntity>>

    /**
     * IS 1 matches only rows whose is_selected holds 1, so rows with NULL or 0 are excluded.
     */
    @Query("SELECT * FROM filter_conversation_status WHERE list_type = :listType AND is_selected IS 1 ")
    fun getSelectedConversationFilterEntities(listType: String): List<ConversationFilterEntity>

    @Query("SELECT id FROM filter_conversation_status WHERE conversation_status = :conversationStatus AND list_type = :listType LIMIT 1")
    fun getConversationFilterId(conversationStatus: Int, listType: String): Int?

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: ConversationFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: List<ConversationFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun update(data: ConversationFilterEntity): Int

    fun insertOrUpdate(conversationFilterEntities: List<ConversationFilterEntity>) =
        conversationFilterEntities.map {
            val id = getConversationFilterId(it.conversationStatus, it.listType)
            id?.let { updated ->
                it.id = updated
                update(it)
            } ?: insert(it).toInt()
        }


    @Transaction
    fun clearConversationFilters(listType: String) {
        // copy creates new entities with selected cleared and their existing ids kept.
        // insertOrUpdate then finds each row again by status and updates it. If the list type has
        // no rows, nothing is written.
        val entities = getConversationFilterEntities(listType).map {
            it.copy(selected = false)
        }
        insertOrUpdate(entities)
    }

    @Query("DELETE FROM filter_conversation_status WHERE list_type = :listType")
    fun clearTable(listType: String)
}

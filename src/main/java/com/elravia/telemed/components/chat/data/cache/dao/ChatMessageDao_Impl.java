/*
 * Stores ChatMessageEntity rows in the chat_massage table through Room. The constructor builds one
 * insertion adapter and one update adapter around the shared RoomDatabase, and each public method
 * runs its adapter call inside a database transaction. Both adapters bind the same eight columns
 * in the same order. They flatten the embedded attribute into columns 4 to 8 and turn the status
 * and sub-type enums into strings through the two converter instances. The upsert methods hand
 * this DAO and their argument to ChatMessageDao.DefaultImpls.upsert inside their own transaction.
 */
package com.elravia.telemed.components.chat.data.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.chat.data.cache.converter.ChatMessageStatusEnumsConverter;
import com.elravia.telemed.components.chat.data.cache.converter.SubTypeEnumConverter;
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageAttributeEmbedded;
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  private final RoomDatabase db;

  // Its statement uses INSERT OR IGNORE, so a row that breaks a table constraint is skipped rather
  // than failing the batch, and Android reports its row id as -1.
  private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;

  // Its statement uses UPDATE OR ABORT keyed on chat_massage_id, so an entity whose id matches no
  // row changes nothing, and a constraint conflict aborts the statement with an exception.
  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __updateAdapterOfChatMessageEntity;

  // Both adapters' bind methods use this converter, so inserted and updated rows store statuses in
  // the same string form.
  private final ChatMessageStatusEnumsConverter __chatMessageStatusEnumsConverter = new ChatMessageStatusEnumsConverter();

  private final SubTypeEnumConverter __subTypeEnumConverter = new SubTypeEnumConverter();

  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 8, and bind must use exactly those
        // indexes; reordering columns without changing bind would store values in the wrong
        // columns.
        return "INSERT OR IGNORE INTO `chat_massage` (`chat_massage_id`,`statuses`,`chat_massage_packet_id`,`text`,`action_text`,`sub_type`,`action_type`,`file_meta_data_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        // A null value goes through bindNull instead of bindString, which stores SQL NULL in that
        // column.
        if (value.getChatMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatMessageId());
        }
        // The converter turns the whole status collection into one string; if it returns null,
        // column 2 is stored as NULL.
        final String _tmp = __chatMessageStatusEnumsConverter.from(value.getStatusEnums());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getParentChatMessagePacketId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentChatMessagePacketId());
        }
        // When the attribute is null, columns 4 to 8 are all bound NULL, so every placeholder gets
        // a value on each bind even when the same statement is reused across a list of entities.
        final ChatMessageAttributeEmbedded _tmpAttribute = value.getAttribute();
        if (_tmpAttribute != null) {
          if (_tmpAttribute.getText() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpAttribute.getText());
          }
          if (_tmpAttribute.getActionText() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpAttribute.getActionText());
          }
          final String _tmp_1 = __subTypeEnumConverter.from(_tmpAttribute.getSubType());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_1);
          }
          if (_tmpAttribute.getActionType() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAttribute.getActionType());
          }
          if (_tmpAttribute.getFileMetaDataId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpAttribute.getFileMetaDataId().intValue());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // It shares the insert adapter's binding layout for columns 1 to 8 and adds the key as
    // placeholder 9.
    this.__updateAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 set the new values and placeholder 9 selects the row, so the bind
        // indexes must match this order.
        return "UPDATE OR ABORT `chat_massage` SET `chat_massage_id` = ?,`statuses` = ?,`chat_massage_packet_id` = ?,`text` = ?,`action_text` = ?,`sub_type` = ?,`action_type` = ?,`file_meta_data_id` = ? WHERE `chat_massage_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        if (value.getChatMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatMessageId());
        }
        final String _tmp = __chatMessageStatusEnumsConverter.from(value.getStatusEnums());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getParentChatMessagePacketId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentChatMessagePacketId());
        }
        final ChatMessageAttributeEmbedded _tmpAttribute = value.getAttribute();
        if (_tmpAttribute != null) {
          if (_tmpAttribute.getText() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpAttribute.getText());
          }
          if (_tmpAttribute.getActionText() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpAttribute.getActionText());
          }
          final String _tmp_1 = __subTypeEnumConverter.from(_tmpAttribute.getSubType());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_1);
          }
          if (_tmpAttribute.getActionType() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAttribute.getActionType());
          }
          if (_tmpAttribute.getFileMetaDataId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpAttribute.getFileMetaDataId().intValue());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The key is bound a second time for the WHERE clause: an entity with id "m1" runs SET
        // chat_massage_id = 'm1', … WHERE chat_massage_id = 'm1', so the row keeps its key and
        // only the other columns change.
        if (value.getChatMessageId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChatMessageId());
        }
      }
    };
  }

  // The whole batch runs in one transaction, so an exception rolls back every row already
  // inserted; the returned ids follow the list order, with -1 for any row the IGNORE clause
  // skipped.
  @Override
  public List<Long> insert(final List<ChatMessageEntity> fileMetaDataEntities) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatMessageEntity.insertAndReturnIdsList(fileMetaDataEntities);
      // setTransactionSuccessful comes before the finally block runs; if the adapter throws, this
      // line is skipped and endTransaction rolls the work back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // It uses the same transaction pattern as the list insert and returns the single new row id, or
  // -1 if the row was ignored.
  @Override
  public long insert(final ChatMessageEntity fileMetaDataEntities) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatMessageEntity.insertAndReturnId(fileMetaDataEntities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // handle returns the number of rows it changed, but this method drops that count, so callers
  // cannot tell whether the id matched a row.
  @Override
  public void update(final ChatMessageEntity fileMetaDataEntities) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      __updateAdapterOfChatMessageEntity.handle(fileMetaDataEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // All updates share one transaction, so a conflict that aborts one entity's statement rolls back
  // every update in the list.
  @Override
  public void update(final List<ChatMessageEntity> fileMetaDataEntities) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      __updateAdapterOfChatMessageEntity.handleMultiple(fileMetaDataEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Whatever DAO calls DefaultImpls.upsert makes on this instance run inside this transaction, so
  // they commit or roll back together.
  @Override
  public long upsert(final ChatMessageEntity entity) {
    this.db.beginTransaction();
    try {
      long _result = ChatMessageDao.DefaultImpls.upsert(this, entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // The list version wraps the delegated upsert in one transaction, so the whole list commits as
  // one unit.
  @Override
  public List<Long> upsert(final List<ChatMessageEntity> fileMetaDataEntities) {
    this.db.beginTransaction();
    try {
      List<Long> _result = ChatMessageDao.DefaultImpls.upsert(this, fileMetaDataEntities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }
}

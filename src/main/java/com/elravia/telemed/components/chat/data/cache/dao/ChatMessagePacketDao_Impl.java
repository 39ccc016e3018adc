/*
 * Stores chat message packets in the local Room database and reads them back as relations: each
 * packet row comes with its messages, and each message comes with its file metadata. Writes go
 * through two prepared statements, an insert that ignores conflicts and an update keyed by packet
 * id, and each write call runs in its own transaction. The two reactive reads share one
 * three-level load: packet rows first, then every message whose packet id is among them, then the
 * file metadata rows named by those messages. Each level asks for its keys in IN queries. Both
 * Flowables re-run when the packet, message or file metadata table changes.
 */
package com.elravia.telemed.components.chat.data.cache.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity;
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum;
import com.elravia.telemed.components.chat.data.cache.converter.ChatMessageStatusEnumsConverter;
import com.elravia.telemed.components.chat.data.cache.converter.ChatMessageTypeEnumConverter;
import com.elravia.telemed.components.chat.data.cache.converter.SubTypeEnumConverter;
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageAttributeEmbedded;
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity;
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessagePacketEntity;
import com.elravia.telemed.components.chat.data.cache.entity.relation.ChatMessagePacketRelation;
import com.elravia.telemed.components.chat.data.cache.entity.relation.ChatMessageRelation;
import com.elravia.telemed.components.chat.domain.model.ChatMessageStatusEnum;
import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum;
import com.elravia.telemed.components.chat.domain.model.SubTypeEnum;
import com.elravia.telemed.components.file_manager.data.cache.converter.FileStatusEnumConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the packet DAO over one RoomDatabase. The write methods and the query callables all
 * share that database and the converter instances below.
 */
@SuppressWarnings("unchecked")
public final class ChatMessagePacketDao_Impl implements ChatMessagePacketDao {
  /**
   * Database that every statement, transaction and cursor in this class goes through, and whose
   * invalidation tracker drives the Flowables.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert for packet rows; its bind order must match the column list in its INSERT
   * statement.
   */
  private final EntityInsertionAdapter<ChatMessagePacketEntity> __insertionAdapterOfChatMessagePacketEntity;

  /**
   * Prepared update for packet rows; it matches the row by packet id and rewrites all six columns.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMessagePacketEntity> __updateAdapterOfChatMessagePacketEntity;

  /**
   * Turns ChatMessageTypeEnum into the text stored in chat_message_type and back; used by both
   * adapters and by both packet reads.
   */
  private final ChatMessageTypeEnumConverter __chatMessageTypeEnumConverter = new ChatMessageTypeEnumConverter();

  /**
   * Turns the stored file status text back into FileStatusEnum when file metadata rows are read.
   */
  private final FileStatusEnumConverter __fileStatusEnumConverter = new FileStatusEnumConverter();

  /**
   * Parses the single statuses column of a message row into a list of ChatMessageStatusEnum.
   */
  private final ChatMessageStatusEnumsConverter __chatMessageStatusEnumsConverter = new ChatMessageStatusEnumsConverter();

  /**
   * Parses the stored sub_type text of a message into SubTypeEnum.
   */
  private final SubTypeEnumConverter __subTypeEnumConverter = new SubTypeEnumConverter();

  /**
   * Builds both adapters once, against the given database, so that each write call can reuse their
   * prepared statements.
   */
  public ChatMessagePacketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessagePacketEntity = new EntityInsertionAdapter<ChatMessagePacketEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a constraint, such as a packet id already stored, is
        // skipped without an error, and the existing row is left unchanged.
        return "INSERT OR IGNORE INTO `chat_massage_packet` (`chat_massage_packet_id`,`participant_id`,`room_id`,`chat_message_type`,`creation_timestamp`,`is_mine`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessagePacketEntity value) {
        // Slots 1 to 6 follow the column order of the INSERT. Null strings get an explicit
        // bindNull so that the slot is filled.
        if (value.getPacketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPacketId());
        }
        if (value.getParticipantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParticipantId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomId());
        }
        // The enum is stored as the converter's text. A null result from the converter is stored
        // as SQL NULL.
        final String _tmp = __chatMessageTypeEnumConverter.from(value.getChatMessageTypeEnum());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getCreationTimestamp());
        // SQLite has no boolean type, so isMine is stored as 1 or 0. The reads map any nonzero
        // value back to true.
        final int _tmp_1 = value.isMine() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfChatMessagePacketEntity = new EntityDeletionOrUpdateAdapter<ChatMessagePacketEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw. The caller's transaction then ends without
        // being marked successful and is rolled back.
        return "UPDATE OR ABORT `chat_massage_packet` SET `chat_massage_packet_id` = ?,`participant_id` = ?,`room_id` = ?,`chat_message_type` = ?,`creation_timestamp` = ?,`is_mine` = ? WHERE `chat_massage_packet_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessagePacketEntity value) {
        if (value.getPacketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPacketId());
        }
        if (value.getParticipantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParticipantId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomId());
        }
        final String _tmp = __chatMessageTypeEnumConverter.from(value.getChatMessageTypeEnum());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getCreationTimestamp());
        final int _tmp_1 = value.isMine() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Slot 7 feeds the WHERE clause with the entity's own packet id. The update therefore
        // finds the row by the id it already has, and an entity whose id is not stored changes
        // nothing.
        if (value.getPacketId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPacketId());
        }
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so an exception partway leaves none of the list
   * stored. The returned ids are in the same order as the input. Rows skipped by OR IGNORE get -1,
   * which is what the Android SQLite insert call returns when no row is written.
   */
  @Override
  public List<Long> insert(final List<ChatMessagePacketEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatMessagePacketEntity.insertAndReturnIdsList(entities);
      // Only marking success before endTransaction commits the work; if the insert throws, this
      // line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one packet in its own transaction and returns its row id, or -1 when OR IGNORE skipped
   * it.
   */
  @Override
  public long insert(final ChatMessagePacketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatMessagePacketEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one packet by its id inside a transaction. The count of rows changed is not returned.
   */
  @Override
  public void update(final ChatMessagePacketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatMessagePacketEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every packet in the list within one transaction, so a failure on any of them rolls
   * back the rest.
   */
  @Override
  public void update(final List<ChatMessagePacketEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatMessagePacketEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default upsert logic inside one transaction, so all the inserts and
   * updates it makes commit or roll back together.
   */
  @Override
  public long upsert(final ChatMessagePacketEntity entity) {
    __db.beginTransaction();
    try {
      long _result = ChatMessagePacketDao.DefaultImpls.upsert(ChatMessagePacketDao_Impl.this, entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of upsert; all of the default logic's writes for the whole list share one
   * transaction.
   */
  @Override
  public List<Long> upsert(final List<ChatMessagePacketEntity> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = ChatMessagePacketDao.DefaultImpls.upsert(ChatMessagePacketDao_Impl.this, entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the packets whose ids are in the given list, each with its messages, and emits again on
   * every change to any of the three tables it reads.
   */
  @Override
  public Flowable<List<ChatMessagePacketRelation>> flowChatMessagePacketByIds(
      final List<String> chatMessagePacketIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // SELECT * is read by column name further down, so the column order in the table does not
    // matter here.
    _stringBuilder.append(" FROM chat_massage_packet WHERE chat_massage_packet_id IN(");
    final int _inputSize = chatMessagePacketIds.size();
    // Adds one placeholder per id, for example three ids give IN(?,?,?). An empty list gives IN(),
    // which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement comes from a pool. It is bound here once and kept by the callable below, so
    // each re-run repeats the same query with the same ids.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order from slot 1. A null id becomes NULL, which IN never matches.
    for (String _item : chatMessagePacketIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The table names tell RxRoom which tables to watch. A write to file metadata or messages also
    // triggers a fresh emission, because both are part of the relation built here.
    return RxRoom.createFlowable(__db, false, new String[]{"file_meta_data","chat_massage","chat_massage_packet"}, new Callable<List<ChatMessagePacketRelation>>() {
      @Override
      public List<ChatMessagePacketRelation> call() throws Exception {
        // Runs on each emission. The cursor is closed in finally even if a lookup or a converter
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_massage_packet_id");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfChatMessageTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_type");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
          final int _cursorIndexOfMine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mine");
          // Maps each distinct packet id to the list that will receive its messages. Duplicate ids
          // in the result share a single list.
          final ArrayMap<String, ArrayList<ChatMessageRelation>> _collectionPacketMessagesRelation = new ArrayMap<String, ArrayList<ChatMessageRelation>>();
          // First pass: only collects the keys, so that all messages can be loaded in one batched
          // lookup instead of one query per packet.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfPacketId);
            if (_collectionPacketMessagesRelation.get(_tmpKey) == null) {
              _collectionPacketMessagesRelation.put(_tmpKey, new ArrayList<ChatMessageRelation>());
            }
          }
          // Rewinds to before the first row so that the second loop's first moveToNext lands on
          // row 0 again.
          _cursor.moveToPosition(-1);
          // Fills each list in the map with that packet's messages and their file metadata, before
          // the packet objects are built.
          __fetchRelationshipchatMassageAscomElraViaTelemedComponentsChatDataCacheEntityChatMessageRelation(_collectionPacketMessagesRelation);
          // The result has one element per cursor row, in the order the query returned them.
          final List<ChatMessagePacketRelation> _result = new ArrayList<ChatMessagePacketRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatMessagePacketEntity _tmpChatMessagePacket;
            // A row whose six columns are all NULL yields a null packet entity instead of an
            // object made of default values.
            if (! (_cursor.isNull(_cursorIndexOfPacketId) && _cursor.isNull(_cursorIndexOfParticipantId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfChatMessageTypeEnum) && _cursor.isNull(_cursorIndexOfCreationTimestamp) && _cursor.isNull(_cursorIndexOfMine))) {
              final String _tmpPacketId;
              _tmpPacketId = _cursor.getString(_cursorIndexOfPacketId);
              final String _tmpParticipantId;
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              final ChatMessageTypeEnum _tmpChatMessageTypeEnum;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfChatMessageTypeEnum);
              // The stored type text becomes the enum again through the same converter used when
              // writing.
              _tmpChatMessageTypeEnum = __chatMessageTypeEnumConverter.to(_tmp);
              final long _tmpCreationTimestamp;
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              final boolean _tmpMine;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMine);
              // Example: a stored 1 gives true and a stored 0 gives false.
              _tmpMine = _tmp_1 != 0;
              _tmpChatMessagePacket = new ChatMessagePacketEntity(_tmpPacketId,_tmpParticipantId,_tmpRoomId,_tmpChatMessageTypeEnum,_tmpCreationTimestamp,_tmpMine);
            }  else  {
              _tmpChatMessagePacket = null;
            }
            ArrayList<ChatMessageRelation> _tmpChatMassageCollection = null;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfPacketId);
            // Looks up the list filled by the relation fetch. A packet with no messages still gets
            // the empty list put there in the first pass.
            _tmpChatMassageCollection = _collectionPacketMessagesRelation.get(_tmpKey_1);
            // Covers a key that is missing from the map, so every relation gets a non-null list.
            if (_tmpChatMassageCollection == null) {
              _tmpChatMassageCollection = new ArrayList<ChatMessageRelation>();
            }
            // Pairs the packet, or null, with its message relations.
            final ChatMessagePacketRelation _item_1 = new ChatMessagePacketRelation(_tmpChatMessagePacket,_tmpChatMassageCollection);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled statement back when the callable is garbage collected, because it has to
      // stay usable for every re-run until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the packets of one room created on the current day, each with its messages, and re-runs
   * on changes to any of the three tables.
   */
  @Override
  public Flowable<List<ChatMessagePacketRelation>> flowTodayChatMessagePackets(
      final String roomId) {
    // creation_timestamp is in milliseconds. Integer division by 1000 gives seconds for
    // 'unixepoch', for example 86400000 becomes 86400. datetime and DATE('now') both work in UTC,
    // so 'today' is the UTC calendar day, not the device's local one.
    final String _sql = "\n"
            + "        SELECT * FROM chat_massage_packet \n"
            + "        WHERE room_id = ?\n"
            + "        AND DATE(datetime(creation_timestamp / 1000 , 'unixepoch')) =  DATE('now')\n"
            + "        ";
    // One slot, for the room id. A null room id binds NULL, which the equality never matches, so
    // the result is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Rows are built exactly as in flowChatMessagePacketByIds: collect the packet ids, load their
    // messages in a batch, then build one relation per row.
    return RxRoom.createFlowable(__db, false, new String[]{"file_meta_data","chat_massage","chat_massage_packet"}, new Callable<List<ChatMessagePacketRelation>>() {
      @Override
      public List<ChatMessagePacketRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_massage_packet_id");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfChatMessageTypeEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_type");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
          final int _cursorIndexOfMine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mine");
          // Maps each distinct packet id to its message list, the same way as the by-id query.
          final ArrayMap<String, ArrayList<ChatMessageRelation>> _collectionGroupedMessagesRelation = new ArrayMap<String, ArrayList<ChatMessageRelation>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfPacketId);
            if (_collectionGroupedMessagesRelation.get(_tmpKey) == null) {
              _collectionGroupedMessagesRelation.put(_tmpKey, new ArrayList<ChatMessageRelation>());
            }
          }
          _cursor.moveToPosition(-1);
          // Fills the message lists for this day's packets before the second pass reads them.
          __fetchRelationshipchatMassageAscomElraViaTelemedComponentsChatDataCacheEntityChatMessageRelation(_collectionGroupedMessagesRelation);
          final List<ChatMessagePacketRelation> _result = new ArrayList<ChatMessagePacketRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatMessagePacketEntity _tmpChatMessagePacket;
            // A row with every packet column NULL gives a null packet entity.
            if (! (_cursor.isNull(_cursorIndexOfPacketId) && _cursor.isNull(_cursorIndexOfParticipantId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfChatMessageTypeEnum) && _cursor.isNull(_cursorIndexOfCreationTimestamp) && _cursor.isNull(_cursorIndexOfMine))) {
              final String _tmpPacketId;
              _tmpPacketId = _cursor.getString(_cursorIndexOfPacketId);
              final String _tmpParticipantId;
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              final ChatMessageTypeEnum _tmpChatMessageTypeEnum;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfChatMessageTypeEnum);
              _tmpChatMessageTypeEnum = __chatMessageTypeEnumConverter.to(_tmp);
              final long _tmpCreationTimestamp;
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
              final boolean _tmpMine;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMine);
              _tmpMine = _tmp_1 != 0;
              _tmpChatMessagePacket = new ChatMessagePacketEntity(_tmpPacketId,_tmpParticipantId,_tmpRoomId,_tmpChatMessageTypeEnum,_tmpCreationTimestamp,_tmpMine);
            }  else  {
              _tmpChatMessagePacket = null;
            }
            // Uses the list filled for this packet id, or an empty list when the key is not in the
            // map.
            ArrayList<ChatMessageRelation> _tmpGroupedMessagesCollection = null;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfPacketId);
            _tmpGroupedMessagesCollection = _collectionGroupedMessagesRelation.get(_tmpKey_1);
            if (_tmpGroupedMessagesCollection == null) {
              _tmpGroupedMessagesCollection = new ArrayList<ChatMessageRelation>();
            }
            final ChatMessagePacketRelation _item_1 = new ChatMessagePacketRelation(_tmpChatMessagePacket,_tmpGroupedMessagesCollection);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Replaces each key's value in the map with the file metadata row of that id. Keys with no
   * matching row keep the value they came in with, here null.
   */
  private void __fetchRelationshipfileMetaDataAscomElraViaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(
      final LongSparseArray<FileMetaDataEntity> _map) {
    // An empty map needs no query. This also ends the recursion below.
    if (_map.isEmpty()) {
      return;
    }
    // query in chunks of 999 keys to stay under the SQLite bind parameter limit
    if (_map.size() > 999) {
      // Each chunk is a new map of keys with null values. Its results are copied back with putAll,
      // because the chunk holds its own entries and not the caller's.
      final LongSparseArray<FileMetaDataEntity> _tmpInnerMap = new LongSparseArray<FileMetaDataEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Example: 2500 keys give chunks of 999, 999 and 502, which makes three queries.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipfileMetaDataAscomElraViaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(_tmpInnerMap);
          // Copies the chunk's found rows, and the nulls of ids that were not found, back into the
          // caller's map before the chunk is cleared for reuse.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, which the loop does not send when the key count is not a
      // multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipfileMetaDataAscomElraViaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the file metadata rows whose ids are keys of the map. Ids are bound as longs in the
    // loop below.
    _stringBuilder.append("SELECT `file_meta_data_id`,`mime_type`,`name`,`thumbnail`,`download_route`,`comment`,`status`,`size` FROM `file_meta_data` WHERE `file_meta_data_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The final false passes on the option of copying the cursor, and the cursor is closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, no row can be matched to a key, so nothing
      // is filled in.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "file_meta_data_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMetaDataId = CursorUtil.getColumnIndex(_cursor, "file_meta_data_id");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mime_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(_cursor, "thumbnail");
      final int _cursorIndexOfDownloadRoute = CursorUtil.getColumnIndex(_cursor, "download_route");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Keeps only rows whose id was asked for, and puts each one into the map under its long
          // key.
          if (_map.containsKey(_tmpKey)) {
            final int _tmpMetaDataId;
            // Missing columns fall back to 0 for numbers and null for references, so that the
            // entity can still be built.
            if (_cursorIndexOfMetaDataId == -1) {
              _tmpMetaDataId = 0;
            } else {
              _tmpMetaDataId = _cursor.getInt(_cursorIndexOfMetaDataId);
            }
            final String _tmpMimeType;
            if (_cursorIndexOfMimeType == -1) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumbnail;
            if (_cursorIndexOfThumbnail == -1) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpDownloadRoute;
            if (_cursorIndexOfDownloadRoute == -1) {
              _tmpDownloadRoute = null;
            } else {
              _tmpDownloadRoute = _cursor.getString(_cursorIndexOfDownloadRoute);
            }
            final String _tmpComment;
            if (_cursorIndexOfComment == -1) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final FileStatusEnum _tmpStatus;
            if (_cursorIndexOfStatus == -1) {
              _tmpStatus = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatus);
              // Status text is turned back into FileStatusEnum with the file status converter.
              _tmpStatus = __fileStatusEnumConverter.to(_tmp);
            }
            final int _tmpSize;
            if (_cursorIndexOfSize == -1) {
              _tmpSize = 0;
            } else {
              _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            }
            // Builds the metadata entity and sets it as the value for its id in the map.
            final FileMetaDataEntity _item_1 = new FileMetaDataEntity(_tmpMetaDataId,_tmpMimeType,_tmpName,_tmpThumbnail,_tmpDownloadRoute,_tmpComment,_tmpStatus,_tmpSize);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in the map the messages whose packet id equals that list's key, each
   * message paired with its file metadata. The lists are changed in place and the map itself is
   * not changed.
   */
  private void __fetchRelationshipchatMassageAscomElraViaTelemedComponentsChatDataCacheEntityChatMessageRelation(
      final ArrayMap<String, ArrayList<ChatMessageRelation>> _map) {
    // An empty key set needs no query, which also ends the recursion.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // query in chunks of 999 keys to stay under the SQLite bind parameter limit
    if (_map.size() > 999) {
      // Chunks copy both keys and the existing list objects. Messages added while a chunk is
      // handled land in the caller's own lists, so no copy back is needed, unlike the file
      // metadata fetch.
      final ArrayMap<String, ArrayList<ChatMessageRelation>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChatMessageRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The value is the caller's list itself, not a copy, so what the recursive call adds is
        // visible to the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipchatMassageAscomElraViaTelemedComponentsChatDataCacheEntityChatMessageRelation(_tmpInnerMap);
          // Clearing the chunk drops only its references. The caller's lists keep the messages
          // just added.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys, for example 502 of 2500.
      if (_tmpIndex > 0) {
        __fetchRelationshipchatMassageAscomElraViaTelemedComponentsChatDataCacheEntityChatMessageRelation(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the messages of every packet in the key set. The rows are then grouped into the
    // lists by chat_massage_packet_id.
    _stringBuilder.append("SELECT `chat_massage_id`,`statuses`,`chat_massage_packet_id`,`text`,`action_text`,`sub_type`,`action_type`,`file_meta_data_id` FROM `chat_massage` WHERE `chat_massage_packet_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the order of the key set. A null key binds NULL, which matches no row, so
    // its list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the packet id column is missing, no row can be grouped to a list, so none are added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chat_massage_packet_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfChatMessageId = CursorUtil.getColumnIndex(_cursor, "chat_massage_id");
      final int _cursorIndexOfStatuses = CursorUtil.getColumnIndex(_cursor, "statuses");
      final int _cursorIndexOfPacketId = CursorUtil.getColumnIndex(_cursor, "chat_massage_packet_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfActionText = CursorUtil.getColumnIndex(_cursor, "action_text");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndex(_cursor, "action_type");
      final int _cursorIndexOfFileMetaDataId = CursorUtil.getColumnIndex(_cursor, "file_meta_data_id");
      // Collects the file metadata ids of every message found, each mapped to null until the
      // nested fetch fills it in.
      final LongSparseArray<FileMetaDataEntity> _collectionFile = new LongSparseArray<FileMetaDataEntity>();
      while(_cursor.moveToNext()) {
        // Messages with no file id are skipped here, so they add no key to the file lookup.
        if (!_cursor.isNull(_cursorIndexOfFileMetaDataId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFileMetaDataId);
          _collectionFile.put(_tmpKey_1, null);
        }
      }
      // Rewinds so that the second pass reads the message rows again from the first one.
      _cursor.moveToPosition(-1);
      // Loads all the files these messages refer to in one batched lookup, before the message
      // relations are built.
      __fetchRelationshipfileMetaDataAscomElraViaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(_collectionFile);
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Finds the list for this message's packet. A row whose packet id is not a key of the map
        // adds nothing.
        final ArrayList<ChatMessageRelation> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChatMessageEntity _tmpChatMessage;
          // A row with every message column NULL or absent yields a null message entity.
          if (! ((_cursorIndexOfChatMessageId == -1 || _cursor.isNull(_cursorIndexOfChatMessageId)) && (_cursorIndexOfStatuses == -1 || _cursor.isNull(_cursorIndexOfStatuses)) && (_cursorIndexOfPacketId == -1 || _cursor.isNull(_cursorIndexOfPacketId)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfActionText == -1 || _cursor.isNull(_cursorIndexOfActionText)) && (_cursorIndexOfSubType == -1 || _cursor.isNull(_cursorIndexOfSubType)) && (_cursorIndexOfActionType == -1 || _cursor.isNull(_cursorIndexOfActionType)) && (_cursorIndexOfFileMetaDataId == -1 || _cursor.isNull(_cursorIndexOfFileMetaDataId)))) {
            final String _tmpChatMessageId;
            if (_cursorIndexOfChatMessageId == -1) {
              _tmpChatMessageId = null;
            } else {
              _tmpChatMessageId = _cursor.getString(_cursorIndexOfChatMessageId);
            }
            final List<ChatMessageStatusEnum> _tmpStatuses;
            if (_cursorIndexOfStatuses == -1) {
              _tmpStatuses = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatuses);
              _tmpStatuses = __chatMessageStatusEnumsConverter.to(_tmp);
            }
            final String _tmpPacketId;
            if (_cursorIndexOfPacketId == -1) {
              _tmpPacketId = null;
            } else {
              _tmpPacketId = _cursor.getString(_cursorIndexOfPacketId);
            }
            final ChatMessageAttributeEmbedded _tmpMessage;
            // The embedded message attributes are null only when all five of their columns are
            // NULL or absent, so a message with only statuses gets a null attribute object.
            if (! ((_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfActionText == -1 || _cursor.isNull(_cursorIndexOfActionText)) && (_cursorIndexOfSubType == -1 || _cursor.isNull(_cursorIndexOfSubType)) && (_cursorIndexOfActionType == -1 || _cursor.isNull(_cursorIndexOfActionType)) && (_cursorIndexOfFileMetaDataId == -1 || _cursor.isNull(_cursorIndexOfFileMetaDataId)))) {
              final String _tmpText;
              if (_cursorIndexOfText == -1) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpActionText;
              if (_cursorIndexOfActionText == -1) {
                _tmpActionText = null;
              } else {
                _tmpActionText = _cursor.getString(_cursorIndexOfActionText);
              }
              final SubTypeEnum _tmpSubType;
              if (_cursorIndexOfSubType == -1) {
                _tmpSubType = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSubType);
                _tmpSubType = __subTypeEnumConverter.to(_tmp_1);
              }
              final String _tmpActionType;
              if (_cursorIndexOfActionType == -1) {
                _tmpActionType = null;
              } else {
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              }
              // Kept as an Integer so that a NULL file id stays null rather than turning into 0.
              final Integer _tmpFileMetaDataId;
              if (_cursorIndexOfFileMetaDataId == -1) {
                _tmpFileMetaDataId = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfFileMetaDataId)) {
                  _tmpFileMetaDataId = null;
                } else {
                  _tmpFileMetaDataId = _cursor.getInt(_cursorIndexOfFileMetaDataId);
                }
              }
              _tmpMessage = new ChatMessageAttributeEmbedded(_tmpText,_tmpActionText,_tmpSubType,_tmpActionType,_tmpFileMetaDataId);
            }  else  {
              _tmpMessage = null;
            }
            // Combines the id, the parsed statuses, the packet id and the embedded attributes,
            // which may be null, into one message entity.
            _tmpChatMessage = new ChatMessageEntity(_tmpChatMessageId,_tmpStatuses,_tmpPacketId,_tmpMessage);
          }  else  {
            _tmpChatMessage = null;
          }
          // A message with no file id gets null. A file id with no row in file_meta_data also gets
          // null, because the nested fetch left that key's value null.
          final FileMetaDataEntity _tmpFileMetaDataRelation = _cursor.isNull(_cursorIndexOfFileMetaDataId) ? null : _collectionFile.get(_cursor.getLong(_cursorIndexOfFileMetaDataId));
          final ChatMessageRelation _item_1 = new ChatMessageRelation(_tmpChatMessage,_tmpFileMetaDataRelation);
          // Adds to the list shared with the caller, which is how messages reach the packet
          // relations built by the queries above.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

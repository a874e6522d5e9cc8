/*
 * Implements ChatRecordDao against the chat_record table of a RoomDatabase, with each method
 * running one SQL statement that has positional parameters. Writes go through one of two paths: an
 * insertion adapter that binds all thirteen columns of a ChatRecord, or a shared compiled
 * statement that is acquired, bound, run inside a transaction and then released. Reads take a
 * pooled query, walk the cursor it returns and map each row back into a ChatRecord by column name.
 * Methods that work on a conversation match both directions of a pair of user ids, so messages
 * from A to B and from B to A count as one thread.
 */
package com.talrolia.club.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRecordDao_Impl implements ChatRecordDao {
  // The database that every statement and query here runs against; it also owns the transaction
  // that each write opens and ends.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertAll call; it binds one ChatRecord
  // for each execution of its INSERT.
  private final EntityInsertionAdapter<ChatRecord> __insertionAdapterOfChatRecord;

  // Each shared statement holds one reusable UPDATE or DELETE. A caller acquires it, binds every
  // placeholder, runs it and then releases it so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVoicePath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRead;

  public ChatRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRecord = new EntityInsertionAdapter<ChatRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a recordId of 0 into NULL, so a record still holding 0 is inserted without
        // an explicit key value of 0. Under OR ABORT, a constraint clash throws and stops the
        // statement.
        return "INSERT OR ABORT INTO `chat_record` (`recordId`,`from_id`,`to_id`,`content`,`chat_time`,`type`,`status`,`read`,`giftId`,`giftIcon`,`voiceUrl`,`voicePath`,`base64ImageStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRecord value) {
        // Parameters are 1-based and follow the INSERT's column list one for one, so adding or
        // reordering a column means changing both the query text and these indexes.
        stmt.bindLong(1, value.getRecordId());
        stmt.bindLong(2, value.getFromId());
        stmt.bindLong(3, value.getToId());
        // Nullable fields are checked first and stored as SQL NULL. bindString does not accept
        // null, and unboxing a null giftId for bindLong would throw.
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getChatTime());
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getRead());
        if (value.getGiftId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getGiftId());
        }
        if (value.getGiftIcon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGiftIcon());
        }
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVoiceUrl());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVoicePath());
        }
        // base64ImageStr is the column added by the 10 to 11 migration, so this INSERT only works
        // on a database at that schema version or later.
        if (value.getBase64ImageStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBase64ImageStr());
        }
      }
    };
    this.__preparedStmtOfUpdateChatStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_record SET status = ? WHERE recordId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoicePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_record SET voicePath = ? WHERE recordId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still at read = 0 are touched, and both directions of the user pair are
        // matched.
        final String _query = "UPDATE chat_record SET read = 1 WHERE ((from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?)) AND read = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_record WHERE  recordId= ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the read update, this has no read filter: it removes the whole conversation
        // between the two users in both directions, whether read or not.
        final String _query = "DELETE FROM  chat_record WHERE (from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?) ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ChatRecord... chatRecords) {
    // Every method first checks that it is not being called from inside a suspending transaction,
    // which this blocking call would not take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction. If any row aborts, the exception skips
      // setTransactionSuccessful, so endTransaction rolls back rows already inserted by this call.
      // An empty array commits an empty transaction.
      __insertionAdapterOfChatRecord.insert(chatRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatStatus(final int recordId, final int status) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally block, so it is handed
    // back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatStatus.acquire();
    int _argIndex = 1;
    // status takes index 1 because the SET placeholder comes before the WHERE placeholder in the
    // query.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      // A recordId that matches no row updates nothing and raises no error; the affected-row count
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChatStatus.release(_stmt);
    }
  }

  @Override
  public void updateVoicePath(final int recordId, final String voicePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVoicePath.acquire();
    int _argIndex = 1;
    // Passing a null voicePath clears the column to NULL.
    if (voicePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voicePath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVoicePath.release(_stmt);
    }
  }

  @Override
  public void updateRead(final int fromId, final int toId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRead.acquire();
    // toId fills the first from_id slot and fromId the first to_id slot, then the pair is
    // reversed. For example, fromId 5 and toId 9 match rows from 9 to 5 or from 5 to 9, so
    // swapping the arguments gives the same result. deleteRead, queryUnread and queryByUserId bind
    // in the same order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, toId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, fromId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, toId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRead.release(_stmt);
    }
  }

  @Override
  public int deleteById(final int selfId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, selfId);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: 1 when a row with that recordId existed, 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteRead(final int fromId, final int toId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRead.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, toId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, fromId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, toId);
    __db.beginTransaction();
    try {
      // Returns how many messages of the conversation were removed; 0 when there were none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRead.release(_stmt);
    }
  }

  @Override
  public ChatRecord findByTime(final long time) {
    // chat_time is used as a lookup key, but the query does not require it to be unique. With
    // several matches only the first returned row is mapped, and with no ORDER BY the query does
    // not fix which row that is.
    final String _sql = "SELECT * FROM chat_record WHERE chat_time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent, so a table without base64ImageStr fails here.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePath");
      final int _cursorIndexOfBase64ImageStr = CursorUtil.getColumnIndexOrThrow(_cursor, "base64ImageStr");
      final ChatRecord _result;
      // Only the first row is read. When nothing matches, null is returned, so callers must handle
      // null.
      if(_cursor.moveToFirst()) {
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        final int _tmpFromId;
        _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        final int _tmpToId;
        _tmpToId = _cursor.getInt(_cursorIndexOfToId);
        final String _tmpContent;
        // Nullable text columns are checked with isNull so that SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final Integer _tmpGiftId;
        // giftId is a boxed Integer, and getInt alone cannot report NULL. The isNull check keeps a
        // missing gift distinct from a real id of 0.
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
        }
        final String _tmpGiftIcon;
        if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
          _tmpGiftIcon = null;
        } else {
          _tmpGiftIcon = _cursor.getString(_cursorIndexOfGiftIcon);
        }
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        final String _tmpVoicePath;
        if (_cursor.isNull(_cursorIndexOfVoicePath)) {
          _tmpVoicePath = null;
        } else {
          _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        }
        final String _tmpBase64ImageStr;
        if (_cursor.isNull(_cursorIndexOfBase64ImageStr)) {
          _tmpBase64ImageStr = null;
        } else {
          _tmpBase64ImageStr = _cursor.getString(_cursorIndexOfBase64ImageStr);
        }
        // The arguments must be in the same order as the ChatRecord constructor's parameters.
        _result = new ChatRecord(_tmpRecordId,_tmpFromId,_tmpToId,_tmpContent,_tmpChatTime,_tmpType,_tmpStatus,_tmpRead,_tmpGiftId,_tmpGiftIcon,_tmpVoiceUrl,_tmpVoicePath,_tmpBase64ImageStr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in the finally block even if mapping
      // throws. The released query goes back to a shared pool and must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatRecord findByRecordId(final int recordId) {
    // Looks up a single record by its key; returns null when no row has that recordId.
    final String _sql = "SELECT * FROM chat_record WHERE recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePath");
      final int _cursorIndexOfBase64ImageStr = CursorUtil.getColumnIndexOrThrow(_cursor, "base64ImageStr");
      final ChatRecord _result;
      if(_cursor.moveToFirst()) {
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        final int _tmpFromId;
        _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        final int _tmpToId;
        _tmpToId = _cursor.getInt(_cursorIndexOfToId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final Integer _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
        }
        final String _tmpGiftIcon;
        if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
          _tmpGiftIcon = null;
        } else {
          _tmpGiftIcon = _cursor.getString(_cursorIndexOfGiftIcon);
        }
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        final String _tmpVoicePath;
        if (_cursor.isNull(_cursorIndexOfVoicePath)) {
          _tmpVoicePath = null;
        } else {
          _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        }
        final String _tmpBase64ImageStr;
        if (_cursor.isNull(_cursorIndexOfBase64ImageStr)) {
          _tmpBase64ImageStr = null;
        } else {
          _tmpBase64ImageStr = _cursor.getString(_cursorIndexOfBase64ImageStr);
        }
        _result = new ChatRecord(_tmpRecordId,_tmpFromId,_tmpToId,_tmpContent,_tmpChatTime,_tmpType,_tmpStatus,_tmpRead,_tmpGiftId,_tmpGiftIcon,_tmpVoiceUrl,_tmpVoicePath,_tmpBase64ImageStr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryUnread(final int fromId, final int toId) {
    // Counts unread messages in both directions of the conversation between the two ids.
    final String _sql = "SELECT COUNT(recordId) FROM chat_record WHERE ((from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?)) AND read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, toId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is the only, unnamed column, so it is read by position 0. The else branch
      // returning 0 covers a cursor with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatRecord> queryByUserId(final int fromId, final int toId, final int offset,
      final int limit) {
    // SQLite's "limit a, b" form takes the offset first and the row count second. For example,
    // offset 20 and limit 10 return the 21st to 30th newest messages, since rows are sorted by
    // chat_time descending.
    final String _sql = "SELECT * FROM chat_record WHERE (from_id = ? AND to_id = ?) OR (from_id = ? AND to_id = ?)  ORDER BY chat_time  DESC limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, toId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfGiftIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "giftIcon");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePath");
      final int _cursorIndexOfBase64ImageStr = CursorUtil.getColumnIndexOrThrow(_cursor, "base64ImageStr");
      // The list is sized from the row count. An empty conversation, or an offset past the end,
      // gives an empty list rather than null.
      final List<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatRecord _item;
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        final int _tmpFromId;
        _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        final int _tmpToId;
        _tmpToId = _cursor.getInt(_cursorIndexOfToId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpChatTime;
        _tmpChatTime = _cursor.getLong(_cursorIndexOfChatTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final Integer _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
        }
        final String _tmpGiftIcon;
        if (_cursor.isNull(_cursorIndexOfGiftIcon)) {
          _tmpGiftIcon = null;
        } else {
          _tmpGiftIcon = _cursor.getString(_cursorIndexOfGiftIcon);
        }
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        final String _tmpVoicePath;
        if (_cursor.isNull(_cursorIndexOfVoicePath)) {
          _tmpVoicePath = null;
        } else {
          _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        }
        final String _tmpBase64ImageStr;
        if (_cursor.isNull(_cursorIndexOfBase64ImageStr)) {
          _tmpBase64ImageStr = null;
        } else {
          _tmpBase64ImageStr = _cursor.getString(_cursorIndexOfBase64ImageStr);
        }
        _item = new ChatRecord(_tmpRecordId,_tmpFromId,_tmpToId,_tmpContent,_tmpChatTime,_tmpType,_tmpStatus,_tmpRead,_tmpGiftId,_tmpGiftIcon,_tmpVoiceUrl,_tmpVoicePath,_tmpBase64ImageStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO needs. The list is empty because every column maps
  // directly to an int, long, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

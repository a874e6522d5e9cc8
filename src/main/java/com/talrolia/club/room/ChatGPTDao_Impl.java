/*
 * Implements ChatGPTDao over the chat_gpt table with blocking calls on the caller's thread. The
 * constructor builds one insert adapter and one update adapter; each pairs an SQL string with a
 * bind method that maps ChatGPT's fields to numbered placeholders. insertChatGPT and updateChatGPT
 * each run their adapter inside a transaction. Both queries follow one pattern: acquire a pooled
 * statement, bind the key, read the first row by column name into a new ChatGPT, then close the
 * cursor and release the statement.
 */
package com.talrolia.club.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the style of Room's generated code (there is no annotation processor). Booleans
 * are stored as 0 and 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGPTDao_Impl implements ChatGPTDao {
  // Every method asserts against this database, opens its transaction on it or runs its query on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatGPT> __insertionAdapterOfChatGPT;

  private final EntityDeletionOrUpdateAdapter<ChatGPT> __updateAdapterOfChatGPT;

  public ChatGPTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row with the same id and writes the new values. Inserting
    // ChatGPT(id = 5, …) twice therefore leaves one row holding the second object's fields,
    // including its contextNumber and voice.
    this.__insertionAdapterOfChatGPT = new EntityInsertionAdapter<ChatGPT>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n here takes bind index n below: id is 1, auto 12, voice 13 and
        // contextNumber 15.
        return "INSERT OR REPLACE INTO `chat_gpt` (`id`,`name`,`intro`,`maxToken`,`system`,`icon`,`userId`,`model`,`createUserId`,`sortId`,`status`,`auto`,`voice`,`prologue`,`contextNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGPT value) {
        stmt.bindLong(1, value.getId());
        // The text columns are NOT NULL, so a null passed in from Java code makes the statement
        // fail instead of storing a row.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntro());
        }
        stmt.bindLong(4, value.getMaxToken());
        if (value.getSystem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSystem());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        stmt.bindLong(7, value.getUserId());
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        stmt.bindLong(9, value.getCreateUserId());
        stmt.bindLong(10, value.getSortId());
        stmt.bindLong(11, value.getStatus());
        final int _tmp;
        _tmp = value.getAuto() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVoice() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getPrologue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrologue());
        }
        // The value is stored as given. The entity's default of 10 applies only when the Kotlin
        // caller omits the argument.
        stmt.bindLong(15, value.getContextNumber());
      }
    };
    // UPDATE OR ABORT matches on id. When no row has that id, nothing changes and no error is
    // raised, whereas insertChatGPT would add the row.
    this.__updateAdapterOfChatGPT = new EntityDeletionOrUpdateAdapter<ChatGPT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chat_gpt` SET `id` = ?,`name` = ?,`intro` = ?,`maxToken` = ?,`system` = ?,`icon` = ?,`userId` = ?,`model` = ?,`createUserId` = ?,`sortId` = ?,`status` = ?,`auto` = ?,`voice` = ?,`prologue` = ?,`contextNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGPT value) {
        // Index 1 sets id to its own value, so the key never moves. Index 16 repeats the same id
        // for the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntro());
        }
        stmt.bindLong(4, value.getMaxToken());
        if (value.getSystem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSystem());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        stmt.bindLong(7, value.getUserId());
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        stmt.bindLong(9, value.getCreateUserId());
        stmt.bindLong(10, value.getSortId());
        stmt.bindLong(11, value.getStatus());
        final int _tmp;
        _tmp = value.getAuto() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVoice() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getPrologue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrologue());
        }
        stmt.bindLong(15, value.getContextNumber());
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insertChatGPT(final ChatGPT chatGPT) {
    // Blocking DAO calls are refused inside a coroutine transaction. Otherwise the single write
    // runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGPT.insert(chatGPT);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
      // insert rolls the transaction back and propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatGPT(final ChatGPT chatGPT) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped, so callers cannot
      // tell whether any row matched.
      __updateAdapterOfChatGPT.handle(chatGPT);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatGPT queryChatGPBYUserId(final int userId) {
    final String _sql = "SELECT * FROM chat_gpt WHERE userId = ?";
    // Takes a pooled statement with one argument slot. It goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfMaxToken = CursorUtil.getColumnIndexOrThrow(_cursor, "maxToken");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfPrologue = CursorUtil.getColumnIndexOrThrow(_cursor, "prologue");
      final int _cursorIndexOfContextNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contextNumber");
      final ChatGPT _result;
      // Only the first row is read, and no match gives null. userId has no unique constraint, so
      // if several roles share one, SQLite decides which row comes first.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // name, intro, system, icon and model are NOT NULL columns, so in a table that passed
        // validation these null branches are not taken.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final int _tmpMaxToken;
        _tmpMaxToken = _cursor.getInt(_cursorIndexOfMaxToken);
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuto);
        // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpAuto = _tmp != 0;
        final boolean _tmpVoice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVoice);
        _tmpVoice = _tmp_1 != 0;
        final String _tmpPrologue;
        if (_cursor.isNull(_cursorIndexOfPrologue)) {
          _tmpPrologue = null;
        } else {
          _tmpPrologue = _cursor.getString(_cursorIndexOfPrologue);
        }
        final int _tmpContextNumber;
        _tmpContextNumber = _cursor.getInt(_cursorIndexOfContextNumber);
        // The arguments follow ChatGPT's parameter order. Every value is passed explicitly, so the
        // defaults for voice, prologue and contextNumber never apply here.
        _result = new ChatGPT(_tmpId,_tmpName,_tmpIntro,_tmpMaxToken,_tmpSystem,_tmpIcon,_tmpUserId,_tmpModel,_tmpCreateUserId,_tmpSortId,_tmpStatus,_tmpAuto,_tmpVoice,_tmpPrologue,_tmpContextNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success, on a null result and on an exception alike: the cursor is closed and the
      // statement returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatGPT queryChatGPBYId(final int id) {
    // Same shape as queryChatGPBYUserId, but id is the primary key, so at most one row can match.
    final String _sql = "SELECT * FROM chat_gpt WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfMaxToken = CursorUtil.getColumnIndexOrThrow(_cursor, "maxToken");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfPrologue = CursorUtil.getColumnIndexOrThrow(_cursor, "prologue");
      final int _cursorIndexOfContextNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contextNumber");
      final ChatGPT _result;
      // An unknown id leaves the cursor empty, and the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final int _tmpMaxToken;
        _tmpMaxToken = _cursor.getInt(_cursorIndexOfMaxToken);
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final int _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getInt(_cursorIndexOfCreateUserId);
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuto);
        _tmpAuto = _tmp != 0;
        final boolean _tmpVoice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVoice);
        _tmpVoice = _tmp_1 != 0;
        final String _tmpPrologue;
        if (_cursor.isNull(_cursorIndexOfPrologue)) {
          _tmpPrologue = null;
        } else {
          _tmpPrologue = _cursor.getString(_cursorIndexOfPrologue);
        }
        final int _tmpContextNumber;
        _tmpContextNumber = _cursor.getInt(_cursorIndexOfContextNumber);
        _result = new ChatGPT(_tmpId,_tmpName,_tmpIntro,_tmpMaxToken,_tmpSystem,_tmpIcon,_tmpUserId,_tmpModel,_tmpCreateUserId,_tmpSortId,_tmpStatus,_tmpAuto,_tmpVoice,_tmpPrologue,_tmpContextNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every ChatGPT field is a number, string or boolean that Room binds
  // itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements ViewsHistoryDao against RoomDatabase. An insertion adapter and a deletion adapter are
 * built once in the constructor and each is used inside its own transaction, while getAll reads
 * every row through a pooled statement and cursor. Binding positions, column names and the
 * ViewsHistory constructor order are all positional and must change together.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written in the style of Room's generated code (there is no annotation processor). An id of 0
 * is bound as NULL on insert so SQLite picks the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewsHistoryDao_Impl implements ViewsHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewsHistory> __insertionAdapterOfViewsHistory;

  private final EntityDeletionOrUpdateAdapter<ViewsHistory> __deletionAdapterOfViewsHistory;

  public ViewsHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewsHistory = new EntityInsertionAdapter<ViewsHistory>(__db) {
      @Override
      public String createQuery() {
        // A new entry with id 0 binds 0 at position 5; nullif turns it into NULL and SQLite
        // assigns the next id. An entry read back with id 12 and inserted again keeps 12, and OR
        // ABORT then fails with a constraint error because that row already exists.
        return "INSERT OR ABORT INTO `views_history` (`articleId`,`title`,`sortName`,`time`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewsHistory value) {
        // Positions 1 to 5 follow the column list above; title and sortName are bound as NULL when
        // null, because bindString rejects null.
        stmt.bindLong(1, value.getArticleId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSortName());
        }
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfViewsHistory = new EntityDeletionOrUpdateAdapter<ViewsHistory>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row, so deleting an entry that still has id 0 removes nothing;
        // pass one obtained from getAll.
        return "DELETE FROM `views_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewsHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final ViewsHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back before the exception propagates.
      __insertionAdapterOfViewsHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ViewsHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but delete() returns nothing.
      __deletionAdapterOfViewsHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ViewsHistory> getAll() {
    // Highest id first; for automatically assigned ids that is the most recently inserted entry,
    // whatever the time column holds.
    final String _sql = "SELECT * FROM views_history ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ViewsHistory> _result = new ArrayList<ViewsHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewsHistory _item;
        final int _tmpArticleId;
        _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSortName;
        if (_cursor.isNull(_cursorIndexOfSortName)) {
          _tmpSortName = null;
        } else {
          _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
        }
        final long _tmpTime;
        // time is read as a Long because millisecond timestamps exceed the Int range.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Arguments follow the ViewsHistory constructor order, with id last.
        _item = new ViewsHistory(_tmpArticleId,_tmpTitle,_tmpSortName,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor closes and the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

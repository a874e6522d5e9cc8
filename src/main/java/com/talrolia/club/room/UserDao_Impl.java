/*
 * Implements UserDao against RoomDatabase. Two statement adapters are built once in the
 * constructor and write a User as twenty bound columns, while three query methods read rows back
 * through pooled RoomSQLiteQuery statements and cursors. Each write runs inside its own
 * transaction, so a failing statement leaves the table unchanged, and reads run outside one.
 * Column lists, placeholder positions and constructor arguments are all positional, so adding a
 * User field means changing the INSERT and UPDATE column lists, both bind methods, the cursor
 * index lookups and the User constructor call together.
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
 * Hand-written in the style of Room's generated code (there is no annotation processor). REPLACE
 * on insert overwrites the row of the same userId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database shared by every method; all transactions and queries go through it.
  private final RoomDatabase __db;

  // Built once here and reused by insert(); bind fills the statement from createQuery before each
  // run.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Reused by update(); its statement has one more placeholder than the insert, for the WHERE key.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Both adapters are created here and live as long as this object, so every method can use them.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders in column order, and bind below must fill positions 1 to 20 in
        // exactly this order. SQLite stores whatever is bound, so a shifted index would put values
        // in the wrong columns without failing.
        return "INSERT OR REPLACE INTO `user` (`userId`,`userNickname`,`userProfilePhoto`,`gender`,`intro`,`userEmail`,`userCreatedTime`,`species`,`fans`,`follow`,`birthDate`,`roleId`,`roleName`,`roleColor`,`level`,`gptKey`,`tokenAmount`,`allowPrivateChat`,`VIPExpiryDate`,`modelName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Binding positions start at 1. The Int fields (userId, gender, species, fans, follow,
        // roleId, level, tokenAmount, allowPrivateChat) go straight to bindLong because they
        // cannot be null.
        stmt.bindLong(1, value.getUserId());
        // bindString does not accept null, so each nullable String field is checked and bound as
        // SQL NULL instead.
        if (value.getUserNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserNickname());
        }
        if (value.getUserProfilePhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserProfilePhoto());
        }
        stmt.bindLong(4, value.getGender());
        if (value.getIntro() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntro());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserEmail());
        }
        if (value.getUserCreatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserCreatedTime());
        }
        stmt.bindLong(8, value.getSpecies());
        stmt.bindLong(9, value.getFans());
        stmt.bindLong(10, value.getFollow());
        if (value.getBirthDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBirthDate());
        }
        stmt.bindLong(12, value.getRoleId());
        if (value.getRoleName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRoleName());
        }
        if (value.getRoleColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoleColor());
        }
        stmt.bindLong(15, value.getLevel());
        if (value.getGptKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGptKey());
        }
        stmt.bindLong(17, value.getTokenAmount());
        stmt.bindLong(18, value.getAllowPrivateChat());
        if (value.getVIPExpiryDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVIPExpiryDate());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getModelName());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception; the WHERE
        // placeholder is position 21.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`userNickname` = ?,`userProfilePhoto` = ?,`gender` = ?,`intro` = ?,`userEmail` = ?,`userCreatedTime` = ?,`species` = ?,`fans` = ?,`follow` = ?,`birthDate` = ?,`roleId` = ?,`roleName` = ?,`roleColor` = ?,`level` = ?,`gptKey` = ?,`tokenAmount` = ?,`allowPrivateChat` = ?,`VIPExpiryDate` = ?,`modelName` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Binds the same twenty values in the same order as the insert; only position 21 is added.
        stmt.bindLong(1, value.getUserId());
        if (value.getUserNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserNickname());
        }
        if (value.getUserProfilePhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserProfilePhoto());
        }
        stmt.bindLong(4, value.getGender());
        if (value.getIntro() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntro());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserEmail());
        }
        if (value.getUserCreatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserCreatedTime());
        }
        stmt.bindLong(8, value.getSpecies());
        stmt.bindLong(9, value.getFans());
        stmt.bindLong(10, value.getFollow());
        if (value.getBirthDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBirthDate());
        }
        stmt.bindLong(12, value.getRoleId());
        if (value.getRoleName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRoleName());
        }
        if (value.getRoleColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoleColor());
        }
        stmt.bindLong(15, value.getLevel());
        if (value.getGptKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGptKey());
        }
        stmt.bindLong(17, value.getTokenAmount());
        stmt.bindLong(18, value.getAllowPrivateChat());
        if (value.getVIPExpiryDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVIPExpiryDate());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getModelName());
        }
        // The key is bound a second time for the WHERE clause, so the row whose userId equals the
        // User's is rewritten. If no such row exists, nothing changes and nothing is inserted.
        stmt.bindLong(21, value.getUserId());
      }
    };
  }

  @Override
  public void insert(final User user) {
    // Fails when the calling thread is inside a suspending (coroutine) transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // If the statement throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the change back before the exception reaches the caller.
    __db.beginTransaction();
    try {
      // Runs INSERT OR REPLACE: an existing row with the same userId is deleted and this User is
      // written in its place. Null fields of the passed User therefore overwrite the stored
      // values.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, but update() returns nothing, whether one row
      // matched or none did.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User queryByUserId(final int userId) {
    // The same SQL as the @Query on UserDao; userId is bound as an argument rather than joined
    // into the string.
    final String _sql = "SELECT * FROM user WHERE userId = ?";
    // Takes a pooled statement with one argument slot; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction; the finally block closes the cursor whether or not reading
    // succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, and a missing column
      // throws here instead of reading a wrong position.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfUserProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfilePhoto");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userCreatedTime");
      final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
      final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
      final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfRoleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "roleColor");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfGptKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gptKey");
      final int _cursorIndexOfTokenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenAmount");
      final int _cursorIndexOfAllowPrivateChat = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPrivateChat");
      final int _cursorIndexOfVIPExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPExpiryDate");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final User _result;
      // No row gives null, although the Kotlin interface declares the result non-null.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        // Int columns are read with getInt; String columns are checked with isNull first, so a
        // stored NULL comes back as null.
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserNickname;
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final String _tmpUserProfilePhoto;
        if (_cursor.isNull(_cursorIndexOfUserProfilePhoto)) {
          _tmpUserProfilePhoto = null;
        } else {
          _tmpUserProfilePhoto = _cursor.getString(_cursorIndexOfUserProfilePhoto);
        }
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserCreatedTime;
        if (_cursor.isNull(_cursorIndexOfUserCreatedTime)) {
          _tmpUserCreatedTime = null;
        } else {
          _tmpUserCreatedTime = _cursor.getString(_cursorIndexOfUserCreatedTime);
        }
        final int _tmpSpecies;
        _tmpSpecies = _cursor.getInt(_cursorIndexOfSpecies);
        final int _tmpFans;
        _tmpFans = _cursor.getInt(_cursorIndexOfFans);
        final int _tmpFollow;
        _tmpFollow = _cursor.getInt(_cursorIndexOfFollow);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        final int _tmpRoleId;
        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        final String _tmpRoleColor;
        if (_cursor.isNull(_cursorIndexOfRoleColor)) {
          _tmpRoleColor = null;
        } else {
          _tmpRoleColor = _cursor.getString(_cursorIndexOfRoleColor);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpGptKey;
        if (_cursor.isNull(_cursorIndexOfGptKey)) {
          _tmpGptKey = null;
        } else {
          _tmpGptKey = _cursor.getString(_cursorIndexOfGptKey);
        }
        final int _tmpTokenAmount;
        _tmpTokenAmount = _cursor.getInt(_cursorIndexOfTokenAmount);
        final int _tmpAllowPrivateChat;
        _tmpAllowPrivateChat = _cursor.getInt(_cursorIndexOfAllowPrivateChat);
        final String _tmpVIPExpiryDate;
        if (_cursor.isNull(_cursorIndexOfVIPExpiryDate)) {
          _tmpVIPExpiryDate = null;
        } else {
          _tmpVIPExpiryDate = _cursor.getString(_cursorIndexOfVIPExpiryDate);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        // Arguments are positional and must follow the order of the User constructor; only the
        // first matching row is read.
        _result = new User(_tmpUserId,_tmpUserNickname,_tmpUserProfilePhoto,_tmpGender,_tmpIntro,_tmpUserEmail,_tmpUserCreatedTime,_tmpSpecies,_tmpFans,_tmpFollow,_tmpBirthDate,_tmpRoleId,_tmpRoleName,_tmpRoleColor,_tmpLevel,_tmpGptKey,_tmpTokenAmount,_tmpAllowPrivateChat,_tmpVIPExpiryDate,_tmpModelName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run on every path, also when a column lookup throws, so no cursor stays open
      // and the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int query(final int userId) {
    // COUNT yields one row even when nothing matches, so an unknown id gives 0.
    final String _sql = "SELECT COUNT(userId) FROM user WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor also reads as 0.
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
  public List<Integer> queryChatPeers(final int userId) {
    // Both placeholders get the same userId. The first half lists peers this user wrote to, the
    // second lists peers who wrote to this user, and UNION removes duplicates. For records 5→7,
    // 7→5 and 5→9, user 5 gets 7 and 9 once each, in no guaranteed order; a message to oneself
    // lists the user's own id.
    final String _sql = "SELECT to_id FROM chat_record WHERE from_id = ? UNION SELECT from_id FROM chat_record WHERE to_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; the loop then adds one element per row.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id becomes a null element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are involved, because every User column maps directly to an Int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Supplies the concrete database Room opens for AppDatabase. It creates, drops and validates the
 * four tables, tracks them for change notifications, empties them on request and hands out one DAO
 * of each kind. On open, the RoomOpenHelper delegate runs createAllTables on a new file or the 10
 * to 11 auto migration on an older one. onValidateSchema then compares every live table with the
 * column lists written here. The version, the identity hash stored in room_master_table and the
 * hash passed to RoomOpenHelper must all agree, or opening fails.
 */
package com.talrolia.club.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the style of Room's generated code (there is no annotation processor); Room
 * loads it by name for AppDatabase. The CREATE statements must match the entities and
 * onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its accessor below. volatile lets the
  // unlocked first check see a fully built instance that another thread published.
  private volatile UserDao _userDao;

  private volatile ChatRecordDao _chatRecordDao;

  private volatile ChatGPTDao _chatGPTDao;

  private volatile ViewsHistoryDao _viewsHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares this version 11 with the file's user_version. A new file gets createAllTables
    // and then onCreate. An older file runs the registered migrations between onPreMigrate and
    // onPostMigrate. Both paths check the result with onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is a plain INTEGER primary key without AUTOINCREMENT, so rows keep the ids the
        // caller supplies. modelName is the only column in this table that may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `userNickname` TEXT NOT NULL, `userProfilePhoto` TEXT NOT NULL, `gender` INTEGER NOT NULL, `intro` TEXT NOT NULL, `userEmail` TEXT NOT NULL, `userCreatedTime` TEXT NOT NULL, `species` INTEGER NOT NULL, `fans` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `birthDate` TEXT NOT NULL, `roleId` INTEGER NOT NULL, `roleName` TEXT NOT NULL, `roleColor` TEXT NOT NULL, `level` INTEGER NOT NULL, `gptKey` TEXT NOT NULL, `tokenAmount` INTEGER NOT NULL, `allowPrivateChat` INTEGER NOT NULL, `VIPExpiryDate` TEXT NOT NULL, `modelName` TEXT, PRIMARY KEY(`userId`))");
        // recordId is assigned by SQLite through AUTOINCREMENT. onValidateSchema expects
        // base64ImageStr to have the default "NULL", so dropping DEFAULT NULL here can make a
        // fresh install fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_record` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_id` INTEGER NOT NULL, `to_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `chat_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `read` INTEGER NOT NULL, `giftId` INTEGER, `giftIcon` TEXT, `voiceUrl` TEXT, `voicePath` TEXT, `base64ImageStr` TEXT DEFAULT NULL)");
        // auto and voice hold Kotlin Booleans as INTEGER 0 or 1. prologue is the only nullable
        // column, which matches ChatGPT's String? field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_gpt` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `intro` TEXT NOT NULL, `maxToken` INTEGER NOT NULL, `system` TEXT NOT NULL, `icon` TEXT NOT NULL, `userId` INTEGER NOT NULL, `model` TEXT NOT NULL, `createUserId` INTEGER NOT NULL, `sortId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `auto` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `prologue` TEXT, `contextNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key id is declared last. Column order in the CREATE does not affect validation,
        // which matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `views_history` (`articleId` INTEGER NOT NULL, `title` TEXT NOT NULL, `sortName` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table stores the schema identity hash. RoomOpenHelper reads it on every open
        // and refuses a file whose stored hash matches neither hash passed to it below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row. This string must stay equal to the first hash
        // handed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0aef16accd34067b99a23046b7b594f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys, so the order of the drops does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_record`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_gpt`");
        _db.execSQL("DROP TABLE IF EXISTS `views_history`");
        // mCallbacks stays null when the builder registered no callback. Otherwise each callback
        // is told of the destructive reset after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after createAllTables on a brand-new file, so callbacks find the empty tables
        // already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before any user callback runs. A
        // callback that queries or observes therefore finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the triggers Room keeps for FTS content sync before migrating. No table here
        // creates such triggers, so this finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is compared with what its entity expects, after creation and after a migration.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(20);
        // The Column arguments are name, type affinity, notNull, primary key position and default.
        // userId is notNull with position 1, the first and only key column; position 0 marks a
        // column outside the key.
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userNickname", new TableInfo.Column("userNickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userProfilePhoto", new TableInfo.Column("userProfilePhoto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userEmail", new TableInfo.Column("userEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userCreatedTime", new TableInfo.Column("userCreatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("species", new TableInfo.Column("species", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fans", new TableInfo.Column("fans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("follow", new TableInfo.Column("follow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthDate", new TableInfo.Column("birthDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("roleName", new TableInfo.Column("roleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("roleColor", new TableInfo.Column("roleColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gptKey", new TableInfo.Column("gptKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tokenAmount", new TableInfo.Column("tokenAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("allowPrivateChat", new TableInfo.Column("allowPrivateChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("VIPExpiryDate", new TableInfo.Column("VIPExpiryDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These sets are empty, so a live table that gained an index or a foreign key would no
        // longer compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read takes the live table's columns, foreign keys and indices from SQLite. A
        // table that does not exist reads back with no columns and fails the comparison.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          // Returning false makes Room abort the open. This text goes into the error, naming the
          // table and entity and printing both descriptions side by side.
          return new RoomOpenHelper.ValidationResult(false, "user(com.talrolia.club.room.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // chat_record has 13 columns, and recordId is its only key column.
        final HashMap<String, TableInfo.Column> _columnsChatRecord = new HashMap<String, TableInfo.Column>(13);
        _columnsChatRecord.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("from_id", new TableInfo.Column("from_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("to_id", new TableInfo.Column("to_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("chat_time", new TableInfo.Column("chat_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("giftId", new TableInfo.Column("giftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("giftIcon", new TableInfo.Column("giftIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("voiceUrl", new TableInfo.Column("voiceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("voicePath", new TableInfo.Column("voicePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the text NULL, mirroring DEFAULT NULL in createAllTables, so the
        // two must change together.
        _columnsChatRecord.put("base64ImageStr", new TableInfo.Column("base64ImageStr", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRecord = new TableInfo("chat_record", _columnsChatRecord, _foreignKeysChatRecord, _indicesChatRecord);
        final TableInfo _existingChatRecord = TableInfo.read(_db, "chat_record");
        if (! _infoChatRecord.equals(_existingChatRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_record(com.talrolia.club.room.ChatRecord).\n"
                  + " Expected:\n" + _infoChatRecord + "\n"
                  + " Found:\n" + _existingChatRecord);
        }
        // In chat_gpt, auto and voice are checked as INTEGER because they are stored as 0 or 1.
        final HashMap<String, TableInfo.Column> _columnsChatGPT = new HashMap<String, TableInfo.Column>(15);
        _columnsChatGPT.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("maxToken", new TableInfo.Column("maxToken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("system", new TableInfo.Column("system", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("createUserId", new TableInfo.Column("createUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("auto", new TableInfo.Column("auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("voice", new TableInfo.Column("voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("prologue", new TableInfo.Column("prologue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGPT.put("contextNumber", new TableInfo.Column("contextNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGPT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGPT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGPT = new TableInfo("chat_gpt", _columnsChatGPT, _foreignKeysChatGPT, _indicesChatGPT);
        final TableInfo _existingChatGPT = TableInfo.read(_db, "chat_gpt");
        if (! _infoChatGPT.equals(_existingChatGPT)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_gpt(com.talrolia.club.room.ChatGPT).\n"
                  + " Expected:\n" + _infoChatGPT + "\n"
                  + " Found:\n" + _existingChatGPT);
        }
        final HashMap<String, TableInfo.Column> _columnsViewsHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsViewsHistory.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewsHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewsHistory.put("sortName", new TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id has key position 1 although it is the fifth column, because the position counts
        // within the primary key, not within the table.
        _columnsViewsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewsHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewsHistory = new TableInfo("views_history", _columnsViewsHistory, _foreignKeysViewsHistory, _indicesViewsHistory);
        final TableInfo _existingViewsHistory = TableInfo.read(_db, "views_history");
        if (! _infoViewsHistory.equals(_existingViewsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "views_history(com.talrolia.club.room.ViewsHistory).\n"
                  + " Expected:\n" + _infoViewsHistory + "\n"
                  + " Found:\n" + _existingViewsHistory);
        }
        // Reached only when all four tables match. The first mismatch returns early, so later
        // tables are not checked.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0aef16accd34067b99a23046b7b594f", "311b297a2e025718e83012f107ed8bf7");
    // The file name comes from the builder's configuration, and the callback is the RoomOpenHelper
    // above. The configured factory creates the SQLite helper that calls it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Because all four tables
    // are listed, a write to any of them notifies observers of queries that read it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","chat_record","chat_gpt","views_history");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread passes when the builder allowed main-thread queries, as AppDatabaseUtils
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction, so a failure part way through leaves every table
      // as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `chat_record`");
      _db.execSQL("DELETE FROM `chat_gpt`");
      _db.execSQL("DELETE FROM `views_history`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run even when a DELETE threw. The checkpoint copies the write-ahead log back
      // into the main file. VACUUM, which SQLite refuses inside a transaction, runs only when no
      // outer transaction is still open, and it shrinks the file once the rows are gone.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs, so Room can check that the builder supplied
    // them. ChatGPTDao_Impl reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatRecordDao.class, ChatRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatGPTDao.class, ChatGPTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewsHistoryDao.class, ViewsHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Only specs the builder must supply are listed; the 10 to 11 migration makes its own
    // AutoMigration10to11.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map from the builder is not consulted. The migration is always listed, and Room
    // runs it when it opens a version 10 file.
    return Arrays.asList(new AppDatabase_AutoMigration_10_11_Impl());
  }

  @Override
  public UserDao userDao() {
    // The common path reads the volatile field without a lock, and only the first callers
    // synchronize. The second null check under the lock stops two threads from each building a
    // DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ChatRecordDao chatRecordDao() {
    // Same lazy single-instance pattern as userDao. Every accessor locks on this same database
    // object.
    if (_chatRecordDao != null) {
      return _chatRecordDao;
    } else {
      synchronized(this) {
        if(_chatRecordDao == null) {
          _chatRecordDao = new ChatRecordDao_Impl(this);
        }
        return _chatRecordDao;
      }
    }
  }

  @Override
  public ChatGPTDao chatGPTDao() {
    if (_chatGPTDao != null) {
      return _chatGPTDao;
    } else {
      synchronized(this) {
        if(_chatGPTDao == null) {
          _chatGPTDao = new ChatGPTDao_Impl(this);
        }
        return _chatGPTDao;
      }
    }
  }

  @Override
  public ViewsHistoryDao viewsHistoryDao() {
    if (_viewsHistoryDao != null) {
      return _viewsHistoryDao;
    } else {
      synchronized(this) {
        if(_viewsHistoryDao == null) {
          _viewsHistoryDao = new ViewsHistoryDao_Impl(this);
        }
        return _viewsHistoryDao;
      }
    }
  }
}

/*
 * Moves the database from schema version 10 to 11 by adding a nullable TEXT column base64ImageStr
 * to chat_record. It then passes the same database to the AutoMigration10to11 spec's post-migrate
 * hook.
 */
package com.talrolia.club.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
    this.callback = new AppDatabase.AutoMigration10to11();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `chat_record` ADD COLUMN `base64ImageStr` TEXT DEFAULT NULL");
    callback.onPostMigrate(db);
  }
}

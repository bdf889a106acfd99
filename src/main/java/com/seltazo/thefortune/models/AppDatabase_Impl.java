/*
 * Implements AppDatabase through Room and SQLite. createOpenHelper supplies the callback that
 * creates, drops, opens and validates the single users table at schema version 1;
 * createInvalidationTracker watches that table; clearAllTables empties it in a transaction;
 * userDao lazily builds one shared UserDao_Impl.
 */
package com.seltazo.thefortune.models;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.data.UserDao;
import app.data.UserDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile UserDao _userDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1, which the helper compares with the version stored in the
    // file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Types and nullability must match the TableInfo built in onValidateSchema, otherwise
        // validating an existing file returns a failed result; name and dob are the only nullable
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `gender` INTEGER NOT NULL, `dob` INTEGER, `driver_no` INTEGER NOT NULL, `kua_no` INTEGER NOT NULL, `conductor_no` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that is also passed to RoomOpenHelper below, so a later open
        // can detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45ab4e4b208a6feea7af0d93d2f43075')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Keeps the opened connection in the inherited mDatabase field, then starts invalidation
        // tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag and primary-key position, so id is the only
        // key column and no defaults are expected.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(7);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("dob", new TableInfo.Column("dob", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("driver_no", new TableInfo.Column("driver_no", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("kua_no", new TableInfo.Column("kua_no", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("conductor_no", new TableInfo.Column("conductor_no", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Any difference, such as a missing column, fails with a message listing the expected and
        // found schemas.
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.seltazo.thefortune.models.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "45ab4e4b208a6feea7af0d93d2f43075", "379a889110538877f526104fa1cc4bef");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite configuration builder cannot be created without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only users is tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // endTransaction in finally closes the transaction on any path, committing only if
    // setTransactionSuccessful ran and otherwise rolling back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the volatile read skips locking once the DAO is set, and the recheck
    // inside synchronized stops two threads from each creating a UserDao_Impl.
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
}

package com.seltazo.thefortune.models;

import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.widget.w_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import q0.e_2;
import q0.g_2;

import app.data.UserDao;
import app.data.UserDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile UserDao _userDao;

  @Override
  public t0.b_2 d(final q0.a_2 configuration) {
    final g_2 _openCallback = new g_2(configuration, new g_2.a_2(1) {
      @Override
      public void a(final t0.a_2 _db) {
        final u0.a_2 _frameworkDb = (u0.a_2) _db;
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `gender` INTEGER NOT NULL, `dob` INTEGER, `driver_no` INTEGER NOT NULL, `kua_no` INTEGER NOT NULL, `conductor_no` INTEGER NOT NULL)");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45ab4e4b208a6feea7af0d93d2f43075')");
      }

      @Override
      public g_2.b_2 b(final t0.a_2 _db) {
        final HashMap<String, s0.c_2.a_2> _columnsUsers = new HashMap<String, s0.c_2.a_2>(7);
        _columnsUsers.put("id", new s0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("name", new s0.c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUsers.put("gender", new s0.c_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("dob", new s0.c_2.a_2("dob", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("driver_no", new s0.c_2.a_2("driver_no", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("kua_no", new s0.c_2.a_2("kua_no", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("conductor_no", new s0.c_2.a_2("conductor_no", "INTEGER", true, 0, null, 1));
        final HashSet<s0.c_2.b_2> _foreignKeysUsers = new HashSet<s0.c_2.b_2>(0);
        final HashSet<s0.c_2.d_2> _indicesUsers = new HashSet<s0.c_2.d_2>(0);
        final s0.c_2 _infoUsers = new s0.c_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final u0.a_2 _frameworkDb = (u0.a_2) _db;

        // Columns of the table as it exists in the database
        final Cursor _columnsCursor = _frameworkDb.c(new w_2("PRAGMA table_info(`users`)", null));
        final HashMap<String, s0.c_2.a_2> _existingColumns = new HashMap<String, s0.c_2.a_2>();
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new s0.c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Foreign keys of the existing table
        final HashSet<s0.c_2.b_2> _existingForeignKeys = new HashSet<s0.c_2.b_2>();
        final Cursor _foreignKeysCursor = _frameworkDb.c(new w_2("PRAGMA foreign_key_list(`users`)", null));
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          final List<s0.c_2.c_3> _mappings = s0.c_2.a(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeysCursor.moveToPosition(_i);
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (s0.c_2.c_3 _mapping : _mappings) {
                if (_mapping.b == _id) {
                  _fromColumns.add(_mapping.d);
                  _toColumns.add(_mapping.e);
                }
              }
              _existingForeignKeys.add(new s0.c_2.b_2(_foreignKeysCursor.getString(_tableIndex),
                      _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                      _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Indices of the existing table; null when they cannot all be read
        final Cursor _indicesCursor = _frameworkDb.c(new w_2("PRAGMA index_list(`users`)", null));
        HashSet<s0.c_2.d_2> _existingIndices;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<s0.c_2.d_2>();
            while (_indicesCursor.moveToNext()) {
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final s0.c_2.d_2 _index = s0.c_2.b(_frameworkDb, _indicesCursor.getString(_nameIndex),
                      _indicesCursor.getInt(_uniqueIndex) == 1);
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final s0.c_2 _existingUsers = new s0.c_2("users", _existingColumns, _existingForeignKeys, _existingIndices);
        if (! _infoUsers.equals(_existingUsers)) {
          return new g_2.b_2(false, "users(com.seltazo.thefortune.models.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        return new g_2.b_2(true, null);
      }
    }, "45ab4e4b208a6feea7af0d93d2f43075", "379a889110538877f526104fa1cc4bef");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final t0.b_2.b_3 _sqliteConfig = new t0.b_2.b_3(_context, _name, _openCallback);
    final t0.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public e_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new e_2(this, _shadowTablesMap, _viewTables, "users");
  }

  @Override
  public UserDao userDao() {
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

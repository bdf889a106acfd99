/*
 * Implements UserDao on a RoomDatabase: it inserts and deletes User rows in the users table, each
 * in its own transaction, and reads users of one gender into an array. The constructor builds two
 * statement adapters once; each holds its SQL and binds User fields to positional parameters. The
 * query method binds its argument, then maps each cursor row back to a User. Booleans are stored
 * as 1 or 0, and dob is written through DateConverter, then rebuilt on read with new Date(long).
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;

import java.util.Date;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a userId of 0 into NULL, so it is never inserted as the literal 0. With OR
        // ABORT, a constraint conflict aborts the statement and the insert throws.
        return "INSERT OR ABORT INTO `users` (`id`,`name`,`gender`,`dob`,`driver_no`,`kua_no`,`conductor_no`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User item) {
        stmt.bindLong(1, item.userId);
        if (item.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, item.name);
        }
        final int _tmp;
        // Example: true is bound as 1 and false as 0, the same encoding the gender query uses.
        _tmp = item.gender ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(item.dob);
        // A null converted timestamp is stored as SQL NULL instead of a number.
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, item.driverNo);
        stmt.bindLong(6, item.kuaNo);
        stmt.bindLong(7, item.conductorNo);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the User's other fields have no effect on what gets
        // deleted.
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User item) {
        stmt.bindLong(1, item.userId);
      }
    };
  }

  @Override
  public void insert(User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means that if the insert throws,
      // setTransactionSuccessful is skipped and the write is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User[] getUsersByGender(boolean gender) {
    final String _sql = "SELECT * FROM users WHERE gender = ?";
    // Takes a statement from a shared pool sized for one argument; the finally block hands it back
    // through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = gender ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, and the lookup throws if the result has
      // no column of that name.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfDriverNo = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_no");
      final int _cursorIndexOfKuaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "kua_no");
      final int _cursorIndexOfConductorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "conductor_no");
      // The array is sized from the cursor's row count, so a query with no matches returns a
      // zero-length array rather than null.
      final User[] _result = new User[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGender);
        _item.gender = _tmp_1 != 0;
        final Long _tmp_2;
        // A NULL dob is kept as null instead of being read as 0, which would have produced a Date
        // at the epoch.
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDob);
        }
        final Date _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = new Date(_tmp_2.longValue());
        }
        _item.dob = _tmp_3;
        _item.driverNo = _cursor.getInt(_cursorIndexOfDriverNo);
        _item.kuaNo = _cursor.getInt(_cursorIndexOfKuaNo);
        _item.conductorNo = _cursor.getInt(_cursorIndexOfConductorNo);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, so the cursor is always closed and the pooled
      // statement always returned.
      _cursor.close();
      _statement.release();
    }
  }
}

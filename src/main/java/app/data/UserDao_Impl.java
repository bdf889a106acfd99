package app.data;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import q0.f_2;
import q0.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  public final f_2 __db;

  public final q0.b_2 __insertionAdapterOfUser;

  public final q0.b_2<User> __deletionAdapterOfUser;

  public UserDao_Impl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new q0.b_2(__db, 1) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `users` (`id`,`name`,`gender`,`dob`,`driver_no`,`kua_no`,`conductor_no`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void e(u0.f_2 stmt, Object item) {
        User value = (User) item;
        stmt.b.bindLong(1, value.userId);
        if (value.name == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.name);
        }
        final int _tmp;
        _tmp = value.gender ? 1 : 0;
        stmt.b.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = y1.a_2.c(value.dob);
        if (_tmp_1 == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindLong(4, _tmp_1);
        }
        stmt.b.bindLong(5, value.driverNo);
        stmt.b.bindLong(6, value.kuaNo);
        stmt.b.bindLong(7, value.conductorNo);
      }
    };
    this.__deletionAdapterOfUser = new q0.b_2(__db, 0) {
      @Override
      public String c() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void e(u0.f_2 stmt, Object item) {
        stmt.b.bindLong(1, ((User) item).userId);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(User user) {
    __db.b();
    __db.a();
    t0.a_2 _database = __db.c.b();
    __db.d.d(_database);
    ((u0.a_2) _database).b.beginTransaction();
    try {
      q0.b_2 _adapter = __insertionAdapterOfUser;
      u0.f_2 _stmt = _adapter.a();
      try {
        _adapter.e(_stmt, user);
        _stmt.c.executeInsert();
      } catch (Throwable e) {
        // Release the statement before rethrowing
        _adapter.d(_stmt);
        throw e;
      }
      if (_stmt == _adapter.c) {
        _adapter.a.set(false);
      }
      ((u0.a_2) __db.c.b()).b.setTransactionSuccessful();
    } finally {
      __db.e();
    }
  }

  @Override
  public User[] getUsersByGender(boolean gender) {
    final String _sql = "SELECT * FROM users WHERE gender = ?";
    final h_2 _statement = h_2.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = gender ? 1 : 0;
    _statement.c(_argIndex, _tmp);
    __db.b();
    final Cursor _cursor = s0.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = l1.a_2.f(_cursor, "id");
      final int _cursorIndexOfName = l1.a_2.f(_cursor, "name");
      final int _cursorIndexOfGender = l1.a_2.f(_cursor, "gender");
      final int _cursorIndexOfDob = l1.a_2.f(_cursor, "dob");
      final int _cursorIndexOfDriverNo = l1.a_2.f(_cursor, "driver_no");
      final int _cursorIndexOfKuaNo = l1.a_2.f(_cursor, "kua_no");
      final int _cursorIndexOfConductorNo = l1.a_2.f(_cursor, "conductor_no");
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
      _cursor.close();
      _statement.g();
    }
  }
}

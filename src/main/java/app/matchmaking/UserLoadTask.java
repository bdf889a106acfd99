/*
 * Runs one database read off the main thread, with the read chosen by which constructor built the
 * task. Kinds 0 and 1 load male or female users through UserDao, kind 2 checks whether a chart's
 * user is already saved, and kind 3 reads every saved user. The result is a Boolean for kind 2 and
 * a User array for kind 3, so the receiving callback must cast to match the kind.
 */
package app.matchmaking;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.chart.ChartFragment;
import app.chart.SavesFragment;
import app.converter.DateConverter;
import app.data.DatabaseProvider;
import app.data.User;
import app.data.UserDao;
import app.data.UserDao_Impl;

import java.util.Date;
import java.util.concurrent.Callable;

public final class UserLoadTask  implements Callable
{
	public final int kind;
	/**
	 * The object's type must match kind, because call casts it without checking.
	 */
	public final Object target;

	public UserLoadTask(BoySelectClickListener listener)
	{
		kind = 0;
		target = listener;
	}

	public UserLoadTask(GirlSelectClickListener listener)
	{
		kind = 1;
		target = listener;
	}

	public UserLoadTask(ChartFragment fragment)
	{
		kind = 2;
		target = fragment;
	}

	public UserLoadTask(SavesFragment fragment)
	{
		kind = 3;
		target = fragment;
	}

	@Override
	public final Object call()
	{
		switch(kind)
		{
			case 0:
			{
				DatabaseProvider dbProvider = DatabaseProvider.getInstance(((BoySelectClickListener) target).fragment.requireContext());
				UserDao userDao = dbProvider.database.userDao();
				// The stored gender is true for the boy's list and false for the girl's, matching
				// boyForm.male and girlForm.male.
				return userDao.getUsersByGender(true);
			}
			case 1:
			{
				DatabaseProvider dbProvider = DatabaseProvider.getInstance(((GirlSelectClickListener) target).fragment.requireContext());
				UserDao userDao = dbProvider.database.userDao();
				return userDao.getUsersByGender(false);
			}
			case 2:
			{
				ChartFragment chartFragment = (ChartFragment) target;

				DatabaseProvider dbProvider = DatabaseProvider.getInstance(chartFragment.requireContext());
				UserDao userDao = dbProvider.database.userDao();
				User user = chartFragment.chart;

				String name = user.name;
				// Gender is stored as an integer column, so true binds as 1 and false as 0.
				int gender = user.gender ? 1 : 0;
				Date dob = user.dob;
				UserDao_Impl userDaoImpl = (UserDao_Impl) userDao;

				// Checks whether this user is already saved
				RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM users WHERE name = ? AND gender = ? AND dob = ?)", 3);
				if(name == null)
					query.bindNull(1);
				else
					query.bindString(1, name);
				query.bindLong(2, gender);
				// A null date binds SQL NULL, and because "dob = NULL" is never true in SQL, such
				// a user is never found as saved.
				Long dobTimestamp = DateConverter.dateToTimestamp(dob);
				if(dobTimestamp == null)
					query.bindNull(3);
				else
					query.bindLong(3, dobTimestamp);

				// Room throws here if a suspending transaction is open on this thread, before the
				// blocking query runs.
				userDaoImpl.__db.assertNotSuspendingTransaction();
				Cursor cursor = DBUtil.query(userDaoImpl.__db, query, false, null);
				boolean exists;
				try
				{
					// EXISTS returns a single row holding 0 or 1; an empty cursor also counts as
					// not saved.
					exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
				}
				finally
				{
					// Closing the cursor and releasing the query in finally returns the pooled
					// RoomSQLiteQuery even when reading throws.
					cursor.close();
					query.release();
				}
				return exists;
			}
			// Any other kind, which is 3 from the SavesFragment constructor, reads the whole users
			// table.
			default:
			{
				SavesFragment savesFragment = (SavesFragment) target;
				DatabaseProvider dbProvider = DatabaseProvider.getInstance(savesFragment.requireContext());
				UserDao_Impl userDao = (UserDao_Impl) dbProvider.database.userDao();

				RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
				userDao.__db.assertNotSuspendingTransaction();
				Cursor cursor = DBUtil.query(userDao.__db, query, false, null);
				User[] users;
				try
				{
					// Each column index is looked up once, and the lookup throws if the table
					// lacks that column.
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
					int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
					int driverNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver_no");
					int kuaNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kua_no");
					int conductorNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conductor_no");

					// The array is sized from the row count, so an empty table yields an empty
					// array rather than null.
					users = new User[cursor.getCount()];
					int index = 0;
					while(cursor.moveToNext())
					{
						User user = new User();
						user.userId = cursor.getInt(idIndex);
						user.name = cursor.getString(nameIndex);
						user.gender = cursor.getInt(genderIndex) != 0;
						Long dobTimestamp;
						// A NULL dob column leaves user.dob null instead of turning it into the
						// epoch date 0.
						if(cursor.isNull(dobIndex))
							dobTimestamp = null;
						else
							dobTimestamp = cursor.getLong(dobIndex);
						Date dob = null;
						if(dobTimestamp != null)
							dob = new Date(dobTimestamp.longValue());
						user.dob = dob;
						user.driverNo = cursor.getInt(driverNoIndex);
						user.kuaNo = cursor.getInt(kuaNoIndex);
						user.conductorNo = cursor.getInt(conductorNoIndex);
						users[index] = user;
						index++;
					}
				}
				finally
				{
					cursor.close();
					query.release();
				}
				return users;
			}
		}
	}
}

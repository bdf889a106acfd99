package app.matchmaking;

import android.database.Cursor;

import app.chart.ChartFragment;
import app.chart.SavesFragment;
import app.converter.DateConverter;
import app.cursor.CursorColumnUtil;
import app.data.DatabaseProvider;
import app.data.User;
import app.data.UserDao;
import app.data.UserDao_Impl;
import app.dbutil.CursorQueryUtil;
import app.query.SqlQuery;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class UserLoadTask  implements Callable
{
	public final int kind;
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
				DatabaseProvider dbProvider = DatabaseProvider.getInstance(((BoySelectClickListener) target).fragment.n());
				UserDao userDao = dbProvider.database.userDao();
				return ((UserDao_Impl) userDao).getUsersByGender(true);
			case 1:
				DatabaseProvider dbProvider2 = DatabaseProvider.getInstance(((GirlSelectClickListener) target).fragment.n());
				UserDao userDao2 = dbProvider2.database.userDao();
				return ((UserDao_Impl) userDao2).getUsersByGender(false);
			case 2:
			{
				ChartFragment chartFragment = (ChartFragment) target;

				DatabaseProvider dbProvider3 = DatabaseProvider.getInstance(chartFragment.n());
				UserDao userDao3 = dbProvider3.database.userDao();
				User user = chartFragment.chart;

				String name = user.name;
				int gender = user.gender ? 1 : 0;
				Date dob = user.dob;
				UserDao_Impl userDaoImpl = (UserDao_Impl) userDao3;
				Objects.requireNonNull(userDaoImpl);

				// Checks whether this user is already saved
				SqlQuery query = SqlQuery.acquire("SELECT EXISTS(SELECT * FROM users WHERE name = ? AND gender = ? AND dob = ?)", 3);
				if(name == null)
					query.bindNull(1);
				else
					query.bindString(1, name);
				query.bindLong(2, gender);
				Long dobTimestamp = DateConverter.dateToTimestamp(dob);
				if(dobTimestamp == null)
					query.bindNull(3);
				else
					query.bindLong(3, dobTimestamp);

				userDaoImpl.database.assertNotSuspendingTransaction();
				Cursor cursor = CursorQueryUtil.query(userDaoImpl.database, query, false, null);
				boolean exists;
				try
				{
					exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
				}
				finally
				{
					cursor.close();
					query.release();
				}
				return exists;
			}
			default:
			{
				SavesFragment savesFragment = (SavesFragment) target;
				DatabaseProvider dbProvider4 = DatabaseProvider.getInstance(savesFragment.n());
				UserDao_Impl userDao4 = (UserDao_Impl) dbProvider4.database.userDao();
				Objects.requireNonNull(userDao4);

				SqlQuery query = SqlQuery.acquire("SELECT * FROM users", 0);
				userDao4.database.assertNotSuspendingTransaction();
				Cursor cursor = CursorQueryUtil.query(userDao4.database, query, false, null);
				User[] users;
				try
				{
					int idIndex = CursorColumnUtil.getColumnIndex(cursor, "id");
					int nameIndex = CursorColumnUtil.getColumnIndex(cursor, "name");
					int genderIndex = CursorColumnUtil.getColumnIndex(cursor, "gender");
					int dobIndex = CursorColumnUtil.getColumnIndex(cursor, "dob");
					int driverNoIndex = CursorColumnUtil.getColumnIndex(cursor, "driver_no");
					int kuaNoIndex = CursorColumnUtil.getColumnIndex(cursor, "kua_no");
					int conductorNoIndex = CursorColumnUtil.getColumnIndex(cursor, "conductor_no");

					users = new User[cursor.getCount()];
					int index = 0;
					while(cursor.moveToNext())
					{
						User user = new User();
						user.id = cursor.getInt(idIndex);
						user.name = cursor.getString(nameIndex);
						user.gender = cursor.getInt(genderIndex) != 0;
						Long dobTimestamp;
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

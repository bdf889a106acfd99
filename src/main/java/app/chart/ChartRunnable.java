/*
 * Runs one of two background jobs, chosen by the constructor that built it: inserting a fragment's
 * chart into the database, or notifying a SaveListener.
 */
package app.chart;

import app.data.DatabaseProvider;
import app.data.UserDao;
import app.util.TaskExecutor;

public final class ChartRunnable implements Runnable
{
  public final int mode;
  public final Object target;

  public ChartRunnable(ChartFragment fragment)
  {
    this.mode = 0;
    this.target = fragment;
  }

  public ChartRunnable(TaskExecutor.SaveListener callback)
  {
    this.mode = 1;
    this.target = callback;
  }

  @Override
  public final void run()
  {
    // Mode 0 needs the fragment still attached, because requireContext supplies the context for
    // the database.
    switch (this.mode)
    {
    case 0:
      ChartFragment fragment = (ChartFragment) this.target;
      UserDao userDao = DatabaseProvider.getInstance(fragment.requireContext()).database.userDao();
      userDao.insert(fragment.chart);

      break;
    default:
      ((TaskExecutor.SaveListener) this.target).onSaved();
    }
  }
}

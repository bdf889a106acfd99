/*
 * Turns background results into menu state for one ChartFragment by updating saveEnabled and
 * invalidating the options menu.
 */
package app.chart;

import android.widget.Toast;

import app.util.TaskExecutor;

public final class ChartSaveCallback implements TaskExecutor.SaveListener, TaskExecutor.ResultCallback
{
  public final ChartFragment fragment;

  public ChartSaveCallback(ChartFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResult(Object result)
  {
    // A false result shows the save item, a true result leaves it unchanged, and onSaved hides it.
    Boolean saved = (Boolean) result;
    if (!saved)
    {
      fragment.saveEnabled = true;
      fragment.getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void onSaved()
  {
    Toast.makeText(fragment.requireContext(), "Saved !", Toast.LENGTH_SHORT).show();
    fragment.saveEnabled = false;
    fragment.getActivity().invalidateOptionsMenu();
  }
}

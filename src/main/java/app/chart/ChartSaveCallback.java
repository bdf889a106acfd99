package app.chart;

import android.widget.Toast;

import app.util.TaskExecutor;

import java.util.Objects;

public final class ChartSaveCallback implements TaskExecutor.SaveListener, TaskExecutor.ResultCallback
{
  public final ChartFragment fragment;

  public ChartSaveCallback(ChartFragment fragment, int id)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResult(Object result)
  {
    ChartFragment chartFragment = this.fragment;
    Boolean res = (Boolean) result;
    Objects.requireNonNull(chartFragment);
    if (!res)
    {
      chartFragment.saveEnabled = true;
      chartFragment.getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void onSaved()
  {
    ChartFragment chartFragment = this.fragment;
    Toast.makeText(chartFragment.requireContext(), "Saved !", Toast.LENGTH_SHORT).show();
    chartFragment.saveEnabled = false;
    chartFragment.getActivity().invalidateOptionsMenu();
  }
}

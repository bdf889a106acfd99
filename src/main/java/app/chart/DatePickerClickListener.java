/*
 * Opens a date picker dialog preset to the owner form's current date, with the owner set as target
 * so the picked date returns through its onActivityResult.
 */
package app.chart;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Date;

/**
 * OnClickListener that opens up the date picker dialog for the form date.
 */
public class DatePickerClickListener implements View.OnClickListener
{
  public final FormFragment owner;

  public DatePickerClickListener(FormFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    FragmentManager manager = this.owner.getParentFragmentManager();
    Date date = this.owner.form.date;

    DatePickerFragment dialog = DatePickerFragment.newInstance(date);
    // Request code 0 is passed back unchanged to the owner with the result.
    dialog.setTargetFragment(this.owner, 0);
    dialog.show(manager, "DialogDate");
  }
}

/*
 * Shows a dialog with a DatePicker preset from a Date in the arguments bundle, and on OK sends the
 * picked day to the target fragment as an Intent extra with RESULT_OK. Create it through
 * newInstance so that onCreateDialog finds the "date" argument.
 */
package app.chart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;


import com.seltazo.thefortune.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerFragment extends DialogFragment
{
  public DatePicker datePicker;

  public static DatePickerFragment newInstance(Date date)
  {
    Bundle args = new Bundle();
    args.putSerializable("date", date);

    DatePickerFragment fragment = new DatePickerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Bundle bundle = getArguments();
    // The date must be non-null, because setTime needs a real Date to read.
    Date date = (Date) bundle.getSerializable("date");

    Calendar instance = Calendar.getInstance();
    instance.setTime(date);
    int year = instance.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based (January is 0), which matches what DatePicker.init and
    // GregorianCalendar expect.
    int month = instance.get(Calendar.MONTH);
    int day = instance.get(Calendar.DAY_OF_MONTH);

    View view =
        LayoutInflater.from(getActivity()).inflate(R.layout.date_dialog_layout, null);

    datePicker = view.findViewById(R.id.datePicker);
    datePicker.init(year, month, day, null);

    return new AlertDialog.Builder(getActivity()).setView(view)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();

            // The result is local midnight of the picked day, so the original time of day is lost.
            // For example, 2000, 0, 15 gives 15 January 2000 00:00.
            Date date = new GregorianCalendar(year, month, day).getTime();

            Fragment target = DatePickerFragment.this.getTargetFragment();

            // Without a target fragment the chosen date is discarded.
            if (target != null)
            {
              Intent result = new Intent();
              result.putExtra("com.example.numeroscopechart.date", date);
              target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
            }
          }
        }).create();
  }
}

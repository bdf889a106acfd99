/*
 * Copies the checked radio button into the owner form's gender flag: male sets true and female
 * sets false. Any other id, such as -1 when the group is cleared, leaves the flag unchanged.
 */
package app.chart;

import android.widget.RadioGroup;

import com.seltazo.thefortune.R;

public class GenderCheckListener implements RadioGroup.OnCheckedChangeListener
{
  public final FormFragment owner;

  public GenderCheckListener(FormFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checked)
  {
    switch (checked)
    {
    case R.id.maleRadio:
      this.owner.form.gender = true;
      break;
    case R.id.femaleRadio:
      this.owner.form.gender = false;
      break;
    default:
      break;
    }
  }
}

/*
 * Keeps the owner form's name in step with a text field by storing the whole text, trimmed, on
 * every change. The before and after hooks do nothing.
 */
package app.chart;

import android.text.Editable;
import android.text.TextWatcher;

public class NameTextWatcher implements TextWatcher
{
  public final FormFragment owner;

  public NameTextWatcher(FormFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence c, int start, int before, int count)
  {
    this.owner.form.name = c.toString().trim();
  }

  @Override
  public void afterTextChanged(Editable s)
  {
  }
}

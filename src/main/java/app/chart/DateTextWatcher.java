package app.chart;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A text watcher which automatically updates the form date based on the current text displayed.
 * The date of the form is only changed when the text can be parsed into the correct date
 * format.
 */
public class DateTextWatcher implements TextWatcher
{
  public final FormFragment owner;

  public DateTextWatcher(FormFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int i, int i1, int i2)
  {
    String text = s.toString();

    SimpleDateFormat format = new SimpleDateFormat(this.owner.dateFormat);
    format.setLenient(false);

    try
    {
      Date date = format.parse(text);
      this.owner.form.date = date;
    } catch (ParseException ignored)
    {
    }
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
  }
}

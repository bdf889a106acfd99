/*
 * Keeps the boy's date of birth on the fragment's form in step with the typed text: each change
 * re-parses the whole field with the fragment's pattern and stores the date only if parsing
 * succeeds.
 */
package app.matchmaking;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BoyDobWatcher implements TextWatcher
{
    public final MatchMakingFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        String typedText = charSequence.toString();
        SimpleDateFormat dateFormat = new SimpleDateFormat(fragment.dateFormatPattern);
        // Strict parsing rejects out-of-range fields, such as a thirteenth month, instead of
        // rolling them over into a later date.
        dateFormat.setLenient(false);

        try
        {
            Date date = dateFormat.parse(typedText);
            fragment.boyForm.dob = date;
        }
        catch(ParseException e)
        {
            // Incomplete or invalid date: keep the previous one
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {

    }

    public BoyDobWatcher(MatchMakingFragment fragment)
    {
        this.fragment = fragment;
    }
}

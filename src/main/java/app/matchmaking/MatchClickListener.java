/*
 * Validates the match inputs when the button is pressed and, if they pass, opens the match result
 * screen with both people. Checks run in a fixed order: boy's name, girl's name, boy's date,
 * girl's date. The first failure marks its field, focuses it and stops, so each press shows one
 * error. Names come from the watcher-fed forms, while dates are re-read from the fields.
 */
package app.matchmaking;

import android.content.Intent;
import android.view.View;

import com.seltazo.thefortune.matchmaking.MatchResultActivity;

import app.data.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MatchClickListener implements View.OnClickListener
{
    public final MatchMakingFragment fragment;

    @Override
    public void onClick(View view)
    {
        if(fragment.boyForm.name.isEmpty())
		{
			fragment.boyNameField.setError("Please enter a name");
			fragment.boyNameField.requestFocus();
			return;
		}

        if(fragment.girlForm.name.isEmpty())
		{
			fragment.girlNameField.setError("Please enter a name");
			fragment.girlNameField.requestFocus();
			return;
		}

        SimpleDateFormat format = new SimpleDateFormat(fragment.dateFormatPattern);
        format.setLenient(false);

        // The parsed date is discarded; this only tests the text, and the User objects come from
        // the forms below.
        try { format.parse(fragment.boyDobField.getText().toString()); }
        catch (ParseException e)
		{
			fragment.boyDobField.setError("Please enter date as dd-mm-yyyy");
			fragment.boyDobField.requestFocus();
			return;
		}

		try { format.parse(fragment.girlDobField.getText().toString()); }
		catch (ParseException e)
		{
			fragment.girlDobField.setError("Please enter date as dd-mm-yyyy");
			fragment.girlDobField.requestFocus();
			return;
		}

        User boy = fragment.boyForm.toUser();
        User girl = fragment.girlForm.toUser();

        Intent matchIntent = new Intent(fragment.getActivity(), MatchResultActivity.class);
        // The receiving activity has to read the extras under these exact keys.
        matchIntent.putExtra("com.example.thefortune.matchmaking.Boy", boy);
        matchIntent.putExtra("com.example.thefortune.matchmaking.Girl", girl);
        fragment.startActivity(matchIntent);
    }

    public MatchClickListener(MatchMakingFragment fragment)
    {
        this.fragment = fragment;
    }
}

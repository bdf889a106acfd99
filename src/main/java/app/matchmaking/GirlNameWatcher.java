/*
 * Mirrors the girl's name field into the fragment's form, trimmed, on each text change.
 */
package app.matchmaking;

import android.text.Editable;
import android.text.TextWatcher;

public class GirlNameWatcher implements TextWatcher
{
	public final MatchMakingFragment fragment;

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{
		// At this point charSequence already holds the new text, so the form sees every keystroke.
		fragment.girlForm.name = charSequence.toString().trim();
	}

	@Override
	public void afterTextChanged(Editable editable)
	{

	}

	public GirlNameWatcher(MatchMakingFragment fragment)
	{
		this.fragment = fragment;
	}
}

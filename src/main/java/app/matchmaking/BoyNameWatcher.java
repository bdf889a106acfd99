/*
 * Copies the boy's name field into the fragment's form, trimmed, on every text change.
 */
package app.matchmaking;

import android.text.Editable;
import android.text.TextWatcher;

public class BoyNameWatcher implements TextWatcher
{
    public final MatchMakingFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        // Trimming turns a name of only spaces into an empty string, which the match button then
        // rejects.
        fragment.boyForm.name = charSequence.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable editable)
    {

    }

    public BoyNameWatcher(MatchMakingFragment fragment)
    {
        this.fragment = fragment;
    }
}

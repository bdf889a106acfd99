/*
 * Shows the match-making result screen. The createFragment override reads two User objects from
 * the launching Intent and passes them to a new MatchResultFragment as arguments. onStart titles
 * the action bar and turns on its up arrow.
 */
package com.seltazo.thefortune.matchmaking;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import core.BaseActivity;
import app.data.User;
import matching.MatchResultFragment;

public class MatchResultActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {

        // Both users arrive as Serializable extras; if an extra is missing the value is null, and
        // it is passed on as is.
        User boy = (User) getIntent().getSerializableExtra("com.example.thefortune.matchmaking.Boy");
        User girl = (User) getIntent().getSerializableExtra("com.example.thefortune.matchmaking.Girl");

        // Stored in the fragment's argument Bundle, under keys with a different prefix from the
        // Intent keys, so the fragment reads them from its own arguments.
        Bundle args = new Bundle();
        args.putSerializable("com.seltazo.thefortune.matchmaking.Boy", boy);
        args.putSerializable("com.seltazo.thefortune.matchmaking.Girl", girl);
        Fragment fragment = new MatchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set in onStart, so the title and up arrow are applied again each time the activity
        // becomes visible.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.match_making);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}

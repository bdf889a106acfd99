/*
 * Shows a MatchMakingFragment under an action bar titled with the match_making string and an up
 * button.
 */
package com.seltazo.thefortune.matchmaking;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import core.BaseActivity;
import app.matchmaking.MatchMakingFragment;

public class MatchMakingActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        return new MatchMakingFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart, so the bar is reconfigured each time the screen becomes visible.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.match_making);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}

package com.seltazo.thefortune.matchmaking;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import core.BaseActivity;
import matching.MatchMakingFragment;

public class MatchMakingActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        return new MatchMakingFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        b.a_2 actionBar = p();
        actionBar.o(R.string.match_making);
        actionBar.m(true);
    }
}

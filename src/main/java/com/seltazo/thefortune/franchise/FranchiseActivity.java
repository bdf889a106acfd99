package com.seltazo.thefortune.franchise;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import core.BaseActivity;
import franchising.FranchiseFragment;

public class FranchiseActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        return new FranchiseFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        b.a_2 actionBar = p();
        actionBar.o(R.string.franchise);
        actionBar.m(true);
    }
}

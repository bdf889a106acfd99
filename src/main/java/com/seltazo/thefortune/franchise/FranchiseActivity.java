/*
 * Shows a FranchiseFragment under an action bar titled with the franchise string and an up button.
 */
package com.seltazo.thefortune.franchise;

import androidx.appcompat.app.ActionBar;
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

        // Set in onStart, so this is reapplied each time the screen becomes visible.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.franchise);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}

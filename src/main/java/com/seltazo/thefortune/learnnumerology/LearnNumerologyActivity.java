/*
 * Shows a LearnNumerologyFragment constructed with 0, under an action bar titled for learning
 * numerology with an up button enabled.
 */
package com.seltazo.thefortune.learnnumerology;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import core.BaseActivity;
import lessons.LearnNumerologyFragment;

public class LearnNumerologyActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        return new LearnNumerologyFragment(0);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, after the superclass call.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.learn_numerology);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}

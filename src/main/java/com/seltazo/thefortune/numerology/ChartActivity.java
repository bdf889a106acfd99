/*
 * Picks the chart screen's fragment. When the launching intent has neither a serialized user nor a
 * data URI, it shows the numerology pager. Otherwise it shows the chart fragment, with the user,
 * if any, passed in its arguments.
 */
package com.seltazo.thefortune.numerology;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import java.io.Serializable;

import app.chart.ChartFragment;
import app.chart.NumerologyPagerFragment;
import core.BaseActivity;

public class ChartActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        Serializable user = getIntent().getSerializableExtra("com.exampledev.thefortune.numeroscope");
        if (user == null && getIntent().getData() == null) {
            return new NumerologyPagerFragment();
        }

        // A user from the form or the saves, or else a shared link in the intent's data
        Bundle args = new Bundle();
        // When only a data URI is present, the argument bundle stays empty.
        if (user != null) {
            args.putSerializable("com.example.thefortune.numeroscope", user);
        }
        Fragment fragment = new ChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated chart menu show.
        getMenuInflater().inflate(R.menu.chart_menu, menu);
        return true;
    }
}

package com.seltazo.thefortune;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.numerology.ChartActivity;

import core.BaseActivity;
import core.HomeFragment;
import x1.c_2;

public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opens the chart screen when the launch intent resolves to non-null data
        g3.b_2.c()
                .b(getIntent())
                .d(this, new c_2() {
                    @Override
                    public void b(Object dynamicLinkData) {
                        if (dynamicLinkData != null) {
                            startActivity(new Intent(MainActivity.this, ChartActivity.class));
                        }
                    }
                });
    }

    @Override
    public Fragment createFragment() {
        return new HomeFragment();
    }

}
